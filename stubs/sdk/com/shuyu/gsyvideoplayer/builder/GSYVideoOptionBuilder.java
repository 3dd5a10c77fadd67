// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (library not served): collects options and applies them to a player.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
  protected int enlargeImageRes = -1, shrinkImageRes = -1, dismissControlTime = 2500;
  protected boolean isTouchWiget = true, showFullAnimation = true, needLockFull, needShowWifiTip = true, rotateViewAuto = true, releaseWhenLossAudio = true, looping, cacheWithPlay;
  protected long seekOnStart = -1;
  protected float speed = 1;
  protected String url, videoTitle = "";
  protected VideoAllCallBack videoAllCallBack;

  public GSYVideoOptionBuilder setEnlargeImageRes(int res) { enlargeImageRes = res; return this; }
  public GSYVideoOptionBuilder setShrinkImageRes(int res) { shrinkImageRes = res; return this; }
  public GSYVideoOptionBuilder setIsTouchWiget(boolean v) { isTouchWiget = v; return this; }
  public GSYVideoOptionBuilder setShowFullAnimation(boolean v) { showFullAnimation = v; return this; }
  public GSYVideoOptionBuilder setNeedLockFull(boolean v) { needLockFull = v; return this; }
  public GSYVideoOptionBuilder setNeedShowWifiTip(boolean v) { needShowWifiTip = v; return this; }
  public GSYVideoOptionBuilder setRotateViewAuto(boolean v) { rotateViewAuto = v; return this; }
  public GSYVideoOptionBuilder setReleaseWhenLossAudio(boolean v) { releaseWhenLossAudio = v; return this; }
  public GSYVideoOptionBuilder setLooping(boolean v) { looping = v; return this; }
  public GSYVideoOptionBuilder setCacheWithPlay(boolean v) { cacheWithPlay = v; return this; }
  public GSYVideoOptionBuilder setDismissControlTime(int v) { dismissControlTime = v; return this; }
  public GSYVideoOptionBuilder setSeekOnStart(long v) { seekOnStart = v; return this; }
  public GSYVideoOptionBuilder setSpeed(float v) { speed = v; return this; }
  public GSYVideoOptionBuilder setUrl(String v) { url = v; return this; }
  public GSYVideoOptionBuilder setVideoTitle(String v) { videoTitle = v; return this; }
  public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack v) { videoAllCallBack = v; return this; }

  /**
   * needShowWifiTip and releaseWhenLossAudio are stored but never passed to the player here,
   * whereas the library's build applies them along with many more options.
   */
  public void build(GSYBaseVideoPlayer player) {
    if (player instanceof GSYVideoPlayer) {
      GSYVideoPlayer p = (GSYVideoPlayer) player;
      p.setEnlargeImageRes(enlargeImageRes);
      p.setShrinkImageRes(shrinkImageRes);
      p.setIsTouchWiget(isTouchWiget);
      p.setDismissControlTime(dismissControlTime);
    }
    player.setShowFullAnimation(showFullAnimation);
    player.setNeedLockFull(needLockFull);
    player.setRotateViewAuto(rotateViewAuto);
    player.setLooping(looping);
    player.setSpeed(speed);
    if (seekOnStart > 0) player.setSeekOnStart(seekOnStart);
    if (videoAllCallBack != null) player.setVideoAllCallBack(videoAllCallBack);
    if (url != null) player.setUp(url, cacheWithPlay, videoTitle);
  }
}
