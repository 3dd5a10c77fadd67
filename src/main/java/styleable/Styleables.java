/*
 * Attribute arrays for CustomFitViewTextView and SimpleItemView.
 */
package styleable;

import com.lanvonor.app.caa.R;

/** Styleables of the app widgets. */
public final class Styleables {
    public static final int[] CustomFitViewTextView = R.styleable.CustomFitViewTextView;
    public static final int[] SimpleItemView = R.styleable.SimpleItemView;
}
