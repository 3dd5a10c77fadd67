/*
 * Calls checkVersion on the shared API service, bound to the activity's lifecycle, and either
 * offers the update or shows a toast. A result whose latestVersion is false opens the dialog. A
 * null or up-to-date result toasts only when showToast is set. Toast text goes through the
 * callback from setToastCallback; with no callback set, nothing is shown.
 */
package app.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.app.AlertDialog
import app.api.ApiServiceHolder
import app.rx.RxTransformers
import com.lanvonor.app.caa.ui.bean.CheckVersionBean
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse

/**
 * Asks the server for the newest version; a newer one is offered in a dialog (not dismissable when
 * forced). With showToast, "up to date" and failures are told through the toast callback.
 */
class VersionUpdater(private val activity: Activity) {
    private var toastCallback: ((String) -> Unit)? = null

    fun setToastCallback(callback: (String) -> Unit) {
        toastCallback = callback
    }

    fun checkVersion(showToast: Boolean) {
        ApiServiceHolder.service.checkVersion()
            .compose(RxTransformers.bind<BaseResponse<CheckVersionBean>>(activity))
            .subscribe(object : ApiCallback<CheckVersionBean>() {
                override fun onSuccess(data: CheckVersionBean?) {
                    when {
                        // when takes only the first branch that matches, so the update dialog
                        // never comes together with the up-to-date toast.
                        data != null && !data.latestVersion -> showUpdate(data)
                        showToast -> toastCallback?.invoke("已是最新版本")
                    }
                }

                override fun onError(e: ApiException?) {
                    if (showToast) toastCallback?.invoke(e?.errorUserMsg ?: "检查更新失败")
                }
            })
    }

    private fun showUpdate(bean: CheckVersionBean) {
        // A finishing activity cannot host the dialog, so the offer is dropped.
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本 " + bean.version)
            .setMessage(bean.content)
            .setCancelable(!bean.forceUpdate)
            .setPositiveButton("立即更新") { _, _ ->
                if (!bean.downloadUrl.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.downloadUrl)))
                }
            }
        if (!bean.forceUpdate) builder.setNegativeButton("以后再说", null)
        val dialog = builder.show()
        // On a forced update, the positive button's listener is replaced after show, so tapping it
        // opens the download without dismissing the dialog. Having no negative button and not
        // being cancelable, the dialog stays on screen.
        if (bean.forceUpdate) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (!bean.downloadUrl.isNullOrEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.downloadUrl)))
            }
        }
    }
}
