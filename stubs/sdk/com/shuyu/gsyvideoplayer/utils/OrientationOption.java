// Stand-in for GSYVideoPlayer's OrientationOption (library not served): angle bands for landscape/portrait.
package com.shuyu.gsyvideoplayer.utils;

/**
 * The stub OrientationUtils never reads these bands, since it has no sensor listener; the real one
 * turns the screen by them.
 */
public class OrientationOption {
  private int normalLandAngleStart = 230, normalLandAngleEnd = 310, normalPortraitAngleStart = 30, normalPortraitAngleEnd = 330, reverseLandAngleStart = 30, reverseLandAngleEnd = 95;

  public int getNormalLandAngleStart() { return normalLandAngleStart; }
  public void setNormalLandAngleStart(int v) { normalLandAngleStart = v; }
  public int getNormalLandAngleEnd() { return normalLandAngleEnd; }
  public void setNormalLandAngleEnd(int v) { normalLandAngleEnd = v; }
  public int getNormalPortraitAngleStart() { return normalPortraitAngleStart; }
  public void setNormalPortraitAngleStart(int v) { normalPortraitAngleStart = v; }
  public int getNormalPortraitAngleEnd() { return normalPortraitAngleEnd; }
  public void setNormalPortraitAngleEnd(int v) { normalPortraitAngleEnd = v; }
  public int getReverseLandAngleStart() { return reverseLandAngleStart; }
  public void setReverseLandAngleStart(int v) { reverseLandAngleStart = v; }
  public int getReverseLandAngleEnd() { return reverseLandAngleEnd; }
  public void setReverseLandAngleEnd(int v) { reverseLandAngleEnd = v; }
}
