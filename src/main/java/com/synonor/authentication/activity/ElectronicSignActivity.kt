/*
 * Fills in BaseActivity's hooks: getContentViewId supplies the layout, initHead builds the titled
 * navigation bar, and initView attaches the click handler to the agree button. A tap logs the
 * click with Tracker, then subscribes to the grant call through the default Rx transformer. The
 * activity closes only after AuthHelper's refetch calls back. On an error it stays open and shows
 * a toast.
 */
package com.synonor.authentication.activity

import android.os.Bundle
import android.view.View
import app.auth.api.AuthModule
import app.rx.RxTransformers
import app.util.ToastUtils
import base.activity.BaseActivity
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.synonor.authentication.AuthHelper
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException

/**
 * 电子签约：展示签约协议，同意后授权电子签名，并刷新 AuthHelper 的签约信息。
 */
class ElectronicSignActivity : BaseActivity() {

    override fun getContentViewId(savedInstanceState: Bundle?): Int = R.layout.activity_electronic_sign

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setTitle("电子签约").create()
    }

    override fun initView() {
        findViewById<View>(R.id.tv_agree_sign).setOnClickListener { view ->
            Tracker.onClick(view)
            AuthModule.authService.grantElectronicSignatureAuth()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(object : ApiCallback<Any>() {
                    override fun onError(e: ApiException?) {
                        ToastUtils.show(e?.errorMessage)
                    }

                    override fun onSuccess(data: Any?) {
                        // finish is passed as the refetch callback, so closing waits until the
                        // signature info has been fetched again.
                        AuthHelper.fetchElectronicSignatureInfo { finish() }
                    }
                })
        }
    }
}
