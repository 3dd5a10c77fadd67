/*
 * Shows a caller-supplied content view at an anchor view, below it by default. setAnchor records
 * the anchor's left edge and, depending on vertical gravity, its top or bottom y minus the status
 * bar height. updatePosition derives the container position from gravity and centerAnchor, keeps
 * it on screen, adds the x and y offsets in dp and keeps it on screen again.
 */
package com.synonor.common.dialog.widget.popup.base;

import util.StatusBarUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import res.LayoutIds;
import res.ResourceId;

import com.synonor.common.dialog.widget.internal.InternalBasePopup;

/*底部弹出 */
public abstract class BasePopup<T extends BasePopup<T>> extends InternalBasePopup<T> {

    public View contentView;
    public LinearLayout container;

    /*配置**/
    public boolean centerAnchor;

    public BasePopup(Context context) {
        super(context);
        this.contentView = createContentView();
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public View createView() {
        View root = View.inflate(context, LayoutIds.dialog_base_popup, null);
        container = root.findViewById(ResourceId.popup_container);
        container.addView(this.contentView);
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void updatePosition() {
        {
            // X
            int X = anchorX;
            // Y
            int Y = anchorY;
            // 0x70 and 0x07 are the vertical and horizontal gravity masks, so combined gravities
            // such as TOP|RIGHT are tested per axis; TOP places the container's bottom at anchorY.
            if ((gravity & 0x70) == Gravity.TOP) {
                Y = Y - container.getHeight();
            }
            // centerAnchor takes precedence over RIGHT alignment and reads anchorView, so an
            // anchor must have been set.
            if (centerAnchor) {
                X = anchorX + anchorView.getWidth() / 2 - container.getWidth() / 2;
            } else if ((gravity & 0x07) == Gravity.RIGHT) {
                X = anchorX + anchorView.getWidth();
            }
            // Clamping before and after adding the offset keeps the offset from pushing the
            // container off screen; e.g. X 1000 with a 200-wide container on a 1080 screen becomes
            // 880, and a 50dp offset is clamped back to 880.
            X = clampX(X);
            Y = clampY(Y);
            // 加上外面设置的偏移
            X = clampX(X + dpToPx(x));
            Y = clampY(Y + dpToPx(y));
            container.setX(X);
            container.setY(Y);
        }
    }

    @Override
    public T setAnchor(View anchorView) {
        if (anchorView != null) {
            this.anchorView = anchorView;
            int[] locations = new int[2];
            anchorView.getLocationOnScreen(locations);
            anchorX = locations[0];
            if ((gravity & 0x70) == Gravity.TOP) {
                anchorY = locations[1] - StatusBarUtils.getStatusBarHeight(context);
            } else {
                anchorY = locations[1] - StatusBarUtils.getStatusBarHeight(context) + anchorView.getHeight();
            }
        }
        return (T) this;
    }

    /**
     * If the container is wider than the screen the second check wins and X becomes negative.
     */
    public final int clampX(int X) {
        if (X < 0) {
            X = 0;
        }
        if (X + container.getWidth() > displayMetrics.widthPixels) {
            X = displayMetrics.widthPixels - container.getWidth();
        }
        return X;
    }

    public final int clampY(int Y) {
        if (Y < 0) {
            Y = 0;
        }
        // Same rule vertically, against screenHeight instead of the display width.
        if (Y + container.getHeight() > screenHeight) {
            Y = (int) (screenHeight - container.getHeight());
        }
        return Y;
    }

    /**
     * 自定义内容
     */
    public abstract View createContentView();

}
