/*
 * Style resource identifiers, including the dialog theme taken from the generated R class.
 */
package app.picker;

import com.lanvonor.app.caa.R;

public final class ThemeIds {
    public static final int id7f14032a = 2132017962;
    public static final int dialogTheme = R.style.auth_dialog;
}
