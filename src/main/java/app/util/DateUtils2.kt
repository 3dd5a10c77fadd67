/*
 * Each parse and format builds a new SimpleDateFormat in the default locale, and the many aliases
 * all funnel into parse(time, pattern) and format(date, pattern). Parsing a string without a
 * pattern tries the full server pattern first and then the date-only one, so a date with no time
 * part still parses, at midnight local time.
 */
package app.util

import app.common.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates of the server ("yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd") and of now. A date string alone
 * is shown relative to now (TimeUtils.formatRelative); what doesn't parse gives null, 0 or "".
 */
object DateUtils2 {
	/**
	 * Pattern of the server's date-times, and the default of getNowString, getCurrentTime and
	 * formatDateTime.
	 */
	private const val SERVER = "yyyy-MM-dd HH:mm:ss"

	/** Now in milliseconds, as text (file names). */
	@JvmStatic
	val timeStamp: String
		get() = System.currentTimeMillis().toString()

	@JvmStatic
	fun now(): String = timeStamp

	@JvmStatic
	fun formatNow(pattern: String): String = format(Date(), pattern)

	@JvmStatic
	fun getNowString(pattern: String = SERVER): String = formatNow(pattern)

	@JvmStatic
	fun formatCurrentTime(pattern: String): String = formatNow(pattern)

	@JvmStatic
	fun getCurrentTime(): String = formatNow(SERVER)

	/**
	 * Each of these three reads a fresh Calendar in the default time zone.
	 */
	@JvmStatic
	fun getYear() = Calendar.getInstance().get(Calendar.YEAR)

	/** 1–12. */
	@JvmStatic
	fun getMonth() = Calendar.getInstance().get(Calendar.MONTH) + 1

	@JvmStatic
	fun getDay() = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

	@JvmStatic
	fun parse(time: String?, pattern: String): Date? = try {
		// Null or empty text returns null before any formatter is built; text whose start doesn't
		// fit the pattern makes parse throw ParseException, which the catch turns into null.
		if (time.isNullOrEmpty()) null else SimpleDateFormat(pattern, Locale.getDefault()).parse(time)
	} catch (e: Exception) {
		null
	}

	/**
	 * The date-only pattern is tried only when the full pattern fails; if both fail the result is
	 * null.
	 */
	@JvmStatic
	fun parse(time: String?): Date? = parse(time, SERVER) ?: parse(time, "yyyy-MM-dd")

	@JvmStatic
	fun parseDate(time: String?) = parse(time)

	@JvmStatic
	fun parseDate(time: String?, pattern: String) = parse(time, pattern)

	@JvmStatic
	fun stringToDate(time: String?, pattern: String) = parse(time, pattern)

	/**
	 * Milliseconds since the epoch, or 0 when the text is null, empty or unparsable.
	 */
	@JvmStatic
	fun toMillis(time: String?): Long = parse(time)?.time ?: 0L

	@JvmStatic
	fun parseTime(time: String?) = toMillis(time)

	@JvmStatic
	fun stringToMillis(time: String?) = toMillis(time)

	@JvmStatic
	fun string2Millis(time: String?) = toMillis(time)

	/**
	 * A null date gives an empty string instead of throwing.
	 */
	@JvmStatic
	fun format(date: Date?, pattern: String): String = date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""

	@JvmStatic
	fun format(millis: Long, pattern: String): String = format(Date(millis), pattern)

	@JvmStatic
	fun millisToString(millis: Long, pattern: String) = format(millis, pattern)

	@JvmStatic
	fun millis2String(millis: Long, pattern: String) = format(millis, pattern)

	@JvmStatic
	fun formatTime(millis: Long, pattern: String) = format(millis, pattern)

	@JvmStatic
	fun formatTime(millis: Int, pattern: String) = format(millis.toLong(), pattern)

	@JvmStatic
	fun formatDate(date: Date?, pattern: String) = format(date, pattern)

	/**
	 * Millis written in the server pattern.
	 */
	@JvmStatic
	fun formatDateTime(millis: Long) = format(millis, SERVER)

	/** A server date shown relative to now ("刚刚", "3分钟前", "今天 10:00", …); "" if it doesn't parse. */
	@JvmStatic
	fun format(time: String?): String = parse(time)?.let { TimeUtils.formatRelative(it.time) } ?: ""

	@JvmStatic
	fun formatDate(time: String?) = format(time)

	@JvmStatic
	fun formatTime(time: String?) = format(time)

	@JvmStatic
	fun isToday(time: String?): Boolean {
		// Text that doesn't parse counts as not today.
		val date = parse(time) ?: return false
		// Compares calendar days by writing both as yyyyMMdd in the default time zone, so the time
		// of day plays no part.
		return format(date, "yyyyMMdd") == formatNow("yyyyMMdd")
	}
}
