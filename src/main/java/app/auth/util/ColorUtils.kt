package app.auth.util

/** Colour and text helpers of the certification screens. */
object ColorUtils {
	/** The colour with its alpha set to the fraction [alpha] (0..1). */
	@JvmStatic
	fun withAlpha(alpha: Float, color: Int): Int = ((alpha.coerceIn(0f, 1f) * 255).toInt() shl 24) or (color and 0xFFFFFF)

	@JvmStatic
	fun applyAlpha(alpha: Float, color: Int) = withAlpha(alpha, color)

	/** The text with the characters from [start] up to [end] (exclusive) shown as '*'; null stays null. */
	@JvmStatic
	fun maskText(text: String?, start: Int, end: Int): String? {
		if (text == null) return null
		val from = start.coerceIn(0, text.length)
		val to = end.coerceIn(from, text.length)
		return text.substring(0, from) + "*".repeat(to - from) + text.substring(to)
	}
}
