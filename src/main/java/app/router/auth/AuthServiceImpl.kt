/*
 * Registers an IAuthService implementation with ARouter at "/auth/service_impl", so other modules
 * can run organization lookups without depending on AuthApi. Each of the three methods builds its
 * request on AuthModule.authService. It then binds the request through RxScopes.bind and
 * subscribes with a small ApiCallback subclass. That subclass turns onApiSuccess into onSuccess
 * and onApiError into onFail. AuthModule.createApi must have run before any of these calls,
 * otherwise authService throws.
 */
package app.router.auth

import android.content.Context

import app.auth.api.AuthModule
import app.base.view.BaseView
import app.rx.RxTransformers as RxScopes
import com.synonor.network.responseHandle.ApiCallback

import com.alibaba.android.arouter.facade.annotation.Route
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IAuthService
import com.synonor.router.model.auth.QccFuzzySearchInfo
import com.synonor.router.model.auth.QccFuzzySearchParam
import com.synonor.router.model.login.OrganizationDetailInfo

@Route(path = "/auth/service_impl")
class AuthServiceImpl : IAuthService {
    override fun init(context: Context?) {}

    override fun fuzzySearch(
        context: Context,
        param: QccFuzzySearchParam,
        onSuccess: (List<QccFuzzySearchInfo>?) -> Unit,
        onFail: (Exception?) -> Unit
    ) {
        AuthModule.authService
            .fuzzySearch(param)
            .compose(RxScopes.bind(context as? BaseView))
            .subscribe(FuzzySearchCallback(onSuccess, onFail))
    }

    override fun queryDetailByName(
        context: Context,
        keyword: String?,
        onSuccess: (OrganizationDetailInfo?) -> Unit,
        onFail: (Exception?) -> Unit
    ) {
        AuthModule.authService
            .queryDetailByName(keyword)
            .compose(RxScopes.bind(context as? BaseView))
            .subscribe(DetailByNameCallback(onSuccess, onFail))
    }

    override fun checkCreditCode(
        context: Context,
        unifiedCreditCode: String,
        onSuccess: (OrganizationDetailInfo?) -> Unit,
        onFail: (Exception?) -> Unit
    ) {
        AuthModule.authService
            .checkCreditCode(unifiedCreditCode)
            .compose(RxScopes.bind(context as? BaseView))
            .subscribe(CreditCodeCallback(onSuccess, onFail))
    }


    /**
     * Adapts the paged fuzzy-search response to a plain list callback. Errors arrive as
     * ApiException and are passed on unchanged.
     */
    class FuzzySearchCallback(
        private val onSuccess: (List<QccFuzzySearchInfo>?) -> Unit,
        private val onFail: (Exception?) -> Unit
    ) : ApiCallback<ConditionBean<QccFuzzySearchInfo>>() {
        override fun onApiError(e: ApiException?) {
            onFail.invoke(e)
        }

        override fun onApiSuccess(bean: ConditionBean<QccFuzzySearchInfo>?) {
            // Only the results list is forwarded, so any other ConditionBean fields are dropped. A
            // null bean gives onSuccess null rather than an empty list.
            onSuccess.invoke(bean?.results)
        }
    }

    class DetailByNameCallback(
        private val onSuccess: (OrganizationDetailInfo?) -> Unit,
        private val onFail: (Exception?) -> Unit
    ) : ApiCallback<OrganizationDetailInfo>() {
        override fun onApiError(e: ApiException?) {
            onFail.invoke(e)
        }

        override fun onApiSuccess(info: OrganizationDetailInfo?) {
            onSuccess.invoke(info)
        }
    }

    /**
     * Has the same shape as DetailByNameCallback: it passes the organization through as received,
     * including null.
     */
    class CreditCodeCallback(
        private val onSuccess: (OrganizationDetailInfo?) -> Unit,
        private val onFail: (Exception?) -> Unit
    ) : ApiCallback<OrganizationDetailInfo>() {
        override fun onApiError(e: ApiException?) {
            onFail.invoke(e)
        }

        override fun onApiSuccess(info: OrganizationDetailInfo?) {
            onSuccess.invoke(info)
        }
    }
}
