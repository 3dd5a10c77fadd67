/*
 * Shows the home screen's recommended tab: a list of items with a carousel header, whose current
 * slide's cover is blurred into the background image, and a title bar whose colors follow the
 * list's vertical scroll. The presenter is built from the channel in the "bean" argument. It feeds
 * list items through onLoaded, where each cover is filled in before the base list gets them, and
 * carousel data through showBanners. The carousel is reloaded on every resume and refresh.
 * showBanners rebuilds the adapter each time but attaches its page listener only once per banner.
 * scrollY, scrollState and titleBarOpaque together decide when the parent HomeFragment's colors
 * are updated.
 */
package com.lanvonor.app.caa.ui.home

import app.home.adapter.BannerAdapter2
import app.home.adapter.CommonPictureAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentHomeTabRecommendBinding
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.home.bean.BannerBean
import com.lanvonor.app.caa.ui.home.bean.ListChannelAndSubjectBean
import com.lanvonor.app.caa.ui.home.bean.Result
import com.lanvonor.app.caa.widget.blur.Blurry
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer
import app.common.Analytics
import app.common.CommonHelper
import app.common.ItemTypeParser
import app.common.JumpRouter
import ui.contract.BannerView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import androidx.core.content.ContextCompat
import app.home.news.HomeFragment
import app.util.DebugLog
import app.home.presenter.HomeRecommendPresenter
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.ToolbarInsetHelper
import app.ui.base.BaseTrackListFragment

class HomeTabRecommendFragment :
    BaseTrackListFragment<Result, HomeRecommendPresenter, CommonPictureAdapter>(), BannerView {

    private val binding by FragmentBindingDelegate(FragmentHomeTabRecommendBinding::class.java)
    /**
     * Running sum of every dy from onScrolled; this private field is only ever added to, never
     * reset.
     */
    private var scrollY = 0 //顶部滑动距离

    private var headerView: View? = null
    /**
     * Stays null until addHeaderBanner runs; showBanners does nothing while it is null.
     */
    private var bannerView: Banner<BannerBean, BannerAdapter2>? = null
    override fun getPageName(): String {
        return "sy_recommend"
    }

    override fun isTrackingEnabled(): Boolean {
        return true
    }


    /**
     * The header is added first so it sits at adapter position 0, which the item click handler in
     * createAdapter relies on. The list root is then padded down by the status bar height plus
     * 86dp.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        addHeaderBanner()
        (view?.findViewById<FrameLayout>(R.id.list_root_view))?.setPadding(
            0,
            ScreenUtils.getStatusBarHeight() + DensityUtil.dp2px(86f),
            0,
            0
        )
        ToolbarInsetHelper.resizeByRatio(binding?.image, ScreenUtils.getScreenWidth(), 0.9266667f, 0)
        // The cast throws if the parent fragment is not a HomeFragment.
        var b = parentFragment as HomeFragment

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // scrollState starts at -1, so title bar colors are not touched until a real
                // scroll state has been recorded.
                this@HomeTabRecommendFragment.scrollState = newState

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
                DebugLog.debug("${HomeTabRecommendFragment::class.java.name}scrollY==$scrollY" + "mVisibility=>" + visible);

                if (visible && scrollState != -1) {//可见且已记录过滚动状态时才更新标题栏
                    // Below 255 the scroll distance is used directly as the white alpha. For
                    // example, scrollY 100 gives alpha 100 of 255, about 39% opaque, and every
                    // such scroll pushes an update.
                    if (scrollY < 255) {
                        titleBarOpaque = false
                        b?.updateColors(
                            Color.argb(scrollY, 255, 255, 255),
                            R.color.white, R.color.white, R.color.white,channelTag
                        )
                    } else {
                        // From 255 upward the opaque colors are sent once. The flag is cleared
                        // again only when scrollY falls back below 255.
                        if (titleBarOpaque) return;//已不透明时不再重复更新
                        titleBarOpaque = true
                        b?.updateColors(
                            Color.argb(255, 255, 255, 255),
                            R.color.bg_F3F3F3, R.color.text_DC3333, R.color.text_666666,channelTag
                        )
                    }
                }


            }
        })

    }

    override fun createAdapter(): CommonPictureAdapter {
        var adapter: CommonPictureAdapter = CommonPictureAdapter(1);
        // Only type 0 opens the article page, but every click records the content id. The refresh
        // uses i + 1 because the header view shifts each data row down by one adapter position.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            if (adapter.data.get(i).type == 0) {
                ImageTextArticleDetailActivity.launch(context, adapter.data.get(i).contentId)
            }
            CommonHelper
                .recordNewsId(adapter.data.get(i).contentId.toString()) {
                    adapter.notifyItemChanged(i + 1)
                }
        }
        return adapter;
    }

    override fun createPresenter(): HomeRecommendPresenter {
        // The cast throws if the "bean" argument is missing or of another type, so this fragment
        // must be created with it.
        var bean: ListChannelAndSubjectBean =
            arguments?.getSerializable("bean") as ListChannelAndSubjectBean;
        var homeRecommendPresenter =
            HomeRecommendPresenter(bean.channelId, 0, this, this);
        homeRecommendPresenter.showLoading = false
        return homeRecommendPresenter

    }

    override fun getListLayoutId(): Int {
        return R.layout.fragment_home_tab_recommend
    }


    /**
     * showLoading is cleared before the base resume runs; banners are then fetched again on every
     * resume.
     */
    override fun onFragmentResume() {
        (presenter as HomeRecommendPresenter?)?.showLoading = false
        super.onFragmentResume()
        (presenter as HomeRecommendPresenter).loadBanners("home")
    }

    private fun addHeaderBanner() {
        val inflater = LayoutInflater.from(context)
        headerView = inflater.inflate(R.layout.header_recommend, null)
        bannerView = headerView?.findViewById<Banner<BannerBean, BannerAdapter2>>(R.id.banner)
        bannerView?.let { ToolbarInsetHelper.resizeByRatio(it, ScreenUtils.getScreenWidth(), 0.48f, 0) }
        // Registers this fragment as the banner's lifecycle owner, so the carousel follows the
        // fragment's lifecycle.
        bannerView?.addBannerLifecycleObserver(this)
        headerView?.let { adapter.addHeaderView(it) }

    }

    // 设置轮播数据
    override fun showBanners(mBannerBean: List<BannerBean>) {
        // currentBanners is refilled in place rather than replaced, because the page listener
        // registered below holds this same list and must see the newest data.
        bannerView?.let { banner ->
            currentBanners.clear()
            currentBanners.addAll(mBannerBean)
            // Only the first banner's cover is blurred here; get(0) throws if the list is empty.
            Glide.with(requireActivity())
                .asBitmap()
                .load(BaseUrls.getImageUrl(mBannerBean.get(0).coverUrl))
                .into(BlurredBannerTarget(banner, this))

            var bannerAdapter =
                BannerAdapter2(requireActivity(), mBannerBean)
            // position indexes mBannerBean, the same list this adapter was built from.
            bannerAdapter.setOnBannerListener { data, position ->
                val bannerBean = mBannerBean[position]
                Analytics.trackEvent(
                    requireContext(), "click_sy_banner", Analytics.buildParams().apply {
                        put("bannerId", bannerBean.carouselId.toString())
                    })
                JumpRouter.jump(
                    requireContext(),
                    bannerBean.type,
                    bannerBean.jumpUrl,
                    bannerBean.carouselPageName
                )
            };
            //设置适配器
            banner.setAdapter(bannerAdapter)

            banner.setIndicator(RectangleIndicator(banner.context), true);
            banner.indicatorConfig.normalWidth = DensityUtil.dp2px(8f)
            banner.indicatorConfig.selectedWidth = DensityUtil.dp2px(8f)
            banner.indicatorConfig.radius = DensityUtil.dp2px(0f)
            banner.indicatorConfig.normalColor =
                ContextCompat.getColor(requireContext(), R.color.text_999999)
            banner.indicatorConfig.selectedColor =
                ContextCompat.getColor(requireContext(), R.color.white)
            banner.indicatorConfig.indicatorSpace = DensityUtil.dp2px(5.0f)
            banner.indicatorConfig.height = DensityUtil.dp2px(1.0f)
            banner.setBannerGalleryEffect(13, 15);
            // showBanners runs on every resume and refresh. Without this identity check, each run
            // would add another transformer and page listener, so each page change would start
            // several image loads.
            if (pagedBanner !== banner) {
                pagedBanner = banner
                banner.addPageTransformer(AlphaPageTransformer())
                banner.addOnPageChangeListener(BannerPageChangeListener(banner, currentBanners, this))
            }
            banner.start()
        };
    }

    /**
     * Glide target that scales the first cover to 500 by 500, ignoring aspect ratio, before
     * blurring it into the background image.
     */
    internal class BlurredBannerTarget(
        private val banner: Banner<BannerBean, BannerAdapter2>,
        private val fragment: HomeTabRecommendFragment
    ) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val scaledBitmap = Bitmap.createScaledBitmap(resource, 500, 500, false)
            Blurry.with(banner.context).from(scaledBitmap)
                .into(fragment.binding.image)
        }
    }

    /**
     * Set only by the scroll listener; it keeps the opaque colors from being resent on every
     * scroll past 255.
     */
    private var titleBarOpaque = false//标题栏是否不透明的

    /**
     * Shared with BannerPageChangeListener, which reads it by index on each page change.
     */
    private val currentBanners = mutableListOf<BannerBean>()
    /**
     * The banner that already carries the transformer and page listener.
     */
    private var pagedBanner: Banner<BannerBean, BannerAdapter2>? = null


    internal class BannerPageChangeListener(
        private val banner: Banner<BannerBean, BannerAdapter2>,
        private val bannerList: List<BannerBean>,
        private val fragment: HomeTabRecommendFragment
    ) : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Loads the selected slide's cover. Unlike the first load, this cover is blurred at full
         * size without scaling.
         */
        override fun onPageSelected(position: Int) {
            val imageUrl = bannerList[position].coverUrl
            Glide.with(banner.context)
                .asBitmap()
                .load(BaseUrls.getImageUrl(imageUrl))
                .into(BannerPageBlurTarget(banner, fragment))
        }

        override fun onPageScrollStateChanged(state: Int) {}
        internal class BannerPageBlurTarget(
            private val banner: Banner<BannerBean, BannerAdapter2>,
            private val fragment: HomeTabRecommendFragment
        ) : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Blurry.with(banner.context).from(resource)
                    .into(fragment.binding.image)
            }
        }
    }

    /**
     * A null list is passed through unchanged. Otherwise each item's coverUrl is built from its
     * coverUrls by the parser before the base class shows the rows.
     */
    override fun onLoaded(list: List<Result>?, refresh: Boolean, e: ApiException?) {
        if (list != null) {
            for (item in list) {
                item.coverUrl = ItemTypeParser.parseItemTypes(item.coverUrls, item)
            }

        }
        super.onLoaded(list, refresh, e)


    }

    /**
     * Pull-to-refresh reloads the carousel along with the list.
     */
    override fun onRefresh() {
        super.onRefresh();
        (presenter as HomeRecommendPresenter).loadBanners("home")
    }

    /**
     * Sent with every updateColors call.
     */
    private val channelTag = "recommend"
    /**
     * -1 means no scroll state has been seen yet.
     */
    private var scrollState : Int=-1;
}
