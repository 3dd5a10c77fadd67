package app.picker;

import com.lanvonor.app.caa.R;

/** Layout of the supplement tab. */
public final class LayoutRes {
    public static final int fragmentSupplement = R.layout.fragment_supplement;
}
