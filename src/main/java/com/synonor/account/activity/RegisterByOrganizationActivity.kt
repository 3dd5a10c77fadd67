/*
 * Drives organization sign-up: the user picks an organization type, enters a name and credit code
 * that trigger lookups against the auth service, and verifies a phone number through an embedded
 * sliding-verification fragment that sends a code and starts a 60 s countdown. Both text fields
 * keep one permanent delegate watcher that forwards to a swappable target (activeWatcher or
 * secondaryWatcher). Setting a target to null mutes the reaction while text is set from code.
 * Registration needs validateForm to run first, because it is the only place registerInfo is
 * filled before register sends it.
 */
package com.synonor.account.activity

import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import util.EncryptUtils
import app.util.KeyboardUtils
import app.util.StringUtils
import app.util.ToastUtils
import app.account.AccountModule as AccountManager
import base.activity.BaseActivity
import app.dismiss.AbstractDismissible
import app.router.core.Router
import com.alibaba.android.arouter.facade.annotation.Route
import com.synonor.account.adapter.CreditCodeCompanyListAdapter
import com.synonor.account.databinding.ActivityRegisterByOrganizationBinding
import com.synonor.account.fragment.SlidingVerificationFragment
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.common.entity.ConditionKeyValue
import com.synonor.common.widget.HeaderImgDialog
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IAuthService
import com.synonor.router.model.auth.QccFuzzySearchParam
import com.synonor.router.model.login.OrganizationDetailInfo
import res.ColorIds as Colors
import res.StringIds as Strings
import app.rx.RxTransformers as DisposeUtils
import app.config.AppConfig
import com.synonor.network.responseHandle.ApiCallback
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
@Route(path = "/account/organizationRegister")
class RegisterByOrganizationActivity : BaseActivity() {

    /**
     * The content view is set as a side effect the first time binding is read, which is the
     * fragment lookup in initView.
     */
    private val binding by lazy {
        ActivityRegisterByOrganizationBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    // 滑动验证使用的 Fragment
    private var fragment: SlidingVerificationFragment? = null

    /**
     * Holds the last detail returned by a name lookup; validateForm copies its business fields
     * into registerInfo, and while it is null those fields are left as they are.
     */
    private var detailInfo: OrganizationDetailInfo? = null

    /**
     * One request object reused across attempts; any field validateForm skips keeps the value it
     * held before.
     */
    private val registerInfo = OrganizationDetailInfo()

    /**
     * Stays -1 until initOrganizationType runs, after which it holds the numeric value of the
     * chosen picker entry (1 to 5).
     */
    private var organizationType: Int = -1

    private var savedType: Int = -1

    /**
     * Index of the last confirmed picker row, used to preselect it when the picker opens again.
     */
    private var selectedTypeIndex = 0

    private var countDownTimer: CountDownTimer? = null

    private val companyAdapter: CreditCodeCompanyListAdapter by lazy {
        CreditCodeCompanyListAdapter(ArrayList())
    }

    /**
     * Attached once to the name field; swapping or nulling activeWatcher changes what typing does
     * without removing the listener.
     */
    private val delegateWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            activeWatcher?.afterTextChanged(s)
        }

        override fun beforeTextChanged(
            s: CharSequence?, start: Int,
            count: Int, after: Int
        ) {
            activeWatcher?.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            activeWatcher?.onTextChanged(s, start, before, count)
        }

    }
    private var activeWatcher: TextWatcher? = null
    private var secondaryWatcher: TextWatcher? = null

    // 转发给 secondaryWatcher 的监听
    private val secondaryDelegateWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            secondaryWatcher?.afterTextChanged(s)
        }

        override fun beforeTextChanged(
            s: CharSequence?, start: Int,
            count: Int, after: Int
        ) {
            secondaryWatcher?.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            secondaryWatcher?.onTextChanged(s, start, before, count)
        }
    }

    /**
     * Created lazily and assigned as the credit-code target in initView and again after each name
     * lookup for types that need a credit code.
     */
    private val taxWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reacts only while organizationType differs from savedType; it clears stale
                // suggestions before checking the code.
                if (organizationType != savedType) {
                    clearCompanyList()
                    queryDetailByCreditCode()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        }
    }

    /**
     * Types that need a credit code get a fuzzy name search on every edit. Other types look up
     * details by name once there are at least 3 characters, so typing "abc" triggers a query but
     * "ab" does not.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if(requiresCreditCode()){
                searchCompanyNames(s.toString())
            }else{
                if(s?.length ?: 0 >= 3){
                    queryDetailByName(s.toString())
                }
            }

        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this).build()
    }

    override fun initView() {
        super.initView()
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, Colors.pageBackground)))

        // If the container does not hold a SlidingVerificationFragment, fragment stays null and no
        // verification callback is attached below.
        fragment = supportFragmentManager
            .findFragmentById(binding.fragmentContainerView.id) as? SlidingVerificationFragment

        // Runs before the watchers are attached so requiresCreditCode already sees a real type
        // instead of -1.
        initOrganizationType()

        binding.tvOrganizationType.setOnClickListener {
            showTypePicker(selectedTypeIndex, getOrganizationTypes()){ type ->
                organizationType = type.value?.toIntOrNull() ?: 1
                binding.tvOrganizationType.text = type.show
            }
        }

        binding.etOrganizationName.addTextChangedListener(delegateWatcher)
        activeWatcher = searchWatcher
        // Both targets are set here; the delegates were attached first, so edits forward to these
        // watchers from now on.
        secondaryWatcher = taxWatcher
        binding.etUnifiedSocialCreditCode.addTextChangedListener(secondaryDelegateWatcher)

        binding.tvSendVerityCode.setOnClickListener { onPhoneVerifyClick() }

        binding.rvCompanyName.adapter = companyAdapter
        // Both targets are muted so that filling the name does not start another search or
        // credit-code check. Only activeWatcher is restored; secondaryWatcher comes back in the
        // queryDetailByName callback, after the credit code has been filled in.
        companyAdapter.setOnItemClickListener { _, _, position ->
            val companyName = companyAdapter.data[position].name
            activeWatcher = null
            secondaryWatcher = null
            binding.etOrganizationName.setText(companyName)
            binding.rvCompanyName.visibility = View.GONE

            activeWatcher = searchWatcher
            queryDetailByName(companyName)
            KeyboardUtils.hideKeyboard(this)
        }

        binding.tvNextStep.setOnClickListener{
            if(!validateForm()){
                return@setOnClickListener
            }

            register()
        }

        // Runs when the slider is passed. It checks the phone again and sends the captcha result
        // with it. Either way the web view is reloaded and hidden, so the next attempt starts a
        // fresh challenge.
        fragment?.resultCallback = {
            val phone =  binding.etLoginPhone.text.toString()
            if(!StringUtils.isPhoneNumber(phone)){
                ToastUtils.showToast(getString(Strings.phoneFormatError))
            }else{
                AccountHelper.instance.verifyNcCaptcha(
                    "6",
                    it.nc_token,
                    it.scene,
                    it.sessionId,
                    it.sig,
                    phone,
                    this,
                    {
                        // The label is saved before the countdown overwrites it, so onFinish can
                        // restore it.
                        val sendText = binding.tvSendVerityCode.text
                        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
                            override fun onTick(millisUntilFinished: Long) {
                                binding.tvSendVerityCode.isEnabled = false
                                // Whole seconds left, e.g. 59 000 ms shows "59s"; the button stays
                                // disabled until onFinish.
                                binding.tvSendVerityCode.text = "${millisUntilFinished / 1000}s"
                            }

                            override fun onFinish() {
                                binding.tvSendVerityCode.isEnabled = true
                                binding.tvSendVerityCode.text = sendText
                            }
                        }.start()
                    },
                    { })
            }
            fragment?.reloadWebView()
            binding.fragmentContainerView.visibility = View.GONE
        }
    }

    /**
     * 表单校验
     */
    private fun validateForm(): Boolean{
        // Checks run in a fixed order and stop at the first failure, so only one message is shown:
        // name, credit code (only for types that need one), phone format, code, password match,
        // then password format.
        val name = binding.etOrganizationName.text.toString()
        val unifiedSocialCreditCode = binding.etUnifiedSocialCreditCode.text.toString()
        val phone = binding.etLoginPhone.text.toString()
        val code = binding.etVerityCode.text.trim().toString()
        val pwd = binding.etOrganizationPwd.text.toString()
        val confirmPwd = binding.etOrganizationConfirmPwd.text.toString()
        if(name.isEmpty()){
            ToastUtils.showToast("请填写企业名称")
            return false
        }
        if(requiresCreditCode()){
            if(unifiedSocialCreditCode.isEmpty()){
                ToastUtils.showToast("请填写统一社会信用代码")
                return false
            }
        }
        if(!StringUtils.isPhoneNumber(phone)){
            ToastUtils.showToast(getString(Strings.phoneFormatError))
            return false
        }
        if(code.isEmpty()){
            ToastUtils.showWarning("请填写正确的验证码")
            return false
        }
        if(pwd != confirmPwd){
            ToastUtils.showToast("您两次输入的密码不同，请重新输入")
            return false
        }
        if(!StringUtils.isPasswordValid(pwd)){
            ToastUtils.showToast("密码必须为6-20位数字与字母组合")
            return false
        }
        // The request is written only after every check passes, so a failed attempt leaves
        // registerInfo unchanged.
        registerInfo.organizationType = organizationType
        registerInfo.organizationName = name
        if(requiresCreditCode()){
            registerInfo.unifiedCreditCode = unifiedSocialCreditCode
        }
        registerInfo.accountPhone = phone
        registerInfo.captchaCode = binding.etVerityCode.text.trim().toString()
        registerInfo.encryptType = "1"
        // Only the encrypted password is stored in the request; the plain value never leaves this
        // method.
        registerInfo.accountPassword = EncryptUtils.encrypt(pwd)
        detailInfo?.let {
            registerInfo.businessScope = it.businessScope
            registerInfo.certificateValidityTerm = it.certificateValidityTerm
            registerInfo.legalPersonName = it.legalPersonName
            registerInfo.legalPersonPhone = it.legalPersonPhone
            registerInfo.registerAddress = it.registerAddress
            registerInfo.registerProvinceCode = it.registerProvinceCode
            registerInfo.registerCityCode = it.registerCityCode
            registerInfo.registerDistrictCode = it.registerDistrictCode
            registerInfo.organizationIcon = it.organizationIcon
        }
        return true
    }

    /**
     * Hides the suggestion list and empties the adapter so old results cannot be tapped.
     */
    private fun clearCompanyList() {
        binding.rvCompanyName.visibility = View.GONE
        companyAdapter.setList(ArrayList())
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
    }

    /**
     * Cancel stops further ticks and onFinish then re-enables the button and restores its label;
     * nulling the field makes a repeat call do nothing.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
        countDownTimer = null
    }

    /**
     * Selects the first entry (value 1), which matches selectedTypeIndex starting at 0.
     */
    private fun initOrganizationType() {
        if(getOrganizationTypes().isEmpty()) return
        val type = getOrganizationTypes()[0]
        organizationType = type.value?.toIntOrNull() ?: 1
        binding.tvOrganizationType.text = type.show
    }

    /**
     * A new list is built on each call. Row order sets the picker index, and values do not follow
     * that order: row 2 holds value 5.
     */
    private fun getOrganizationTypes(): List<ConditionKeyValue>{
        return listOf(
            ConditionKeyValue(1, "企业"),
            ConditionKeyValue(2, "政府单位"),
            ConditionKeyValue(5, "社会团体"),
            ConditionKeyValue(4, "个体工商"),
            ConditionKeyValue(3, "其他"))
    }

    /**
     * Only value 3 and the unset -1 skip the credit code; values 1, 2, 4 and 5 need it.
     */
    private fun requiresCreditCode(): Boolean {
        val requiresCreditCode = organizationType == 1
                || organizationType == 2
                || organizationType == 4
                || organizationType == 5
        return requiresCreditCode
    }

    private fun searchCompanyNames(keyword: String?) {
        // Asks for the first page of up to 10 matches.
        val param = QccFuzzySearchParam().apply {
            this.keyword = keyword
            this.pageNo = 1
            this.pageSize = 10
            this.pageQueryFlag = true
        }
        (Router.navigate("/auth/service_impl") as? IAuthService)?.fuzzySearch(this, param, { data ->
            if (data == null || data.isEmpty()) {
                binding.rvCompanyName.visibility = View.GONE
            } else {
                binding.rvCompanyName.visibility = View.VISIBLE
                if (data.size > 4) {
                    companyAdapter.setList(data)
                } else {
                    companyAdapter.setList(data)
                }
            }
        }, { _ ->
            binding.rvCompanyName.visibility = View.GONE
        })
    }

    /**
     * 通过统一社会信用代码获取详情
     */
    private fun queryDetailByCreditCode(){
        // The check runs only at exactly 18 characters, so shorter or longer input makes no
        // request.
        if (binding.etUnifiedSocialCreditCode.text.length == 18) {
            (Router.navigate("/auth/service_impl") as? IAuthService)?.checkCreditCode(
                this,
                binding.etUnifiedSocialCreditCode.text.toString(),
                { info ->
                    if (info?.hasCertified == true) {
                        // A code that is already certified opens the conflict dialog; an
                        // uncertified one is silently accepted.
                        showAccountConflictDialog(info.organizationName, info.sourceOsId)
                    }
                },
                { })
        }
    }

    /**
     * 通过企业名称获取详情
     */
    private fun queryDetailByName(keyword: String?) {
        (Router.navigate("/auth/service_impl") as? IAuthService)?.queryDetailByName(this, keyword,
            {
                // On a hit the credit code is filled in from the result and the field is disabled.
                // Then the detail is kept for validateForm.
                it?.let { detail ->
                    if(detail.hasCertified == true){
                        showAccountConflictDialog(detail.organizationName, detail.sourceOsId)
                    }
                    binding.etUnifiedSocialCreditCode.setText(detail.unifiedCreditCode)
                    binding.etUnifiedSocialCreditCode.isEnabled = false
                    detailInfo = detail
                }
                // Re-arms the credit-code watcher on both success and error, but only for types
                // that need a credit code.
                if(requiresCreditCode()) {
                    secondaryWatcher = taxWatcher
                }
            },
            { _ ->
                if(requiresCreditCode()) {
                    secondaryWatcher = taxWatcher
                }
            })
    }

    /**
     * Hides the keyboard first so the picker is not covered. On confirm it stores the row index
     * before passing the entry to the callback.
     */
    private fun showTypePicker(
        selectedIndex: Int,
        list: List<ConditionKeyValue>,
        callback: (ConditionKeyValue) -> Unit
    ){
        KeyboardUtils.hideKeyboard(this)
        val picker: OptionsPickerView<ConditionKeyValue> = OptionsPickerBuilder(this) { options1, _, _, _ ->
                selectedTypeIndex = options1
                callback.invoke(list[options1])
            }
            .setCancelText("取消")
            .setLineSpacingMultiplier(2.0f)
            .setSubmitText("确定")
            .setItemVisibleCount(5)
            .setSubmitColor(ContextCompat.getColor(this, Colors.pickerConfirm))
            .setCancelColor(ContextCompat.getColor(this, Colors.pickerCancel))
            .isDialog(false)
            .build()
        // A -1 index is mapped to row 0 so the picker always opens on a valid row.
        picker.setSelectOptions(if(selectedIndex == -1) 0 else selectedIndex)
        picker.setPicker(list, null, null)
        picker.show()
    }

    private fun register(){
        // The call is bound to this activity's lifecycle; on success it shows a toast and opens
        // the login screen with accountType 1.
        AccountManager.accountService.registerSimpleOrganization(registerInfo).compose(DisposeUtils.bindLifecycle(this))
            .subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(result: Any?) {
                    ToastUtils.showToast("注册成功")
                    Router.startWithContext(
                        this@RegisterByOrganizationActivity, "/account/LoginActivity",
                        bundleOf(Pair("accountType", 1)))
                }

                override fun onError(e: ApiException?) {
                    // One specific error code shows a generic retry message; every other error
                    // shows the server's message, which may be null.
                    if (e != null && e.errorCode == 1004026) {
                        ToastUtils.showToast("注册失败，请重试")
                    } else {
                        ToastUtils.showToast(e?.errorMessage)
                    }
                }
            })
    }

    /**
     * The slider is shown only for a well-formed phone number; otherwise the format error toast
     * appears and the slider stays hidden.
     */
    private fun onPhoneVerifyClick() {
        KeyboardUtils.hideKeyboard(this)
        if(StringUtils.isPhoneNumber(binding.etLoginPhone.text.toString())){
            binding.fragmentContainerView.visibility = View.VISIBLE
        }else{
            ToastUtils.showToast(getString(Strings.phoneFormatError))
        }
    }

    private fun showAccountConflictDialog(orgName: String?, sourceOsId: String?){
        var msg = ""
        // If the organization came from this same app, the message tells the user to log in
        // directly. Otherwise it names both apps, and an unknown id maps to an empty name.
        if(AppConfig.currentOsId == sourceOsId){
            msg = "【$orgName】已经注册，请直接登录，如果非本公司人员注册请直接联系400-1234567"
        }else{
            val registerAppName = when(sourceOsId){
                "1001" -> "青橘 APP"
                "1002" -> "云帆 APP"
                "1003" -> "星河 APP"
                else -> ""
            }
            val currentAppName = when(AppConfig.currentOsId){
                "1001" -> "青橘 APP"
                "1002" -> "云帆 APP"
                "1003" -> "星河 APP"
                else -> ""
            }
            msg = "检测到【${orgName}】已经登录示例集团旗下其他 APP【${registerAppName}】，是否用该账户直接登录${currentAppName}"
        }
        HeaderImgDialog.Builder(supportFragmentManager)
            .setDesc(msg)
            .setConfirmText(if(AppConfig.currentOsId == sourceOsId) "登录" else  "立即登录")
            .setConfirmListener(object : AbstractDismissible() {
                // Cancelling the dialog closes the whole registration screen.
                override fun onCancel() {
                    finish()
                }
            })
            .show()
    }
}
