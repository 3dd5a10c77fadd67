package pickerres;

import com.lanvonor.app.caa.R;

/** View ids of the date picker's top bar. */
public final class IdRes {
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_submit = R.id.tv_submit;
}
