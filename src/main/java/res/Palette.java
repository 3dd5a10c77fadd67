package res;

import com.lanvonor.app.caa.R;

/** Colours of CzItemEditView. */
public final class Palette {
    public static final int textColor = R.color.a6_text;
    public static final int hintColor = R.color.a6_hint;
    public static final int dividerColor = R.color.divider;
    public static final int highlightColor = R.color.a6_highlight;
}
