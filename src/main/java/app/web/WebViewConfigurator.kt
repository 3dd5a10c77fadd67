/*
 * Applies one fixed set of settings to a WebView. JavaScript and DOM storage are on, zoom is
 * allowed without on-screen controls, pages use a wide viewport fitted to the screen, and text
 * size and encoding are fixed. File and content access are allowed, passwords and form data are
 * not saved, and remote debugging is off. The cache mode depends on connectivity when configure
 * runs: network-first when online and cache-first when offline. An instance comes from
 * createConfigurator, and mWebSettings holds the settings object only after configure has been
 * called.
 */
package app.web

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewConfigurator {

    companion object{

        fun createConfigurator():WebViewConfigurator{
            return WebViewConfigurator()
        }

        @SuppressLint("MissingPermission")
        private fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // activeNetworkInfo is null when no network is active, and isConnected also requires
            // that a connection can actually carry data.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

    }

    /**
     * Reading this before configure has run throws UninitializedPropertyAccessException.
     */
    lateinit var mWebSettings: WebSettings

    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This is process-wide. It lets a WebView draw the whole page and not only its visible
            // part, and it takes effect only if called before any WebView is created.
            WebView.enableSlowWholeDocumentDraw()
        }

        this.mWebSettings = webView.settings
        mWebSettings.javaScriptEnabled = true
        mWebSettings.setSupportZoom(true)
        mWebSettings.builtInZoomControls = false
        // The mode is chosen once here and is not changed if connectivity changes later.
        mWebSettings.cacheMode = if (isNetworkConnected(webView.context)) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK

        // check build
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, such as images, as
            // a browser would.
            mWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        mWebSettings.textZoom = 100
        mWebSettings.databaseEnabled = true //是否允许存储
        mWebSettings.loadsImagesAutomatically = true //是否自动加载图片
        mWebSettings.setSupportMultipleWindows(false) //是否支持多窗口
        mWebSettings.blockNetworkImage = false
        mWebSettings.allowFileAccess = true //允许访问文件
        mWebSettings.setAllowContentAccess(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebSettings.setAllowFileAccessFromFileURLs(false) //支持在文件协议环境下通过javascript代码去访问将内容类型设定为file协议
            mWebSettings.setAllowUniversalAccessFromFileURLs(false) // 支持在文件协议环境下通过javascript设置跨源权限
        }

        mWebSettings.javaScriptCanOpenWindowsAutomatically = true
        //简单布局算法，只涉及一个单列的渲染
        mWebSettings.layoutAlgorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) WebSettings.LayoutAlgorithm.SINGLE_COLUMN else WebSettings.LayoutAlgorithm.NORMAL
        mWebSettings.savePassword = false
        mWebSettings.saveFormData = false
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.useWideViewPort = true
        mWebSettings.domStorageEnabled = true
        mWebSettings.setNeedInitialFocus(true)
        mWebSettings.defaultTextEncodingName = "utf-8"
        mWebSettings.defaultFontSize = 16
        mWebSettings.minimumFontSize = 10
        mWebSettings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is process-wide, so after this call no WebView in the app can be inspected from
            // a desktop debugger.
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }
}
