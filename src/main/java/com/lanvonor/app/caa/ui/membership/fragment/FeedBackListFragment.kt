/*
 * Shows the member's feedback records as a paged list, with pages requested by the presenter built
 * in createPresenter and the advice type list loaded separately in loadData and handed to the
 * adapter. Tapping a record sends a read-mark request without waiting for it, opens
 * FeedbackActivity for that record and greys its reply icon when replyStatus is 2. Long-pressing
 * asks for confirmation, then deletes the record on the server and removes the row from the list
 * only after the server succeeds.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import adapter.FeedbackAdapter
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServiceHolder
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.activity.FeedbackActivity
import com.lanvonor.app.caa.ui.membership.bean.FeedBackListCommitBean
import com.lanvonor.app.caa.ui.membership.bean.FeedbackBean
import com.lanvonor.app.caa.ui.membership.bean.FeedbackIdCommitBean
import com.lanvonor.app.caa.ui.membership.bean.FeedbackTypeBean
import com.lanvonor.app.caa.widget.dialog.MemberCommonDialog
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.BaseResponse
import app.ui.decoration.GridDividerDecoration
import listui.BaseListFragment
import listui.ListPresenter
import loading.LoadingUtils
import app.rx.RxTransformers
import io.reactivex.Observable
import app.util.DensityUtil
import app.util.ToastUtils

class FeedBackListFragment : BaseListFragment<FeedbackBean, ListPresenter<FeedbackBean>, FeedbackAdapter>() {

    override fun initViews(view: View?) {
        super.initViews(view)
        refreshLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_F8F8F8))
    }

    override fun loadData() {
        // Fetches the advice type list, not the records. On success the adapter receives a mutable
        // copy, or null when the response or list is null. Failures are ignored.
        ApiServiceHolder.service.getAdviceInitInfo()
            .compose(RxTransformers.scopeFor(this))
            .subscribe(object : ApiCallback<FeedbackTypeBean>() {
                override fun onSuccess(bean: FeedbackTypeBean?) {
                    adapter.setAdviceList(bean?.adviceTypeList?.toMutableList())
                }

                override fun onFailure(e: ApiException?) {
                }
            })
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Both values are 15dp converted to pixels. With includeEdge, the outer edges get spacing
        // too, and the top and bottom edges use the same 15dp.
        val leftRight = DensityUtil.dp2px(15f)
        val topBottom = DensityUtil.dp2px(15f)
        return GridDividerDecoration(leftRight, includeEdge = true, edgeTop = topBottom, edgeBottom = topBottom)
    }

    override fun createPresenter(): ListPresenter<FeedbackBean> {
        return object : ListPresenter<FeedbackBean>(this@FeedBackListFragment) {
            /**
             * The presenter supplies page and pageSize for each request. They are wrapped in
             * FeedBackListCommitBean together with a fixed true second argument.
             */
            override fun fetchPage(page: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<FeedbackBean>>> {
                return ApiServiceHolder.service.getAdviceByPage(FeedBackListCommitBean(page, true, pageSize))
            }
        }
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun createAdapter(): FeedbackAdapter {
        val feedbackAdapter = FeedbackAdapter()
        feedbackAdapter.setOnItemClickListener { _, view, position ->
            ApiServiceHolder.service.updateReplyRead(FeedbackIdCommitBean(feedbackAdapter.data[position].id))
                .compose(RxTransformers.scopeFor(this))
                .subscribe({}, {})
            // The read-mark call above is fire-and-forget: both its result and its error are
            // swallowed, so opening the detail screen (mode 1, the tapped record) never waits on
            // it.
            FeedbackActivity.start(context, 1, feedbackAdapter.data[position])
            // Only a record with replyStatus 2 has its reply icon swapped to grey. The change is
            // made directly on the tapped row's view, not through the adapter's data.
            if (feedbackAdapter.data[position].replyStatus == 2) {
                view.findViewById<ImageView>(R.id.img_replay).setImageResource(R.mipmap.icon_feedback_replay_gray)
            }
        }
        feedbackAdapter.setOnItemLongClickListener { _, _, position ->
            val refreshDailog = MemberCommonDialog(requireContext(), "永久删除这条记录吗？", "确认",
                call = {
                    deleteFeedback(position)
                }
            )
            refreshDailog.show()
            // Returning true marks the long press as handled.
            true
        }
        return feedbackAdapter
    }

    /**
     * position is the index captured when the long press happened, and the server delete uses that
     * row's id. On success the same index is removed from adapter.data and notifyItemRemoved
     * animates it out. On failure the server's error message is shown as a toast and the list is
     * left untouched.
     */
    private fun deleteFeedback(position: Int) {
        ApiServiceHolder.service.deleteMemberAdvice(FeedbackIdCommitBean(adapter.data[position].id))
            .compose(RxTransformers.scopeForView(this))
            .subscribe(object : ApiCallback<Any>() {
                override fun onFailure(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(o: Any?) {
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            })
    }

    companion object {
        fun newInstance(): FeedBackListFragment {
            return FeedBackListFragment()
        }
    }
}
