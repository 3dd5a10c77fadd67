/*
 * Reads the RoundView colours, stroke and corner settings once, then builds the host view's
 * background from GradientDrawable shapes. The background is set at construction only when the XML
 * gave at least one RoundView attribute. Every setter repaints through apply. The host's onLayout
 * calls onLayout, so a half-height radius is recomputed from the laid-out height.
 */
package com.synonor.common.widget.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lanvonor.app.caa.R;

/** Draws the rounded, stroked background of the Round* views from the RoundView attributes. */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor, backgroundPressColor, strokeColor;
    private float cornerRadius, strokeWidth;
    private boolean radiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        // A missing attribute reads as 0 or false.
        backgroundColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        backgroundPressColor = a.getColor(R.styleable.RoundView_rv_backgroundPressColor, 0);
        strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        cornerRadius = a.getDimension(R.styleable.RoundView_rv_cornerRadius, 0);
        strokeWidth = a.getDimension(R.styleable.RoundView_rv_strokeWidth, 0);
        radiusHalfHeight = a.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        // Counted before recycle, because recycle invalidates the array.
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        if (styled) apply();
    }

    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int color) { backgroundColor = color; apply(); }
    public int getBackgroundPressColor() { return backgroundPressColor; }
    public void setBackgroundPressColor(int color) { backgroundPressColor = color; apply(); }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { strokeColor = color; apply(); }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float px) { strokeWidth = px; apply(); }
    public float getCornerRadius() { return cornerRadius; }
    public void setCornerRadius(float px) { cornerRadius = px; apply(); }
    public boolean isRadiusHalfHeight() { return radiusHalfHeight; }
    public void setRadiusHalfHeight(boolean half) { radiusHalfHeight = half; apply(); }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // A half-height radius gives a pill shape: a height of 96 px gives a radius of 48. Before
        // layout the height is 0, so the radius stays 0 until onLayout reapplies.
        d.setCornerRadius(radiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        // The width is truncated to whole pixels, so 1.5 px draws as 1.
        d.setStroke((int) strokeWidth, strokeColor);
        return d;
    }

    public void apply() {
        // A press colour of 0 means none, so a fully transparent press colour cannot be chosen.
        if (backgroundPressColor == 0) {
            view.setBackground(shape(backgroundColor));
            return;
        }
        StateListDrawable states = new StateListDrawable();
        // The pressed state must be added first: a StateListDrawable uses the first matching
        // entry, and the empty state set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
        states.addState(new int[]{}, shape(backgroundColor));
        view.setBackground(states);
    }

    /** Called from the view's onLayout: a half-height radius follows the measured height. */
    public void onLayout() {
        if (radiusHalfHeight) apply();
    }
}
