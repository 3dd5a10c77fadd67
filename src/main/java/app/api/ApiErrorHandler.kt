/*
 * Decides which API errors the app handles itself. Three error codes open the agreement flow over
 * the current activity. One code shows the server's message as a toast. A true result marks the
 * error as handled here. createNetworkHandler supplies the interceptor used for requests.
 */
package app.api

import app.account.AgreementConfig

import app.util.ActivityStack
import app.util.ToastUtils

import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.synonor.network.responseHandle.ApiException

import network.ErrorHandler


import app.session.UserSession
import okhttp3.Interceptor

class ApiErrorHandler : ErrorHandler {

  override fun handleException(apiException: Exception): Boolean {
    if (apiException is ApiException) {
      val errorCode = apiException.errorCode
      if (errorCode == 6020104 || errorCode == 6020106 || errorCode == 1004010) {
        // Hand the current activity over and reset the stored member details
        AgreementConfig.launch(ActivityStack.getInstance().currentActivity())
        UserSession.setMemberDetail(MemberDetailBean())
        return true
      } else if (errorCode == 1004024) {
        ToastUtils.show(apiException.errorMessage)
        return true
      }
    }
    // Exceptions that are not ApiException, and codes not listed above, return false so the caller
    // still handles them.
    return false
  }

  override fun createNetworkHandler(): Interceptor {
    return ApiNetworkHandler()
  }
}
