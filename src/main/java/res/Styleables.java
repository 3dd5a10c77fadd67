/*
 * Holds the CzItemEditView attribute array and the index of each of its attributes, under shorter
 * names.
 */
package res;

import com.lanvonor.app.caa.R;

/** Styleable of CzItemEditView. */
public final class Styleables {
    /**
     * The int fields below are indices into this array, not standalone ids, so they only mean
     * something when reading attributes obtained with it.
     */
    public static final int[] CzItemEditView = R.styleable.CzItemEditView;
    /**
     * Several short names drop the cz prefix: orientation, hint and maxLength point to
     * czOrientation, czHint and czMaxLength.
     */
    public static final int orientation = R.styleable.CzItemEditView_czOrientation;
    public static final int inputType = R.styleable.CzItemEditView_czInputType;
    public static final int contentPadding = R.styleable.CzItemEditView_contentPadding;
    public static final int title = R.styleable.CzItemEditView_title;
    public static final int content = R.styleable.CzItemEditView_content;
    public static final int hint = R.styleable.CzItemEditView_czHint;
    public static final int contentInputType = R.styleable.CzItemEditView_czContentInputType;
    public static final int dividerShow = R.styleable.CzItemEditView_czDividerShow;
    public static final int dividerHeight = R.styleable.CzItemEditView_czDividerHeight;
    public static final int contentEnable = R.styleable.CzItemEditView_czContentEnable;
    public static final int maxLength = R.styleable.CzItemEditView_czMaxLength;
    public static final int showEndIcon = R.styleable.CzItemEditView_czShowEndIcon;
}
