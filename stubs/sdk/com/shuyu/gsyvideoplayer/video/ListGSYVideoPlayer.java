// Stand-in for GSYVideoPlayer's ListGSYVideoPlayer (library not served): a player over a list of
// urls (one per quality or episode); plays the next one when one ends.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ListGSYVideoPlayer extends GSYVideoPlayer {
  protected List mUriList = new ArrayList<>();

  public ListGSYVideoPlayer(Context context) { super(context); }
  public ListGSYVideoPlayer(Context context, Boolean fullFlag) { super(context, fullFlag); }
  public ListGSYVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

  // Returns 0 here, so no layout is inflated, unlike the library, whose list player uses the
  // standard player's video layout.
  @Override public int getLayoutId() { return 0; }

  public boolean setUp(List<? extends GSYVideoModel> url, boolean cacheWithPlay, int position) { return setUp(url, cacheWithPlay, position, null, null); }
  public boolean setUp(List<? extends GSYVideoModel> url, boolean cacheWithPlay, int position, File cachePath) { return setUp(url, cacheWithPlay, position, cachePath, null); }

  public boolean setUp(List<? extends GSYVideoModel> url, boolean cacheWithPlay, int position, File cachePath, Map<String, String> mapHeadData) {
    mUriList = new ArrayList<>(url);
    mPlayPosition = position;
    setMapHeadData(mapHeadData);
    GSYVideoModel m = (GSYVideoModel) mUriList.get(position);
    boolean set = setUp(m.getUrl(), cacheWithPlay, cachePath, m.getTitle());
    if (mTitleTextView != null && m.getTitle() != null) mTitleTextView.setText(m.getTitle());
    return set;
  }

  @Override
  protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    super.cloneParams(from, to);
    ((ListGSYVideoPlayer) to).mPlayPosition = ((ListGSYVideoPlayer) from).mPlayPosition;
    ((ListGSYVideoPlayer) to).mUriList = ((ListGSYVideoPlayer) from).mUriList;
  }

  @Override
  public void onAutoCompletion() {
    if (playNext()) return;
    super.onAutoCompletion();
  }

  /** Plays the next url of the list; false at the end. */
  public boolean playNext() {
    if (mPlayPosition < mUriList.size() - 1) {
      mPlayPosition++;
      GSYVideoModel m = (GSYVideoModel) mUriList.get(mPlayPosition);
      mSaveChangeViewTIme = 0;
      setUp(mUriList, mCache, mPlayPosition, null, mMapHeadData);
      if (mTitleTextView != null && m.getTitle() != null) mTitleTextView.setText(m.getTitle());
      startPlayLogic();
      return true;
    }
    return false;
  }
}
