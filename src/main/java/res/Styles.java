/*
 * Style ids for the base dialog, the share theme, the bottom dialog and the bottom dialog
 * animation.
 */
package res;

import com.lanvonor.app.caa.R;

/** Dialog styles. */
public final class Styles {
    public static final int dialog = R.style.base_dialog;
    public static final int shareTheme = R.style.share_theme;
    public static final int bottomDialog = R.style.ios_bottom_dialog;
    public static final int bottomDialogAnimation = R.style.bottom_dialog_anim;
}
