/*
 * Shows a paged list of live matches, grouped under sticky day headers. The presenter fetches
 * pages from `listLiveVideo` and repackages each reply as a `ConditionBean` for the base list. The
 * adapter's rows feed both the header labels (`getDayLabel`) and the click routing. Main-thread
 * `LiveEvents` update the status and support count of matching rows in place.
 */
package com.synonor.video.fragment

import adapters.MatchHighlightAdapter
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import video.api.VideoApiManager
import bundle.BundleUtils
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.lanvonor.app.caa.R
import com.synonor.video.bean.LiveEvents
import com.synonor.video.bean.MatchListBean
import decoration.StickyDecoration
import listui.BaseListFragment
import listui.ListPresenter
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.BaseQuickAdapter
import app.router.core.Router
import app.util.DateUtils2
import app.util.DensityUtil

class MatchLiveListFragment : BaseListFragment<MatchListBean, ListPresenter<MatchListBean>, MatchHighlightAdapter>() {

    companion object {
        fun newInstance(): MatchLiveListFragment {
            return MatchLiveListFragment()
        }
    }

    override fun onViewCreated(view: View) {
        // The base setup runs first so that `recyclerView` exists. The cast below assumes its
        // animator is a `SimpleItemAnimator`; turning off change animations lets
        // `notifyItemChanged` redraw rows without a crossfade.
        super.onViewCreated(view)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return StickyDecoration.Builder
            .init {
                // The decoration asks for a label for each adapter position, so rows with the same
                // label share one sticky header.
                getDayLabel(position = it)
            }
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.header_background))
            .setTextSize(DensityUtil.dp(16f))
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.header_text))
            .setHeight(DensityUtil.dp(46f))
            .setDividerColor(ContextCompat.getColor(requireContext(), R.color.header_text))
            .setTextMarginLeft(DensityUtil.dp(15f))
            .setTextMarginRight(DensityUtil.dp(15f))
            .build()
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(data: LiveEvents) {
        // The loop has no break, so every row whose `liveId` matches the event is updated. A null
        // `praiseCount` sets `supportTotal` to null.
        for (i in 0 until adapter.data.size) {
            if (data.id == adapter.data[i].liveId) {
                adapter.data[i].liveStatus = data.liveType
                adapter.data[i].supportTotal = data.praiseCount?.toLong()
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun createAdapter(): MatchHighlightAdapter {
        return MatchHighlightAdapter().apply {
            setOnItemClickListener { baseAdapter, view, position ->
                navigateToLiveDetail(baseAdapter, view, position)
            }
        }
    }

    override fun createPresenter(): ListPresenter<MatchListBean> {
        return object : ListPresenter<MatchListBean>(this@MatchLiveListFragment) {
            override fun fetchPage(page: Int, size: Int): Observable<BaseResponse<ConditionBean<MatchListBean>>> {
                // The API reply is rebuilt as a `BaseResponse` of `ConditionBean`. Null data gives
                // zero paging fields and an empty mutable list, so an empty page never carries a
                // null list.
                return VideoApiManager.service.listLiveVideo(null, page, size).map {
                    val listLiveVideoBean = it.data
                    BaseResponse(
                        it.msg,
                        ConditionBean(
                            listLiveVideoBean?.pageCount ?: 0,
                            listLiveVideoBean?.pageSize ?: 0,
                            listLiveVideoBean?.pageNo ?: 0,
                            listLiveVideoBean?.totalCount ?: 0,
                            listLiveVideoBean?.results?.toMutableList() ?: mutableListOf()
                        ),
                        it.code, it.success
                    )
                }
            }
        }
    }

    fun navigateToLiveDetail(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The bean is read from this fragment's adapter at the clicked position and passed under
        // the key "bean" to the live detail route.
        val matchListBean = adapter?.data?.get(position)
        Router.startWithContext(
            context, "/video/liveDetail",
            BundleUtils.of(
                "bean" to matchListBean
            )
        )
    }

    private fun getDayLabel(position: Int): String? {
        // Positions past the end of the data return null, which gives no header text. A start time
        // on today's date gives "今天"; any other date is formatted with the pattern "MM月dd日 EEEE",
        // which ends in the weekday name.
        if (position < (adapter?.data?.size ?: 0)) {
            return if (DateUtils2.isToday(adapter.data[position].liveStartTime)) {
                "今天"
            } else {
                DateUtils2.format(DateUtils2.parse(adapter.data[position].liveStartTime), "MM月dd日 EEEE")
            }
        }
        return null
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }
}
