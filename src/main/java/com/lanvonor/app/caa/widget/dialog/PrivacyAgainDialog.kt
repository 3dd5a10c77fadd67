/*
 * Shows a second privacy prompt whose text holds two tappable links: one opens the privacy policy
 * and one opens the user agreement in WebViewActivity. onCreate clears the window background and
 * then calls initView. initView sizes the window, blocks cancelling, installs the span text from
 * createContentText and wires the two buttons. Each button passes its choice to callback (true for
 * agree, false for disagree) and then dismisses the dialog.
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
import com.lanvonor.app.caa.databinding.DialogPrivacyAgainBinding
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import app.common.H5Urls
import app.util.ScreenUtils

class PrivacyAgainDialog(
    context: Context,
    val callback: (agreed: Boolean) -> Unit
) : Dialog(context) {

    // Inflates the layout and sets it as the dialog's content on first access
    val binding: DialogPrivacyAgainBinding by lazy {
        DialogPrivacyAgainBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets the layout's own background set the visible shape
        // instead of the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    fun initView() {
        val attributes = window?.attributes
        attributes?.let {
            // The width is 82.67% of the screen width, truncated. On a 1080 px screen that is 1080
            // × 0.82666667 ≈ 892.8, which gives 892.
            it.width = (ScreenUtils.getScreenWidth() * 0.82666667F).toInt()
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The changed attributes must be assigned back to the window before they take effect.
        window?.attributes = attributes
        setCanceledOnTouchOutside(false)
        // Neither a back press nor an outside tap closes the dialog, so the user has to choose one
        // of the two buttons, and both of them report a result.
        setCancelable(false)
        binding.apply {
            tvContent.text = createContentText()
            // A transparent highlight hides the background flash that LinkMovementMethod draws
            // over a span while it is pressed.
            tvContent.highlightColor = ContextCompat.getColor(context, R.color.transparent)
            // Without this movement method the ClickableSpans would be drawn but would not react
            // to taps.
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
     * The span offsets are character indices into contentText, so any change to the wording means
     * recomputing them.
     */
    fun createContentText(): SpannableString {
        val contentText = "建议同意《隐私政策》和《用户协议》继续使用数字心动"
        return SpannableString(contentText).apply {
            // The span [4, 10) covers 《隐私政策》 with both brackets: index 4 is 《, index 9 is 》, and
            // the end index is exclusive.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "隐私政策", H5Urls.privacyPolicyUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the default link colour and underline, and the next two lines
                    // replace them with text_DC3333 and no underline.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.text_DC3333)
                    ds.isUnderlineText = false
                }
            }, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The span [11, 17) covers 《用户协议》, from the bracket at index 11 through the closing
            // bracket at index 16.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "用户协议", H5Urls.userAgreementUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.text_DC3333)
                    ds.isUnderlineText = false
                }
            }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
