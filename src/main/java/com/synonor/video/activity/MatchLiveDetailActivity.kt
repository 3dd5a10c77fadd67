package com.synonor.video.activity

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.player.VideoPlayerOptions
import app.util.DensityUtil
import app.video.BaseVideoActivity
import com.synonor.video.R
import com.synonor.video.bean.MatchListBean
import com.synonor.video.bean.SupportLiveSubmitBean
import com.synonor.video.databinding.ActivityMatchLiveDetailBinding
import com.lanvonor.app.caa.widget.blur.Blurry
import com.lanvonor.app.caa.widget.tablayout.indicators.LinePagerIndicator
import com.lanvonor.app.caa.widget.tablayout.titles.ScaleTransitionPagerTitleView
import d4.h_2
import e4.b_2
import fragment.MatchLiveFragment
import od.f_2
import rg.a_2
import rg.c_2
import rg.e_2
import video.api.VideoApiManager

/**
 * 注释：-- "比赛直播"页面
 */
class MatchLiveDetailActivity : BaseVideoActivity() {
    /**
     * First access inflates the binding through its static inflate method and also calls
     * setContentView, so the page has no view until something reads binding.
     */
    private val binding by lazy {
        val binding = ActivityMatchLiveDetailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityMatchLiveDetailBinding
        setContentView(binding.root)
        binding
    }

    private val mDetailMatchFragment by lazy { MatchLiveFragment() }

    private var currentMatch: MatchListBean? = null

    private val tabTitles = arrayListOf<String>()

    /**
     * The option text is parsed with toFloat, so a non-numeric choice throws; "1.0" restores the
     * default label instead of showing the number.
     */
    private val speedChangeA: (String) -> Unit = {
        binding.videoPlayer.currentVideoPlayer?.setSpeed(it.toFloat())
        binding.videoPlayer.currentVideoPlayer?.speedButton?.text = if (it == "1.0") "倍速" else it
    }
    private val speedChangeB: (String) -> Unit = {
        binding.videoPlayer.currentVideoPlayer?.setSpeed(it.toFloat())
        binding.videoPlayer.currentVideoPlayer?.speedButton?.text = if (it == "1.0") "倍速" else it
    }
    private val speedChangeC: (String) -> Unit = {
        binding.videoPlayer.currentVideoPlayer?.setSpeed(it.toFloat())
        binding.videoPlayer.currentVideoPlayer?.speedButton?.text = if (it == "1.0") "倍速" else it
    }
    private val refreshPlayerAction1: () -> Unit = { exitToReplay() }
    private val refreshPlayerAction2: () -> Unit = { exitToReplay() }

    private val resetPlayerAction: () -> Unit = { startFloatPlayer() }
    private val screenTypeAction: (String) -> Unit = {
        binding.videoPlayer.currentVideoPlayer?.setScreenType(it)
    }

    /**
     * Looping is on only for the first play mode name; every other mode turns it off.
     */
    private val loopingAction: (String) -> Unit = {
        binding.videoPlayer.currentVideoPlayer?.setLooping(it == VideoPlayerOptions.playModeNames[0])
    }
    private val qualityAction1: (String) -> Unit = { switchQuality(it) }
    private val qualityAction2: (String) -> Unit = { switchQuality(it) }

    /**
     * liveStatus 0 and 2 both hide the fullscreen button. The match is stored and loaded 1000 ms
     * later, and only if a current player exists to post on.
     */
    private val matchLoadAction: (MatchListBean) -> Unit = {
        when (it.liveStatus) {
            0 -> hideFulScreenBtn()
            2 -> {
                hideFulScreenBtn()
            }
        }
        binding.videoPlayer.currentVideoPlayer?.postDelayed({
            currentMatch = it
            refreshPlayer()
            loadData()
        }, 1000)
    }

    private fun exitToReplay() {
        // The !! throws if this runs before matchLoadAction has stored a match, unlike
        // refreshPlayer, which falls back to an empty path.
        val path = currentMatch!!.streamList?.firstOrNull()?.url ?: ""
        refreshAction1Impl(currentTitle, path)
    }


    private fun hideFulScreenBtn() {
        binding.videoPlayer.fullscreenButton.visibility = View.GONE
    }

    private fun switchQuality(url: String) {
        refreshAction1Impl(currentTitle, url)
    }

    private fun refreshPlayer() {
        val path = currentMatch?.streamList?.firstOrNull()?.url ?: ""
        refreshAction1Impl(currentTitle, path)
    }

    /**
     * 将封面图模糊后作为页面背景
     */
    inner class BlurBackgroundTarget : h_2<Bitmap>() {
        override fun b(resource: Bitmap, transition: b_2<in Bitmap>?) {
            Blurry.b(this@MatchLiveDetailActivity)
                    .a(resource)
                    .b(binding.ivBg)
        }
    }

    inner class MatchTabAdapter3 : a_2() {

        override fun a(): Int {
            return tabTitles.size
        }

        override fun b(context: Context): c_2 {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(ContextCompat.getColor(this@MatchLiveDetailActivity, R.color.video_tab_indicator))
            indicator.lineWidth = DensityUtil.dp2px(15f)
            indicator.lineHeight = DensityUtil.dp2px(3f)
            indicator.mode = 2
            indicator.setRoundRadius(DensityUtil.dp2px(1.5f))
            return indicator
        }

        override fun c(context: Context, index: Int): e_2 {
            val pagerTitleView = ScaleTransitionPagerTitleView(context)
            pagerTitleView.text = tabTitles[index]
            pagerTitleView.textSize = 16f
            pagerTitleView.normalColor = ContextCompat.getColor(this@MatchLiveDetailActivity, R.color.video_tab_normal)
            pagerTitleView.selectedColor = ContextCompat.getColor(this@MatchLiveDetailActivity, R.color.video_tab_selected)
            pagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
            return pagerTitleView
        }

    }

    /**
     * 随机增加点赞数并上报，之后随机延时再次执行
     */
    inner class PraiseRunnable : Runnable {
        override fun run() {
            binding.videoPlayer.currentVideoPlayer?.divergeView?.setUserClick(false)
            // Math.random() is below 1, so index is 0 to 4; it is both the amount added and the
            // levels index, so levels needs at least five entries.
            val index = (Math.random() * 5).toInt()
            binding.videoPlayer.currentVideoPlayer?.praiseCount =
                    binding.videoPlayer.currentVideoPlayer?.praiseCount?.plus(index) ?: 0
            val count = levels[index]
            // 1 until count runs count - 1 times and sends one supportLive request each time; a
            // level of 1 or less adds nothing.
            for (i in 1 until count) {
                binding.videoPlayer.currentVideoPlayer?.addPraise()
                VideoApiManager.getApi()
                        .supportLive(SupportLiveSubmitBean(currentMatch?.liveId))
                        .k(f_2.j(this@MatchLiveDetailActivity))
                        .U()
            }
            // Reposts itself, so it repeats until removed from the view's queue; timeouts also
            // needs at least five entries.
            binding.videoPlayer.postDelayed(this, timeouts[(Math.random() * 5).toInt()])
        }
    }
}
