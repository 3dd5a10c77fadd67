/*
 * Builds a CalendarView with its month view class named in an attribute set, sizes it 700 pixels
 * wide and draws it once before any scroll or tap, then checks month paging and tap selection. The
 * listeners append months as "year-month" and picks as "calendar/isClick", and each assertion
 * reads the last entry.
 */
package com.synonor.calendar

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.lanvonor.app.caa.R
import com.synonor.calendar.bean.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewTest {
    @Test
    fun monthsMoveAndATapSelectsTheDay() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.month_view, "com.lanvonor.app.caa.ui.match.widget.SimpleMonthView").build()
        val view = CalendarView(RuntimeEnvironment.getApplication(), attrs)
        val months = mutableListOf<String>()
        val picks = mutableListOf<String>()
        view.setOnMonthChangeListener { y, m -> months += "$y-$m" }
        view.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) { picks += "$calendar/$isClick" }
        })
        view.setSchemeDate(mapOf(Calendar.of(2026, 1, 31).toString() to Calendar.of(2026, 1, 31)))
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 700, view.measuredHeight)
        view.draw(Canvas(Bitmap.createBitmap(700, view.measuredHeight, Bitmap.Config.ARGB_8888)))
        // Counts months from year zero with a 1-based month: December 2026 gives 24323, so next is
        // 24324, which the expected string turns back into "2027-1".
        val start = view.curYear * 12 + view.curMonth - 1
        view.scrollToNext(true)
        val next = start + 1
        assertEquals("${next / 12}-${next % 12 + 1}", months.last())
        view.scrollToCurrent()
        assertEquals(view.curMonth, view.selectedCalendar.month)
        val month = view.getChildAt(1)
        fun tap(x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
        }
        // Fully qualified because the imported Calendar is the project's bean; this is the first
        // day of the current month.
        val first = java.util.Calendar.getInstance().apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday, so this is a Sunday-first column: a
        // month starting on a Wednesday gives 3, and the tap lands at x 350, the middle of the
        // fourth 100-pixel cell of 700 / 7.
        val column = first.get(java.util.Calendar.DAY_OF_WEEK) - 1
        tap(column * 100f + 50f, 10f)
        assertEquals("${Calendar.of(view.curYear, view.curMonth, 1)}/true", picks.last())
        assertEquals(1, view.selectedCalendar.day)
    }
}
