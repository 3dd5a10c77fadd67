/*
 * Draws a full ring and, over it, a round-capped quarter arc that moves 8 degrees each frame while
 * spinning. onDraw both paints and advances the angle, then asks for the next animation frame, so
 * the motion lasts only while the view keeps being drawn. stopSpinning freezes the arc in place
 * and spin restarts it.
 */
package com.synonor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An indeterminate progress wheel: an arc that keeps turning while the view is shown. */
public class ProgressWheel extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;
    private boolean spinning = true;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp stroke in pixels, shared by ring and arc: 9 px on a density-3 screen.
        float width = 3 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(0x44FFFFFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.WHITE);
    }

    public void setBarColor(int color) { barPaint.setColor(color); invalidate(); }
    public void setRimColor(int color) { rimPaint.setColor(color); invalidate(); }
    public boolean isSpinning() { return spinning; }
    public void spin() { spinning = true; invalidate(); }
    public void stopSpinning() { spinning = false; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so this inset keeps it inside the padded area.
        float inset = barPaint.getStrokeWidth();
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Since 0 degrees points right and angles grow clockwise, the arc starts at the top when
        // angle is 0.
        canvas.drawArc(bounds, angle - 90, 90, false, barPaint);
        if (spinning) {
            // Wraps at 360: from 356 the next frame gives 4.
            angle = (angle + 8) % 360;
            postInvalidateOnAnimation();
        }
    }
}
