/*
 * Extends the colour-blending tab title so the title also changes size. A selected title is drawn
 * at full size and a deselected one at minScale. During a swipe, onLeave and onEnter move the
 * scale in a straight line between the two, while the parent class blends the colour. Each
 * callback calls super first and then sets the X and Y scale together through scale().
 */
package com.lanvonor.app.caa.widget.tablayout.titles;

import android.content.Context;

/** A colour-blending title that is also drawn smaller (minScale) while not selected. */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * The scale of a title that is not selected; 1 means full size.
     */
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() { return minScale; }
    public void setMinScale(float minScale) { this.minScale = minScale; }

    private void scale(float s) {
        setScaleX(s);
        setScaleY(s);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(minScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Goes from 1 at leavePercent 0 to minScale at 1. With the default 0.75 and leavePercent
        // 0.5: 1 + (-0.25 × 0.5) = 0.875.
        scale(1f + (minScale - 1f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The reverse of onLeave: minScale at enterPercent 0, growing to 1 at 1. For example, 0.75
        // + 0.25 × 0.4 = 0.85.
        scale(minScale + (1f - minScale) * enterPercent);
    }
}
