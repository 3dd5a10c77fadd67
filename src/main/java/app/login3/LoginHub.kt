/*
 * Maps an integer type to a new LoginStep: 0 to 3 pick fixed handler classes, 4 goes through
 * createDefault, which returns null, and any other value yields null. setListener keeps a single
 * listener in the companion, replacing any earlier one.
 */
package app.login3

import app.login.PasswordLoginHandler
import app.login.handler.LoginHandler
import app.login2.LoginLauncher
import com.synonor.account.loginHelper.LoginData
import login.LoginExecutor

class LoginHub {

    companion object Factory {

        private var listener: ((LoginData) -> Unit)? = null

        fun create(
            type: Int,
            requestCode: Int? = null
        ): LoginStep? {
            return when (type) {
                0 -> LoginHandler()
                1 -> LoginLauncher()
                2 -> PasswordLoginHandler()
                3 -> LoginExecutor()
                4 -> createDefault(requestCode)
                else -> null
            }
        }

        fun createDefault(requestCode: Int?): LoginStep? {
            return null
        }

        fun setListener(listener: (LoginData) -> Unit) {
            LoginHub.listener = listener
        }

    }


}
