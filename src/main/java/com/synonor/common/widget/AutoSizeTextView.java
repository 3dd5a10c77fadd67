/*
 * Shrinks the font when the text is wider than the width the view was measured with. onMeasure
 * records that width, and onDraw measures the trimmed text, taking the widest of the first
 * maxLines lines when there are line breaks, then sets a proportionally smaller pixel size.
 */
package com.synonor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import res.StyleableIds;

/**
 * 文字超出可用宽度时缩小字号
 */
public class AutoSizeTextView extends AppCompatTextView {

    /**
     * 限制字体最小值
     */
    public float minTextSize = 3;
    /**
     * 总共可用的大小
     */
    public int availableWidth;

    public AutoSizeTextView(Context context) {
        this(context,null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.AutoSizeTextView);
        // getDimension returns pixels, and onDraw applies minTextSize as a pixel size, so the
        // default 3 also means 3px.
        minTextSize = a.getDimension(StyleableIds.AutoSizeTextView_minTextSize, minTextSize);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint paint = this.getPaint();
        String text = this.getText().toString().trim();
        float textLength = paint.measureText(text);
        // 存在换行符
        if (text.contains("\n")) {
            textLength = 0;
            String[] textArr = text.split("\n");
            // Only lines that can be shown are measured, capped by maxLines.
            int min = Math.min(this.getMaxLines(), textArr.length);
            for (int i = 0; i < min; i++) {
                if (textLength < paint.measureText(textArr[i])) {
                    textLength = paint.measureText(textArr[i]);
                }
            }
        }
        float textSize = this.getTextSize();
        if (textLength > availableWidth) {
            // Assumes width grows linearly with text size: text 300px wide at size 30 gives scale
            // 10, and with 200px available the new size is 20px.
            float scale = (float) textLength / textSize;
            float adaptedSp = availableWidth / scale;
            if (adaptedSp < minTextSize) {
                adaptedSp = minTextSize;
            }
            // Changing the size triggers another layout and draw, which re-measures with the new
            // size; the size is only ever reduced here, never restored.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, adaptedSp);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the full size from the measure spec, padding included, whatever the spec mode.
        availableWidth = MeasureSpec.getSize(widthMeasureSpec);
    }

}
