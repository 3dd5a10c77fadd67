/*
 * Wraps the account and login requests of AccountModule.accountService and the LoginHub login
 * providers behind one shared helper. Each network method builds RequestParams, ties the
 * observable to a view through autoDispose(RxTransformers.bind(view)), and subscribes one of the
 * callback classes in this package. Those callbacks reduce the reply to a single value for
 * callBackSuccess or pass the ApiException to callBackFailure. The third-party methods first get a
 * provider from LoginHub.Factory and then do their work inside a listener, so nothing happens
 * until LoginHub delivers login data to it.
 */
package com.synonor.account.loginHelper

import analytics.AnalyticsTracker
import android.os.Handler
import android.os.Looper
import app.account.AccountModule
import app.base.view.BaseView
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.account.login.third.ThirdLoginData
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.LongMarchUserBean
import app.login3.LoginCallback
import app.login3.LoginHub
import app.login3.LoginRequest
import params.RequestParams
import app.router.core.Router
import app.rx.RxTransformers
import app.rx.autoDispose
import user.UserStore
import app.util.ActivityStack
import app.util.ToastUtils

/**
 * 账户相关服务
 */
class AccountHelper {
    /**
     * 获取账户信息
     */
    fun fetchAccountInfo(
        accountId: String? = null,
        view: BaseView,
        callBackSuccess: (LongMarchUserBean?) -> Unit,
        callBackFailure: (ApiException?) -> Unit = {}
    ) {
        // The request is bound to the view through RxTransformers; failures toast errorUserMsg
        // before reaching callBackFailure.
        AccountModule.accountService.getAppDetail(accountId.orEmpty()).autoDispose(RxTransformers.bind(view))
            .subscribe(LoginUserCallback(callBackSuccess, callBackFailure))
    }

    /**
     * 绑定三方
     *
     * @param loginType Int
     * @param view BaseView?
     */
    fun bindingThird(loginType: Int, requestCode: Int? = null, view: BaseView?, callBackSuccess: (String?) -> Unit, callBackFailure: (ApiException?) -> Unit = {}) {
        // A null provider stops here with a toast, and neither callBackSuccess nor callBackFailure
        // is called.
        val loginProvider = LoginHub.Factory.create(loginType, requestCode)
        if (loginProvider == null) {
            ToastUtils.show("授权失败")
            return
        }
        // No request is sent until the listener receives login data. The payload must be a
        // ThirdLoginData, or the cast throws ClassCastException, and its paramHashMap becomes the
        // whole set of request parameters.
        LoginHub.Factory.setListener { loginData ->
            val requestParams = RequestParams.builder().addAll((loginData as ThirdLoginData).paramHashMap).build()
            // Posting to the main looper starts the bind request on the main thread, whichever
            // thread invokes the listener.
            Handler(Looper.getMainLooper()).post {
                AccountModule.accountService.bindThirdAccount(requestParams).autoDispose(RxTransformers.bind(view)).subscribe(
                    object : ApiCallback<Any>() {
                        override fun onSuccess(data: Any?) {
                            // Success reports the third-party nickname from the login data; the
                            // server reply passed in data is ignored.
                            callBackSuccess(loginData.nickName)
                        }

                        // The error toast shows errorMessage before callBackFailure runs.
                        override fun onError(e: ApiException?) {
                            ToastUtils.showError(e?.errorMessage)
                            callBackFailure(e)
                        }
                    })
            }
        }
    }

    /**
     * 解绑第三方
     */
    fun unboundThird(view: BaseView?, callBackSuccess: () -> Unit, callBackFailure: (ApiException?) -> Unit = {}) {
        // A null view returns at once: no request is sent and neither callback runs.
        if (view == null) {
            return
        }
        // thirdType is fixed at 1, and this method takes no parameter to unbind any other type.
        val requestParams = RequestParams.builder().add("thirdType", 1).build()
        AccountModule.accountService.unbindThirdAccount(requestParams).autoDispose(RxTransformers.bind(view))
            .subscribe(UnboundThirdCallback(callBackSuccess, callBackFailure))
    }

    /**
     * 注销账号
     */
    fun accountLogout(view: BaseView, callBackSuccess: () -> Unit, callBackFailure: (ApiException?) -> Unit = {}) {
        // The reply body is discarded, so callBackSuccess gets no arguments.
        AccountModule.accountService.destroyAccount().autoDispose(RxTransformers.bind(view)).subscribe(
            AccountLogoutCallback(callBackSuccess, callBackFailure)
        )
    }

    /**
     * 修改手机号
     * @param userPhone String? 新手机号
     * @param captcha String 验证码
     * @param view BaseView
     * @param callBackSuccess Function1<String?, Unit>
     * @param callBackFailure Function1<ApiException?, Unit>
     */
    fun modifyAccountPhoneNum(
        userPhone: String?,
        captcha: String,
        view: BaseView,
        callBackSuccess: (String?) -> Unit,
        callBackFailure: (ApiException?) -> Unit = {}
    ) {
        // userPhone may be null and is passed to add as is. callBackSuccess receives newToken from
        // the BingingPhoneBean reply, or null when the bean is null.
        val requestParams = RequestParams.builder()
            .add("code", captcha)
            .add("userPhone", userPhone)
            .build()
        AccountModule.accountService.updatePhone(requestParams).autoDispose(RxTransformers.bind(view))
            .subscribe(BindingPhoneCallback(callBackSuccess, callBackFailure))
    }

    /**
     * 校验验证码等服务
     *
     * @param userPhone 手机号
     * @param captchaType 验证码类型
     * @param captcha 验证码
     * @param view BaseView
     * @param callBackSuccess Function1<String?, Unit>
     * @param callBackFailure Function1<ApiException?, Unit>
     */
    fun checkVerifyCode(
        userPhone: String?,
        captchaType: String?,
        captcha: String,
        view: BaseView,
        callBackSuccess: (String?) -> Unit,
        callBackFailure: (ApiException?) -> Unit = {}
    ) {
        // 部分验证码类型需转换为接口使用的类型
        val tempType = when (captchaType) {
            "23" -> "3"
            "25" -> "4"
            else -> captchaType
        }
        // For example, captchaType "25" is sent as "4", while null and any type other than "23" or
        // "25" are sent unchanged. callBackSuccess receives the verificationToken of the
        // CaptchaBean reply.
        val requestParams = RequestParams.builder()
            .add("captchaType", tempType)
            .add("captcha", captcha)
            .add("userPhone", userPhone)
            .build()
        AccountModule.accountService.checkCaptcha(requestParams).autoDispose(RxTransformers.bind(view))
            .subscribe(CaptchaCallback(callBackSuccess, callBackFailure))
    }

    /**
     * 验证码-验证
     *
     * @param captchaType String?
     * @param ncToken String?: 校验验证码所需参数
     * @param scene String?
     * @param sessionId String?
     * @param sig String?
     * @param userPhone String?
     * @param view BaseView
     * @param callBackSuccess Function1<String?, Unit>
     * @param callBackFailure Function1<ApiException?, Unit>
     */
    fun verifyNcCaptcha(
        captchaType: String?, ncToken: String?, scene: String?, sessionId: String?, sig: String?, userPhone: String?,
        view: BaseView,
        callBackSuccess: (String?) -> Unit,
        callBackFailure: (ApiException?) -> Unit
    ) {
        // 部分验证码类型需转换为接口使用的类型
        val tempType = when (captchaType) {
            "23" -> "3"
            "25" -> "4"
            else -> captchaType
        }
        // The same "23"→"3" and "25"→"4" mapping applies here, and nc_token, scene, sessionId and
        // sig are passed through unchecked. StringCallback hands the raw String reply to
        // callBackSuccess and shows no toast on error, so failure messaging is left to
        // callBackFailure.
        val requestParams = RequestParams.builder()
            .add("captchaType", tempType)
            .add("nc_token", ncToken)
            .add("scene", scene)
            .add("sessionId", sessionId)
            .add("sig", sig)
            .add("userPhone", userPhone)
            .build()
        AccountModule.accountService.sendCaptcha(requestParams).autoDispose(RxTransformers.bind(view))
            .subscribe(StringCallback(callBackSuccess, callBackFailure))
    }

    /**
     * 登录接口
     *
     * @param loginType Int
     * @param loginData LoginData
     * @param callBackSuccess Function1<LongMarchUserBean?, Unit>
     * @param callBackFailure Function1<LoginException?, Unit>
     */
    fun login(
        loginType: Int,
        loginData: LoginData,
        callBackSuccess: (LongMarchUserBean?) -> Unit = {},
        callBackFailure: (LoginException?) -> Unit = {}
    ) {
        // create is called without a requestCode here. A null provider ends the call with a toast
        // and no callback.
        val loginProvider = LoginHub.Factory.create(loginType)
        if (loginProvider == null) {
            ToastUtils.show("登录失败")
            return
        }
        val lastAccount = UserStore.lastAccount
        // The click is tracked before the login starts, with an empty string when no last account
        // is stored.
        AnalyticsTracker.track("btn_oneclicklogin", lastAccount ?: "")
        // The !! throws NullPointerException when ActivityStack has no current activity, so login
        // must be called while an activity is current.
        val activity = ActivityStack.getInstance().currentActivity()!!
        // OneClickLoginListener does the work after login: it saves the user, opens the main
        // activity, connects IM and records result analytics.
        val listener = OneClickLoginListener(callBackSuccess, callBackFailure)
        loginProvider.login(LoginRequest(activity, loginType, loginData, listener))
    }

    /**
     * 按登录类型获取登录数据后登录
     *
     * @param loginType Int
     * @param requestCode Int? 请求码
     * @param callBackSuccess Function1<LongMarchUserBean?, Unit>
     * @param callBackFailure Function1<LoginException?, Unit>
     */
    fun loginByType(
        loginType: Int,
        requestCode: Int? = null,
        callBackSuccess: (LongMarchUserBean?) -> Unit = {},
        callBackFailure: (LoginException?) -> Unit = {}
    ) {
        // A null provider ends the call with a toast, and callBackFailure is not called.
        val loginProvider = LoginHub.Factory.create(loginType, requestCode)
        if (loginProvider == null) {
            ToastUtils.show("登录失败")
            return
        }
        // The login starts only when LoginHub delivers loginData to this listener. The current
        // activity is looked up at that moment, not when loginByType is called, and the !! throws
        // if none is current.
        LoginHub.Factory.setListener { loginData ->
            val activity = ActivityStack.getInstance().currentActivity()!!
            loginProvider.login(LoginRequest(activity, loginType, loginData, object : LoginCallback {
                override fun onLoginFailed(type: Int, e: LoginException?) {
                    callBackFailure(e)
                }

                // Unlike OneClickLoginListener, this path saves the user and opens the main
                // activity but neither connects IM nor records result analytics. callBackSuccess
                // runs even for a null bean, and it runs before the user is saved.
                override fun onLoginSucceeded(type: Int, bean: LongMarchUserBean?) {
                    callBackSuccess(bean)
                    if (bean != null) {
                        UserStore.saveUser(bean)
                        Router.startWithContext(ActivityStack.getInstance().currentActivity(), "/szxd/mainActivity")
                    }
                }
            }))

        }
    }

    companion object {
        @JvmStatic
        val instance: AccountHelper = Holder.helper

        object Holder {
            val helper = AccountHelper()
        }
    }
}
