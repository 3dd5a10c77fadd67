/*
 * Lists the service agreements. Each entry reports its click to Tracker and opens WebViewActivity
 * with a title and a URL from H5Urls, one for the user agreement and one for the privacy policy.
 */
package com.lanvonor.app.caa.ui.my.activity

import app.common.H5Urls
import base.activity.BaseActivity
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.databinding.ActivityProtocolBinding
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

/**
 * description : 服务协议
 */
class ProtocolActivity : BaseActivity() {

    // 首次使用时加载布局并设为页面内容
    private val binding: ActivityProtocolBinding by lazy {
        val inflated = ActivityProtocolBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }

    /**
     * Sets only the title bar and does not call the base initHead.
     */
    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("服务协议")
            .create()
    }

    override fun initView() {
        super.initView()
        // The layout is inflated and set as content when binding is first touched here.
        binding.tvUserAgreement.setOnClickListener {
            Tracker.onClick(it)
            WebViewActivity.start(
                this,
                "用户协议",
                H5Urls.getUserAgreementUrl()
            )
        }

        binding.tvPrivacy.setOnClickListener {
            Tracker.onClick(it)
            WebViewActivity.start(
                this,
                "隐私政策",
                H5Urls.getPrivacyPolicyUrl()
            )
        }
    }

}
