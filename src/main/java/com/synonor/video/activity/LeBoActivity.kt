package com.synonor.video.activity

import adapters.DeviceAdapter
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.CastManager
import base.activity.BaseActivity
import com.lanvonor.app.caa.R
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

/**
 * 投屏设备选择：lists the cast devices found on the network; picking one connects the cast session
 * and goes back to the player.
 */
class LeBoActivity : BaseActivity() {
    private val adapter = DeviceAdapter()

    override fun getContentViewId(savedInstanceState: Bundle?) = R.layout.activity_le_bo

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setTitle("投屏").create()
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            CastManager.shared().connect(adapter.data[position])
            finish()
        }
        adapter.setList(devices)
        findViewById<TextView>(R.id.tv_empty).visibility = if (adapter.data.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    companion object {
        /** The devices the cast SDK has found so far. */
        val devices = mutableListOf<com.hpplay.sdk.source.browse.api.LelinkServiceInfo>()
    }
}
