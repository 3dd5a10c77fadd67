package app.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON through Gson; what doesn't parse gives null (or an empty list). */
object JsonUtils {
	private val gson = Gson()

	@JvmStatic
	fun toJson(value: Any?): String = gson.toJson(value)

	@JvmStatic
	fun <T> fromJson(json: String?, cls: Class<T>): T? = try {
		gson.fromJson(json, cls)
	} catch (e: Exception) {
		null
	}

	@JvmStatic
	fun <T> parseList(json: String?, cls: Class<T>): List<T> = try {
		gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, cls).type) ?: emptyList()
	} catch (e: Exception) {
		emptyList()
	}

	@JvmStatic
	fun <T> jsonToList(json: String?, cls: Class<T>) = parseList(json, cls)

	@JvmStatic
	fun <T> fromJsonList(json: String?, cls: Class<T>) = parseList(json, cls)

	@JvmStatic
	fun toMap(json: String?): Map<String, Any?> = try {
		gson.fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
	} catch (e: Exception) {
		emptyMap()
	}

	/** The text of an asset file, empty if it can't be read. */
	@JvmStatic
	fun getJson(context: Context, fileName: String): String = try {
		context.assets.open(fileName).use { String(it.readBytes(), Charsets.UTF_8) }
	} catch (e: Exception) {
		""
	}
}
