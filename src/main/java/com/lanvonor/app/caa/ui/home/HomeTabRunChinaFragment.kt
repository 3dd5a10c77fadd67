/*
 * Shows a paged list of channel content under a header that holds a race list and links into web
 * pages, and tints the parent screen's top colors as the list scrolls. The presenter is built from
 * the serialized bean argument, and its results pass through onLoaded, which derives each item's
 * cover url before the base list shows it. Each scroll delta is added to a running offset that the
 * parent HomeFragment uses as the alpha of a purple background until 255. At that point full
 * opacity is pushed only once. The fragment must be hosted inside a HomeFragment, because the
 * parent is cast to that type without a check.
 */
package com.lanvonor.app.caa.ui.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.RunChinaPictureAdapter
import app.home.news.HomeFragment
import app.home.presenter.ChannelContentLoader
import app.ui.base.BaseTrackListFragment
import app.ui.decoration.GridDividerDecoration
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.ToolbarInsetHelper
import app.common.Analytics
import app.common.H5Urls
import app.common.CommonHelper
import app.common.ItemTypeParser
import app.account.AgreementConfig
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.adapter.RunChinaRaceAdapter
import com.lanvonor.app.caa.ui.home.bean.ListChannelAndSubjectBean
import com.lanvonor.app.caa.ui.home.bean.Result
import com.lanvonor.app.caa.ui.match.bean.RaceBean
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.network.responseHandle.ApiException
import ui.contract.CommonView
import app.util.DebugLog

class HomeTabRunChinaFragment :
    BaseTrackListFragment<Result, ChannelContentLoader, RunChinaPictureAdapter>(),
    CommonView {

    /**
     * Running sum of vertical scroll deltas. Values below 255 are used directly as the alpha of
     * the background color.
     */
    private var scrollY = 0
    private val channelKey = "runChina"

    // Last scroll state reported by the list; -1 until the user has scrolled
    private var scrollState: Int = -1

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Top padding is the status bar height plus 86dp, so the first rows start below that band.
        view?.findViewById<FrameLayout>(R.id.list_root_view)?.setPadding(0, ScreenUtils.statusBarHeight() + DensityUtil.dp(86f), 0, 0)
        addHeader()
        // Unchecked cast: this throws if the fragment is hosted by any other parent.
        val fragment = parentFragment as HomeFragment
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled reports deltas, not positions. For example, scrolling down 100 and
                // then up 40 leaves scrollY at 60.
                scrollY += dy
                DebugLog.log("${HomeTabRunChinaFragment::class.java.name}scrollY=>$scrollY  mVisibility=>$visible")
                // Skips onScrolled calls that arrive before any scroll state change, such as ones
                // triggered by layout, so the colors stay untouched until the user actually
                // scrolls.
                if (visible && scrollState != -1) {
                    // Alpha follows scrollY, so at 128 the purple is about half opaque. Clearing
                    // colorFilled lets the opaque update be sent again after the list is scrolled
                    // back past 255.
                    if (scrollY < 255) {
                        colorFilled = false
                        (fragment).updateColors(
                            Color.argb(scrollY, 103, 69, 255),
                            R.color.white,
                            R.color.white,
                            R.color.white,
                            channelKey
                        )
                    } else {
                        // Sends the full-opacity colors once per crossing instead of on every
                        // scroll event beyond 255.
                        if (!colorFilled) {
                            colorFilled = true
                            (fragment).updateColors(
                                Color.argb(255, 103, 69, 255),
                                R.color.white,
                                R.color.white,
                                R.color.white,
                                channelKey
                            )
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }
        })
    }

    override fun createAdapter(): RunChinaPictureAdapter {
        return RunChinaPictureAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val ctx = requireContext()
                val prop = Analytics.buildParams()
                prop["newsId"] = data[position].contentId.toString()
                Analytics.trackEvent(ctx, "click_sy_pbzg_news", prop)
                // Only type 0 opens the article screen. Other types are still tracked and recorded
                // but do not navigate.
                if(data[position].type == 0) {
                    ImageTextArticleDetailActivity.launch(this@HomeTabRunChinaFragment.context, data[position].contentId)
                }
                CommonHelper.recordNewsId(data[position].contentId.toString()){
                    // Row index is shifted by one to account for the header view that addHeader
                    // places before the data rows.
                    notifyItemChanged(position + 1)
                }
            }
        }
    }

    override fun createPresenter(): ChannelContentLoader {
        val bean: ListChannelAndSubjectBean =
            arguments?.getSerializable("bean") as ListChannelAndSubjectBean
        return ChannelContentLoader(
            bean.channelId,
            bean.children[1].subjectId,
            this,
            this,
        )
    }

    /**
     * Built lazily on first use, which happens when addHeader attaches it to the header's race
     * list.
     */
    val raceAdapter: RunChinaRaceAdapter by lazy {
        RunChinaRaceAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val ctx = requireContext()
                val prop = Analytics.buildParams()
                prop["matchId"] = data[position].raceId.toString()
                Analytics.trackEvent(ctx, "click_sy_pbzg_match", prop)
                // raceId and userId are joined with '&', so eventDetailsUrl is expected to already
                // contain a query string.
                WebViewActivity.start(
                    this@HomeTabRunChinaFragment.context,
                    "赛事详情",
                    "${H5Urls.eventDetailsUrl}&raceId=${(data[position] as RaceBean).raceId}&userId=${AgreementConfig.userId}"
                )
            }
        }
    }

    fun addHeader() {
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.header_run_china, null)

        ToolbarInsetHelper.applyAspect(
            headerView?.findViewById<View>(R.id.top_view),
            ScreenUtils.screenWidth(),
            1.012f,
            0
        )

        headerView?.findViewById<View>(R.id.top_view)?.setOnClickListener {
            val ctx = requireContext()
            val prop = Analytics.buildParams()
            Analytics.trackEvent(ctx, "click_sy_pbzg_js", prop)

            WebViewActivity.start(
                context,
                "赛事介绍",
                "https://race.example/#/matchIntroduction"
            )
        }


        headerView?.findViewById<ImageView>(R.id.iv_run_china)?.setOnClickListener {
            WebViewActivity.start(
                context,
                "更多赛事",
                H5Urls.mainPageUrl
            )
        }

        // The nested race list inside the header gets 9dp spacing between its grid cells.
        headerView?.findViewById<RecyclerView>(R.id.rv_run_china)?.apply {
            adapter = raceAdapter
            addItemDecoration(
                GridDividerDecoration(
                    DensityUtil.dp(9f)
                )
            )
        }

        headerView?.let {
            adapter?.addHeaderView(it)
        }
    }

    /**
     * True once the fully opaque colors have been sent to the parent. It is reset whenever scrollY
     * drops below 255.
     */
    private var colorFilled = false
    override fun onLoaded(
        contents: List<Result>?,
        isFirst: Boolean,
        e: ApiException?
    ) {
        // coverUrl is derived from coverUrls before super runs, so the adapter receives items that
        // are already filled in.
        contents?.forEach {
            it.coverUrl =
                ItemTypeParser.parseItemTypes(it.coverUrls, it)
        }
        super.onLoaded(contents, isFirst, e)
    }

    override fun getListLayoutId(): Int {
        return R.layout.fragment_home_tab_run
    }

    override fun getPageName(): String {
        return "sy_pbzg"
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }

}
