/*
 * Shows one live or recorded match: a video player on top, a pager with a match page and a comment
 * page, a list of related live cards, a booking button and a panel for casting to a TV. A
 * MatchListBean from the intent drives the screen, and updateLiveView branches on its liveStatus
 * to play a live stream, show the booking button, show an ended notice or wait for recordings.
 * Presenter callbacks fill the four quality playlists, the list of quality labels and the
 * counters, and switchQuality and getCurrentQuality move between those playlists. Cast callbacks
 * mirror cast state into the control panel, and whether that panel is visible decides if new
 * sources go to the cast device or to the local player. The floating window takes over playback
 * and finishes this activity.
 */
package com.lanvonor.app.caa.ui.match.activity

import app.util.ActivityNavigator
import app.util.DateUtils2
import app.util.OutlineUtils
import app.util.SpUtils
import app.util.ToastUtils
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.account.AgreementConfig
import app.image.ImageLoader
import app.video.BaseVideoActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityMatchDetailLayoutBinding
import com.lanvonor.app.caa.ui.bean.ShareBean
import com.lanvonor.app.caa.ui.match.bean.AppointmentLiveCommitBean
import com.lanvonor.app.caa.ui.match.bean.OnlineAndSupportNumberBean
import com.lanvonor.app.caa.ui.match.bean.RecordDetailBean
import com.lanvonor.app.caa.ui.match.bean.SupportLiveSubmitBean
import com.lanvonor.app.caa.ui.match.bean.VideoClickReportSubmitBean
import com.lanvonor.app.caa.utils.CalendarUtils
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.lanvonor.app.caa.widget.dialog.ShareBottomDialog
import com.lanvonor.app.caa.widget.tablayout.CommonNavigator
import com.lanvonor.app.caa.widget.video.MatchVideoPlayer
import com.gyf.immersionbar.ImmersionBar
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.synonor.network.module.BaseUrls
import com.synonor.video.activity.LeBoActivity
import com.synonor.video.bean.ListLiveVideoBean
import com.synonor.video.bean.MatchListBean
import com.synonor.video.widget.FloatWindowPlayer
import com.synonor.video.widget.dialog.VideoDialogManager
import com.youth.banner.util.BannerUtils
import app.player.CastManager
import app.player.PlayerTextUtils
import app.player.VideoPlayerOptions
import java.lang.ref.WeakReference
import java.util.Random
import app.common.H5Urls
import app.base.fragment.BaseFragment
import match.adapter.MatchLiveCardAdapter
import floating.FloatWindowHelper as FloatWindowManager
import app.live.view.MatchLiveView
import indicator.TabLayoutBinder
import app.presenter2.MatchLivePresenter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions2.RxPermissions
import app.router.core.Router
import scan.VideoUrl
import app.home.pager.TabFragmentAdapter
import app.home.pager.TabNavigatorAdapter
import app.detail.DetailCommentFragment
import app.detail.DetailMatchFragment

@Suppress("REDUNDANT_ELSE_IN_WHEN", "SENSELESS_COMPARISON", "UNNECESSARY_NOT_NULL_ASSERTION")
@SuppressLint("SetTextI18n")
class MatchDetailActivity : BaseVideoActivity<MatchVideoPlayer>(),MatchLiveView {

    /**
     * Tab labels in page order. Positions must match the fragments built in initView, where index
     * 0 is the match page that setProfile casts to.
     */
    private val tabTitles = arrayListOf("赛况", "评论")
    private var fragments = ArrayList<Fragment>()

    /**
     * Counts local restarts after a live stream error. onPlayError allows one restart before it
     * asks the presenter for the stream again.
     */
    private var playRetryCount = 0
    /**
     * Set once onPlayError has asked for the live stream again, so a later error shows the failure
     * notice instead of asking a second time.
     */
    private var retryRequested = false
    /**
     * Created in initView. Every call goes through ?., so any call made before initView is
     * dropped.
     */
    private var presenter: MatchLivePresenter? = null


    /**
     * Passes the profile text from showLiveVideos to the first page. The cast holds only while
     * DetailMatchFragment is the first fragment added in initView.
     */
    fun setProfile(intro: String) {
        (fragments[0] as DetailMatchFragment).renderContent(intro)
    }

    /**
     * Built on first access. initView touches it before any other step, so every later view lookup
     * finds the same instance.
     */
    private val binding: ActivityMatchDetailLayoutBinding by lazy { MatchDetailBindingInflater(this).invoke() as ActivityMatchDetailLayoutBinding }

    /**
     * Holds the related live cards. The related-suggestion dialog reads the same data.
     */
    private val liveAdapter: MatchLiveCardAdapter by lazy { MatchLiveCardAdapter() }


    override fun getVideoPlayer(): MatchVideoPlayer = binding.detailPlayer

    /**
     * Supplies player options to the base activity. The url is read from matchBean.pullRtmpUrl, so
     * matchBean must be set before this builder is requested. Controls hide after 5000 ms.
     */
    override fun createVideoBuilder(): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder()
            .setEnlargeImageRes(R.mipmap.icon_video_change)
            .setShrinkImageRes(R.mipmap.icon_video_change)
            .setIsTouchWiget(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setNeedShowWifiTip(false)
            .setDismissControlTime(5000)
            .setUrl(matchBean?.pullRtmpUrl)
    }

    /**
     * A single instance, so onPause removes exactly the task that onResume posted.
     */
    private val delayedPlayTask = PraiseSimulator(this)

    /**
     * Wires the player's buttons, the booking button and the cast panel. It runs at the end of
     * initView, after the vibrator and presenter exist.
     */
    private fun bindEvent() = with(binding) {
        // Sends the inverse of the current isBook to the server. The local flag is flipped only
        // later, in finishRefresh.
        linAppointment.setOnClickListener { view ->
            presenter?.submitAppointment(
                AppointmentLiveCommitBean(
                    matchBean?.liveId ?: 0,
                    !matchBean?.isBook!!
                )
            )
        }
        detailPlayer.currentVideoPlayer?.backButton?.setOnClickListener {
            finish()
        }

        // 画中画监听
        detailPlayer.currentVideoPlayer?.setPictureInPictureListener {
            showFloatWindow()
        }

        // 分享监听
        detailPlayer.currentVideoPlayer?.setShareClickListener {
            shareLive()
        }

        // 倍速监听
        detailPlayer.currentVideoPlayer?.setSpeedListener {
            dialogManager.showHorizontalSpeedDialog(
                context = this@MatchDetailActivity,
                speedSelect = PlayerTextUtils.speedLabel(binding.detailPlayer.currentVideoPlayer.speed),
                list = VideoPlayerOptions.speedNamesDesc,
                speedCallBack = { speed -> binding.detailPlayer.currentVideoPlayer?.setSpeed(speed.toFloat(), true) }
            )
        }

        // 点赞监听
        detailPlayer.currentVideoPlayer?.setPraiseListener {
            // For a logged-in user, submits a like for this liveId and gives a 50 ms vibration.
            // Otherwise it routes to the account selection page, and nothing is submitted.
            if (AgreementConfig.isLogin()) {
                presenter?.submitSupportLive(SupportLiveSubmitBean(matchBean?.liveId))
                // From API 29 the call uses a VibrationEffect with amplitude 50. Older devices use
                // the plain duration overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mVibrator.vibrate(
                        VibrationEffect.createOneShot(
                            50,
                            50
                        )
                    )
                } else {
                    mVibrator.vibrate(50)
                }
            } else {
                Router.startWithContext(this@MatchDetailActivity,"/account/SelectAccountActivity")
            }
        }
        detailPlayer.currentVideoPlayer?.setMoreClickListener {
            val videoPlayer = detailPlayer.currentVideoPlayer
            // In fullscreen, the vertical dialog offers speed, cast, floating window, aspect ratio
            // and play mode. Play mode maps playModeNames[0] to looping on and any other choice to
            // looping off. Outside fullscreen, the horizontal dialog offers clarity instead. Both
            // mark HD as available only when liveStatus is 1.
            if (videoPlayer?.isIfCurrentIsFullscreen == true) {
                dialogManager.showVerticalMoreSettingDialog(
                    hasHd = (matchBean?.liveStatus == 1),
                    context = this@MatchDetailActivity,
                    speedSelect = PlayerTextUtils.speedLabel(
                        binding.detailPlayer.currentVideoPlayer.speed
                    ),
                    speedCallBack = { speed -> binding.detailPlayer.currentVideoPlayer?.setSpeed(speed.toFloat(), true) },
                    touPingCallBack = { switchToScreenCast() },
                    pictureCallBack = { showFloatWindow() },
                    screenSelect = PlayerTextUtils.getAspectRatioName(GSYVideoType.getShowType()),
                    screenCallBack = { showType -> binding.detailPlayer.currentVideoPlayer?.setScreenType(showType) },
                    playType = if (binding.detailPlayer.currentVideoPlayer?.isLooping == true) VideoPlayerOptions.playModeNames[
                        0
                    ] as String else VideoPlayerOptions.playModeNames[1] as String,
                    playTypeCallBack = { looping -> binding.detailPlayer.currentVideoPlayer?.isLooping = looping == VideoPlayerOptions.playModeNames[0] }
                )
            } else   dialogManager.showHorizontalMoreDialog(
                hasHd = matchBean?.liveStatus == 1,

                context = this@MatchDetailActivity,
                speedSelect = PlayerTextUtils.speedLabel(binding.detailPlayer.currentVideoPlayer.speed),
                speedCallBack = { speed -> binding.detailPlayer.currentVideoPlayer?.setSpeed(speed.toFloat(), true) },
                touPingCallBack = { switchToScreenCast() },
                clarity = getCurrentQuality(),
                clarityCallBack = { quality -> switchQuality(quality) }

            )
        }
        detailPlayer.currentVideoPlayer?.setClarityListener {
            // When the clarity label still reads "清晰度", "流畅" is preselected. Otherwise the label's
            // current text is used as the selection.
            dialogManager.showHorizontalClarityDialog(
                context = this@MatchDetailActivity,
                select = if (detailPlayer.currentVideoPlayer?.clarityView?.text == "清晰度") "流畅"
                else detailPlayer.currentVideoPlayer?.clarityView?.text.toString(),
                list = VideoPlayerOptions.qualityNames,
                callBack = { quality -> switchQuality(quality) }
            )
        }


        // 相关推荐监听
        detailPlayer.setRelatedSuggestionListener {
            // Picking a suggested live replaces matchBean and rebuilds the player through
            // updateLiveView. The presenter is not asked to reload anything.
            dialogManager.showRelatedSuggestionDialog(
                this@MatchDetailActivity,
                data = liveAdapter.data ?: emptyList(),
                callBack = { bean ->
                    matchBean = bean
                    updateLiveView(bean)
                }
            )
        }

        // Opens the cast device screen so the user can change the target device.
        tvTouPingChange.setOnClickListener {
            ActivityNavigator.start(this@MatchDetailActivity, LeBoActivity::class.java)
        }
        // Hides the cast panel before calling updateLiveView, so isCastShowing is false there and
        // the live branch sets up the local player instead of the cast device. Orientation
        // tracking, which switchToScreenCast turned off, is turned back on.
        tvTouPingExit.setOnClickListener {
            CastManager.shared().stop()
            calendarLayoutTouPing.visibility = View.GONE
            updateLiveView(matchBean)
            CastManager.shared().reset()
            orientationUtils?.isEnable = true
        }
        // Toggles the cast device between pause and resume according to CastManager's current
        // state.
        ivPlay.setOnClickListener {
            if (CastManager.shared().isPlaying()) {
                LelinkSourceSDK.getInstance().pause()
            } else {
                LelinkSourceSDK.getInstance().resume()
            }
        }
        seekBar.setOnSeekBarChangeListener(SeekBarProgressListener())
    }

    /**
     * Moves playback into a floating window and closes this screen once the window reports
     * success. An empty url aborts with a toast, and an existing window stops it before anything
     * is built.
     */
    private fun showFloatWindow() {
        // 检查是否有视频地址
        val currentPlayUrl = binding.detailPlayer.currentVideoPlayer?.url
        if (currentPlayUrl.isNullOrEmpty()) {
            ToastUtils.show("视频加载中，请稍后再试")
            return
        }

        // 退出全屏并显示小窗
        exitFullScreen()

        // Only one floating window may exist. If one is already showing, the call returns after
        // leaving fullscreen.
        if (FloatWindowManager.current() != null) return

        // The floating player gets the same url list and playlist index as the main player, 5 dp
        // rounded corners, and a recover action that reopens this screen with the current bean and
        // dismisses the window.
        val floatPlayer = FloatWindowPlayer(this, matchBean?.liveStatus).apply {
            // 设置基础配置
            GSYVideoOptionBuilder()
                .setDismissControlTime(5000)
                .build(this)

            // 设置圆角
            with(OutlineUtils) { setRoundedCorners(BannerUtils.dp2px(5f).toFloat()) }

            // 设置返回监听
            mRecoverListener = View.OnClickListener { view ->
                // 启动详情页面
                start(this@MatchDetailActivity, matchBean)
                // 关闭小窗
                FloatWindowManager.dismiss()
            }

            // 设置视频源
            setUp(currentPlayUrl, true, this@MatchDetailActivity.binding.detailPlayer.currentVideoPlayer?.currentPlayPosition ?: 0)
        }

        // 创建浮窗
        FloatWindowManager
            .builder(applicationContext)
            .setView(floatPlayer)
            .setPosition(0, 0.66f)
            .setMargin(0, 0.37f)
            .setSize(0, 0.8f)
            .setScale(1, 0.3f)
            .setGravity(Gravity.LEFT)
            .setDraggable(false)
            .setAnimation(500, BounceInterpolator())
            .build()
        // Playback starts in the window only after the window reports a successful build. Only
        // liveStatus 3 resumes at the main player's position, so a live stream joins at its
        // current edge.
        FloatWindowManager.current()?.setOnResultListener { success ->
            if (success) {
                // 同步播放进度
                if (matchBean?.liveStatus == 3) {
                    floatPlayer.setSeekOnStart(binding.detailPlayer.currentVideoPlayer?.currentPositionWhenPlaying ?: 0L)
                }
                floatPlayer.startPlayLogic()
                // Finishing here leaves the floating window as the only player. onResume dismisses
                // it again if this screen comes back.
                finish()
            }
        }
        FloatWindowManager.current()?.show()
    }

    /**
     * Closes any open player dialogs, then returns the player to portrait. It does nothing when
     * the player is not in fullscreen.
     */
    private fun exitFullScreen() {
        val videoPlayer = binding.detailPlayer.currentVideoPlayer
        if (videoPlayer?.isIfCurrentIsFullscreen == true) {
            dialogManager.dismissAll()
            orientationUtils?.backToProtVideo()
        }
    }

    /**
     * Swaps the player to the playlist for the chosen label while keeping the playlist index and
     * time. The mapping is "标清" to topItems, "流畅" to bottomItems, "高清" to rightItems and "超清" to
     * leftItems. Any other label does nothing.
     */
    private fun switchQuality(quality: String) {
        binding.tvPlayStatus.visibility = View.GONE
        // The position is captured before release, because release would lose it. Example:
        // switching at 42000 ms seeks the new source to 42000 ms.
        val position = binding.detailPlayer.currentVideoPlayer?.currentPositionWhenPlaying ?: 0L

        when (quality) {
            "标清" -> {
                // An empty url at the current index shows a toast and returns before release, so
                // the current playback keeps running.
                if ((topItems[binding.detailPlayer.currentPlayPosition] as VideoUrl).url.isNullOrEmpty()) {
                    ToastUtils.show("暂无标清资源")
                    return
                }
                binding.detailPlayer.currentVideoPlayer?.release()
                binding.detailPlayer.currentVideoPlayer?.setUp(
                    topItems, true, binding.detailPlayer.currentPlayPosition
                )
                binding.detailPlayer.currentVideoPlayer?.setSeekOnStart(position)
                binding.detailPlayer.currentVideoPlayer?.startPlayLogic()
                // The label is updated last, so it changes only after the new source has been
                // started. getCurrentQuality reads the playlists, not this label.
                binding.detailPlayer.currentVideoPlayer?.clarityView?.text = quality
            }

            "流畅" -> {
                if ((bottomItems[binding.detailPlayer.currentPlayPosition] as VideoUrl).url.isNullOrEmpty()) {
                    ToastUtils.show("暂无流畅资源")
                    return
                }
                binding.detailPlayer.currentVideoPlayer?.release()
                binding.detailPlayer.currentVideoPlayer?.setUp(
                    bottomItems, true, binding.detailPlayer.currentPlayPosition
                )
                binding.detailPlayer.currentVideoPlayer?.setSeekOnStart(position)
                binding.detailPlayer.currentVideoPlayer?.startPlayLogic()
                binding.detailPlayer.currentVideoPlayer?.clarityView?.text = quality
            }

            "高清" -> {
                if ((rightItems[binding.detailPlayer.currentPlayPosition] as VideoUrl).url.isNullOrEmpty()) {
                    ToastUtils.show("暂无高清资源")
                    return
                }
                binding.detailPlayer.currentVideoPlayer?.release()
                binding.detailPlayer.currentVideoPlayer?.setUp(
                    rightItems, true, binding.detailPlayer.currentPlayPosition
                )
                binding.detailPlayer.currentVideoPlayer?.setSeekOnStart(position)
                binding.detailPlayer.currentVideoPlayer?.startPlayLogic()
                binding.detailPlayer.currentVideoPlayer?.clarityView?.text = quality
            }

            "超清" -> {
                if ((leftItems[binding.detailPlayer.currentPlayPosition] as VideoUrl).url.isNullOrEmpty()) {
                    ToastUtils.show("暂无超清资源")
                    return
                }
                binding.detailPlayer.currentVideoPlayer?.release()
                binding.detailPlayer.currentVideoPlayer?.setUp(
                    leftItems, true, binding.detailPlayer.currentPlayPosition
                )
                binding.detailPlayer.currentVideoPlayer?.setSeekOnStart(position)
                binding.detailPlayer.currentVideoPlayer?.startPlayLogic()
                binding.detailPlayer.currentVideoPlayer?.clarityView?.text = quality
            }
        }
    }

    /**
     * Leaves fullscreen, then waits 1000 ms before showing the share sheet, so the exit from
     * fullscreen has time to finish. A null title falls back to a fixed platform name, and the
     * link is the share url with the liveId appended.
     */
    private fun shareLive() {
        exitFullScreen()
        binding.detailPlayer.currentVideoPlayer?.postDelayed({
            ShareBottomDialog(
                ShareBean(
                    matchBean?.title ?: "中国田径官方平台",
                    "下载中国田径APP，一站获取权威资讯。",
                    null,
                    BaseUrls.getFullUrl(matchBean?.coverUrl),
                    H5Urls.shareLiveUrl + matchBean?.liveId
                ),
                6, this@MatchDetailActivity
            ).show()
        }, 1000)
    }

    /**
     * Leaves fullscreen first. If a device is already casting, local playback pauses and the names
     * playlist goes to the device. Otherwise the device picker opens. Orientation tracking stays
     * off until the cast panel's exit button re-enables it.
     */
    private fun switchToScreenCast() {
        if (binding.detailPlayer.isIfCurrentIsFullscreen) {
            binding.detailPlayer.onBackFullscreen()
        }

        // 投屏
        if (CastManager.shared().isCasting()) {
            binding.detailPlayer.onVideoPause()
            CastManager.shared().setPlaylist(names)
            CastManager.shared().play()
        } else {
            ActivityNavigator.start(this@MatchDetailActivity, LeBoActivity::class.java)
        }
        orientationUtils?.isEnable = false
    }

    /**
     * The cast panel's visibility acts as the cast-mode flag for updateLiveView and showRecords.
     * start() shows the panel, and the exit button hides it.
     */
    fun isCastShowing(): Boolean = binding.calendarLayoutTouPing.visibility == View.VISIBLE

    /**
     * Called from cast callbacks, so view updates go through runOnUiThread. The cast position is
     * set in whole seconds: a local position of 95400 ms becomes 95.
     */
    override fun onCastConnected() {
        super.onCastConnected()
        runOnUiThread {
            binding.tvDevice.text = "${CastManager.shared().device?.name}视频加载中..."
            CastManager.shared().positionSeconds =
                binding.detailPlayer.currentPositionWhenPlaying / 1000
        }
    }

    /**
     * Shows the play icon and a paused label for the connected device's name.
     */
    override fun pause() {
        super.pause()
        runOnUiThread {
            binding.ivPlay.setImageResource(R.mipmap.icon_video_play)
            binding.tvDevice.text = "${CastManager.shared().device?.name}视频已暂停"
        }
    }

    /**
     * Casting has begun, so the local player pauses and the cast panel appears. From then on
     * isCastShowing returns true.
     */
    override fun start() {
        super.start()
        runOnUiThread {
            binding.detailPlayer.onVideoPause()
            binding.calendarLayoutTouPing.visibility = View.VISIBLE
            binding.ivPlay.setImageResource(R.mipmap.icon_video_pause)
            binding.tvDevice.text = "${CastManager.shared().device?.name}视频播放中"
        }
    }

    /**
     * Positions arrive in seconds and are scaled by 1000 before "mm:ss" formatting. Progress is a
     * percentage: 30 of 120 sets the bar to 25.
     */
    override fun onPositionUpdate(currentPosition: Long, duration: Long) {
        super.onPositionUpdate(currentPosition, duration)
        runOnUiThread {
            binding.tvTime.text =
                DateUtils2.formatTime(currentPosition * 1000, "mm:ss") + "/" + DateUtils2.formatTime(
                    duration * 1000,
                    "mm:ss"
                )
            binding.seekBar.setProgress(((currentPosition.toFloat() / duration) * 100).toInt(), true)
        }
    }

    /**
     * On completion the time label shows the full duration on both sides of the slash, and the
     * play icon returns.
     */
    override fun onCompletion() {
        super.onCompletion()
        runOnUiThread {
            binding.ivPlay.setImageResource(R.mipmap.icon_video_play)
            binding.tvDevice.text = "${CastManager.shared().device?.name}视频播放完成"
            binding.tvTime.text =
                DateUtils2.formatTime(
                    CastManager.shared().duration * 1000,
                    "mm:ss"
                ) + "/" + DateUtils2.formatTime(CastManager.shared().duration * 1000, "mm:ss")
        }
    }

    /**
     * Orientation tracking is turned off once a source is prepared and again on auto-complete.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        orientationUtils?.isEnable = false
    }

    /**
     * Hides the status notice. The base implementation is not called here.
     */
    override fun onComplete(url: String?, vararg objects: Any?) {
        binding.tvPlayStatus.visibility = View.GONE
    }

    /**
     * For a live stream, the first error restarts playback, the second asks the presenter for the
     * stream again, and any later error shows the failure notice. Other states show the notice at
     * once. Neither counter is reset in this class, so each step happens once per activity
     * instance.
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
        if (matchBean?.liveStatus == 1) {
            if (playRetryCount >= 1) {
                if (retryRequested) {
                    binding.tvPlayStatus.text = "信号已飞走，请退出直播后重试~"
                    binding.tvPlayStatus.visibility = View.VISIBLE
                } else {
                    retryRequested = true
                    presenter?.loadLiveVideos(1, 10, "${matchBean?.liveId}")
                }
            } else {
                binding.detailPlayer.currentVideoPlayer.startPlayLogic()
                playRetryCount++
            }
        } else {
            binding.tvPlayStatus.text = "信号已飞走，请退出直播后重试~"
            binding.tvPlayStatus.visibility = View.VISIBLE
        }
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        orientationUtils?.isEnable = false
    }

    /**
     * Raises the displayed praise count by one. If the player or its count is null, the count is
     * set to 0.
     */
    override fun showEmpty() {
        binding.detailPlayer.currentVideoPlayer?.setPraiseCount(binding.detailPlayer.currentVideoPlayer?.praiseCount?.plus(1L) ?: 0L)
    }

    /**
     * Fullscreen is refused until the player has a url, so an empty player never rotates.
     */
    override fun enterFullscreen() {
        if (binding.detailPlayer.currentVideoPlayer?.url.isNullOrEmpty()) return
        super.enterFullscreen()
    }

    /**
     * Order matters: the binding and the status bar come first, then the bean from the intent,
     * then the player and listeners, then the presenter, the tabs and pager, and finally bindEvent
     * and updateLiveView.
     */
    override fun initView() {
        // 触发布局加载
        binding
        ImmersionBar.with(this).init()
        // The vibrator is set here, before bindEvent installs the praise listener that uses it.
        // matchBean is read before the player is built (its url), the presenter is created and
        // the "in" report, which needs its liveId.
        matchBean = intent.extras?.getSerializable("live_matches_detail_bean_key") as? MatchListBean
        initPlayer()
        registerListeners()
        mVibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        presenter = MatchLivePresenter(this)
        // The "in" report is paired with the "out" report sent from onDestroy.
        presenter?.reportVideoClick(VideoClickReportSubmitBean(matchBean?.liveId,"in"))
        binding.tabLayout.navigator = CommonNavigator(this).apply {
            adapter = TabNavigatorAdapter(
                tabTitles,
                R.color.text_999999,
                R.color.white,
                R.color.white,
                click = { position -> binding.viewPager.currentItem = position })
        }
        // The match page is added before the comment page, so index 0 lines up with the first tab
        // title and the cast in setProfile. A null from newInstance leaves that page out.
        BaseFragment.newInstance(DetailMatchFragment::class.java, null)?.let { fragments.add(it) }
        BaseFragment.newInstance(DetailCommentFragment::class.java, null)?.let { fragments.add(it) }
        binding.viewPager.adapter = TabFragmentAdapter(supportFragmentManager, tabTitles, fragments)
        // The limit equals the page count, so both pages stay retained and setProfile can reach
        // the first page while the comment tab is shown.
        binding.viewPager.offscreenPageLimit = fragments.size
        TabLayoutBinder.bind(binding.tabLayout, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.rvLive.adapter = liveAdapter
        bindEvent()
        updateLiveView(matchBean)
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onFullscreenToggled() {}

    /**
     * On returning to portrait, the related-card list is redrawn.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            liveAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The match currently shown. It is set from the intent in initView, filled in by
     * showLiveVideos when it arrived without a liveStatus, replaced by a related suggestion, and
     * mutated by finishRefresh.
     */
    var matchBean: MatchListBean? = null

    /**
     * Requests the first page of 10 video items for this liveId, plus the online and support
     * counts.
     */
    override fun loadData() {
        presenter?.loadVideoInfo(pageNo = 1, pageSize = 10, "${matchBean?.liveId}")
        presenter?.loadOnlineAndSupportNumber(matchBean?.liveId)
    }

    /**
     * Sends the "out" report, then stops, resets and releases the shared cast manager, so casting
     * ends with this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.reportVideoClick(VideoClickReportSubmitBean(matchBean?.liveId, "out"))
        CastManager.shared().stop()
        CastManager.shared().reset()
        CastManager.shared().release()
    }

    /**
     * Stops the fake praise loop while the screen is not visible.
     */
    override fun onPause() {
        super.onPause()
        binding.detailPlayer.removeCallbacks(delayedPlayTask)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the praise loop with a delay picked from timeouts at index 0 to 4, so timeouts
        // must hold at least five entries.
        binding.detailPlayer.postDelayed(delayedPlayTask, timeouts[(Math.random() * 5).toInt()].toLong())
        // A live stream restarts when the player already holds a url list. A recording is not
        // restarted here.
        if (matchBean?.liveStatus == 1) {
            if ((binding.detailPlayer.currentVideoPlayer?.url?.size ?: 0) > 0) {
                binding.detailPlayer.currentVideoPlayer?.startPlayLogic()
            }
        }
        // When the TV is playing, local playback stays paused, so the two do not play at once.
        if (CastManager.shared().isPlaying()) {
            binding.detailPlayer.currentVideoPlayer?.onVideoPause()
        }
        if (FloatWindowManager.current() != null) {
            FloatWindowManager.dismiss()
        }
    }

    /**
     * Called after a booking change succeeds. The local isBook is flipped first, so the broadcast
     * and the UI both carry the new state. The calendar event is then added or deleted.
     */
    override fun finishRefresh() {
        matchBean?.let {
            val isBooked = it.isBook
            it.isBook = !isBooked!!
        }

        // 发送广播
        val intent = Intent("video_status").apply {
            putExtra("live_matches_detail_bean_key", matchBean)
        }
        // Broadcasts the updated bean under the same key used for the intent extra, with the
        // action "video_status".
        sendBroadcast(intent)

        // 更新预约状态UI
        updateAppointmentState(matchBean?.isBook, true)
    }

    /**
     * Finds which playlist the player currently holds. The order of checks is "流畅", "标清", "高清",
     * "超清", and the fallback is "流畅". Example: a live stream holds only rightItems, so the first
     * two lists are empty and the result is "高清".
     */
    private fun getCurrentQuality(): String {
        return when {
            bottomItems.size > 0 && binding.detailPlayer.currentVideoPlayer?.url?.containsAll(bottomItems) == true -> "流畅"
            topItems.size > 0 && binding.detailPlayer.currentVideoPlayer?.url?.containsAll(topItems) == true -> "标清"
            rightItems.size > 0 && binding.detailPlayer.currentVideoPlayer?.url?.containsAll(rightItems) == true -> "高清"
            leftItems.size > 0 && binding.detailPlayer.currentVideoPlayer?.url?.containsAll(leftItems) == true -> "超清"
            else -> "流畅"
        }
    }

    /**
     * Sets the viewer count label and, when a support value is present, the praise count.
     */
    override fun showOnlineAndSupportNumber(onlineAndSupportNumberBean: OnlineAndSupportNumberBean) {
        binding.detailPlayer.currentVideoPlayer?.setSeeCount("${onlineAndSupportNumberBean.online}" + "人次观看")
        onlineAndSupportNumberBean.support?.let {
            binding.detailPlayer.currentVideoPlayer?.setPraiseCount(it.toLong())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showLiveVideos(callback: ListLiveVideoBean) {
        // A live opened by its id alone (banner, command link) gets its title, start, state and stream here.
        if (matchBean?.liveStatus == null) {
            // This block runs only when the bean had no liveStatus. updateLiveView then clears and
            // rebuilds the playlists from the copied fields, so the additions below come after
            // that rebuild.
            matchBean?.title = callback.title
            matchBean?.liveStartTime = callback.liveStartTime
            matchBean?.liveStatus = callback.liveStatus
            matchBean?.pullRtmpUrl = callback.pullRtmpUrl
            matchBean?.isBook = callback.isBook
            updateLiveView(matchBean)
        }
        // Only a live stream rebuilds the quality labels here, in the order "超清", "高清", "标清". "高清"
        // is listed when either an hd url or an rtmp url exists. The rtmp entry in rightItems
        // comes from updateLiveView.
        when(callback.liveStatus){
            1->{
                // qualityNames is held on VideoPlayerOptions, not on this activity, so clearing it
                // replaces the choices that every clarity dialog shows.
                VideoPlayerOptions.qualityNames.clear()
                if (callback.pullUrl?.ud?.isNotEmpty() == true){
                    leftItems.add(VideoUrl(callback.pullUrl?.ud,callback.title))
                    VideoPlayerOptions.qualityNames.add("超清")
                }
                if (callback.pullUrl?.hd?.isNotEmpty() == true||callback.pullRtmpUrl?.isNotEmpty() == true){
                    VideoPlayerOptions.qualityNames.add("高清")
                }
                if (callback.pullUrl?.sd?.isNotEmpty() == true){
                    topItems.add(VideoUrl(callback.pullUrl?.sd,callback.title))
                    VideoPlayerOptions.qualityNames.add("标清")
                }
            }
        }
        // Fills the related-card list and the match page profile. A null profile is passed as "".
        liveAdapter.setList(callback.results)
        setProfile(callback.profile.orEmpty())
    }

    /**
     * The state and rtmp url are copied first and updateLiveView clears the playlists, so the ud
     * and sd entries added below survive. Quality labels are rebuilt only for a live stream. For
     * any other state they are left empty.
     */
    override fun showLiveVideoMore(callback: ListLiveVideoBean) {
        matchBean?.liveStatus = callback.liveStatus
        matchBean?.pullRtmpUrl = callback.pullRtmpUrl
        updateLiveView(matchBean)
        VideoPlayerOptions.qualityNames.clear()
        when(callback.liveStatus){
            1->{
                if (callback.pullUrl?.ud?.isNotEmpty() == true){
                    leftItems.add(VideoUrl(callback.pullUrl?.ud,callback.title))
                    VideoPlayerOptions.qualityNames.add("超清")
                }
                if (callback.pullUrl?.hd?.isNotEmpty() == true||callback.pullRtmpUrl?.isNotEmpty() == true){
                    VideoPlayerOptions.qualityNames.add("高清")
                }
                if (callback.pullUrl?.sd?.isNotEmpty() == true){
                    topItems.add(VideoUrl(callback.pullUrl?.sd,callback.title))
                    VideoPlayerOptions.qualityNames.add("标清")
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showRecords(callback: List<RecordDetailBean>) {
        if (callback.size != 0) {
            // Each record adds one entry at the same index to all four quality lists, so a
            // playlist index means the same record in every list. names takes the best url for
            // each record: ud first, then hd, then sd, then the plain mp4. Example: a record with
            // only hd and mp4 adds its hd url.
            for (i in callback.indices) {
                bottomItems.add(VideoUrl(callback[i].mp4PlayUrl, matchBean?.title))
                topItems.add(VideoUrl(callback[i].sdMp4PlayUrl, matchBean?.title))
                rightItems.add(VideoUrl(callback[i].hdMp4PlayUrl, matchBean?.title))
                leftItems.add(VideoUrl(callback[i].udMp4PlayUrl, matchBean?.title))
                when {
                    callback[i].udMp4PlayUrl.isNullOrEmpty().not() -> {
                        callback[i].udMp4PlayUrl?.let {
                            names.add(
                                it
                            )
                        }
                    }
                    callback[i].hdMp4PlayUrl.isNullOrEmpty().not() -> {
                        callback[i].hdMp4PlayUrl?.let {
                            names.add(
                                it
                            )
                        }
                    }
                    callback[i].sdMp4PlayUrl.isNullOrEmpty().not() -> {
                        callback[i].sdMp4PlayUrl?.let {
                            names.add(
                                it
                            )
                        }
                    }
                    else -> {
                        names.add(callback[i].mp4PlayUrl)
                    }
                }
            }

            // Labels are listed from best to lowest, judged only by the first record of each list.
            VideoPlayerOptions.qualityNames.clear()
            if (leftItems.size>0&&leftItems[0].url.isNullOrEmpty().not()){
                VideoPlayerOptions.qualityNames.add("超清")
            }
            if (rightItems.size>0&&rightItems[0].url.isNullOrEmpty().not()){
                VideoPlayerOptions.qualityNames.add("高清")
            }
            if (topItems.size>0&&topItems[0].url.isNullOrEmpty().not()){
                VideoPlayerOptions.qualityNames.add("标清")
            }
            if (bottomItems.size>0&&bottomItems[0].url.isNullOrEmpty().not()){
                VideoPlayerOptions.qualityNames.add("流畅")
            }

            // While the cast panel is showing, the names playlist goes to the device. Otherwise
            // the local player is reset to speed 1 and the "流畅" list, and starts at the cast
            // manager's index and seconds.
            if (isCastShowing()) {
                CastManager.shared().setPlaylist(names)
                CastManager.shared().play()
            } else {
                binding.detailPlayer.currentVideoPlayer?.release()
                binding.detailPlayer.currentVideoPlayer?.setSpeed(1f)
                binding.detailPlayer.currentVideoPlayer?.speedView?.text = "倍速"
                binding.detailPlayer.currentVideoPlayer?.clarityView?.text = "流畅"
                binding.detailPlayer.currentVideoPlayer?.setUp(
                    bottomItems, true, CastManager.shared().playIndex
                )
                binding.detailPlayer.currentVideoPlayer?.setSeekOnStart(1000L * CastManager.shared().positionSeconds)

                // Recovery from the floating window: each stored key is reset to its default right
                // after it is read, so the saved index and position apply only once. The index is
                // used only when it is 0 or more, and the position only when it is 0 or more.
                if(SpUtils.getBoolean("is_float_recover", false) ) {
                    SpUtils.putBoolean("is_float_recover", false )

                    if(SpUtils.getInt("float_play_type", -1 ) == 3) {
                        SpUtils.putInt("float_play_type", -1 )

                        if(SpUtils.getInt("float_play_url_index", -1) >= 0) {
                            binding.detailPlayer.currentVideoPlayer?.setUp(bottomItems,
                                true, SpUtils.getInt("float_play_url_index", -1)
                            )
                            SpUtils.putInt("float_play_url_index", -1 )

                            if(SpUtils.getLong("float_play_current", -1L) >= 0L) {
                                binding.detailPlayer.currentVideoPlayer?.setSeekOnStart(SpUtils.getLong(
                                    "float_play_current", -1L
                                ))
                                SpUtils.putLong("float_play_current", -1L )
                            }
                        }
                    }
                }
                binding.detailPlayer.currentVideoPlayer?.startPlayLogic()
            }
        } else {
            // With no records, each list still gets one empty entry, so index 0 exists and
            // switchQuality shows its no-resource toast instead of failing the lookup.
            bottomItems.add(VideoUrl("", ""))
            topItems.add(VideoUrl("", ""))
            rightItems.add(VideoUrl("", ""))
            leftItems.add(VideoUrl("", ""))
            names.add("")
        }
    }

    /**
     * Rebuilds the player and controls for a bean. The cover is set as the thumbnail, the
     * playlists and names are cleared, and then one branch runs per liveStatus. A null bean or any
     * other status only clears the playlists and passes 0 to setLiveType.
     */
    @SuppressLint("SetTextI18n")
    private fun updateLiveView(bean: MatchListBean?) {
        binding.tvPlayStatus.visibility = View.GONE
        val imageView = ImageView(this)
        ImageLoader.load(imageView, bean?.coverUrl)
        binding.detailPlayer.setThumbImageView(imageView)
        names.clear()
        bottomItems.clear()
        topItems.clear()
        rightItems.clear()
        leftItems.clear()
        when (bean?.liveStatus) {
            // Status 0 hides the cast controls, shows the booking button in its current state
            // without touching the calendar, and resets the player.
            0 -> {
                binding.ivPlay.visibility = View.GONE
                binding.seekBar.visibility = View.GONE
                binding.tvTime.visibility = View.GONE
                binding.linAppointment.visibility = View.VISIBLE
                updateAppointmentState(bean.isBook, false)
                binding.detailPlayer.currentVideoPlayer?.release()
                binding.detailPlayer.currentVideoPlayer?.onVideoReset()
            }
            // Status 1 puts the m3u8 url into names for casting. The rtmp url fills rightItems and
            // plays without caching, labelled "高清", unless the cast panel is showing, in which
            // case the device plays names.
            1 -> {
                binding.ivPlay.visibility = View.GONE
                binding.seekBar.visibility = View.GONE
                binding.tvTime.visibility = View.GONE
                binding.linAppointment.visibility = View.GONE
                names.add(bean.pullM3u8Url ?: "")
                if (isCastShowing().not()) {
                    rightItems.add(VideoUrl(bean.pullRtmpUrl, bean.title))
                    binding.detailPlayer.currentVideoPlayer?.release()
                    binding.detailPlayer.currentVideoPlayer?.setSpeed(1f)
                    binding.detailPlayer.currentVideoPlayer?.speedView?.text = "倍速"
                    binding.detailPlayer.currentVideoPlayer?.clarityView?.text = "高清"
                    binding.detailPlayer.currentVideoPlayer?.setUp(
                        rightItems, false, 0
                    )
                    binding.detailPlayer.currentVideoPlayer?.startPlayLogic()
                } else {
                    CastManager.shared().setPlaylist(names)
                    CastManager.shared().play()
                }
            }
            // Status 2 resets the player and shows the ended notice.
            2 -> {
                binding.ivPlay.visibility = View.GONE
                binding.seekBar.visibility = View.GONE
                binding.tvTime.visibility = View.GONE
                binding.linAppointment.visibility = View.GONE
                binding.detailPlayer.currentVideoPlayer?.release()
                binding.detailPlayer.currentVideoPlayer?.onVideoReset()
                binding.tvPlayStatus.text = "直播已结束"
                binding.tvPlayStatus.visibility = View.VISIBLE
            }
            // Status 3 shows the seek controls and requests the record details. The playlists stay
            // empty until showRecords fills them.
            3 -> {
                binding.ivPlay.visibility = View.VISIBLE
                binding.seekBar.visibility = View.VISIBLE
                binding.tvTime.visibility = View.VISIBLE
                binding.linAppointment.visibility = View.GONE
                bean?.let { presenter?.loadRecordDetails(it.liveId) }
            }
        }

        binding.detailPlayer.currentVideoPlayer?.setLiveType(bean?.liveStatus ?: 0)
    }

    /**
     * The booked state shows the red-on-white style; isAddToCalendar is true only from
     * finishRefresh, and then an event is added. Without both calendar permissions, a consent
     * dialog is shown first and the event is added only if the user agrees. Unbooking deletes the
     * event only when both permissions are already granted.
     */
    @SuppressLint("SetTextI18n")
    private fun updateAppointmentState(isSubscribed: Boolean?, isAddToCalendar: Boolean) {
        with(binding) {
            if (isSubscribed == true) {
                tvAppointment.text = "已预约"
                tvAppointment.setTextColor(ContextCompat.getColor(this@MatchDetailActivity, R.color.text_DC3333))
                linAppointment.delegate.setBackgroundColor(
                    ContextCompat.getColor(this@MatchDetailActivity, R.color.white))
                ivAppointmentIcon.setImageResource(R.mipmap.icon_alarm_red)

                if (isAddToCalendar) {
                    if (RxPermissions(this@MatchDetailActivity).isGranted(Manifest.permission.READ_CALENDAR)
                        && RxPermissions(this@MatchDetailActivity).isGranted(Manifest.permission.WRITE_CALENDAR)
                    ) {
                        addAppointmentCalendar()
                    } else {
                        BindPhoneDialog(
                            this@MatchDetailActivity,
                            "需要您的同意,以便提醒您准时收看您感兴趣的内容",
                            null,
                            call = { agreed -> if (agreed) addAppointmentCalendar() }
                        ).show()
                    }
                }
            } else {
                tvAppointment.text = "预约"
                tvAppointment.setTextColor(ContextCompat.getColor(this@MatchDetailActivity, R.color.white))
                linAppointment.delegate.setBackgroundColor(
                    ContextCompat.getColor(this@MatchDetailActivity, R.color.bg_DC3333))
                ivAppointmentIcon.setImageResource(R.mipmap.icon_alarm_write)

                if (isAddToCalendar && RxPermissions(this@MatchDetailActivity).isGranted(Manifest.permission.READ_CALENDAR) && RxPermissions(
                        this@MatchDetailActivity
                    ).isGranted(Manifest.permission.WRITE_CALENDAR)
                ) {
                    // The event is matched by the fixed reminder title, the match title and the
                    // parsed start time. A null start time is parsed as "".
                    CalendarUtils.deleteEvent(
                        this@MatchDetailActivity,
                        "预约赛事提醒",
                        matchBean?.title,
                        DateUtils2.parseTime(matchBean?.liveStartTime ?: ""),
                        CalendarDeleteListener()
                    )
                }
            }
        }
    }

    /**
     * The event runs from the match start for 10 * 60 * 1000 = 600000 ms. Example: a 19:00 start
     * ends at 19:10.
     */
    private fun addAppointmentCalendar() {
        val title = matchBean?.title
        val startTime = DateUtils2.parseTime(matchBean?.liveStartTime ?: "")
        val endTime = DateUtils2.parseTime(matchBean?.liveStartTime ?: "") + 10 * 60 * 1000
        CalendarUtils.addEventReminder(
            this@MatchDetailActivity,
            "预约赛事提醒",
            title,
            startTime,
            endTime,
            10,
            CalendarInsertListener()
        )
    }

    // 拖动进度条时按所选比例定位投屏播放进度
    private class SeekBarProgressListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        /**
         * The seek position is the progress percentage times the cast duration. Example: 25 of a
         * 200 duration seeks to 50.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.let {
                LelinkSourceSDK.getInstance().seekTo(((it.progress.toFloat() / 100) * CastManager.shared().duration).toInt())
            }
        }
    }

    /**
     * Raises the praise count by one, then reposts itself with a delay from timeouts at index 0 to
     * 4. The loop continues until onPause removes it. The weak reference keeps the posted task
     * from holding the activity.
     */
    private class PraiseSimulator(activity: MatchDetailActivity) : Runnable {
        private val activityRef = WeakReference(activity)
        private val random = Random()

        override fun run() {
            activityRef.get()?.let { activity ->
                activity.binding.detailPlayer.getCurrentVideoPlayer().setPraiseCount(activity.binding.detailPlayer.getCurrentVideoPlayer().praiseCount + 1)
                activity.binding.detailPlayer.postDelayed(this, activity.timeouts[random.nextInt(5)].toLong())
            }
        }
    }

    companion object {
        /**
         * The bundle key must match the one initView reads, or the screen opens with a null bean.
         */
        fun start(context: Context, bean: MatchListBean?) {
            val bundle = Bundle()
            bundle.putSerializable("live_matches_detail_bean_key", bean)
            ActivityNavigator.startWithBundle(bundle, context, MatchDetailActivity::class.java)
        }
    }
}
