// Stand-in for GSYVideoPlayer's GSYVideoControlView (library not served): the control views found by the
// library's id names, their show/hide by state, start/pause on the start button, seeking on the
// bar, the progress ticker and the drag dialogs.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
  protected View mStartButton, mLoadingProgressBar, mThumbImageView;
  protected SeekBar mProgressBar;
  protected ImageView mFullscreenButton, mBackButton, mLockScreen;
  protected TextView mCurrentTimeTextView, mTotalTimeTextView, mTitleTextView;
  protected ViewGroup mTopContainer, mBottomContainer;
  protected RelativeLayout mThumbImageViewLayout;
  protected ProgressBar mBottomProgressBar, mDialogVolumeProgressBar;
  protected Dialog mProgressDialog, mVolumeDialog, mBrightnessDialog;
  protected Drawable mVolumeProgressDrawable;
  protected boolean mTouchingProgressBar, mChangePosition, mChangeVolume, mBrightness, mLockCurScreen, mIsTouchWiget = true, mHideKey = true;
  protected float mDownX, mDownY, mSeekRatio = 1, mBrightnessData = -1;
  protected int mDownPosition, mGestureDownVolume, mSeekTimePosition, mDismissControlTime = 2500, mEnlargeImageRes = -1, mShrinkImageRes = -1;
  private final Runnable progressTask = new Runnable() {
    @Override public void run() {
      if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
        long pos = getCurrentPositionWhenPlaying(), dur = getDuration();
        setProgressAndTime(dur > 0 ? (int) (pos * 100 / dur) : 0, mBuffterPoint, (int) pos, (int) dur, false);
        if (mCurrentState == CURRENT_STATE_PLAYING) mHandler.postDelayed(this, 300);
      }
    }
  };
  private final Runnable dismissControlTask = () -> {
    if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) hideAllWidget();
  };

  public GSYVideoControlView(Context context) { super(context); }
  public GSYVideoControlView(Context context, Boolean fullFlag) { super(context, fullFlag); }
  public GSYVideoControlView(Context context, AttributeSet attrs) { super(context, attrs); }

  @Override
  protected void init(Context context) {
    super.init(context);
    mStartButton = findViewById(idOf("start"));
    mTitleTextView = findViewById(idOf("title"));
    mBackButton = findViewById(idOf("back"));
    mFullscreenButton = findViewById(idOf("fullscreen"));
    mProgressBar = findViewById(idOf("progress"));
    mCurrentTimeTextView = findViewById(idOf("current"));
    mTotalTimeTextView = findViewById(idOf("total"));
    mBottomContainer = findViewById(idOf("layout_bottom"));
    mTopContainer = findViewById(idOf("layout_top"));
    mBottomProgressBar = findViewById(idOf("bottom_progressbar"));
    mThumbImageViewLayout = findViewById(idOf("thumb"));
    mLockScreen = findViewById(idOf("lock_screen"));
    mLoadingProgressBar = findViewById(idOf("loading"));
    if (isInEditMode()) return;
    if (mStartButton != null) mStartButton.setOnClickListener(this);
    if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
    if (mTextureViewContainer != null) mTextureViewContainer.setOnClickListener(this);
    if (mThumbImageViewLayout != null) mThumbImageViewLayout.setOnClickListener(this);
    if (mThumbImageView != null && mThumbImageViewLayout != null) resolveThumbImage(mThumbImageView);
  }

  @Override
  public void onClick(View v) {
    if (v == mStartButton) clickStartIcon();
    else if (v == mTextureViewContainer || v == mThumbImageViewLayout) {
      if (mCurrentState == CURRENT_STATE_NORMAL && v == mThumbImageViewLayout) { startPlayLogic(); return; }
      startDismissControlViewTimer();
      if (mVideoAllCallBack != null && isCurrentMediaListener()) {
        if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
        else mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
      }
    }
  }

  /** Start, pause or resume, by the current state. */
  protected void clickStartIcon() {
    if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
      startButtonLogic();
    } else if (mCurrentState == CURRENT_STATE_PLAYING) {
      getGSYVideoManager().pause();
      mCurrentPosition = getGSYVideoManager().getCurrentPosition();
      setStateAndUi(CURRENT_STATE_PAUSE);
      if (mVideoAllCallBack != null && isCurrentMediaListener())
        if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
        else mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
    } else if (mCurrentState == CURRENT_STATE_PAUSE) {
      if (mVideoAllCallBack != null && isCurrentMediaListener())
        if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
        else mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
      getGSYVideoManager().start();
      setStateAndUi(CURRENT_STATE_PLAYING);
    } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
      startButtonLogic();
    }
  }

  protected void startButtonLogic() {
    if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_NORMAL) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
    else if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
    prepareVideo();
  }

  @Override public void startPlayLogic() { if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this); prepareVideo(); startDismissControlViewTimer(); }

  @Override
  protected void setStateAndUi(int state) {
    mCurrentState = state;
    mHandler.removeCallbacks(progressTask);
    if (state == CURRENT_STATE_PLAYING) mHandler.post(progressTask);
    if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_AUTO_COMPLETE) {
      cancelDismissControlViewTimer();
      setViewShowState(mStartButton, VISIBLE);
      setViewShowState(mThumbImageViewLayout, state == CURRENT_STATE_ERROR ? INVISIBLE : VISIBLE);
      setViewShowState(mLoadingProgressBar, INVISIBLE);
    } else if (state == CURRENT_STATE_PREPAREING) {
      setViewShowState(mLoadingProgressBar, VISIBLE);
      setViewShowState(mStartButton, INVISIBLE);
    } else {
      setViewShowState(mLoadingProgressBar, INVISIBLE);
      setViewShowState(mThumbImageViewLayout, INVISIBLE);
      setViewShowState(mStartButton, VISIBLE);
      if (state == CURRENT_STATE_PLAYING) startDismissControlViewTimer();
    }
    updateStartImage();
  }

  protected void setViewShowState(View view, int visibility) { if (view != null) view.setVisibility(visibility); }
  /**
   * This is empty in this stub, so the start button's image never follows the state. The library
   * swaps that image between play and pause.
   */
  protected void updateStartImage() { }

  protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
    if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
    if (mProgressBar == null || mTouchingProgressBar) return;
    if (progress != 0 || forceChange) mProgressBar.setProgress(progress);
    setSecondaryProgress(secProgress > 94 ? 100 : secProgress);
    if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
    if (totalTime > 0 && mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
    if (mBottomProgressBar != null && (progress != 0 || forceChange)) mBottomProgressBar.setProgress(progress);
  }

  protected void setSecondaryProgress(int secProgress) {
    if (mProgressBar != null && secProgress != 0) mProgressBar.setSecondaryProgress(secProgress);
    if (mBottomProgressBar != null && secProgress != 0) mBottomProgressBar.setSecondaryProgress(secProgress);
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { showDragProgressTextOnSeekBar(fromUser, progress); }
  protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
    if (fromUser && mCurrentTimeTextView != null && getDuration() > 0) mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
  }
  @Override public void onStartTrackingTouch(SeekBar seekBar) { mTouchingProgressBar = true; }
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    mTouchingProgressBar = false;
    if (mVideoAllCallBack != null && isCurrentMediaListener())
      if (mIfCurrentIsFullscreen) mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
      else mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
    if (getGSYVideoManager() != null && mHadPlay) getGSYVideoManager().seekTo(seekBar.getProgress() * getDuration() / 100);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (mLockCurScreen) return true;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mDownX = event.getX(); mDownY = event.getY();
        // Nothing in this class ever sets mChangePosition, mChangeVolume or mBrightness to true,
        // so touchSurfaceMove does nothing here. The library picks one of them once a drag passes
        // a threshold, and also obeys mIsTouchWiget, which this stub never reads.
        mChangePosition = mChangeVolume = mBrightness = false;
        break;
      case MotionEvent.ACTION_MOVE:
        touchSurfaceMove(event.getX() - mDownX, event.getY() - mDownY, event.getY());
        break;
      case MotionEvent.ACTION_UP:
        touchSurfaceUp();
        onClickUiToggle(event);
        break;
    }
    return true;
  }

  protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    if (mChangePosition) {
      long total = getDuration();
      mSeekTimePosition = (int) (mDownPosition + deltaX * total / Math.max(1, mScreenWidth) / mSeekRatio);
      if (mSeekTimePosition > total) mSeekTimePosition = (int) total;
      showProgressDialog(deltaX, CommonUtil.stringForTime(mSeekTimePosition), mSeekTimePosition, CommonUtil.stringForTime(total), (int) total);
    } else if (mChangeVolume) {
      int max = mAudioManager.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
      int vol = (int) (mGestureDownVolume + -deltaY * 3 * max / Math.max(1, mScreenHeight));
      mAudioManager.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, vol, 0);
      showVolumeDialog(-deltaY, max == 0 ? 0 : vol * 100 / max);
    } else if (mBrightness) {
      onBrightnessSlide(-deltaY / Math.max(1, mScreenHeight));
    }
  }

  protected void touchSurfaceUp() {
    dismissProgressDialog(); dismissVolumeDialog(); dismissBrightnessDialog();
    if (mChangePosition && getGSYVideoManager() != null && mCurrentState == CURRENT_STATE_PLAYING) {
      getGSYVideoManager().seekTo(mSeekTimePosition);
      if (mVideoAllCallBack != null) mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
    }
  }

  protected void onClickUiToggle(MotionEvent e) {
    if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) hideAllWidget();
    else { setViewShowState(mTopContainer, VISIBLE); setViewShowState(mBottomContainer, VISIBLE); setViewShowState(mStartButton, VISIBLE); startDismissControlViewTimer(); }
  }

  protected void hideAllWidget() { setViewShowState(mTopContainer, INVISIBLE); setViewShowState(mBottomContainer, INVISIBLE); setViewShowState(mStartButton, INVISIBLE); }
  protected void lockTouchLogic() { mLockCurScreen = !mLockCurScreen; }
  protected void startDismissControlViewTimer() { cancelDismissControlViewTimer(); mHandler.postDelayed(dismissControlTask, mDismissControlTime); }
  protected void cancelDismissControlViewTimer() { mHandler.removeCallbacks(dismissControlTask); }

  protected void onBrightnessSlide(float percent) {
    WindowManager.LayoutParams lp = ((android.app.Activity) getActivityContext()).getWindow().getAttributes();
    if (mBrightnessData < 0) mBrightnessData = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
    lp.screenBrightness = Math.max(0.01f, Math.min(1f, mBrightnessData + percent));
    showBrightnessDialog(lp.screenBrightness);
    ((android.app.Activity) getActivityContext()).getWindow().setAttributes(lp);
  }

  /**
   * This method and the two below ignore every argument but still show the dialog. The library
   * fills its dialog with the seek time, volume or brightness passed in.
   */
  protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    if (mProgressDialog == null) mProgressDialog = dialogOf(getProgressDialogLayoutId());
    if (!mProgressDialog.isShowing()) mProgressDialog.show();
  }
  protected void showVolumeDialog(float deltaY, int volumePercent) {
    if (mVolumeDialog == null) mVolumeDialog = dialogOf(getVolumeLayoutId());
    if (!mVolumeDialog.isShowing()) mVolumeDialog.show();
  }
  protected void showBrightnessDialog(float percent) {
    if (mBrightnessDialog == null) mBrightnessDialog = dialogOf(getBrightnessLayoutId());
    if (!mBrightnessDialog.isShowing()) mBrightnessDialog.show();
  }
  private Dialog dialogOf(int layout) {
    Dialog d = new Dialog(getActivityContext());
    if (layout != 0) d.setContentView(LayoutInflater.from(getActivityContext()).inflate(layout, null));
    return d;
  }
  protected void dismissProgressDialog() { if (mProgressDialog != null) { mProgressDialog.dismiss(); mProgressDialog = null; } }
  protected void dismissVolumeDialog() { if (mVolumeDialog != null) { mVolumeDialog.dismiss(); mVolumeDialog = null; } }
  protected void dismissBrightnessDialog() { if (mBrightnessDialog != null) { mBrightnessDialog.dismiss(); mBrightnessDialog = null; } }
  /**
   * All three layout getters return 0 in this stub, so dialogOf gives a dialog with no content
   * view. The library returns its own dialog layouts here.
   */
  protected int getProgressDialogLayoutId() { return 0; }
  protected int getVolumeLayoutId() { return 0; }
  protected int getBrightnessLayoutId() { return 0; }
  protected int getVolumeProgressId() { return idOf("volume_progressbar"); }

  protected void resolveThumbImage(View thumb) {
    if (mThumbImageViewLayout == null) return;
    mThumbImageViewLayout.removeAllViews();
    if (thumb.getParent() instanceof ViewGroup) ((ViewGroup) thumb.getParent()).removeView(thumb);
    mThumbImageViewLayout.addView(thumb, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void setThumbImageView(View view) { mThumbImageView = view; resolveThumbImage(view); }
  public View getThumbImageView() { return mThumbImageView; }
  public ImageView getFullscreenButton() { return mFullscreenButton; }
  public ImageView getBackButton() { return mBackButton; }
  public TextView getTitleTextView() { return mTitleTextView; }
  public View getStartButton() { return mStartButton; }
  public void setIsTouchWiget(boolean touch) { mIsTouchWiget = touch; }
  public void setDismissControlTime(int time) { mDismissControlTime = time; }
  public void setEnlargeImageRes(int res) { mEnlargeImageRes = res; }
  public void setShrinkImageRes(int res) { mShrinkImageRes = res; }
  public void setSeekRatio(float ratio) { mSeekRatio = ratio; }

}
