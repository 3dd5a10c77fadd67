/*
 * Colour ids for text, hint, divider and highlight; dividerColor is the same id as
 * ColorIds.divider.
 */
package res;

import com.lanvonor.app.caa.R;

/** Colours of CzItemEditView. */
public final class Palette {
    public static final int textColor = R.color.text_333333;
    public static final int hintColor = R.color.text_999999;
    public static final int dividerColor = R.color.divider;
    public static final int highlightColor = R.color.text_000000;
}
