package app.common

import android.content.pm.PackageManager
import app.util.ApplicationHolder

/** The analytics app key, from the manifest's "UMENG_APPKEY" meta-data; empty if unset. */
object AppKeyHolder {
	@JvmStatic
	fun getAppKey(): String {
		val context = ApplicationHolder.getContext()
		return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
			.metaData?.get("UMENG_APPKEY")?.toString().orEmpty()
	}
}
