/*
 * Reduces a captcha-check reply to its verificationToken, which is null when the CaptchaBean is
 * null. Errors toast errorMessage first and then go to callBackFailure unchanged.
 */
package com.synonor.account.loginHelper

import com.synonor.network.responseHandle.ApiCallback
import com.synonor.account.bean.CaptchaBean
import com.synonor.network.responseHandle.ApiException
import app.util.ToastUtils

class CaptchaCallback(
    private val callBackSuccess: (String?) -> Unit,
    private val callBackFailure: (ApiException?) -> Unit
) : ApiCallback<CaptchaBean>() {
    override fun onError(e: ApiException?) {
        ToastUtils.showError(e?.errorMessage)
        callBackFailure(e)
    }

    override fun onSuccess(bean: CaptchaBean?) {
        callBackSuccess(bean?.verificationToken)
    }
}
