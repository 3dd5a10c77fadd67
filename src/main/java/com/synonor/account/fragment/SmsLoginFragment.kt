/*
 * SMS login screen that takes a phone number, the terms consent and a sliding check, then opens
 * code entry. When the number field holds exactly 11 non-blank characters, the child
 * SlidingVerificationFragment is shown. When that fragment posts a result, the number is validated
 * and the slider's token fields are sent through AccountHelper.verifyNcCaptcha; success starts
 * ValidateCodeActivity. If the agreement box is unchecked, a consent dialog runs first, and
 * accepting it ticks the box and sends the same request. Typed text is mirrored into
 * LoginActivity.phone, and colours and checkbox art vary by AppConfig app type.
 */
package com.synonor.account.fragment

import res.ColorIds as ColorRes
import res.Drawables as DrawableRes
import res.LayoutIds
import res.StringIds as StringRes
import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.base.fragment.BaseFragment
import com.synonor.account.activity.LoginActivity
import com.synonor.account.activity.ValidateCodeActivity
import com.synonor.account.databinding.FragmentSmsLoginBinding
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.base.view.FragmentBindingDelegate
import app.account.AgreementConfig
import app.agreement.AgreementNavigator
import loading.LoadingUtils
import app.config.AppConfig
import config.PrivacyHelper
import app.util.KeyboardUtils
import app.util.ToastUtils
import app.util.isPhone
import app.login4.ThrottleClicks
import app.login4.VerifyDialogHelper

class SmsLoginFragment : BaseFragment() {

    private val mBinding by FragmentBindingDelegate(FragmentSmsLoginBinding::class.java)

    private var verificationFragment: SlidingVerificationFragment? = null

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return LayoutIds.fragmentSmsLogin
    }

    override fun initView(view: View) {
        // The ClickableSpans only react to taps when LinkMovementMethod is set; without it, the
        // links are drawn but do nothing.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.text = buildAgreementText()

        // App type "1002" colours the whole agreement text with the accent colour, and every other
        // type uses agreementText; this is skipped when there is no host activity.
        hostActivity?.let { activity ->
            mBinding.tvAgreement.setTextColor(
                ContextCompat.getColor(
                    activity, if (AppConfig.getAppType() == "1002") ColorRes.accent else ColorRes.agreementText
                )
            )
        }
        // highlightColor is the tint shown behind a link while it is being pressed.
        hostActivity?.let { activity ->
            mBinding.tvAgreement.highlightColor = ContextCompat.getColor(activity, ColorRes.agreementHighlight)
        }
        // Only these three app types get a custom checkbox background; any other type keeps the
        // layout's default.
        when (AppConfig.getAppType()) {
            "1001" -> {
                mBinding.rbSelect.background = hostActivity?.getDrawable(DrawableRes.agreementCheckbox1001)
            }
            "1002" -> {
                mBinding.rbSelect.background = hostActivity?.getDrawable(DrawableRes.agreementCheckbox1002)
            }
            "1003" -> {
                mBinding.rbSelect.background = hostActivity?.getDrawable(DrawableRes.agreementCheckbox1003)
            }
        }

        // If the container does not hold a SlidingVerificationFragment, the safe cast yields null,
        // no result callback is attached, and the check has no effect.
        verificationFragment = childFragmentManager.findFragmentById(mBinding.fragmentContainerView.id) as? SlidingVerificationFragment
        // Prefills the field from LoginActivity.phone; a null phone, or a different host, leaves
        // the field empty.
        mBinding.etAccount.setText((hostActivity as? LoginActivity)?.phone)
        // textWithoutBlanks ignores blanks, so a number typed with spaces still counts as 11
        // characters and shows the check at once.
        if (mBinding.etAccount.textWithoutBlanks.length == 11) {
            mBinding.fragmentContainerView.visibility = View.VISIBLE
        }
        mBinding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit: the raw text, blanks included, goes to LoginActivity.phone,
            // and the keyboard hides on reaching 11. The check shows only at exactly 11, so 10 or
            // 12 characters hide it again.
            override fun afterTextChanged(s: Editable) {
                if (hostActivity != null && hostActivity is LoginActivity) {
                    (hostActivity as LoginActivity).phone = s.toString()
                }
                if (mBinding.etAccount.textWithoutBlanks.length == 11) {
                    KeyboardUtils.hideKeyboard(mBinding.etAccount)
                }

                mBinding.fragmentContainerView.visibility = if (mBinding.etAccount.textWithoutBlanks.length == 11) View.VISIBLE else View.GONE
            }

        })
        // The send event is tracked before validation, so invalid numbers are counted too, with a
        // null tracking id sent as "". Every branch ends by reloading the web check, even while
        // the consent dialog is still open, and the captured result is what gets sent later.
        verificationFragment?.resultCallback = { result ->
            AnalyticsTracker.track(
                "btn_smscode_send",
                AgreementConfig.getTrackingId() ?: ""
            )
            val account = mBinding.etAccount.textWithoutBlanks
            if (!account.isPhone()) {
                // isPhone, not just the length of 11, decides whether the number is accepted.
                ToastUtils.show(getString(StringRes.invalidPhone))
            } else if (isAgreementChecked()) {
                // Sends the slider token fields together with the number; success opens code entry
                // for that number, and failure toasts the error message, which may be null.
                AccountHelper.instance
                    .verifyNcCaptcha(
                        "2",
                        result.nc_token,
                        result.scene,
                        result.sessionId,
                        result.sig,
                        account,
                        this,
                        {
                            ValidateCodeActivity.start(hostActivity, account, "2")
                        },
                        {
                            ToastUtils.show(it?.errorMessage)
                        }
                    )
            } else {
                VerifyDialogHelper.showIn(childFragmentManager)
                // The request waits for consent; the callback ticks the agreement box so that
                // later attempts skip the dialog.
                VerifyDialogHelper.setCallback {
                    mBinding.rbSelect.isChecked = true
                    AccountHelper.instance
                        .verifyNcCaptcha(
                            "2",
                            result.nc_token,
                            result.scene,
                            result.sessionId,
                            result.sig,
                            account,
                            this,
                            {
                                ValidateCodeActivity.start(hostActivity, account, "2")
                            },
                            {
                                ToastUtils.show(it?.errorMessage)
                            }
                        )
                }
            }
            verificationFragment?.reloadWebView()
        }

        // Reacts to six taps on the title within three seconds.
        ThrottleClicks
            .setDebouncedClickListener(mBinding.loginSmsTitle, 3000, 6) { throttled ->
                hostActivity?.let { PrivacyHelper.open(it) }
            }
    }

    /**
     * Spans sit at fixed offsets: characters 6 to 11 open the user agreement and 13 to 18 the
     * privacy policy. The string resource must put those words at those positions, and setSpan
     * throws if the text is shorter than 19 characters.
     */
    private fun buildAgreementText(): SpannableString {
        val agreementText = getString(StringRes.loginAgreement)
        val spannableString = SpannableString(agreementText)

        val userAgreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                hostActivity?.let { AgreementNavigator.openUserAgreement(it) }
            }

            // Called whenever the link is drawn: app type "1002" uses the accent colour with an
            // underline, and other types use agreementLink without one.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                hostActivity?.let { activity ->
                    ds.color = ContextCompat.getColor(
                        activity,
                        if (AppConfig.getAppType() == "1002") ColorRes.accent else ColorRes.agreementLink
                    )
                }
                ds.isUnderlineText = AppConfig.getAppType() == "1002"
            }
        }
        spannableString.setSpan(userAgreementClickableSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                hostActivity?.let { AgreementNavigator.openPrivacyPolicy(it) }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                hostActivity?.let { activity ->
                    ds.color = ContextCompat.getColor(
                        activity,
                        if (AppConfig.getAppType() == "1002") ColorRes.accent else ColorRes.agreementLink
                    )
                }
                ds.isUnderlineText = AppConfig.getAppType() == "1002"
            }
        }
        spannableString.setSpan(privacyPolicyClickableSpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * The request path is chosen by this flag: when it is false, the consent dialog runs before
     * any request.
     */
    fun isAgreementChecked(): Boolean {
        return mBinding.rbSelect.isChecked
    }

    /**
     * The base-class loading hooks are routed to the shared LoadingUtils indicator, not to a view
     * owned by this fragment.
     */
    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

}
