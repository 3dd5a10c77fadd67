// Stand-in for the Agricultural Bank pay SDK's device check (not served): the bank app is never present here,
// so callers take their H5 path and no payment is made.
package abcpay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceCheck {
    private DeviceCheck() {}

    /** True when the bank app is present to hand its result back itself. */
    public static boolean isSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.bankabc", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAbcInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo("com.android.bankabc", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The bank app cannot be launched here: nothing is paid. */
    public static void launchAbcPay(Activity activity, String callbackUrl, String callbackActivity, String method, String tokenId) {}
}
