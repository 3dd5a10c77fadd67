/*
 * Places text on the system clipboard as a plain-text clip.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the clipboard. */
object ClipboardHelper {
	@JvmStatic
	fun copy(context: Context, text: String?) {
		val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		// A null text becomes an empty clip, and the clip carries no label.
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text.orEmpty()))
	}
}
