/*
 * Hosts a web page in a fragment and connects it to native features: loading the page,
 * pull-to-refresh, file choosing for the page, saving images on long press, title updates and back
 * navigation. The behaviour flags and the url come from the fragment arguments in parseArguments,
 * and onViewCreated and the back callback read them. When the page asks for a file,
 * openCameraOrAlbum checks permissions and starts the camera or the picker. onActivityResult then
 * hands the chosen Uri, or null, back through setFileResult. The camera output Uri is kept in the
 * companion object between starting the camera and receiving its result.
 */
package com.synonor.webview.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bytedance.applog.tracker.Tracker
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.dialog.widget.IosBottomDialog
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.PermissionDialogHelper
import com.synonor.webview.R
import com.synonor.webview.activity.WebViewActivity
import com.synonor.webview.databinding.FragmentWebViewBinding
import com.synonor.webview.webviewprocess.WebViewProcessCommandDispatcher
import com.synonor.webview.webviewprocess.base.BaseWebView

import app.util.AppUtils
import app.util.FileUtils
import app.util.DateUtils2 as TimeUtils
import app.util.UriUtils

import com.tbruyelle.rxpermissions2.RxPermissions

import base.BaseFragment

import listener.WebPageListener

import java.io.File
import java.net.MalformedURLException

class WebViewFragment : BaseFragment(), WebPageListener, View.OnLongClickListener {

    /**
     * View binding resolved through FragmentBindingDelegate; every method below reaches the
     * WebView and the refresh layout through it.
     */
    private val binding: FragmentWebViewBinding by FragmentBindingDelegate(FragmentWebViewBinding::class.java)


    /**
     * 是否可以使用原生刷新
     */

    var canNativeRefresh:Boolean = false

    /**
     *是否使用原生标题
     */
    var titleFixed:Boolean = false

    /**
     * 是否开启长按保存图片
     */
    var saveImgFromClick:Boolean = false

    /**
     *退出时回到首页
     */

    private var backHomepage:Boolean = false
    /**
     * Set from the "url" argument; if that key is missing, getString returns null and toString
     * turns it into the text "null".
     */
    var url:String = ""

    /**
     * Defaults to true, but parseArguments overwrites it with getBoolean, which yields false when
     * "can_go_back" is absent.
     */
    private var canGoBack:Boolean = true


    override fun getContentViewId(bundle: Bundle?) = R.layout.fragment_web_view

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Local copy of the property, used as the address passed to Tracker.loadUrl below.
        val url = url
        binding.apply {
            webView.setWebPageListener(this@WebViewFragment)
            swipeRefreshLayout.H(false)
            swipeRefreshLayout.I(canNativeRefresh)
            // Both headers are sent with the first load so the page is fetched fresh rather than
            // from cache.
            val headerMap = mutableMapOf<String, String>()
            headerMap["Cache-Control"]="no-cache"
            headerMap["Pragma"]="no-cache"
            Tracker.loadUrl(webView,url,headerMap)
            // The block handed to L reloads the page in place.
            swipeRefreshLayout.L {
                webView.reload()
            }
            if (canNativeRefresh) {
                webView.setOnScrollListener(object :BaseWebView.OnScrollListener {
                    override fun onScroll(scrollY: Int) {
                        if (scrollY == 0) {
                            binding.swipeRefreshLayout.I(true)
                        } else {
                            binding.swipeRefreshLayout.I(false)
                        }
                    }
                })
            }

            // The long-press handler is attached only when saving images was enabled through the
            // arguments; otherwise onLongClick is never reached.
            if (saveImgFromClick) {
                binding.webView.setOnLongClickListener(this@WebViewFragment)
            }
        }
    }


    /**
     * 执行命令
     */
    fun executeWebViewCommand(commandName: String?, params: String) {
        // A null or empty command name is rejected with NullPointerException before the dispatcher
        // is touched; any other name and its params go to the shared dispatcher together with this
        // fragment's WebView.
        if (commandName.isNullOrEmpty()) {
            throw  NullPointerException("commandName Must not empty or null")
        }
        WebViewProcessCommandDispatcher.getInstance()
            .executeCommand(commandName, params, binding.webView)


    }


    /**
     * 相册选择
     */
    private fun openPicker(choiceType: String?) {
        val selectIntent = Intent(Intent.ACTION_PICK)
        selectIntent.type = choiceType
        startActivityForResult(selectIntent, REQUEST_CODE_PICK_IMAGE)
    }



    /**
     * 照相
     */
    private fun openCamera(cameraType: String?) {
        // Always the same file name, so each capture overwrites the previous one in the app's
        // external directory.
        val file =
            File(FileUtils.externalDir(AppUtils.appContext()), "take_photo.png")

        // Below API 24 a plain file Uri is handed to the camera app; from 24 on the file is shared
        // through a FileProvider whose authority is the package name plus ".fileprovider", which
        // must match the provider declared by the app.
        if (Build.VERSION.SDK_INT < 24) {
            photoUri = Uri.fromFile(file)
        } else {
            // android7.0以上处理
            photoUri = FileProvider.getUriForFile(
                AppUtils.appContext(),
                activity?.packageName + ".fileprovider",
                file
            )
        }

        val cameraIntent = Intent(cameraType)
        // The camera app receives read access to photoUri, and EXTRA_OUTPUT tells it to write the
        // capture there; onActivityResult later returns this same Uri to the page.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cameraIntent.putExtra("orientation", 0)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(cameraIntent, REQUEST_CODE_TAKE_PHOTO)
    }


    /**
     * 打开照相机或手机相册
     * action：0 弹窗选择，1 相机，2 相册；type：1 图片，2 视频
     */
    override fun openCameraOrAlbum(action: Int, type: Int) {
        //图片类型
        val choiceType =
            if (type == 1) {
                "image/*"
            } else if (type == 2) {
                "video/*"
            } else {
                "*/*"
            }
        //相机类型
        val cameraType =
            if (type == 1) {
                MediaStore.ACTION_IMAGE_CAPTURE
            } else if (type == 2) {
                MediaStore.ACTION_VIDEO_CAPTURE
            } else {
               MediaStore.ACTION_IMAGE_CAPTURE
            }

        // Without an attached activity no permission check or dialog can run, so the request is
        // dropped.
        val activity = activity ?: return
        when (action) {
            0 -> {
                // Action 0 only shows a chooser; each item calls this method again with action 1
                // or 2 and the same type.
                IosBottomDialog.Builder(context)
                    .addItem("拍照", R.color.platform_dialog_text) {
                        openCameraOrAlbum(1, type)
                    }
                    .addItem("从手机相册选择", R.color.platform_dialog_text) {
                        openCameraOrAlbum(2, type)
                    }
                    .setCancelable(false)
                    .setTextSize(18) // 设置全局字体大小
                    .setOnCancelListener {
                        // 弹窗被取消时将通过WebView给h5回传数据
                        binding.webView.setFileResult(null)
                    }
                    .build()
                    .show()//显示弹窗
            }

            // Camera path: when permission is not yet granted, an explanation dialog is shown
            // first and the system request runs only if the user confirms; the camera opens only
            // when the request reports it granted.
            1 ->
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionDialogHelper.showPermissionDialog(
                        parentFragmentManager,
                        { saveImg ->
                            if (saveImg) {
                                RxPermissions(activity)
                                    .request(Manifest.permission.CAMERA)
                                    .subscribe {
                                        if (it) {
                                            openCamera(cameraType)
                                        }
                                    }
                            }
                        },
                        "开启相机权限",
                        "使用拍摄照片、录制视频或扫描二维码等功能，需要获取相机权限",
                        "下一步",
                        "暂不开启",
                        BitmapFactory.decodeResource(
                            this.activity?.resources,
                            R.drawable.platform_permission_camera
                        )
                    )
                } else {
                    // Permission already held: the request goes through RxPermissions anyway and
                    // the camera opens when it reports granted.
                    RxPermissions(activity)
                        .request(Manifest.permission.CAMERA)
                        .subscribe {
                            if (it) {
                                openCamera(cameraType)
                            }
                        }
                }

            // Album path, same pattern as the camera path but with READ_EXTERNAL_STORAGE; on
            // Android 13 and above the picker opens at once.
            2 -> {
                // From Android 13 the picker needs no storage permission, which is no longer granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    openPicker(choiceType)
                } else if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionDialogHelper.showPermissionDialog(
                        parentFragmentManager,
                        { saveImg ->
                            if (saveImg) {
                                RxPermissions(activity)
                                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe {
                                        if (it) {
                                            openPicker(choiceType)
                                        }
                                    }
                            }
                        },
                        "开启相册权限",
                        "为了存储拍摄的照片或视频，需要获取存储权限来访问你的相册",
                        "下一步",
                        "暂不开启",
                        BitmapFactory.decodeResource(
                            requireActivity().resources,
                            R.drawable.platform_permission_album
                        )
                    )
                } else {
                    RxPermissions(activity)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe {
                            if (it) {
                                openPicker(choiceType)
                            }
                        }
                }
            }
        }
    }

    /**
     * The page title is pushed to the host only when the title is not fixed and the host is a
     * WebViewActivity; other hosts are left unchanged.
     */
    override fun onReceivedTitle(title: String) {
        if (!titleFixed) {
            val activity = activity ?: return
            if (activity is WebViewActivity) {
                activity.updateTitle(title)
            }
        }
    }


    /**
     * Each request code returns early so a result is matched against one branch only; any other
     * result code under these requests sends nothing to the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // photoUri was set by openCamera before the camera was started; a successful result
            // returns that Uri, not data from the intent.
            if (Activity.RESULT_OK == resultCode && photoUri != null) {
                binding.webView?.setFileResult(photoUri!!)
            }
            // 取消时回传空结果
            if (Activity.RESULT_CANCELED == resultCode) binding.webView?.setFileResult(null)
            return
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (Activity.RESULT_OK == resultCode) {
                var imageUri: Uri? = null
                if (Build.VERSION.SDK_INT < 24) {
                    imageUri = Uri.parse(
                        "file:///" + UriUtils.getFilePath(
                            context,
                            data?.data
                        )
                    )
                } else {
                    if (data != null) {
                        imageUri = data.data
                    }
                }
                if (imageUri != null) {
                    binding.webView.setFileResult(imageUri)
                }
                return
            }
            if (Activity.RESULT_CANCELED == resultCode) {
                binding.webView?.setFileResult(null)
            }
            return
        }

        // A successful result under this code reloads the current page.
        if (requestCode == REQUEST_CODE_REFRESH) {
            if (Activity.RESULT_OK == resultCode) {
                binding.webView?.reload()
                return
            }
        }

    }


    companion object {

        /**
         * 选中相机后回调
         */
        private const val REQUEST_CODE_TAKE_PHOTO = 3

        /**
         * 选择相册后触发的回调
         */
        private const val REQUEST_CODE_PICK_IMAGE = 4

        /**
         * 页面刷新
         */
        private const val REQUEST_CODE_REFRESH = 5

        /**
         * Held in the companion object, so one value is shared by every instance of this fragment.
         */
        private var photoUri: Uri? = null
    }

    @SuppressLint("MissingSuperCall")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the callback takes part in back
        // handling only while the fragment's lifecycle allows it.
        val onBackPressedCallback: OnBackPressedCallback = object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Navigation stays inside the page history only when canGoBack is set and the
                // WebView has history; otherwise back closes the activity.
                if (canGoBack && binding!!.webView.canGoBack()) { //网页是否可返回
                    if (backHomepage) {
                        // currentIndex is the distance from the first history entry. At index 3,
                        // goBackOrForward(-3) lands on entry 0, the first page loaded.
                        val steps =
                            binding!!.webView.copyBackForwardList().currentIndex //网页返回的步数
                        binding!!.webView?.goBackOrForward(-steps) //回到首页
                    } else {
                        binding!!.webView?.goBack()
                    }
                } else {
                    activity?.finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    /**
     * The WebView is released before the view hierarchy is torn down by super.
     */
    override fun onDestroyView() {
        binding.webView.release()
        //        通过传递null作为参数，将滚动监听器从WebView中移除，这样WebView就不会在视图被销毁后再触发滚动事件的回调
        binding.webView.setOnScrollListener(null)
        super.onDestroyView()
    }

    override fun onError() {
        // Called with false on error; onPageStarted calls the same method with true.
        binding.swipeRefreshLayout.x(false)
    }

    override fun onLongClick(v: View?): Boolean {
        // Only long presses on the WebView itself are handled; anything else returns false so the
        // normal handling continues.
        if (v == null || v.id != R.id.web_view) {
            return false
        }
        val result = binding.webView.hitTestResult
        val data = result.extra
        //判断类型
        if (data != null) {
            // Only image hits and image-link hits are considered, and only when the hit carries
            // extra data.
            if (result.type == WebView.HitTestResult.IMAGE_TYPE
                || result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE
            ) {
                // Only inline JPEG data URIs are saved. For "data:image/jpeg;base64,AAAA",
                // splitting on "," gives the payload "AAAA" at index 1, which is Base64-decoded
                // into the bitmap.
                if (data.startsWith("data:image/jpeg;base64")) {
                    try {
                        val datas = result.extra?.split(",")
                        val data1 = datas?.get(1)
                        val bitmapArray = Base64.decode(data1, Base64.DEFAULT)
                        val bitmap =
                            BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
                        //存储图片
                        context?.let {
                            // Saved under a name built from the current time in
                            // yyyy.MM.dd.HH.mm.ss form followed by "_sm_poster.jpg", so saves made
                            // in different seconds get different names.
                            Bitmaputils.saveBitmap(
                                it,
                                bitmap,
                                "${TimeUtils.formatNow("yyyy.MM.dd.HH.mm.ss")}_sm_poster.jpg"
                            )
                        }
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    }
                    // The long press is consumed once a JPEG data URI was found; other images,
                    // such as http URLs, fall through to false.
                    return true
                }
            }
        }
        return false
    }

    override fun onPageFinished(url: String) {

    }

    override fun onPageStarted(url: String) {
        binding.swipeRefreshLayout.x(true)
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // Each flag uses getBoolean, which returns false for a missing key, so an argument bundle
        // without a key turns that feature off.
        arguments?.apply {
            url = getString("url").toString()
            canNativeRefresh = getBoolean("can_native_refresh")
            canGoBack = getBoolean("can_go_back")
            titleFixed = getBoolean("title_fixed")
            saveImgFromClick =getBoolean("save_img_from_click")
            backHomepage =getBoolean("back_homepage")
        }
    }
}
