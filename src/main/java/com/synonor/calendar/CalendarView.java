/*
 * Wires the view to a pluggable MonthView and keeps the shown year and month and the selected day
 * in step with it. Tapping a day of a neighbouring month first switches to that month and then
 * selects the day. Moving by month keeps the day number where it fits. showMonth reports only real
 * month changes, while select always reports to the select listener, with isClick telling taps
 * from programmatic moves.
 */
package com.synonor.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonor.app.caa.R;
import com.synonor.calendar.bean.Calendar;
import com.synonor.calendar.view.MonthView;

import java.util.Map;

/**
 * A month calendar: a week-day bar over a MonthView (the class named by month_view). It starts on
 * today's month with today selected; scrollToPre/Next change the month, a tap selects a day.
 */
public class CalendarView extends LinearLayout {
    private final MonthView monthView;
    private int year, month;
    private Calendar selected;
    private Map<String, Calendar> schemes;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        LinearLayout weekBar = new LinearLayout(context);
        // Labels run Sunday to Saturday, matching MonthView's Sunday-first weeks.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xff999999);
            // Each label takes an equal share of the width and is 32dp high, e.g. 64 pixels at
            // density 2.
            weekBar.addView(tv, new LayoutParams(0, (int) (32 * getResources().getDisplayMetrics().density), 1));
        }
        addView(weekBar);
        monthView = createMonthView(context, monthClass);
        monthView.setOnDayClickListener(day -> {
            // A tap on a grey leading or trailing day switches month first, so the month listener
            // fires before the select listener.
            if (day.getYear() != year || day.getMonth() != month) showMonth(day.getYear(), day.getMonth());
            select(day, true);
        });
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // year and month are set directly here, not through showMonth, so no month change is
        // reported at construction. month is 1-12, the java.util.Calendar value plus one.
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        monthView.setup(year, month);
        selected = Calendar.of(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
        monthView.setSelected(selected);
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null) {
            try {
                // The named class must be a MonthView with a public constructor taking only a
                // Context. If the class is missing, lacks that constructor or its constructor
                // throws, the result is an IllegalArgumentException carrying the cause.
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + className, e);
            }
        }
        return new DefaultMonthView(context);
    }

    public int getCurYear() {
        // These three read the clock on every call, unlike year and month, which hold the month on
        // screen.
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** Marks the days whose yyyyMMdd key is in the map. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        // The month view keeps this same map and looks days up by their toString key, so changes
        // to the map show on its next redraw.
        monthView.setSchemes(schemes);
    }

    public Map<String, Calendar> getSchemeDate() {
        return schemes;
    }

    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth());
        // Reports the selection with isClick false, and a month change only if another month was
        // on screen.
        select(Calendar.of(getCurYear(), getCurMonth(), getCurDay()), false);
    }

    public void scrollToPre(boolean smooth) {
        moveMonth(-1);
    }

    public void scrollToNext(boolean smooth) {
        moveMonth(1);
    }

    /** Shows the month before or after; the same day of it (or its last day) becomes selected. */
    private void moveMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        // Works from the 1st of the shown month, so adding a month never overflows into a later
        // one. For example, 2024-12 with delta 1 lands on 2025-01-01.
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.MONTH, delta);
        int y = c.get(java.util.Calendar.YEAR), m = c.get(java.util.Calendar.MONTH) + 1;
        showMonth(y, m);
        // Clamps the old day number to the new month's length: the 31st moved into February 2023
        // becomes the 28th.
        select(Calendar.of(y, m, Math.min(selected.getDay(), c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))), false);
    }

    private void showMonth(int y, int m) {
        // For the same month nothing is rebuilt and no change is reported.
        if (y == year && m == month) return;
        year = y;
        month = m;
        monthView.setup(y, m);
        if (monthChangeListener != null) monthChangeListener.onMonthChange(y, m);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        // The month view compares days by value, so a freshly made Calendar still highlights the
        // matching cell.
        monthView.setSelected(day);
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    /** Used without month_view: the selected day in a filled circle, marked days underlined. */
    private static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            // A bar 3 pixels high across the middle third of the cell, sitting 3 to 6 pixels above
            // its bottom edge.
            canvas.drawRect(x + mItemWidth / 3f, y + mItemHeight - 6, x + mItemWidth * 2 / 3f, y + mItemHeight - 3, mSchemePaint);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            // Returning true tells MonthView the selection was drawn, so the scheme bar is skipped
            // for that day.
            return true;
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            // The single current-month paint is recoloured for each cell: white on the filled
            // circle, dark otherwise.
            mCurMonthTextPaint.setColor(isSelected ? 0xffffffff : 0xff333333);
            // A selected day from a neighbouring month also uses the current-month paint, so its
            // white digit shows on the circle.
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    calendar.isCurrentMonth() || isSelected ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
