package app.picker;

import com.lanvonor.app.caa.R;

/** Drawables of the option picker. */
public final class DrawableIds {
    public static final int pickerBackground = R.drawable.shape_lt_rt_radius_15_f5f5f5;
}
