package app.login3

/** One kind of login (LoginHub type): runs the request and reports to its callback. */
interface LoginStep {
    fun login(config: LoginRequest)
}
