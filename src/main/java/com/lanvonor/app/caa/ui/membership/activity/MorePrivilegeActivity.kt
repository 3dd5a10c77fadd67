/*
 * Shows a screen with two lists over the same privilege entries: a top strip where one entry is
 * highlighted, and a bottom list that pages one entry at a time. Both adapters are filled from
 * VipPrivilegeProvider.allPrivileges, so a position in one list is used as the same position in
 * the other. Tapping a top entry highlights it and scrolls the bottom list there. Scrolling the
 * bottom list highlights the top entry at its first fully visible position. The "title" extra
 * picks the entry the bottom list scrolls to when the screen opens.
 */
package com.lanvonor.app.caa.ui.membership.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import adapter.VipPrivilegeListAdapter
import adapter.VipPrivilegeTopAdapter
import base.activity.BaseActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityMorePrivilegeBinding
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.common.VipPrivilegeProvider
import app.ui.decoration.GridDividerDecoration
import app.util.ActivityNavigator
import app.util.DensityUtil

class MorePrivilegeActivity : BaseActivity() {
    companion object Launcher {
        /**
         * The title goes into the "title" extra that initView matches against privilege titles; a
         * null title is passed through and leads to no initial scroll.
         */
        fun start(context: Context?, title: String?) {
            val bundle = Bundle()
            bundle.putString("title", title)
            ActivityNavigator.startActivity(bundle, context, MorePrivilegeActivity::class.java)
        }
    }

    // Inflates the view binding reflectively and makes its root the content view.
    private val binding by lazy {
        val inflated = ActivityMorePrivilegeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMorePrivilegeBinding
        setContentView(inflated.root)
        inflated
    }
    private val topAdapter by lazy {
        VipPrivilegeTopAdapter().apply {
            setList(VipPrivilegeProvider.allPrivileges)
            // Clearing every flag before setting the tapped one keeps exactly one top entry
            // highlighted; the tapped position is reused as the bottom index because both lists
            // come from the same source in the same order.
            setOnItemClickListener { _, _, position ->
                data.forEach { data -> data.select = false }
                data[position].select = true
                notifyDataSetChanged()
                binding.recyclerViewBottom.smoothScrollToPosition(position)
            }
        }
    }

    private val privilegeAdapter by lazy {
        VipPrivilegeListAdapter().apply {
            setList(VipPrivilegeProvider.allPrivileges)
        }
    }

    /**
     * The bar is made transparent so the gradient window background shows behind it; dark
     * status-bar icons keep them readable on that light background.
     */
    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("更多特权")
            .create()
            .navigationView?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        window?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gradient_fae1e1_fdf2f2))

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        val title = intent?.getStringExtra("title")
        binding.recyclerViewTop.adapter = topAdapter
        // Snapping makes each fling settle on one item, so the first fully visible item acts as
        // the current page for the listener below.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerViewBottom)
        binding.recyclerViewBottom.adapter = privilegeAdapter
        binding.recyclerViewBottom.addItemDecoration(
            GridDividerDecoration(
                1,
                includeEdge = true,
                edgeTop = DensityUtil.dpToPx(25f),
                edgeBottom = DensityUtil.dpToPx(25f)
            )
        )
        binding.recyclerViewBottom.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on every state change (dragging, settling, idle), so the highlight can
            // update more than once per swipe.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                with(binding.recyclerViewBottom.layoutManager as LinearLayoutManager) {
                    val position = findFirstCompletelyVisibleItemPosition()
                    // findFirstCompletelyVisibleItemPosition returns -1 while no item is fully
                    // visible, for example mid-swipe; that case and any index beyond the top list
                    // are skipped.
                    if (topAdapter.data.size > position && position >= 0) {
                        topAdapter.data.forEach { data -> data.select = false }
                        topAdapter.data[position].select = true
                        topAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // indexOfFirst gives -1 when title is null or matches no privilege; then the list stays at the top.
        val index = privilegeAdapter.data.indexOfFirst { data -> data.title == title }
        // The scroll is animated, so the snap and the scroll listener then move the top highlight
        // to this entry as well.
        if (index >= 0) binding.recyclerViewBottom.smoothScrollToPosition(index)
    }
}
