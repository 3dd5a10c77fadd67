/*
 * Turns player settings and counters into display text, and highlights keyword matches in text.
 * The ratio and speed labels are looked up by fixed index in VideoPlayerOptions, so they depend on
 * the order of those lists.
 */
package app.player

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

object PlayerTextUtils {

    /**
     * Scale type 1 gives aspectRatioNames index 3, 2 gives index 2, 4 gives index 0, and any other
     * value, 0 or 3 included, gives index 1.
     */
    fun getAspectRatioName(currentScreenScaleType: Int): String {
        return when (currentScreenScaleType) {
            1 -> VideoPlayerOptions.aspectRatioNames[3]
            2 -> VideoPlayerOptions.aspectRatioNames[2]
            4 -> VideoPlayerOptions.aspectRatioNames[0]
            else -> VideoPlayerOptions.aspectRatioNames[1]
        }
    }

    @JvmStatic
    fun speedLabel(speed: Float): String {
        // Matches by exact float equality; 0.5f gives "0.5" from the descending list, while 2.0f
        // or 0.8f falls through to "1.0".
        return when (speed) {
            0.5f -> VideoPlayerOptions.speedNamesDesc[4]
            0.75f -> VideoPlayerOptions.speedNamesDesc[3]
            1.25f -> VideoPlayerOptions.speedNamesDesc[1]
            1.5f -> VideoPlayerOptions.speedNamesDesc[0]
            else -> VideoPlayerOptions.speedNamesDesc[2]
        }
    }

    @JvmStatic
    fun formatCount(counter: Long): String {
        var cnt = ""
        // Above one million shows "100w+"; from 10,001 up it divides by 10,000 with one decimal
        // rounded down, so 12,345 gives "1.2w" and 20,000 gives "2w"; exactly 10,000 stays
        // "10000".
        if (counter > 1000000) {
            cnt = "100w+"
        } else if (counter > 10000) {
            val format = DecimalFormat("#.#")
            format.roundingMode = RoundingMode.DOWN
            cnt = format.format(counter.toDouble() / 10000) + "w"
        } else {
            cnt = "$counter"
        }
        return cnt
    }

    @JvmStatic
    fun highlightKeyword(color: Int, text: String, keyWord: String): SpannableString {
        // Both strings are lowercased so matching ignores case, and Pattern.quote makes regex
        // characters in the keyword literal; spans are set on the original text at the indices
        // found in the lowercased copy.
        val str = text.lowercase(Locale.getDefault())
        val key = keyWord.lowercase(Locale.getDefault())
        val p1 = Pattern.compile(Pattern.quote(key))
        val m1 = p1.matcher(str)
        val styleSpan = SpannableString(text)
        while (m1.find()) {
            //逐个标记关键字出现的位置
            val index = m1.start()
            val end = m1.end()
            //设置关键字颜色
            styleSpan.setSpan(
                ForegroundColorSpan(color),
                index,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return styleSpan
    }
}
