/*
 * Hosts a WebViewFragment under a title bar, taking the title and URL from the intent extras that
 * start puts in. The back arrow first lets the web page step back through its own history and
 * closes the activity only when it cannot. The close icon always finishes at once.
 */
package com.lanvonor.app.caa.ui.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.util.ActivityNavigator
import app.util.FragmentUtils
import app.webview2.WebViewFragment
import base.activity.BaseActivity
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.databinding.ActivityWebviewBinding

class WebViewActivity : BaseActivity() {

    // 反射调用 inflate 生成绑定并设置为页面内容
    private val binding by lazy {
        val binding = ActivityWebviewBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWebviewBinding
        // Because setContentView sits inside the lazy block, the layout is set on the first read
        // of binding, which happens in initView.
        setContentView(binding.root)
        binding
    }

    private var webFragment: WebViewFragment? = null

    private var title:String?=null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        title = intent?.getStringExtra("web_title")

    }

    override fun initView() {
        super.initView()

        // A fragment already in the container, such as one restored after recreation, is reused.
        // Only when none exists is a new one built from the web_url extra.
        webFragment = supportFragmentManager.findFragmentById(binding.containerWebview.id) as? WebViewFragment
            ?: WebViewFragment.newInstance(Bundle().also {
                it.putString("web_url",intent?.getStringExtra("web_url"))
            })
        // The isAdded check keeps a reused fragment from being added a second time.
        if (!webFragment!!.isAdded) FragmentUtils.addFragment(supportFragmentManager,webFragment!!,binding.containerWebview.id)

        binding.apply {
            tvTitle.text = title
            ivBack.setOnClickListener {
                Tracker.onClick(it)
                onBackPressed()
            }
            ivClose.setOnClickListener {
                Tracker.onClick(it)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // A true result means the web page handled the back step, so the activity stays open.
        if (webFragment?.goBackIfPossible() == true){
            return
        }
        super.onBackPressed()
    }

    companion object {
        fun start(context: Context?, web_title:String? = null,web_url: String?) {
            val bundle = Bundle().apply {
                // These keys must match the extras read in initData and initView.
                putString("web_title", web_title)
                putString("web_url", web_url)
            }

            ActivityNavigator.startActivity(bundle, context, WebViewActivity::class.java)

        }

    }

}
