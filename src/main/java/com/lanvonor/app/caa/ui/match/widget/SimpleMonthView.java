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
    public void n(int x, int y) {
    }

    /**
     * Radius scales with the smaller of r and q. For example, a minimum of 100 gives 100 / 5 *
     * 2.45 = 49.
     */
    @Override
    public void o() {
        // 通常在这里获取用于绘制的半径，以便于绘制自定义标记类型
        radius = Double.valueOf(Math.min(r, q) / 5f * 2.45).intValue();
        // Paint i is set to STROKE here, so the selected-day circle is an outline.
        i.setStyle(Paint.Style.STROKE);
    }



    @Override
    public void s(Canvas canvas, Calendar calendar, int x, int y) {
        // 绘制选中项的背景
        float centerX = x + r / 2f;
        float centerY = y + q / 2f;
        canvas.drawCircle(centerX, centerY, radius, i);
    }

    @Override
    public boolean t(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // 绘制日期图标
        float centerX = x + r / 2;
        // Paint j is used as it stands; its style is not changed in this class.
        float centerY = y + q / 2;
        canvas.drawCircle(centerX, centerY, radius, j);
        // Returning true is the result passed back from every scheme-day draw.
        return true;
    }

    @Override
    public void u(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // 绘制日期文字
        int cx = x + r / 2;
        // Colour is chosen before drawText, because paint l is shared across every cell drawn.
        if (isSelected) {
            l.setColor(Color.WHITE);
        } else {
            if (calendar.o()) {
                l.setColor(0xffdc3333);
            } else {
                l.setColor(0xff666666);
            }
        }
        // When calendar.o() is true the label is the fixed text, not the number from d(). The
        // label is drawn at y + s relative to the cell.
        canvas.drawText(calendar.o() ? "今天" : String.valueOf(calendar.d()), cx, y + s, l);
    }

}
