/*
 * Shows a web page configured by fragment arguments: pull-to-refresh, in-page back navigation,
 * page titles and long-press saving of inline JPEG images. onProgress serves the web view's file
 * requests with a bottom sheet, the camera or a gallery picker. onActivityResult then passes the
 * chosen uri back through onFileChooserResult, reading camera output from the pendingCameraUri
 * that launchCamera sets.
 */
package app.webview.page

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import app.base.fragment.BaseFragment
import app.util.ApplicationHolder
import app.util.DateUtils2
import app.util.FileUtils
import app.util.PathUtils
import com.bytedance.applog.tracker.Tracker
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.dialog.widget.IosBottomDialog
import com.synonor.common.utils.Bitmaputils
import com.lanvonor.app.caa.R
import com.synonor.webview.activity.WebViewActivity
import com.synonor.webview.databinding.FragmentWebViewBinding
import com.synonor.webview.webviewprocess.WebViewProcessCommandDispatcher
import com.synonor.webview.webviewprocess.base.BaseWebView
import com.tbruyelle.rxpermissions2.RxPermissions
import progress.ProgressCallback
import java.io.File
import java.net.MalformedURLException

class WebViewFragment : BaseFragment(), ProgressCallback, View.OnLongClickListener {

    companion object {

        /**
         * Static, so the capture target survives until request 3 returns; every instance shares
         * it, and each capture replaces it.
         */
        private var pendingCameraUri: Uri? = null
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int = R.layout.fragment_web_view

    private var url = ""               // 地址
    private var canNativeRefresh = false // 是否允许下拉刷新
    private var titleFixed = false // 标题固定
    private var saveImageFromClick = false // 是否允许长按保存图片
    private var canGoBack = true // 是否允许网页内回退
    private var backHomepage = false  // 返回时是否直接回到第一个页面

    private val mBinding by FragmentBindingDelegate(FragmentWebViewBinding::class.java)

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        // Reads the fragment's arguments, not the bundle parameter; absent boolean keys read as
        // false, which also overrides the true default of canGoBack.
        arguments?.apply {
            url = getString("url").toString()
            canNativeRefresh = getBoolean("can_native_refresh")
            canGoBack = getBoolean("can_go_back")
            titleFixed = getBoolean("title_fixed")
            saveImageFromClick = getBoolean("save_img_from_click")
            backHomepage = getBoolean("back_homepage")
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back closes the hosting activity when in-page back is off or the page has no
                // history.
                if (!canGoBack || !mBinding.webView.canGoBack()) {
                    activity?.finish()
                    return
                }
                if (backHomepage) {
                    // 回到历史记录中的第一个页面
                    val data = mBinding.webView.copyBackForwardList()
                    // Stepping back by currentIndex reaches entry 0; at index 3,
                    // goBackOrForward(-3) returns to the first page.
                    val steps = data.currentIndex
                    mBinding.webView?.goBackOrForward(-steps)
                } else {
                    mBinding.webView?.goBack()
                }

            }
        })
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        val pageUrl = url
        mBinding.webView.setProgressCallback(this)
        mBinding.swipeRefreshLayout.setEnableLoadMore(false)
        mBinding.swipeRefreshLayout.setEnableRefresh(canNativeRefresh)
        val headers = HashMap<String, String>()
        // Both headers ask for a fresh copy of the first page instead of a cached one.
        headers["Cache-Control"] = "no-cache"
        headers["Pragma"] = "no-cache"
        Tracker.loadUrl(mBinding.webView, pageUrl, headers)
        // The spinner is stopped by onPause2 on success or by onError on failure, both
        // ProgressCallback methods registered above.
        mBinding.swipeRefreshLayout.setOnRefreshListener {

            mBinding.webView.reload()
        }
        if (canNativeRefresh) {
            //监听滚动，当滚动到顶部的时候打开刷新
            mBinding.webView.setOnScrollListener(object : BaseWebView.OnScrollListener() {
                override fun onScrollChanged(scrollTop: Int) {
                    // Refresh is enabled only at the very top, so a downward drag inside a
                    // scrolled page scrolls it instead of reloading.
                    if (scrollTop == 0) {
                        mBinding.swipeRefreshLayout.setEnableRefresh(true)
                    } else {
                        mBinding.swipeRefreshLayout.setEnableRefresh(false)
                    }
                }
            })
        }
        if (saveImageFromClick) {
            //长按保存base64图片
            mBinding.webView.setOnLongClickListener(this)
        }
    }

    override fun onError() {
        mBinding.swipeRefreshLayout.finishRefresh(false)
    }

    override fun onPause2(url: String) {
        mBinding.swipeRefreshLayout.finishRefresh(true)
    }

    override fun onStart2(url: String) {
    }

    /**
     * Page titles replace the activity title unless title_fixed was set or the host is not a
     * WebViewActivity.
     */
    override fun onSuccess(title: String) {
        //处理动态标题
        if (!titleFixed) {
            (activity as? WebViewActivity)?.apply {
                updateTitle(title)
            }
        }
    }

    fun dispatchCommand(commandName: String?, params: String) {
        // A null or empty name fails fast with NullPointerException; otherwise the dispatcher runs
        // the command against this web view.
        if (commandName.isNullOrEmpty()) {
            throw NullPointerException("commandName Must not empty or null")
        }
        WebViewProcessCommandDispatcher.instance.executeCommand(commandName, params, mBinding.webView)
    }

    /**
     * 调起系统相机拍摄
     */
    private fun launchCamera(mimeType: String) {
        // Every capture writes the same take_photo.png, overwriting the previous photo.
        val imageFile = File(PathUtils.getFullFolder(ApplicationHolder.getContext()), "take_photo.png")
        // From Android N on, file uris cannot be handed to other apps, so the file is shared
        // through the FileProvider authority <package>.fileprovider.
        val photoUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(imageFile) else FileProvider.getUriForFile(ApplicationHolder.getContext(), "${activity?.packageName}.fileprovider", imageFile)
        pendingCameraUri = photoUri
        // The parameter is used as the Intent action, either ACTION_IMAGE_CAPTURE or
        // ACTION_VIDEO_CAPTURE from onProgress; the result returns as request 3.
        val intent = Intent(mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("orientation", 0)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCameraUri)
        startActivityForResult(intent, 3)
    }

    private fun pickFile(mimeType: String) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = mimeType
        startActivityForResult(intent, 4)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The photo is read from pendingCameraUri, where EXTRA_OUTPUT made the
                        // camera write, not from data; a null uri reports nothing.
                        pendingCameraUri?.apply { mBinding.webView.onFileChooserResult(this) }
                    }
                    // Result codes other than OK and CANCELED report nothing.
                    Activity.RESULT_CANCELED -> {
                        mBinding?.webView?.onFileChooserResult(null)
                    }
                }
            }
            4 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.parse("file:///" + FileUtils.getPath(getContext(), data?.data)) else data?.data
                        result?.also { mBinding.webView.onFileChooserResult(result) }
                    }
                    Activity.RESULT_CANCELED -> {
                        mBinding.webView?.onFileChooserResult(null)
                    }
                }
            }
            5 -> {
                // Request 5 reloads the page only on OK.
                if (resultCode == Activity.RESULT_OK) {
                    //重新加载
                    mBinding.webView.reload()
                }
            }
        }
    }

    override fun onLongClick(view: View?): Boolean {
        // Only the web view's images or links whose target is an inline JPEG data uri are handled;
        // returning false leaves other presses to default handling.
        if (view?.id == R.id.webView) {
            val result = mBinding.webView.hitTestResult
            if (result.extra != null) {
                when (result.type) {
                    WebView.HitTestResult.IMAGE_TYPE,
                    WebView.HitTestResult.SRC_ANCHOR_TYPE -> {
                        val url = result.extra!!
                        if (url.startsWith("data:image/jpeg;base64")) {
                            try {
                                // The payload follows the first comma, so
                                // data:image/jpeg;base64,XYZ yields XYZ, which is saved as a
                                // bitmap named with the current time and _sm_poster.jpg.
                                val base64 = result.extra?.split(",")?.get(1)
                                val decodedString = Base64.decode(base64, Base64.DEFAULT)
                                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                                context?.let {
                                    Bitmaputils.saveBitmapToCamera(it, decodedByte, "${DateUtils2.getNowString("yyyy.MM.dd.HH.mm.ss")}_sm_poster.jpg")
                                }
                            } catch (e: MalformedURLException) {
                                e.printStackTrace()
                            }
                            return true
                        }
                        return false
                    }
                    else -> return false
                }
            }
        }
        return false
    }

    override fun onDestroyView() {
        // The web view is released and its scroll listener cleared before the base class tears the
        // view down.
        mBinding.webView?.release()
        mBinding.webView?.setOnScrollListener(null)
        super.onDestroyView()
    }

    override fun onProgress(action: Int, mediaType: Int) {
        // mediaType 1 means image and 2 means video; any other value lets the gallery show all
        // types and the camera take a still photo.
        val mimeType = when (mediaType) {
            1 -> "image/*"
            2 -> "video/*"
            else -> "*/*"
        }
        val mediaAction = when (mediaType) {
            1 -> MediaStore.ACTION_IMAGE_CAPTURE
            2 -> MediaStore.ACTION_VIDEO_CAPTURE
            else -> MediaStore.ACTION_IMAGE_CAPTURE
        }
        // Nothing happens without an attached activity, or for actions other than 0, 1 and 2.
        activity?.also { activity ->
            when (action) {
                // The sheet calls back into this method with action 2 for camera or 1 for gallery,
                // keeping mediaType; cancelling reports null.
                0 -> {
                    IosBottomDialog.Builder(context)
                        .addSheetItem(
                            "拍照",
                            R.color.dialog_item_text
                        ) { onProgress(2, mediaType) }
                        .addSheetItem(
                            "从手机相册选择",
                            R.color.dialog_item_text
                        ) { onProgress(1, mediaType) }
                        .setCancelable(false)
                        .setItemTextSize(18)
                        .setOnCancelListener { mBinding.webView.onFileChooserResult(null) }
                        .create()
                        .show()
                }
                1 -> {
                    RxPermissions(activity).request(Manifest.permission.CAMERA)
                        .subscribe {
                            // The picker needs no camera access, so it opens whatever the callback
                            // reports.
                            pickFile(mimeType)
                        }
                }
                2 -> {
                    // Capture starts only when camera permission is granted; a denial reports null
                    // to the web view.
                    RxPermissions(activity).request(Manifest.permission.CAMERA)
                        .subscribe { aBoolean ->
                            if (aBoolean) {
                                launchCamera(mediaAction)
                            } else {
                                mBinding.webView.onFileChooserResult(null)
                            }
                        }
                }
            }
        }
    }
}
