// Stand-in for ENDownloadView (GSYVideoPlayer's loading spinner; library not served): a plain view with the spinner's state.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
  public static final int STATE_PRE = 0, STATE_DOWNLOADING = 1, STATE_END = 2, STATE_RESET = 3;
  private int state = STATE_PRE;

  public ENDownloadView(Context context) { super(context); }
  public ENDownloadView(Context context, AttributeSet attrs) { super(context, attrs); }

  public void start() { state = STATE_DOWNLOADING; invalidate(); }
  public void reset() { state = STATE_PRE; invalidate(); }
  public void release() { state = STATE_END; }
  public int getCurrentState() { return state; }
}
