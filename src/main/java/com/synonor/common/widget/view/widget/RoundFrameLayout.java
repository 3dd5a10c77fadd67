/*
 * Gives a FrameLayout a RoundViewDelegate, built after super. When any RoundView attribute is
 * present, its shape background replaces any background set by super.
 */
package com.synonor.common.widget.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout with a rounded, stroked background (RoundView attributes). */
public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Lets the delegate recompute a half-height radius on each layout pass.
        delegate.onLayout();
    }
}
