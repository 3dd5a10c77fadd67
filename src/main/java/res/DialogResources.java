/*
 * Maps dialog roles to style ids, with some roles sharing one style.
 */
package res;

import com.lanvonor.app.caa.R;

/** Style ids of the video dialogs. */
public final class DialogResources {
    public static final int video_dialog_style = R.style.video_dialog_style;
    public static final int sideDialogTheme = R.style.video_side_dialog;
    public static final int bottomDialogTheme = R.style.video_bottom_dialog;
    /**
     * dialogTheme is the same style as bottomDialogTheme, and windowAnimation is the same as
     * bottomDialogAnimation.
     */
    public static final int dialogTheme = R.style.video_bottom_dialog;
    public static final int bottomDialogAnimation = R.style.video_bottom_animation;
    public static final int windowAnimation = R.style.video_bottom_animation;
}
