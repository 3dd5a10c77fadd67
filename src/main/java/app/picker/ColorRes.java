package app.picker;

import com.lanvonor.app.caa.R;

/** Colours of the certification screens. */
public final class ColorRes {
    public static final int color_front_upload_placeholder = R.color.a6_placeholder;
    public static final int color_real_name_tint = R.color.a6_ok;
    public static final int uploadedText = R.color.a6_ok;
    public static final int notUploadedText = R.color.a6_hint;
}
