// Stand-in for GSYVideoPlayer's GSYVideoPlayer (library not served): a controllable player that can
// go full window; carries the control state over to the full-window copy.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
  public GSYVideoPlayer(Context context) { super(context); }
  public GSYVideoPlayer(Context context, Boolean fullFlag) { super(context, fullFlag); }
  public GSYVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

  @Override
  protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    super.cloneParams(from, to);
    GSYVideoPlayer sf = (GSYVideoPlayer) from, st = (GSYVideoPlayer) to;
    if (st.mProgressBar != null && sf.mProgressBar != null) { st.mProgressBar.setProgress(sf.mProgressBar.getProgress()); st.mProgressBar.setSecondaryProgress(sf.mProgressBar.getSecondaryProgress()); }
    if (st.mTotalTimeTextView != null && sf.mTotalTimeTextView != null) st.mTotalTimeTextView.setText(sf.mTotalTimeTextView.getText());
    if (st.mCurrentTimeTextView != null && sf.mCurrentTimeTextView != null) st.mCurrentTimeTextView.setText(sf.mCurrentTimeTextView.getText());
    if (st.mTitleTextView != null) st.mTitleTextView.setText(sf.mTitle);
    st.mIsTouchWiget = sf.mIsTouchWiget;
    st.mDismissControlTime = sf.mDismissControlTime;
    st.mSeekRatio = sf.mSeekRatio;
  }
}
