/*
 * Keeps at most one loading dialog in a static field: each show dismisses the previous one first,
 * then opens a new dialog unless the context is missing or a finishing activity. The no-argument
 * forms use the activity on top of the activity stack, and the alias methods all lead to show or
 * dismiss.
 */
package loading;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.dismiss.AbstractDismissible;
import app.util.ActivityStack;

import com.synonor.common.utils.LottieLoadingDialog;
import com.synonor.common.widget.HeaderImgDialog;

/** Shows one loading dialog at a time, over the given or the current activity. */
public final class LoadingUtils {
    /**
     * Cleared on every dismiss, even one that found the dialog already hidden.
     */
    private static LottieLoadingDialog dialog;

    private LoadingUtils() {
    }

    public static void show() {
        show(ActivityStack.getInstance().currentActivity());
    }

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String message) {
        dismiss();
        // Returns after the old dialog is gone, so a call with a null or finishing context still
        // clears it.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        dialog = new LottieLoadingDialog(context);
        if (message != null) dialog.setMessage(message);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window of a finished activity is already gone
            }
        }
        dialog = null;
    }

    public static void showLoading() { show(); }
    public static void hide() { dismiss(); }
    public static void hideLoading() { dismiss(); }
    public static void dismissLoading() { dismiss(); }

    /** A two-button dialog; confirmListener.onCancel() runs when the confirm button is pressed. */
    public static void showConfirmDialog(FragmentActivity activity, String message, String cancelText,
                                         String confirmText, AbstractDismissible confirmListener) {
        new HeaderImgDialog.Builder(activity.getSupportFragmentManager()).setDesc(message)
                .setCancelText(cancelText).setConfirmText(confirmText).setConfirmListener(confirmListener).show();
    }
}
