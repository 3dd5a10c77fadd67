/*
 * Extends the GSY list video player into a match player whose controls change with liveType.
 * setLiveType, startWindowFullscreen and resolveNormalVideoShow each show or hide the top and
 * bottom bars, progress, speed, refresh and praise widgets for the current type, and cloneParams
 * carries listeners, texts and praise state to the copy built for full screen. Button clicks go
 * through Tracker.onClick and then to optional listeners set by the host, while the play and
 * refresh buttons drive playback directly. Praise widgets run on a repeating timer pair that hides
 * them 10 seconds after a show and brings them back 600 seconds later, and each praise tap
 * restarts that cycle and launches a floating image. Touch gestures reuse the library's seek,
 * volume and brightness handling with custom dialogs, and touchSurfaceUp never seeks when liveType
 * is 1.
 */
package com.lanvonor.app.caa.widget.video;

import app.util.SpUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.lanvonor.app.caa.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.video.widget.DivergeView;

import app.util.DebugLog;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.common.CommonHelper;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import scan.VideoUrl;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;

/**
 * 实时直播视频播放
 */
public class MatchVideoPlayer extends ListGSYVideoPlayer {

  /**
   * Mode read by every layout switch in this class; the switches handle 0, 1, 2 and 3, the code's
   * own comments name 1 as live and 3 as replay, and any other value skips the per-type settings.
   */
  public int liveType;

  /**
   * Widgets are bound in init; each button forwards to the matching listener field, which the host
   * sets through the setters below and which may stay null, in which case the click is only
   * tracked.
   */
  public ImageView shareButton;
  public View.OnClickListener shareListener;
  public ImageView moreButton;
  public View.OnClickListener moreListener;
  public RoundTextView liveLabel;
  public RoundTextView seeCountView;
  public ImageView playButton;
  public TextView speedView;
  public View.OnClickListener speedListener;
  public TextView relatedSuggestionView;
  public View.OnClickListener relatedSuggestionListener;
  public TextView clarityView;
  public View.OnClickListener clarityListener;
  public ImageView refreshButton;
  public ImageView volumeIcon;

  public ProgressBar brightnessProgressBar;
  public ImageView brightnessIcon;

  public TextView praiseCountView;
  public ImageView praiseButton;
  public View.OnClickListener praiseListener;
  /**
   * Raw praise total kept alongside the formatted text in praiseCountView; cloneParams copies it
   * to the full-screen player.
   */
  public long praiseCount;

  /**
   * One-time hint image over the full-screen player, shown by updateSplashVisibility and dismissed
   * for good by onSplashClick.
   */
  public ImageView splashView;
  public View.OnClickListener pictureInPictureListener;
  public ImageView pictureInPictureButton;
  /**
   * Hint next to the lock button; every path in this class that touches it sets it INVISIBLE.
   */
  public TextView lockTip;

  /**
   * The flag reaches the library, and getLayoutId depends on the resulting mIfCurrentIsFullscreen
   * to choose between the full and normal layouts.
   */
  public MatchVideoPlayer(Context context, Boolean fullFlag) {
    super(context, fullFlag);
  }

  public MatchVideoPlayer(Context context) {
    super(context);
  }

  public MatchVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Tracks the click first, then forwards it to shareListener only if one has been set; the other
   * forwarding handlers below follow the same pattern.
   */
  private void onShareClick(View view) {
    Tracker.onClick(view);
    if (shareListener != null) {
      shareListener.onClick(view);
    }
  }

  private void onMoreClick(View view) {
    Tracker.onClick(view);
    if (moreListener != null) {
      moreListener.onClick(view);
    }
  }

  /**
   * Hands the tap to the library's start-icon handling, which acts on the current playback state
   * instead of always starting.
   */
  private void onPlayClick(View view) {
    Tracker.onClick(view);
    clickStartIcon();
  }

  private void onSpeedClick(View view) {
    Tracker.onClick(view);
    if (speedListener != null) {
      speedListener.onClick(view);
    }
  }

  private void onRelatedSuggestionClick(View view) {
    Tracker.onClick(view);
    if (relatedSuggestionListener != null) {
      relatedSuggestionListener.onClick(view);
    }
  }

  private void onClarityClick(View view) {
    Tracker.onClick(view);
    if (clarityListener != null) {
      clarityListener.onClick(view);
    }
  }

  /**
   * Restarts playback through startPlayLogic; setLiveType shows this button for type 1 and hides
   * it for type 3.
   */
  private void onRefreshClick(View view) {
    Tracker.onClick(view);
    startPlayLogic();
  }

  /**
   * Cancelling and rescheduling keeps the praise widgets up for another 10 seconds after each tap;
   * the host is notified, setUserClick(true) is set, and then one floating image is launched.
   */
  private void onPraiseClick(View view) {
    Tracker.onClick(view);
    cancelPraiseTimers();
    schedulePraiseDismiss();
    if (praiseListener != null) {
      praiseListener.onClick(view);
    }
    divergeView.setUserClick(true);
    showNextDivergeText();
  }

  /**
   * Rotating index into praiseBitmaps used to build the next diverge key.
   */
  public int divergeIndex = 0;

  /**
   * Does nothing while divergeView is hidden, so hidden praise widgets never start an animation.
   * With the five default bitmaps the index runs 0, 1, 2, 3, 4 and then wraps to 0; the key passed
   * is the index, an equals sign and the view's key suffix.
   */
  public void showNextDivergeText() {
    if (divergeView.getVisibility() != VISIBLE) {
      return;
    }
    // The wrap check runs before use, so a list shrunk by setPraiseBitmap cannot leave the index
    // past its end.
    if (divergeIndex >= praiseBitmaps.size()) {
      divergeIndex = 0;
    }
    divergeView.startDiverge(divergeIndex + "=" + divergeView.getKeySuffix());
    divergeIndex ++;
  }

  /**
   * Scales the praise button up on press and back on release; returning false leaves the event
   * unconsumed, so the click listener still runs onPraiseClick.
   */
  private boolean onPraiseTouch(View view, MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      animatePraiseScaleUp();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      animatePraiseScaleDown();
    }
    return false;
  }

  /**
   * Grows the button to 125% around its centre in 200 ms; setFillAfter keeps it enlarged until
   * animatePraiseScaleDown replaces the animation, and the count text is hidden as soon as the
   * growth starts.
   */
  public final void animatePraiseScaleUp() {
    ScaleAnimation animation = new ScaleAnimation(1.0f, 1.25f, 1.0f, 1.25f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setFillAfter(true);
    animation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        praiseCountView.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }
    });
    animation.setDuration(200);
    praiseButton.startAnimation(animation);
  }

  /**
   * Reverses the press animation from 125% back to 100% and shows the count again only after the
   * shrink ends, so the count reappears next to a normal-size button.
   */
  public final void animatePraiseScaleDown() {
    ScaleAnimation animation = new ScaleAnimation(1.25f, 1.0f, 1.25f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(200);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        praiseCountView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    praiseButton.startAnimation(animation);
  }

  /**
   * Static accessors used by the two runnables below; both context helpers return the same
   * getActivityContext() value.
   */
  public static Context playerContext(MatchVideoPlayer player) {
    return player.getActivityContext();
  }

  public static ImageView getPraiseButton(MatchVideoPlayer player) {
    return player.praiseButton;
  }

  public static Context showContext(MatchVideoPlayer player) {
    return player.getActivityContext();
  }

  /**
   * Hide step of the praise cycle: it hides button, count and divergeView only while an activity
   * context exists, but always queues praiseShowRunnable 600000 ms later, so the widgets return
   * after ten minutes unless cancelPraiseTimers runs first.
   */
  public Runnable praiseDismissRunnable = new Runnable() {
    @Override
    public void run() {
      DebugLog.debug("praiseDismissRun==praiseDismissRun");
      if (playerContext(MatchVideoPlayer.this) != null) {
        setViewShowState(getPraiseButton(MatchVideoPlayer.this), INVISIBLE);
        setViewShowState(praiseCountView, INVISIBLE);
        setViewShowState(divergeView, INVISIBLE);
      }

      MatchVideoPlayer.this.postDelayed(praiseShowRunnable, 600000);
    }
  };

  /**
   * Show step of the cycle: it shows the three praise widgets and queues praiseDismissRunnable
   * 10000 ms later, so the two runnables keep re-posting each other until cancelPraiseTimers
   * removes both.
   */
  public Runnable praiseShowRunnable = new Runnable() {
    @Override
    public void run() {
      DebugLog.debug("praiseShowRun==praiseShowRun");
      if (showContext(MatchVideoPlayer.this) != null) {
        setViewShowState(getPraiseButton(MatchVideoPlayer.this), VISIBLE);
        setViewShowState(praiseCountView, VISIBLE);
        setViewShowState(divergeView, VISIBLE);
      }

      MatchVideoPlayer.this.postDelayed(praiseDismissRunnable, 10000);
    }
  };

  /**
   * Removes both pending runnables; every caller here cancels before calling
   * schedulePraiseDismiss, so a restart never leaves two cycles queued.
   */
  public final void cancelPraiseTimers() {
    removeCallbacks(praiseDismissRunnable);
    removeCallbacks(praiseShowRunnable);
  }

  /**
   * Starts a cycle at its hide step without cancelling anything itself, so callers must run
   * cancelPraiseTimers first.
   */
  public final void schedulePraiseDismiss() {
    postDelayed(praiseDismissRunnable, 10000);
  }

  /**
   * Each time the library restarts its control auto-hide timer, types 1 and 3 also restart the
   * praise cycle, giving the praise widgets a fresh 10 seconds.
   */
  @Override
  public void startDismissControlViewTimer() {
    super.startDismissControlViewTimer();
    if (liveType == 1 || liveType == 3) {
      cancelPraiseTimers();
      schedulePraiseDismiss();
    }
  }

  /**
   * For types 1 and 3 the praise cycle stops together with the controls timer, so the praise
   * widgets keep their current state until a timer is started again.
   */
  @Override
  public void cancelDismissControlViewTimer() {
    super.cancelDismissControlViewTimer();
    if (liveType == 1 || liveType == 3) {
      cancelPraiseTimers();
    }
  }

  /**
   * Shows the hint only in full screen and only for types 1 and 3, each with its own preference
   * key that defaults to true; a first full-screen view of type 1 shows icon_video_splash_living,
   * and once onSplashClick stores false the else branch hides it every time after.
   */
  public final void updateSplashVisibility() {
    if (mIfCurrentIsFullscreen && liveType == 1 && SpUtils.getBoolean("video_first_play_living", true)) {
      splashView.setImageResource(R.drawable.icon_video_splash_living);
      splashView.setVisibility(VISIBLE);
    } else if (mIfCurrentIsFullscreen && liveType == 3 && SpUtils.getBoolean("video_first_play_live", true)) {
      splashView.setImageResource(R.drawable.icon_video_splash);
      splashView.setVisibility(VISIBLE);
    } else {
      splashView.setVisibility(INVISIBLE);
    }
  }

  /**
   * Hides the hint and stores false under the key of the current type so updateSplashVisibility
   * skips it later; other types only hide it.
   */
  private void onSplashClick(View view) {
    Tracker.onClick(view);
    splashView.setVisibility(INVISIBLE);
    if (liveType == 1) {
      SpUtils.putBoolean("video_first_play_living", false);
    } else if (liveType == 3) {
      SpUtils.putBoolean("video_first_play_live", false);
    }
  }

  private void onPictureInPictureClick(View view) {
    Tracker.onClick(view);
    if (pictureInPictureListener != null) {
      pictureInPictureListener.onClick(view);
    }
  }

  /**
   * Sets the label text on this instance, then copies liveType to getCurrentVideoPlayer() and
   * configures that player's widgets; it must run after init, since every widget field it uses is
   * bound there.
   */
  public void setLiveType(int liveType) {
    this.liveType = liveType;

    if (liveType == 1) {
      liveLabel.setText("直播");
    } else if (liveType == 3) {
      liveLabel.setText("回放");
    }

    // From here the visible player is changed, whether that is this instance or its full-screen
    // copy.
    final MatchVideoPlayer player = getCurrentVideoPlayer();
    player.liveType = liveType;
    updateLiveLabel();
    // Every case sets visibilities; cases 1, 2 and 3 also restart the praise cycle, while type 0
    // only cancels it.
    switch (player.liveType) {
      case 1: {
        if (mIfCurrentIsFullscreen) {
          player.relatedSuggestionView.setVisibility(VISIBLE);
        } else {
          player.relatedSuggestionView.setVisibility(GONE);
        }

        player.playButton.setVisibility(VISIBLE);
        player.refreshButton.setVisibility(VISIBLE);

        // Type 1 never seeks (see touchSurfaceUp), so speed, progress and time texts are hidden
        // while play and refresh stay.
        player.speedView.setVisibility(GONE);
        player.mProgressBar.setVisibility(INVISIBLE);
        player.mTotalTimeTextView.setVisibility(INVISIBLE);
        player.mCurrentTimeTextView.setVisibility(INVISIBLE);

        player.mTopContainer.setVisibility(VISIBLE);
        player.moreButton.setVisibility(VISIBLE);
        player.pictureInPictureButton.setVisibility(VISIBLE);
        player.mBottomContainer.setVisibility(VISIBLE);

        player.praiseCountView.setVisibility(VISIBLE);
        player.praiseButton.setVisibility(VISIBLE);
        player.divergeView.setVisibility(VISIBLE);

        cancelPraiseTimers();
        schedulePraiseDismiss();
        break;
      }
      // Type 2 keeps the praise widgets and the top bar but removes more, picture-in-picture, play
      // and the bottom bar.
      case 2: {
        player.praiseCountView.setVisibility(VISIBLE);
        player.praiseButton.setVisibility(VISIBLE);
        player.divergeView.setVisibility(VISIBLE);

        player.mTopContainer.setVisibility(VISIBLE);
        player.moreButton.setVisibility(GONE);
        player.pictureInPictureButton.setVisibility(GONE);
        player.playButton.setVisibility(INVISIBLE);
        player.mBottomContainer.setVisibility(INVISIBLE);

        cancelPraiseTimers();
        schedulePraiseDismiss();
        break;
      }
      // Type 0 cancels the praise cycle before hiding the praise widgets, so a pending show step
      // cannot bring them back.
      case 0: {
        cancelPraiseTimers();
        player.praiseCountView.setVisibility(INVISIBLE);
        player.praiseButton.setVisibility(INVISIBLE);
        player.divergeView.setVisibility(INVISIBLE);

        player.mTopContainer.setVisibility(VISIBLE);
        player.moreButton.setVisibility(GONE);
        player.pictureInPictureButton.setVisibility(GONE);
        player.playButton.setVisibility(INVISIBLE);
        player.mBottomContainer.setVisibility(INVISIBLE);

        break;
      }
      // Type 3 shows the progress bar and time texts and hides refresh; the speed control appears
      // only here and only in full screen.
      case 3: {
        if (mIfCurrentIsFullscreen) {
          player.speedView.setVisibility(VISIBLE);
          player.relatedSuggestionView.setVisibility(VISIBLE);
        } else {
          player.speedView.setVisibility(GONE);
          player.relatedSuggestionView.setVisibility(GONE);
        }
        player.refreshButton.setVisibility(GONE);
        player.playButton.setVisibility(VISIBLE);
        player.mProgressBar.setVisibility(VISIBLE);
        player.mTotalTimeTextView.setVisibility(VISIBLE);
        player.mCurrentTimeTextView.setVisibility(VISIBLE);

        player.mTopContainer.setVisibility(VISIBLE);
        player.moreButton.setVisibility(VISIBLE);
        player.pictureInPictureButton.setVisibility(VISIBLE);
        player.mBottomContainer.setVisibility(VISIBLE);

        player.praiseCountView.setVisibility(VISIBLE);
        player.praiseButton.setVisibility(VISIBLE);
        player.divergeView.setVisibility(VISIBLE);

        cancelPraiseTimers();
        schedulePraiseDismiss();
        break;
      }
      default:
        break;
    }

    // Independent of type, full screen shows the title and hides the full-screen button, and the
    // normal view does the opposite.
    if (mIfCurrentIsFullscreen) {
      player.mTitleTextView.setVisibility(VISIBLE);
      player.mFullscreenButton.setVisibility(GONE);
    } else {
      player.mTitleTextView.setVisibility(INVISIBLE);
      player.mFullscreenButton.setVisibility(VISIBLE);
    }
    updateSplashVisibility();
  }

  /**
   * Images the diverge animation draws, filled from resource ids by setPraiseBitmap.
   */
  public List<Bitmap> praiseBitmaps;

  /**
   * Provider for divergeView: the argument is cast to Integer and used as a list index, so it must
   * be an Integer from 0 to size minus 1; while the list is null it returns null.
   */
  private Bitmap getPraiseBitmap(Object index) {
    if (praiseBitmaps == null) {
      return null;
    }
    return praiseBitmaps.get((Integer) index);
  }

  public DivergeView divergeView;

  /**
   * super.init inflates the layout from getLayoutId first, so all findViewById lookups below
   * depend on it; each listener routes through a private handler so the click is tracked before
   * being forwarded.
   */
  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void init(Context context) {
    super.init(context);

    // Both calls change static library state, the default show type and ExoPlayer as the playback
    // engine, so they also hold for players created later.
    GSYVideoType.setShowType(0);
    PlayerFactory.setPlayManager(Exo2PlayerManager.class);//exo模式

    // Hardware decoding and its texture path are turned on only when the device reports a hardware
    // video codec.
    if (CommonHelper.INSTANCE.hasHardwareVideoCodec()) {
      GSYVideoType.enableMediaCodec();
      GSYVideoType.enableMediaCodecTexture();
    }

    shareButton = findViewById(R.id.share);
    shareButton.setOnClickListener(view -> MatchVideoPlayer.this.onShareClick(view));
    moreButton = findViewById(R.id.more);
    moreButton.setOnClickListener(view -> MatchVideoPlayer.this.onMoreClick(view));
    liveLabel = findViewById(R.id.live_label);
    seeCountView = findViewById(R.id.see_count);
    playButton = findViewById(R.id.iv_video_play);
    playButton.setOnClickListener(view -> MatchVideoPlayer.this.onPlayClick(view));
    speedView = findViewById(R.id.speed);
    speedView.setOnClickListener(view -> MatchVideoPlayer.this.onSpeedClick(view));
    clarityView = findViewById(R.id.clarity);
    clarityView.setOnClickListener(view -> MatchVideoPlayer.this.onClarityClick(view));
    relatedSuggestionView = findViewById(R.id.related_suggestion);
    relatedSuggestionView.setOnClickListener(view -> MatchVideoPlayer.this.onRelatedSuggestionClick(view));
    refreshButton = findViewById(R.id.refresh);
    refreshButton.setOnClickListener(view -> MatchVideoPlayer.this.onRefreshClick(view));

    // Order matters: the list must exist before setPraiseBitmap clears and fills it.
    praiseBitmaps = new ArrayList<>();
    setPraiseBitmap(getPraiseIds());
    divergeView = findViewById(R.id.divergeViewSecond);
    // Posting defers setup until after layout, when getMeasuredWidth gives a real width for the
    // end point.
    divergeView.post(this::initDivergeView);
    praiseCountView = findViewById(R.id.praise_count);
    praiseButton = findViewById(R.id.praise);
    praiseButton.setOnTouchListener((view, event) -> MatchVideoPlayer.this.onPraiseTouch(view, event));
    praiseButton.setOnClickListener(view -> MatchVideoPlayer.this.onPraiseClick(view));

    splashView = findViewById(R.id.splash);
    splashView.setOnClickListener(view -> MatchVideoPlayer.this.onSplashClick(view));

    lockTip = findViewById(R.id.tv_lock_screen);

    pictureInPictureButton = findViewById(R.id.picture_in_picture);
    pictureInPictureButton.setOnClickListener(view -> MatchVideoPlayer.this.onPictureInPictureClick(view));
  }

  /**
   * Floating images end at the top centre of the view, for example x = 540 and y = 0 on a
   * 1080-wide view; the integer division drops the half pixel of an odd width.
   */
  private void initDivergeView() {
    // 终点的坐标
    divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
    // Bitmap 可以将 index 值显示的内容画到Bitmap上
    divergeView.setDivergeViewProvider(index -> getPraiseBitmap(index));
  }

  /**
   * Five drawables, in the order showNextDivergeText cycles through them.
   */
  public List<Integer> getPraiseIds() {
    return Arrays.asList(R.drawable.icon_video_praise_1, R.drawable.icon_video_praise_2,
        R.drawable.icon_video_praise_3, R.drawable.icon_video_praise_4, R.drawable.icon_video_praise_5);
  }



  /**
   * Uses the full layout when this instance is the full-screen player; every id looked up in init
   * must exist in both layouts, because findViewById returns null for a missing id.
   */
  @Override
  public int getLayoutId() {
    if (mIfCurrentIsFullscreen) {
      return R.layout.view_custom_full_video;
    } else {
      return R.layout.view_custom_video;
    }
  }

  /**
   * Showing the bottom bar shows the praise widgets with it, while hiding it leaves them alone.
   * Requests to hide the thumbnail return early, so the thumbnail is hidden only by the surface
   * callbacks below.
   */
  @Override
  public void setViewShowState(View view, int visibility) {
    if (view == mBottomContainer && visibility == VISIBLE) {
      divergeView.setVisibility(visibility);
      praiseButton.setVisibility(visibility);
      praiseCountView.setVisibility(visibility);
    }

    if (view == mThumbImageViewLayout && visibility != VISIBLE) {
      return;
    }

    super.setViewShowState(view, visibility);
  }

  /**
   * Playing shows the pause icon; every other state, error included, shows the play icon.
   */
  @Override
  public void updateStartImage() {
    if (mCurrentState == CURRENT_STATE_PLAYING) {
      playButton.setImageResource(R.mipmap.icon_match_video_pause);
    } else if (mCurrentState == CURRENT_STATE_ERROR) {
      playButton.setImageResource(R.mipmap.icon_match_video_play);
    } else {
      playButton.setImageResource(R.mipmap.icon_match_video_play);
    }
  }

  /**
   * For non-texture renderers the thumbnail is hidden as soon as the surface exists; texture
   * rendering waits for onSurfaceUpdated.
   */
  @Override
  public void onSurfaceAvailable(Surface surface) {
    super.onSurfaceAvailable(surface);
    if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
      if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
        mThumbImageViewLayout.setVisibility(INVISIBLE);
      }
    }
  }

  /**
   * Runs for every renderer once the surface gets an update, covering the texture case skipped
   * above; the visibility check means only the first update changes anything.
   */
  @Override
  public void onSurfaceUpdated(Surface surface) {
    super.onSurfaceUpdated(surface);
    if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
      mThumbImageViewLayout.setVisibility(INVISIBLE);
    }
  }

  /**
   * After the library restores the normal view, this instance's widgets are set from the liveType
   * of the passed player, which must be a MatchVideoPlayer or the cast throws ClassCastException.
   */
  @Override
  public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    if (gsyVideoPlayer != null) {
      // 1直播, 3回放
      final MatchVideoPlayer player = (MatchVideoPlayer) gsyVideoPlayer;
        updateLiveLabel();
        DebugLog.debug(String.valueOf(player.liveType));
        switch (player.liveType) {
          case 1: {
            mTopContainer.setVisibility(VISIBLE);
            moreButton.setVisibility(GONE);
            pictureInPictureButton.setVisibility(VISIBLE);
            refreshButton.setVisibility(VISIBLE);

            playButton.setVisibility(VISIBLE);
            mProgressBar.setVisibility(INVISIBLE);
            mTotalTimeTextView.setVisibility(INVISIBLE);
            mCurrentTimeTextView.setVisibility(INVISIBLE);
            break;
          }
          case 2:
          case 0:
            mTopContainer.setVisibility(VISIBLE);
            moreButton.setVisibility(GONE);
            pictureInPictureButton.setVisibility(GONE);
            playButton.setVisibility(INVISIBLE);
            mBottomContainer.setVisibility(INVISIBLE);
            break;
          case 3: {
            mTopContainer.setVisibility(VISIBLE);
              moreButton.setVisibility(VISIBLE);
              pictureInPictureButton.setVisibility(VISIBLE);
            refreshButton.setVisibility(GONE);

            playButton.setVisibility(VISIBLE);

            mProgressBar.setVisibility(VISIBLE);
            mTotalTimeTextView.setVisibility(VISIBLE);
            mCurrentTimeTextView.setVisibility(VISIBLE);
            break;
          }
        }
      // Full-screen-only controls are hidden for every type, and the lock button and its tip are
      // removed in the normal view.
      speedView.setVisibility(GONE);
      relatedSuggestionView.setVisibility(GONE);

      mTitleTextView.setVisibility(INVISIBLE);
      mFullscreenButton.setVisibility(VISIBLE);
      mLockScreen.setVisibility(INVISIBLE);
      lockTip.setVisibility(INVISIBLE);
    }
  }

  /**
   * Thumbnails are cropped to fill the player before the library places them.
   */
  @Override
  public void resolveThumbImage(View thumb) {
    if (thumb instanceof ImageView) {
      ((ImageView) thumb).setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    super.resolveThumbImage(thumb);
  }

  /**
   * After the library toggles the controls, the live label follows the bottom bar: hidden with it,
   * or shown again by updateLiveLabel for types 1 and 3.
   */
  @Override
  public void onClickUiToggle(MotionEvent e) {
    super.onClickUiToggle(e);

    if (mBottomContainer.getVisibility() == INVISIBLE) {
      liveLabel.setVisibility(INVISIBLE);
    } else if (mBottomContainer.getVisibility() == VISIBLE) {
      updateLiveLabel();
    }
  }

  /**
   * The new full-screen copy is configured from its own liveType, which cloneParams copies from
   * this player during super.startWindowFullscreen.
   */
  @Override
  public GSYBaseVideoPlayer startWindowFullscreen(Context contexts, boolean actionBar, boolean statusBar) {
    GSYBaseVideoPlayer gsyVideoPlayer = super.startWindowFullscreen(contexts, actionBar, statusBar);
    if (gsyVideoPlayer != null) {
      // 1直播, 3回放

      final MatchVideoPlayer player = (MatchVideoPlayer) gsyVideoPlayer;
      updateLiveLabel();
      switch (player.liveType) {
        case 1: {
          player.mTopContainer.setVisibility(VISIBLE);
          player.moreButton.setVisibility(VISIBLE);
          player.pictureInPictureButton.setVisibility(VISIBLE);
          player.refreshButton.setVisibility(VISIBLE);

          player.speedView.setVisibility(GONE);
          player.relatedSuggestionView.setVisibility(VISIBLE);
          player.playButton.setVisibility(VISIBLE);
          player.mProgressBar.setVisibility(INVISIBLE);
          player.mTotalTimeTextView.setVisibility(INVISIBLE);
          player.mCurrentTimeTextView.setVisibility(INVISIBLE);
          break;
        }
        case 2:
        case 0:
          player.mTopContainer.setVisibility(VISIBLE);
          player.moreButton.setVisibility(GONE);
          player.pictureInPictureButton.setVisibility(GONE);
          player.playButton.setVisibility(INVISIBLE);
          player.mBottomContainer.setVisibility(INVISIBLE);
          break;
        case 3: {
          player.mTopContainer.setVisibility(VISIBLE);
          player.moreButton.setVisibility(VISIBLE);
          player.pictureInPictureButton.setVisibility(VISIBLE);
          player.refreshButton.setVisibility(GONE);

          player.speedView.setVisibility(VISIBLE);
          player.relatedSuggestionView.setVisibility(VISIBLE);
          player.playButton.setVisibility(VISIBLE);
          player.mProgressBar.setVisibility(VISIBLE);
          player.mTotalTimeTextView.setVisibility(VISIBLE);
          player.mCurrentTimeTextView.setVisibility(VISIBLE);
          break;
        }
      }

      // Full screen always shows the title and the lock button; the last line hides
      // picture-in-picture for every type, overriding what the switch set.
      player.mTitleTextView.setVisibility(VISIBLE);
      player.mFullscreenButton.setVisibility(GONE);
      player.mLockScreen.setVisibility(VISIBLE);
      player.lockTip.setVisibility(INVISIBLE);
      player.pictureInPictureButton.setVisibility(GONE);
    }
    return gsyVideoPlayer;
  }

  /**
   * Replaces the library's sizing: width and height both take the getTextureParams() value, and
   * nothing happens before a render view exists.
   */
  @Override
  public void changeTextureViewShowType() {
    if (getCurrentPlayer().getRenderProxy() != null) {
      int screenSize = getTextureParams();
      ViewGroup.LayoutParams params = getCurrentPlayer().getRenderProxy().getLayoutParams();
      params.width = screenSize;
      params.height = screenSize;
      getCurrentPlayer().getRenderProxy().setLayoutParams(params);
    }
  }

  /**
   * After the library toggles mLockCurScreen, the icon shows the new locked or unlocked state and
   * the tip is hidden.
   */
  @Override
  public void lockTouchLogic() {
    super.lockTouchLogic();
    if (mLockCurScreen) {
      mLockScreen.setImageResource(R.mipmap.icon_video_lock);
    } else {
      mLockScreen.setImageResource(R.mipmap.icon_video_unlock);
    }
      lockTip.setVisibility(INVISIBLE);
  }

  @Override
  public int getBrightnessLayoutId() {
    return R.layout.view_video_light_dialog;
  }


  /**
   * progress is a seek bar percentage: 25 on a duration of 600000 gives 150000, which
   * stringForTime formats into the current-time text while dragging.
   */
  @Override
  public void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
    mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
  }

  /**
   * Copies state from the replaced player to the new one, so the full-screen copy forwards clicks
   * to the same host listeners and shows the same texts, speed and praise state; both arguments
   * must be MatchVideoPlayer instances or the casts throw ClassCastException.
   */
  @Override
  public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer gsyVideoPlayer) {
    super.cloneParams(from, gsyVideoPlayer);
    MatchVideoPlayer sf = (MatchVideoPlayer) from;
    MatchVideoPlayer sourceGsyVideoPlayer = (MatchVideoPlayer) gsyVideoPlayer;
    sourceGsyVideoPlayer.liveType = sf.liveType;

    sourceGsyVideoPlayer.shareListener = sf.shareListener;
    sourceGsyVideoPlayer.shareButton.setVisibility(sf.shareButton.getVisibility());
    sourceGsyVideoPlayer.moreListener = sf.moreListener;
    sourceGsyVideoPlayer.moreButton.setVisibility(sf.moreButton.getVisibility());
    sourceGsyVideoPlayer.liveLabel.setText(sf.liveLabel.getText());
    sourceGsyVideoPlayer.liveLabel.setVisibility(sf.liveLabel.getVisibility());
    sourceGsyVideoPlayer.speedListener = sf.speedListener;
    sourceGsyVideoPlayer.speedView.setText(sf.speedView.getText());
    sourceGsyVideoPlayer.setSpeed(sf.getSpeed());//加入倍数播放
    sourceGsyVideoPlayer.relatedSuggestionListener = sf.relatedSuggestionListener;
    sourceGsyVideoPlayer.clarityListener = sf.clarityListener;
    sourceGsyVideoPlayer.clarityView.setText(sf.clarityView.getText());
    sourceGsyVideoPlayer.praiseListener = sf.praiseListener;
    sourceGsyVideoPlayer.praiseCountView.setText(sf.praiseCountView.getText());
    sourceGsyVideoPlayer.praiseCountView.setVisibility(sf.praiseCountView.getVisibility());
    sourceGsyVideoPlayer.praiseCount = sf.praiseCount;
    sourceGsyVideoPlayer.praiseButton.setVisibility(sf.praiseButton.getVisibility());
    sourceGsyVideoPlayer.divergeView.setVisibility(sf.divergeView.getVisibility());
  }

  @Override
  public int getProgressDialogLayoutId() {
    return R.layout.view_video_progress_dialog;
  }

  /**
   * Seek feedback appears only for type 3; other types return before the dialog or bar change. The
   * bar gets the position times 100 over the duration, with a zero duration replaced by 1, so
   * 150000 of 600000 gives 25.
   */
  @Override
  public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    if (liveType != 3) {
      return;
    }
    super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
    mCurrentTimeTextView.setText(seekTime);
    mTotalTimeTextView.setText(totalTime);
    mProgressBar.setProgress(seekTimePosition * 100 / (totalTimeDuration == 0 ? 1 : totalTimeDuration));
  }

  /**
   * Turns a drag into seek, volume or brightness, sized by the screen in its current orientation;
   * landscape uses mScreenHeight as the width and mScreenWidth as the height.
   */
  @Override
  public void touchSurfaceMove(float deltaX, float deltaY, float y) {
    int curWidth = 0;

    if (getActivityContext() != null) {
      if (CommonUtil.getCurrentScreenLand((Activity) getActivityContext())) {
        curWidth = mScreenHeight;
      } else {
        curWidth = mScreenWidth;
      }
    }

    int curHeight = 0;
    if (getActivityContext() != null) {
      if (CommonUtil.getCurrentScreenLand((Activity) getActivityContext())) {
        curHeight = mScreenWidth;
      } else {
        curHeight = mScreenHeight;
      }
    }

    // The seek target moves with horizontal travel: down at 60000, deltaX 540, duration 600000,
    // width 1080 and mSeekRatio 1 give 60000 + 300000 = 360000, which is then clamped to 0 through
    // the duration.
    if (mChangePosition) {
      int totalTimeDuration = getDuration();
      mSeekTimePosition = (int) (mDownPosition + (deltaX * totalTimeDuration) / curWidth / mSeekRatio);
      if (mSeekTimePosition > totalTimeDuration)
        mSeekTimePosition = totalTimeDuration;
      if (mSeekTimePosition < 0)
        mSeekTimePosition = 0;
      String seekTime = CommonUtil.stringForTime(mSeekTimePosition);
      String totalTime = CommonUtil.stringForTime(totalTimeDuration);

      showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration);
    } else if (mChangeVolume) {
      // deltaY is negated so an upward drag raises the volume. With max 15, a 200-pixel rise and
      // height 1920, the change is (int)(15 × 200 × 3 / 1920) = 4 steps; starting at 6, the shown
      // percent is 40 + 31.25, truncated to 71.
      deltaY = -deltaY;
      int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      int deltaVolume = (int) (max * deltaY * 3 / (float) curHeight);
      mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaVolume, 0);
      int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / (float) curHeight);
      showVolumeDialog(-deltaY, volumePercent);
    } else if (mBrightness) {
      // Brightness changes by the fraction of screen height moved, and mDownY is moved to y so it
      // becomes the reference point for the next event of this gesture.
      onBrightnessSlide(-deltaY / curHeight);
      mDownY = y;
    }
  }

  /**
   * Ends a gesture: a position drag first updates the bottom progress bar, all three dialogs
   * close, and then a seek is committed or the gesture is reported to the callback.
   */
  @Override
  public void touchSurfaceUp() {
    if (mChangePosition) {
      int totalTimeDuration = getDuration();
      int progress = mSeekTimePosition * 100 / (totalTimeDuration == 0 ? 1 : totalTimeDuration);
      if (mBottomProgressBar != null)
        mBottomProgressBar.setProgress(progress);
    }

    //隐藏
    mTouchingProgressBar = false;
    // All three dialogs close on release, whichever gesture was active.
    dismissProgressDialog();
    dismissVolumeDialog();
    dismissBrightnessDialog();
    // 直播中不支持拖动进度
    if (liveType != 1 && mChangePosition && getGSYVideoManager() != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
        // Reached only for types other than 1, only after a position drag and only while playing
        // or paused; a failing seekTo is printed and the progress bar is still updated.
        try {
          getGSYVideoManager().seekTo(mSeekTimePosition);
        } catch (Exception e) {
          e.printStackTrace();
        }

        int duration = getDuration();
        int progress = mSeekTimePosition * 100 / (duration == 0 ? 1 : duration);
        if (mProgressBar != null)
          mProgressBar.setProgress(progress);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
          Debuger.printfLog("onTouchScreenSeekPosition");
          mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
        }

    } else if (mBrightness) {
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
          Debuger.printfLog("onTouchScreenSeekLight");
          mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this);
        }
    } else if (mChangeVolume) {
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
          Debuger.printfLog("onTouchScreenSeekVolume");
          mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this);
        }
    }
  }

  @Override
  public int getVolumeLayoutId() {
    return R.layout.view_video_volume_dialog;
  }

  /**
   * The dialog is built on first use and reused, with its size and screen position taken from this
   * view at that moment. The not-focusable, not-touch-modal and not-touchable flags let touches
   * keep reaching the player underneath.
   */
  @Override
  public void showBrightnessDialog(float percent) {
    if (mBrightnessDialog == null) {
      View localView = LayoutInflater.from(getActivityContext()).inflate(getBrightnessLayoutId(), null);
      brightnessIcon = localView.findViewById(R.id.image_light);

      if (localView.findViewById(R.id.light_progressbar) instanceof ProgressBar) {
          brightnessProgressBar = localView.findViewById(R.id.light_progressbar);
        if (mVolumeProgressDrawable != null && brightnessProgressBar != null) {
            brightnessProgressBar.setProgressDrawable(mVolumeProgressDrawable);
        }
      }
      mBrightnessDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
      mBrightnessDialog.setContentView(localView);
      mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
      mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      mBrightnessDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      WindowManager.LayoutParams localLayoutParams = mBrightnessDialog.getWindow().getAttributes();
      localLayoutParams.gravity = Gravity.TOP | Gravity.START;
      localLayoutParams.width = getWidth();
      localLayoutParams.height = getHeight();

      int location[] = new int[2];
      getLocationOnScreen(location);
      localLayoutParams.x = location[0];
      localLayoutParams.y = location[1];
      mBrightnessDialog.getWindow().setAttributes(localLayoutParams);
    }

    // percent runs from 0 to 1: 0.04 becomes 4, sets the bar to 4 and, being 5 or less, switches
    // to the no-light icon.
    if (!mBrightnessDialog.isShowing()) {
      mBrightnessDialog.show();
    }
      if (brightnessProgressBar != null) {
      brightnessProgressBar.setProgress((int) (percent * 100));
    }
      if (brightnessIcon != null) {
      if ((int) (percent * 100) <= 5) {
          brightnessIcon.setImageResource(R.mipmap.icon_video_light_no);
      } else {
          brightnessIcon.setImageResource(R.mipmap.icon_video_light);
      }
    }
  }

  /**
   * Built and positioned like the brightness dialog; the icon switches to the muted image when
   * volumePercent is 5 or less.
   */
  @Override
  public void showVolumeDialog(float deltaY, int volumePercent) {
    if (mVolumeDialog == null) {
      View localView = LayoutInflater.from(getActivityContext()).inflate(getVolumeLayoutId(), null);
      volumeIcon = localView.findViewById(R.id.image_volume);

      if (localView.findViewById(getVolumeProgressId()) instanceof ProgressBar) {
          mDialogVolumeProgressBar = localView.findViewById(getVolumeProgressId());
        if (mVolumeProgressDrawable != null && mDialogVolumeProgressBar != null) {
            mDialogVolumeProgressBar.setProgressDrawable(mVolumeProgressDrawable);
        }
      }
      mVolumeDialog = new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
      mVolumeDialog.setContentView(localView);
      mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
      mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      mVolumeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      WindowManager.LayoutParams localLayoutParams = mVolumeDialog.getWindow().getAttributes();
      localLayoutParams.gravity = Gravity.TOP | Gravity.START;
      localLayoutParams.width = getWidth();
      localLayoutParams.height = getHeight();

      int location[] = new int[2];
      getLocationOnScreen(location);
      localLayoutParams.x = location[0];
      localLayoutParams.y = location[1];
      mVolumeDialog.getWindow().setAttributes(localLayoutParams);
    }
    if (!mVolumeDialog.isShowing()) {
      mVolumeDialog.show();
    }
    if (mDialogVolumeProgressBar != null) {
      mDialogVolumeProgressBar.setProgress(volumePercent);
    }
      if (volumeIcon != null) {
      if (volumePercent <= 5) {
          volumeIcon.setImageResource(R.drawable.icon_video_volume_no);
      } else {
          volumeIcon.setImageResource(R.drawable.icon_video_volume);
      }
    }
  }

  public void setShareClickListener(View.OnClickListener listener) {
    shareListener = listener;
  }

  public void setMoreClickListener(View.OnClickListener listener) {
    moreListener = listener;
  }

  public void setSpeedListener(View.OnClickListener listener) {
    speedListener = listener;
  }

  public void setRelatedSuggestionListener(View.OnClickListener listener) {
    relatedSuggestionListener = listener;
  }

  public void setClarityListener(View.OnClickListener listener) {
    clarityListener = listener;
  }

  public void setPraiseListener(View.OnClickListener listener) {
    praiseListener = listener;
  }

  public void setPictureInPictureListener(View.OnClickListener listener) {
    pictureInPictureListener = listener;
  }

  /**
   * Rebuilds praiseBitmaps from drawable ids; each id must resolve to a BitmapDrawable, since a
   * missing one throws NullPointerException and any other drawable type fails the cast, and an
   * empty id list leaves praiseBitmaps empty.
   */
  public void setPraiseBitmap(List<Integer> bitmapRes) {
    praiseBitmaps.clear();
    for (int i = 0; i < bitmapRes.size(); i++) {
      Drawable drawable = ResourcesCompat.getDrawable(getResources(), bitmapRes.get(i), null);
      Objects.requireNonNull(drawable);
      praiseBitmaps.add(((BitmapDrawable) drawable).getBitmap());
    }
  }

  /**
   * After each state change the live label follows the top bar: hidden with it, otherwise shown
   * for types 1 and 3.
   */
  @Override
  public void setStateAndUi(int state) {
    super.setStateAndUi(state);

    if (mTopContainer.getVisibility() == VISIBLE) {
      updateLiveLabel();
    } else {
      liveLabel.setVisibility(INVISIBLE);
    }
  }

  /**
   * Visible only for types 1 and 3; every other value hides the label.
   */
  public void updateLiveLabel() {
    if (liveType == 1 || liveType == 3) {
      liveLabel.setVisibility(VISIBLE);
    } else {
      liveLabel.setVisibility(INVISIBLE);
    }
  }

  /**
   * Writes to the current player, so the text lands on the full-screen copy while that copy is
   * showing.
   */
  public void setSeeCount(String count) {
    getCurrentVideoPlayer().seeCountView.setText(count);
  }

  /**
   * Stores the raw count on this instance and shows the formatted value on the current player.
   */
  public void setPraiseCount(long count) {
    praiseCount = count;
    getCurrentVideoPlayer().praiseCountView.setText(CommonHelper.INSTANCE.formatCount(praiseCount));
  }

  /**
   * Maps a menu label to a static show type, then resizes the render view and requests its layout
   * so the new type is applied to it; any label that matches no case falls to the adaptive
   * default.
   */
  public void setScreenType(String type) {
    switch (type) {
      // 自适应
      default:
        GSYVideoType.setShowType(0);
        break;
      // 铺满全屏
      case "满屏":
        GSYVideoType.setShowType(4);
        break;
      case "16:9":
        GSYVideoType.setShowType(1);
        break;
      case "4:3":
        GSYVideoType.setShowType(2);
        break;
    }
    changeTextureViewShowType();
    if (getCurrentPlayer().getRenderProxy() != null) {
      getCurrentPlayer().getRenderProxy().requestLayout();
    }
  }

  public int getCurrentPlayPosition() {
    return mPlayPosition;
  }

  /**
   * The cast throws ClassCastException if the current player is of another class.
   */
  public MatchVideoPlayer getCurrentVideoPlayer() {
    return (MatchVideoPlayer) getCurrentPlayer();
  }

  public List<VideoUrl> getUrl() {
    return mUriList;
  }

  public int getLiveType () {
    return liveType;
  }

  public long getPraiseCount() {
    return praiseCount;
  }

  /**
   * Angle ranges in degrees passed to the library's orientation handling for normal landscape,
   * portrait and reverse landscape.
   */
  @Override
  public OrientationOption getOrientationOption() {
    OrientationOption orientationOption = new OrientationOption();
    orientationOption.setNormalLandAngleStart(260);
    orientationOption.setNormalLandAngleEnd(280);
    orientationOption.setNormalPortraitAngleStart(70);
    orientationOption.setNormalPortraitAngleEnd(290);
    orientationOption.setReverseLandAngleStart(80);
    orientationOption.setReverseLandAngleEnd(100);
    return orientationOption;
  }

  /**
   * Adds liveLabel to the widgets the library hides.
   */
  @Override
  public void hideAllWidget() {
    super.hideAllWidget();
    liveLabel.setVisibility(INVISIBLE);
  }
}
