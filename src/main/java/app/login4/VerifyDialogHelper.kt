/*
 * Dialog that asks the user to confirm the user agreement and the privacy policy. onCreateView
 * wires the cancel and confirm buttons and fills a text whose two bracketed titles are tappable
 * links; onStart sizes the window. Confirm dismisses the dialog and then runs a callback kept in
 * the companion. The callback is shared by every instance and must be set before the user
 * confirms. showIn removes any dialog already shown under the same tag and shows a new one.
 */
package app.login4

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.agreement.AgreementNavigator
import res.ColorIds as ColorRes
import res.LayoutIds
import res.ViewIds
import app.util.ScreenUtils
import androidx.core.content.ContextCompat
/**
 * 描述： 用户协议与隐私政策确认对话框
 */
class VerifyDialogHelper : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title bar is removed here, before the content view is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE) //去除标题栏
        val view = inflater.inflate(LayoutIds.dialog_login_agreement, container)
        view.findViewById<TextView>(ViewIds.tv_cancel)?.setOnClickListener { onCancelClick(it) }
        view.findViewById<TextView>(ViewIds.tv_confirm)?.setOnClickListener { onConfirmClick(it) }
        val agreeTv = view.findViewById<TextView>(ViewIds.tv_agreement)
        agreeTv?.run {
            // Without LinkMovementMethod, taps would not reach the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
            text = buildAgreementText()
        }
        // 设置TextView点击时的高亮颜色
        context?.run {
            // Colour of the highlight drawn behind a link while it is pressed.
            agreeTv?.highlightColor = ContextCompat.getColor(this, ColorRes.text_highlight)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The width is a fixed fraction of the screen width; a 1080 px screen gives 835 px.
        val width = (ScreenUtils.screenWidth() * 0.7733333333).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 触摸对话框以外的地方不取消对话框
        dialog?.setCanceledOnTouchOutside(false)
        // A transparent window background means that only the layout's own drawing shows behind
        // the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun onCancelClick(cancel: View) {
        // Cancel only dismisses; the callback is not run.
        dismiss()
    }

    private fun onConfirmClick(confirm: View) {
        // The dialog is dismissed before the callback runs. The callback is not cleared, so it
        // stays for later dialogs.
        dismiss()
        callback?.invoke()
    }

    /**
     * 构建可点击的用户协议与隐私政策文本
     */
    private fun buildAgreementText(): SpannableString {
        // Each title, brackets included, is 6 characters: indices 0 to 6 are the user agreement
        // and 6 to 12 the privacy policy. Changing this text means changing the span ranges below.
        val str = "《用户协议》《隐私政策》"
        val span = SpannableString(str)
        span.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.run {
                        AgreementNavigator.openUserAgreement(this)
                    }
                }

                // The link colour and the missing underline are applied on each draw. If the
                // fragment has no context, the default colour set by super remains.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    context?.run {
                        ds.color = ContextCompat.getColor(this, ColorRes.text_link)
                    }
                    ds.isUnderlineText = false
                }
            },
            0,
            6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.run {
                        AgreementNavigator.openPrivacyPolicy(this)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    context?.run {
                        ds.color = ContextCompat.getColor(this, ColorRes.text_link)
                    }
                    ds.isUnderlineText = false
                }
            },
            6,
            12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    companion object {
        /**
         * Held statically, so it outlives any single dialog and stays set until setCallback is
         * called again.
         */
        private var callback: (() -> Unit)? = null

        fun setCallback(callback: (() -> Unit)?) {
            Companion.callback = callback
        }

        fun showIn(fragmentManager: FragmentManager) {
            val ft = fragmentManager.beginTransaction()
            val oldDialog = fragmentManager.findFragmentByTag("LoginAgreementDialog")
            if (oldDialog != null) {
                ft.remove(oldDialog)
            }
            // Back-stack entry, so pressing back reverses this transaction.
            ft.addToBackStack(null)

            val dialog = VerifyDialogHelper()
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    // show adds the dialog to ft and commits it, so the removal and the back-stack
                    // entry take effect together. Any exception here is ignored, in which case the
                    // dialog does not appear.
                    dialog.show(ft, "LoginAgreementDialog")
                }
            } catch (e: Exception) {
            }
        }
    }

}
