package datepicker

import android.content.Context
import com.google.gson.Gson

/** Reads the pickers' data: asset text and JSON. */
class DataUtils {
	companion object {
		/** The asset's text (UTF-8), empty if it can't be read. */
		@JvmStatic
		fun readAsset(context: Context, name: String): String = try {
			context.assets.open(name).use { String(it.readBytes(), Charsets.UTF_8) }
		} catch (e: Exception) {
			""
		}

		/** The JSON parsed into [cls], null if it doesn't parse. */
		@JvmStatic
		fun <T> parseJson(json: String, cls: Class<T>): T? = try {
			Gson().fromJson(json, cls)
		} catch (e: Exception) {
			null
		}
	}
}
