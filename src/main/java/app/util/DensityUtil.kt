/*
 * Converts through the display metrics of ApplicationHolder's resources, so its init must have
 * run.
 */
package app.util

import android.util.TypedValue

/** dp/sp to pixels with the app's display metrics. */
object DensityUtil {
	/**
	 * Adds 0.5 before truncating, which rounds to the nearest pixel: 10 dp at density 2.75 gives
	 * 27.5 + 0.5, which is 28 px.
	 */
	@JvmStatic
	fun dp2px(dp: Float): Int = (dp * ApplicationHolder.getResources().displayMetrics.density + 0.5f).toInt()

	@JvmStatic
	fun dp(dp: Float) = dp2px(dp)

	@JvmStatic
	fun dpToPx(dp: Float) = dp2px(dp)

	@JvmStatic
	fun sp2px(sp: Float): Float =
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ApplicationHolder.getResources().displayMetrics)
}
