/*
 * Shrinks the font so the widest line of text fits the width left after padding and compound
 * drawables. onMeasure stores that width, onDraw measures the text against it and lowers the size
 * in proportion, no lower than minTextSize, and setText restores the size captured at construction
 * so each new text starts from it. onDraw relies on onMeasure having set availableWidth first.
 */
package com.lanvonor.app.caa.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import styleable.Styleables;

public class CustomFitViewTextView extends AppCompatTextView {

    //字号缩小时的最小字号
    public float minTextSize = 3f;

    //原始字号
    public float originalTextSize;
    //可用宽度
    public int availableWidth;


    public CustomFitViewTextView(Context context) {
        this(context, null);
    }

    public CustomFitViewTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFitViewTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    /**
     * minTextSize comes from the first styleable attribute, defaulting to 3 px, and the original
     * size is read after the superclass constructor has applied the XML text size.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.CustomFitViewTextView);
        minTextSize = array.getDimension(0, minTextSize);
        originalTextSize = getPaint().getTextSize();
        array.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sums the bound widths of every non-null compound drawable, top and bottom ones included.
        int compoundPaddingWidth = 0;
        Drawable[] compoundDrawables = getCompoundDrawables();
        for (Drawable compoundDrawable : compoundDrawables) {
            if (compoundDrawable != null) {
                Rect rect = compoundDrawable.getBounds();
                compoundPaddingWidth += (rect.right - rect.left);
            }
        }

        // Subtracts the horizontal padding, each compound drawable's width plus one compound
        // drawable padding from the measured width.
        availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                - getCompoundDrawablePadding() - compoundPaddingWidth;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // During the superclass constructor originalTextSize is still 0, so the restore is skipped
        // for its setText calls; the paint is set directly instead of through setTextSize.
        if (originalTextSize != 0) {
            getPaint().setTextSize(originalTextSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TextPaint paint = getPaint();
        String text = getText().toString().trim();

        float tvTextWidth = paint.measureText(text);

        // 如果有换行符就算出最长一行的像素宽度
        if (text.contains("\n")) {
            tvTextWidth = 0;
            String[] lines = text.split("\n");
            // Only the first getMaxLines() lines are measured when the text spans several lines.
            int linelen = Math.min(getMaxLines(), lines.length);
            for (int w = 0; w < linelen; w++) {
                float wh = paint.measureText(lines[w]);
                if (tvTextWidth < wh) {
                    tvTextWidth = wh;
                }
            }
        }
        float curTextTize = getTextSize();
        if (tvTextWidth > availableWidth) {
            // The size is scaled by available over measured width: a 300 px line at 30 px with
            // availableWidth 200 gives 200 / (300 / 30) = 20 px. setTextSize starts another layout
            // and draw, where the smaller text fits and no further change is made.
            float textSize = (availableWidth / (tvTextWidth / curTextTize));
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize < minTextSize ? minTextSize : textSize);
        }

    }


}
