package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A dialog of the given style around a ready-made content view. */
public class ContentDialog extends Dialog {
    public final View contentView;

    public ContentDialog(Activity activity, int style, View contentView) {
        super(activity, style);
        this.contentView = contentView;
    }
}
