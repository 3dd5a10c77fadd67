package com.lanvonor.app.caa.ui.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.synonor.calendar.bean.Calendar;
import com.synonor.calendar.view.WeekView;

/**
 * Single-row counterpart of SimpleMonthView, with the same radius, colour and label rules.
 */
public class SimpleWeekView extends WeekView {

    public int radius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void n() {
        // 通常在这里获取用于绘制的半径，以便于绘制自定义标记类型
        radius = Double.valueOf(Math.min(r, q) / 5f * 2.45).intValue();
        i.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void s(Canvas canvas, Calendar calendar, int x) {
        // 绘制选中项的背景
        float centerX = x + r / 2f;
        // No y is passed in, so circles are centred vertically at q / 2f in every column.
        float centerY = q / 2f;
        canvas.drawCircle(centerX, centerY, radius, i);
    }

    @Override
    public boolean t(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // 绘制日期图标
        float centerX = x + r / 2;
        float centerY = q / 2;
        canvas.drawCircle(centerX, centerY, radius , j);
        return true;
    }

    @Override
    public void u(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // 绘制日期文字
        final int cx = x + r / 2;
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
        // Label baseline is s with no row offset, so all days sit on one line.
        canvas.drawText(calendar.o() ? "今天" : String.valueOf(calendar.d()), cx, s, l);
    }

}
