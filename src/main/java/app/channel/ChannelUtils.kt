package app.channel

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel, from the manifest's "UMENG_CHANNEL" meta-data; null if unset. */
object ChannelUtils {
	@JvmStatic
	fun getChannel(context: Context): String? = try {
		context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
			.metaData?.get("UMENG_CHANNEL")?.toString()
	} catch (e: PackageManager.NameNotFoundException) {
		null
	}
}
