/*
 * The three checkbox entries share one selector and all six certificate images share one
 * placeholder, so the suffixed variants differ only in name.
 */
package res;

import com.lanvonor.app.caa.R;

/** Drawables of the certificate forms. */
public final class DrawableIds {
    public static final int agreementCheckbox1001 = R.drawable.selector_checkbox;
    public static final int agreementCheckbox1002 = R.drawable.selector_checkbox;
    public static final int agreementCheckbox1003 = R.drawable.selector_checkbox;
    public static final int certFront = R.mipmap.placeholder;
    public static final int certBack = R.mipmap.placeholder;
    public static final int certHandHeld = R.mipmap.placeholder;
    public static final int certFront1002 = R.mipmap.placeholder;
    public static final int certBack1002 = R.mipmap.placeholder;
    public static final int certHandHeld1002 = R.mipmap.placeholder;
}
