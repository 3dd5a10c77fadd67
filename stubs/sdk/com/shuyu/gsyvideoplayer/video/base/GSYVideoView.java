// Stand-in for GSYVideoPlayer's GSYVideoView (library not served): the player's state (url, state,
// position, speed, looping, full screen) and its hooks. It decodes nothing: the media manager
// (GSYVideoManager) hands the url to android's MediaPlayer; the surface is a plain view.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {
  public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
      CURRENT_STATE_PLAYING_BUFFERING_START = 3, CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;

  protected final Handler mHandler = new Handler(Looper.getMainLooper());
  protected int mCurrentState = -1, mPlayPosition = -22, mScreenWidth, mScreenHeight, mBackUpPlayingBufferState = -1, mBuffterPoint;
  protected long mSeekOnStart = -1, mCurrentPosition, mSaveChangeViewTIme;
  protected float mSpeed = 1;
  protected boolean mLooping, mCache, mIfCurrentIsFullscreen, mHadPlay, mPauseBeforePrepared, mSounchTouch;
  protected String mTitle = "", mUrl, mOriginUrl, mPlayTag = "";
  protected Map<String, String> mMapHeadData = new HashMap<>();
  protected File mCachePath;
  protected Context mContext;
  protected AudioManager mAudioManager;
  protected VideoAllCallBack mVideoAllCallBack;
  protected GSYVideoProgressListener mGSYVideoProgressListener;
  protected ViewGroup mTextureViewContainer;
  protected View mTextureView;

  /**
   * Only a full focus loss has an effect in this stub. The library also pauses on a transient
   * loss.
   */
  protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
    if (focusChange == AudioManager.AUDIOFOCUS_LOSS) post(this::onVideoPause);
  };

  public GSYVideoView(Context context) { super(context); init(context); }
  public GSYVideoView(Context context, Boolean fullFlag) { super(context); mIfCurrentIsFullscreen = fullFlag; init(context); }
  public GSYVideoView(Context context, AttributeSet attrs) { super(context, attrs); init(context); }

  public abstract int getLayoutId();
  public abstract void startPlayLogic();
  protected abstract void setStateAndUi(int state);

  protected void init(Context context) {
    mContext = getActivityContext() != null ? getActivityContext() : context;
    initInflate(mContext);
    mTextureViewContainer = findViewById(idOf("surface_container"));
    if (isInEditMode()) return;
    mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    mScreenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
    mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
  }

  protected void initInflate(Context context) { View.inflate(context, getLayoutId(), this); }

  protected int idOf(String name) { return getResources().getIdentifier(name, "id", getContext().getPackageName()); }

  public boolean setUp(String url, boolean cacheWithPlay, String title) {
    return setUp(url, cacheWithPlay, null, title);
  }

  public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
    mCache = cacheWithPlay;
    mCachePath = cachePath;
    mOriginUrl = url;
    if (isCurrentMediaListener() && System.currentTimeMillis() - mSaveChangeViewTIme < 2000) return false;
    mCurrentState = CURRENT_STATE_NORMAL;
    mUrl = url;
    mTitle = title;
    setStateAndUi(CURRENT_STATE_NORMAL);
    return true;
  }

  protected void prepareVideo() { startPrepare(); }

  protected void startPrepare() {
    if (getGSYVideoManager().listener() != null) getGSYVideoManager().listener().onCompletion();
    if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
    getGSYVideoManager().setListener(this);
    getGSYVideoManager().setPlayTag(mPlayTag);
    getGSYVideoManager().setPlayPosition(mPlayPosition);
    mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    mBackUpPlayingBufferState = -1;
    getGSYVideoManager().prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, null);
    setStateAndUi(CURRENT_STATE_PREPAREING);
  }

  /** The render surface: a plain view in the surface container (nothing is drawn into it). */
  protected void addTextureView() {
    if (mTextureViewContainer == null) return;
    if (mTextureViewContainer.getChildCount() > 0) mTextureViewContainer.removeAllViews();
    mTextureView = new View(getContext());
    mTextureViewContainer.addView(mTextureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    onSurfaceAvailable(null);
  }

  public View getRenderProxy() { return mTextureView; }
  protected int getTextureParams() { return ViewGroup.LayoutParams.MATCH_PARENT; }
  protected void changeTextureViewShowType() {
    if (mTextureView != null) { ViewGroup.LayoutParams p = mTextureView.getLayoutParams(); p.width = p.height = getTextureParams(); mTextureView.setLayoutParams(p); }
  }
  /**
   * These three hooks are empty here. In the library they pass the surface on to the media
   * manager, so in this stub no surface ever reaches the manager from this view.
   */
  public void onSurfaceAvailable(Surface surface) { }
  public void onSurfaceUpdated(Surface surface) { }
  public boolean onSurfaceDestroyed(Surface surface) { return true; }

  @Override
  public void onPrepared() {
    if (mCurrentState != CURRENT_STATE_PREPAREING) return;
    getGSYVideoManager().start();
    getGSYVideoManager().setSpeed(mSpeed, mSounchTouch);
    if (mSeekOnStart > 0) { getGSYVideoManager().seekTo(mSeekOnStart); mSeekOnStart = 0; }
    addTextureView();
    setStateAndUi(CURRENT_STATE_PLAYING);
    if (mVideoAllCallBack != null && isCurrentMediaListener()) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    mHadPlay = true;
    if (mPauseBeforePrepared) { onVideoPause(); mPauseBeforePrepared = false; }
  }

  @Override
  public void onAutoCompletion() {
    setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    mSaveChangeViewTIme = 0;
    if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) mTextureViewContainer.removeAllViews();
    if (!mIfCurrentIsFullscreen) getGSYVideoManager().setLastListener(null);
    mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    releaseNetWorkState();
    if (mVideoAllCallBack != null && isCurrentMediaListener()) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
  }

  @Override
  public void onCompletion() {
    setStateAndUi(CURRENT_STATE_NORMAL);
    mSaveChangeViewTIme = 0;
    if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) mTextureViewContainer.removeAllViews();
    if (!mIfCurrentIsFullscreen) { getGSYVideoManager().setListener(null); getGSYVideoManager().setLastListener(null); }
    getGSYVideoManager().setCurrentVideoHeight(0);
    getGSYVideoManager().setCurrentVideoWidth(0);
    mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    releaseNetWorkState();
  }

  @Override public void onBufferingUpdate(int percent) { mBuffterPoint = percent; }
  @Override public void onSeekComplete() { }

  @Override
  public void onError(int what, int extra) {
    setStateAndUi(CURRENT_STATE_ERROR);
    if (isCurrentMediaListener()) getGSYVideoManager().releaseMediaPlayer();
    if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
  }

  @Override
  public void onVideoPause() {
    if (mCurrentState == CURRENT_STATE_PREPAREING) { mPauseBeforePrepared = true; return; }
    if (getGSYVideoManager().isPlaying()) {
      setStateAndUi(CURRENT_STATE_PAUSE);
      mCurrentPosition = getGSYVideoManager().getCurrentPosition();
      getGSYVideoManager().pause();
    }
  }

  @Override
  public void onVideoResume() {
    mPauseBeforePrepared = false;
    if (mCurrentState == CURRENT_STATE_PAUSE) {
      if (mCurrentPosition >= 0) { getGSYVideoManager().seekTo(mCurrentPosition); getGSYVideoManager().start(); }
      setStateAndUi(CURRENT_STATE_PLAYING);
      mCurrentPosition = 0;
    }
  }

  public void onVideoReset() { setStateAndUi(CURRENT_STATE_NORMAL); }

  public void release() {
    mSaveChangeViewTIme = 0;
    if (isCurrentMediaListener() && System.currentTimeMillis() - mSaveChangeViewTIme > 2000) releaseVideos();
    mHadPlay = false;
  }

  protected void releaseVideos() { getGSYVideoManager().setListener(null); getGSYVideoManager().releaseMediaPlayer(); }
  /**
   * This is empty in this stub. The library stops its network-state listener here.
   */
  protected void releaseNetWorkState() { }

  public void seekTo(long position) {
    if (getGSYVideoManager() != null && position >= 0) getGSYVideoManager().seekTo(position);
  }

  public long getCurrentPositionWhenPlaying() {
    if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) return getGSYVideoManager().getCurrentPosition();
    return mCurrentPosition;
  }

  public int getDuration() { return (int) getGSYVideoManager().getDuration(); }
  public GSYVideoViewBridge getGSYVideoManager() { GSYVideoManager.instance().initContext(getContext().getApplicationContext()); return GSYVideoManager.instance(); }
  protected boolean isCurrentMediaListener() { return getGSYVideoManager().listener() != null && getGSYVideoManager().listener() == this; }
  public Context getActivityContext() {
    Context c = getContext();
    while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
    return c instanceof Activity ? c : getContext();
  }
  /**
   * This always returns false in this stub, so no network confirm is asked for. The library
   * returns true for a network url when off Wi-Fi while its tip is switched on.
   */
  protected boolean isShowNetConfirm() { return false; }

  public int getCurrentState() { return mCurrentState; }
  public float getSpeed() { return mSpeed; }
  public void setSpeed(float speed) { setSpeed(speed, false); }
  public void setSpeed(float speed, boolean soundTouch) {
    mSpeed = speed; mSounchTouch = soundTouch;
    if (isCurrentMediaListener()) getGSYVideoManager().setSpeed(speed, soundTouch);
  }
  public void setSpeedPlaying(float speed, boolean soundTouch) { setSpeed(speed, soundTouch); }
  public boolean isLooping() { return mLooping; }
  public void setLooping(boolean looping) { mLooping = looping; }
  public long getSeekOnStart() { return mSeekOnStart; }
  public void setSeekOnStart(long seekOnStart) { mSeekOnStart = seekOnStart; }
  public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }
  public void setIfCurrentIsFullscreen(boolean full) { mIfCurrentIsFullscreen = full; }
  public String getPlayTag() { return mPlayTag; }
  public void setPlayTag(String playTag) { mPlayTag = playTag; }
  public int getPlayPosition() { return mPlayPosition; }
  public void setPlayPosition(int playPosition) { mPlayPosition = playPosition; }
  public String getTitle() { return mTitle; }
  public String getOriginUrl() { return mOriginUrl; }
  public boolean isInPlayingState() { return mCurrentState >= CURRENT_STATE_PREPAREING && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR; }
  public void setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; }
  public void setGSYVideoProgressListener(GSYVideoProgressListener listener) { mGSYVideoProgressListener = listener; }
  public void setMapHeadData(Map<String, String> headData) { if (headData != null) mMapHeadData = headData; }
}
