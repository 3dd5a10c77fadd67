/*
 * A screen that verifies a phone number with a slider captcha and a verification code, then acts
 * according to a type string passed in the launch intent. initData stores the type, and initView
 * uses it to choose where the phone comes from and which title to show. Pressing send reveals the
 * slider fragment, and its result callback asks AccountHelper to verify the captcha, then starts a
 * resend countdown. Pressing next checks the code and routes by type to password setup or to
 * logout and login. The type, the slider fragment and the countdown timer are shared across these
 * callbacks, and initView expects initData to have set the type first.
 */
package com.synonor.account.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import base.activity.BaseActivity
import com.synonor.account.databinding.ActivityFetchVerificationCodeBinding
import com.synonor.account.fragment.SlidingVerificationFragment
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.account.AgreementConfig
import loading.LoadingUtils
import res.ColorIds as ColorRes
import res.StringIds as StringRes
import app.login4.ResendCountdownTimer
import app.util.ActivityNavigator
import app.util.KeyboardUtils
import app.util.ToastUtils
import app.util.isPhone

class FetchVerificationCodeActivity : BaseActivity() {

    /**
     * Looked up from the container in initView; it stays null if that container holds another
     * fragment type, and then no captcha result callback is ever installed.
     */
    private var slidingFragment: SlidingVerificationFragment? = null

    /**
     * Read from the "VERIFY_CODE_TYPE" extra. When it is null or unrecognised, resolvePhone
     * returns "" and neither post-check branch runs.
     */
    private var verifyCodeType: String? = null

    /**
     * Inflation is lazy, so the first access to viewBinding is also what calls setContentView.
     */
    private val viewBinding by lazy {
        ActivityFetchVerificationCodeBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    /**
     * Kept so that cancelCountDown and onDestroy can stop it; it is reassigned after each
     * successful captcha check.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initData(bundle: Bundle?) {
        intent?.apply {
            verifyCodeType = getStringExtra("VERIFY_CODE_TYPE")
        }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setBackVisible(false)
            .build()
    }

    override fun initView() {
        // For these types the phone comes from the account and is shown masked and read-only, for
        // example 13812345678 becomes 138****5678.
        if (verifyCodeType == "23" || verifyCodeType == "7") {
            viewBinding.etAccount.isFocusable = false
            viewBinding.etAccount.inputType = InputType.TYPE_CLASS_TEXT
            viewBinding.etAccount.setText(maskPhone(resolvePhone()))
        } else {
            KeyboardUtils.showSoftInput(viewBinding.etAccount)
        }
        // Only "3" and "23" override the title; every other type keeps the layout's default text.
        if (verifyCodeType == "3") {
            viewBinding.tvPasswordAuthTitle.text = this.getString(StringRes.password_auth_title_input)
        } else if (verifyCodeType == "23") {
            viewBinding.tvPasswordAuthTitle.text = this.getString(StringRes.password_auth_title_bound)
        }
        slidingFragment = supportFragmentManager.findFragmentById(viewBinding.fragmentContainerView.id) as? SlidingVerificationFragment
        // This does not request a code directly: it opens the slider and disables itself until the
        // captcha callback re-enables it.
        viewBinding.btSendAuthCode.setOnClickListener {
            if (!resolvePhone().isPhone()) {
                ToastUtils.show(this.getString(StringRes.invalid_phone_tip))
                return@setOnClickListener
            }
            showVerificationContainer()
            viewBinding.btSendAuthCode.isClickable = false
        }
        viewBinding.btnNextStep.setOnClickListener {
            val phone = resolvePhone()
            val authCode = viewBinding.etAuthCode.textWithoutBlanks.trim()
            // For "7" and "23" the phone is the account's, so an account without a phone number
            // also fails this check.
            if (phone.isNullOrEmpty() || !phone.isPhone() || authCode.isEmpty()) {
                ToastUtils.showMessage("请填写正确的验证码")
                return@setOnClickListener
            }
            // On success, "3" and "23" pass the callback's value on to SetPasswordActivity, and
            // "7" logs out and then opens login.
            AccountHelper.instance.checkVerifyCode(
                phone, verifyCodeType, authCode, this,
                {
                    when (verifyCodeType) {
                        "3", "23" -> {
                            SetPasswordActivity.start(this, phone, verifyCodeType, it)
                        }
                        "7" -> {
                            AccountHelper.instance.accountLogout(this, {
                                AgreementConfig.toLogin(this)
                            })
                        }
                    }
                }
            )
        }

        // Whatever the outcome, the slider is reloaded and hidden afterwards, so the next send
        // shows a fresh challenge.
        slidingFragment?.resultCallback = {
            val phone = resolvePhone()
            if (!phone.isPhone()) {
                ToastUtils.show(this.getString(StringRes.invalid_phone_tip))
            } else {
                AccountHelper.instance.verifyNcCaptcha(verifyCodeType,
                    it.nc_token,
                    it.scene,
                    it.sessionId,
                    it.sig,
                    phone, this, {
                        // Counts down 60 000 ms with a tick every 1 000 ms on the send button.
                        countDownTimer = ResendCountdownTimer(
                            viewBinding.btSendAuthCode,
                            60 * 1000, 1000
                        ).start()
                        viewBinding.btSendAuthCode.isClickable = true
                    }
                ) {
                    ToastUtils.show(it?.errorMessage)
                    viewBinding.btSendAuthCode.isClickable = true
                }
            }
            slidingFragment?.reloadWebView()
            viewBinding.fragmentContainerView.visibility = View.GONE
        }

        viewBinding.etAccount.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Next is enabled only at exactly 11 account characters and 6 code characters. A
            // masked value like 138****5678 also has 11 characters, so read-only types can pass.
            override fun afterTextChanged(s: android.text.Editable) {
                if (
                    viewBinding.etAccount.textWithoutBlanks.length == 11 &&
                    (viewBinding.etAuthCode.textWithoutBlanks?.length ?: 0) == 6
                ) {
                    viewBinding.btnNextStep.setBackgroundColor(ContextCompat.getColor(this@FetchVerificationCodeActivity, ColorRes.button_enabled))
                    viewBinding.btnNextStep.isClickable = true
                } else {
                    viewBinding.btnNextStep.setBackgroundColor(ContextCompat.getColor(this@FetchVerificationCodeActivity, ColorRes.button_disabled))
                    viewBinding.btnNextStep.isClickable = false
                }
            }
        })
        // Mirrors the account watcher, so that editing either field re-evaluates the next button.
        viewBinding.etAuthCode.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: android.text.Editable) {
                if (s.length == 6 && (viewBinding.etAccount.textWithoutBlanks?.length ?: 0) == 11) {
                    viewBinding.btnNextStep.setBackgroundColor(ContextCompat.getColor(this@FetchVerificationCodeActivity, ColorRes.button_enabled))
                    viewBinding.btnNextStep.isClickable = true
                } else {
                    viewBinding.btnNextStep.setBackgroundColor(ContextCompat.getColor(this@FetchVerificationCodeActivity, ColorRes.button_disabled))
                    viewBinding.btnNextStep.isClickable = false
                }
            }
        })
    }

    /**
     * Calls onFinish after cancel so the timer's finish handling still runs when it is stopped
     * early. Nulling the field makes a repeated call do nothing.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
        countDownTimer = null
    }

    // Type "3" reads the typed number; types "7" and "23" use the logged-in account's phone
    private fun resolvePhone(): String? = when (verifyCodeType) {
        "3" -> viewBinding.etAccount.textWithoutBlanks.trim()
        "7", "23" -> {
            // Can be null when the account info or its phone is missing, and that null reaches the
            // isPhone checks and maskPhone.
            AgreementConfig.getUserInfo().accountInfo?.accountPhone
        }
        else -> ""
    }


    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer drives the send button once the activity is gone.
        cancelCountDown()
    }

    companion object {
        /**
         * A null context is ignored without error. The type is stored under the same key that
         * initData reads.
         */
        fun start(context: Context?, verifyCodeType: String?) {
            if (context != null) {
                val bundle = Bundle()
                bundle.putString("VERIFY_CODE_TYPE", verifyCodeType)
                ActivityNavigator.startActivity(bundle, context, FetchVerificationCodeActivity::class.java)
            }
        }
    }

    /**
     * The loading overlay is delegated to LoadingUtils.
     */
    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    /**
     * Hides the keyboard so it does not cover the slider.
     */
    private fun showVerificationContainer() {
        viewBinding. fragmentContainerView.visibility = View.VISIBLE
        KeyboardUtils.hideSoftInput(this)
    }

    // Keeps only the first three and last four digits of an 11-digit number
    private fun maskPhone(phone: String?): String? {
        // Any other length, including null, shows a tip and returns the input unchanged.
        return if (phone?.length == 11) {
            val start = phone.substring(0, 3)
            val end = phone.substring(7, 11)
            "$start****$end"
        } else {
            ToastUtils.showTip("手机号格式不正确")
            return phone
        }
    }
}
