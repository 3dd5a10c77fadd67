package com.lanvonor.app.caa.ui.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.synonor.calendar.bean.Calendar;
import com.synonor.calendar.view.MonthView;

/**
 * Calendar month cell that draws a stroked circle for the selected day, a circle for each scheme
 * day, and a text label per day.
 */
public class SimpleMonthView extends MonthView {

    public int radius;

    public SimpleMonthView(Context context) {
        super(context);
    }


    @Override
    public void onLoopStart(int x, int y) {
    }

    /**
     * Radius scales with the smaller of mItemWidth and mItemHeight. For example, a minimum of 100 gives 100 / 5 *
     * 2.45 = 49.
     */
    @Override
    public void onPreviewHook() {
        // 通常在这里获取用于绘制的半径，以便于绘制自定义标记类型
        radius = Double.valueOf(Math.min(mItemWidth, mItemHeight) / 5f * 2.45).intValue();
        // Paint i is set to STROKE here, so the selected-day circle is an outline.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }



    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // 绘制选中项的背景
        float centerX = x + mItemWidth / 2f;
        float centerY = y + mItemHeight / 2f;
        canvas.drawCircle(centerX, centerY, radius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // 绘制日期图标
        float centerX = x + mItemWidth / 2;
        // Paint j is used as it stands; its style is not changed in this class.
        float centerY = y + mItemHeight / 2;
        canvas.drawCircle(centerX, centerY, radius, mSelectedPaint);
        // Returning true is the result passed back from every scheme-day draw.
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // 绘制日期文字
        int cx = x + mItemWidth / 2;
        // Colour is chosen before drawText, because paint l is shared across every cell drawn.
        if (isSelected) {
            mCurMonthTextPaint.setColor(Color.WHITE);
        } else {
            if (calendar.isCurrentDay()) {
                mCurMonthTextPaint.setColor(0xffdc3333);
            } else {
                mCurMonthTextPaint.setColor(0xff666666);
            }
        }
        // When calendar.isCurrentDay() is true the label is the fixed text, not the number from getDay(). The
        // label is drawn at y + s relative to the cell.
        canvas.drawText(calendar.isCurrentDay() ? "今天" : String.valueOf(calendar.getDay()), cx, y + mTextBaseLine, mCurMonthTextPaint);
    }

}
