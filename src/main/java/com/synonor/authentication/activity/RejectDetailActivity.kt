/*
 * Shows the reason an enterprise certification was rejected, passed in the "rejectDes" extra, and
 * lets the user apply again.
 */
package com.synonor.authentication.activity

import android.view.View
import base.activity.BaseActivity
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.databinding.ActivityRejectDetailBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import loading.LoadingUtils

class RejectDetailActivity : BaseActivity() {
    private val binding by lazy { ActivityRejectDetailBinding.inflate(layoutInflater).apply { setContentView(root) } }

    companion object {}

    /**
     * Loading display is delegated to LoadingUtils.
     */
    override fun showLoading() {
        LoadingUtils.showLoading()
    }

    override fun hideLoading() {
        LoadingUtils.hideLoading()
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("企业认证拒绝原因")
            .create()
    }

    override fun initView() {
        binding.tvRejectDes.text = intent?.getStringExtra("rejectDes")
        binding.btAgainApply.setOnClickListener(::onAgainApplyClick)
    }

    /**
     * Reloads the organization detail first. It then routes by AuthHelper.isEnterpriseAccount to
     * the enterprise or the other certification screen, and finishes so this screen leaves the
     * back stack.
     */
    private fun onAgainApplyClick(view: View) {

        AuthHelper.fetchOrganizationDetail(this) {
            AuthHelper.organizationDetailInfo
            if (AuthHelper.isEnterpriseAccount()) {
                EnterpriseCertificationActivity.start(this@RejectDetailActivity)
            } else {
                EnterpriseOtherCertificationActivity.launch(this@RejectDetailActivity)
            }
            finish()
        }
    }

}
