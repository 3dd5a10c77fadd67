/*
 * A video player for a floating window, built on `ListGSYVideoPlayer` with its own layout. `init`
 * hands the bound views to the base-class fields and wires the close, 15-second seek and recover
 * buttons. Every manager call goes through `getGSYVideoManager`, which returns the
 * `FloatVideoManager` singleton, so playback state lives there. When the recover button is
 * pressed, it saves the play type, URL index and position to `SpUtils` before calling
 * `mRecoverListener`, and `cloneParams` carries that listener to a cloned player. A `playType` of
 * 1 changes which controls `setViewShowState` shows. When auto-completion finds no next item, it
 * closes the floating window.
 */
package com.synonor.video.widget

import android.content.Context
import android.media.AudioManager
import android.util.Log
import android.view.InflateException
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.lanvonor.app.caa.R
import com.synonor.video.databinding.ViewFloatWindowBinding
import floating.FloatVideoManager
import floating.FloatWindowHelper
import app.util.SpUtils

class FloatWindowPlayer(context: Context, private val playType: Int?) : ListGSYVideoPlayer(context) {

    /**
     * This is set by `initInflate`. If inflation fails for any reason other than `GSYImageCover`,
     * it stays null, and the `?.` calls in `init` then skip wiring the buttons.
     */
    var binding: ViewFloatWindowBinding? = null
    var mRecoverListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.view_float_window
    }

    override fun init(context: Context) {
        GSYVideoType.setShowType(0)
        // `getActivityContext` is overridden to return this view's own context, so it is normally
        // the one chosen here.
        mContext = if (activityContext != null) activityContext else context
        initInflate(this.mContext)
        mTextureViewContainer = binding?.surfaceContainer
        mTopContainer = binding?.layoutTop
        mStartButton = binding?.start
        mLoadingProgressBar = binding?.loading
        mBottomContainer = binding?.layoutBottom
        mProgressBar = binding?.progress
        // The bar is disabled and not clickable, so the user cannot seek with it. It only moves
        // through `setProgressAndTime`.
        mProgressBar.isEnabled = false
        mProgressBar.isClickable = false

        binding?.close?.setOnClickListener {
            // All videos in the floating manager are released before the window is dismissed.
            FloatVideoManager.releaseAllVideos()
            FloatWindowHelper.dismiss()
        }

        binding?.back15?.setOnClickListener {
            // Offsets are in milliseconds: a position of 40,000 seeks to 25,000, and `go15` would
            // seek to 55,000.
            this.seekTo(this.currentPositionWhenPlaying - 1000 * 15)
        }

        binding?.go15?.setOnClickListener {
            this.seekTo(this.currentPositionWhenPlaying + 1000 * 15)
        }

        // 记录当前播放状态后交给恢复监听处理
        binding?.recover?.setOnClickListener {
            // The state is written before the listener runs, so the listener can read it. A null
            // `playType` is stored as -1.
            SpUtils.putInt("float_play_type", playType ?: -1)
            SpUtils.putBoolean("is_float_recover", true)
            SpUtils.putInt("float_play_url_index", mPlayPosition)
            SpUtils.putLong("float_play_current", currentPositionWhenPlaying)
            mRecoverListener?.onClick(it)
        }

        // Edit mode stops here, before `activityContext` resources and system services are
        // touched.
        if (isInEditMode) return

        mScreenWidth = activityContext.resources.displayMetrics.widthPixels
        mScreenHeight = activityContext.resources.displayMetrics.heightPixels

        mAudioManager = activityContext.applicationContext
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The start button is looked up again by id, replacing the binding's view, and a click on
        // it calls `clickStartIcon`.
        mStartButton = findViewById<View>(R.id.start)
        mStartButton.setOnClickListener {
            clickStartIcon()
        }
    }

    override fun initInflate(context: Context) {
        try {
            val view = View.inflate(context, getLayoutId(), this)
            binding = ViewFloatWindowBinding.bind(view)
        } catch (e: InflateException) {
            // An inflate error that mentions `GSYImageCover` is rethrown with an explanatory
            // message. Any other inflate error is printed and swallowed, which leaves `binding`
            // null.
            if (e.toString().contains("GSYImageCover", false)) {
                Debuger.printfError("********************\n" +
                        "*****   注意   *************************\n" +
                        "*该版本需要清除布局文件中的GSYImageCover\n" +
                        "****  Attention  ***\n" +
                        "*Please remove GSYImageCover from Layout in this Version\n" +
                        "********************\n")
                e.printStackTrace()
                throw InflateException("该版本需要清除布局文件中的GSYImageCover，" +
                        "please remove GSYImageCover from your layout")
            }
            e.printStackTrace()
        }
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // The pause icon appears only while playing. Every other state, error included, shows
            // the play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_pause)
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_playvideo)
            } else {
                imageView.setImageResource(R.drawable.ic_playvideo)
            }
        }
    }

    /**
     * when onAutoCompletion
     */
    override fun onAutoCompletion() {
        // If the playlist has a next item, the base class handles completion. Otherwise the steps
        // below run and then close the floating window.
        if (playNext()) {
            super.onAutoCompletion()
            return
        }

        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE)
        mSaveChangeViewTIme = 0
        if (mTextureViewContainer.childCount > 0) {
            mTextureViewContainer.removeAllViews()
        }
        if (!mIfCurrentIsFullscreen) {
            // The last listener is cleared only when not fullscreen. Unlike `onCompletion`, the
            // current listener is kept here.
            getGSYVideoManager().setLastListener(null)
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
        releaseNetWorkState()
        if (mVideoAllCallBack != null && this.isCurrentMediaListener) {
            Debuger.printfLog("onAutoComplete")
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this)
        }
        if (FloatWindowHelper.getFloatWindow() != null) {
            FloatWindowHelper.dismiss()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Log.e("EmptyVideo", "==========onTouchEvent+${event?.action}")
        // Only `ACTION_DOWN` toggles the controls. The event is then still passed to the base
        // class.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                onClickUiToggle(event)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        super.setViewShowState(view, visibility)
        // When `playType` is null or not 1, the seek buttons follow the bottom container's
        // visibility. When it is 1, the bottom bar and start button are always hidden. The top bar
        // then follows the bottom container's requested visibility, and the seek buttons take the
        // visibility of every call.
        if (playType == null || playType != 1) {
            if (mBottomContainer == view) {
                binding?.go15?.setVisibility(visibility)
                binding?.back15?.setVisibility(visibility)
            }
        } else {
            if (mBottomContainer == view) {
                mTopContainer.setVisibility(visibility)
            }
            mBottomContainer.setVisibility(View.INVISIBLE)
            mStartButton.setVisibility(View.INVISIBLE)
            binding?.go15?.setVisibility(visibility)
            binding?.back15?.setVisibility(visibility)
        }
    }

    override fun startPrepare() {
        // The previous listener is completed first, so only this player stays attached to the
        // shared manager. Audio focus is transient, and null is passed as the last prepare
        // argument.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion()
        }
        getGSYVideoManager().setListener(this)
        getGSYVideoManager().setPlayTag(mPlayTag)
        getGSYVideoManager().setPlayPosition(mPlayPosition)
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        mBackUpPlayingBufferState = -1
        getGSYVideoManager().prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null)
        setStateAndUi(CURRENT_STATE_PREPAREING)
    }

    override fun onCompletion() {
        //make me normal first
        setStateAndUi(CURRENT_STATE_NORMAL)

        mSaveChangeViewTIme = 0
        if (mTextureViewContainer.childCount > 0) {
            mTextureViewContainer.removeAllViews()
        }
        if (!mIfCurrentIsFullscreen) {
            getGSYVideoManager().setListener(null)
            getGSYVideoManager().setLastListener(null)
        }
        getGSYVideoManager().setCurrentVideoHeight(0)
        getGSYVideoManager().setCurrentVideoWidth(0)
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener)
        releaseNetWorkState()
    }

    override fun setProgressAndTime(progress: Int, secProgress: Int, currentTime: Int, totalTime: Int, forceChange: Boolean) {
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime)
        }
        if (!mTouchingProgressBar) {
            // While the user touches the bar it is left alone. A report of 0 is ignored unless
            // `forceChange` is set, so a stray zero does not snap the bar back.
            if (progress != 0 || forceChange) mProgressBar.progress = progress
        }
        // Buffered values above 94 are shown as 100: 95 gives 100, while 94 stays 94.
        if (secProgress > 94) {
            setSecondaryProgress(100)
        } else {
            setSecondaryProgress(secProgress)
        }
    }

    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
        // Both casts assume the two players are `FloatWindowPlayer` instances; any other type
        // throws `ClassCastException`.
        val sf = from as FloatWindowPlayer
        val st = to as FloatWindowPlayer
        st.mRecoverListener = sf.mRecoverListener
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The manager's context is set again with `mContext` on every call, before the singleton
        // is returned.
        FloatVideoManager.instance().initContext(mContext)
        return FloatVideoManager.instance()
    }

    override fun isShowNetConfirm(): Boolean {
        // Returning false means the base player shows no network confirmation prompt before
        // playing.
        return false
    }

    override fun getActivityContext(): Context {
        return context
    }
}
