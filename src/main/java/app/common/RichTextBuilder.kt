/*
 * Builds styled text piecewise: each append adds the string to one shared SpannableStringBuilder
 * and records its start and end as a Segment. Spans attached to a segment are applied only when
 * build runs. addLink attaches a clickable span that reports the clicked segment's text. create
 * must be called first, because the link spans read the application context that it stores in the
 * companion.
 */
package app.common

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class RichTextBuilder {
    private val segments: MutableList<Segment> = ArrayList()

    /** 当前构造的文本内容  */
    private var text: SpannableStringBuilder = SpannableStringBuilder()

    /** 获取整个SpannableStringBuilder  */
    fun build(): SpannableStringBuilder {
        for (segment in segments) {
            if (segment.spans.size > 0) {
                for (span in segment.spans) {
                    text.setSpan(span, segment.start, segment.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return text
    }

    /** 获取最后一个元素-当需要给文字设置样式时使用  */
    fun lastSegment(): Segment {
        // Throws IndexOutOfBoundsException if nothing has been appended yet, so addLink also
        // requires a prior append.
        return segments[segments.size - 1]
    }

    /**
     * 为最后一次append的文字设置点击事件以及文字样式的Span
     *
     * @param textView       需要设置为被点击的TextView
     * @param color          文字颜色
     * @param listener       点击事件
     * @param withUnderlying 是否带下划线
     */
    fun addLink(textView: TextView, color: Int, listener: (String) -> Unit, withUnderlying: Boolean = false): RichTextBuilder {
        // The link movement method lets ClickableSpan receive taps; the transparent highlight
        // hides the press background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        val segment = lastSegment()
        segment.spans.add(LinkSpan(withUnderlying, color, listener, this, segment))
        return this
    }

    /**
     * @param text 把文字添加到文本内容中
     * @return RichTextBuilder
     */
    fun append(text: String): RichTextBuilder {
        this.text.append(text)
        segments.add(Segment())
        val lastSegment = lastSegment()
        // Example: with "ab" already present, appending "cde" gives length 5, so the segment runs
        // from 2 to 5.
        lastSegment.start = this.text.length - text.length
        lastSegment.end = this.text.length
        return this
    }

    class Segment {
        var start = 0
        var end = 0
        val spans: MutableList<Any> = ArrayList()
    }

    /**
     * 自定义点击事件，支持自定义点击字样的颜色，以及是否加下划线
     */
    private class LinkSpan(private val underLine: Boolean, private val color: Int, private val listener: (String) -> Unit, private val builder: RichTextBuilder,
        private val segment: Segment) : ClickableSpan() {
        override fun onClick(view: View) {
            // Reads the builder's live text, so the listener gets exactly the characters of this
            // segment.
            listener(builder.text.subSequence(segment.start, segment.end).toString())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (!underLine) {
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
            }
            // color is a color resource id, resolved through the context saved by create.
            ds.color = ContextCompat.getColor(context, color)
        }
    }

    companion object Factory {

        private lateinit var context: Context

        fun create(mContext: Context): RichTextBuilder {
            context = mContext.applicationContext
            return RichTextBuilder()
        }
    }
}
