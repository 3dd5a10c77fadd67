package com.synonor.richtext.exhibit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import drawablecallback.DrawableProvider
import imagecallback.ImageListener

/**
 * Shows HTML in a TextView: the text through Html.fromHtml, each <img> loaded with Glide into the
 * text (placeholder while loading, error picture when it fails) and clickable.
 */
class RichTextExhibit private constructor(private val html: String) {
    private val config = ImageConfig()
    private var imageListener: ImageListener? = null
    private var placeholder: DrawableProvider? = null
    private var errorPlaceholder: DrawableProvider? = null
    /**
     * Receives the full list of image sources and the index of the clicked image span.
     */
    private var imageClick: ((List<String>?, Int) -> Unit)? = null
    private var target: TextView? = null

    companion object {
        private var appContext: Context? = null

        @JvmStatic
        fun attach(context: Context) {
            // Keeps the application context rather than the one passed in, so the static field
            // does not hold an activity.
            appContext = context.applicationContext
        }

        @JvmStatic
        fun load(html: String): RichTextExhibit = RichTextExhibit(html)
    }

    fun setFitWidth(fit: Boolean) = apply { config.fitWidth = fit }
    fun setIgnoreDensity(ignore: Boolean) = apply { config.ignoreDensity = ignore }
    fun setSizeLimit(maxWidth: Int, maxHeight: Int) = apply { config.maxWidth = maxWidth; config.maxHeight = maxHeight }
    fun setCacheType(type: CacheType) = apply { config.cacheType = type }
    fun setOnImageSizeListener(listener: ImageListener?) = apply { imageListener = listener }
    fun setPlaceholder(provider: DrawableProvider?) = apply { placeholder = provider }
    fun setErrorPlaceholder(provider: DrawableProvider?) = apply { errorPlaceholder = provider }
    fun setOnImageClickListener(listener: (List<String>?, Int) -> Unit) = apply { imageClick = listener }
    fun into(textView: TextView?) = apply { target = textView }

    /**
     * Returns at once when neither the argument nor an earlier into supplied a view.
     */
    fun start(textView: TextView? = target) {
        val tv = textView ?: return
        val sources = mutableListOf<String>()
        // Html.fromHtml calls this once per <img> while parsing. The position is the list size
        // before the add, so the first image is 0 and the second 1. A null src is kept as an empty
        // string.
        val getter = Html.ImageGetter { src ->
            val holder = ImageHolder(src ?: "", sources.size)
            sources.add(holder.source)
            ImageDrawable().also { loadImage(tv, holder, it) }
        }
        // Wrapped in a SpannableStringBuilder because the declared Spanned type has no setSpan.
        val text = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null))
        // Each image span gets a ClickableSpan over the same range; the index passed on is the
        // span's place in the getSpans result.
        text.getSpans(0, text.length, ImageSpan::class.java).forEachIndexed { index, span ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    imageClick?.invoke(sources, index)
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv.text = text
        // Without LinkMovementMethod, touches would not reach the ClickableSpans.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun loadImage(tv: TextView, holder: ImageHolder, drawable: ImageDrawable) {
        drawable.show(placeholder?.getDrawable(holder, config, tv))
        imageListener?.onLoadStart(holder)
        Glide.with(tv.context).asBitmap().load(holder.source).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // With ignoreDensity, the default, the size is the bitmap's pixels; otherwise it
                // is scaled and truncated, so 101 px at density 2.5 gives 252.
                val density = if (config.ignoreDensity) 1f else tv.resources.displayMetrics.density
                holder.width = (resource.width * density).toInt()
                holder.height = (resource.height * density).toInt()
                // Any size passed to the lambda replaces the holder's size before the width cap
                // below is applied.
                imageListener?.onImageReady(holder, holder.width, holder.height) { w, h ->
                    holder.width = w
                    holder.height = h
                }
                // This is zero or negative before layout; then fitWidth falls back to
                // config.maxWidth.
                val available = tv.width - tv.paddingLeft - tv.paddingRight
                val maxWidth = if (config.fitWidth && available > 0) minOf(available, config.maxWidth) else config.maxWidth
                // Height is scaled by the same ratio in integer math, so 1200x800 with a 600 limit
                // becomes 600x400. Narrower images are not enlarged.
                if (holder.width > maxWidth) {
                    holder.height = holder.height * maxWidth / holder.width
                    holder.width = maxWidth
                }
                val image = BitmapDrawable(tv.resources, resource)
                image.setBounds(0, 0, holder.width, holder.height)
                drawable.show(image)
                imageListener?.onImageResized(holder, holder.width, holder.height)
                tv.text = tv.text
                imageListener?.onLoadEnd(holder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                drawable.show(errorPlaceholder?.getDrawable(holder, config, tv))
                imageListener?.onImageFailed(holder, null)
                tv.text = tv.text
                imageListener?.onLoadEnd(holder)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Stands in the text for an image and draws whatever is currently shown for it. */
    private class ImageDrawable : Drawable() {
        private var inner: Drawable? = null

        fun show(drawable: Drawable?) {
            inner = drawable
            // Bounds are copied only from a non-null drawable, so showing null keeps the previous
            // size.
            drawable?.let { bounds = it.bounds }
            invalidateSelf()
        }

        override fun draw(canvas: Canvas) {
            inner?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            inner?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            inner?.colorFilter = colorFilter
        }

        /**
         * Reported as translucent because the shown content may be absent or partly transparent.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
