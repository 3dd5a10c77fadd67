/*
 * Shows the document-preparation screen for enterprise certification. The MEMBERSHIP boolean extra
 * set by start decides whether the social-groups row is shown, and both buttons pass this screen's
 * intent extras unchanged to either the standard or the other certification screen.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.util.ActivityNavigator
import base.activity.BaseActivity
import com.synonor.authentication.databinding.ActivityCertPreparationMaterialsBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

/**
 * 证件准备
 */
class CertPreparationMaterialsActivity : BaseActivity() {

    // 是否是会员
    private var membership = false
    private val binding by lazy {
        ActivityCertPreparationMaterialsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Defaults to false when the extra is missing, so the social-groups row is shown.
        membership = intent.getBooleanExtra("MEMBERSHIP", false)
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setTitle("企业认证")
            .create()
    }

    override fun initView() {
        super.initView()
        if (membership) {
            binding.llSocialGroups.visibility = View.GONE
        } else {
            binding.llSocialGroups.visibility = View.VISIBLE
        }
        binding.tvReady.setOnClickListener {
            EnterpriseCertificationActivity.start(this,intent.extras)
        }
        binding.tvSocialGroups.setOnClickListener {
            EnterpriseOtherCertificationActivity.launch(this,intent.extras)
        }
    }
    
    companion object {

        /**
         * [membership] 是否是会员
         */
        fun start(context: Context?, membership: Boolean) {
            // Stores the flag under the same MEMBERSHIP key that initData reads back.
            ActivityNavigator.start(
                bundleOf("MEMBERSHIP" to membership), context, CertPreparationMaterialsActivity::class.java)
        }
    }
}
