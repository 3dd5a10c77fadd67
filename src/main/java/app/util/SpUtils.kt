/*
 * Every getter and setter uses the same private "app_settings" preferences through
 * ApplicationHolder's context. Setters save with apply, which writes to disk in the background.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

/** The app's key-value settings (one SharedPreferences file). */
object SpUtils {
	/**
	 * A getter, so the preferences are fetched from the context on each access instead of being
	 * held in a field.
	 */
	private val sp: SharedPreferences
		get() = ApplicationHolder.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

	@JvmStatic
	fun getBoolean(key: String, def: Boolean) = sp.getBoolean(key, def)

	@JvmStatic
	fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

	/**
	 * The elvis returns def should getString give back null.
	 */
	@JvmStatic
	fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

	/**
	 * Putting null removes the key, so a later getString returns def.
	 */
	@JvmStatic
	fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

	@JvmStatic
	fun getInt(key: String, def: Int) = sp.getInt(key, def)

	@JvmStatic
	fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

	/** Resets the int to [value]. */
	@JvmStatic
	fun clearInt(key: String, value: Int) = putInt(key, value)

	@JvmStatic
	fun getLong(key: String, def: Long) = sp.getLong(key, def)

	@JvmStatic
	fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()
}
