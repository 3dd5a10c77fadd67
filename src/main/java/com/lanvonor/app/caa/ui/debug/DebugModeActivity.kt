/*
 * Debug screen for picking a network environment from a radio group. The choice is stored in
 * preferences under net_environment, defaults to prod, and is restored when the screen opens by
 * checking the matching button. Each change sets selectedIndex, may update the BaseUrls mode, and
 * then calls applyEnvironment to save and switch.
 */
package com.lanvonor.app.caa.ui.debug

import android.widget.RadioButton
import base.activity.BaseActivity
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityDebugModeLayoutBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import app.config.AppConfig
import app.util.SpUtils

class DebugModeActivity : BaseActivity() {
    companion object {
        /**
         * These indexes must match the radio group's child order and the indexes set in the
         * listener, because selectedIndex is used both to index this array and to pick the child.
         */
        val environments = arrayOf("dev", "beta", "stage", "prod")
    }

    var selectedIndex = 0
    val binding: ActivityDebugModeLayoutBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDebugModeLayoutBinding.inflate(
            layoutInflater
        ).run {
            setContentView(root)
            this
        }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setTitle("环境切换").create()
    }

    override fun initView() {
        super.initView()
        var env = SpUtils.getString("net_environment", "prod")
        selectedIndex = environments.indexOf(env)
        // For example, a stored value of prod gives index 3, so the fourth child is checked; the
        // is-check skips the step when that child is not a RadioButton.
        var checkedId = binding.rgEnvironment.getChildAt(selectedIndex)
        if(checkedId is RadioButton) {
            checkedId.isChecked = true
        }
        binding.rgEnvironment.setOnCheckedChangeListener { group, checkedId ->
            Tracker.onCheckedChanged(group, checkedId)
            when(checkedId) {
                R.id.rb_product -> {
                    selectedIndex = 3
                    BaseUrls.setOptMode(BaseUrls.OptMode.PROD_MODE)
                }
                R.id.rb_test ->{
                    selectedIndex = 1
                    BaseUrls.setOptMode(BaseUrls.OptMode.BETA_MODE)
                }
                R.id.rb_dev -> {
                    selectedIndex = 0
                    BaseUrls.setOptMode(BaseUrls.OptMode.DEV_MODE)
                }
                R.id.rb_stage ->{
                    selectedIndex = 2
                }
            }
            applyEnvironment()
        }
    }

    /**
     * Saves the environment name before switching, so initView restores the same choice the next
     * time this screen opens.
     */
    fun applyEnvironment() {
        SpUtils.putString("net_environment", environments[selectedIndex])
        AppConfig.switchEnvironment(environments[selectedIndex], this)
    }
}
