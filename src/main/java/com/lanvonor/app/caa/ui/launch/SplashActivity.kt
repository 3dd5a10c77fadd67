/*
 * Acts as the launch screen, gating startup on privacy consent and then forwarding to
 * MainActivity. On first launch, where "is_first_launch" defaults to true, a privacy dialog is
 * shown. If it is declined, a second dialog follows, and declining that one as well finishes the
 * activity. Accepting either dialog clears the flag, initialises the SDKs and calls startLaunch,
 * and later launches call startLaunch straight away. startLaunch schedules the hand-off, sets up
 * the area picker and fetches the gray config, which is stored as JSON under "CONFIGURE_INFO" on
 * success and ignored on failure.
 */
package com.lanvonor.app.caa.ui.launch

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import app.api.ApiServiceHolder
import app.pickview.region.AssetRegionSource
import app.util.JsonUtils
import app.util.SpUtils
import app.webview2.WebViewHelper
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.app.CaaApplication
import com.lanvonor.app.caa.bean.ConfigureBean
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.widget.dialog.PrivacyAgainDialog
import com.lanvonor.app.caa.widget.dialog.PrivacyDialog
import com.synonor.network.responseHandle.ApiException
import datepicker.AreaPicker
import app.rx.RxTransformers

/**
 * @类描述: 启动页
 */
class SplashActivity : BaseActivity() {

    /**
     * The hand-off to MainActivity waits this long, 1000 ms, whether or not the config request has
     * finished.
     */
    private val delayMillis: Long = 1000L

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        setTheme(R.style.AppTheme)
        return R.layout.activity_splash
    }

    private val launchRunnable = Runnable {
        // The incoming intent's data is forwarded so MainActivity receives any deep link.
        startActivity(MainActivity.createIntent(this, intent.data))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun fetchConfigure(){
        ApiServiceHolder.service.getSysGrayConfig()
            .compose(RxTransformers.bindLifecycle(this))
            .subscribe(ConfigureCallback())
    }

    private fun startLaunch() {
        // This runs from initView or from a dialog callback on the UI thread, so myLooper is not
        // null there.
        Handler(Looper.myLooper()!!).postDelayed(launchRunnable, delayMillis)
        AreaPicker.init(AssetRegionSource(), this)
        fetchConfigure()
    }

    override fun initView() {
        showMention()
        WebViewHelper.initWebView()
    }

    private fun showMention() {
        if (SpUtils.getBoolean("is_first_launch", true)) {
            PrivacyDialog(this) {
                if (it) {
                    SpUtils.putBoolean("is_first_launch", false)
                    CaaApplication.initSdks()
                    startLaunch()
                } else {
                    PrivacyAgainDialog(this) { again ->
                        if (again) {
                            SpUtils.putBoolean("is_first_launch", false)
                            CaaApplication.initSdks()
                            startLaunch()
                        } else {
                            finish()
                        }
                    }.show()
                }
            }.show()
        } else {
            startLaunch()
        }
    }

    //获取配置
    class ConfigureCallback: ApiCallback<ConfigureBean>() {
        override fun onSuccess(bean: ConfigureBean?) {
            SpUtils.putString("CONFIGURE_INFO", JsonUtils.toJson(bean))
        }
        override fun onFailure(e: ApiException?) {
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed, so it cannot close the splash screen while the delayed launch is
        // pending.
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

}
