/*
 * Passes the LongMarchUserBean reply straight to callBackSuccess. On error it toasts errorUserMsg,
 * where the sibling callbacks toast errorMessage, and then calls callBackFailure.
 */
package com.synonor.account.loginHelper

import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.LongMarchUserBean
import app.util.ToastUtils

class LoginUserCallback(
    private val callBackSuccess: (LongMarchUserBean?) -> Unit,
    private val callBackFailure: (ApiException?) -> Unit
) : ApiCallback<LongMarchUserBean>() {
    override fun onSuccess(bean: LongMarchUserBean?) {
        callBackSuccess(bean)
    }

    override fun onError(e: ApiException?) {
        ToastUtils.showError(e?.errorUserMsg)
        callBackFailure(e)
    }
}
