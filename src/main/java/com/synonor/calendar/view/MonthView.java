package com.synonor.calendar.view;

import android.content.Context;
import android.graphics.Canvas;

import com.synonor.calendar.bean.Calendar;

/**
 * The days of one month in weeks (Sunday first), with the days of the neighbouring months that
 * fill its first and last week. Subclasses draw each day through the three onDraw hooks.
 */
public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    /** Shows the month (1-12) of the year. */
    public void setup(int year, int month) {
        mItems.clear();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        do {
            for (int i = 0; i < 7; i++) {
                mItems.add(fromJava(day, month));
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } while (day.get(java.util.Calendar.MONTH) == month - 1);
        requestLayout();
        invalidate();
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean scheme = hasScheme(c), selected = c.equals(mSelected);
            if (selected) selected = onDrawSelected(canvas, c, x, y, scheme);
            if (scheme && !selected) onDrawScheme(canvas, c, x, y);
            onDrawText(canvas, c, x, y, scheme, selected);
        }
    }
}
