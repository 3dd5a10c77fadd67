/*
 * Maps role names to colour ids, so several roles share one colour. For example, primary,
 * button_enabled, text_link, agreementLink, pickerConfirm and unboundBackground all point to
 * login_theme, and changing that colour changes all of them.
 */
package res;

import com.lanvonor.app.caa.R;

/** Colour ids of the common dialogs. */
public final class ColorIds {
    public static final int desc_highlight = R.color.desc_highlight;
    public static final int divider = R.color.divider;
    // account screens (a5)
    public static final int accent = R.color.colorPrimary;
    public static final int agreementHighlight = R.color.agreement_highlight;
    public static final int agreementLink = R.color.login_theme;
    public static final int agreementText = R.color.agreement_text;
    /**
     * boundBackground reuses the divider colour, so changing divider also changes the background
     * of bound items.
     */
    public static final int boundBackground = R.color.divider;
    public static final int boundText = R.color.text_666666;
    public static final int button_disabled = R.color.login_button_disabled;
    public static final int button_enabled = R.color.login_theme;
    /**
     * disabled and button_disabled point to the same colour.
     */
    public static final int disabled = R.color.login_button_disabled;
    public static final int primary = R.color.login_theme;
    public static final int statusBar = R.color.white;
    public static final int text_highlight = R.color.agreement_highlight;
    public static final int text_link = R.color.login_theme;
    public static final int unboundBackground = R.color.login_theme;
    public static final int unboundText = R.color.white;
    public static final int pageBackground = R.color.bg_F5F5F5;
    public static final int pickerCancel = R.color.text_999999;
    public static final int pickerConfirm = R.color.login_theme;
}
