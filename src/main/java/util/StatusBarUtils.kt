package util

import android.content.Context
import app.util.ScreenUtils

/** The status bar's height in pixels. */
object StatusBarUtils {
	@JvmStatic
	fun getStatusBarHeight(): Int = ScreenUtils.getStatusBarHeight()

	@JvmStatic
	fun getStatusBarHeight(context: Context?): Int = ScreenUtils.getStatusBarHeight()
}
