package app.picker;

import com.lanvonor.app.caa.R;

/** Colours of the option picker. */
public final class ColorIds {
    public static final int textColor = R.color.text_FF65697E;
}
