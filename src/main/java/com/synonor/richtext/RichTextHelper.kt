/*
 * Renders HTML into a TextView through RichTextExhibit and opens a full-screen PictureSelector
 * preview when an inline image is tapped. One lazily created shared instance holds the context and
 * the loading and error drawable ids. attachContext must therefore run before loadRichText is
 * called without a width, because the default width reads the screen through that context.
 * ImageLoadListener shrinks wide images to the target width, and the placeholder providers size
 * their drawables to that same width.
 */
package com.synonor.richtext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.synonor.richtext.exhibit.CacheType
import com.synonor.richtext.exhibit.ImageConfig
import com.synonor.richtext.exhibit.ImageHolder
import com.synonor.richtext.exhibit.RichTextExhibit
import drawablecallback.DrawableProvider
import imagecallback.ImageListener
import imageengine.ImageEngines
import preview.PreviewFragment

/**
 * The private constructor leaves the companion's lazy instance as the only way to obtain one.
 */
class RichTextHelper private constructor() {
    /**
     * Zero means unset, which makes the placeholder fall back to a plain color block; errorResId
     * works the same way.
     */
    private var loadingResId = 0
    private var errorResId = 0
    private var placeholderColor = Color.LTGRAY
    private lateinit var mContext: Context
    /**
     * This is recomputed on every read from the default display's width in pixels, and it throws
     * if attachContext has not run yet.
     */
    private val screenWidth: Int
        get() = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            .width
    /**
     * Null HTML becomes an empty string; only the exact text text-align:right is rewritten, so
     * variants with spaces pass through unchanged.
     */
    private val String?.fitHtml: String
        get() = this?.replace("text-align:right", "text-align:end") ?: ""

    companion object {
        fun getInstance() = lazyInstance.value

        fun getLazyInstance() = lazyInstance.value

        @get:JvmName("sharedInstance")
        val instance: RichTextHelper get() = lazyInstance.value

        /**
         * SYNCHRONIZED mode builds the helper once even under concurrent first access, so all
         * three accessors above return the same object.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RichTextHelper() }
    }


    fun attachContext(context: Context) {
        this.mContext = context
        RichTextExhibit.attach(context)
    }

    fun showImagePreview(context: Context?, list: List<String>?, num: Int) {
        val selectList = ArrayList<LocalMedia>()
        // Empty paths are dropped, so num indexes into the filtered list, not the input.
        list?.forEach {
            if (it.isNotEmpty()) {
                val localMedia = LocalMedia()
                localMedia.path = it
                selectList.add(localMedia)
            }
        }
        val selectorStyle = PictureSelectorStyle()
        // Opens the preview at position num in full-screen mode, with the download option kept
        // visible and the injected preview fragment.
        PictureSelector.create(context as? Activity).openPreview()
            .setSelectorUIStyle(selectorStyle)
            .isHidePreviewDownload(false)
            .isPreviewFullScreenMode(true)
            .setImageEngine(ImageEngines.create())
            .setInjectActivityPreviewFragment(PreviewFragmentInjector())
            .startActivityPreview(num, false, selectList)
    }

    /**
     * 设置错误图片的资源id
     */
    fun setErrorResId(resId: Int) {
        errorResId = resId
    }

    /**
     * 设置加载图片的资源id
     */
    fun setLoadingResId(resId: Int) {
        loadingResId = resId
    }

    fun loadRichText(context: Context, response: String?, view: TextView?, width: Int = screenWidth) {
        RichTextExhibit.load(response.fitHtml)
            .setFitWidth(true)
            .setIgnoreDensity(false)
            .setSizeLimit(Int.MAX_VALUE, Int.MIN_VALUE)
            .setCacheType(CacheType.all)
            .setOnImageSizeListener(ImageLoadListener(width))
            .setPlaceholder(DrawableProvider { _: ImageHolder?, _: ImageConfig?, textView: TextView? ->
                return@DrawableProvider if (loadingResId != 0) {
                    val drawable = ContextCompat.getDrawable(context, loadingResId)
                    drawable?.setBounds(
                        0, 0, width,
                        (width.toFloat() / drawable.minimumWidth * drawable.minimumHeight).toInt()
                    )
                    drawable
                } else {
                    // Without a loading id, a light gray block one text line high stands in, or a
                    // zero-high block when no TextView is given.
                    val colorDrawable = ColorDrawable(placeholderColor)
                    colorDrawable.setBounds(
                        0, 0, width,
                        textView?.lineHeight ?: 0
                    )
                    colorDrawable
                }
            })
            .setErrorPlaceholder(DrawableProvider { _: ImageHolder?, _: ImageConfig?, textView: TextView? ->
                if (errorResId != 0) {
                    val drawable = ContextCompat.getDrawable(context, errorResId)
                    drawable?.setBounds(
                        0, 0, width,
                        (width.toFloat() / drawable.minimumWidth * drawable.minimumHeight).toInt()
                    )
                    return@DrawableProvider drawable
                } else {
                    val colorDrawable = ColorDrawable(placeholderColor)
                    colorDrawable.setBounds(
                        0, 0, width,
                        textView?.lineHeight ?: 0
                    )
                    return@DrawableProvider colorDrawable
                }
            })
            .setOnImageClickListener { imageList: List<String>?, position: Int ->
                showImagePreview(
                    context,
                    imageList,
                    position
                )
            }
            .into(view)
            .start(view)
    }

    /**
     * Scales images wider than [maxWidth] down to that width, keeping their aspect ratio.
     */
    class ImageLoadListener(private val maxWidth: Int) : ImageListener {
        override fun onImageReady(
            holder: ImageHolder?,
            width: Int,
            height: Int,
            callback: ImageHolder.SizeCallback?
        ) {
            // Example: maxWidth 1000 and a 2000 by 500 image give 1000 by 250; narrower images
            // keep their size.
            if (width > maxWidth) {
                callback?.setSize(maxWidth, (maxWidth.toFloat() / width * height).toInt())
            }
            holder?.scaleType = ImageHolder.ScaleType.fit_auto
        }

        override fun onImageResized(holder: ImageHolder?, width: Int, height: Int) {}
        override fun onImageFailed(holder: ImageHolder?, cause: Exception?) {}
        override fun onLoadEnd(holder: ImageHolder?) {}
        override fun onLoadStart(holder: ImageHolder?) {}
    }

    /**
     * Supplies PreviewFragment.newInstance() as the fragment the preview activity shows.
     */
    private class PreviewFragmentInjector : OnInjectActivityPreviewListener {
        override fun onInjectPreviewFragment(): PictureSelectorPreviewFragment {
            return PreviewFragment.newInstance()
        }
    }
}
