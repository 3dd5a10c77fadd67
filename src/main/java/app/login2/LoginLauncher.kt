/*
 * Sends the SMS login form to the account service and reports success or failure to the request's
 * callback, together with its request code.
 */
package app.login2

import app.account.AccountModule
import app.base.view.BaseView
import app.login3.LoginRequest
import app.login3.LoginStep
import app.rx.RxTransformers
import app.util.ToastUtils
import com.synonor.account.login.sms.SMSLoginData
import com.synonor.account.loginHelper.LoginException
import com.synonor.account.loginHelper.formFields
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.LongMarchUserBean

/** SMS-code login (LoginHub type 1): phone and code through the login form. */
class LoginLauncher : LoginStep {
    override fun login(config: LoginRequest) {
        // A missing request code becomes -1, and that same value goes to both callbacks.
        val requestCode = config.requestCode ?: -1
        // When the activity isn't a BaseView, bind gets null, so the call only switches threads
        // and isn't ended with the screen.
        AccountModule.accountService.loginWithPassword(requestCode, (config.data as? SMSLoginData)?.getParamHashMap().formFields())
            .compose(RxTransformers.bind(config.activity as? BaseView))
            .subscribe(object : ApiCallback<LongMarchUserBean>() {
                override fun onSuccess(bean: LongMarchUserBean?) {
                    config.callback.onLoginSucceeded(requestCode, bean)
                }

                override fun onError(e: ApiException?) {
                    config.callback.onLoginFailed(requestCode, LoginException(e?.errorMessage))
                    // The toast comes after the callback, so the user sees the server's message as
                    // well.
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }
}
