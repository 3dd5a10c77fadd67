/*
 * Reads a corner radius and an oval flag from the RoundedImageView attributes. On each draw it
 * clips the image to a path built from the view's full size.
 */
package com.synonor.common.widget.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanvonor.app.caa.R;

/** An image view clipped to rounded corners, or to an oval. */
public class RoundedImageView extends AppCompatImageView {
    private final Path path = new Path();
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_cornerRadius, 0);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
    }

    public void setCornerRadius(float px) { cornerRadius = px; invalidate(); }
    public void setOval(boolean oval) { this.oval = oval; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        if (oval) {
            // The oval and the rounded rect cover the whole view, padding included; a radius of 0
            // leaves square corners.
            path.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        } else {
            path.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        // Only super.onDraw, the image content, is clipped; the background is drawn before onDraw
        // and is not clipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring to the saved count keeps the clip from reaching later drawing such as the
        // foreground.
        canvas.restoreToCount(save);
    }
}
