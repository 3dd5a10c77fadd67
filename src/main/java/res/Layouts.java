/*
 * Layout ids for the tip dialog, the horizontal and vertical edit items, a web view page, and a
 * chooser dialog with its rows.
 */
package res;

import com.lanvonor.app.caa.R;

/** Layout of the tip dialog. */
public final class Layouts {
    public static final int tipDialog = R.layout.tip_dialog;
    public static final int horizontalItem = R.layout.auth_item_edit_horizontal;
    public static final int verticalItem = R.layout.auth_item_edit_vertical;
    public static final int activityWebView = R.layout.bob_activity_web_view;
    public static final int chooserDialog = R.layout.bob_chooser_dialog;
    public static final int chooserItem = R.layout.bob_chooser_item;
}
