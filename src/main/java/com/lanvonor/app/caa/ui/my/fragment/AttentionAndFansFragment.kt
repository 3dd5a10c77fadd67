/*
 * Shows one list of users for a single attention type, "fans" or "follow", read from the fragment
 * arguments and given to the presenter and adapter when they are created. Tapping a row's
 * attention button asks the presenter to set the opposite of that row's current flag, passing the
 * row position, while tapping the avatar opens that user's account page. toggleItemStatus flips a
 * row's flag locally. A receiver for "attention_status" broadcasts calls updateAttentionStatus to
 * sync flags by user id. The receiver is registered in onViewCreated and unregistered in
 * onDestroy, so these two calls must stay paired.
 */
package com.lanvonor.app.caa.ui.my.fragment

import app.my.adapter.AttentionAdapter
import app.common.Analytics
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.activity.AccountMainActivity
import com.lanvonor.app.caa.ui.my.bean.AttentionAndFansBean
import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean
import com.synonor.common.utils.DefaultPageUtils
import contract.AttentionAndFansView
import listui.BaseListFragment
import presenter.AttentionAndFansPresenter
import receiver.ChangeStatusReceiver

/**
 * 描述：我的关注与粉丝列表界面
 */
class AttentionAndFansFragment : BaseListFragment<AttentionAndFansBean, AttentionAndFansPresenter, AttentionAdapter>(), AttentionAndFansView, ChangeStatusReceiver.OnStatusChangeListener {
    /**
     * Empty until initArgs reads it from arguments. The presenter and adapter get whatever value
     * it holds when they are created. Expected values are "fans" or "follow".
     */
    private var attentionType: String = ""

    /**
     * In "fans" mode friendStatus is updated, and in "follow" mode attettion is updated. Every row
     * whose userId equals the given id changes, so repeated rows for one user all update. Any
     * other type leaves the list untouched and skips the refresh.
     */
    override fun updateAttentionStatus(userId: String?, status: Boolean) {
        if (attentionType == "fans") {
            adapter.data.forEach {
                if (it.userId == userId) {
                    it.friendStatus = status
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            if (attentionType == "follow") {
                adapter.data.forEach {
                    if (it.userId == userId) {
                        it.attettion = status
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Lazy, so the instance registered in onViewCreated is the same one unregistered in onDestroy.
     */
    val changeStatusReceiver by lazy {
        ChangeStatusReceiver()
    }

    /**
     * Only the NO_DATA page gets a type-specific message, and it is set on copy() of the base bean
     * rather than on the bean itself. For example, "fans" gives "暂无粉丝", while an empty type falls
     * to "暂无内容". Other page types pass through unchanged.
     */
    override fun getDefaultPageData(type: DefaultPageUtils.TYPE?): DefaultPageUtils.DefaultPageBean {
        return if (type == DefaultPageUtils.TYPE.NO_DATA) {
            super.getDefaultPageData(type).copy().apply {
                errorMsg = if ("fans" == attentionType) {
                    "暂无粉丝"
                } else if ("follow" == attentionType) {
                    "暂无关注"
                } else {
                    "暂无内容"
                }
            }
        } else {
            super.getDefaultPageData(type)
        }
    }

    override fun createPresenter(): AttentionAndFansPresenter {
        return AttentionAndFansPresenter(attentionType, this, this)
    }

    override fun createAdapter(): AttentionAdapter {
        return AttentionAdapter(attentionType)
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        changeStatusReceiver.setListener(this)
        // The receiver is registered on the activity context, which is why onDestroy unregisters
        // it from the activity. RECEIVER_NOT_EXPORTED limits it to broadcasts sent from within
        // this app.
        activity?.let { ContextCompat.registerReceiver(it, changeStatusReceiver, IntentFilter("attention_status"), ContextCompat.RECEIVER_NOT_EXPORTED) }
        setItemClickListener()
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        // A missing argument gives an empty type, which matches neither branch in
        // updateAttentionStatus and shows the generic empty message.
        attentionType = arguments?.getString("attentionType") ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(changeStatusReceiver)
    }

    /**
     * Unlike updateAttentionStatus, every type other than "fans" toggles attettion here. The index
     * i must be a valid position in adapter.data.
     */
    override fun toggleItemStatus(i: Int) {
        if (attentionType == "fans") {
            adapter.data[i].friendStatus=!adapter.data[i].friendStatus
        }else{
            adapter.data[i].attettion=!adapter.data[i].attettion
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The request carries a one-element id array and the inverse of the row's flag. For example, a
     * "fans" row whose friendStatus is true sends false. Only "fans" mode logs the click to
     * Analytics.
     */
    private fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_item_attention) {
            if (attentionType == "fans") {
                Analytics.trackEvent(context, "click_fans_follow", Analytics.buildParams())
                if (adapter.data[position].friendStatus) {
                    presenter.commitAttention(
                        AttentionCommitBean(
                            arrayOf(adapter.data[position].userId),
                            false
                        ), position
                    )
                } else {
                    presenter.commitAttention(
                        AttentionCommitBean(
                            arrayOf(adapter.data[position].userId),
                            true
                        ), position
                    )
                }
            } else {
                if (adapter.data[position].attettion) {
                    presenter.commitAttention(
                        AttentionCommitBean(
                            arrayOf(adapter.data[position].userId),
                            false
                        ), position
                    )
                } else {
                    presenter.commitAttention(
                        AttentionCommitBean(
                            arrayOf(adapter.data[position].userId),
                            true
                        ), position
                    )
                }
            }
        } else if (view.id == R.id.iv_item_attention_header) {
            AccountMainActivity.start(context, adapter.data[position].userId)
        }
    }

    /**
     * Called from onViewCreated after super, so it relies on the adapter already being available
     * at that point.
     */
    fun setItemClickListener() {
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onItemChildClick(baseAdapter, view, position)
        }
    }

    companion object {
        /**
         * The type is kept in arguments so the fragment can be recreated with it, and initArgs
         * reads it back.
         */
        fun newInstance(attentionType: String): AttentionAndFansFragment {
            return AttentionAndFansFragment().apply {
                arguments = bundleOf("attentionType" to attentionType)
            }
        }
    }
}
