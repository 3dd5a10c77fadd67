/*
 * Shows a fixed about page. initHead builds the navigation bar with its title. initView only reads
 * the lazy binding, because that first read is what inflates the layout and sets it as the content
 * view.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.view.LayoutInflater
import base.activity.BaseActivity
import com.lanvonor.app.caa.databinding.ActivityAboutUsBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

/**
 * @ClassName : AboutUsActivity
 * @Description : 关于我们
 */

class AboutUsActivity : BaseActivity(){

    // 通过反射加载布局并设置为内容视图
    private val binding by lazy {
        val viewBinding = ActivityAboutUsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAboutUsBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("关于我们")
            .create()
    }

    override fun initView() {
        // Reading the property triggers the lazy block. Without this read the layout is never
        // inflated or attached by this class.
        binding
    }

}
