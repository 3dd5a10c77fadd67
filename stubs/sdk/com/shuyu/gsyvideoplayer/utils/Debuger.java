// Stand-in for GSYVideoPlayer's Debuger (library not served): log lines.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
  public static void printfLog(String log) { Log.d("GSYVideoPlayer", log); }
  public static void printfError(String log) { Log.e("GSYVideoPlayer", log); }
}
