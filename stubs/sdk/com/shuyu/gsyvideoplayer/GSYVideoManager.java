// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served). It decodes nothing itself: it
// hands the url to android's MediaPlayer and passes its events on to the listening player view.
// Subclasses (own managers) keep their own MediaPlayer.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import java.io.File;
import java.util.Map;

/**
 * The kernel class chosen through PlayerFactory is not consulted here, so every manager plays
 * through android's MediaPlayer, unlike the library, which builds the player from that kernel.
 */
public class GSYVideoManager implements GSYVideoViewBridge {
  private static GSYVideoManager videoManager;
  protected final Handler mainHandler = new Handler(Looper.getMainLooper());
  protected Context context;
  protected MediaPlayer mediaPlayer;
  protected GSYMediaPlayerListener listener, lastListener;
  protected String playTag = "";
  protected int playPosition = -22, currentVideoWidth, currentVideoHeight;
  protected float speed = 1f;

  public static synchronized GSYVideoManager instance() {
    if (videoManager == null) videoManager = new GSYVideoManager();
    return videoManager;
  }

  /** Leaves the full-window player if one is showing; true when it did. */
  public static boolean backFromWindowFull(Context context) {
    GSYMediaPlayerListener l = instance().lastListener();
    if (l != null && instance().listener() != null && l != instance().listener()) {
      instance().listener().onCompletion();
      return true;
    }
    return false;
  }

  public static void releaseAllVideos() {
    if (instance().listener() != null) instance().listener().onCompletion();
    instance().releaseMediaPlayer();
  }

  public static void onPause() { if (instance().listener() != null) instance().listener().onVideoPause(); }

  public static void onResume() { if (instance().listener() != null) instance().listener().onVideoResume(); }

  public void initContext(Context context) { this.context = context.getApplicationContext(); }

  @Override public GSYMediaPlayerListener listener() { return listener; }
  @Override public GSYMediaPlayerListener lastListener() { return lastListener; }
  @Override public void setListener(GSYMediaPlayerListener listener) { this.listener = listener; }
  @Override public void setLastListener(GSYMediaPlayerListener lastListener) { this.lastListener = lastListener; }
  @Override public String getPlayTag() { return playTag; }
  @Override public void setPlayTag(String playTag) { this.playTag = playTag; }
  @Override public int getPlayPosition() { return playPosition; }
  @Override public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }
  @Override public void setCurrentVideoWidth(int width) { currentVideoWidth = width; }
  @Override public void setCurrentVideoHeight(int height) { currentVideoHeight = height; }
  @Override public int getCurrentVideoWidth() { return currentVideoWidth; }
  @Override public int getCurrentVideoHeight() { return currentVideoHeight; }

  @Override
  public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
    releaseMediaPlayer();
    this.speed = speed;
    MediaPlayer mp = new MediaPlayer();
    mediaPlayer = mp;
    mp.setLooping(loop);
    mp.setOnPreparedListener(p -> { if (listener != null) listener.onPrepared(); });
    mp.setOnCompletionListener(p -> { if (listener != null) listener.onAutoCompletion(); });
    mp.setOnBufferingUpdateListener((p, percent) -> { if (listener != null) listener.onBufferingUpdate(percent); });
    mp.setOnSeekCompleteListener(p -> { if (listener != null) listener.onSeekComplete(); });
    mp.setOnVideoSizeChangedListener((p, w, h) -> { currentVideoWidth = w; currentVideoHeight = h; });
    mp.setOnErrorListener((p, what, extra) -> { if (listener != null) listener.onError(what, extra); return true; });
    try {
      if (context != null) mp.setDataSource(context, Uri.parse(url), mapHeadData);
      else mp.setDataSource(url);
      mp.prepareAsync();
    } catch (Exception e) {
      mainHandler.post(() -> { if (listener != null) listener.onError(-1, -1); });
    }
  }

  @Override
  public void releaseMediaPlayer() {
    if (mediaPlayer != null) {
      try { mediaPlayer.release(); } catch (RuntimeException ignored) { }
      mediaPlayer = null;
    }
  }

  @Override public void start() { if (mediaPlayer != null) { mediaPlayer.start(); applySpeed(); } }
  @Override public void pause() { if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause(); }
  @Override public void stop() { if (mediaPlayer != null) mediaPlayer.stop(); }
  @Override public void seekTo(long time) { if (mediaPlayer != null) mediaPlayer.seekTo((int) time); }
  @Override public long getCurrentPosition() { return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition(); }
  @Override public long getDuration() { return mediaPlayer == null ? 0 : mediaPlayer.getDuration(); }
  @Override public boolean isPlaying() { return mediaPlayer != null && mediaPlayer.isPlaying(); }

  @Override
  public void setSpeed(float speed, boolean soundTouch) {
    this.speed = speed;
    applySpeed();
  }

  private void applySpeed() {
    try {
      if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
    } catch (RuntimeException ignored) { }
  }
}
