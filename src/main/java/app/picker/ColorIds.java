package app.picker;

import com.lanvonor.app.caa.R;

/** Colours of the option picker. */
public final class ColorIds {
    public static final int textColor = R.color.text_FF65697E;
    public static final int itemEndIcon = R.drawable.icon_arrow_right;
    public static final int endIcon = R.drawable.icon_arrow_right;
    public static final int imageBackground = R.drawable.a6_image_placeholder;
    public static final int imagePlaceholder = R.drawable.a6_image_placeholder;
    public static final int placeholder = R.drawable.a6_image_placeholder;
    public static final int pageBackground = R.color.a6_page;
    public static final int pickerButton = R.color.a6_button;
    public static final int stepNextDisabled = R.color.a6_button_disabled;
    public static final int colorType1001 = R.drawable.a6_checkbox;
    public static final int colorType1002 = R.drawable.a6_checkbox;
    public static final int colorType1003 = R.drawable.a6_checkbox;
    public static final int agreementCheckbox1001 = R.drawable.a6_checkbox;
    public static final int agreementCheckbox1002 = R.drawable.a6_checkbox;
    public static final int agreementCheckbox1003 = R.drawable.a6_checkbox;
    public static final int bg_id_card_front = R.drawable.a6_image_placeholder;
    public static final int bg_id_card_back = R.drawable.a6_image_placeholder;
    public static final int bg_back_upload_error = R.drawable.a6_image_placeholder;
    public static final int ic_real_name_success = R.drawable.a6_dot_ok;
    public static final int img_example_organization = R.drawable.a6_image_placeholder;
    public static final int img_example_principal_list = R.drawable.a6_image_placeholder;
    public static final int img_example_management_system = R.drawable.a6_image_placeholder;
}
