/*
 * View ids for a dialog's title, scrollable message, button row and footer, plus a check box, a
 * web view, and a chooser list with its item text and cancel button.
 */
package res;

import com.lanvonor.app.caa.R;

/** View ids of the tip dialog. */
public final class Ids {
    public static final int title = R.id.title;
    public static final int scroll = R.id.scroll;
    public static final int message = R.id.message;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int footer = R.id.footer;
    public static final int confirm = R.id.confirm;
    public static final int cancel = R.id.cancel;
    public static final int extra = R.id.extra;
    public static final int checkBox = R.id.checkBox;
    public static final int webView = R.id.webView;
    public static final int chooserList = R.id.chooserList;
    public static final int chooserItemText = R.id.chooserItemText;
    public static final int chooserCancel = R.id.chooserCancel;
}
