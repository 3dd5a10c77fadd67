package res;

import com.lanvonor.app.caa.R;

/** Dialog styles. */
public final class Styles {
    public static final int dialog = R.style.widgets_dialog;
}
