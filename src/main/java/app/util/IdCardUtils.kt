package app.util

/** Mainland resident ID numbers: the 18-character check and masking. */
object IdCardUtils {
	private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
	private const val CHECKS = "10X98765432"

	/** 17 digits and a check character (0–9 or X) that matches the weighted sum. */
	@JvmStatic
	fun isValidIdCard(id: String?): Boolean {
		if (id == null || !Regex("^\\d{17}[\\dXx]$").matches(id)) return false
		val sum = (0 until 17).sumOf { (id[it] - '0') * WEIGHTS[it] }
		return CHECKS[sum % 11] == id[17].uppercaseChar()
	}

	@JvmStatic
	fun isValid(id: String?) = isValidIdCard(id)

	/** The id with the characters from [start] up to [end] (exclusive) shown as '*'; null gives "". */
	@JvmStatic
	fun maskIdCard(id: String?, start: Int, end: Int): String {
		if (id == null) return ""
		val from = start.coerceIn(0, id.length)
		val to = end.coerceIn(from, id.length)
		return id.substring(0, from) + "*".repeat(to - from) + id.substring(to)
	}
}
