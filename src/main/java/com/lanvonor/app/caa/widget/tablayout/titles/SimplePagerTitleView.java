/*
 * A single-line, centred text tab title that changes only its text colour: selectedColor when the
 * navigator selects it, normalColor when it deselects it. The swipe callbacks onLeave and onEnter
 * are empty, so the colour switches at once instead of blending. Both colour fields stay 0 until
 * their setters are called, and whatever they hold is passed to setTextColor as is.
 */
package com.lanvonor.app.caa.widget.tablayout.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.navigator.PagerTitleView;

/** A tab title in the normal colour, or the selected colour while its page is shown. */
public class SimplePagerTitleView extends AppCompatTextView implements PagerTitleView {
    protected int normalColor;
    protected int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Converts 10 dp of horizontal padding to pixels. At density 3 this is 30 px, and the int
        // cast drops fractions: density 1.75 gives 17.5, which becomes 17.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getNormalColor() { return normalColor; }
    public void setNormalColor(int color) { normalColor = color; }
    public int getSelectedColor() { return selectedColor; }
    public void setSelectedColor(int color) { selectedColor = color; }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    /**
     * Empty: this title reacts only to selection, not to swipe progress.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
