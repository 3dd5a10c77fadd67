/*
 * Reports an unbind reply: success drops the body and calls callBackSuccess with no argument, and
 * an error toasts errorMessage before callBackFailure runs.
 */
package com.synonor.account.loginHelper

import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import app.util.ToastUtils

class UnboundThirdCallback(
    private val callBackSuccess: () -> Unit,
    private val callBackFailure: (ApiException?) -> Unit
) : ApiCallback<Any>() {
    override fun onSuccess(data: Any?) {
        callBackSuccess()
    }

    override fun onError(e: ApiException?) {
        ToastUtils.showError(e?.errorMessage)
        callBackFailure(e)
    }
}
