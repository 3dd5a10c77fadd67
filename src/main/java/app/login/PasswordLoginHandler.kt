/*
 * Performs the password login step. It sends the request's form fields to loginWithPassword,
 * composed with bindNullableView for the activity when that activity is a BaseView. It reports the
 * outcome through the request's callback, tagged with the request code. On failure the error
 * message is also wrapped in LoginException and shown as a toast.
 */
package app.login

import app.account.AccountModule
import com.synonor.network.responseHandle.ApiCallback
import app.base.view.BaseView
import app.login3.LoginStep
import app.login3.LoginRequest
import app.rx.RxTransformers
import app.util.ToastUtils
import com.synonor.account.login.organization.OrganizationPasswordLoginData
import com.synonor.account.loginHelper.LoginException
import com.synonor.account.loginHelper.formFields
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.LongMarchUserBean

/**
 * Description: 密码登录
 */
class PasswordLoginHandler : LoginStep {

    override fun login(config: LoginRequest) {
        // A missing request code becomes -1, and that same value is echoed back to both callback
        // methods.
        val requestCode = config.requestCode ?: -1
        // If data is not OrganizationPasswordLoginData, the request is still sent, with no
        // params.
        val data = config.data as? OrganizationPasswordLoginData
        AccountModule.accountService.loginWithPassword(
            requestCode, data?.getParamHashMap().formFields()
        ).compose(RxTransformers.bindNullableView(config.activity as? BaseView)).subscribe(
            LoginResultCallback(config, requestCode)
        )
    }

    /**
     * Holds the request and the resolved code so the asynchronous reply can be matched to its
     * request; a null callback on the request means the reply is simply dropped.
     */
    private class LoginResultCallback(
        private val config: LoginRequest, private val requestCode: Int
    ) : ApiCallback<LongMarchUserBean>() {

        override fun onSuccess(longMarchUserBean: LongMarchUserBean?) {
            config.callback?.onLoginSucceeded(requestCode, longMarchUserBean)
        }

        override fun onError(e: ApiException?) {
            // The callback gets a LoginException carrying only the message text, so any other
            // detail of the ApiException is not passed on.
            val excp = LoginException(e?.errorMessage)
            config.callback?.onLoginFailed(requestCode, excp)
            ToastUtils.show(e?.errorMessage)
        }
    }
}
