/*
 * Builds a title row from a NavigatorAdapter and keeps a list of title positions that drives the
 * indicator and scrolling. setAdapter or a data change calls init. init re-inflates the scrolling
 * or fixed layout, adds one view per adapter item and attaches the adapter's indicator. Each
 * layout pass measures the titles into positions. The pager callbacks then move the indicator,
 * update the title states and centre the selected title.
 */
package com.lanvonor.app.caa.widget.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonor.app.caa.databinding.PagerNavigatorLayoutBinding;
import com.lanvonor.app.caa.databinding.PagerNavigatorLayoutNoScrollBinding;

import java.util.ArrayList;
import java.util.List;

import app.navigator.NavigatorAdapter;
import app.navigator.PagerIndicator;
import app.navigator.PagerNavigator;
import app.navigator.PagerTitleView;
import app.navigator.PositionData;

/**
 * A row of titles from a NavigatorAdapter with its indicator under them. It scrolls sideways
 * unless adjust mode shares the width equally among the titles.
 */
public class CommonNavigator extends FrameLayout implements PagerNavigator {
    /**
     * Refilled on each layout. The indicator receives this same list object, so later refills
     * change what it holds.
     */
    private final List<PositionData> positions = new ArrayList<>();
    /**
     * Any adapter data change rebuilds the whole navigator through init.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };
    private NavigatorAdapter adapter;
    private PagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private LinearLayout indicatorContainer;
    private boolean adjustMode;
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        // Setting the same adapter again does nothing. The old adapter is unregistered so its
        // changes stop rebuilding this view.
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        init();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        // Only stored: the layout switches on the next init, so call this before setAdapter.
        this.adjustMode = adjustMode;
    }

    public PagerIndicator getPagerIndicator() {
        return indicator;
    }

    public void setPagerIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        // Before init there is no container, so the indicator is only stored. init later replaces
        // it with the adapter's indicator.
        if (indicatorContainer == null) return;
        indicatorContainer.removeAllViews();
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // A newly attached indicator gets the current positions and selection at once.
            indicator.onPositionDataProvide(positions);
            indicator.onPageSelected(currentIndex);
        }
    }

    private void init() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Adjust mode gives each title width 0 and weight 1, so four titles in 1080 px get 270 px
        // each.
        if (adjustMode) {
            PagerNavigatorLayoutNoScrollBinding b = PagerNavigatorLayoutNoScrollBinding.inflate(inflater, this, true);
            scrollView = null;
            titleContainer = b.titleContainer;
            indicatorContainer = b.indicatorContainer;
        } else {
            PagerNavigatorLayoutBinding b = PagerNavigatorLayoutBinding.inflate(inflater, this, true);
            scrollView = b.scrollView;
            titleContainer = b.titleContainer;
            indicatorContainer = b.indicatorContainer;
        }
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each title view is cast to View here and to PagerTitleView in title(), so adapter
            // titles must be both.
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        setPagerIndicator(adapter.getIndicator(getContext()));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData d = new PositionData();
            d.left = v.getLeft();
            d.top = v.getTop();
            d.right = v.getRight();
            d.bottom = v.getBottom();
            // The content edges centre the text width in the title: width() 200 and text 80 give
            // contentLeft = left + 60 and contentRight = left + 140. Non-text views use their full
            // width.
            int textWidth = v instanceof TextView ? (int) ((TextView) v).getPaint().measureText(((TextView) v).getText().toString()) : v.getWidth();
            d.contentLeft = d.left + (d.width() - textWidth) / 2;
            d.contentRight = d.contentLeft + textWidth;
            d.contentTop = d.top;
            d.contentBottom = d.bottom;
            positions.add(d);
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        // After a size change the selection is reapplied, so scrolling and titles follow the new
        // positions.
        if (changed) onPageSelected(currentIndex);
    }

    private PagerTitleView title(int index) {
        return titleContainer == null || index < 0 || index >= titleContainer.getChildCount()
                ? null : (PagerTitleView) titleContainer.getChildAt(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        PagerTitleView leaving = title(position), entering = title(position + 1);
        // At offset 0, or on the last page where there is no entering title, the titles are left
        // unchanged.
        if (positionOffset > 0 && leaving != null && entering != null) {
            leaving.onLeave(position, count, positionOffset, true);
            entering.onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored even before titles exist, so setPagerIndicator and the next layout can use it.
        currentIndex = position;
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) title(i).onSelected(i, count);
            else title(i).onDeselected(i, count);
        }
        if (indicator != null) indicator.onPageSelected(position);
        // positions is empty until the first layout, so early selections skip scrolling. Example:
        // a centre of 900 in a 1080 px wide view scrolls to 360.
        if (scrollView != null && position < positions.size()) {
            scrollView.smoothScrollTo(positions.get(position).horizontalCenter() - getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void notifyDataSetChanged() {
        // Forwards to the adapter. If the adapter notifies its registered observers, this comes
        // back here as init.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
