package app.util

import android.view.View
import android.view.ViewGroup

/** Sizes a view to a width and a height of width × ratio + extra; pads a toolbar under the status bar. */
object ToolbarInsetHelper {
	@JvmStatic
	fun resizeByRatio(view: View?, width: Int, ratio: Float, extra: Int) {
		view ?: return
		val params = view.layoutParams ?: ViewGroup.LayoutParams(width, 0)
		params.width = width
		params.height = (width * ratio).toInt() + extra
		view.layoutParams = params
	}

	@JvmStatic
	fun setSizeByRatio(view: View?, width: Int, ratio: Float, extra: Int) = resizeByRatio(view, width, ratio, extra)

	@JvmStatic
	fun setSize(view: View?, width: Int, ratio: Float, extra: Int) = resizeByRatio(view, width, ratio, extra)

	@JvmStatic
	fun setLayoutSize(view: View?, width: Int, ratio: Float, extra: Int) = resizeByRatio(view, width, ratio, extra)

	@JvmStatic
	fun apply(view: View?, width: Int, ratio: Float, extra: Int) = resizeByRatio(view, width, ratio, extra)

	@JvmStatic
	fun applyAspect(view: View?, width: Int, ratio: Float, extra: Int) = resizeByRatio(view, width, ratio, extra)

	@JvmStatic
	fun applyInset(view: View?, width: Int, ratio: Float, extra: Int) = resizeByRatio(view, width, ratio, extra)

	/** Sets the view's padding. */
	@JvmStatic
	fun applyInsets(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
		view?.setPadding(left, top, right, bottom)
	}
}

/** Sizes the view to width and width × ratio + extra high. */
fun View?.setImageHeight(width: Int, ratio: Float, extra: Int) = ToolbarInsetHelper.resizeByRatio(this, width, ratio, extra)
