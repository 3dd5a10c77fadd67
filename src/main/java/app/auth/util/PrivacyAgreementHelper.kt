/*
 * Turns the agreement row's text into two clickable titles, each opening its own page through
 * AgreementNavigator; setup and attach do the same as bindAgreement.
 */
package app.auth.util

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.agreement.AgreementNavigator
import com.synonor.authentication.databinding.LayoutAuthAgreementBinding

/** Makes the agreement row's two titles open their pages. */
object PrivacyAgreementHelper {
    @JvmStatic
    fun bindAgreement(activity: Activity, binding: LayoutAuthAgreementBinding) {
        val user = "《用户服务协议》"
        val text = SpannableString(user + "《隐私政策》")
        // The first span runs from 0 to the first title's length, and the second starts exactly
        // there and runs to the end, so the two ranges touch without overlapping.
        text.setSpan(link { AgreementNavigator.openUserAgreement(activity) }, 0, user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(link { AgreementNavigator.openPrivacyPolicy(activity) }, user.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAgreement.text = text
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic fun setup(activity: Activity, binding: LayoutAuthAgreementBinding) = bindAgreement(activity, binding)
    @JvmStatic fun attach(activity: Activity, binding: LayoutAuthAgreementBinding) = bindAgreement(activity, binding)

    private fun link(onClick: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }
}
