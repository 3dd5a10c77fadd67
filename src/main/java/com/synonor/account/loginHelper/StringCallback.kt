/*
 * Forwards a String reply or an ApiException to the matching lambda unchanged. Unlike the other
 * callbacks here, it shows no error toast.
 */
package com.synonor.account.loginHelper

import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException

class StringCallback(
    private val callBackSuccess: (String?) -> Unit,
    private val callBackFailure: (ApiException?) -> Unit
) : ApiCallback<String>() {
    override fun onError(e: ApiException?) {
        callBackFailure(e)
    }

    override fun onSuccess(s: String?) {
        callBackSuccess(s)
    }
}
