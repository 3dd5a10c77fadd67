package login

/** The kinds of login, in LoginHub's type order. */
enum class LoginType { PASSWORD, SMS, ORGANIZATION, ONE_CLICK, THIRD }
