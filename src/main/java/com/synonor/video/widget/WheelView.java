/*
 * Shows a list of strings as a vertical wheel whose middle row is the selection. setItems fills an
 * inner column with offset blank rows, the items, then offset blank rows, and onMeasure fixes the
 * height to 2·offset+1 rows, so scrolling to index·itemHeight centres that item. onScrollChanged
 * turns the scroll position into the selected index and recolours rows. After a touch ends, snap
 * waits for the scroll to settle, centres the selected row exactly and notifies the listener.
 * setOffset has to come before setItems, since the blank rows are built with the offset current at
 * that call.
 */
package com.synonor.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: offset empty rows above and below, the middle row is the
 * selection; scrolling snaps to a row and reports it to the listener.
 */
public class WheelView extends ScrollView {
    /**
     * Sole child of the ScrollView; its rows are TextViews that refreshRows casts back.
     */
    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    /**
     * Number of blank rows above and below the items; 1 gives a three-row window.
     */
    private int offset = 1;
    /**
     * Row height in pixels, 40 dp converted at construction, for example 120 px at density 3;
     * every row and scroll step uses it.
     */
    private int itemHeight;
    /**
     * Index into items, not into the column's rows; row i of the column shows item i minus offset.
     */
    private int selectedIndex;
    private OnWheelViewListener listener;
    /**
     * -1 means no snap check is in progress; scrollY itself is not negative, so the first check
     * after a reset always differs and polls again.
     */
    private int lastScrollY = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        column.removeAllViews();
        // The blank rows let the first and last items reach the middle row; without them item 0
        // could not be centred.
        for (int i = 0; i < offset; i++) column.addView(row(""));
        for (String item : items) column.addView(row(item));
        for (int i = 0; i < offset; i++) column.addView(row(""));
        // Height is also forced in onMeasure, so this minimum only matters if measuring elsewhere
        // consults it.
        setMinimumHeight(itemHeight * (offset * 2 + 1));
        refreshRows();
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The window height is exactly 2·offset+1 rows whatever the parent offers, e.g. 360 px for
        // offset 1 and 120 px rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    public void setSelection(final int position) {
        // Out-of-range positions clamp to the ends; with an empty list min gives -1 and max lifts
        // it to 0.
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        refreshRows();
        // Posting defers the scroll until after layout, when the column has its full height;
        // before that the ScrollView would clamp the scroll to the child's current height.
        post(() -> scrollTo(0, selectedIndex * itemHeight));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        // Guards the empty list, where selectedIndex is 0 but there is no item to return.
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void refreshRows() {
        // Row i is highlighted when i - offset equals selectedIndex; blank rows fall outside the
        // item range and always stay grey.
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(i - offset == selectedIndex ? Color.parseColor("#0288CE") : Color.GRAY);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounds to the nearest row: with 120 px rows a scroll of 190 px gives round(1.58) = 2,
        // and the result is clamped to the item range.
        int index = Math.max(0, Math.min(Math.round((float) t / itemHeight), items.size() - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshRows();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        // The snap starts only when the finger lifts or the gesture is cancelled; a fling can
        // still be moving, which is why snap polls.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            postDelayed(this::snap, 150);
        }
        return handled;
    }

    /**
     * Re-checks every 50 ms until two checks in a row see the same scrollY, i.e. the fling has
     * stopped.
     */
    private void snap() {
        if (getScrollY() != lastScrollY) {
            lastScrollY = getScrollY();
            postDelayed(this::snap, 50);
            return;
        }
        // Resetting to -1 makes the next snap start with at least one more poll.
        lastScrollY = -1;
        // The listener fires only once the scroll has settled, with the index from the last
        // onScrollChanged; with no items it is not called.
        smoothScrollTo(0, selectedIndex * itemHeight);
        if (listener != null && !items.isEmpty()) listener.onSelected(selectedIndex, items.get(selectedIndex));
    }

    /**
     * An abstract class with an empty default, so a listener overrides onSelected only when
     * needed.
     */
    public abstract static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }
}
