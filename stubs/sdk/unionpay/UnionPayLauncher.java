// Stand-in for the UnionPay control launcher (not served): no UnionPay app here, so the launch does nothing and nothing is paid.
package unionpay;

import android.app.Activity;

public final class UnionPayLauncher {
    private UnionPayLauncher() {}

    public static void launch(Activity activity, String spId, String sysProvider, String tn, String mode) {}
}
