/*
 * Shows the first privacy consent prompt, whose text holds tappable links to the privacy policy
 * and the user agreement, each opened in WebViewActivity. onCreate makes the window background
 * transparent and hands off to initView. initView sets the window width, disables cancelling,
 * fills tvContent from createContentText and attaches the agree and disagree handlers. Those
 * handlers report true or false through callback and then dismiss.
 */
package com.lanvonor.app.caa.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.DialogPrivacyBinding
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import app.common.H5Urls
import app.util.ScreenUtils

class PrivacyDialog(
    context: Context,
    val callback: (agreed: Boolean) -> Unit
) : Dialog(context) {

    // Inflates the layout and sets it as the dialog's content on first access
    val binding: DialogPrivacyBinding by lazy {
        DialogPrivacyBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the default background cleared, only the inflated layout's background is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    fun initView() {
        val attributes = window?.attributes
        attributes?.let {
            // The result is screen width × 0.82666667, truncated toward zero. For example, a 720
            // px screen gives 595.2, so the width is 595.
            it.width = (ScreenUtils.getScreenWidth() * 0.82666667F).toInt()
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = attributes
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps are ignored, so the dialog closes only through the two
        // buttons, and each of them invokes callback.
        setCancelable(false)
        binding.apply {
            tvContent.text = createContentText()
            // This hides the pressed-state highlight that LinkMovementMethod would otherwise paint
            // behind a tapped span.
            tvContent.highlightColor = ContextCompat.getColor(context, R.color.transparent)
            // ClickableSpan.onClick is only dispatched when the TextView uses LinkMovementMethod.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvAgree.setOnClickListener { view ->
                Tracker.onClick(view)
                callback?.invoke(true)
                dismiss()
            }
            tvDisagree.setOnClickListener { view ->
                Tracker.onClick(view)
                callback?.invoke(false)
                dismiss()
            }
        }
    }

    /**
     * The offsets passed to setSpan are tied to the exact characters of contentText, so editing
     * the sentence shifts them.
     */
    fun createContentText(): SpannableString {
        val contentText = "请阅读并确认《隐私政策》和《用户协议》我们将按照政策内容使用和保护您的信息。"
        return SpannableString(contentText).apply {
            // The span [6, 12) starts at the 《 at index 6, after the six leading characters, and
            // ends after the 》 at index 11.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "隐私政策", H5Urls.privacyPolicyUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The default link styling from super is overridden to draw in text_DC3333
                    // with no underline.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.text_DC3333)
                    ds.isUnderlineText = false
                }
            }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The span [13, 19) runs from the 《 at index 13, right after 和 at index 12, to the 》
            // at index 18.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "用户协议", H5Urls.userAgreementUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.text_DC3333)
                    ds.isUnderlineText = false
                }
            }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
