package app.login.handler

import app.account.AccountModule
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.account.login.password.PasswordLoginData
import com.synonor.account.loginHelper.LoginException
import com.synonor.account.loginHelper.formFields
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.LongMarchUserBean
import app.rx.RxTransformers
import app.login3.LoginStep
import app.login3.LoginRequest
import app.base.view.BaseView
import app.util.ToastUtils

/**
 * Logs in with the request's password data and reports the outcome to the request's callback.
 */
class LoginHandler : LoginStep {
    override fun login(config: LoginRequest) {
        // A missing requestCode becomes -1, and both callbacks get this same value.
        val requestCode = config.requestCode ?: -1
        // Data that is not PasswordLoginData sends no parameters. An activity that is not a
        // BaseView gives autoDisposableNullable a null.
        AccountModule.accountService.loginWithPassword(requestCode, (config.data as? PasswordLoginData)?.getParamHashMap().formFields())
            .`as`(RxTransformers.autoDisposableNullable(config.activity as? BaseView))
            .subscribe(object : ApiCallback<LongMarchUserBean>() {
                override fun onError(e: ApiException?) {
                    // The callback is told before the toast. Without a callback, only the toast
                    // appears.
                    config.callback?.onLoginFailed(requestCode, LoginException(e?.errorMessage))
                    ToastUtils.showMessage(e?.errorMessage)
                }

                override fun onSuccess(bean: LongMarchUserBean?) {
                    config.callback?.onLoginSucceeded(requestCode, bean)
                }
            })
    }
}
