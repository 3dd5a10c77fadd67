// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (library not served): the full-window copy of a
// player (another instance of the same class laid over the activity content) and the way back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
  protected static final int FULLSCREEN_ID = 0x5f0e6d11;
  protected boolean mShowFullAnimation = true, mNeedLockFull, mRotateViewAuto = true, mLockLand, mActionBar, mStatusBar;
  protected int[] mListItemRect, mListItemSize;

  public GSYBaseVideoPlayer(Context context) { super(context); }
  public GSYBaseVideoPlayer(Context context, Boolean fullFlag) { super(context, fullFlag); }
  public GSYBaseVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

  protected ViewGroup getViewGroup() {
    return ((Activity) getActivityContext()).findViewById(android.R.id.content);
  }

  public GSYBaseVideoPlayer getFullWindowPlayer() {
    View v = getViewGroup().findViewById(FULLSCREEN_ID);
    return v instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) v : null;
  }

  public GSYVideoPlayer getCurrentPlayer() {
    GSYBaseVideoPlayer full = getFullWindowPlayer();
    return (GSYVideoPlayer) (full != null ? full : this);
  }

  public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    // Both flags are only stored in this stub. The library also uses them to hide the action bar
    // and status bar, and may turn the screen to landscape. Nothing here does either.
    mActionBar = actionBar;
    mStatusBar = statusBar;
    ViewGroup vp = getViewGroup();
    View old = vp.findViewById(FULLSCREEN_ID);
    if (old != null) vp.removeView(old);
    if (mTextureViewContainer != null && mTextureViewContainer.getChildCount() > 0) mTextureViewContainer.removeAllViews();
    try {
      GSYBaseVideoPlayer full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
      full.setId(FULLSCREEN_ID);
      full.setIfCurrentIsFullscreen(true);
      cloneParams(this, full);
      vp.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      full.addTextureView();
      getGSYVideoManager().setLastListener(this);
      getGSYVideoManager().setListener(full);
      full.setStateAndUi(mCurrentState);
      if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
      mIfCurrentIsFullscreen = true;
      return full;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Leaves the full window: the small player takes the state back. */
  protected void clearFullscreenLayout() {
    GSYBaseVideoPlayer full = getFullWindowPlayer();
    mIfCurrentIsFullscreen = false;
    if (full != null) {
      cloneParams(full, this);
      getViewGroup().removeView(full);
      resolveNormalVideoShow(null, getViewGroup(), (GSYVideoPlayer) full);
    }
    getGSYVideoManager().setListener(getGSYVideoManager().lastListener() != null ? getGSYVideoManager().lastListener() : this);
    getGSYVideoManager().setLastListener(null);
    addTextureView();
    setStateAndUi(mCurrentState);
    if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
  }

  /**
   * This hook is empty in this stub. In the library it shows the small player again, but here
   * clearFullscreenLayout does that work itself.
   */
  protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) { }

  public void onBackFullscreen() { clearFullscreenLayout(); }

  public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      if (!isIfCurrentIsFullscreen()) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
    } else {
      if (isIfCurrentIsFullscreen() && getFullWindowPlayer() != null) onBackFullscreen();
      if (orientationUtils != null) orientationUtils.setEnable(true);
    }
  }

  protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    to.mHadPlay = from.mHadPlay;
    to.mPlayTag = from.mPlayTag;
    to.mPlayPosition = from.mPlayPosition;
    to.mShowFullAnimation = from.mShowFullAnimation;
    to.mNeedLockFull = from.mNeedLockFull;
    to.mSpeed = from.mSpeed;
    to.mLooping = from.mLooping;
    to.mCache = from.mCache;
    to.mCachePath = from.mCachePath;
    to.mMapHeadData = from.mMapHeadData;
    to.mVideoAllCallBack = from.mVideoAllCallBack;
    to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
    to.mUrl = from.mUrl;
    to.mOriginUrl = from.mOriginUrl;
    to.mTitle = from.mTitle;
    to.mCurrentState = from.mCurrentState;
    to.mSeekOnStart = from.mSeekOnStart;
  }

  public OrientationOption getOrientationOption() { return null; }
  public boolean isShowFullAnimation() { return mShowFullAnimation; }
  public void setShowFullAnimation(boolean show) { mShowFullAnimation = show; }
  public boolean isNeedLockFull() { return mNeedLockFull; }
  public void setNeedLockFull(boolean need) { mNeedLockFull = need; }
  public void setRotateViewAuto(boolean auto) { mRotateViewAuto = auto; }
  public void setLockLand(boolean lockLand) { mLockLand = lockLand; }
}
