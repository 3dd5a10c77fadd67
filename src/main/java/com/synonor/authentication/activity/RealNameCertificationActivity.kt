/*
 * Collects a real name and an 18-character ID number and submits them as a real-name
 * authentication request. initView sets up the ID field's filters, the agreement checkbox that
 * enables the submit button, and the click handlers. A submit click runs validateInput and only
 * then submitRealNameAuth. A successful response may carry a new token, which is stored in the
 * login user before the success event is dispatched and this screen finishes.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import app.auth.api.AuthModule
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvonor.app.caa.R
import com.synonor.authentication.bean.ApplyAuthCallbackEvent
import com.synonor.authentication.bean.AuthBusinessInfo
import com.synonor.authentication.bean.AuthenticationBusinessParam
import com.synonor.authentication.bean.RealNameAuthenticationInfo
import com.synonor.authentication.databinding.ActivityRealNameCertificationBinding
import com.synonor.base.event.EventDispatcher
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import app.config.AppConfig
import app.auth.util.ColorUtils
import app.auth.util.PrivacyAgreementHelper
import app.account.AgreementConfig
import app.router.core.Router
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.KeyboardUtils
import app.util.ToastUtils

/**
 * Description:实名认证
 */
@Route(path = "/auth/REAL_NAME")
class RealNameCertificationActivity : BaseActivity() {
    /**
     * Inflating lazily also sets the content view, so the first access to binding is what puts the
     * layout on screen.
     */
    private val binding by lazy { ActivityRealNameCertificationBinding.inflate(layoutInflater).apply { setContentView(root) } }

    /**
     * These are the characters accepted in the ID field; the filter below admits x and X only at
     * the end of the number.
     */
    private val allowdNumbers = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X")

    /**
     * Returning "" drops the whole inserted text, and returning null keeps it. Digits always pass,
     * but x or X passes only when the field already holds 17 or more characters. That count comes
     * from the field's text before this edit, not from dstart. Example: with 17 digits typed, "X"
     * is kept; with 5 digits, "x" is dropped. One illegal character in a pasted string drops the
     * entire paste.
     */
    private val etInputFilter = InputFilter { source, start, end, dest, dstart, dend ->

        for (index in 0 until source.toString().length) {
            if (allowdNumbers.contains(source[index].toString())) {
                // 键入一般数字or末尾输入字母时
                if ((binding.etIdNumber.text.toString().length < 17 && (source[index].toString() == "x" || source[index].toString() == "X"))
                        .not()
                ) continue
            } else {
                // 键入非法字符
                return@InputFilter ""
            }

            // 非末尾输入字母
            return@InputFilter ""
        }

        // This is reached only when every inserted character passed, so the input is kept as
        // typed.
        return@InputFilter null
    }

    override fun initHead() {
        // 设置导航栏
        DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.lm_authentication_title_real_name))
                .create()
    }

    override fun initView() {
        // For app type "1001" the three tvMulti views are hidden, including tvMulti2, which opens
        // the multi-certificate screen.
        if (AppConfig.getAppType() == "1001"){
            binding.tvMulti1.visibility=View.GONE
            binding.tvMulti2.visibility=View.GONE
            binding.tvMulti3.visibility=View.GONE
        }
        when(AppConfig.getAppType()){
            "1001" ->{
                binding.llAgree.cbAgreement.buttonDrawable=
                    ContextCompat.getDrawable(this,R.drawable.auth_agreement_checkbox_1001)
            }
            "1002" ->{
                binding.llAgree.cbAgreement.buttonDrawable=
                    ContextCompat.getDrawable(this,R.drawable.auth_agreement_checkbox_1002)
            }
            "1003" ->{
                binding.llAgree.cbAgreement.buttonDrawable=
                    ContextCompat.getDrawable(this,R.drawable.auth_agreement_checkbox_1003)
            }
        }
        binding.tvMulti2.setOnClickListener(this::onMultipleCertClick)
        // 前17位只能键入数字，第18位可以键入字母，最长18位
        binding.etIdNumber.filters = arrayOf(etInputFilter, createLengthFilter(18))
        binding.tvStartValidation.setOnClickListener(this::onStartValidationClick)
        // This must follow setOnClickListener, which makes the view clickable again; the button
        // stays inert until the agreement is checked.
        binding.tvStartValidation.isClickable = false
        PrivacyAgreementHelper.bindAgreement(this, binding.llAgree)
        // The enabled color is read once from the button's own background, and the disabled color
        // is derived from it with 0.3. Toggling therefore switches between these two fixed values.
        val enableBackgroundColor = binding.tvStartValidation.delegate.backgroundColor
        val disableBackgroundColor = ColorUtils.withAlpha(0.3f, enableBackgroundColor)
        binding.tvStartValidation.setBackgroundColor(disableBackgroundColor)
        // Checking or unchecking the agreement switches both clickability and the background color
        // together.
        binding.llAgree.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tvStartValidation.isClickable = true
                binding.tvStartValidation.setBackgroundColor(enableBackgroundColor)
            } else {
                binding.tvStartValidation.isClickable = false
                binding.tvStartValidation.setBackgroundColor(disableBackgroundColor)
            }
        }
    }

    /**
     * 多证联办认证
     */
    private fun onMultipleCertClick(view: View) {
        Router.startWithContext(this, "/auth/MultipleCert")
    }

    /**
     * 开始实人认证【检查输入合法性】
     */
    private fun onStartValidationClick(view: View) {
        if (validateInput()) {
            submitRealNameAuth()
        }
    }

    /**
     * 输入合法性判断
     */
    private fun validateInput(): Boolean {
        // Checks run in order and stop at the first failure, so only one toast shows per click.
        if (binding.etName.text.isNullOrEmpty()) {
            ToastUtils.showToast("姓名不能为空")
            return false
        } else if (binding.etIdNumber.text.isNullOrEmpty()) {
            ToastUtils.showToast("身份证号不能为空")
            return false
        } else if (binding.etIdNumber.text.length < 18) {
            ToastUtils.showToast("身份证号不足18位")
            return false
        }
        return true
    }

    private fun createLengthFilter(maxLength: Int): InputFilter.LengthFilter {
        return InputFilter.LengthFilter(maxLength)
    }

    companion object {
        /**
         * Jump to this page
         */
        fun start(context: Context) {
            ActivityNavigator.navigateTo(context, RealNameCertificationActivity::class.java)
        }
    }

    //提交实名认证
    private fun submitRealNameAuth() {
        val realName = binding.etName.text.toString()
        val idType = 0
        val cardNumber = binding.etIdNumber.text.toString()
        val userBusinessInfo = AuthenticationBusinessParam()
        val realNameAuthentication = RealNameAuthenticationInfo()
        realNameAuthentication.userName = realName
        realNameAuthentication.cardType = idType
        realNameAuthentication.cardNumber = cardNumber

        userBusinessInfo.realNameAuthenticationInfo = realNameAuthentication
        userBusinessInfo.authType = 1

        AuthModule.authService.authenticateBusiness(userBusinessInfo).compose(RxTransformers.autoDispose()).subscribe(object : ApiCallback<AuthBusinessInfo>() {
            override fun onSuccess(data: AuthBusinessInfo?) {
                // When the server asks for a token rebuild, the new token replaces the stored
                // user's token only if it is non-empty and a login user exists. The user that was
                // read is then saved back either way.
                if (data != null && data.rebuildTokenFlag == true) {
                    val user = AgreementConfig.getLoginUser()
                    if (!data.newToken.isNullOrEmpty() && user != null) user.token = data.newToken!!
                    AgreementConfig.saveLoginUser(user)
                }
                // The event is dispatched before the success screen opens and this one finishes.
                EventDispatcher.getInstance().dispatch(ApplyAuthCallbackEvent(1, true))
                KeyboardUtils.hideKeyboard(this@RealNameCertificationActivity)
                RealNameCertSuccessActivity.start(this@RealNameCertificationActivity)
                finish()
            }

            override fun onError(e: ApiException?) {
                // On failure the screen stays open with its input intact so the user can retry.
                ToastUtils.showToast(e?.errorMessage)
            }


        })
    }

}
