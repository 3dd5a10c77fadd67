/*
 * Shows a caller-supplied content view inside a rounded bubble with a triangle pointer, placed
 * above or below an anchor view. The constructor builds the content view and applies defaults, and
 * createView then inflates the bubble layout, wraps the content and caches both layout params.
 * updateView pushes the colour, corner radius, margins and triangle size into those views.
 * setAnchor reads the current gravity to pick the anchor point, so gravity must be set before it.
 * updatePosition then centres the triangle on that point and places the bubble beside it, pushing
 * the bubble against a screen margin when it would not fit centred.
 */
package com.synonor.common.dialog.widget.popup.base;

import util.StatusBarUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import drawable.BubbleDrawables;
import res.LayoutIds;
import res.ResourceId;

import com.synonor.common.dialog.view.TriangleView;
import com.synonor.common.dialog.widget.internal.InternalBasePopup;

/**
 * 在指定控件位置弹出
 *
 */
public abstract class BaseBubblePopup<T extends BaseBubblePopup<T>> extends InternalBasePopup<T> {

    /**
     * 自定义 contentView
     */
    public View contentView;
    /**
     * 气泡布局
     */
    public LinearLayout bubbleLayout;
    /**
     * 三角布局
     */
    public TriangleView triangleView;

    /*配置**/
    /**
     * 三角形边宽
     */
    public int triangleWidth;
    /**
     * 距屏幕边距
     */
    public int marginLeft, marginRight;
    /**
     * 三角形边高
     */
    public int triangleHeight;
    /**
     * 气泡颜色
     */
    public int bubbleColor;
    /**
     * 弹窗圆弧
     */
    public int cornerRadius;
    /**
     * Cached in createView and changed in updateView and updatePosition, so createView must run
     * before either of them.
     */
    public RelativeLayout.LayoutParams bubbleParams;
    public RelativeLayout.LayoutParams triangleParams;

    public BaseBubblePopup(Context context) {
        super(context);
        // Runs inside the superclass-chain constructor, so fields the subclass sets in its own
        // constructor or initializers are not yet assigned here.
        this.contentView = createContentView();
        // 初始化默认属性
        applyDefaults();
    }

    /**
     * 三角形最大边高
     */
    public T setTriangleHeight(float dpValue) {
        // Stored in pixels; updateView copies it into the triangle's layout height.
        this.triangleHeight = dpToPx(dpValue);
        return (T) this;
    }

    /**
     * 三角形最大边宽
     */
    public T setTriangleWidth(float dpValue) {
        this.triangleWidth = dpToPx(dpValue);
        return (T) this;
    }

    @Override
    public View createView() {
        // Inflated with no parent, so the root's own layout params are replaced below with
        // MATCH_PARENT on both axes.
        View root = View.inflate(context, LayoutIds.dialog_bubble_popup, null);
        bubbleLayout = root.findViewById(ResourceId.popup_container);
        triangleView = root.findViewById(ResourceId.triangle_view);
        bubbleLayout.addView(this.contentView);
        bubbleParams = (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
        triangleParams = (RelativeLayout.LayoutParams) triangleView.getLayoutParams();
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void updateView() {
        // Bubble background and triangle share bubbleColor, so the pointer blends into the bubble.
        bubbleLayout.setBackgroundDrawable(BubbleDrawables.roundRect(bubbleColor, cornerRadius));
        bubbleParams.setMargins(marginLeft, 0, marginRight, 0);
        bubbleLayout.setLayoutParams(bubbleParams);
        triangleView.setColor(bubbleColor);
        // The triangle points toward the anchor: with the bubble above it (TOP) the tip faces
        // down, otherwise up.
        triangleView.setGravity(gravity == Gravity.TOP ? Gravity.BOTTOM : Gravity.TOP);
        triangleParams.width = triangleWidth;
        triangleParams.height = triangleHeight;
        triangleView.setLayoutParams(triangleParams);

    }

    @Override
    public void updatePosition() {
        {
            // X
            triangleView.setX(anchorX - triangleView.getWidth() / 2);
            // For TOP the triangle's bottom sits at anchorY and the bubble sits directly above the
            // triangle; otherwise the triangle starts at anchorY and the bubble directly below it.
            // The triangle's x is centred on anchorX just above.
            if (gravity == Gravity.TOP) {
                int Y = anchorY - triangleView.getHeight();
                triangleView.setY(Y);
                bubbleLayout.setY(Y - bubbleLayout.getHeight());
            } else {
                triangleView.setY(anchorY);
                bubbleLayout.setY(anchorY + triangleView.getHeight());
            }
            // leftW and rightW are the room between the anchor and each margin. Example: screen
            // 1080, margins 16, anchorX 100, bubble 400 wide: leftW 84, rightW 964, half-width 200
            // exceeds leftW, and since leftW is smaller the bubble sits at x 16.
            int leftW = anchorX - bubbleParams.leftMargin;
            int rightW = displayMetrics.widthPixels - anchorX - bubbleParams.rightMargin;
            int windowWidth = bubbleLayout.getWidth();
            int windowRedundant = windowWidth / 2;
            int X;
            if (windowRedundant > leftW || windowRedundant > rightW) {
                if (leftW > rightW) {
                    // 靠右
                    X = displayMetrics.widthPixels - (windowWidth + bubbleParams.rightMargin);
                } else {
                    // 靠左
                    X = bubbleParams.leftMargin;
                }
            } else {
                // Enough room on both sides, so the bubble is centred on the anchor.
                X = anchorX - windowRedundant;
            }
            bubbleLayout.setX(X);
        }
    }

    @Override
    public T setAnchor(View anchorView) {
        // A null anchor leaves the previous anchor and coordinates unchanged.
        if (anchorView != null) {
            this.anchorView = anchorView;
            int[] locations = new int[2];
            anchorView.getLocationOnScreen(locations);
            // anchorX is the anchor's horizontal centre; anchorY has the status bar height removed
            // and sits 1dp above the anchor's top for TOP or 1dp below its bottom otherwise.
            anchorX = locations[0] + anchorView.getWidth() / 2;
            if (gravity == Gravity.TOP) {
                anchorY = locations[1] - StatusBarUtils.getStatusBarHeight(context) - dpToPx(1);
            } else {
                anchorY = locations[1] - StatusBarUtils.getStatusBarHeight(context) + anchorView.getHeight() + dpToPx(1);
            }
        }
        return (T) this;
    }

    /**
     * 气泡颜色
     */
    public T setBubbleColor(int color) {
        this.bubbleColor = color;
        return (T) this;
    }

    /**
     * 气泡圆角半径
     */
    public T setCornerRadius(float dpValue) {
        this.cornerRadius = dpToPx(dpValue);
        return (T) this;
    }

    /**
     * Final because the constructor calls it; defaults are semi-transparent black, 5dp corners,
     * 8dp side margins, TOP gravity, a 24dp by 12dp triangle, and touches outside not cancelling.
     */
    public final void applyDefaults() {
        setCanceledOnTouchOutside(false);
        setBubbleColor(Color.parseColor("#BB000000"));
        setCornerRadius(5);
        setMargins(8, 8);
        setGravity(Gravity.TOP);
        setTriangleWidth(24);
        setTriangleHeight(12);
    }

    /**
     * 分别设置气泡距屏幕左右边距
     */
    public T setMargins(float left, float right) {
        // Both values are converted to pixels and applied as bubble margins in updateView and used
        // as edge limits in updatePosition.
        this.marginLeft = dpToPx(left);
        this.marginRight = dpToPx(right);
        return (T) this;
    }

    /**
     * 自定义气泡内容
     */
    public abstract View createContentView();
}
