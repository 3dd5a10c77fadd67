/*
 * Holds string resource identifiers, some as raw integers and some taken from the app's generated
 * R class.
 */
package app.picker;

import com.lanvonor.app.caa.R;

public final class StringIds {
    public static final int id7f130036 = 2131951670;
    public static final int id7f13003c = 2131951676;
    public static final int id7f13010a = 2131951882;
    public static final int id7f13010b = 2131951883;
    public static final int get_sync_account_authorize_real_name = R.string.get_sync_account_authorize_real_name;
    public static final int real_name_cert_title = R.string.real_name_cert_title;
}
