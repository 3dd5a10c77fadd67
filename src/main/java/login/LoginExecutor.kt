/*
 * Performs password login through the account service and relays the outcome to the request's
 * callback, keyed by the request code.
 */
package login

import app.account.AccountModule
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.account.login.quick.QuickLoginData
import com.synonor.account.loginHelper.LoginException
import com.synonor.account.loginHelper.formFields
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.LongMarchUserBean
import app.login3.LoginStep
import app.login3.LoginRequest
import app.rx.RxTransformers
import app.util.ToastUtils

class LoginExecutor : LoginStep {
    override fun login(config: LoginRequest) {
        // A missing request code becomes -1; the same value goes to the service and to both
        // callback methods so callers can match results.
        val requestCode = config.requestCode ?: -1
        // The map is empty unless data is QuickLoginData, and login is still called with it.
        val paramHashMap = (config.data as? QuickLoginData)?.getParamHashMap().formFields()

        AccountModule.accountService.loginWithPassword(requestCode, paramHashMap)
            .compose(RxTransformers.create())
            .subscribe(object : ApiCallback<LongMarchUserBean>() {
                override fun onSuccess(userInfoBean: LongMarchUserBean?) {
                    config.callback?.onLoginSucceeded(requestCode, userInfoBean)
                }

                override fun onError(e: ApiException?) {
                    // A null callback drops the result, while the toast below is shown whether or
                    // not a callback is set.
                    config.callback?.onLoginFailed(requestCode, LoginException(e?.errorMessage))
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }
}
