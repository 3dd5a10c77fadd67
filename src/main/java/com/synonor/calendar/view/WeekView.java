/*
 * Fills seven cells starting from the Sunday on or before the given day and draws them in one row
 * by x position only. Days are flagged as current month when they fall in the given day's month.
 * The draw loop asks onDrawSelected first and draws the scheme only if that returned false, so a
 * subclass returning false gets both.
 */
package com.synonor.calendar.view;

import android.content.Context;
import android.graphics.Canvas;

import com.synonor.calendar.bean.Calendar;

/** The seven days (Sunday first) of one week in a row; subclasses draw each day through the hooks. */
public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    /** Shows the week that holds the day. */
    public void setup(Calendar anyDay) {
        mItems.clear();
        java.util.Calendar day = toJava(anyDay);
        // DAY_OF_WEEK is 1 for Sunday, so a Wednesday (4) moves back 3 days.
        day.add(java.util.Calendar.DAY_OF_MONTH, 1 - day.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            mItems.add(fromJava(day, anyDay.getMonth()));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = i * mItemWidth;
            boolean scheme = hasScheme(c), selected = c.equals(mSelected);
            if (selected) selected = onDrawSelected(canvas, c, x, scheme);
            if (scheme && !selected) onDrawScheme(canvas, c, x);
            onDrawText(canvas, c, x, scheme, selected);
        }
    }
}
