// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (library not served): what the media manager tells its view.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
  void onPrepared();
  void onAutoCompletion();
  void onCompletion();
  void onBufferingUpdate(int percent);
  void onSeekComplete();
  void onError(int what, int extra);
  void onVideoPause();
  void onVideoResume();
}
