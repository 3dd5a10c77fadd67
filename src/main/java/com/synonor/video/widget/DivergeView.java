/*
 * Animates bubbles from the bottom centre of the view towards an end point, each fading out over
 * two seconds. startDiverge reads an integer index from the front of a tag, asks the provider for
 * that index's bitmap and queues the bitmap with its start time and a random sideways drift.
 * onDraw moves each queued bubble by the fraction of its two seconds that has passed, drops
 * finished ones and keeps requesting frames while any remain.
 */
package com.synonor.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Praise bubbles: each startDiverge("index=key") floats the provider's bitmap for that index from
 * the bottom centre up to the end point, fading out on the way.
 */
public class DivergeView extends View {
    /**
     * Lifetime of one bubble in milliseconds of uptime; it is the divisor that turns elapsed time
     * into the 0..1 progress t.
     */
    private static final long DURATION = 2000;
    /**
     * Each entry is {Bitmap, Long start uptime, Float drift}, and onDraw reads them back by
     * position, so the order of the array must stay as built in startDiverge.
     */
    private final List<Object[]> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointF endPoint;
    private DivergeViewProvider provider;
    /**
     * Only stored and read back by isUserClick; drawing does not look at it.
     */
    private boolean userClick;
    /**
     * Counter behind getKeySuffix and nextTag: each call returns the current value and then adds
     * one, so successive calls give "0", "1", "2".
     */
    private int key;

    public DivergeView(Context context) { super(context); }

    public DivergeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setEndPoint(PointF endPoint) { this.endPoint = endPoint; }

    public void setDivergeViewProvider(DivergeViewProvider provider) { this.provider = provider; }

    public void setUserClick(boolean userClick) { this.userClick = userClick; }

    public boolean isUserClick() { return userClick; }

    public String getKeySuffix() { return String.valueOf(key++); }

    public String nextTag() { return getKeySuffix(); }

    public int getBubbleCount() { return items.size(); }

    /**
     * Without a provider no bubble can be drawn, so the call is a no-op.
     */
    public void startDiverge(Object tag) {
        if (provider == null) return;
        String s = String.valueOf(tag);
        int i = s.indexOf('=');
        // Only the text before the first '=' is the index, so "3=17" asks for bitmap 3 and a tag
        // with no '=' is parsed whole; a non-numeric index throws NumberFormatException.
        Bitmap bitmap = provider.getBitmap(Integer.valueOf(i < 0 ? s : s.substring(0, i)));
        if (bitmap == null) return;
        // Drift lies between minus and plus a quarter of the width; with a 400 px wide view it is
        // within ±100 px.
        float drift = (float) (Math.random() - 0.5) * getWidth() / 2;
        items.add(new Object[]{bitmap, SystemClock.uptimeMillis(), drift});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // With no end point the bubbles rise straight to the top centre.
        float endX = endPoint == null ? getWidth() / 2f : endPoint.x, endY = endPoint == null ? 0 : endPoint.y;
        for (Iterator<Object[]> it = items.iterator(); it.hasNext(); ) {
            Object[] item = it.next();
            // Progress from 0 at start to 1 after DURATION; an item 500 ms old gives t = 0.25.
            float t = (now - (long) item[1]) / (float) DURATION;
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is walked.
            if (t >= 1) { it.remove(); continue; }
            Bitmap b = (Bitmap) item[0];
            // sin(πt) is 0 at both ends and 1 at t = 0.5, so the drift bows the path sideways only
            // mid-flight and every bubble still starts at centre and ends on the end point's x.
            float x = getWidth() / 2f + (endX - getWidth() / 2f) * t + (float) item[2] * (float) Math.sin(Math.PI * t);
            // y runs from height minus bitmap height, the bitmap resting on the bottom edge, at t
            // = 0 to endY at t = 1.
            float y = getHeight() - b.getHeight() + (endY - getHeight() + b.getHeight()) * t;
            // Alpha falls linearly, 255 at start, 127 at t = 0.5 and near 0 at the end.
            paint.setAlpha((int) (255 * (1 - t)));
            canvas.drawBitmap(b, x - b.getWidth() / 2f, y, paint);
        }
        // Asking for another frame only while bubbles remain stops the redraw loop once the last
        // one expires.
        if (!items.isEmpty()) postInvalidateOnAnimation();
    }

    /**
     * Supplies the bitmap for an index; returning null makes startDiverge skip that bubble.
     */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object index);
    }
}
