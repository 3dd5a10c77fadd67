/*
 * Settings page that shows the cache size and app version and handles taps in onClick by matching
 * the view's id against the bound views. Most entries open another screen. Clearing the cache
 * refreshes the size label, checking for updates runs VersionUpdater with toasts for its messages,
 * and logout asks for confirmation before logging out and closing the page.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.View
import app.util.ActivityNavigator
import app.util.AppUtils
import app.util.CacheUtils
import app.util.ToastUtils
import base.activity.BaseActivity
import app.account.AgreementConfig
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivitySettingBinding
import com.lanvonor.app.caa.utils.FileSizeUtils
import com.synonor.account.activity.AccountBindingActivity
import com.synonor.account.activity.FetchVerificationCodeActivity
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.common.VersionUpdater
import app.cache.CacheCleaner

/**
 * desc : 系统设置
 */
class SettingActivity : BaseActivity() {

    // 首次使用时加载布局并设为页面内容
    private val binding: ActivitySettingBinding by lazy {
        val inflated = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("系统设置")
            .create()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The cache size is read once here and formatted for display; after that, only the
        // clear-cache action refreshes it.
        binding.tvCacheSize.text = FileSizeUtils.formatSize(CacheUtils.getCacheSize(this))
        binding.tvVersion.text = "当前版本V${AppUtils.getVersionName()}"

    }

    fun onClick(view: View) {
        // Ids not listed here match no branch and do nothing.
        when (view.id) {
            //账号绑定
            binding.tvAccountBind.id -> {
                AccountBindingActivity.start(this)
            }
            //修改密码
            binding.tvChangePassword.id -> {
                // The second argument is passed to FetchVerificationCodeActivity as given.
                FetchVerificationCodeActivity.start(this, "23")
            }
            //清除缓存
            binding.tvClearCache.id -> {
                CacheCleaner.clearAllCache(this)
                // Reads the size again after clearing so the label shows what remains.
                binding.tvCacheSize.text = FileSizeUtils.formatSize(CacheUtils.getCacheSize(this))
            }
            //服务协议
            binding.tvProtocol.id -> {
                ActivityNavigator.startActivity(this, ProtocolActivity::class.java)
            }
            // 注销账号
            binding.tvLogoutAccount.id -> {
                ActivityNavigator.startActivity(this, AccountLogoutActivity::class.java)
            }
            //关于我们
            binding.tvAboutUs.id -> {
                ActivityNavigator.startActivity(this, AboutUsActivity::class.java)
            }
            //检查更新
            binding.tvUpdate.id -> {
                // Starts the version check and sends its toast messages to ToastUtils.
                VersionUpdater(this).apply {
                    checkVersion(true)
                    setToastCallback { ToastUtils.show(it) }
                }
            }
            //退出登陆
            binding.tvLogout.id -> {
                // Each button reports its click to Tracker before it acts.
                AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle("退出登录")
                    .setMessage("请确认是否要退出登录")
                    .setPositiveButton("确定") { dialog, which ->
                        Tracker.onClick(dialog, which)
                        // Logs out through AgreementConfig and then finishes the settings page;
                        // cancel only dismisses the dialog.
                        AgreementConfig.logout(this)
                        finish()
                    }
                    .setNegativeButton("取消") { dialog, which ->
                        Tracker.onClick(dialog, which)
                        dialog.dismiss()
                    }.create()
                    .show()
            }

        }
    }


}
