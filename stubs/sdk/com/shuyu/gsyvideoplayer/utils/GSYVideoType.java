// Stand-in for GSYVideoPlayer's GSYVideoType (library not served): the process-wide render settings.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
  public static final int SCREEN_TYPE_DEFAULT = 0, SCREEN_TYPE_16_9 = 1, SCREEN_TYPE_4_3 = 2, SCREEN_TYPE_FULL = 4;
  public static final int TEXTURE = 0, SUFRACE = 1, GLSURFACE = 2;
  private static int showType = SCREEN_TYPE_DEFAULT, renderType = TEXTURE;
  private static boolean mediaCodec, mediaCodecTexture;

  public static int getShowType() { return showType; }
  public static void setShowType(int type) { showType = type; }
  public static int getRenderType() { return renderType; }
  public static void setRenderType(int type) { renderType = type; }
  public static void enableMediaCodec() { mediaCodec = true; }
  public static void enableMediaCodecTexture() { mediaCodecTexture = true; }
  public static boolean isMediaCodec() { return mediaCodec; }
  public static boolean isMediaCodecTexture() { return mediaCodecTexture; }
}
