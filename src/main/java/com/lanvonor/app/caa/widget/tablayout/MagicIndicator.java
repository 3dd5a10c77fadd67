/*
 * Hosts one navigator view and forwards the pager's scroll, selection and state callbacks to it.
 * Events that arrive before a navigator is set are dropped.
 */
package com.lanvonor.app.caa.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.navigator.PagerNavigator;
import indicator.TabLayoutBinder;

/** Tab strip host: shows a navigator and passes the pager's events to it. */
public class MagicIndicator extends FrameLayout {
    private PagerNavigator navigator;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(PagerNavigator navigator) {
        // Setting the same navigator again keeps its view. Any other navigator replaces all
        // children.
        if (this.navigator == navigator) return;
        removeAllViews();
        this.navigator = navigator;
        // A navigator that is not a View still receives events but is not shown.
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void bindViewPager(ViewPager viewPager) {
        // The pairing with the pager is left to TabLayoutBinder.
        TabLayoutBinder.bind(this, viewPager);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) navigator.onPageScrollStateChanged(state);
    }
}
