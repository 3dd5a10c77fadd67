/*
 * Draws the day cells of a one-row week strip for a calendar widget. onPreviewHook first sets the
 * circle radius from the cell size and switches the scheme paint to outline; the per-cell hooks
 * then draw a stroked circle for marked days, a filled circle for the selected day and the day
 * label. Only x is passed in, so every shape and label sits in one row whose height is
 * mItemHeight.
 */
package com.lanvonor.app.caa.ui.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.synonor.calendar.bean.Calendar;
import com.synonor.calendar.view.WeekView;

public class SimpleWeekView extends WeekView {

    public int radius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    /**
     * Radius is 2.45 / 5 of the smaller cell side, truncated: a minimum of 80 gives 80 / 5 * 2.45
     * = 39.2, so 39.
     */
    @Override
    public void onPreviewHook() {
        // 通常在这里获取用于绘制的半径，以便于绘制自定义标记类型
        radius = Double.valueOf(Math.min(mItemWidth, mItemHeight) / 5f * 2.45).intValue();
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // 绘制选中项的背景
        float centerX = x + mItemWidth / 2f;
        // No y is passed in, so circles are centred vertically at mItemHeight / 2f in every column.
        float centerY = mItemHeight / 2f;
        canvas.drawCircle(centerX, centerY, radius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // 绘制日期图标
        float centerX = x + mItemWidth / 2;
        float centerY = mItemHeight / 2;
        canvas.drawCircle(centerX, centerY, radius , mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // 绘制日期文字
        final int cx = x + mItemWidth / 2;
        // Selection colours the label white over the filled circle; otherwise today and other days
        // get different colours.
        if (isSelected) {
            mCurMonthTextPaint.setColor(Color.WHITE);
        } else {
            if (calendar.isCurrentDay()) {
                mCurMonthTextPaint.setColor(0xffdc3333);
            } else {
                mCurMonthTextPaint.setColor(0xff666666);
            }
        }
        // Today shows the fixed text instead of its day number, drawn at mTextBaseLine with no row
        // offset.
        canvas.drawText(calendar.isCurrentDay() ? "今天" : String.valueOf(calendar.getDay()), cx, mTextBaseLine, mCurMonthTextPaint);
    }

}
