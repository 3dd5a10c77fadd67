/*
 * Handles cancelling the WebView's file chooser. It dismisses the dialog and answers the pending
 * upload callback with null. The Uri[] callback is checked first, and the legacy one only when
 * that is absent. The callback that is answered is then cleared, so it cannot be answered twice.
 */
package bob.pay.web;

import android.content.DialogInterface;

import com.brarinex.byjk.bankofbeijingpay.activity.BOBWebViewActivity;

public class CancelChooserListener implements DialogInterface.OnCancelListener {
    public final BOBWebViewActivity activity;

    public CancelChooserListener(BOBWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        } else if (activity.uploadMessage != null) {
            activity.uploadMessage.onReceiveValue(null);
            activity.uploadMessage = null;
        }
    }
}
