package app.util

import android.content.Context
import android.net.Uri
import java.io.File

/** Where the app keeps its own files (photos taken), and the path of a picked Uri. */
object PathUtils {
	@JvmStatic
	fun getFullFolder(context: Context): File = FileUtils.externalDir(context).also { it.mkdirs() }

	@JvmStatic
	fun getPath(context: Context, uri: Uri?): String? = UriUtils.getPath(context, uri)
}
