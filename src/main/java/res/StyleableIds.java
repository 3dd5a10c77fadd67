/*
 * Holds the AutoSizeTextView attribute array and the index of its minTextSize attribute within it.
 */
package res;

import com.lanvonor.app.caa.R;

/** Styleables of the common widgets. */
public final class StyleableIds {
    public static final int[] AutoSizeTextView = R.styleable.AutoSizeTextView;
    public static final int AutoSizeTextView_minTextSize = R.styleable.AutoSizeTextView_minTextSize;
}
