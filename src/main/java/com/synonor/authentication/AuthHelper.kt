/*
 * Caches account, organization and electronic-signature authentication records in a singleton and
 * uses them to decide whether the user may go on or must be sent to a certification step. Each
 * fetch method requests one record through AuthModule.authService, stores it in the matching field
 * and then runs the caller's callback, so the checks see fresh data only after that callback.
 * Checks return true only when the cached state already allows the action. Otherwise they show a
 * dialog, a toast or a new screen and mostly return false.
 */
package com.synonor.authentication

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.auth.api.AuthModule
import app.base.view.BaseView
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.authentication.activity.CertPreparationMaterialsActivity
import com.synonor.authentication.activity.EnterpriseCertificationActivity
import com.synonor.authentication.activity.RealNameCertificationActivity
import com.synonor.authentication.bean.info.AccountAuthDetailInfo
import com.synonor.authentication.bean.info.AuthElectronicSignatureInfo
import com.synonor.authentication.fragment.PromptDialogFragment
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.OrganizationDetailInfo
import app.auth.ui.SyncAccountDialog
import app.router.core.Router
import app.rx.RxTransformers
import app.util.ToastUtils

object AuthHelper {
    var pendingAuthCode: Int? = null
    /**
     * Null until fetchAccountAuthDetail succeeds; while it is null, checkRealNameAuth returns
     * false and shows nothing.
     */
    var accountAuthDetailInfo: AccountAuthDetailInfo? = null
    /**
     * Starts as a default instance and is replaced only by a non-null fetch result, so it is never
     * null.
     */
    var organizationDetailInfo = OrganizationDetailInfo()
    /**
     * Set by fetchElectronicSignatureInfo, possibly to null; null makes checkElectronicSignature
     * fall through to the real-name check.
     */
    var electronicSignatureInfo: AuthElectronicSignatureInfo? = null

    /**
     * Returns true only when realNameState is true or auditStatus is 3. For example, status 2
     * returns false with no UI, while status 1, status 4, any other value or a missing record call
     * goRealName and end up false.
     */
    fun checkRealNameAuth(
        context: Context,
        promptDialog: PromptDialogFragment? = null
    ): Boolean {
        accountAuthDetailInfo?.let { detailInfo ->
            if (detailInfo.realNameState == true) {
                return true
            }
            val authInfo = detailInfo.realNameAuthentication
            when (authInfo?.auditStatus) {
                1 -> return goRealName(context, promptDialog)
                2 -> return false
                3 -> return true
                4 -> {
                    goRealName(context, promptDialog)
                    return false
                }
                else -> return goRealName(context, promptDialog)
            }
        }
        return false
    }

    /**
     * True for organizationType 1, 2, 4 or 5; 3, any other value and null give false.
     */
    fun isEnterpriseAccount(): Boolean {
        val type = organizationDetailInfo.organizationType
        return type == 1 ||
                type == 2 ||
                type == 4 ||
                type == 5
    }

    /**
     * Always returns false, so callers treat the user as not yet verified. The context is cast to
     * FragmentActivity first, even when no dialog is shown.
     */
    fun goRealName(
        context: Context,
        promptDialog: PromptDialogFragment?
    ): Boolean {
        val activity = context as FragmentActivity
        val activityFragmentManager = activity.supportFragmentManager
        // With a prompt dialog, the redirect waits for its positive button, which also dismisses
        // the dialog. Without one, the redirect happens at once.
        promptDialog?.let {
            it.show(activityFragmentManager, "tag")
            it.setOnPositiveListener {
                // When otherOSRealNameState is true, a SyncAccountDialog of type 1 replaces the
                // certification screen.
                if (accountAuthDetailInfo?.otherOSRealNameState == true) {
                    SyncAccountDialog.newInstance(1)
                        .show((context as FragmentActivity).supportFragmentManager, "tag")
                } else {
                    RealNameCertificationActivity.start(context)
                }
                promptDialog.dismiss()
            }
        } ?: kotlin.run {
            if (accountAuthDetailInfo?.otherOSRealNameState == true) {
                SyncAccountDialog.newInstance(1)
                    .show(activity.supportFragmentManager, "tag")
            } else {
                RealNameCertificationActivity.start(context)
            }
        }
        return false
    }

    /**
     * Routes by organizationDetailInfo.authStatus. It returns true only for values other than 0,
     * null, 1 and 3; for example, 2 opens EnterpriseCertificationActivity and returns true.
     */
    fun enterpriseAuthEntry(
        context: Context,
        promptDialog: PromptDialogFragment? = null,
        authTypeDialog: PromptDialogFragment? = null,
        openMembership: Boolean = false
    ): Boolean {
        if (promptDialog == null) {
            PromptDialogFragment.newInstance("", "")
        }
        // Status 0 or null opens CertPreparationMaterialsActivity, behind authTypeDialog's
        // positive button when that dialog is given, and casts the context to FragmentActivity.
        if (organizationDetailInfo.authStatus == 0 || organizationDetailInfo.authStatus == null) {
            val activity = context as FragmentActivity
            val activityFragmentManager = activity.supportFragmentManager
            authTypeDialog?.let { dialog ->
                dialog.show(activityFragmentManager, "tag")
                dialog.setOnPositiveListener {
                    CertPreparationMaterialsActivity.start(context, openMembership)
                    dialog.dismiss()
                }
            } ?: CertPreparationMaterialsActivity.start(context, openMembership)
            return false
        } else if (organizationDetailInfo.authStatus == 3) {
            EnterpriseCertificationActivity.start(
                context,
                bundleOf("MEMBERSHIP" to openMembership)
            )
        } else if (organizationDetailInfo.authStatus == 1) {
            ToastUtils.show("企业认证中,请耐心等待")
            return false
        } else {
            EnterpriseCertificationActivity.start(
                context,
                bundleOf("MEMBERSHIP" to openMembership)
            )
            return true
        }
        return false
    }

    /**
     * 签约前校验
     */
    fun checkElectronicSignature(
        context: Context,
        promptDialog: PromptDialogFragment?
    ): Boolean {
        // Passes only when electronicSignatureState is true; every other path returns false.
        if (electronicSignatureInfo?.electronicSignatureState == true) {
            //已签约
            return true
        }
        // Any dialog or redirect from the real-name check happens first. The signing step is
        // reached only when that check returns true.
        if (checkRealNameAuth(context, promptDialog)) {
            if (electronicSignatureInfo?.otherOsElectronicSignatureState == true) {
                //其他OS已签约
                val activity = context as FragmentActivity
                val supportFragmentManager = activity.supportFragmentManager
                SyncAccountDialog.newInstance(16)
                    .show(supportFragmentManager, "tag")
            } else {
                //未签约
                Router.startWithContext(context, "/agreement/ElectronicSign")
            }
        }
        return false
    }

    /**
     * On success, the result is stored even when it is null before the callback runs. On error,
     * only a toast is shown and the callback is skipped.
     */
    fun fetchAccountAuthDetail(
        lifecycleOwner: BaseView? = null,
        success: () -> Unit
    ) {
        AuthModule.authService
            .getAccountAuthDetail()
            .run {
                // Without a lifecycle owner, the no-argument autoDispose transformer is used;
                // otherwise the subscription is tied to the given BaseView.
                if (lifecycleOwner == null) {
                    compose(RxTransformers.autoDispose())
                } else {
                    compose(RxTransformers.autoDispose(lifecycleOwner))
                }
            }
            .subscribe(object : ApiCallback<AccountAuthDetailInfo>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(info: AccountAuthDetailInfo?) {
                    accountAuthDetailInfo = info
                    success.invoke()
                }
            })
    }

    fun fetchOrganizationDetail(
        lifecycleOwner: BaseView? = null,
        success: () -> Unit
    ) {
        fetchOrganizationDetailFor(null, lifecycleOwner, success)
    }

    fun fetchOrganizationDetailFor(
        code: String?,
        lifecycleForInvoked: BaseView?,
        successCallback: () -> Unit
    ) {
        AuthModule.authService
            .getOrganizationDetail()
            .run {
                if (lifecycleForInvoked == null) {
                    compose(RxTransformers.autoDispose())
                } else {
                    compose(RxTransformers.autoDispose(lifecycleForInvoked))
                }
            }
            .subscribe(object : ApiCallback<OrganizationDetailInfo>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                // A null body keeps the cached organization but still runs the callback.
                override fun onSuccess(info: OrganizationDetailInfo?) {
                    info?.let {
                        organizationDetailInfo = it
                    }
                    successCallback.invoke()
                }
            })
    }

    /**
     * 获取电子签约信息
     */
    fun fetchElectronicSignatureInfo(success: () -> Unit) {
        // Always uses the no-argument autoDispose. Errors show a toast and skip the callback, and
        // any result, null included, replaces electronicSignatureInfo.
        AuthModule.authService
            .getElectronicSignatureAuth()
            .compose(RxTransformers.autoDispose())
            .subscribe(object : ApiCallback<AuthElectronicSignatureInfo>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(info: AuthElectronicSignatureInfo?) {
                    electronicSignatureInfo = info
                    success.invoke()
                }
            })
    }
}
