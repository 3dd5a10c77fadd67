/*
 * Declares three organization lookups behind a provider interface: a fuzzy name search, a detail
 * lookup by name, and a check by unified credit code.
 */
package com.synonor.router.impl

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.synonor.router.model.auth.QccFuzzySearchInfo
import com.synonor.router.model.auth.QccFuzzySearchParam
import com.synonor.router.model.login.OrganizationDetailInfo

/** Organization lookups provider ("/auth/service_impl"). */
interface IAuthService : IProvider {
	/**
	 * Results arrive through the callbacks rather than as a return value; the exception given to
	 * onFail may be null.
	 */
	fun fuzzySearch(context: Context, param: QccFuzzySearchParam, onSuccess: (List<QccFuzzySearchInfo>?) -> Unit, onFail: (Exception?) -> Unit)

	fun queryDetailByName(context: Context, keyword: String?, onSuccess: (OrganizationDetailInfo?) -> Unit, onFail: (Exception?) -> Unit)

	fun checkCreditCode(context: Context, unifiedCreditCode: String, onSuccess: (OrganizationDetailInfo?) -> Unit, onFail: (Exception?) -> Unit)
}
