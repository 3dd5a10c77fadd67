package util

import java.security.MessageDigest

/** Passwords are sent as their MD5 digest (lower-case hex), "encryptType" 1; null gives "". */
object EncryptUtils {
	@JvmStatic
	fun encrypt(text: String?): String {
		if (text == null) return ""
		return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
	}
}
