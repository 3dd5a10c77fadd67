/*
 * Names colour resource ids; the real-name tint and the uploaded text share one colour resource,
 * so editing that resource changes both.
 */
package app.picker;

import com.lanvonor.app.caa.R;

/** Colours of the certification screens. */
public final class ColorRes {
    public static final int color_front_upload_placeholder = R.color.placeholderBackground;
    public static final int color_real_name_tint = R.color.color_2BB673;
    public static final int uploadedText = R.color.color_2BB673;
    public static final int notUploadedText = R.color.text_999999;
}
