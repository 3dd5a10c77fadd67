/*
 * Looks up association certificates by card number, either typed into a field or read from a QR
 * scan. The menu icon asks for camera permission and opens CaptureActivity. Scanned text arrives
 * as a "scan_action" broadcast handled by ScanReceiver, which initView registers and onDestroy
 * unregisters. Both input paths end in queryCertificate, which opens the result screen on a
 * non-null reply and finishes any CaptureActivity once the request returns.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityCertificateSearchBinding
import com.lanvonor.app.caa.ui.my.bean.CertificateBean
import com.google.zxing.activity.CaptureActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import loading.LoadingUtils
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.ActivityStack
import app.util.ToastUtils

/**
 * Description：协会证书查询
 */
class CertificateSearchActivity : BaseActivity() {
    // Inflated reflectively and set as the content view on first access
    private val binding: ActivityCertificateSearchBinding by lazy {
        val binding = ActivityCertificateSearchBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCertificateSearchBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Created lazily at its first use, the registration in initView; onDestroy unregisters this
     * same instance.
     */
    private val scanReceiver: ScanReceiver by lazy {
        ScanReceiver()
    }

    companion object {
        fun start(context: Context) {
            ActivityNavigator.startActivity(context, CertificateSearchActivity::class.java)
        }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setMenuIcon(R.drawable.icon_mine_scan)
            .setMenuClickListener {
                // The scanner starts only when camera permission is granted, with need_finish
                // passed as false and request code 11002; a refusal shows a toast.
                RxPermissions(this).request(Manifest.permission.CAMERA)
                    .subscribe {
                        if (it) {
                            val intent = Intent(this, CaptureActivity::class.java)
                            intent.putExtra("need_finish", false)
                            startActivityForResult(intent, 11002)
                        } else {
                            ToastUtils.show("未获取相机权限")
                        }
                    }
            }
            .setTitle("中国田径协会证书查询")
            .build()
    }


    override fun initView() {
        with(binding) {
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
            ContextCompat.registerReceiver(
                this@CertificateSearchActivity,
                scanReceiver,
                IntentFilter("scan_action"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            window.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(this@CertificateSearchActivity, R.color.bg_F8F8F8))
            )
            tvSearch.setOnClickListener {
                // An empty field is ignored; any other text, including spaces, is sent as typed.
                if (etNumber.text.isNullOrEmpty()) return@setOnClickListener
                queryCertificate(etNumber.text.toString())
            }
        }
    }

    /**
     * Sends the number under the "cardNumber" key; the request is composed with
     * RxTransformers.transformWithLoading(this).
     */
    private fun queryCertificate(number: String) {
        val params: HashMap<String, String> = HashMap()
        params["cardNumber"] = number
        ApiServiceHolder.service.queryCertificateByNo(params)
            .compose(RxTransformers.transformWithLoading(this))
            .subscribe(object : ApiCallback<ArrayList<CertificateBean>>() {
                // After the error toast, the scanner screen is finished through ActivityStack,
                // just as on success.
                override fun onFailure(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                    ActivityStack.getInstance().finishActivity(CaptureActivity::class.java)
                }

                override fun onSuccess(certificateBean: ArrayList<CertificateBean>?) {
                    // Any non-null list, even an empty one, opens the result screen; only a null
                    // body shows the not-found toast.
                    if (certificateBean != null) {
                        CertificateSearchResultActivity.start(
                            this@CertificateSearchActivity,
                            certificateBean
                        )
                    } else {
                        ToastUtils.show("未找到相关信息")
                    }
                    ActivityStack.getInstance().finishActivity(CaptureActivity::class.java)
                }
            })
    }

    override fun showLoading() {
        LoadingUtils.showLoading()
    }

    override fun hideLoading() {
        LoadingUtils.hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(scanReceiver)
    }


    /**
     * Handles "scan_action" broadcasts; a missing "qr_scan_result" extra becomes the text "null"
     * through toString() and is still queried.
     */
    inner class ScanReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == "scan_action") {
                val result = intent?.extras?.getString("qr_scan_result")
                queryCertificate(result.toString())
            }
        }
    }
}
