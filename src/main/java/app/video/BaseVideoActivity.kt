/*
 * Provides a base activity that ties a video player to the activity lifecycle, to orientation
 * handling and to player callbacks. initPlayer calls initViews, which creates the OrientationUtils
 * helper with rotation off and hooks up the fullscreen button. It then builds the subclass's
 * option builder onto the player, with this activity as the callback. Playback callbacks switch
 * auto-rotation: onPrepared turns it on according to the two rotate flags, while completion and
 * leaving fullscreen turn it off and dismiss dialogs. The videoStarted and paused flags, set by
 * onPrepared, onPause and onResume, decide whether configuration changes are forwarded and whether
 * the player is released on destroy.
 */
package app.video

import android.content.res.Configuration
import android.os.Vibrator
import app.player.CastManager as PlayerManager
import base.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.utils.OrientationOption
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.synonor.video.widget.dialog.VideoDialogManager
import scan.VideoUrl
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/**
 * Subclasses supply the player, the builder and the fullscreen hook. initPlayer must run before
 * playback starts, because onPrepared throws while orientationUtils is null.
 */
abstract class BaseVideoActivity<T : GSYBaseVideoPlayer> : BaseActivity(), VideoAllCallBack, PlayerManager.Listener {

    /**
     * Set only by onPrepared and never reset here; it gates configuration forwarding and the
     * release of the current player in onDestroy.
     */
    var videoStarted = false
    /**
     * Every dialog it holds is dismissed on auto-complete and when leaving fullscreen.
     */
    val dialogManager = VideoDialogManager()
    /**
     * True between onPause and onResume; while it is true, configuration changes are not forwarded
     * to the player.
     */
    var paused = false
    /**
     * Null until initViews runs; enterFullscreen dereferences it with !! and throws if it is still
     * null, while the callbacks check for null first.
     */
    var orientationUtils: OrientationUtils? = null
    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mVibrator: Vibrator

    abstract fun createVideoBuilder(): GSYVideoOptionBuilder

    abstract fun onFullscreenToggled()

    /**
     * Subclasses can override this to change the angle windows that initViews hands to
     * OrientationUtils.
     */
    open fun createOrientationOption(): OrientationOption {
        return OrientationOption().apply {
            setNormalLandAngleStart(260)
            setNormalLandAngleEnd(280)
            setNormalPortraitAngleStart(70)
            setNormalPortraitAngleEnd(290)
            setReverseLandAngleStart(80)
            setReverseLandAngleEnd(100)
        }
    }


    /**
     * Passed as the show-animation flag to startWindowFullscreen and to the player's
     * onConfigurationChanged.
     */
    open fun isShowFullAnimation(): Boolean {
        return true
    }


    /**
     * Passed as the lock-landscape flag to the same two player calls as isShowFullAnimation.
     */
    open fun isLockLand(): Boolean {
        return false
    }

    /**
     * The helper, the builder, the fullscreen button and every lifecycle method fetch the player
     * through this call, so they all act on one player only if it returns the same instance each
     * time.
     */
    abstract fun getVideoPlayer(): T


    /**
     * Auto-rotation is switched on in onPrepared only when this is true and isRotateLocked is false.
     */
    open fun isRotateEnabled(): Boolean {
        return false
    }

    /**
     * 当前是否处于旋转状态锁定中
     */
    open fun isRotateLocked(): Boolean {
        return false
    }

    /**
     * Clears every listener on the shared PlayerManager before adding this one, so only the latest
     * caller receives its events.
     */
    open fun registerListeners() {
        PlayerManager.getInstance().clearListeners()
        PlayerManager.getInstance().addListener(this)
    }

    /**
     * 初始化插放器UI
     */
    open fun initViews() {
        ImmersionBar.with(this).init()
        mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // 创建横竖屏切换的Helper
        orientationUtils = OrientationUtils(this, getVideoPlayer(), createOrientationOption())
        // 默认禁用自动旋转，子类可根据自身需求对该功能进行控制
        orientationUtils!!.isEnable = false
        // 监听全屏按钮
        if (getVideoPlayer().fullscreenButton != null) {
            // The click enters fullscreen first and then notifies the subclass, so
            // onFullscreenToggled runs after the fullscreen window has started.
            getVideoPlayer().fullscreenButton.setOnClickListener {
                enterFullscreen()
                onFullscreenToggled()
            }
        }
    }

    /**
     * 初始化播放器，可在子类中进行重写
     */
    open fun initPlayer() {
        // initViews must come first because it creates orientationUtils, which onPrepared needs
        // once the built player starts.
        initViews()
        // Registering this activity as the VideoAllCallBack is what routes onPrepared,
        // onAutoComplete and onQuitFullscreen here.
        createVideoBuilder().setVideoAllCallBack(this).build(getVideoPlayer())
    }

    open fun enterFullscreen() {
        // resolveByClick is skipped only when isLand equals 1; any other state, such as 0, rotates
        // first. The !! throws if initViews has not run.
        if (orientationUtils!!.isLand != 1) {
            orientationUtils!!.resolveByClick()
        }
        // Fullscreen opens after any rotation above, using the two overridable flags.
        getVideoPlayer().startWindowFullscreen(this, isShowFullAnimation(), isLockLand())
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        if (orientationUtils == null) {
            throw NullPointerException("initVideo() or initVideoBuilderMode() first")
        }
        // 启动播放后启用自动旋转功能
        orientationUtils!!.isEnable = isRotateEnabled() && !isRotateLocked()
        // Set only after the null check passes, so later code that reads this flag can rely on
        // orientationUtils being set.
        videoStarted = true
    }

    /**
     * Rotation is disabled and the page's open dialogs are dismissed. The null
     * check lets this run before initViews.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        if (orientationUtils != null) {
            orientationUtils!!.isEnable = false
        }
        dialogManager.dismissAll()
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {}
    /**
     * Returns the screen to portrait, turns off auto-rotation and dismisses dialogs; each helper
     * step is skipped while the helper is null.
     */
    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        if (orientationUtils != null) {
            orientationUtils!!.backToProtVideo()
        }
        if (orientationUtils != null) {
            orientationUtils!!.isEnable = false
        }
        dialogManager.dismissAll()
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {}
    override fun onClickStartIcon(url: String?, vararg objects: Any?) {}
    override fun onClickStartError(url: String?, vararg objects: Any?) {}
    override fun onClickStop(url: String?, vararg objects: Any?) {}
    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {}
    override fun onClickResume(url: String?, vararg objects: Any?) {}
    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {}
    override fun onClickSeekbar(url: String?, vararg objects: Any?) {}
    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {}
    override fun onComplete(url: String?, vararg objects: Any?) {}
    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {}
    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {}
    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {}
    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {}
    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {}
    override fun onPlayError(url: String?, vararg objects: Any?) {}
    override fun onClickStartThumb(url: String?, vararg objects: Any?) {}
    override fun onClickBlank(url: String?, vararg objects: Any?) {}
    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {}
    override fun onCompletion() {}
    override fun start() {}
    override fun pause() {}
    override fun onStop() {
        super.onStop()
    }
    override fun onPositionUpdate(position: Long, duration: Long) {}

    override fun onBackPressed() {
        // The portrait reset runs on every back press that reaches this method, whether or not a
        // fullscreen window is showing.
        if (orientationUtils != null) {
            orientationUtils!!.backToProtVideo()
        }
        // When backFromWindowFull returns true, the press is consumed here and super does not handle it.
        // The portrait reset above has already happened.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // videoStarted being true means onPrepared passed its null check, so a non-null
        // orientationUtils is forwarded; while paused, only super handles the change.
        if (videoStarted && !paused) {
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isShowFullAnimation(), isLockLand())
        }
    }

    override fun onDestroy() {
        // super runs first. Then the player is released only if it ever started, the helper's
        // listener is released, and the shared PlayerManager is stopped, reset and released in
        // that order.
        super.onDestroy()
        if (videoStarted) {
            getVideoPlayer().currentPlayer.release()
        }
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
        PlayerManager.getInstance().stop()
        PlayerManager.getInstance().reset()
        PlayerManager.getInstance().release()
    }

    override fun onPause() {
        super.onPause()
        // The current player is paused even if playback never started, and paused is then set so
        // onConfigurationChanged stops forwarding.
        getVideoPlayer().currentPlayer.onVideoPause()
        if (orientationUtils != null) {
            orientationUtils!!.setIsPause(true)
        }
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause: it resumes the current player, unpauses the helper and clears paused so
        // configuration changes reach the player again.
        getVideoPlayer().currentPlayer.onVideoResume()
        if (orientationUtils != null) {
            orientationUtils!!.setIsPause(false)
        }
        paused = false
    }

    //region 弹幕列表
    var names = mutableListOf<String>()

    //固定弹幕位置
    val bottomItems = mutableListOf<VideoUrl>()
    val topItems = mutableListOf<VideoUrl>()
    //更多弹幕位置
    val rightItems = mutableListOf<VideoUrl>()
    val leftItems = mutableListOf<VideoUrl>()

    //弹幕停留时间
    val timeouts = listOf<Long>(8000, 6000, 5000, 7000, 9000, 10000L)

    //弹幕速度
    val levels = listOf(1, 2, 3, 4, 5, 1)
    //endregion
}
