/*
 * Extends a list video player from the GSYVideoPlayer library with match-specific controls: share,
 * more, speed, clarity, related, replay, picture-in-picture, a praise button with floating images,
 * a viewer count and a live/playback label. The liveType field drives which controls show;
 * setLiveType, startWindowFullscreen and resolveNormalVideoShow each apply the same per-type
 * visibility rules to the inline or fullscreen instance. Button clicks go to private handlers that
 * forward to listeners set from outside, and cloneParams copies those listeners and texts to the
 * other instance so both behave the same. Overridden gesture, dialog and surface callbacks add
 * brightness and volume overlays, block seeking when liveType is 1, and keep the cover image until
 * video frames arrive.
 */
package com.synonor.video.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.synonor.common.widget.view.widget.RoundTextView;

import androidx.core.content.res.ResourcesCompat;

import app.player.PlayerTextUtils;

import app.util.DebugLog;

import scan.VideoUrl;

import app.util.SpUtils;

import res.DialogResources;
import com.lanvonor.app.caa.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 比赛视频播放器
 */
public class MatchVideoPlayer extends ListGSYVideoPlayer {
    public ImageView shareButton;
    public View.OnClickListener shareListener;
    public ImageView moreButton;
    public View.OnClickListener moreListener;
    /**
     * Label reading live or playback; its visibility is governed by updateLiveLabel and the
     * bar-visibility hooks below.
     */
    public RoundTextView liveTypeLabel;
    public RoundTextView seeCountView;
    public ImageView startButton;
    public TextView speedButton;
    public View.OnClickListener speedListener;
    public TextView clarityButton;
    public View.OnClickListener clarityListener;
    public TextView relatedButton;
    public View.OnClickListener relatedListener;
    public ImageView replayButton;
    public DivergeView divergeView;
    public TextView praiseCountView;
    public ImageView praiseButton;
    public View.OnClickListener praiseListener;
    /**
     * Index of the praise bitmap the next click will launch; nextPraiseFrame wraps it to 0 once it
     * reaches the list size.
     */
    public int bitmapIndex = 0;
    /**
     * Filled from drawable ids in init through setPraiseBitmap; DivergeView draws the entry chosen
     * by index.
     */
    public List<Bitmap> praiseBitmaps;
    public TextView lockHintText;
    public ImageView pictureInPictureButton;
    public View.OnClickListener pictureInPictureListener;

    public ImageView guideImageView;
    public int praiseCount;// 点赞次数
    /**
     * 1 and 3 show the label and the start button; 0 (the default) and 2 hide the start button and
     * the bottom bar when applied through setLiveType.
     */
    public int liveType = 0;// 直播类型

    public ImageView brightnessIconView;
    public ImageView volumeIconView;
    public ProgressBar brightnessProgressBar;

    public MatchVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MatchVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchVideoPlayer(Context context) {
        super(context);
    }

    /**
     * mPlayPosition is the index into the URL list that the parent list player is playing.
     */
    public int getCurrentPlayPosition() {
        return mPlayPosition;
    }

    /**
     * The cast assumes getCurrentPlayer returns a MatchVideoPlayer; the setters below use it so
     * their changes land on whichever instance is on screen.
     */
    public MatchVideoPlayer getCurrentVideoPlayer() {
        return (MatchVideoPlayer) getCurrentPlayer();
    }

    @Override
    public OrientationOption getOrientationOption() {
        // Sensor angle ranges handed to the library: 260–280 and 80–100 for the two landscape
        // settings, 70 start and 290 end for portrait.
        OrientationOption option = new OrientationOption();
        option.setNormalLandAngleStart(260);
        option.setNormalLandAngleEnd(280);
        option.setReverseLandAngleStart(80);
        option.setReverseLandAngleEnd(100);
        option.setNormalPortraitAngleStart(70);
        option.setNormalPortraitAngleEnd(290);
        return option;
    }

    @Override
    public int getProgressDialogLayoutId() {
        return R.layout.layout_video_progress_dialog;
    }

    @Override
    public int getVolumeLayoutId() {
        return R.layout.layout_video_volume_dialog;
    }

    @Override
    public int getBrightnessLayoutId() {
        return R.layout.layout_video_brightness_dialog;
    }
    /**
     * 根据是否全屏切换不同的布局
     */
    @Override
    public int getLayoutId() {
        // The fullscreen instance inflates its own layout, so every findViewById in init resolves
        // against whichever layout this picks.
        if (mIfCurrentIsFullscreen) {
            return R.layout.layout_view_match_list_full;
        }
        return R.layout.layout_view_match_list;
    }

    // region 外部接口区域

    // 设置直播类型 直播、回放
    public void setLiveType(int liveType) {
        // The label text is set on this instance, while the visibility switch below works on
        // getCurrentVideoPlayer(), which can be another instance.
        this.liveType = liveType;
        if (liveType == 1) {
            liveTypeLabel.setText("直播");
        } else if (liveType == 3) {
            liveTypeLabel.setText("回放");
        }
        MatchVideoPlayer player = getCurrentVideoPlayer();
        updateLiveLabel();
        // Type 1 hides speed and the progress bar and time texts but keeps replay; type 3 shows
        // the progress bar and times and hides replay; speed and related appear only in
        // fullscreen.
        switch (liveType) {
            case 1:
                if (mIfCurrentIsFullscreen) {
                    player.relatedButton.setVisibility(VISIBLE);
                } else {
                    player.relatedButton.setVisibility(GONE);
                }
                player.startButton.setVisibility(VISIBLE);
                player.replayButton.setVisibility(VISIBLE);
                player.speedButton.setVisibility(GONE);
                player.mProgressBar.setVisibility(INVISIBLE);
                player.mTotalTimeTextView.setVisibility(INVISIBLE);
                player.mCurrentTimeTextView.setVisibility(INVISIBLE);
                break;
            case 2://隐藏播放按钮和底部栏
                player.startButton.setVisibility(INVISIBLE);
                player.mBottomContainer.setVisibility(INVISIBLE);
                break;
            case 3:
                if (mIfCurrentIsFullscreen) {
                    player.speedButton.setVisibility(VISIBLE);
                    player.relatedButton.setVisibility(VISIBLE);
                } else {
                    player.speedButton.setVisibility(GONE);
                    player.relatedButton.setVisibility(GONE);
                }
                player.replayButton.setVisibility(GONE);
                player.startButton.setVisibility(VISIBLE);
                player.mProgressBar.setVisibility(View.VISIBLE);
                player.mTotalTimeTextView.setVisibility(View.VISIBLE);
                player.mCurrentTimeTextView.setVisibility(VISIBLE);
                break;
            case 0://隐藏播放按钮和底部栏
                player.startButton.setVisibility(INVISIBLE);
                player.mBottomContainer.setVisibility(INVISIBLE);
                break;
        }
        // Title and fullscreen button are swapped by mode: title in fullscreen, fullscreen button
        // inline.
        if (mIfCurrentIsFullscreen) {
            player.mTitleTextView.setVisibility(VISIBLE);
            player.mFullscreenButton.setVisibility(GONE);
        } else {
            player.mTitleTextView.setVisibility(INVISIBLE);
            player.mFullscreenButton.setVisibility(VISIBLE);
        }
        // Shows the one-time guide for this type unless it was dismissed earlier.
        updateGuideView();
    }

    public void setPraiseBitmap(List<Integer> resIdList) {
        // Clearing first lets a later call replace the set rather than append to it.
        praiseBitmaps.clear();
        for (int i = 0; i < resIdList.size(); i++) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), resIdList.get(i), null);
            // The cast requires every id to name a bitmap drawable; another drawable kind throws
            // ClassCastException here.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            praiseBitmaps.add(bitmap);
        }
    }

    // 设置观看人数
    public void setSeeCount(String seeCount) {
        // Applied to the on-screen instance so a fullscreen player shows the count too.
        MatchVideoPlayer player = getCurrentVideoPlayer();
        player.seeCountView.setText(seeCount);
    }

    // 当前视频累计点赞次数
    public void setPraiseCount(int praiseCount) {
        // The raw count is kept on this instance; the view on the current player shows it through
        // PlayerTextUtils.formatCount.
        this.praiseCount = praiseCount;
        MatchVideoPlayer player = getCurrentVideoPlayer();
        player.praiseCountView.setText(PlayerTextUtils.formatCount(this.praiseCount));
    }

    /**
     * The listener setters only store the reference; the matching click handler in init calls it,
     * and a null listener makes that click do nothing.
     */
    public void setSpeedListener(OnClickListener speedListener) {
        this.speedListener = speedListener;
    }

    public void setClarityListener(OnClickListener clarityListener) {
        this.clarityListener = clarityListener;
    }

    public void setRelatedSuggestionListener(OnClickListener relatedListener) {
        this.relatedListener = relatedListener;
    }

    public void setPraiseListener(OnClickListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    public void setPictureInPictureListener(OnClickListener pictureInPictureListener) {
        this.pictureInPictureListener = pictureInPictureListener;
    }

    public void setShareClickListener(OnClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setMoreClickListener(OnClickListener moreListener) {
        this.moreListener = moreListener;
    }

    public void setScreenType(String scaleType) {
        // GSYVideoType.setShowType is static, so the chosen ratio applies to every player reading
        // it; unknown strings fall back to SCREEN_TYPE_DEFAULT.
        switch (scaleType) {
            case "16:9":
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
                break;
            case "4:3":
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
                break;
            case "满屏":
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
                break;
            default:
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                break;
        }
        // Reapplies render view size and then requests layout so the new ratio takes effect
        // without restarting playback.
        changeTextureViewShowType();
        if (getCurrentPlayer().getRenderProxy() != null) {
            getCurrentPlayer().getRenderProxy().requestLayout();
        }
    }

    public List<VideoUrl> getUrl() {
        // Returns the list field itself, so changes by the caller affect this player's list.
        return mUriList;
    }

    public List<Integer> getPraiseIds() {
        // The order of these five ids fixes the bitmap indexes 0 to 4 that nextPraiseFrame cycles
        // through.
        return Arrays.asList(R.drawable.ic_praise_1, R.drawable.ic_praise_2, R.drawable.ic_praise_3,
                R.drawable.ic_praise_4, R.drawable.ic_praise_5);
    }

    public int getLiveType() {
        return liveType;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    // endregion

    @Override
    public void init(Context context) {
        // super.init inflates the layout from getLayoutId, so every lookup below must run after
        // it.
        super.init(context);
        // Resets the shared show type on every init, undoing any earlier setScreenType choice.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        shareButton = (ImageView) findViewById(R.id.iv_match_video_share);
        shareButton.setOnClickListener(v -> onShareClick(v));
        moreButton = (ImageView) findViewById(R.id.iv_match_video_more);
        moreButton.setOnClickListener(v -> onMoreClick(v));
        liveTypeLabel = (RoundTextView) findViewById(R.id.tv_view_match_video_label);
        seeCountView = (RoundTextView) findViewById(R.id.rtv_match_video_see_count);
        startButton = (ImageView) findViewById(R.id.start);
        startButton.setOnClickListener(view -> onStartClick(view));

        speedButton = (TextView) findViewById(R.id.tv_match_video_speed);
        speedButton.setOnClickListener(v -> onSpeedClick(v));

        clarityButton = (TextView) findViewById(R.id.tv_match_video_clarity);
        clarityButton.setOnClickListener(v -> onClarityClick(v));

        relatedButton = (TextView) findViewById(R.id.tv_match_video_related_suggestion);
        relatedButton.setOnClickListener(v -> onRelatedClick(v));

        replayButton = (ImageView) findViewById(R.id.iv_match_video_replay);
        replayButton.setOnClickListener(v -> onReplayClick(v));

        // The list must exist before setPraiseBitmap, which clears and fills it.
        praiseBitmaps = new ArrayList<>();
        setPraiseBitmap(getPraiseIds());
        divergeView = (DivergeView) findViewById(R.id.v_match_video_diverge);
        // Posted so it runs after layout, when the view's measured width is known.
        divergeView.post(() -> initDivergeView());

        praiseCountView = (TextView) findViewById(R.id.tv_match_video_praise_count);
        praiseButton = (ImageView) findViewById(R.id.iv_match_video_praise);
        // The touch listener only animates; it returns false, so the click listener on the next
        // line still fires.
        praiseButton.setOnTouchListener((v, event) -> onPraiseTouch(v, event));
        praiseButton.setOnClickListener(v -> onPraiseClick(v));
        guideImageView = (ImageView) findViewById(R.id.iv_match_video_guide);
        guideImageView.setOnClickListener(v -> onGuideClick(v));
        lockHintText = (TextView) findViewById(R.id.tv_view_match_video_lock);
        pictureInPictureButton = (ImageView) findViewById(R.id.iv_match_video_picture_in_picture);
        pictureInPictureButton.setOnClickListener(v -> onPictureInPictureClick(v));
    }

    private void initDivergeView() {
        // Floating images end at the horizontal center of the view's top edge; for a measured
        // width of 300 the end point is (150, 0).
        divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
        // The provider maps each launched item's key to a praise bitmap through getPraiseBitmap.
        divergeView.setDivergeViewProvider(o -> {
            return getPraiseBitmap(o);
        });
    }

    private boolean onPraiseTouch(View v, MotionEvent event) {
        // Down grows the button and up shrinks it back; ACTION_CANCEL falls through to neither
        // branch.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scaleUpPraise();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            scaleDownPraise();
        }
        return false;
    }

    private void onShareClick(View view) {
        if (shareListener != null) {
            shareListener.onClick(view);
        }
    }

    private void onMoreClick(View view) {
        if (moreListener != null) {
            moreListener.onClick(view);
        }
    }

    /**
     * The external listener runs first, then the local animation is launched, so a praise shows
     * even with no listener set.
     */
    private void onPraiseClick(View view) {
        if (praiseListener != null) {
            praiseListener.onClick(view);
        }
        divergeView.setUserClick(true);
        nextPraiseFrame();
    }

    /**
     * Hides the guide and stores a per-type flag so updateGuideView skips it next time; types
     * other than 1 and 3 store nothing.
     */
    private void onGuideClick(View view) {
        guideImageView.setVisibility(INVISIBLE);
        if (liveType == 1) {
            SpUtils.putBoolean("video_first_play_living",
                    false);
        } else if (liveType == 3) {
            SpUtils.putBoolean("video_first_play_live",
                    false);
        }
    }

    private void onPictureInPictureClick(View view) {
        if (pictureInPictureListener != null) {
            pictureInPictureListener.onClick(view);
        }
    }

    /**
     * clickStartIcon is the parent's play/pause toggle.
     */
    private void onStartClick(View view) {
        clickStartIcon();
    }

    private void onSpeedClick(View view) {
        if (speedListener != null) {
            speedListener.onClick(view);
        }
    }

    private void onClarityClick(View view) {
        if (clarityListener != null) {
            clarityListener.onClick(view);
        }
    }

    private void onRelatedClick(View view) {
        if (relatedListener != null) {
            relatedListener.onClick(view);
        }
    }

    private void onReplayClick(View view) {
        // Restarts playback from the start through the parent's startPlayLogic.
        startPlayLogic();
    }

    private Bitmap getPraiseBitmap(Object o) {
        // Returns no bitmap when the list has not been created yet, before init.
        if (praiseBitmaps == null) {
            return null;
        }
        return praiseBitmaps.get((Integer) o);
    }

    public final void scaleUpPraise() {
        // Grows from 1 to 1.25 about the center; fillAfter holds the enlarged size until
        // scaleDownPraise starts its own animation.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1f, 1.25f, 1f, 1.25f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The count is hidden while the button is enlarged and comes back at the end of
                // the shrink.
                praiseCountView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        scaleAnimation.setDuration(200);
        praiseButton.startAnimation(scaleAnimation);
    }

    public final void scaleDownPraise() {
        // Shrinks from 1.25 back to 1 over the same 200 ms, without fillAfter since the end state
        // equals the normal size.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1.25f, 1f, 1.25f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                praiseCountView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        praiseButton.startAnimation(scaleAnimation);
    }

    @Override
    public void showBrightnessDialog(float percent) {
        // Built once and reused; later calls only update progress and icon.
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(getBrightnessLayoutId(), null);
            brightnessIconView = ((ImageView) localView.findViewById(R.id.iv_video_brightness));
            if (localView.findViewById(R.id.pb_video_brightness) instanceof ProgressBar) {
                brightnessProgressBar = ((ProgressBar) localView.findViewById(R.id.pb_video_brightness));
                if (mVolumeProgressDrawable != null && brightnessProgressBar != null) {
                    // Reuses the volume progress drawable for the brightness bar.
                    brightnessProgressBar.setProgressDrawable(mVolumeProgressDrawable);
                }
            }
            mBrightnessDialog = new Dialog(getActivityContext(), DialogResources.video_dialog_style);
            mBrightnessDialog.setContentView(localView);
            // These three flags keep the overlay from taking focus or touches, so the gesture
            // continues on the player beneath it.
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mBrightnessDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = mBrightnessDialog.getWindow().getAttributes();
            // Anchored top-left at the player's screen position with the player's width and
            // height, so the overlay covers exactly the player.
            params.gravity = Gravity.TOP | Gravity.START;
            params.width = getWidth();
            params.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            params.x = location[0];
            params.y = location[1];
            mBrightnessDialog.getWindow().setAttributes(params);
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        if (brightnessProgressBar != null) {
            // percent is taken as a fraction; 0.37 gives progress 37.
            brightnessProgressBar.setProgress((int) (percent * 100));
        }
        if (brightnessIconView != null) {
            // 5 or less picks the low icon: percent 0.05 gives 5 and the low icon, 0.06 gives 6
            // and the normal one.
            if (((int) (percent * 100)) <= 5) {
                brightnessIconView.setImageResource(R.drawable.ic_video_brightness_low);
            } else {
                brightnessIconView.setImageResource(R.drawable.ic_video_brightness);
            }
        }
    }

    @Override
    public void showVolumeDialog(float deltaY, int volumePercent) {
        // Same lazy build as the brightness overlay, but it fills the parent's
        // mDialogVolumeProgressBar field.
        if (mVolumeDialog == null) {
            View localView = LayoutInflater.from(getActivityContext()).inflate(getVolumeLayoutId(), null);
            volumeIconView = (ImageView) localView.findViewById(R.id.iv_video_volume);
            if (localView.findViewById(getVolumeProgressId()) instanceof ProgressBar) {
                mDialogVolumeProgressBar = ((ProgressBar) localView.findViewById(getVolumeProgressId()));
                if (mVolumeProgressDrawable != null && mDialogVolumeProgressBar != null) {
                    mDialogVolumeProgressBar.setProgressDrawable(mVolumeProgressDrawable);
                }
            }
            mVolumeDialog = new Dialog(getActivityContext(), DialogResources.video_dialog_style);
            mVolumeDialog.setContentView(localView);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mVolumeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = mVolumeDialog.getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.width = getWidth();
            params.height = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            params.x = location[0];
            params.y = location[1];
            mVolumeDialog.getWindow().setAttributes(params);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }
        if (mDialogVolumeProgressBar != null) {
            // volumePercent is already 0 to 100 and goes in unchanged.
            mDialogVolumeProgressBar.setProgress(volumePercent);
        }
        if (volumeIconView != null) {
            // Same threshold as brightness: at 5 or below the mute icon shows.
            if (volumePercent <= 5) {
                volumeIconView.setImageResource(R.drawable.ic_video_volume_mute);
            } else {
                volumeIconView.setImageResource(R.drawable.ic_video_volume);
            }
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        super.onClickUiToggle(e);
        // After super toggles the bars, the label follows the bottom container: hidden with it, or
        // restored by type when it shows.
        if (mBottomContainer.getVisibility() == INVISIBLE) {
            liveTypeLabel.setVisibility(INVISIBLE);
        } else if (mBottomContainer.getVisibility() == VISIBLE) {
            updateLiveLabel();
        }
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Copies the state the parent does not know about, so the new instance matches this one.
        super.cloneParams(from, to);
        MatchVideoPlayer f = (MatchVideoPlayer) from;
        MatchVideoPlayer t = (MatchVideoPlayer) to;
        t.shareListener = f.shareListener;
        t.shareButton.setVisibility(f.shareButton.getVisibility());
        t.moreListener = f.moreListener;
        t.moreButton.setVisibility(f.moreButton.getVisibility());
        t.liveTypeLabel.setText(f.liveTypeLabel.getText());
        t.liveTypeLabel.setVisibility(f.liveTypeLabel.getVisibility());
        t.speedListener = f.speedListener;
        t.speedButton.setText(f.speedButton.getText());
        t.setSpeed(f.getSpeed());
        t.relatedListener = f.relatedListener;
        t.clarityListener = f.clarityListener;
        t.clarityButton.setText(f.clarityButton.getText());
        t.praiseListener = f.praiseListener;
        t.praiseCountView.setText(f.praiseCountView.getText());
        t.praiseCount = f.praiseCount;
        // liveType must be copied so startWindowFullscreen can switch on the fullscreen instance's
        // value.
        t.liveType = f.liveType;
    }

    /**
     * 退出全屏时按直播类型恢复控件显示
     */
    @Override
    public void resolveNormalVideoShow(View view, ViewGroup viewChangeType, GSYVideoPlayer player) {
        // Works on this instance's own views while reading liveType from the player passed in.
        super.resolveNormalVideoShow(view, viewChangeType, player);

        if (player != null) {
            MatchVideoPlayer currentPlayer = (MatchVideoPlayer) player;
            updateLiveLabel();
            DebugLog.print(String.valueOf(currentPlayer.liveType));
            switch (currentPlayer.liveType) {
                case 1:
                    replayButton.setVisibility(VISIBLE);
                    startButton.setVisibility(VISIBLE);
                    mProgressBar.setVisibility(INVISIBLE);
                    mTotalTimeTextView.setVisibility(INVISIBLE);
                    mCurrentTimeTextView.setVisibility(INVISIBLE);
                    break;
                case 2://隐藏播放按钮和底部栏
                    startButton.setVisibility(INVISIBLE);
                    mBottomContainer.setVisibility(INVISIBLE);
                    break;
                case 3:
                    replayButton.setVisibility(GONE);
                    startButton.setVisibility(VISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mTotalTimeTextView.setVisibility(View.VISIBLE);
                    mCurrentTimeTextView.setVisibility(VISIBLE);
                    break;
                case 0://隐藏播放按钮和底部栏
                    startButton.setVisibility(INVISIBLE);
                    mBottomContainer.setVisibility(INVISIBLE);
                    break;
            }
            // Inline mode always drops speed, related and the lock controls and brings back the
            // fullscreen and picture-in-picture buttons, whatever the type.
            speedButton.setVisibility(GONE);
            relatedButton.setVisibility(GONE);
            mTitleTextView.setVisibility(INVISIBLE);
            mFullscreenButton.setVisibility(VISIBLE);
            mLockScreen.setVisibility(INVISIBLE);
            lockHintText.setVisibility(INVISIBLE);
            pictureInPictureButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进入全屏时按直播类型调整控件显示
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The parent returns the fullscreen instance or null; all changes below target that
        // instance, not this one.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            MatchVideoPlayer currentPlayer = (MatchVideoPlayer) gsyBaseVideoPlayer;
            // This call updates the label on this instance, not on the fullscreen one.
            updateLiveLabel();
            switch (currentPlayer.liveType) {
                case 1:
                    currentPlayer.replayButton.setVisibility(VISIBLE);
                    currentPlayer.speedButton.setVisibility(GONE);
                    currentPlayer.relatedButton.setVisibility(VISIBLE);
                    currentPlayer.startButton.setVisibility(VISIBLE);
                    currentPlayer.mProgressBar.setVisibility(INVISIBLE);
                    currentPlayer.mTotalTimeTextView.setVisibility(INVISIBLE);
                    currentPlayer.mCurrentTimeTextView.setVisibility(INVISIBLE);
                    break;
                case 2://隐藏播放按钮和底部栏
                    currentPlayer.startButton.setVisibility(INVISIBLE);
                    currentPlayer.mBottomContainer.setVisibility(INVISIBLE);
                    break;
                case 3:
                    currentPlayer.replayButton.setVisibility(GONE);
                    currentPlayer.speedButton.setVisibility(VISIBLE);
                    currentPlayer.relatedButton.setVisibility(VISIBLE);
                    currentPlayer.startButton.setVisibility(VISIBLE);
                    currentPlayer.mProgressBar.setVisibility(View.VISIBLE);
                    currentPlayer.mTotalTimeTextView.setVisibility(View.VISIBLE);
                    currentPlayer.mCurrentTimeTextView.setVisibility(VISIBLE);
                    break;
                case 0://隐藏播放按钮和底部栏
                    currentPlayer.startButton.setVisibility(INVISIBLE);
                    currentPlayer.mBottomContainer.setVisibility(INVISIBLE);
                    break;
            }
            currentPlayer.mTitleTextView.setVisibility(VISIBLE);
            currentPlayer.mFullscreenButton.setVisibility(GONE);
            currentPlayer.mLockScreen.setVisibility(VISIBLE);
            // The lock hint follows this instance's mLockCurScreen flag.
            currentPlayer.lockHintText.setVisibility(mLockCurScreen ? VISIBLE : INVISIBLE);
            // Picture-in-picture is offered only from the inline player.
            currentPlayer.pictureInPictureButton.setVisibility(GONE);
        }
        return gsyBaseVideoPlayer;
    }

    /**
     * 改变播放状态下的播放暂停按钮显示
     */
    @Override
    public void updateStartImage() {
        // Only the playing state shows pause; error and every other state show play.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startButton.setImageResource(R.drawable.ic_video_pause);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            startButton.setImageResource(R.drawable.ic_video_play);
        } else {
            startButton.setImageResource(R.drawable.ic_video_play);
        }
    }

    /**
     * 锁屏状态切换时更新锁屏图标和提示
     */
    @Override
    public void lockTouchLogic() {
        // super flips mLockCurScreen before this runs, so the icon and hint match the new state.
        super.lockTouchLogic();
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.drawable.ic_video_lock);
            lockHintText.setVisibility(VISIBLE);
        } else {
            mLockScreen.setImageResource(R.drawable.ic_video_unlock);
            lockHintText.setVisibility(INVISIBLE);
        }
    }

    /**
     * 隐藏所有重要组件
     */
    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        // Hides the label with the other widgets; setStateAndUi and onClickUiToggle bring it back.
        liveTypeLabel.setVisibility(INVISIBLE);
    }

    /**
     * 触摸屏幕后松开操作，直播时不跳转进度
     */
    @Override
    public void touchSurfaceUp() {
        // Converts the seek target to a percent, guarding zero duration by dividing by 1; 30000 ms
        // of 120000 gives 25.
        if (mChangePosition) {
            int duration = getDuration();
            int progress = mSeekTimePosition * 100 / (duration == 0 ? 1 : duration);
            if (mBottomProgressBar != null) {
                mBottomProgressBar.setProgress(progress);
            }
        }
        // Gesture flags and overlays are reset before the seek decision, so dialogs close even
        // when no seek happens.
        mTouchingProgressBar = false;
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        // A seek is sent only for types other than 1 and only while playing or paused; type 1
        // drags just close the dialogs.
        if (liveType != 1 && mChangePosition && getGSYVideoManager() != null
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            try {
                // Errors from the media manager are printed and swallowed so the gesture still
                // finishes.
                getGSYVideoManager().seekTo(mSeekTimePosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int duration = getDuration();
            int progress = mSeekTimePosition * 100 / (duration == 0 ? 1 : duration);
            if (mProgressBar != null) {
                mProgressBar.setProgress(progress);
            }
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

    /**
     * 拖动进度条时显示对应的播放时间
     */
    @Override
    public void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        // progress is a percent of duration: 50 of 200000 ms gives the time string for 100000.
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
    }

    @Override
    public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        //仅回放时显示拖动进度
        if (liveType == 3) {
            super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
            //设置滑动目标位置的时间显示和总时长显示
            mCurrentTimeTextView.setText(seekTime);
            mTotalTimeTextView.setText(totalTime);
            // Target as percent of total; 45000 of 90000 sets the bar to 50.
            mProgressBar.setProgress(seekTimePosition * 100 / totalTimeDuration);
        }
    }

    /**
     * 根据顶部栏显示状态更新直播标签
     */
    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // After super sets the bars for the new state, the label follows the top container.
        if (mTopContainer.getVisibility() == View.VISIBLE) {
            updateLiveLabel();
        } else {
            liveTypeLabel.setVisibility(INVISIBLE);
        }
    }

    /**
     * 非TextureView渲染时隐藏封面
     */
    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Without a TextureView the cover is hidden once the surface exists, not on the first
        // frame.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        //第一帧画面出现时，隐藏封面
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 封面图按中心裁剪显示
     */
    @Override
    public void resolveThumbImage(View thumbImageView) {
        // The scale type is set before super so the cover is cropped to fill.
        if (thumbImageView instanceof ImageView) {
            ((ImageView) thumbImageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.resolveThumbImage(thumbImageView);

    }

    /**
     * 保持预览的时候显示
     */
    @Override
    public void setViewShowState(View view, int visibility) {
        // Calls that would hide the cover are dropped; only the surface callbacks above hide it,
        // by setting visibility directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    public void updateLiveLabel() {
        // Only types 1 and 3 have label text, so every other type hides the label.
        if (liveType == 1 || liveType == 3) {
            liveTypeLabel.setVisibility(VISIBLE);
        } else {
            liveTypeLabel.setVisibility(INVISIBLE);
        }
    }

    public void nextPraiseFrame() {
        // Wraps before use: with five bitmaps, clicks use indexes 0, 1, 2, 3, 4, then 0 again.
        if (bitmapIndex >= praiseBitmaps.size()) {
            bitmapIndex = 0;
        }
        // The key joins the bitmap index and a fresh tag from the view with an equals sign.
        divergeView.startDiverge(bitmapIndex + "=" + divergeView.nextTag());
        bitmapIndex++;
    }

    public final void updateGuideView() {
        // Each flag defaults to true, so each guide shows until onGuideClick stores false for its
        // type.
        if (liveType == 1 && SpUtils.getBoolean("video_first_play_living",
                true)) {
            guideImageView.setImageResource(R.drawable.ic_video_guide_live);
            guideImageView.setVisibility(VISIBLE);
        } else if (liveType == 3 && SpUtils.getBoolean("video_first_play_live",
                true)) {
            guideImageView.setImageResource(R.drawable.ic_video_guide_playback);
            guideImageView.setVisibility(VISIBLE);
        } else {
            guideImageView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 按纹理参数设置渲染视图的宽高
     */
    @Override
    public void changeTextureViewShowType() {
        if (getCurrentPlayer().getRenderProxy() != null) {
            // The same size value goes to width and height of the render view, which then receives
            // the updated params.
            int supportImageSize = getTextureParams();
            ViewGroup.LayoutParams layoutParams =
                    getCurrentPlayer().getRenderProxy().getLayoutParams();
            layoutParams.width = supportImageSize;
            layoutParams.height = supportImageSize;
            getCurrentPlayer().getRenderProxy().setLayoutParams(layoutParams);
        }
    }
}
