/*
 * Holds the day list a subclass fills and lays it out seven cells wide, one 48dp row per started
 * week. onMeasure fixes the cell width and text baseline from the given width, and onTouchEvent
 * turns a tap position into a list index. Selection and the scheme map are shared state that the
 * setters replace before redrawing. toJava and fromJava convert between the widget's 1-based
 * months and java.util.Calendar's 0-based ones.
 */
package com.synonor.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.synonor.calendar.bean.Calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Common part of MonthView and WeekView: the days shown, their cell size, the paints subclasses
 * draw with, the marked (scheme) days and the selected day; a tap selects a day.
 */
public abstract class BaseView extends View {
    protected final List<Calendar> mItems = new ArrayList<>();
    protected final Paint mCurMonthTextPaint = paint(0xff333333);
    protected final Paint mOtherMonthTextPaint = paint(0xffcccccc);
    protected final Paint mSchemePaint = paint(0xffdc3333);
    protected final Paint mSelectedPaint = paint(0xffdc3333);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Calendar mSelected;
    protected Map<String, Calendar> mSchemes;
    private OnDayClickListener listener;

    public interface OnDayClickListener {
        void onDayClick(Calendar calendar);
    }

    public BaseView(Context context) {
        super(context);
        // Cell height is fixed at 48dp; only the width follows the measured size.
        mItemHeight = (int) (48 * getResources().getDisplayMetrics().density);
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setTextSize(mCurMonthTextPaint.getTextSize());
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        return p;
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    public void setSchemes(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        invalidate();
    }

    public void setSelected(Calendar selected) {
        mSelected = selected;
        invalidate();
    }

    protected boolean hasScheme(Calendar c) {
        // Only the key counts: a day is marked when its yyyyMMdd string is in the map.
        return mSchemes != null && mSchemes.containsKey(c.toString());
    }

    /** Called before each drawing, once the cell size is known. */
    protected void onPreviewHook() {
    }

    protected int rows() {
        // Rounds up to whole weeks with at least one row: 35 days give 5, 36 give 6, and none
        // gives 1.
        return Math.max(1, (mItems.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mItemHeight * rows());
        // Integer division can leave spare pixels at the right: a width of 1080 gives 154-pixel
        // cells with 2 pixels left over.
        mItemWidth = width / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so subtracting the glyphs' mid-height
        // moves the baseline down from the cell's centre.
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what lets the view receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        // Before the first measure mItemWidth is 0, so no column can be worked out.
        if (event.getAction() != MotionEvent.ACTION_UP || mItemWidth == 0) return false;
        // The row comes from y and the column from x, capped at 6 so spare right-edge pixels map
        // to the last column. With y=100 and 48-pixel rows, and x=400 and 154-pixel cells, the
        // index is 2*7+2 = 16.
        int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
        if (index >= 0 && index < mItems.size()) {
            // The selection is stored before the listener runs, so the redraw shows the tapped day
            // even without a listener.
            mSelected = mItems.get(index);
            invalidate();
            if (listener != null) listener.onDayClick(mSelected);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected static java.util.Calendar toJava(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        // clear() first resets the time fields, leaving the start of the given day.
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return j;
    }

    protected static Calendar fromJava(java.util.Calendar j, int currentMonth) {
        // Months go from java.util.Calendar's 0-11 to 1-12, and currentMonth is compared with that
        // 1-12 value.
        Calendar c = Calendar.of(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1, j.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentMonth(c.getMonth() == currentMonth);
        return c;
    }
}
