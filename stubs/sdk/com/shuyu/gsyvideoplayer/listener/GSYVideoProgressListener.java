// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (library not served).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
  void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
