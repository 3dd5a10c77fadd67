/*
 * Drawable ids for empty and failed list pages and for the account screens.
 */
package res;

import com.lanvonor.app.caa.R;

public final class Drawables {
    public static final int noData = R.drawable.default_page_no_data;
    public static final int loadError = R.drawable.default_page_load_error;
    // account screens (a5)
    public static final int agreementCheckbox1001 = R.drawable.agreement_check_1001;
    public static final int agreementCheckbox1002 = R.drawable.agreement_check_1002;
    public static final int agreementCheckbox1003 = R.drawable.agreement_check_1003;
    public static final int backIcon = R.drawable.icon_back;
    public static final int loginBackground = R.drawable.bg_login;
    /**
     * The three radio entries share one selector, while each agreement checkbox has its own
     * drawable.
     */
    public static final int radioDrawable1001 = R.drawable.selector_radio;
    public static final int radioDrawable1002 = R.drawable.selector_radio;
    public static final int radioDrawable1003 = R.drawable.selector_radio;
}
