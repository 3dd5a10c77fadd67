package app.util

/** Text checks of the forms: empty, phone, e-mail, password. */
object StringUtils {
	private val PHONE = Regex("^1[3-9]\\d{9}$")
	private val EMAIL = Regex("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")
	private val PASSWORD = Regex("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,20}$")

	@JvmStatic
	fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()

	@JvmStatic
	fun hasText(text: CharSequence?) = !text.isNullOrBlank()

	/** A mainland mobile number: 11 digits starting 13–19. */
	@JvmStatic
	fun isPhoneNumber(text: CharSequence?) = text != null && PHONE.matches(text)

	@JvmStatic
	fun isMobile(text: CharSequence?) = isPhoneNumber(text)

	@JvmStatic
	fun isPhoneValidate(text: CharSequence?) = isPhoneNumber(text)

	@JvmStatic
	fun isEmail(text: CharSequence?) = text != null && EMAIL.matches(text)

	/** 6–20 characters of digits and letters, with at least one of each. */
	@JvmStatic
	fun isValidPassword(text: CharSequence?) = text != null && PASSWORD.matches(text)

	@JvmStatic
	fun isPasswordValid(text: CharSequence?) = isValidPassword(text)

	@JvmStatic
	fun isSecurePassword(text: CharSequence?) = isValidPassword(text)

	@JvmStatic
	fun isMobilePhone(text: CharSequence?) = isPhoneNumber(text)
}

/** A mainland mobile number (StringUtils.isPhoneNumber). */
fun CharSequence?.isPhone() = StringUtils.isPhoneNumber(this)
