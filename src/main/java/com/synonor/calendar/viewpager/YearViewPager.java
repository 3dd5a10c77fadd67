/*
 * Pages through years, one page per year from the configured minimum to the maximum year
 * inclusive. Each page is a YearRecyclerView built for its year with the shared config and the
 * month listener. setup sets the page count, installs the adapter and opens on the current year.
 * Swipes obey isYearViewScrollable. Every page change goes through the overridden N, which always
 * passes false for animation.
 */
package com.synonor.calendar.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synonor.calendar.view.YearRecyclerView;

import delegate.CalendarConfig;
import listener.OnMonthSelectedListener;

/**
 * 年视图
 *
 */
public final class YearViewPager extends ViewPager {

    public CalendarConfig config;

    /**
     * Equals max year − min year + 1; a range of 31 years gives 31 pages.
     */
    public int pageCount;
    /**
     * Passed to a page only in instantiateItem, so only pages created after it is set receive it.
     */
    public OnMonthSelectedListener monthListener;

    /**
     * When true, getItemPosition answers POSITION_NONE and a data-set change rebuilds every page.
     */
    public boolean recreateOnUpdate;


    public YearViewPager(Context context) {
        this(context, null);
    }

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(CalendarConfig config) {
        this.config = config;
        pageCount = this.config.getMaxYear() - this.config.getMinYear() + 1;
        setAdapter(new YearPagerAdapter());
        // Page = current year − minimum year; a current year ten above the minimum opens page 10.
        setCurrentItem(this.config.getCurrentDay().getYear() - this.config.getMinYear());
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling disabled, both touch handlers return false, so the user cannot swipe
        // between years.
        if (config.isYearViewScrollable()) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (config.isYearViewScrollable()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    public class YearPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public int getItemPosition(Object object) {
            return recreateOnUpdate ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            YearRecyclerView year = new YearRecyclerView(getContext());
            container.addView(year);
            year.setup(config);
            year.setOnMonthSelectedListener(monthListener);
            // Page 0 is the minimum year, so the year shown is position + minimum year.
            year.initMonths(position + config.getMinYear());
            return year;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public final void setOnMonthSelectedListener(OnMonthSelectedListener monthListener) {
        this.monthListener = monthListener;
    }

    @Override
    public void setCurrentItem(int item) {
        // Routed through N, so jumps are never animated.
        N(item, false);
    }

    // page changes are never animated
    @Override
    public void N(int item, boolean smoothScroll) {
        super.N(item, false);
    }

    public void scrollToYear(int year, boolean smoothScroll) {
        // smoothScroll is accepted but has no effect, because N forces false.
        int position = year - config.getMinYear();
        N(position, smoothScroll);
    }

    public final void refreshChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            YearRecyclerView view = (YearRecyclerView) getChildAt(i);
            // Updates each attached year page's items in place.
            view.refreshItems();
        }
    }

    public final void reloadChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            YearRecyclerView view = (YearRecyclerView) getChildAt(i);
            // Rebuilds the page's items first, then refreshes them.
            view.reloadItems();
            view.refreshItems();
        }
    }

}
