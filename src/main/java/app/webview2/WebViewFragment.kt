/*
 * Hosts a WebView that loads the "web_url" argument, shows a horizontal progress bar while pages
 * load, and exposes JsApi to page scripts as "js". UrlLoadClient keeps http(s) redirects and
 * same-host links inside the WebView and sends other links to an external activity. A long-press
 * on an image opens a context menu that stores the image URL in hitImageUrl, and its item saves
 * that image as a bitmap. The WebView follows the fragment's pause, resume and view-destruction
 * callbacks.
 */
package app.webview2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.graphics.Bitmap
import android.view.ContextMenu
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.fragment.BaseFragment
import app.util.DateUtils2
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentWebviewBinding
import com.lanvonor.app.caa.ui.js.JsApi
import com.lanvonor.app.caa.utils.BitmapUtils
import com.synonor.base.view.FragmentBindingDelegate
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.util.DebugLog
import app.image.ImageLoader

/**
 * WebView 基本使用
 */
internal class WebViewFragment : BaseFragment() {
    private val bindingDelegate = FragmentBindingDelegate(FragmentWebviewBinding::class.java)
    private val mDataBinding by bindingDelegate

    /**
     * Written by onCreateContextMenu on an image long-press and read by saveWebViewAsImage; empty
     * when the hit result carries no extra.
     */
    private var hitImageUrl = ""

    companion object {
        fun newInstance(arg: Bundle): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    override fun getContentViewId(arg: Bundle?): Int {
        return R.layout.fragment_webview
    }

    override fun initViews(view: View) {
        mDataBinding.run {
            // JavaScript
            webView.settings.javaScriptEnabled = true
            // 本地存储
            webView.settings.domStorageEnabled = true
            // 自适应大小
            webView.settings.useWideViewPort = true
            // 缩放以适应屏幕大小
            webView.settings.loadWithOverviewMode = true

            webView.webChromeClient = object : WebChromeClient() {
                // Below 100 the bar is shown at that value, so a page at 40 shows 40; at 100 it is
                // hidden.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    Tracker.onProgressChanged(this, view, newProgress)
                    if (newProgress < 100) {
                        mDataBinding.progressHorizontal.visibility = View.VISIBLE
                        mDataBinding.progressHorizontal.progress = newProgress
                    } else {
                        mDataBinding.progressHorizontal.visibility = View.GONE
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }


            webView.webViewClient = UrlLoadClient()

            //加载网页
            DebugLog.log(arguments?.getString("web_url"))
            // Nothing is loaded when the arguments or their "web_url" entry are missing.
            arguments?.getString("web_url")?.let { Tracker.loadUrl(webView, it) }

            //添加Js接口，js代码中可以调用
            webView.addJavascriptInterface(JsApi(webView.context), "js")

            // This registration is what makes a long-press on the WebView reach
            // onCreateContextMenu.
            registerForContextMenu(mDataBinding.webView)
        }
    }

    /**
     * Returns true only when the WebView had history to go back to, so a caller can use its own
     * back handling on false.
     */
    fun goBackIfPossible(): Boolean {
        var handled = false
        if (mDataBinding.webView.canGoBack()) {
            handled = true
            mDataBinding.webView.goBack()
        }
        return handled
    }

    private class UrlLoadClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request is consumed and nothing loads.
            val target = request?.url ?: return true
            // Null while the WebView shows no URL, and then only redirects stay inside.
            val currentHost = view?.url?.let { Uri.parse(it).host }
            val web = target.scheme == "http" || target.scheme == "https"
            // Redirects and links within the current host stay here; other links open outside.
            if (web && (request.isRedirect || (currentHost != null && currentHost == target.host))) {
                view?.let { Tracker.loadUrl(it, target.toString()) }
            } else {
                // runCatching swallows failures from startActivity, such as no app handling the
                // link's scheme.
                runCatching {
                    view?.context?.startActivity(
                        Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            // Always true, so the WebView never loads on its own; each load it keeps goes through
            // Tracker.loadUrl above.
            return true
        }
    }

    /**
     * Fetches hitImageUrl as a bitmap through ImageLoader and, when it arrives, saves it through
     * BitmapUtils as the current time in yyyy.MM.dd.HH.mm.ss followed by "_invoice_detail.jpg".
     */
    fun saveWebViewAsImage() {
        ImageLoader.with(this)
            .asBitmap()
            .load(hitImageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    BitmapUtils.saveBitmapToCamera(
                        getAttachedActivity()!!,
                        bitmap,
                        DateUtils2.formatNow("yyyy.MM.dd.HH.mm.ss") + "_invoice_detail.jpg"
                    )
                }
            })
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        val hitTestResult: WebView.HitTestResult = mDataBinding.webView.hitTestResult
        if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            hitImageUrl = hitTestResult.extra ?: ""
            menu.setHeaderTitle("提示")

            // The item takes the pressed view's id as its item id, and the listener checks the
            // title text before saving.
            val saveItem = menu.add(0, v.id, 0, "保存到手机")
            saveItem.setOnMenuItemClickListener { item ->
                Tracker.onMenuItemClick(item)
                if (item.title == "保存到手机") {
                    saveWebViewAsImage()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed together with the fragment's view, not in onDestroy.
        mDataBinding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // The WebView is paused and resumed together with the fragment.
        mDataBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.webView.onResume()
    }
}
