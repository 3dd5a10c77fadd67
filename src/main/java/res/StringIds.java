/*
 * String ids for the loading text and for the account screens' phone checks, agreement text and
 * password titles.
 */
package res;

import com.lanvonor.app.caa.R;

public final class StringIds {
    public static final int loading = R.string.loading;
    // account screens (a5)
    public static final int invalidPhone = R.string.account_not_valid_message;
    public static final int invalid_phone_tip = R.string.account_not_valid_message;
    public static final int loginAgreement = R.string.login_agreement;
    public static final int password_auth_title_bound = R.string.verify_bound_phone;
    public static final int password_auth_title_input = R.string.enter_phone_number;
    public static final int resetPasswordTitle = R.string.reset_password;
    public static final int setPasswordTitle = R.string.set_password;
    public static final int validate_phone = R.string.account_not_valid_message;
    public static final int phoneFormatError = R.string.phone_format_error;
}
