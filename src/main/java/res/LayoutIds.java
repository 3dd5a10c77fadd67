/*
 * Gives layout ids Java names so code can reach them through one class. Most names copy the layout
 * they point to, and a few use shorter camel-case forms.
 */
package res;

import com.lanvonor.app.caa.R;

/** Layout ids of the common widgets and dialogs. */
public final class LayoutIds {
    /**
     * commonActivityShareImg, customPreviewImagePs and czButtonBottomLcr are camel-case forms of
     * their layout names.
     */
    public static final int commonActivityShareImg = R.layout.common_activity_share_img;
    public static final int customPreviewImagePs = R.layout.custom_preview_image_ps;
    public static final int czButtonBottomLcr = R.layout.cz_button_bottom_lcr;
    /**
     * dialogLottieLoading and loadingDialog are different layouts, so pick by the layout file they
     * point to, not by their similar names.
     */
    public static final int dialogLottieLoading = R.layout.dialog_lottie_loading;
    public static final int dialog_base_popup = R.layout.dialog_base_popup;
    public static final int dialog_bubble_popup = R.layout.dialog_bubble_popup;
    public static final int dialog_progress_wheel = R.layout.dialog_progress_wheel;
    public static final int ios_bottom_dialog = R.layout.ios_bottom_dialog;
    public static final int item_share_dynamic = R.layout.item_share_dynamic;
    public static final int loadingDialog = R.layout.loading_dialog;
    /**
     * The platform_ entries use the exact layout names as their constant names.
     */
    public static final int platform_container_layout = R.layout.platform_container_layout;
    public static final int platform_default_img = R.layout.platform_default_img;
    public static final int platform_defaulthead_layout = R.layout.platform_defaulthead_layout;
    public static final int platform_dialog_progress = R.layout.platform_dialog_progress;
    public static final int platform_header_img_dialog = R.layout.platform_header_img_dialog;
    public static final int platform_layout_error = R.layout.platform_layout_error;
    public static final int platform_main_toolbar_layout = R.layout.platform_main_toolbar_layout;
    public static final int platform_navigation_tab_layout = R.layout.platform_navigation_tab_layout;
    public static final int refresh_header = R.layout.refresh_header;
    /**
     * refreshableList, simpleList and defaultPage are renamed aliases of list_refreshable,
     * list_simple and list_default_page.
     */
    public static final int refreshableList = R.layout.list_refreshable;
    public static final int simpleList = R.layout.list_simple;
    public static final int defaultPage = R.layout.list_default_page;
    // account screens (a5)
    public static final int activity_account_binding = R.layout.activity_account_binding;
    public static final int activity_fetch_verification_code = R.layout.activity_fetch_verification_code;
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_register_by_organization = R.layout.activity_register_by_organization;
    public static final int activity_select_account = R.layout.activity_select_account;
    public static final int dialog_login_agreement = R.layout.dialog_login_agreement;
    /**
     * fragmentSlidingVerification and fragment_sliding_verification point to the same layout, as
     * do fragmentSmsLogin and fragment_sms_login, so either spelling gives the same id.
     */
    public static final int fragmentSlidingVerification = R.layout.fragment_sliding_verification;
    public static final int fragmentSmsLogin = R.layout.fragment_sms_login;
    public static final int fragment_password_login = R.layout.fragment_password_login;
    public static final int fragment_sliding_verification = R.layout.fragment_sliding_verification;
    public static final int fragment_sms_login = R.layout.fragment_sms_login;
    public static final int item_credit_code_company = R.layout.item_credit_code_company;
    public static final int activity_set_password = R.layout.activity_set_password;
    public static final int activity_set_phone_num = R.layout.activity_set_phone_num;
    public static final int activity_validate_code = R.layout.activity_validate_code;
    public static final int fragment_organization_login = R.layout.fragment_organization_login;
}
