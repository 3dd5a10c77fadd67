/*
 * Completes a LoginHub login. On success it hands the bean to the caller and, for a non-null bean,
 * stores the user, opens the main activity and connects the IM service. On both success and
 * failure it records an analytics event chosen by the login type. Each event carries the stored
 * last account and channel, with empty strings for null, and the current time from DateUtils2.
 */
package com.synonor.account.loginHelper

import analytics.AnalyticsTracker
import com.synonor.router.impl.IMService
import com.synonor.router.model.login.LongMarchUserBean
import app.login3.LoginCallback
import app.router.core.Router
import user.UserStore
import app.util.ActivityStack
import app.util.DateUtils2

class OneClickLoginListener(private val callBackSuccess: (LongMarchUserBean?) -> Unit,
                            private val callBackFailure: (LoginException?) -> Unit) : LoginCallback {
    override fun onLoginSucceeded(type: Int, bean: LongMarchUserBean?) {
        // The caller sees the bean before UserStore.saveUser runs, and the analytics below are
        // recorded even when the bean is null.
        callBackSuccess(bean)
        if (bean != null) {
            UserStore.saveUser(bean)
            Router.startWithContext(ActivityStack.getInstance().currentActivity(), "/szxd/mainActivity")

            // When the route does not yield an IMService, no connection is made. A null
            // accountInfo passes null credentials to connect.
            val imService = Router.navigate("/im/service")
            if (imService is IMService) {
                imService.connect(
                    ActivityStack.getInstance().currentActivity(),
                    bean.accountInfo?.imUserName,
                    bean.accountInfo?.imUserPassword
                )
            }
        }
        // 0: 密码登录，1: 短信验证码登录，3: 一键登录
        when (type) {
            // Only types 1, 0 and 3 record an event. For example, type 2 matches no branch and
            // records nothing.
            1 -> AnalyticsTracker.record(
                "state_smscode_success",
                UserStore.lastAccount ?: "",
                DateUtils2.getNowString(),
                UserStore.lastChannel ?: ""
            )
            0 -> AnalyticsTracker.record(
                "state_password_success",
                UserStore.lastAccount ?: "",
                DateUtils2.getNowString(),
                UserStore.lastChannel ?: ""
            )
            3 -> AnalyticsTracker.record(
                "state_oneclicklogin_success",
                UserStore.lastAccount ?: "",
                DateUtils2.getNowString(),
                UserStore.lastChannel ?: ""
            )
        }
    }

    /**
     * callBackFailure runs before the event is recorded. Failure events mirror the success ones
     * with _failure names and the same arguments.
     */
    override fun onLoginFailed(type: Int, e: LoginException?) {
        callBackFailure(e)
        when (type) {
            1 -> AnalyticsTracker.record(
                "state_smscode_failure",
                UserStore.lastAccount ?: "",
                DateUtils2.getNowString(),
                UserStore.lastChannel ?: ""
            )
            0 -> AnalyticsTracker.record(
                "state_password_failure",
                UserStore.lastAccount ?: "",
                DateUtils2.getNowString(),
                UserStore.lastChannel ?: ""
            )
            3 -> AnalyticsTracker.record(
                "state_oneclicklogin_failure",
                UserStore.lastAccount ?: "",
                DateUtils2.getNowString(),
                UserStore.lastChannel ?: ""
            )
        }
    }
}
