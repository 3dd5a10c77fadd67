// Stand-in for GSYVideoPlayer's GSYVideoViewBridge (library not served): the media manager a player view drives.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import java.io.File;
import java.util.Map;

public interface GSYVideoViewBridge {
  GSYMediaPlayerListener listener();
  GSYMediaPlayerListener lastListener();
  void setListener(GSYMediaPlayerListener listener);
  void setLastListener(GSYMediaPlayerListener lastListener);
  String getPlayTag();
  void setPlayTag(String playTag);
  int getPlayPosition();
  void setPlayPosition(int playPosition);
  void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension);
  void releaseMediaPlayer();
  void start();
  void pause();
  void stop();
  void seekTo(long time);
  long getCurrentPosition();
  long getDuration();
  boolean isPlaying();
  void setSpeed(float speed, boolean soundTouch);
  void setCurrentVideoWidth(int width);
  void setCurrentVideoHeight(int height);
  int getCurrentVideoWidth();
  int getCurrentVideoHeight();
}
