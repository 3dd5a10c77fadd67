/*
 * Handles taps in a chooser list shown in a dialog. Each tap dismisses the dialog and, when a
 * callback is set, acts on the tapped option's key. The "camera" key starts image capture through
 * the web activity's ImageCaptureHelper if every permission it lists is held, or else launches
 * MyPermissionActivity to request them. The "album" key opens the system content picker for
 * images. The constructor does not set dialog, so the owner must assign it before the first tap;
 * CancelClickListener reads the same dialog and callback fields.
 */
package app.chooser;

import bob.pay.web.ImageCaptureHelper;
import bob.pay.web.WebChooserCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.brarinex.byjk.bankofbeijingpay.activity.BOBWebViewActivity;
import com.brarinex.byjk.bankofbeijingpay.activity.MyPermissionActivity;
import com.bytedance.applog.tracker.Tracker;

import app.util.DebugLog;

import java.util.List;

/**
 * options must hold ChooserOption entries and callback must be a WebChooserCallback, because
 * onItemClick casts both.
 */
public class ChooserItemListener<T extends ChooserEntry> implements AdapterView.OnItemClickListener {
    public List<T> options;
    public Activity activity;
    public ChooserCallback<T> callback;
    /**
     * Assigned by the owner after construction; both click handlers call dismiss on it first.
     */
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    public ChooserItemListener(Activity activity, List<T> options, ChooserCallback<T> callback) {
        this.activity = activity;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tracker.onItemClick(parent, view, position, id);

        dialog.dismiss();
        // position indexes options directly, so the list must be in the same order as the
        // adapter's rows.
        ChooserEntry option = options.get(position);
        // With no callback the tap only closes the dialog.
        if (callback != null) {
            WebChooserCallback webCallback = (WebChooserCallback) callback;
            ChooserOption chooserOption = (ChooserOption) option;
            if ("camera".equals(chooserOption.key)) {
                BOBWebViewActivity webActivity = webCallback.activity;
                ImageCaptureHelper helper = webActivity.uploadHelper;
                String[] permissions = ImageCaptureHelper.PERMISSIONS;
                // A single missing entry of ImageCaptureHelper.PERMISSIONS sends the flow to the
                // permission request instead of capture.
                boolean granted = MyPermissionActivity.hasAllPermissions(helper.activity, permissions);
                Uri uri = null;
                if (granted) {
                    DebugLog.debug("e", "\u5df2\u7ecf\u6709\u6743\u9650\u4e86");
                    uri = helper.captureImage();
                } else {
                    Activity requester = helper.activity;
                    // The requester's hash code and request code 1 go into the extras, and the
                    // same code 1 is the startActivityForResult request code, so the reply arrives
                    // in requester.onActivityResult with requestCode 1.
                    int hashCode = requester.hashCode();
                    // Only one permission request may run at a time
                    if (!MyPermissionActivity.permissionRequesting) {
                        Intent intent = new Intent(requester, MyPermissionActivity.class);
                        intent.putExtra("KEY_PERMISSIONS_LIST", permissions);
                        intent.putExtra("KEY_PERMISSIONS_DESC", (String) null);
                        intent.putExtra("KEY_PERMISSIONS_HASHCODE", hashCode);
                        intent.putExtra("KEY_PERMISSIONS_REQUEST_CODE", 1);
                        intent.putExtra("KEY_PERMISSIONS_MUST", true);
                        requester.startActivityForResult(intent, 1);
                    } else {
                        // While a request is already under way this tap only logs, and uri stays
                        // null.
                        DebugLog.debug("MyPermissionActivity",
                                "sam--\u6b63\u5728\u7533\u8bf7\u6743\u9650\uff0c\u4e0d\u80fd\u518d\u6b21\u7533\u8bf7");
                    }
                }
                // Overwrites any earlier URI; it is null whenever capture did not start here,
                // including while permission is being requested.
                webActivity.cameraImageUri = uri;
            } else if ("album".equals(chooserOption.key)) {
                ImageCaptureHelper helper = webCallback.activity.uploadHelper;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                helper.activity.startActivityForResult(intent, 300);
            }
        }
    }

    /**
     * Has no methods; the listener uses its implementation only through the cast to
     * WebChooserCallback.
     */
    public interface ChooserCallback<T extends ChooserEntry>
    {
    }
}
