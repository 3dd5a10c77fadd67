package res;

import com.lanvonor.app.caa.R;

/** Dialog styles. */
public final class Styles {
    public static final int dialog = R.style.widgets_dialog;
    public static final int shareTheme = R.style.a12_share_theme;
}
