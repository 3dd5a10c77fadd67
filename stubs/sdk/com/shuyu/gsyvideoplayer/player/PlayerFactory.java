// Stand-in for GSYVideoPlayer's PlayerFactory (library not served): remembers the chosen player kernel class.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
  private static Class<?> playManager;

  public static void setPlayManager(Class<?> manager) { playManager = manager; }
  public static Class<?> getPlayManager() { return playManager; }
}
