/*
 * Builds a centred tip dialog from an inflated layout and sizes every view from a 320-unit-wide
 * design scaled to the screen. The constructor runs three steps in a fixed order. bindViews
 * inflates the layout and sets margins, heights and text sizes. configureDialog wraps the root
 * view in a ContentDialog. installPreDrawListener caps the scroll area's height on the first draw
 * so that long messages fit on screen. All sizes go through DisplayUtil, whose static caches this
 * class also fills and reads, so they are shared with every other caller.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.display.DisplayUtil;

import res.Ids;
import res.Layouts;
import res.Styles;

public class TipDialog
{
    public TextView titleView;
    public TextView messageView;
    public ScrollView scrollView;
    public RelativeLayout buttonPanel;
    public RelativeLayout footer;
    public Button confirmButton;
    public Button cancelButton;
    public Button extraButton;

    /**
     * Created once per TipDialog in configureDialog and holds rootView as its content.
     */
    public ContentDialog dialog;
    public WindowManager.LayoutParams dialogParams;
    public View rootView;
    public Activity activity;

    public TipDialog(Activity activity) {
        this.activity = activity;
        // bindViews must run first: configureDialog needs rootView and installPreDrawListener
        // needs messageView, and both are still null before it.
        bindViews();
        configureDialog();
        installPreDrawListener();
    }

    public final void configureDialog() {
        View view = rootView;
        // A view can have only one parent, so rootView is detached before setContentView, which
        // would otherwise throw IllegalStateException.
        ViewParent parent = view.getParent();
        if (parent != null)
            ((ViewGroup) parent).removeView(view);

        dialog = new ContentDialog(activity, Styles.dialog, rootView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(rootView);
        dialogParams = dialog.getWindow().getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        // 247 design units scaled by width: on a 1080-pixel-wide screen widthScale is 3.375, and
        // the dialog becomes 833 pixels wide.
        dialogParams.width = DisplayUtil.designWidthToPx(activity, 247.0F);
    }

    public final void installPreDrawListener() {
        ViewTreeObserver observer = messageView.getViewTreeObserver();
        // The listener is never removed and runs before every frame, but layoutDone limits the
        // work to the first completed pass.
        observer.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener()
                {
                    // Set only at the end of a successful pass; if an exception is thrown before
                    // that, it stays false and the next frame retries.
                    public boolean layoutDone = false;

                    @Override
                    public boolean onPreDraw() {
                        try {
                            if (!layoutDone) {
                                // Limit the scroll view so the dialog fits on the screen
                                int currentHeight = messageView.getMeasuredHeight();
                                Context context = activity;

                                // contentHeight is a static cache shared across dialogs: the
                                // screen height minus the status bar height, computed once.
                                if (DisplayUtil.contentHeight == -1) {
                                    int screenHeight = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                                            .getDefaultDisplay().getHeight();
                                    if (DisplayUtil.statusBarHeight == -1) {
                                        int resourceId = context.getResources().getIdentifier(
                                                "status_bar_height", "dimen",
                                                "android");
                                        // getIdentifier returns 0 when no such resource exists, in
                                        // which case the cached status bar height is left
                                        // unchanged.
                                        if (resourceId > 0)
                                            DisplayUtil.statusBarHeight = context.getResources()
                                                    .getDimensionPixelSize(resourceId);
                                    }

                                    DisplayUtil.contentHeight =
                                            screenHeight - DisplayUtil.statusBarHeight;
                                }
                                int contentHeight = DisplayUtil.contentHeight;
                                Context context2 = activity;

                                // Same lazy initialisation as DisplayUtil.designWidthToPx, so the
                                // scale is available even if no earlier call set it.
                                if (DisplayUtil.widthScale == -1.0F)
                                    DisplayUtil.widthScale = DisplayUtil.getScreenWidth(context2)
                                            / 320.0F;
                                // Reserves 230 design units (237 − 7) of the content height: a
                                // content height of 2200 px with widthScale 3.375 leaves 2200 −
                                // 776 = 1424 px for the scroll view.
                                int maxHeight =
                                        contentHeight - (int) ((237.0F - 7.0F) * DisplayUtil.widthScale);

                                // Only shrinks: when the text fits, the scroll view's layout
                                // params are left as the layout defined them.
                                if (currentHeight > maxHeight) {
                                    RelativeLayout.LayoutParams lp =
                                            (RelativeLayout.LayoutParams)scrollView.getLayoutParams();
                                    lp.height = maxHeight;
                                    scrollView.setLayoutParams(lp);
                                }
                                layoutDone = true;
                            }
                        } catch (Exception exception) {
                        }
                        // Any exception above is swallowed, and returning true lets the frame draw
                        // in every case.
                        return true;
                    }
                });
    }

    public final void bindViews() {
        LayoutInflater inflater = activity.getLayoutInflater();
        // No parent is passed, so rootView starts detached and configureDialog can later place it
        // in the dialog.
        rootView = inflater.inflate(Layouts.tipDialog, null);
        titleView = rootView.findViewById(Ids.title);
        scrollView = rootView.findViewById(Ids.scroll);
        messageView = rootView.findViewById(Ids.message);
        buttonPanel = rootView.findViewById(Ids.buttonPanel);
        footer = rootView.findViewById(Ids.footer);
        confirmButton = rootView.findViewById(Ids.confirm);
        cancelButton = rootView.findViewById(Ids.cancel);
        extraButton = rootView.findViewById(Ids.extra);
        CheckBox checkBox = rootView.findViewById(Ids.checkBox);

        // setTextSize(float) reads its argument as sp, so this converted value sets the text size;
        // with density 3 and scaledDensity 3 it stays 17.
        int titleSizePx = DisplayUtil.spToPx(activity, 17);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)titleView.getLayoutParams();
        params.rightMargin = params.leftMargin = DisplayUtil.designWidthToPx(activity, 34.0F);
        params.topMargin = DisplayUtil.designWidthToPx(activity, 17.0F);
        titleView.setLayoutParams(params);
        titleView.setTextSize(titleSizePx);
        params = (RelativeLayout.LayoutParams)scrollView.getLayoutParams();
        params.topMargin = DisplayUtil.designWidthToPx(activity, 17.0F);
        params.bottomMargin = DisplayUtil.designWidthToPx(activity, 17.0F);
        params.rightMargin = params.leftMargin = DisplayUtil.designWidthToPx(activity, 20.0F);
        scrollView.setLayoutParams(params);

        messageView.setTextSize(DisplayUtil.spToPx(activity, 15));
        params = (RelativeLayout.LayoutParams)buttonPanel.getLayoutParams();
        // 47 − 10 = 37 design units, which is 124 px at widthScale 3.375; the footer below uses
        // the same height.
        params.height = DisplayUtil.designWidthToPx(activity, 47.0F - 10.0F);
        buttonPanel.setLayoutParams(params);
        int paddingPx = DisplayUtil.designWidthToPx(activity, 9.0F);
        buttonPanel.setPadding(paddingPx, 0, paddingPx, 0);
        // All three buttons reuse the title's converted 17-sp size.
        confirmButton.setTextSize(titleSizePx);
        cancelButton.setTextSize(titleSizePx);
        params = (RelativeLayout.LayoutParams) footer.getLayoutParams();
        params.height = DisplayUtil.designWidthToPx(activity, 47.0F - 10.0F);
        footer.setLayoutParams(params);
        params = (RelativeLayout.LayoutParams) extraButton.getLayoutParams();
        params.rightMargin = params.leftMargin = DisplayUtil.designWidthToPx(activity, 14.0F);
        extraButton.setLayoutParams(params);
        extraButton.setTextSize(titleSizePx);
    }
}
