// Stand-in for GSYVideoPlayer's OrientationUtils (library not served): turns the activity between
// portrait and landscape on request; no sensor listening.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
  private final Activity activity;
  private final OrientationOption option;
  private boolean enable = true, pause;
  private int isLand;

  public OrientationUtils(Activity activity, GSYBaseVideoPlayer player, OrientationOption option) {
    this.activity = activity;
    this.option = option == null ? new OrientationOption() : option;
  }

  public boolean isEnable() { return enable; }
  public void setEnable(boolean enable) { this.enable = enable; }
  public int getIsLand() { return isLand; }
  public void setIsPause(boolean pause) { this.pause = pause; }
  public OrientationOption getOrientationOption() { return option; }

  /** The fullscreen button: portrait goes landscape, landscape goes back. */
  public void resolveByClick() {
    isLand = isLand == 0 ? 1 : 0;
    activity.setRequestedOrientation(isLand == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  /** Back to portrait; returns the delay (ms) the caller may wait before leaving fullscreen. */
  public int backToProtVideo() {
    if (isLand <= 0) return 0;
    isLand = 0;
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    return 500;
  }

  public void releaseListener() { enable = false; }
}
