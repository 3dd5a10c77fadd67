/*
 * Shows one match's live stream or its point-live segments in a MatchVideoPlayer, with a one-tab
 * pager for match text and a list of related matches. initView reads the match from the "bean"
 * extra and calls updatePlayerState, which empties the four quality lists and names and then acts
 * on liveStatus. The presenter callbacks (showLiveVideos, showPointLives, showLiveVideoPage)
 * refill those lists, and switchQuality uses them by index. An overlay (container) shows the
 * status screens, and its replay state sends URLs to PlaybackController instead of the local
 * player. PraiseRunnable repeats on random delays until onDestroy removes it.
 */
package com.synonor.video.activity

import adapters.MatchCardAdapter
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.video.BaseVideoActivity
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder as VideoOptionBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.synonor.common.share.ShareHelper
import com.synonor.common.utils.DefaultImgUtils
import com.synonor.network.module.BaseUrls
import com.synonor.video.bean.ListLiveVideoBean
import com.synonor.video.bean.LiveEvents
import com.synonor.video.bean.MatchListBean
import com.lanvonor.app.caa.ui.match.bean.OnlineAndSupportNumberBean
import com.lanvonor.app.caa.ui.match.bean.RecordDetailBean as PointLiveBean
import com.lanvonor.app.caa.ui.match.bean.SupportLiveSubmitBean
import com.synonor.video.databinding.ActivityMatchLiveDetailBinding
import com.synonor.video.widget.FloatWindowPlayer
import com.synonor.video.widget.MatchVideoPlayer
import com.synonor.video.widget.dialog.VideoDialogManager
import com.lanvonor.app.caa.widget.tablayout.CommonNavigator
import contract.MatchDetailView as LiveDetailView
import floating.FloatWindowHelper as FloatWindowManager
import app.detail.DetailMatchFragment as CommentPresenter
import app.image.ImageLoader
import indicator.TabLayoutBinder
import scan.VideoUrl
import org.greenrobot.eventbus.EventBus
import app.player.CastManager as PlaybackController
import app.player.PlayerTextUtils
import app.player.ShareUrlProvider
import app.player.VideoPlayerOptions
import video.presenter.LiveMatchDetailPresenter
import com.lanvonor.app.caa.R
import app.router.core.Router
import app.ui.widget.RoundCornerHelper
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.navigator.NavigatorAdapter
import app.navigator.PagerIndicator
import app.navigator.PagerTitleView
import app.rx.RxTransformers
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvonor.app.caa.widget.blur.Blurry
import com.lanvonor.app.caa.widget.tablayout.indicators.LinePagerIndicator
import com.lanvonor.app.caa.widget.tablayout.titles.ScaleTransitionPagerTitleView
import video.api.VideoApiManager
import app.ui.widget.TitledPagerAdapter
import app.util.DensityUtil
import app.util.SpUtils
import app.util.ToastUtils

/**
 * 比赛直播详情页
 */
@Route(path = "/video/liveDetail")
class MatchLiveDetailActivity : BaseVideoActivity<MatchVideoPlayer>(), LiveDetailView {

    /**
     * SpUtils keys read in showPointLives to resume from the floating window. POINT_LIVE_TYPE is
     * the liveStatus value whose saved index and position are restored.
     */
    companion object {
        private const val IS_FLOAT_RECOVER = "is_float_recover"
        private const val FLOAT_PLAY_TYPE = "float_play_type"
        private const val FLOAT_PLAY_CURRENT = "float_play_current"
        private const val FLOAT_PLAY_URL_INDEX = "float_play_url_index"

        private const val POINT_LIVE_TYPE = 3
    }

    /**
     * Inflated through the binding's static inflate(LayoutInflater). The first access also calls
     * setContentView, so the first getViewBinding() call in initView is what attaches the layout.
     */
    private val binding by lazy {
        val binding = ActivityMatchLiveDetailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityMatchLiveDetailBinding
        setContentView(binding.root)
        binding
    }

    /**
     * One instance is created on first use. It is added to the pager in initView and receives text
     * through showProfile.
     */
    private val mDetailMatchFragment: CommentPresenter by lazy {
        CommentPresenter()
    }

    /**
     * Holds the related matches. Tapping an item, or picking one in the related dialog, replaces
     * match and reloads the page.
     */
    private var listAdapter: MatchCardAdapter? = null
    private var fragments = ArrayList<Fragment>()
    private val titles = arrayListOf("赛况")
    private var presenter: LiveMatchDetailPresenter? = null
    /**
     * The match being shown. Every player, share and request call reads it, and a null match falls
     * back to status 0 in setLiveType.
     */
    private var match: MatchListBean? = null
    /**
     * hasRetried and retryCount drive onPlayError's retry ladder. They are reset only when another
     * match is chosen.
     */
    private var hasRetried = false
    private var retryCount = 0
    /**
     * Scheduled in initView and removed in onDestroy. Between those calls it keeps rescheduling
     * itself.
     */
    private val playTask = PraiseRunnable()

    // ----------------------------
    // 返回按钮点击
    // ----------------------------
    private fun onBackButtonClick(view: View) {
        finish()
    }

    // ----------------------------
    // 画中画按钮点击
    // ----------------------------
    private fun onPipClick(view: View) {
        startFloatPlayer()
    }

    // ----------------------------
    // 倍速按钮点击
    // ----------------------------
    private fun onSpeedClick(view: View) {
        // Opens the speed dialog with the current speed preselected. speedChangeA applies the
        // chosen value.
        dialogManager.showHorizontalSpeedDialog(
            this,
            PlayerTextUtils.speedLabel(getViewBinding().videoPlayer.getCurrentVideoPlayer().speed),
            VideoPlayerOptions.speedNamesDesc,
            speedChangeA
        )
    }

    // ----------------------------
    // 点赞按钮点击
    // ----------------------------
    private fun onPraiseClick(view: View) {
        // The count shown on screen is raised only when onSupportSuccess is called back.
        presenter?.submitSupport(SupportLiveSubmitBean(match?.liveId))
        // On API level Q and above this uses a 50 ms one-shot effect at amplitude 50. Older levels
        // use the plain 50 ms vibrate call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val effect = VibrationEffect.createOneShot(50L, 50)
            mVibrator.vibrate(effect)
        } else {
            mVibrator.vibrate(50L)
        }
    }

    // ----------------------------
    // 更多按钮点击
    // ----------------------------
    private fun onMoreClick(view: View) {
        // In fullscreen this opens the vertical dialog with speed, refresh, floating window,
        // aspect ratio and loop mode. Otherwise it opens the horizontal dialog with speed, refresh
        // and quality. The first argument is true only while liveStatus is 1.
        if (getViewBinding().videoPlayer.getCurrentVideoPlayer()?.isIfCurrentIsFullscreen == true) {
            dialogManager.showVerticalMoreSettingDialog(
                match?.liveStatus == 1,
                this,
                PlayerTextUtils.speedLabel(getViewBinding().videoPlayer.getCurrentVideoPlayer().speed),
                speedChangeB,
                refreshPlayerAction1,
                resetPlayerAction,
                PlayerTextUtils.getAspectRatioName(GSYVideoType.getShowType()),
                screenTypeAction,
                if (getViewBinding().videoPlayer.getCurrentVideoPlayer()?.isLooping == true) {
                    // The loop label is playModeNames[0] while looping, otherwise [1].
                    // loopingAction turns the chosen label back into a boolean.
                    VideoPlayerOptions.playModeNames[0]
                } else {
                    VideoPlayerOptions.playModeNames[1]
                },
                loopingAction
            )
        } else {
            dialogManager.showHorizontalMoreDialog(
                match?.liveStatus == 1,
                this,
                PlayerTextUtils.speedLabel(getViewBinding().videoPlayer.getCurrentVideoPlayer().speed),
                speedChangeC,
                refreshPlayerAction2,
                currentQualityName(),
                qualityAction1
            )
        }
    }

    // ----------------------------
    // 清晰度按钮点击
    // ----------------------------
    private fun onClarityClick(view: View) {
        // While the button still shows the placeholder "清晰度", the dialog preselects "流畅", which
        // matches the bottomItems list that showPointLives starts with.
        val clarityText = getViewBinding().videoPlayer.getCurrentVideoPlayer()?.clarityButton?.text
        dialogManager.showHorizontalClarityDialog(
            this,
            if (clarityText == "清晰度") {
                "流畅"
            } else {
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.clarityButton?.text.toString()
            },
            VideoPlayerOptions.qualityNames,
            qualityAction2
        )
    }

    // ----------------------------
    // 相关推荐按钮点击
    // ----------------------------
    private fun onRelatedClick(view: View) {
        // Falls back to an empty list when there is no adapter. Picking an item runs
        // matchLoadAction.
        dialogManager.showRelatedSuggestionDialog(this, listAdapter?.data ?: emptyList(), matchLoadAction)
    }

    // ----------------------------
    // 分享按钮点击
    // ----------------------------
    private fun onShareButtonClick(view: View) {
        onShareClicked()
    }

    // ----------------------------
    // 顶部分享按钮点击
    // ----------------------------
    private fun onShareIconClick(view: View) {
        onShareClicked()
    }

    // ----------------------------
    // 返回按钮（顶部）点击
    // ----------------------------
    private fun onBackIconClick(view: View) {
        finish()
    }

    // ----------------------------
    // 刷新按钮点击
    // ----------------------------
    private fun onRefreshClick(view: View) {
        // Hides the overlay first, then rebuilds the URL lists and playback for the current
        // status.
        getViewBinding().container.isVisible = false
        updatePlayerState()
    }

    // ----------------------------
    // 乐播按钮点击
    // ----------------------------
    private fun onLeboClick(view: View) {
        Router.navigateInContext(this, "/video/lebo")
    }

    // ----------------------------
    // 退出按钮点击
    // ----------------------------
    private fun onExitClick(view: View) {
        // The overlay is hidden before updatePlayerState, so isPlayerVisible() is false there and
        // the local player is set up again. PlaybackController is released only after that.
        PlaybackController.getInstance().stop()
        getViewBinding().container.isVisible = false
        updatePlayerState()
        PlaybackController.getInstance().release()
    }

    private fun onShareClicked() {
        hideFullscreen()
        // Leaves fullscreen first. The share dialog opens 1000 ms later, posted on the player
        // view.
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.postDelayed({ shareMatch() }, 1000)
    }

    // ----------------------------
    // 投屏播放
    // ----------------------------
    fun exitToReplay() {
        // If the controller is already playing, the local player pauses and the controller
        // restarts with names. Otherwise this opens the "/video/lebo" route. Either way,
        // auto-orientation is turned off.
        if (getViewBinding().videoPlayer.getCurrentVideoPlayer()?.isIfCurrentIsFullscreen == true) {
            orientationUtils?.backToProtVideo()
        }
        if (PlaybackController.getInstance().isPlaying()) {
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.onVideoPause()
            PlaybackController.getInstance().setUrls(names)
            PlaybackController.getInstance().start()
        } else {
            Router.navigateInContext(this, "/video/lebo")
        }
        orientationUtils?.isEnable = false
    }

    // ----------------------------
    // 直播流更新
    // ----------------------------
    override fun showLiveVideos(listLiveVideoBean: ListLiveVideoBean) {
        // The related-list title and list are shown only when results is non-empty.
        if ((listLiveVideoBean.results?.size ?: 0) > 0) {
            getViewBinding().tvLiveTitle.isVisible = true
            getViewBinding().recyclerView.isVisible = true
        } else {
            getViewBinding().tvLiveTitle.isVisible = false
            getViewBinding().recyclerView.isVisible = false
        }
        // Only for live status 1. This rebuilds the shared qualityNames and appends to the quality
        // lists without clearing them, since only updatePlayerState clears them. "高清" gets no
        // rightItems entry here. It is listed when hd or pullRtmpUrl is non-empty. Example: ud and
        // ld set, hd empty, pullRtmpUrl set gives [超清, 高清, 流畅].
        if (listLiveVideoBean.liveStatus == 1) {
            val qualityNames = VideoPlayerOptions.qualityNames
            qualityNames.clear()
            // run on a nullable String makes the receiver the URL itself, so isNullOrEmpty tests
            // the URL.
            listLiveVideoBean.pullUrl?.ud.run {
                if (!isNullOrEmpty()) {
                    leftItems.add(VideoUrl(listLiveVideoBean.pullUrl?.ud, listLiveVideoBean.title))
                    qualityNames.add("超清")
                }
            }
            listLiveVideoBean.pullUrl?.hd.run {
                if (isNullOrEmpty()) {
                    listLiveVideoBean.pullRtmpUrl.run {
                        if (!isNullOrEmpty()) {
                            qualityNames.add("高清")
                        }
                    }
                } else {
                    qualityNames.add("高清")
                }
            }
            listLiveVideoBean.pullUrl?.sd.run {
                if (!isNullOrEmpty()) {
                    topItems.add(VideoUrl(listLiveVideoBean.pullUrl?.sd, listLiveVideoBean.title))
                    qualityNames.add("标清")
                }
            }
            listLiveVideoBean.pullUrl?.ld.run {
                if (!isNullOrEmpty()) {
                    bottomItems.add(VideoUrl(listLiveVideoBean.pullUrl?.ld, listLiveVideoBean.title))
                    qualityNames.add("流畅")
                }
            }
        }
        listAdapter?.setList(listLiveVideoBean.results ?: ArrayList())
        // The profile text is rendered into the fragment 500 ms later, on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            updateProfileText(listLiveVideoBean)
        }, 500)
    }

    private fun updateProfileText(listLiveVideoBean: ListLiveVideoBean) {
        showProfile(listLiveVideoBean.profile ?: "")
    }

    fun showProfile(text: String) {
        mDetailMatchFragment.renderContent(text)
    }

    /**
     * One entry goes into each quality list per segment, even when that URL is null. This keeps
     * index i pointing at the same segment in every list, which switchQuality relies on. names
     * gets the best non-empty URL in the order ud, hd, sd, ld.
     */
    override fun showPointLives(pointLiveBean: List<PointLiveBean>) {
        if (!pointLiveBean.isNullOrEmpty()) {
            for (i in pointLiveBean.indices) {
                bottomItems.add(VideoUrl(pointLiveBean[i].mp4PlayUrl, match?.title))
                topItems.add(VideoUrl(pointLiveBean[i].sdMp4PlayUrl, match?.title))
                rightItems.add(VideoUrl(pointLiveBean[i].hdMp4PlayUrl, match?.title))
                leftItems.add(VideoUrl(pointLiveBean[i].udMp4PlayUrl, match?.title))
                if (!pointLiveBean[i].udMp4PlayUrl.isNullOrEmpty()) {
                    pointLiveBean[i].udMp4PlayUrl?.let { names.add(it) }
                } else if (!pointLiveBean[i].hdMp4PlayUrl.isNullOrEmpty()) {
                    pointLiveBean[i].hdMp4PlayUrl?.let { names.add(it) }
                } else if (!pointLiveBean[i].sdMp4PlayUrl.isNullOrEmpty()) {
                    pointLiveBean[i].sdMp4PlayUrl?.let { names.add(it) }
                } else pointLiveBean[i].mp4PlayUrl?.let { names.add(it) }
            }
            // Labels come from segment 0 only, so a quality missing there is hidden even if later
            // segments have it. Example: segment 0 with empty ud, non-empty hd and mp4, and empty
            // sd gives [高清, 流畅].
            val qualityNames = VideoPlayerOptions.qualityNames
            qualityNames.clear()
            if (leftItems.size > 0) {
                if (!leftItems[0].url.isNullOrEmpty()) {
                    qualityNames.add("超清")
                }
            }
            if (rightItems.size > 0) {
                if (!rightItems[0].url.isNullOrEmpty()) {
                    qualityNames.add("高清")
                }
            }
            if (topItems.size > 0) {
                if (!topItems[0].url.isNullOrEmpty()) {
                    qualityNames.add("标清")
                }
            }
            if (bottomItems.size > 0) {
                if (!bottomItems[0].url.isNullOrEmpty()) {
                    qualityNames.add("流畅")
                }
            }
        } else {
            // With no segments, each list and names still get one empty entry, so index 0 exists
            // for setUp and switchQuality.
            bottomItems.add(VideoUrl("", ""))
            topItems.add(VideoUrl("", ""))
            rightItems.add(VideoUrl("", ""))
            leftItems.add(VideoUrl("", ""))
            names.add("")
        }

        if (isPlayerVisible()) {
            PlaybackController.getInstance().setUrls(names)
            PlaybackController.getInstance().start()
        } else {
            // The local player starts from bottomItems, so the clarity label is set to "流畅". The
            // start index and seek (seconds × 1000 ms) come from PlaybackController.
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.release()
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setSpeed(1f)
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.speedButton?.text = "倍速"
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.clarityButton?.text = "流畅"
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setUp(
                bottomItems, true, PlaybackController.getInstance().playIndex
            )
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setSeekOnStart(
                PlaybackController.getInstance().positionSeconds * 1000
            )
            // 从悬浮窗恢复时，接着悬浮窗的播放进度继续播放
            if (SpUtils.getBoolean(IS_FLOAT_RECOVER, false)) {
                SpUtils.putBoolean(IS_FLOAT_RECOVER, false)
                // Only a saved type equal to POINT_LIVE_TYPE is restored. Each saved value is
                // cleared after use, so the resume happens once. A saved index of 0 or more
                // replaces the start index, and a saved position of 0 or more replaces the seek.
                if (SpUtils.getInt(FLOAT_PLAY_TYPE, -1) == POINT_LIVE_TYPE) {
                    SpUtils.clearInt(FLOAT_PLAY_TYPE, -1)
                    if (SpUtils.getInt(FLOAT_PLAY_URL_INDEX, -1) >= 0) {
                        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setUp(
                            bottomItems, true, SpUtils.getInt(FLOAT_PLAY_URL_INDEX, -1)
                        )
                        SpUtils.clearInt(FLOAT_PLAY_URL_INDEX, -1)
                        if (SpUtils.getLong(FLOAT_PLAY_CURRENT, -1) >= 0) {
                            getViewBinding().videoPlayer.getCurrentVideoPlayer()
                                ?.setSeekOnStart(SpUtils.getLong(FLOAT_PLAY_CURRENT, -1))
                            SpUtils.putLong(FLOAT_PLAY_CURRENT, -1)
                        }
                    }
                }
            }
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.startPlayLogic()
        }
    }

    /**
     * Adds 1 to the count the player already shows.
     */
    override fun onSupportSuccess() {
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setPraiseCount(
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.getPraiseCount()?.plus(1) ?: 0
        )
    }

    /**
     * The online number is shown as text. The support count is parsed with toInt only when it is
     * non-null.
     */
    override fun showOnlineAndSupportNumber(onlineAndSupportNumberBean: OnlineAndSupportNumberBean) {
        getViewBinding().videoPlayer.getCurrentVideoPlayer()
            ?.setSeeCount("${onlineAndSupportNumberBean.online}人次观看")
        onlineAndSupportNumberBean.support?.let {
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setPraiseCount(it.toInt())
        }
    }

    /**
     * Anything other than live (status 1) leaves fullscreen and shows the load-failed overlay
     * after 1 s. For live, the first two errors restart the player (retryCount 0→1→2). The third
     * error reloads the live page once and sets hasRetried. Since retryCount is not reset, every
     * later error shows the signal-lost overlay.
     */
    override fun onPlayError(eventName: String?, vararg args: Any?) {
        if (match?.liveStatus != 1) {
            hideFullscreen()
            getViewBinding().videoPlayer.postDelayed({
                showLoadFailed()
            }, 1000)
        } else {
            if (retryCount >= 2) {
                if (hasRetried) {
                    hideFullscreen()
                    getViewBinding().videoPlayer.postDelayed({
                        showSignalLost()
                    }, 1000)
                } else {
                    hasRetried = true
                    presenter?.loadLiveVideoPage(match?.liveId, 1, 10)
                }
            } else {
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.startPlayLogic()
                retryCount++
            }
        }
    }

    /**
     * Order matters. getViewBinding() sets the content view, the player is initialised before its
     * listeners are bound, and presenter and match must exist before updatePlayerState.
     */
    override fun initView() {
        getViewBinding()
        initPlayer()
        registerListeners()
        bindPlayerEvents()
        // 从候选时长中随机选取延迟
        getViewBinding().videoPlayer.postDelayed(
            playTask, timeouts[(Math.random() * 5).toInt()].toLong()
        )
        fragments.add(getCommentPresenter())
        getViewBinding().viewPager.adapter = TitledPagerAdapter(supportFragmentManager, titles, fragments)
        // Keeps every pager page alive.
        getViewBinding().viewPager.offscreenPageLimit = fragments.size
        val mMagicIndicator = getViewBinding().tabLayout
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = MatchTabAdapter3()
        mMagicIndicator.navigator = commonNavigator
        TabLayoutBinder.bind(getViewBinding().tabLayout, getViewBinding().viewPager)
        // Picking a related match resets the retry counters, rebuilds the player and requests that
        // match's data.
        listAdapter = MatchCardAdapter().apply {
            setOnItemClickListener { _, _, position ->
                match = data[position]
                retryCount = 0
                hasRetried = false
                updatePlayerState()
                loadData()
            }
        }
        getViewBinding().recyclerView.adapter = listAdapter
        presenter = LiveMatchDetailPresenter(this)
        // The "bean" extra is required. If it is missing, the non-null cast throws.
        match = intent.getSerializableExtra("bean") as MatchListBean
        updatePlayerState()
    }

    override fun loadData() {
        // Requests the first page of 10 live videos and the online count. The results arrive in
        // showLiveVideos and showOnlineAndSupportNumber.
        presenter?.loadLiveVideos(1, 10, match?.liveId)
        presenter?.loadOnlineNumber(match?.liveId)
    }

    // ----------------------------
    // 生命周期
    // ----------------------------
    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds the related list after returning to portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            listAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the match id, the player's live type and the final praise count on the default
        // EventBus.
        EventBus.getDefault().post(
            LiveEvents(
                match?.liveId,
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.getLiveType(),
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.getPraiseCount()
            )
        )
        // Stops PraiseRunnable from rescheduling itself after the activity is gone.
        getViewBinding().videoPlayer.removeCallbacks(playTask)
    }

    override fun onResume() {
        super.onResume()
        // Restarts local playback for live matches. The pause check runs after it, so the replay
        // overlay keeps the local player paused. Any open floating window is then dismissed.
        if (match != null && (match?.liveStatus ?: 0 == 1)) {
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.startPlayLogic()
        }
        if (isPlayerVisible()) {
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.onVideoPause()
        }
        if (FloatWindowManager.current() != null) {
            FloatWindowManager.dismiss()
        }
    }

    override fun start() {
        super.start()
        // After the base start, the overlay switches to the replay state on the UI thread.
        runOnUiThread { showReplayState() }
    }

    // ----------------------------
    // 视频状态与UI
    // ----------------------------
    override fun showLiveVideoPage(matchListBean: ListLiveVideoBean) {
        // updatePlayerState must run before the lists are refilled below, because it clears
        // names and all four quality lists.
        match?.liveStatus = matchListBean.liveStatus
        // The new status and RTMP URL are copied into match before updatePlayerState, so its
        // status-1 branch plays the fresh RTMP URL from rightItems.
        match?.pullRtmpUrl = matchListBean.pullRtmpUrl
        updatePlayerState()
        val qualityNames = VideoPlayerOptions.qualityNames
        qualityNames.clear()
        matchListBean.pullUrl?.ud.run {
            if (!isNullOrEmpty()) {
                leftItems.add(VideoUrl(matchListBean.pullUrl?.ud, matchListBean.title))
                qualityNames.add("超清")
            }
        }
        matchListBean.pullUrl?.hd.run {
            if (isNullOrEmpty()) {
                matchListBean.pullRtmpUrl.run {
                    if (!isNullOrEmpty()) {
                        qualityNames.add("高清")
                    }
                }
            } else {
                qualityNames.add("高清")
            }
        }
        matchListBean.pullUrl?.sd.run {
            if (!isNullOrEmpty()) {
                topItems.add(VideoUrl(matchListBean.pullUrl?.sd, matchListBean.title))
                qualityNames.add("标清")
            }
        }
        matchListBean.pullUrl?.ld.run {
            if (!isNullOrEmpty()) {
                bottomItems.add(VideoUrl(matchListBean.pullUrl?.ld, matchListBean.title))
                qualityNames.add("流畅")
            }
        }
    }

    internal fun getCommentPresenter(): CommentPresenter {
        return mDetailMatchFragment
    }

    fun getViewBinding(): ActivityMatchLiveDetailBinding {
        return binding
    }

    /**
     * Signal-lost overlay with no action buttons, so only the back and share icons remain. The
     * player is paused.
     */
    private fun showSignalLost() {
        getViewBinding().container.isVisible = true
        loadCoverBlur()
        getViewBinding().ivBg.isVisible = true
        getViewBinding().tvStatus.isVisible = true
        getViewBinding().tvStatus.text = "信号已飞走，请退出直播后重试~"
        getViewBinding().tvFlush.isVisible = false
        getViewBinding().tvChange.isVisible = false
        getViewBinding().tvExit.isVisible = false
        pauseClosePlayer()
    }

    /**
     * Load-failed overlay with only the refresh button, which runs onRefreshClick.
     */
    private fun showLoadFailed() {
        getViewBinding().container.isVisible = true
        loadCoverBlur()
        getViewBinding().ivBg.isVisible = true
        getViewBinding().tvStatus.isVisible = true
        getViewBinding().tvStatus.text = "视频加载失败，点击刷新试试"
        getViewBinding().tvFlush.isVisible = true
        getViewBinding().tvChange.isVisible = false
        getViewBinding().tvExit.isVisible = false
        pauseClosePlayer()
    }

    /**
     * Replay overlay with the change and exit buttons. It is the only state that makes tvChange
     * visible.
     */
    private fun showReplayState() {
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.onVideoPause()
        getViewBinding().container.isVisible = true
        loadCoverBlur()
        getViewBinding().ivBg.isVisible = true
        getViewBinding().tvStatus.isVisible = false
        getViewBinding().tvFlush.isVisible = false
        getViewBinding().tvChange.isVisible = true
        getViewBinding().tvExit.isVisible = true
    }

    /**
     * True only in the replay overlay, because every other state hides tvChange.
     */
    fun isPlayerVisible(): Boolean {
        return getViewBinding().container.isVisible && getViewBinding().tvChange.isVisible
    }

    private fun pauseClosePlayer() {
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.onVideoPause()
    }

    fun updatePlayerState() {
        getViewBinding().tvTitle.text = "${match?.title}"
        // A new thumbnail ImageView is made on every call and loaded from the match cover.
        val imageView = ImageView(this)
        ImageLoader.load(
            imageView, match?.coverUrl, DefaultImgUtils.getInstance().twoToOne
        )
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setThumbImageView(imageView)
        // Every quality list and names are emptied whenever the match or its status changes.
        // The callbacks above refill them.
        this.names.clear()
        this.bottomItems.clear()
        this.topItems.clear()
        this.rightItems.clear()
        this.leftItems.clear()

        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setLiveType(
            match?.liveStatus ?: 0
        )
        // Status 0 and unknown statuses both show "直播准备中", but only status 0 keeps the share icon.
        // Status 2 shows "直播已结束". Status 3 hides the overlay and loads the segments, which arrive
        // in showPointLives.
        when (match?.liveStatus) {
            0 -> {
                getViewBinding().container.isVisible = true
                loadCoverBlur()
                getViewBinding().ivShare.isVisible = true
                getViewBinding().ivBg.isVisible = true
                getViewBinding().tvStatus.isVisible = true
                getViewBinding().tvStatus.text = "直播准备中"
                getViewBinding().tvFlush.isVisible = false
                getViewBinding().tvChange.isVisible = false
                getViewBinding().tvExit.isVisible = false
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.onVideoReset()
            }

            1 -> {
                getViewBinding().container.isVisible = false
                // names holds the m3u8 URL for the controller. Local playback uses the RTMP
                // URL, labelled "高清" to match rightItems.
                names.add(match?.pullM3u8Url ?: "")
                if (isPlayerVisible()) {
                    PlaybackController.getInstance().setUrls(names)
                    PlaybackController.getInstance().start()
                } else {
                    rightItems.add(VideoUrl(match?.pullRtmpUrl, match?.title))
                    getViewBinding().videoPlayer.getCurrentVideoPlayer()?.release()
                    getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setSpeed(1f)
                    getViewBinding().videoPlayer.getCurrentVideoPlayer()?.speedButton?.text = "倍速"
                    getViewBinding().videoPlayer.getCurrentVideoPlayer()?.clarityButton?.text = "高清"
                    // Live playback starts at index 0 of rightItems, which holds just the RTMP
                    // URL, so the clarity label reads "高清".
                    getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setUp(rightItems, true, 0)
                    getViewBinding().videoPlayer.getCurrentVideoPlayer()?.startPlayLogic()
                }
            }

            2 -> {
                getViewBinding().container.isVisible = true
                loadCoverBlur()
                getViewBinding().ivShare.isVisible = false
                getViewBinding().ivBg.isVisible = true
                getViewBinding().tvStatus.isVisible = true
                getViewBinding().tvStatus.text = "直播已结束"
                getViewBinding().tvFlush.isVisible = false
                getViewBinding().tvChange.isVisible = false
                getViewBinding().tvExit.isVisible = false
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.onVideoReset()
            }

            3 -> {
                getViewBinding().container.isVisible = false
                presenter?.loadPointLives(match?.liveId ?: 0)
            }

            else -> {
                getViewBinding().container.isVisible = true
                loadCoverBlur()
                getViewBinding().ivShare.isVisible = false
                getViewBinding().ivBg.isVisible = true
                getViewBinding().tvStatus.isVisible = true
                getViewBinding().tvStatus.text = "直播准备中"
                getViewBinding().tvFlush.isVisible = false
                getViewBinding().tvChange.isVisible = false
                getViewBinding().tvExit.isVisible = false
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.onVideoReset()
            }
        }
    }

    override fun createVideoBuilder(): VideoOptionBuilder {
        // Controls hide after 5000 ms, and the same icon is used to enter and leave fullscreen.
        // There is no auto-rotation and no full-screen animation. Losing audio focus does not
        // release the player, and the fullscreen view can be locked.
        return VideoOptionBuilder()
            .setDismissControlTime(5000)
            .setShrinkImageRes(R.mipmap.icon_video_change)
            .setEnlargeImageRes(R.mipmap.icon_video_change)
            .setShowFullAnimation(false)
            .setRotateViewAuto(false)
            .setReleaseWhenLossAudio(false)
            .setNeedLockFull(true)
    }

    override fun getVideoPlayer(): MatchVideoPlayer {
        return getViewBinding().videoPlayer
    }

    // ----------------------------
    // 工具方法
    // ----------------------------
    private fun shareMatch() {
        // The share link is shareLiveUrl followed by the liveId, and the image is the cover passed
        // through BaseUrls.h.
        ShareHelper.Companion.ShareDialogBuilder(6)
            .withTitle(match?.title)
            .withText("更多精彩赛事直播尽在示例体育APP>>>")
            .withUrl(ShareUrlProvider.shareLiveUrl + match?.liveId)
            .withImageUrl(BaseUrls.h(match?.coverUrl))
            .show(this)
    }
    private fun openMatchDetail(view: View?) {
        // The floating window's recover action reopens this route with the current match, then
        // dismisses the window.
        Router.startWithContext(this, "/video/liveDetail", bundleOf(Pair("bean", match)))
        FloatWindowManager.dismiss()
    }

    private fun currentQualityName(): String {
        return when {
            // containsAll on an empty list is always true, so an empty bottomItems makes this report
            // "流畅". Anything unmatched also falls back to "流畅".
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.getUrl()?.containsAll(bottomItems) == true -> "流畅"
            // The lists are tested in the order bottom, top, right, left, and the first one fully
            // contained in the player's URL list decides the label.
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.getUrl()?.containsAll(topItems) == true -> "标清"
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.getUrl()?.containsAll(rightItems) == true -> "高清"
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.getUrl()?.containsAll(leftItems) == true -> "超清"
            else -> "流畅"
        }
    }

    fun startFloatPlayer() {
        hideFullscreen()
        // Only one floating window is allowed. If one exists, this returns after leaving
        // fullscreen.
        if (FloatWindowManager.current() != null) return
        val runPlayer = FloatWindowPlayer(this, match?.liveStatus)
        VideoOptionBuilder()
            .setDismissControlTime(5000)
            .build(runPlayer)
        with(RoundCornerHelper) { runPlayer.applyRoundClip(DensityUtil.dp2px(5f).toFloat()) }
        // The floating player gets the same URL list and the current segment index as the page
        // player.
        runPlayer.setUp(
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.getUrl(),
            true,
            getViewBinding().videoPlayer.getCurrentVideoPlayer()?.getCurrentPlayPosition() ?: 0
        )
        runPlayer.mRecoverListener = View.OnClickListener { view ->
            openMatchDetail(view)
        }
        FloatWindowManager.builder(applicationContext)
            .setView(runPlayer)
            .setPosition(0, 0.66f)
            .setMargin(0, 0.37f)
            .setSize(0, 0.8f)
            .setScale(1, 0.3f)
            .setGravity(3)
            .setDraggable(false)
            .setAnimation(500, BounceInterpolator())
            .build()
        // Only when the window's result is granted does playback start and the activity finish.
        // Point-live (status 3) first seeks to the page player's position. When it is not granted,
        // this page stays as it is.
        FloatWindowManager.current()?.setOnResultListener { granted ->
            if (granted) {
                if (match?.liveStatus == 3) {
                    runPlayer.setSeekOnStart(
                        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.currentPositionWhenPlaying?.toLong() ?: 0L
                    )
                }
                runPlayer.startPlayLogic()
                finish()
            }
        }
        FloatWindowManager.current()?.show()
    }

    fun hideFullscreen() {
        // Open dialogs are dismissed before returning to portrait.
        if (getViewBinding().videoPlayer.getCurrentVideoPlayer()?.isIfCurrentIsFullscreen == true) {
            dialogManager.dismissAll()
            orientationUtils?.backToProtVideo()
        }
    }

    fun switchQuality(third: String) {
        // The position is read before release, so the new source resumes at the same point. The
        // chosen list must hold an entry at the player's current index. An empty URL there shows a
        // toast and keeps the current source. A label outside the four does nothing.
        var seek: Long? = getViewBinding().videoPlayer.getCurrentVideoPlayer()?.currentPositionWhenPlaying?.toLong()
        when (third) {
            "标清" -> if (!topItems[getViewBinding().videoPlayer.getCurrentPlayPosition()].url.isNullOrEmpty()) {
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.release()
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setUp(
                    topItems, true, getViewBinding().videoPlayer.getCurrentPlayPosition()
                )
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setSeekOnStart(seek ?: 0L)
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.startPlayLogic()
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.clarityButton?.text = third
            } else {
                ToastUtils.show("暂无标清资源")
            }

            "流畅" -> if (!bottomItems[getViewBinding().videoPlayer.getCurrentPlayPosition()].url.isNullOrEmpty()) {
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.release()
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setUp(
                    bottomItems, true, getViewBinding().videoPlayer.getCurrentPlayPosition()
                )
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setSeekOnStart(seek ?: 0L)
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.startPlayLogic()
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.clarityButton?.text = third
            } else {
                ToastUtils.show("暂无流畅资源")
            }

            "超清" -> if (!leftItems[getViewBinding().videoPlayer.getCurrentPlayPosition()].url.isNullOrEmpty()) {
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.release()
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setUp(
                    leftItems, true, getViewBinding().videoPlayer.getCurrentPlayPosition()
                )
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setSeekOnStart(seek ?: 0L)
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.startPlayLogic()
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.clarityButton?.text = third
            } else {
                ToastUtils.show("暂无超清资源")
            }

            "高清" -> if (!rightItems[getViewBinding().videoPlayer.getCurrentPlayPosition()].url.isNullOrEmpty()) {
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.release()
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setUp(
                    rightItems, true, getViewBinding().videoPlayer.getCurrentPlayPosition()
                )
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setSeekOnStart(seek ?: 0L)
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.startPlayLogic()
                getViewBinding().videoPlayer.getCurrentVideoPlayer()?.clarityButton?.text = third
            } else {
                ToastUtils.show("暂无高清资源")
            }
        }
    }

    /**
     * Each call starts a new Glide bitmap load of the cover. BlurBackgroundTarget blurs the result
     * into ivBg.
     */
    fun loadCoverBlur() {
        val coverUrl = match?.coverUrl
        Glide.with(this)
            .asBitmap()
            .load(BaseUrls.h(coverUrl))
            .into(BlurBackgroundTarget())
    }

    /**
     * Must run after initPlayer, because it attaches handlers to the player's own buttons as well
     * as to the overlay views.
     */
    private fun bindPlayerEvents() {
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.backButton?.setOnClickListener {
            onBackButtonClick(it)
        }
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setPictureInPictureListener {
            onPipClick(it)
        }
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setSpeedListener {
            onSpeedClick(it)
        }
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setPraiseListener {
            onPraiseClick(it)
        }
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setMoreClickListener {
            onMoreClick(it)
        }
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setClarityListener {
            onClarityClick(it)
        }
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setRelatedSuggestionListener {
            onRelatedClick(it)
        }
        getViewBinding().videoPlayer.getCurrentVideoPlayer()?.setShareClickListener {
            onShareButtonClick(it)
        }
        getViewBinding().ivShare.setOnClickListener {
            onShareIconClick(it)
        }
        getViewBinding().ivBack.setOnClickListener {
            onBackIconClick(it)
        }
        getViewBinding().tvFlush.setOnClickListener {
            onRefreshClick(it)
        }
        getViewBinding().tvChange.setOnClickListener {
            onLeboClick(it)
        }
        getViewBinding().tvExit.setOnClickListener {
            onExitClick(it)
        }
    }

    override fun onFullscreenToggled() {}


    /**
     * Used by the three dialogs. Each label must parse as a float. "1.0" shows the "倍速"
     * placeholder, and any other label is shown as it is.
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
    /**
     * Dialog actions. Both refresh actions run exitToReplay, resetPlayerAction opens the floating
     * window, and both quality actions run switchQuality.
     */
    private val refreshPlayerAction1: () -> Unit = { exitToReplay() }
    private val refreshPlayerAction2: () -> Unit = { exitToReplay() }

    private val resetPlayerAction: () -> Unit = { startFloatPlayer() }
    private val screenTypeAction: (String) -> Unit = {
        binding.videoPlayer.currentVideoPlayer?.setScreenType(it)
    }

    private val loopingAction: (String) -> Unit = {
        binding.videoPlayer.currentVideoPlayer?.setLooping(it == VideoPlayerOptions.playModeNames[0])
    }
    private val qualityAction1: (String) -> Unit = { switchQuality(it) }
    private val qualityAction2: (String) -> Unit = { switchQuality(it) }

    /**
     * Status 0 and 2 hide the fullscreen button. After 1000 ms the match is swapped, the retry
     * counters are reset, and the player and data are reloaded.
     */
    private val matchLoadAction: (MatchListBean) -> Unit = {
        when (it.liveStatus) {
            0 -> hideFulScreenBtn()
            2 -> {
                hideFulScreenBtn()
            }
        }
        binding.videoPlayer.currentVideoPlayer?.postDelayed({
            match = it
            retryCount = 0
            hasRetried = false
            refreshPlayer()
            loadData()
        }, 1000)
    }



    private fun hideFulScreenBtn() {
        binding.videoPlayer.fullscreenButton.visibility = View.GONE
    }


    private fun refreshPlayer() {
        updatePlayerState()
    }

    /**
     * 将封面图模糊后作为页面背景
     */
    inner class BlurBackgroundTarget : CustomTarget<Bitmap>() {
        /**
         * The ready bitmap is blurred straight into ivBg. Clearing the load leaves the last
         * background in place.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            Blurry.with(this@MatchLiveDetailActivity)
                    .from(resource)
                    .into(binding.ivBg)
        }

        override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
    }

    /**
     * One tab per titles entry. The indicator line is 15dp by 3dp with a 1.5dp radius, and tapping
     * a title selects that pager page.
     */
    inner class MatchTabAdapter3 : NavigatorAdapter() {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): PagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(ContextCompat.getColor(this@MatchLiveDetailActivity, R.color.video_tab_indicator))
            indicator.lineWidth = DensityUtil.dp2px(15f)
            indicator.lineHeight = DensityUtil.dp2px(3f)
            indicator.mode = 2
            indicator.setRoundRadius(DensityUtil.dp2px(1.5f))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): PagerTitleView {
            val pagerTitleView = ScaleTransitionPagerTitleView(context)
            pagerTitleView.text = titles[index]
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
            // index is random in 0..4. It is added to the displayed praise count and also picks
            // levels[index].
            val index = (Math.random() * 5).toInt()
            binding.videoPlayer.currentVideoPlayer?.setPraiseCount(
                    binding.videoPlayer.currentVideoPlayer?.praiseCount?.plus(index) ?: 0)
            val count = levels[index]
            // Runs levels[index] − 1 times. Each pass advances the praise animation and sends one
            // support request, with both results ignored and the stream bound to this activity.
            for (i in 1 until count) {
                binding.videoPlayer.currentVideoPlayer?.nextPraiseFrame()
                VideoApiManager.service
                        .supportLive(SupportLiveSubmitBean(match?.liveId))
                        .compose(RxTransformers.bind(this@MatchLiveDetailActivity))
                        .subscribe({ }, { })
            }
            // Reschedules itself with a new random delay from timeouts.
            binding.videoPlayer.postDelayed(this, timeouts[(Math.random() * 5).toInt()])
        }
    }
}
