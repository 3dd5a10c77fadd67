/*
 * Bundles what a login needs: the activity, optional request code and data, and the callback.
 */
package app.login3

import android.app.Activity
import com.synonor.account.loginHelper.LoginData

class LoginRequest(
    val activity: Activity,
    val requestCode: Int?,
    val data: LoginData?,
    val callback: LoginCallback
)
