package imagecallback

import com.synonor.richtext.exhibit.ImageHolder

/** Told how each image of the rich text loads; onImageReady may resize it through the callback. */
interface ImageListener {
    fun onImageReady(holder: ImageHolder?, width: Int, height: Int, callback: ImageHolder.SizeCallback?)
    fun onImageResized(holder: ImageHolder?, width: Int, height: Int)
    fun onImageFailed(holder: ImageHolder?, cause: Exception?)
    fun onLoadStart(holder: ImageHolder?)
    fun onLoadEnd(holder: ImageHolder?)
}
