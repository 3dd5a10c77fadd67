package pickerres;

import com.lanvonor.app.caa.R;

/** Top bar layout of the date picker. */
public final class LayoutRes {
    public static final int view_selector_time = R.layout.view_selector_time;
}
