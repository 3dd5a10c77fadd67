package codec

import java.net.URLDecoder

/** URL (percent) decoding, UTF-8. */
object UrlCodec {
	@JvmStatic
	fun decode(value: String): String = URLDecoder.decode(value, "UTF-8")
}
