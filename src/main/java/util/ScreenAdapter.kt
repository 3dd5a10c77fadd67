package util

import android.content.res.Resources
import android.util.DisplayMetrics
import app.util.ApplicationHolder

/**
 * Screen adaptation to a design width in dp: the density is set so the screen's width (portrait)
 * or its width or height (landscape) measures [designWidth] dp.
 */
object ScreenAdapter {
	@JvmStatic
	fun adaptPortrait(resources: Resources, designWidth: Int): Resources =
		adapt(resources, resources.displayMetrics.widthPixels, designWidth)

	@JvmStatic
	fun adaptLandscape(resources: Resources, designWidth: Int, baseOnWidth: Boolean): Resources {
		val dm = resources.displayMetrics
		return adapt(resources, if (baseOnWidth) dm.widthPixels else dm.heightPixels, designWidth)
	}

	/** The application's metrics get the same density, so code sizes (DensityUtil) match the layouts. */
	private fun adapt(resources: Resources, pixels: Int, designWidth: Int): Resources {
		val density = pixels.toFloat() / designWidth
		listOfNotNull(resources.displayMetrics, ApplicationHolder.application?.resources?.displayMetrics).forEach { dm ->
			dm.scaledDensity = density * (dm.scaledDensity / dm.density)
			dm.density = density
			dm.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
		}
		return resources
	}
}
