/*
 * Lists member organization types and starts the matching authentication path when one is tapped.
 * initView loads the list from authService into MemberRegisterAdapter. A click stores the item's
 * memberOrgType as AuthHelper.pendingAuthCode and refreshes the organization detail. Accounts that
 * are not enterprise accounts are then stopped with a toast; otherwise
 * AuthHelper.enterpriseAuthEntry decides what happens next, given prompt dialogs for the real-name
 * and enterprise cases.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.view.LayoutInflater
import base.activity.BaseActivity
import app.rx.RxTransformers as RxHelper
import app.util.ActivityNavigator
import app.util.ToastUtils as ToastHelper
import app.auth.api.AuthModule
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.adapter.MemberRegisterAdapter
import com.synonor.authentication.bean.info.MemberOrgTypeInfo
import com.synonor.authentication.databinding.ActivityMemberRegisterBinding
import com.synonor.authentication.fragment.PromptDialogFragment
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException

/**
 * 会员类型页面
 */
class MemberRegisterActivity : BaseActivity() {

    // 反射调用 inflate 创建视图绑定，并设为页面内容
    private val binding by lazy {
        val inflated = ActivityMemberRegisterBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMemberRegisterBinding
        setContentView(inflated.root)
        inflated
    }
    private val mAdapter by lazy { MemberRegisterAdapter() }


    /**
     * Builds the default navigation bar hidden, so the screen shows no standard header.
     */
    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setVisible(false)
            .build()
    }

    override fun initView() {
        binding.recyclerView.adapter = mAdapter
        // The subscription is tied to this activity's lifecycle through bindLifecycle. The list
        // from the response, which may be null, goes straight to setList, and errors only show a
        // toast.
        AuthModule.authService.listMemberOrgType().compose(RxHelper.bindLifecycle(this)).subscribe(object : ApiCallback<List<MemberOrgTypeInfo>?>() {
            override fun onError(e: ApiException?) {
                ToastHelper.show(e?.errorMessage)
            }

            override fun onSuccess(bean: List<MemberOrgTypeInfo>?) {
                mAdapter.setList(bean)
            }
        })
        // Both prompt dialogs are created again on every click and handed to enterpriseAuthEntry,
        // which decides whether to show either one.
        mAdapter.setOnItemClickListener { _, _, i ->
            val needRealNameAuth = PromptDialogFragment.newInstance("申请示例组织会员，需进行实名认证", "去认证")
            val needEnterpriseAuth = PromptDialogFragment.newInstance("申请示例组织会员，需进行企业认证", "去认证")
            PromptDialogFragment.newInstance("申请示例组织会员，需上传补充证明", "去认证")
            val item = mAdapter.data[i] as MemberOrgTypeInfo
            // Set before the fetch so the code is already in place when the fetch callback calls
            // enterpriseAuthEntry.
            AuthHelper.pendingAuthCode = (item.memberOrgType)
            AuthHelper.fetchOrganizationDetail(this) {
                // The qualification check runs on the freshly fetched detail, not on a cached
                // copy.
                if (!AuthHelper.isEnterpriseAccount()) {
                    ToastHelper.show("暂无申请资质，需使用具备统一信用代码的主体企业申请")
                    return@fetchOrganizationDetail
                }
                // When enterpriseAuthEntry returns true, the organization detail is fetched once
                // more with an empty callback, so only AuthHelper's own state is refreshed.
                val action = AuthHelper.enterpriseAuthEntry(this, needRealNameAuth, needEnterpriseAuth, true)
                if (action) {
                    val organizationDetail = AuthHelper.organizationDetailInfo
                    organizationDetail.organizationId
                    AuthHelper.fetchOrganizationDetail(this) { }
                }
            }
        }
    }

    companion object {

        fun launch(context: Context) {
            ActivityNavigator.start(context, MemberRegisterActivity::class.java)
        }
    }
}
