package res;

import com.lanvonor.app.caa.R;

/** Colour ids of the common dialogs. */
public final class ColorIds {
    public static final int desc_highlight = R.color.desc_highlight;
    public static final int divider = R.color.divider;
}
