/*
 * Shows a web page in a full-screen WebViewFragment placed in android.R.id.content. If a fragment
 * is already attached there it is reused; otherwise a new one is created from the launch extras.
 * initData reads a title and a parcelable toolbar descriptor from the intent, and initHead builds
 * the navigation bar from them, so initHead needs initData to have run first. The right toolbar
 * button sends a command to the fragment, and activity results are passed on to it.
 */
package com.synonor.webview.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.fragment.BaseFragment
import app.util.FragmentUtils
import app.util.JsonUtils
import app.webview.callback.WebViewColors
import app.webview.page.WebViewFragment
import base.activity.BaseActivity
import com.synonor.common.webview.ToolBarRightData
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

/**
 * 描述 WebView容器页面通用
 */
class WebViewActivity : BaseActivity() {
    /**
     * Set only in getContentViewId; until then the right-button handler and onActivityResult do
     * nothing.
     */
    private var webFragment: WebViewFragment? = null
    private var title: String? = null
    private var toolBarRightData: ToolBarRightData? = null
    private var navigationBar: DefaultNavigationBar? = null

    companion object {
        @JvmStatic
        private fun handleBackClick(activity: WebViewActivity, view: View?) {
            activity.onBackPressed()
        }

        @JvmStatic
        private fun handleRightClick(activity: WebViewActivity, view: View?) {
            // The command name comes from the descriptor, and the payload is the whole descriptor
            // as JSON, so the page receives every field of it.
            activity.webFragment?.dispatchCommand(
                activity.toolBarRightData?.commandName,
                JsonUtils.toJson(activity.toolBarRightData)
            )
        }
    }

    override fun initView() {
    }

    override fun getContentViewId(bundler: Bundle?): Int {
        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    WebViewColors.WINDOW_BACKGROUND
                )
            )
        )

        //加入Fragment
        webFragment = supportFragmentManager.findFragmentById(android.R.id.content) as? WebViewFragment
            ?: BaseFragment.newInstance(WebViewFragment::class.java, intent?.extras)
        // Only a newly created fragment is unattached, so a fragment found by id is never added
        // twice; a null fragment skips this, because null == false is false.
        if (webFragment?.isAdded == false) FragmentUtils.addFragment(
            supportFragmentManager,
            webFragment,
            android.R.id.content,
            false
        )
        // No layout id is returned here; the fragment added above supplies the content.
        return 0
    }

    @Suppress("DEPRECATION")
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // These extra keys must match exactly what the launching code puts into the intent.
        title = intent.getStringExtra("title")
        toolBarRightData = intent.getParcelableExtra("toolBar_Right_Data")
    }

    override fun initHead() {
        super.initHead()
        val activity = this
        // Without a descriptor the right icon falls back to 0 and the right text is null.
        navigationBar =
            DefaultNavigationBar.Builder(this)
                .setLeftClickListener { view -> handleBackClick(activity, view) }
                .setRightIcon(
                    toolBarRightData?.rightIcon ?: 0
                )
                .setRightClickListener { view -> handleRightClick(activity, view) }
                .setRightText(
                    toolBarRightData?.rightText
                )
                .build()
        updateTitle(title)
    }

    /**
     * 更新title
     */
    fun updateTitle(title: String?) {
        // A null title leaves the current text and visibility unchanged; an empty string still
        // makes the title view visible.
        if (title != null) {
            navigationBar?.titleTextView?.apply {
                text = title
                visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on so results of activities started from the page reach the fragment.
        webFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
