package app.util

/** Deep link the bank apps return to after paying (PayActivity reads the szxdalipay scheme). */
object PayUrls {
	@JvmStatic
	fun callbackUrl(): String = "szxdalipay://pay"
}
