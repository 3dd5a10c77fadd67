/*
 * Handles the cancel tap of the chooser dialog. It dismisses the owner's dialog and answers a
 * pending file-chooser callback on the web activity with null, then clears that reference.
 */
package app.chooser;

import android.view.View;

import bob.pay.web.WebChooserCallback;

import com.bytedance.applog.tracker.Tracker;

public class CancelClickListener implements View.OnClickListener
{
    public final ChooserItemListener owner;

    public CancelClickListener(ChooserItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        owner.dialog.dismiss();

        if (owner.callback != null) {
            WebChooserCallback callback = (WebChooserCallback) owner.callback;
            // Only one callback is answered: filePathCallback takes precedence, and uploadMessage
            // is left untouched whenever filePathCallback is set.
            if (callback.activity.filePathCallback != null) {
                callback.activity.filePathCallback.onReceiveValue(null);
                callback.activity.filePathCallback = null;
            } else if (callback.activity.uploadMessage != null) {
                callback.activity.uploadMessage.onReceiveValue(null);
                callback.activity.uploadMessage = null;
            }
        }
    }
}
