/*
 * Shows the real-name certification success screen with a confirm button that closes it. initView
 * reads the stored real-name status from AppConfig. Only for the status "1002" is the success icon
 * wrapped, tinted with color_real_name_tint and set on the image view.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.picker.ColorIds
import app.picker.ColorRes
import app.picker.StringIds
import app.util.ActivityNavigator
import base.activity.BaseActivity
import com.synonor.authentication.databinding.ActivityRealNameCertSuccessBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.config.AppConfig

class RealNameCertSuccessActivity : BaseActivity() {

    private val binding by lazy {
        ActivityRealNameCertSuccessBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    companion object {
        fun start(context: Context) {
            ActivityNavigator.start(context, RealNameCertSuccessActivity::class.java)
        }
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this).setTitle(getString(StringIds.real_name_cert_title)).create()
    }

    override fun initView() {
        binding.tvDetermine.setOnClickListener(this::onDetermineClick)
        val realNameStatus = AppConfig.getRealNameStatus()
        if ("1002" == realNameStatus) {
            // 状态为 "1002" 时给图标着色
            val drawable = ContextCompat.getDrawable(this, ColorIds.ic_real_name_success)
            // getDrawable can return null, in which case the image view keeps whatever drawable
            // its layout gives it.
            if (null != drawable) {
                // DrawableCompat.wrap yields a drawable that setTint can colour on older API
                // levels as well.
                val drawableNew = DrawableCompat.wrap(drawable)
                val color = ContextCompat.getColor(this, ColorRes.color_real_name_tint)
                DrawableCompat.setTint(drawableNew, color)
                binding.ivRealNameSuccess.setImageDrawable(drawableNew)
            }
        } else {
            ContextCompat.getDrawable(this, ColorIds.ic_real_name_success)
        }

    }

    /**
     * Confirm only closes the screen; no result data is set.
     */
    private fun onDetermineClick(v: View) {
        finish()
    }

}
