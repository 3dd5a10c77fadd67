/*
 * Receives the outcome of a login, echoing the request code along with the user or the error.
 */
package app.login3

import com.synonor.account.loginHelper.LoginException
import com.synonor.router.model.login.LongMarchUserBean

interface LoginCallback {
    fun onLoginSucceeded(
        requestCode: Int,
        user: LongMarchUserBean?
    )

    fun onLoginFailed(requestCode: Int, ex: LoginException?)
}
