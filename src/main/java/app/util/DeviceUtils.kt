/*
 * Reads device facts from Build, the resource configuration and secure settings; the last two go
 * through ApplicationHolder.
 */
package app.util

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings

/** Device facts sent with each request. */
object DeviceUtils {
	/**
	 * The mask keeps only the size bits of screenLayout, so the LARGE and XLARGE size classes
	 * count as a tablet.
	 */
	@JvmStatic
	fun isTablet(): Boolean = (ApplicationHolder.getResources().configuration.screenLayout and
		Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

	@JvmStatic
	fun getOsVersion(): String = "Android " + Build.VERSION.RELEASE

	@JvmStatic
	fun getManufacturer(): String? = Build.MANUFACTURER

	@JvmStatic
	fun getModel(): String? = Build.MODEL

	/** The device's ANDROID_ID, empty if none. */
	@SuppressLint("HardwareIds")
	@JvmStatic
	fun getMachineCode(): String =
		Settings.Secure.getString(ApplicationHolder.getContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
