// Stand-in for GSYVideoPlayer's CommonUtil (library not served): time text and screen orientation.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import java.util.Locale;

public class CommonUtil {
  public static String stringForTime(long ms) {
    if (ms <= 0 || ms >= 24L * 60 * 60 * 1000) return "00:00";
    long s = ms / 1000, h = s / 3600;
    return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, s / 60 % 60, s % 60) : String.format(Locale.US, "%02d:%02d", s / 60 % 60, s % 60);
  }

  public static boolean getCurrentScreenLand(Activity context) {
    int o = context.getRequestedOrientation();
    return o == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || o == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
  }
}
