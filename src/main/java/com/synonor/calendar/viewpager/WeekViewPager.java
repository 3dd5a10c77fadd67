/*
 * A horizontally paged week strip with one page per week between the configured minimum and
 * maximum dates. CalendarUtil.getWeekCount gives the page count, and the inner adapter builds each
 * page on demand from the week-view class held in the shared CalendarConfig. setup must run first,
 * because measuring, touch handling and every other method read config. The selectingDate flag
 * marks page changes started by code, so the page-selected callback skips them instead of clicking
 * a day a second time. The updating flag makes the adapter drop every page during a rebuild. Pages
 * are found again later by their position tag.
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

import com.synonor.calendar.CalendarLayout;
import com.synonor.calendar.base.BaseWeekView;
import com.synonor.calendar.bean.Calendar;
import com.synonor.calendar.view.DefaultWeekView;

import java.lang.reflect.Constructor;
import java.util.List;

import delegate.CalendarConfig;
import utils.CalendarStateHelper;
import utils.CalendarUtil;

/**
 * week view pager
 *
 */
public final class WeekViewPager extends ViewPager {


    /**
     * The one configuration shared with every page, since instantiateItem hands each page this
     * same instance. Selection state written here (indexCalendar, selectedCalendar) is therefore
     * what the pages draw.
     */
    public CalendarConfig config;
    /**
     * Number of weeks between the minimum and maximum dates, returned by the adapter's getCount.
     * Change it only together with notifying the adapter, as updatePageCount and refresh do.
     */
    public int pageCount;
    /**
     * While true, getItemPosition answers POSITION_NONE, so notifyDataSetChanged destroys and
     * recreates every page. It is set only around a notify call and reset right after.
     */
    public boolean updating;

    /**
     * Set before a page change made by code. The page-selected callback clears it and returns
     * early, so such a scroll fires no second click and no week-change event.
     */
    public boolean selectingDate = false;


    /**
     * Passed to each page as parentLayout and told which week row is selected after a scroll. It
     * must be assigned before any scroll method runs.
     */
    public CalendarLayout calendarLayout;

    public WeekViewPager(Context context) {
        this(context, null);
    }

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before the view is measured or touched, since onMeasure and both touch
     * handlers dereference config.
     */
    public void setup(CalendarConfig config) {
        this.config = config;
        initViewPager();
    }

    public final void initViewPager() {
        // The week count depends on the minimum date, the maximum date and the week start, so any
        // change to these needs updatePageCount or refresh.
        this.pageCount = CalendarUtil.getWeekCount(config.getMinYear(), config.getMinYearMonth(), config.getMinYearDay(), config.getMaxYear(), config.getMaxYearMonth(), config.getMaxYearDay(), config.getWeekStart());
        setAdapter(new WeekPagerAdapter());
        c(new ViewPager.j_2() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page change while the strip is hidden only clears the flag, so no click and no
                // week-change event reach listeners.
                if (getVisibility() != VISIBLE) {
                    selectingDate = false;
                    return;
                }
                if (selectingDate) {
                    selectingDate = false;
                    return;
                }
                // instantiateItem tags each page with its position, so this finds the page just
                // selected. It is null when that page is not attached, and then nothing is clicked
                // or reported.
                BaseWeekView view = (BaseWeekView) findViewWithTag(position);
                if (view != null) {
                    // A non-zero show mode clicks the index calendar; mode 0 clicks the selected
                    // calendar again, now on the new week.
                    Calendar monthDay = (config.getWeekViewShowMode() != 0) ? config.indexCalendar
                            : config.selectedCalendar;
                    view.performClickCalendar(monthDay, !selectingDate);
                    if (config.weekChangeListener != null) {
                        config.weekChangeListener.onWeekChange(
                                getCurrentWeekCalendars());
                    }
                }
                // Cleared on every path, so the next user swipe is handled normally.
                selectingDate = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Before setup there is no adapter, so the call is a no-op.
     */
    public final void refreshAdapter() {
        if (getAdapter() == null) {
            return;
        }
        getAdapter().notifyDataSetChanged();
    }

    public void updatePageCount() {
        this.pageCount = CalendarUtil.getWeekCount(config.getMinYear(), config.getMinYearMonth(), config.getMinYearDay(), config.getMaxYear(), config.getMaxYearMonth(), config.getMaxYearDay(), config.getWeekStart());
        refreshAdapter();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly one item row, whatever the parent offers; the width spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(config.getCalendarItemHeight(), MeasureSpec.EXACTLY));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling disabled, both touch handlers return false, so swipes never move pages.
        // Touches still reach the child week views, because the intercept does not claim them.
        if (config.isWeekViewScrollable()) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (config.isWeekViewScrollable()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    public class WeekPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            // while updating, every page is recreated
            return updating ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions are zero-based but the week number given here is position + 1, so page 0
            // maps to week 1 counted from the minimum date.
            Calendar calendar = CalendarUtil.getFirstDayOfWeek(config.getMinYear(), config.getMinYearMonth(),
                    config.getMinYearDay(), position + 1, config.getWeekStart());
            BaseWeekView view;
            // The configured week view is created by reflection through its Context constructor.
            // Any failure, including a class that is not a BaseWeekView, falls back to
            // DefaultWeekView.
            try {
                Constructor weekDraw = config.getWeekViewClass().getConstructor(Context.class);
                view = (BaseWeekView) weekDraw.newInstance(getContext());
            } catch (Exception e) {
                e.printStackTrace();
                view = new DefaultWeekView(getContext());
            }
            // The parent layout and config are set before the week's first day, then the tag used
            // by findViewWithTag, then the current selection.
            view.parentLayout = calendarLayout;
            view.setup(config);
            view.setup(calendar);
            view.setTag(position);
            view.setSelectedCalendar(config.selectedCalendar);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page is told it is being destroyed before it is detached from the container.
            BaseWeekView view = (BaseWeekView) object;
            view.onDestroy();
            container.removeView(view);
        }
    }

    /**
     * Builds the date, makes it both the index and the selected calendar, and scrolls to its week.
     * The internal listener is always told; the public listener only when invokeListener is true.
     * Last, the layout is given the date's week-of-month row.
     */
    public void scrollToDate(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        // Set first, so the page-selected callback caused by the scroll below is ignored.
        selectingDate = true;
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(calendar.equals(config.getCurrentDay()));
        CalendarStateHelper.setupCalendar(calendar);
        config.indexCalendar = calendar;
        config.selectedCalendar = calendar;
        config.onSelectedCalendarChanged();
        scrollToCalendar(calendar, smoothScroll);

        if (config.innerDateSelectedListener != null) {
            config.innerDateSelectedListener.onWeekDateSelected(calendar, false);
        }

        if (config.calendarSelectListener != null && invokeListener) {
            config.calendarSelectListener.
                    onCalendarSelect(calendar, false);
        }

        int curPosition = CalendarUtil.getWeekOfMonth(calendar, config.getWeekStart());
        calendarLayout.updateSelectWeek(curPosition);
    }

    /**
     * Moves to the week that contains the current day and selects that day there.
     */
    public void scrollToSelected(boolean smoothScroll) {
        selectingDate = true;
        // getWeekIndex is 1-based, so 1 is subtracted to get the page. For example, week index 3
        // from the minimum date becomes page 2.
        final int monthPosition = CalendarUtil.getWeekIndex(config.getCurrentDay(), config.getMinYear(),
                config.getMinYearMonth(), config.getMinYearDay(), config.getWeekStart()) - 1;
        // When the strip is already on that page no page-selected callback follows. The flag is
        // cleared here so it does not swallow the next real swipe.
        if (getCurrentItem() == monthPosition) {
            selectingDate = false;
        }
        N(monthPosition, smoothScroll);
        BaseWeekView view = (BaseWeekView) findViewWithTag(monthPosition);
        // If the page is not attached yet, only the listeners and the layout are updated.
        if (view != null) {
            view.
                    performClickCalendar(config.getCurrentDay(), false);
            view.setSelectedCalendar(config.getCurrentDay());
            view.invalidate();
        }


        // Both notifications happen only while visible. The public listener gets
        // config.selectedCalendar, while the internal one gets the current day.
        if (config.calendarSelectListener != null && getVisibility() == VISIBLE) {
            config.calendarSelectListener.
                    onCalendarSelect(config.selectedCalendar, false);
        }


        if (getVisibility() == VISIBLE) {
            config.innerDateSelectedListener.onWeekDateSelected(config.getCurrentDay(), false);
        }
        int day = CalendarUtil.getWeekOfMonth(
                config.getCurrentDay(), config.getWeekStart());
        calendarLayout.updateSelectWeek(day);
    }

    /**
     * Each child is a BaseWeekView; after its item height changes it must be laid out again.
     * onMeasure here also reads the new height from config.
     */
    public final void updateItemHeight() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseWeekView view = (BaseWeekView) getChildAt(i);
            view.updateItemHeight();
            view.requestLayout();
        }
    }

    /**
     * The flag is set only when the page actually changes, because otherwise no callback would
     * come to clear it.
     */
    public void scrollToCalendar(Calendar calendar, boolean smoothScroll) {
        final int monthPosition = CalendarUtil.getWeekIndex(
                calendar, config.getMinYear(), config.getMinYearMonth(), config.getMinYearDay(),
                config.getWeekStart()) - 1;
        selectingDate = getCurrentItem() != monthPosition;
        N(monthPosition, smoothScroll);
        // Marks the calendar on its page and redraws, if that page is attached.
        BaseWeekView view = (BaseWeekView) findViewWithTag(monthPosition);
        if (view != null) {
            view.setSelectedCalendar(calendar);
            view.invalidate();
        }
    }

    public void updateScheme() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseWeekView view = (BaseWeekView) getChildAt(i);
            view.updateScheme();
        }
    }

    public void updateStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseWeekView view = (BaseWeekView) getChildAt(i);
            view.updateStyle();
        }
    }

    public void updateMode() {
        int mode = config.getWeekViewShowMode();
        // Mode 0 leaves the children untouched.
        if (mode == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            BaseWeekView view = (BaseWeekView) getChildAt(i);
            view.updateShowMode();
        }
    }

    /**
     * Builds the seven-day list for indexCalendar and stores it in config before returning it.
     */
    public List<Calendar> getCurrentWeekCalendars() {
        List<Calendar> mItems = CalendarUtil.getWeekCalendars(config.indexCalendar, config);
        config.updateWeekCalendars(mItems);
        return mItems;
    }


    /**
     * When the week count has changed, updating is raised so the notify call recreates every page.
     * Then each attached page refreshes its week, the flag is reset, and the strip jumps to the
     * selected calendar without animation.
     */
    public void refresh() {
        if (getAdapter() == null) {
            return;
        }
        int count = CalendarUtil.getWeekCount(config.getMinYear(), config.getMinYearMonth(),
                config.getMinYearDay(), config.getMaxYear(), config.getMaxYearMonth(), config.getMaxYearDay(),
                config.getWeekStart());
        if (getAdapter().getCount() != count) {
            pageCount = count;
            updating = true;
            getAdapter().notifyDataSetChanged();
        }
        for (int i = 0; i < getChildCount(); i++) {
            BaseWeekView view = (BaseWeekView) getChildAt(i);
            view.refreshWeek();
        }
        updating = false;

        scrollToCalendar(config.selectedCalendar, false);
    }

    /**
     * Recreates every page even when the week count is unchanged.
     */
    public void forceRefresh() {
        updating = true;
        refreshAdapter();
        updating = false;
    }
}
