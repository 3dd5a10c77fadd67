/*
 * Adapts the destroy-account reply to plain lambdas: the success body is dropped, and an error
 * first toasts errorMessage, then reaches callBackFailure.
 */
package com.synonor.account.loginHelper

import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import app.util.ToastUtils

class AccountLogoutCallback(
    private val callBackSuccess: () -> Unit,
    private val callBackFailure: (ApiException?) -> Unit
) : ApiCallback<Any>() {
    override fun onError(e: ApiException?) {
        ToastUtils.showError(e?.errorMessage)
        callBackFailure(e)
    }

    override fun onSuccess(data: Any?) {
        callBackSuccess()
    }
}
