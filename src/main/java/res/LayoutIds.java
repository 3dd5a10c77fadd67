package res;

import com.lanvonor.app.caa.R;

/** Layout ids of the common widgets and dialogs. */
public final class LayoutIds {
    public static final int commonActivityShareImg = R.layout.common_activity_share_img;
    public static final int customPreviewImagePs = R.layout.custom_preview_image_ps;
    public static final int czButtonBottomLcr = R.layout.cz_button_bottom_lcr;
    public static final int dialogLottieLoading = R.layout.dialog_lottie_loading;
    public static final int dialog_base_popup = R.layout.dialog_base_popup;
    public static final int dialog_bubble_popup = R.layout.dialog_bubble_popup;
    public static final int dialog_progress_wheel = R.layout.dialog_progress_wheel;
    public static final int ios_bottom_dialog = R.layout.ios_bottom_dialog;
    public static final int item_share_dynamic = R.layout.item_share_dynamic;
    public static final int loadingDialog = R.layout.loading_dialog;
    public static final int platform_container_layout = R.layout.platform_container_layout;
    public static final int platform_default_img = R.layout.platform_default_img;
    public static final int platform_defaulthead_layout = R.layout.platform_defaulthead_layout;
    public static final int platform_dialog_progress = R.layout.platform_dialog_progress;
    public static final int platform_header_img_dialog = R.layout.platform_header_img_dialog;
    public static final int platform_layout_error = R.layout.platform_layout_error;
    public static final int platform_main_toolbar_layout = R.layout.platform_main_toolbar_layout;
    public static final int platform_navigation_tab_layout = R.layout.platform_navigation_tab_layout;
    public static final int refresh_header = R.layout.refresh_header;
    public static final int refreshableList = R.layout.list_refreshable;
    public static final int simpleList = R.layout.list_simple;
    public static final int defaultPage = R.layout.list_default_page;
}
