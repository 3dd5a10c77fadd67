/*
 * Draws one rounded rectangle at the bottom of the view, placed between the selected title and the
 * next one by the pager's scroll offset. The navigator supplies the positions, the mode chooses
 * the edges, and the selected index picks the colour.
 */
package com.lanvonor.app.caa.widget.tablayout.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.navigator.PagerIndicator;
import app.navigator.PositionData;

/**
 * A line under the selected title that slides with the pager. Mode 0 spans the title, 1 its text,
 * 2 a fixed lineWidth centred on it. Sizes are in pixels.
 */
public class LinePagerIndicator extends View implements PagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    /**
     * Starts empty and is then replaced by the navigator's list, which is kept, not copied.
     */
    private List<PositionData> positions = new ArrayList<>();
    private List<Integer> colors;
    private int mode = MODE_MATCH_EDGE;
    private int lineWidth, lineHeight, roundRadius, yOffset;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        // The defaults come from density: at density 3 the line is 9 px high and 90 px wide.
        lineHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
        lineWidth = lineHeight * 10;
    }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; invalidate(); }
    public int getLineWidth() { return lineWidth; }
    public void setLineWidth(int px) { lineWidth = px; invalidate(); }
    public int getLineHeight() { return lineHeight; }
    public void setLineHeight(int px) { lineHeight = px; invalidate(); }
    public int getRoundRadius() { return roundRadius; }
    public void setRoundRadius(int px) { roundRadius = px; invalidate(); }
    public int getYOffset() { return yOffset; }
    public void setYOffset(int px) { yOffset = px; invalidate(); }

    /** The line takes the colour at the selected position (the last one past the end). */
    public void setColors(Integer... colors) { setColors(Arrays.asList(colors)); }

    /** The list is kept, not copied: later changes to it show on the next draw. */
    public void setColors(List<Integer> colors) { this.colors = colors; invalidate(); }

    private float[] edges(PositionData d) {
        switch (mode) {
            case MODE_WRAP_CONTENT: return new float[]{d.contentLeft, d.contentRight};
            case MODE_EXACTLY: return new float[]{d.horizontalCenter() - lineWidth / 2f, d.horizontalCenter() + lineWidth / 2f};
            // Any unknown mode value is treated as MODE_MATCH_EDGE.
            default: return new float[]{d.left, d.right};
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) return;
        // Clamped, so a selection past the end draws under the last title. There from and to are
        // equal, so the line stays put.
        int current = Math.min(position, positions.size() - 1);
        float[] from = edges(positions.get(current));
        float[] to = edges(positions.get(Math.min(current + 1, positions.size() - 1)));
        // A linear blend: from 100..300 to 300..500 at offset 0.25 gives 150..350.
        float left = from[0] + (to[0] - from[0]) * offset;
        float right = from[1] + (to[1] - from[1]) * offset;
        // With no colours set, the paint keeps its own colour, which is black by default.
        if (colors != null && !colors.isEmpty()) paint.setColor(colors.get(Math.min(current, colors.size() - 1)));
        // The line's bottom sits yOffset above the view's bottom, and its top sits lineHeight
        // above that.
        line.set(left, getHeight() - lineHeight - yOffset, right, getHeight() - yOffset);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Selection clears the offset, so the line rests fully under the new title.
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }
}
