/*
 * Shows a phone-number password login form inside the login screen, with a link to the
 * organization form for one account type. The login button is enabled only while the phone field
 * has 11 non-blank characters and the password has at least 6; each of the two text watchers
 * re-checks both fields. The account text is mirrored into LoginActivity.phone and read back when
 * the view is built, so the number stays in the field when the user switches forms. onLoginClick
 * requires the agreement checkbox, falling back to a VerifyDialogHelper dialog, and a valid mobile
 * number before passing a PasswordLoginData with accountType to AccountHelper.
 */
package com.synonor.account.fragment

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.base.fragment.BaseFragment
import com.lanvonor.app.caa.R
import com.synonor.account.activity.FetchVerificationCodeActivity
import com.synonor.account.activity.LoginActivity
import com.synonor.account.databinding.FragmentPasswordLoginBinding
import com.synonor.account.login.password.PasswordLoginData
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.base.view.FragmentBindingDelegate
import app.account.AgreementConfig
import app.agreement.AgreementNavigator
import app.config.AppConfig
import app.login4.VerifyDialogHelper
import app.util.KeyboardUtils
import app.util.DateUtils2 as TimeUtils
import app.util.ToastUtils
import app.util.StringUtils as ValidationUtils

/**
 * 密码登录
 */
class PasswordLoginFragment : BaseFragment() {

    /**
     * View binding for the fragment_password_login layout; every view access in this class goes
     * through it.
     */
    private val mBinding by FragmentBindingDelegate(FragmentPasswordLoginBinding::class.java)
    /**
     * Read from the "accountType" argument; it becomes null when the fragment has no arguments,
     * and it is passed on to PasswordLoginData.
     */
    private var accountType: Int? = 0

    override fun initArgs(savedInstanceState: Bundle?) {
        super.initArgs(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a bundle without "accountType" behaves
        // like type 0.
        accountType = arguments?.getInt("accountType")
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int = R.layout.fragment_password_login

    /**
     * Styles the agreement views, sets the credit-code link visibility from accountType, restores
     * the saved phone and wires the handlers and watchers.
     */
    override fun initView(view: View) = with(mBinding) {
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.text = createAgreementText()
        hostActivity?.let {
            tvAgreement.setTextColor(
                ContextCompat.getColor(it, if (AppConfig.getAccountMode() == "1002") R.color.agreement_text_1002 else R.color.agreement_text)
            )
        }
        // 背景色
        hostActivity?.let {
            tvAgreement.highlightColor = ContextCompat.getColor(it, R.color.agreement_highlight)
        }
        // 协议勾选框背景
        rbSelect.background = hostActivity?.getDrawable(R.drawable.agreement_check_1003)
        // Type 1 shows the credit-code login link and type 0 hides it while keeping its space; any
        // other value, including null, leaves the layout's visibility.
        if (accountType == 1){
            tvCreditCodeLogin.visibility = View.VISIBLE
        }else if (accountType == 0){
            tvCreditCodeLogin.visibility = View.INVISIBLE
        }
        // The phone is restored before the watchers are attached, so this setText does not write
        // back to LoginActivity.phone.
        etAccount.setText((hostActivity as? LoginActivity)?.phone)
        btnLogin.setOnClickListener { onLoginClick(it) }
        // Must follow setOnClickListener, which makes the button clickable again.
        btnLogin.isClickable = false
        tvCreditCodeLogin.setOnClickListener { onCreditCodeLoginClick(it) }
        tvForgotPassword.setOnClickListener { onForgotPasswordClick(it) }
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                hostActivity?.let {
                    (hostActivity as? LoginActivity)?.phone = s.toString()
                    // For example, "138 0000 0000" counts as 11 characters without blanks;
                    // together with a password of 6 or more characters the button becomes
                    // clickable.
                    if (etAccount.textWithoutBlanks.length == 11 &&
                        (etPassword.textWithoutBlanks?.length ?: 0) >= 6) {
                        btnLogin.setBackgroundColor(ContextCompat.getColor(it, R.color.login_theme))
                        btnLogin.isClickable = true
                    } else {
                        btnLogin.setBackgroundColor(ContextCompat.getColor(it, R.color.login_button_disabled))
                        btnLogin.isClickable = false
                    }
                }
            }

        })
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                hostActivity?.let {
                    // Password length counts the raw editable, blanks included, while the phone
                    // length excludes blanks.
                    if (s.length >= 6
                        && etAccount.textWithoutBlanks?.length == 11) {
                        btnLogin.setBackgroundColor(ContextCompat.getColor(it, R.color.login_theme))
                        btnLogin.isClickable = true
                    } else {
                        btnLogin.setBackgroundColor(ContextCompat.getColor(it, R.color.login_button_disabled))
                        btnLogin.isClickable = false
                    }
                }
            }

        })

    }

    /**
     * Logs the tap for analytics before any validation, so taps that go on to fail the checks are
     * recorded too.
     */
    private fun onLoginClick(view: View) {
        AnalyticsTracker.track(
            "btn_password_login",
            AgreementConfig.currentPage() ?: "",
            TimeUtils.now()
        )
        with(mBinding) {
            KeyboardUtils.hideSoftInput(etPassword)
            // Captured at click time; the dialog callback below sends these values even if the
            // fields are edited while the dialog is open.
            val mobilePhone = etAccount.textWithoutBlanks
            val password = etPassword.textWithoutBlanks
            if (isAgreementChecked()) {
                if (checkAccountInput()) {
                    // The first argument 0 is handed to AccountHelper.login unchanged, and
                    // accountType may be null here.
                    AccountHelper.instance.login(0, PasswordLoginData(mobilePhone, password, accountType))
                }
            } else {
                // If the user agrees in the dialog, the callback ticks the box and then runs the
                // same input check and login.
                VerifyDialogHelper.showIn(childFragmentManager)
                VerifyDialogHelper.setCallback {
                    rbSelect.isChecked = true
                    if (checkAccountInput()){
                        AccountHelper.instance.login(0,PasswordLoginData(mobilePhone,password,accountType))
                    }
                }
            }
        }
    }

    /**
     * Asks the host LoginActivity to switch to the organization login form.
     */
    private fun onCreditCodeLoginClick(view: View) {
        (hostActivity as? LoginActivity)?.showOrganizationLogin()
    }

    /**
     * Records the tap with the current agreement page (empty string when there is none) and the
     * time, then opens FetchVerificationCodeActivity with "3".
     */
    private fun onForgotPasswordClick(view: View) {
        AnalyticsTracker.track("btn_password_forgot",
            AgreementConfig.currentPage() ?: "",
            TimeUtils.now())
        hostActivity?.let {
            FetchVerificationCodeActivity.start(it, "3")
        }
    }

    /**
     * Builds the same two clickable ranges as the organization form, characters 6 to 12 for the
     * user agreement and 13 to 19 for the privacy policy, coloured and underlined only in mode
     * "1002".
     */
    private fun createAgreementText(): SpannableString {
        val agreement = getString(R.string.login_agreement)
        val spanString = SpannableString(agreement)
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                hostActivity?.let {
                    AgreementNavigator.openUserAgreement(it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                hostActivity?.let {
                    ds.color =
                        ContextCompat.getColor(it, if (AppConfig.getAccountMode() == "1002") R.color.agreement_text_1002 else R.color.login_theme)
                }
                ds.isUnderlineText = AppConfig.getAccountMode() == "1002"
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                hostActivity?.let {
                    AgreementNavigator.openPrivacyPolicy(it)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                hostActivity?.let {
                    ds.color = ContextCompat.getColor(
                        it,
                        if (AppConfig.getAccountMode() == "1002") R.color.agreement_text_1002 else R.color.login_theme
                    )
                }
                ds.isUnderlineText = AppConfig.getAccountMode() == "1002"
            }
        }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * Public, unlike the rest of this class, so code outside the fragment can read the checkbox
     * state.
     */
    fun isAgreementChecked(): Boolean {
        return mBinding.rbSelect.isChecked
    }


    /**
     * Only the phone is validated here; when ValidationUtils.isMobilePhone rejects it, a toast is
     * shown and false stops the login.
     */
    private fun checkAccountInput(): Boolean {
        val account = mBinding.etAccount.textWithoutBlanks
        val password = mBinding.etPassword.textWithoutBlanks
        if (!ValidationUtils.isMobilePhone(account)) {
            ToastUtils.show(getString(R.string.account_not_valid_message))
            return false
        }
        return true
    }
}
