/*
 * Shows an organization login form inside the login screen, with an account field, a password
 * field, an agreement checkbox and links to the agreement texts. Two text watchers share one rule:
 * the login button is enabled only while the account has 18 non-blank characters and the password
 * has at least 6. onLoginClick then requires the agreement checkbox and checkPasswordSecure before
 * passing an OrganizationPasswordLoginData to AccountHelper. If the box is unchecked,
 * VerifyDialogHelper shows a dialog whose callback ticks the box and runs the same check and
 * login.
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
import com.synonor.account.databinding.FragmentOrganizationLoginBinding
import com.synonor.account.login.organization.OrganizationPasswordLoginData
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.widget.HeaderImgDialog
import app.account.AgreementConfig
import app.agreement.AgreementNavigator
import app.config.AppConfig
import app.login4.VerifyDialogHelper
import app.dismiss.AbstractDismissible
import app.util.KeyboardUtils
import app.util.DateUtils2 as TimeUtils
import app.util.StringUtils as ValidationUtils

/**
 * 企业合并证码登录（作为fragment嵌入到登录页面显示）
 */
internal class OrganizationLoginFragment : BaseFragment() {
    /**
     * View binding for the fragment_organization_login layout, obtained through
     * FragmentBindingDelegate; every view access in this class goes through it.
     */
    private val mBinding by FragmentBindingDelegate(FragmentOrganizationLoginBinding::class.java)

    override fun getContentViewId(savedInstanceState: Bundle?): Int =
        R.layout.fragment_organization_login

    /**
     * Styles the agreement text and checkbox by AppConfig.getAccountMode, wires the click
     * handlers, and attaches the two watchers that switch the login button between enabled and
     * disabled.
     */
    override fun initView(view: View) = with(mBinding) {
        // Without LinkMovementMethod the ClickableSpans built in createAgreementText would be
        // drawn but would not react to taps.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        tvAgreement.text = createAgreementText()
        hostActivity?.let {
            // Mode "1002" gets its own agreement colour; any other mode value falls back to
            // R.color.agreement_text.
            tvAgreement.setTextColor(
                ContextCompat.getColor(it, if (AppConfig.getAccountMode() == "1002") R.color.agreement_text_1002 else R.color.agreement_text)
            )
        }
        // 背景色
        hostActivity?.let {
            tvAgreement.highlightColor = ContextCompat.getColor(it, R.color.agreement_highlight)
        }
        // 协议勾选框背景
        context?.let {
            // A mode other than the three listed leaves the checkbox background as the layout
            // defines it.
            when (AppConfig.getAccountMode()) {
                "1001" -> {
                    rbSelect.background = ContextCompat.getDrawable(it, R.drawable.agreement_check_1001)
                }
                "1002" -> {
                    rbSelect.background = ContextCompat.getDrawable(it, R.drawable.agreement_check_1002)
                }
                "1003" -> {
                    rbSelect.background = ContextCompat.getDrawable(it, R.drawable.agreement_check_1003)
                }
            }
        }
        btnLogin.setOnClickListener { onLoginClick(it) }
        // setOnClickListener marks a view clickable, so this line has to come after it for the
        // button to start disabled until the watchers enable it.
        btnLogin.isClickable = false
        tvPasswordLogin.setOnClickListener { onPasswordLoginClick(it) }
        tvForgotPassword.setOnClickListener { onForgotPasswordClick(it) }
        // Reacts to account edits; it re-checks both fields because the button state depends on
        // both at once.
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                hostActivity?.let {
                    // Blanks are ignored when counting: an 18-character code typed with spaces
                    // still counts as 18, and with a 6-character password the button turns to
                    // login_theme and becomes clickable, while 17 characters or a 5-character
                    // password disable it again.
                    if (etAccount.textWithoutBlanks.length == 18 &&
                        (etPassword.textWithoutBlanks?.length ?: 0) >= 6
                    ) {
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
                    // The password length comes from the raw editable s, so blanks count here,
                    // while the account length is taken without blanks; both conditions must hold
                    // to enable the button.
                    if (s.length >= 6
                        && etAccount.textWithoutBlanks?.length == 18
                    ) {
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
     * Hides the keyboard, reads both fields once, then logs in only if the agreement box is ticked
     * and checkPasswordSecure passes.
     */
    private fun onLoginClick(view: View) {
        with(mBinding) {
            KeyboardUtils.hideSoftInput(etPassword)
            // These values are captured at click time, so the dialog callback below sends them
            // even if the fields change while the dialog is open.
            val unifiedCreditCode = etAccount.textWithoutBlanks
            val password = etPassword.textWithoutBlanks
            if (isAgreementChecked()) {
                if (checkPasswordSecure()) {
                    // The first argument 2 is handed to AccountHelper.login unchanged together
                    // with the credit code and password.
                    AccountHelper.instance.login(
                        2,
                        OrganizationPasswordLoginData(unifiedCreditCode, password)
                    )
                }
            } else {
                // The callback ticks the checkbox itself, so agreeing in the dialog counts as
                // checking the box before the password check and login run.
                VerifyDialogHelper.showIn(childFragmentManager)
                VerifyDialogHelper.setCallback {
                    rbSelect.isChecked = true
                    if (checkPasswordSecure()) {
                        AccountHelper.instance.login(2, OrganizationPasswordLoginData(unifiedCreditCode, password))
                    }
                }
            }
        }
    }

    /**
     * Asks the host LoginActivity to show its password login form; nothing happens if the host is
     * another activity.
     */
    private fun onPasswordLoginClick(view: View) {
        (hostActivity as? LoginActivity)?.showPasswordLogin()
    }

    /**
     * Records the tap with the current agreement page (empty string when there is none) and the
     * current time, then opens FetchVerificationCodeActivity with "3".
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
     * Makes two clickable ranges in the login_agreement string, characters 6 to 12 opening the
     * user agreement and 13 to 19 opening the privacy policy; these offsets assume that string's
     * layout.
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
                // Underlines the link only in mode "1002", matching the separate colour that mode
                // uses.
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

    private fun isAgreementChecked(): Boolean {
        return mBinding.rbSelect.isChecked
    }

    /**
     * Returns true when ValidationUtils.isSecurePassword accepts the blank-stripped password;
     * otherwise shows a dialog asking the user to reset the password and returns false, so the
     * caller does not log in.
     */
    private fun checkPasswordSecure(): Boolean {
        return if (ValidationUtils.isSecurePassword(mBinding.etPassword.textWithoutBlanks)) {
            true
        } else {
            HeaderImgDialog.Builder(childFragmentManager)
                .setTitle("提示")
                .setDesc("您的密码安全性较低，请重新设置密码")
                .setConfirmText("确定")
                .setConfirmListener(object :
                    AbstractDismissible() {
                    override fun onCancel() {
                        // Closing the dialog through its confirm listener opens
                        // FetchVerificationCodeActivity with "3", the same screen the
                        // forgot-password link opens.
                        FetchVerificationCodeActivity.start(hostActivity, "3")
                    }
                })
                .show()
            false
        }
    }

}
