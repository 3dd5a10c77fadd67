/*
 * Shows a code-entry screen for a phone number passed in intent extras, and acts on the entered
 * code according to the VERIFY_CODE_TYPE extra. start packs both extras, initData reads them back,
 * and initHead and initView then choose the header, texts and listeners from that type. The
 * confirm button stays inert until exactly six characters are entered. onLoginClick then either
 * logs in by SMS or changes the bound phone through AccountHelper. A resend click reveals a
 * sliding check whose result is verified before the countdown restarts, and an EventBus subscriber
 * keeps the user that the type "25" path later saves.
 */
package com.synonor.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import app.account.AgreementConfig
import loading.LoadingUtils
import app.event.Event
import app.login4.ResendCountdownTimer
import app.router.core.Router
import app.util.ActivityNavigator
import app.util.ActivityStack
import app.util.DateUtils2
import app.util.KeyboardUtils
import app.util.StringUtils
import app.util.ToastUtils
import base.activity.BaseActivity
import com.lanvonor.app.caa.R
import com.synonor.account.databinding.ActivityValidateCodeBinding
import com.synonor.account.fragment.SlidingVerificationFragment
import com.synonor.account.login.sms.SMSLoginData
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.router.model.login.LongMarchUserBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 验证码
 */
class ValidateCodeActivity : BaseActivity() {

    /**
     * Drives the branches in initHead, initView and onLoginClick; the types "2", "4" and "25" are
     * the only values checked.
     */
    private var verifyCodeType: String? = null

    /**
     * Holds the running resend countdown so that cancelCountDown can stop it; startCountDown
     * replaces it on each restart.
     */
    private var countDownTimer: CountDownTimer? = null
    private var phoneNumber: String? = null
    /**
     * Filled only by onEvent, and read only in the type "25" success path.
     */
    private var user: LongMarchUserBean? = null
    /**
     * The first access inflates the layout through the generated static inflate method and
     * installs it as the content view, so the screen gets its layout when viewBinding is first
     * read.
     */
    private val binding: Lazy<ActivityValidateCodeBinding> = lazy {
        // 通过反射调用生成的 inflate 方法并设置为内容视图
        (ActivityValidateCodeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityValidateCodeBinding).also {
            setContentView(it.root)
        }
    }

    override fun initData(bundle: Bundle?) {
        intent?.apply {
            // The keys must match the ones written in start.
            phoneNumber = getStringExtra("phoneNumber")
            verifyCodeType = getStringExtra("VERIFY_CODE_TYPE")
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * 根据验证码类型加载顶部导航
     */
    override fun initHead() {
        // Type "4" builds a bar without a left click listener, type "2" wires it to onBackClick,
        // and any other type builds no bar here.
        if (verifyCodeType == "4") {
            DefaultNavigationBar.Builder(this)
                .setShowDivider(false)
                .create()
        } else if (verifyCodeType == "2") {
            DefaultNavigationBar.Builder(this)
                .setLeftClickListener { onBackClick(it) }
                .setShowDivider(false)
                .create()

        }
    }

    /**
     * 返回按钮点击
     */
    fun onBackClick(view: View) {
        // The analytics event is still sent after finish is called, because finish only schedules
        // the close.
        finish()
        AnalyticsTracker.trackEvent(
            "btn_smscode_back",
            AgreementConfig.userId ?: "",
            DateUtils2.getCurrentTime()
        )
    }


    override fun showLoading() {
        LoadingUtils.showLoading()
    }

    override fun hideLoading() {
        LoadingUtils.dismissLoading()
    }

    private val viewBinding
        get() = binding.value

    override fun initView() {

        // Type "25" gets neither branch and keeps the layout's default title and button text.
        if (verifyCodeType == "4") {
            viewBinding.apply {
                loginFetchCodeTitle.text = "输入验证码"
                btnLogin.text = "确认"
            }
        } else if (verifyCodeType == "2") {
            viewBinding.apply {
                loginFetchCodeTitle.text = getString(R.string.input_password)
                btnLogin.text = getString(R.string.szxa_login)
            }
        }

        // Masks the middle of the number, so 13812345678 is shown as 138****5678; it needs at
        // least 11 characters, or substring throws.
        viewBinding.loginFetchCodeDes.text =
            getString(
                R.string.login_fetch_code, phoneNumber?.substring(0, 3)
                        + "****" + phoneNumber?.substring(7, 11)
            )
        // 登录按钮
        viewBinding.btnLogin.setOnClickListener {
            onLoginClick(it)
        }
        // This must follow setOnClickListener, because setting a listener makes the view clickable
        // again.
        viewBinding.btnLogin.isClickable = false

        // The countdown starts as soon as the screen opens, and the slider callback restarts it
        // after each verified resend.
        startCountDown()
        handleSliding()
        viewBinding.btRetrySend.setOnClickListener {
            onResendClick(it)
        }

        viewBinding.tvInputValidate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // This reads the field rather than s and trims it, so " 123456 " enables the
                // button while five or seven characters keep it disabled and grey.
                if (viewBinding.tvInputValidate.text.toString().trim().length == 6) {
                    viewBinding.btnLogin.setBackgroundColor(
                        ContextCompat.getColor(
                            this@ValidateCodeActivity,
                            R.color.main_color
                        )
                    )
                    viewBinding.btnLogin.isClickable = true
                } else {
                    viewBinding.btnLogin.setBackgroundColor(
                        ContextCompat.getColor(
                            this@ValidateCodeActivity,
                            R.color.account_btn_verification_code_can_not_use
                        )
                    )
                    viewBinding.btnLogin.isClickable = false
                }
            }
        })

    }

    /**
     * 登录点击
     */
    fun onLoginClick(view: View) {
        val verifyCodeText = viewBinding.tvInputValidate.text.toString()
        // A type other than "2", "4" or "25" makes the click do nothing.
        when (verifyCodeType) {
            "2" -> {
                // An invalid phone or an empty code only shows a warning; the analytics event
                // below is sent in both cases.
                if (!phoneNumber.isNullOrEmpty() && StringUtils.isPhoneValidate(phoneNumber) && verifyCodeText.isNotEmpty()) {
                    AccountHelper.instance.login(
                        1,
                        SMSLoginData(
                            phoneNumber,
                            verifyCodeText
                        )
                    )
                } else {
                    ToastUtils.showWarningToast("请填写正确的验证码")
                }
                AnalyticsTracker.trackEvent(
                    "btn_smscode_login",
                    AgreementConfig.userId ?: "",
                    DateUtils2.getCurrentTime()
                )
            }
            "4", "25" -> {
                // The success lambda receives a string that type "4" treats as a fresh token.
                AccountHelper.instance.modifyAccountPhoneNum(
                    phoneNumber,
                    verifyCodeText,
                    this,
                    {
                        var userBean: LongMarchUserBean? = null
                        // Type "4" updates the current user's token when a non-empty one arrives,
                        // then closes both this screen and SetPhoneNumActivity.
                        if (verifyCodeType == "4") {
                            userBean = AgreementConfig.currentUser
                            if (!it.isNullOrEmpty() && userBean != null) {
                                userBean.token = it
                            }
                            ToastUtils.showToast("换绑成功")
                            finish()
                            ActivityStack.getInstance()
                                .finishActivity(SetPhoneNumActivity::class.java)
                        } else if (verifyCodeType == "25") {
                            // Type "25" relies on onEvent having stored the user before this runs;
                            // otherwise userBean stays null and is saved as null.
                            userBean = user
                            ToastUtils.showToast("绑定手机号成功")
                            Router.startWithContext(
                                this,
                                "/szxd/mainActivity"
                            )
                        }
                        // Both paths store the new number on the chosen user before persisting it.
                        userBean?.accountInfo?.accountPhone = phoneNumber
                        AgreementConfig.saveUser(userBean)
                    }
                )
            }
        }
    }

    private fun startCountDown() {
        // The timer runs for 60000 ms with a tick every 1000 ms, driving btRetrySend.
        countDownTimer = ResendCountdownTimer(
            viewBinding.btRetrySend, 60000, 1000
        ).start()
    }

    /**
     * 重新获取验证码
     */
    fun onResendClick(view: View) {
        // Resend only shows the sliding check; the new request is issued from the callback set in
        // handleSliding.
        showSlidingFragment()
        if (verifyCodeType == "2") {
            AnalyticsTracker.trackEvent(
                "btn_smscode_resend",
                AgreementConfig.userId ?: "",
                DateUtils2.getCurrentTime()
            )
        }
    }

    private fun handleSliding() {
        val fragment =
            supportFragmentManager.findFragmentById(viewBinding.fragmentContainerView.id)
        // The callback is attached only if the container already holds a
        // SlidingVerificationFragment; otherwise resend shows an empty container with nothing
        // wired.
        if (fragment is SlidingVerificationFragment) {
            // The result fields go to verifyNcCaptcha along with the phone number stripped of
            // spaces. On success the container is hidden and the countdown restarts; on failure
            // only a toast appears. reloadWebView runs right after the request is issued, not
            // inside either callback.
            fragment.resultCallback = {
                AccountHelper.instance
                    .verifyNcCaptcha(
                        verifyCodeType,
                        ncToken = it.nc_token,
                        scene = it.scene,
                        sessionId = it.sessionId,
                        sig = it.sig,
                        phoneNumber?.replace(" ", ""),
                        this,
                        callBackSuccess = {
                            viewBinding.fragmentContainerView.visibility = View.GONE
                            startCountDown()
                        },
                        callBackFailure = {
                            ToastUtils.showToast(it?.errorMessage)
                        }
                    )
                fragment.reloadWebView()
            }
        }
    }

    private fun showSlidingFragment() {
        viewBinding.fragmentContainerView.visibility = View.VISIBLE
        // Resend stays unclickable while the check is shown, until the restarted countdown takes
        // over the button.
        viewBinding.btRetrySend.isClickable = false
        KeyboardUtils.hideKeyboard(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
    }

    private fun cancelCountDown() {
        // CountDownTimer.cancel does not invoke onFinish, so it is called by hand to run the
        // timer's finish step before the reference is dropped.
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
        countDownTimer = null
    }

    /**
     * Priority 100 with POSTING delivery runs this on the posting thread ahead of lower-priority
     * subscribers.
     */
    @Subscribe(
        threadMode = ThreadMode.POSTING,
        priority = 100
    )
    @Keep
    fun onEvent(event: Event<LongMarchUserBean>?) {
        // Only events with code 1 replace the stored user; other codes leave it unchanged.
        if (event?.code == 1) {
            user = event?.data
        }
    }

    companion object {

        /**
         *
         * @param context 调用这个函数的上下文
         * @param phoneNumber 手机号
         * @param verifyCodeType 验证码获取类型
         */
        fun start(
            context: Context?,
            phoneNumber: String?,
            verifyCodeType: String?
        ) {
            // A null context makes this a no-op; otherwise both values go into the bundle under
            // the keys initData reads.
            if (context != null) {
                val bundle = Bundle()
                bundle.putString("phoneNumber", phoneNumber)
                bundle.putString("VERIFY_CODE_TYPE", verifyCodeType)
                ActivityNavigator.startActivity(
                    bundle,
                    context,
                    ValidateCodeActivity::class.java
                )
            }
        }

    }
}
