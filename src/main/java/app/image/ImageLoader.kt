/*
 * Lets screens load URLs, local files or bitmaps into image views with one call. The with
 * overloads return a request manager tied to a context, activity or fragment, and every load
 * method starts its request through Glide.with on the image view itself. The Kotlin extensions
 * forward to the object's methods, and the loadImage names forward to load.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/** Image loading through Glide; a placeholder, when given, also shows on error. */
object ImageLoader {

	@JvmStatic
	fun with(context: Context): RequestManager = Glide.with(context)

	@JvmStatic
	fun with(activity: FragmentActivity): RequestManager = Glide.with(activity)

	@JvmStatic
	fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

	@JvmStatic
	fun load(imageView: ImageView, url: String?) {
		// Glide.with on a view ties the request to the view's host, so the request is cleared when
		// that host is destroyed.
		Glide.with(imageView).load(url).into(imageView)
	}

	@JvmStatic
	fun load(imageView: ImageView, url: String?, placeholder: Int) {
		Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
	}

	@JvmStatic
	fun load(imageView: ImageView, url: String?, placeholder: Bitmap?) {
		// A null bitmap gives a null drawable, so neither a placeholder nor an error image is set.
		val drawable = placeholder?.let { BitmapDrawable(imageView.resources, it) }
		Glide.with(imageView).load(url).placeholder(drawable).error(drawable).into(imageView)
	}

	/** Loads url; on error the image at defaultUrl is shown. */
	@JvmStatic
	fun loadWithDefault(imageView: ImageView, url: String?, defaultUrl: String?) {
		// The fallback is a second request that runs only when the first one fails.
		Glide.with(imageView).load(url).error(Glide.with(imageView).load(defaultUrl)).into(imageView)
	}

	/** Loads a local file. */
	@JvmStatic
	fun loadLocal(imageView: ImageView, path: String?) {
		// A null path becomes a null model rather than a File.
		Glide.with(imageView).load(path?.let { File(it) }).into(imageView)
	}

	@JvmStatic
	fun loadImage(imageView: ImageView, url: String?) = load(imageView, url)

	@JvmStatic
	fun loadImage(imageView: ImageView, url: String?, placeholder: Int) = load(imageView, url, placeholder)
}

fun ImageView.load(url: String?, placeholder: Int = 0) {
	// Zero means no placeholder, since Android never assigns resource id 0.
	if (placeholder == 0) ImageLoader.load(this, url) else ImageLoader.load(this, url, placeholder)
}

fun ImageView.loadImage(url: String?, placeHolderRes: Int = 0) = load(url, placeHolderRes)

fun ImageView.loadLocal(path: String?) = ImageLoader.loadLocal(this, path)

/** Loads url as a bitmap, showing [placeholder] meanwhile; the bitmap goes to [requestInfoListener]. */
fun ImageView.loadBitmap(url: String?, placeholder: Bitmap?, requestInfoListener: (Bitmap, Any?) -> Unit) {
	placeholder?.let { setImageBitmap(it) }
	// The loaded bitmap isn't put on the view; only the listener gets it, together with the
	// transition.
	Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
		override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = requestInfoListener(resource, transition)
		override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
	})
}
