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
import java.util.Random;

/**
 * Praise bubbles: each startDiverge("index=tag") floats the provider's bitmap for that index from
 * the bottom centre to the end point on a random curve, fading out.
 */
public class DivergeView extends View {
    private static final long DURATION = 3000;
    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private PointF endPoint;
    private DivergeViewProvider provider;
    private boolean userClick;
    private int tag;

    public DivergeView(Context context) {
        this(context, null);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DivergeViewProvider {
        Bitmap getBitmap(Object index);
    }

    private static final class Item {
        Bitmap bitmap;
        long start;
        PointF c1, c2;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    /** Whether the coming bubbles answer a tap of the user (true) or are simulated (false). */
    public void setUserClick(boolean userClick) {
        this.userClick = userClick;
    }

    public boolean isUserClick() {
        return userClick;
    }

    /** A new suffix for each key, so equal indexes still make distinct keys. */
    public String getKeySuffix() {
        return String.valueOf(tag++);
    }

    public String nextTag() {
        return getKeySuffix();
    }

    public void startDiverge(Object key) {
        if (provider == null) return;
        String text = String.valueOf(key);
        int cut = text.indexOf('=');
        Bitmap bitmap = provider.getBitmap(Integer.valueOf(cut >= 0 ? text.substring(0, cut) : text));
        if (bitmap == null) return;
        Item item = new Item();
        item.bitmap = bitmap;
        item.start = SystemClock.uptimeMillis();
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        item.c1 = new PointF(random.nextInt(w), h * 0.66f);
        item.c2 = new PointF(random.nextInt(w), h * 0.33f);
        items.add(item);
        postInvalidateOnAnimation();
    }

    private static float bezier(float t, float p0, float p1, float p2, float p3) {
        float u = 1 - t;
        return u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        PointF end = endPoint != null ? endPoint : new PointF(getWidth() / 2f, 0);
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            float t = (now - item.start) / (float) DURATION;
            if (t >= 1) {
                it.remove();
                continue;
            }
            float x = bezier(t, getWidth() / 2f, item.c1.x, item.c2.x, end.x);
            float y = bezier(t, getHeight(), item.c1.y, item.c2.y, end.y);
            paint.setAlpha((int) (255 * (1 - t)));
            canvas.drawBitmap(item.bitmap, x - item.bitmap.getWidth() / 2f, y - item.bitmap.getHeight(), paint);
        }
        if (!items.isEmpty()) postInvalidateOnAnimation();
    }
}
