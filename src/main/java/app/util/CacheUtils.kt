package app.util

import android.content.Context

/** Size in bytes of the app's cache directories. */
object CacheUtils {
	@JvmStatic
	fun getCacheSize(context: Context): Long =
		FileUtils.getFileSize(context.cacheDir) + FileUtils.getFileSize(context.externalCacheDir)
}
