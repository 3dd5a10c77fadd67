/*
 * Colour ids for the date picker's submit and cancel buttons and its title.
 */
package pickerres;

import com.lanvonor.app.caa.R;

/** Colours of the date picker. */
public final class ColorRes {
    public static final int color_submit = R.color.colorPrimary;
    public static final int color_cancel = R.color.text_FF65697E;
    public static final int color_title = R.color.text_333333;
}
