/*
 * Draws a triangle that fills the view's bounds, rebuilt from the current width and height on
 * every draw. Any gravity other than TOP points it down. The colour is translucent black until
 * setColor replaces it.
 */
package com.synonor.common.dialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/** The pointer of a bubble popup: a filled triangle pointing up (gravity TOP) or down (BOTTOM). */
public class TriangleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int gravity = Gravity.TOP;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xBB000000);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        if (gravity == Gravity.TOP) {
            // The tip is at the top centre and the base runs along the bottom edge: on a 20x10
            // view the corners are (10,0), (20,10) and (0,10).
            path.moveTo(w / 2f, 0);
            path.lineTo(w, h);
            path.lineTo(0, h);
        } else {
            // The base runs along the top edge and the tip is at the bottom centre.
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w / 2f, h);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
