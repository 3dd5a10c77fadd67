/*
 * Deletes the contents of the internal and external cache directories, keeping the directories; a
 * null directory is skipped.
 */
package app.cache

import android.content.Context
import java.io.File

/** Empties the app's cache directories. */
object CacheCleaner {
	@JvmStatic
	fun clearAllCache(context: Context) {
		listOf(context.cacheDir, context.externalCacheDir).forEach { dir -> dir?.listFiles()?.forEach(File::deleteRecursively) }
	}
}
