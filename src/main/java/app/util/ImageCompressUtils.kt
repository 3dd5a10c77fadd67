package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Shrinks a picture file to at most [maxBytes] as JPEG (lower quality, then halved size) in the
 * cache directory; a file already small enough is kept. The result lists the path to upload,
 * empty if the file can't be read.
 */
object ImageCompressUtils {
	@JvmStatic
	fun compress(path: String, maxBytes: Int): List<String> {
		val source = File(path)
		if (!source.exists()) return emptyList()
		if (source.length() <= maxBytes) return listOf(path)
		var bitmap = BitmapFactory.decodeFile(path) ?: return emptyList()
		val out = ByteArrayOutputStream()
		var quality = 90
		while (true) {
			out.reset()
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
			if (out.size() <= maxBytes || (quality <= 30 && bitmap.width <= 200)) break
			if (quality > 30) quality -= 10
			else bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
		}
		val target = File(FileUtils.getCacheDirectory(ApplicationHolder.getContext()), "compress_${System.currentTimeMillis()}.jpg")
		target.writeBytes(out.toByteArray())
		return listOf(target.path)
	}

	@JvmStatic
	fun compressImage(path: String, maxBytes: Int) = compress(path, maxBytes)
}
