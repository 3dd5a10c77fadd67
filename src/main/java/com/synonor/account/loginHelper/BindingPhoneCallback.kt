/*
 * Turns the phone-update reply into its new token: callBackSuccess receives newToken, or null when
 * the BingingPhoneBean is null. An error toasts errorMessage before callBackFailure runs.
 */
package com.synonor.account.loginHelper

import com.synonor.network.responseHandle.ApiCallback
import com.synonor.account.bean.BingingPhoneBean
import com.synonor.network.responseHandle.ApiException
import app.util.ToastUtils

class BindingPhoneCallback(private val callBackSuccess: (String?) -> Unit,
                           private val callBackFailure: (ApiException?) -> Unit) :
    ApiCallback<BingingPhoneBean>() {
    override fun onSuccess(bean: BingingPhoneBean?) {
        callBackSuccess(bean?.newToken)
    }

    override fun onError(e: ApiException?) {
        ToastUtils.showError(e?.errorMessage)
        callBackFailure(e)
    }
}
