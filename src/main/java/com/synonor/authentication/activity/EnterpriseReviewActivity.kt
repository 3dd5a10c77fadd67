/*
 * Shows the enterprise certification review screen, which LicenseInfoActivity opens after a
 * successful submission. Its view binding is inflated through a reflective call to the static
 * inflate method and becomes the content view on first access. The companion launch method starts
 * it through ActivityNavigator.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.view.LayoutInflater
import com.synonor.authentication.databinding.ActivityEnterpriseReviewBinding
import app.util.ActivityNavigator

/**
 * 企业认证审核页
 */
class EnterpriseReviewActivity : BaseEnterpriseCertActivity() {

    // 反射调用 inflate 创建视图绑定，并设为页面内容
    private val binding by lazy {
        val inflated = ActivityEnterpriseReviewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEnterpriseReviewBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * The lazy binding is read only here, so this is where the layout actually becomes the content
     * view.
     */
    override fun initView() {
        super.initView()
        // 触发视图绑定的创建
        binding
    }


    companion object {

        fun launch(context: Context) {
            ActivityNavigator.start(context, EnterpriseReviewActivity::class.java)
        }

    }

}
