package app.util

/** Screen and status bar sizes in pixels. */
object ScreenUtils {
	@JvmStatic
	fun getScreenWidth(): Int = ApplicationHolder.getResources().displayMetrics.widthPixels

	@JvmStatic
	fun screenWidth() = getScreenWidth()

	@JvmStatic
	fun width() = getScreenWidth()

	@JvmStatic
	fun screenHeight(): Int = ApplicationHolder.getResources().displayMetrics.heightPixels

	@JvmStatic
	fun getStatusBarHeight(): Int {
		val res = ApplicationHolder.getResources()
		val id = res.getIdentifier("status_bar_height", "dimen", "android")
		return if (id > 0) res.getDimensionPixelSize(id) else 0
	}

	@JvmStatic
	fun statusBarHeight() = getStatusBarHeight()

	/** The status bar's height (its callers add the toolbar's height to it). */
	@JvmStatic
	fun height() = getStatusBarHeight()
}
