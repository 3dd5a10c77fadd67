/*
 * Names the resource ids that the option picker and related screens use. Many of the names point
 * to the same colour, drawable or mipmap, so changing one resource changes every name mapped to
 * it.
 */
package app.picker;

import com.lanvonor.app.caa.R;

/** Colours of the option picker. */
public final class ColorIds {
    public static final int textColor = R.color.text_FF65697E;
    /**
     * The item icon and the end icon share one arrow drawable.
     */
    public static final int itemEndIcon = R.drawable.icon_arrow_right;
    public static final int endIcon = R.drawable.icon_arrow_right;
    /**
     * These three names, and the later id-card, upload and example images, all use the placeholder
     * mipmap.
     */
    public static final int imageBackground = R.mipmap.placeholder;
    public static final int imagePlaceholder = R.mipmap.placeholder;
    public static final int placeholder = R.mipmap.placeholder;
    public static final int pageBackground = R.color.bg_F5F6FA;
    public static final int pickerButton = R.color.item_selected;
    public static final int stepNextDisabled = R.color.bg_A9C1FF;
    /**
     * All six numbered names point to one checkbox selector, so giving one of them a different
     * look means changing its line here.
     */
    public static final int colorType1001 = R.drawable.selector_checkbox;
    public static final int colorType1002 = R.drawable.selector_checkbox;
    public static final int colorType1003 = R.drawable.selector_checkbox;
    public static final int agreementCheckbox1001 = R.drawable.selector_checkbox;
    public static final int agreementCheckbox1002 = R.drawable.selector_checkbox;
    public static final int agreementCheckbox1003 = R.drawable.selector_checkbox;
    public static final int bg_id_card_front = R.mipmap.placeholder;
    public static final int bg_id_card_back = R.mipmap.placeholder;
    public static final int bg_back_upload_error = R.mipmap.placeholder;
    public static final int ic_real_name_success = R.drawable.icon_dot_ok;
    public static final int img_example_organization = R.mipmap.placeholder;
    public static final int img_example_principal_list = R.mipmap.placeholder;
    public static final int img_example_management_system = R.mipmap.placeholder;
}
