/*
 * Shows the user's booked schedule as a month calendar, with a list of the selected day's
 * bookings. On resume, a logged-in user triggers two requests: one for every booked date, which
 * become scheme marks on the calendar, and one for the selected day's bookings, which fill the
 * adapter. Selecting a day repeats the second request, and month changes rewrite the year-month
 * header. Tapping a booking opens a live detail screen or an event web page, chosen by its type.
 * Logged-out users see the no-data text instead.
 */
package com.lanvonor.app.caa.ui.my.activity

import match.adapter.AppointmentCalendarAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.databinding.ActivityCalendarBinding
import com.lanvonor.app.caa.ui.match.activity.MatchDetailActivity
import com.lanvonor.app.caa.ui.match.bean.AppointmentDetailResultBean
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.calendar.bean.Calendar
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import com.synonor.video.bean.MatchListBean
import app.common.H5Urls
import app.account.AgreementConfig
import com.synonor.calendar.CalendarView
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.DateUtils2
import app.util.ToastUtils

/**
 * Description：我的预约日程Activity
 */
class CalendarActivity : BaseActivity(), CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {
    // Inflated reflectively and set as the content view on first access
    private val binding: ActivityCalendarBinding by lazy {
        val binding = ActivityCalendarBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCalendarBinding
        setContentView(binding.root)
        binding
    }
    /**
     * Adapter for the selected day's bookings; its click listener routes each item by its type
     * field.
     */
    private val adapter: AppointmentCalendarAdapter by lazy {
        AppointmentCalendarAdapter()
            .apply {
                setOnItemClickListener { _, _, i ->
                    val appointmentDetailResultBean = data[i]
                    when (appointmentDetailResultBean.type) {
                        //直播
                        0 -> {
                            // Type 0 becomes a MatchListBean marked live with liveType 0, carrying
                            // the booking's stream URLs, cover, title, booking flag and start time
                            // under the "live_matches_detail_bean_key" key.
                            val bundle = Bundle().apply {
                                putSerializable(
                                    "live_matches_detail_bean_key",
                                    MatchListBean(
                                        coverUrl = appointmentDetailResultBean.coverUrl,
                                        liveId = appointmentDetailResultBean.id,
                                        isLive = true,
                                        liveStatus = appointmentDetailResultBean.liveStatus,
                                        liveType = 0,
                                        pullRtmpUrl = appointmentDetailResultBean.pullRtmpUrl,
                                        pullUrl = appointmentDetailResultBean.pullM3u8Url,
                                        title = appointmentDetailResultBean.title,
                                        isBook = appointmentDetailResultBean.isBook,
                                        liveStartTime = appointmentDetailResultBean.liveStartTime,
                                        )
                                )
                            }
                            ActivityNavigator.startActivityWithExtras(
                                bundle,
                                this@CalendarActivity,
                                MatchDetailActivity::class.java
                            )
                        }

                        //赛事
                        1 -> {
                            // Type 1 opens the event page in a web view, appending the booking id
                            // as raceId and the current user id, each joined with "&".
                            WebViewActivity.start(
                                this@CalendarActivity,
                                "赛事详情",
                                H5Urls.eventDetailsUrl + "&raceId=" + appointmentDetailResultBean.id + "&userId=" + AgreementConfig.getUserId()
                            )
                        }
                        else -> ToastUtils.show("未知的类型")
                    }
                }
            }
    }


    companion object {
        /**
         * Opens this screen with no extras; all data is fetched on resume.
         */
        fun start(context: Context) {
            ActivityNavigator.startActivity(context, CalendarActivity::class.java)
        }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("我的日程")
            .build()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        with(binding) {
            val calendarView = calendarView
            // The header starts at the current year and month, with the month zero-padded, so
            // month 3 shows as "03月".
            tvTime.text = calendarView.curYear.toString() + "年" + twoDigits(
                calendarView.curMonth
            ) + "月"
            calendarView.scrollToCurrent()
            calendarView.setOnMonthChangeListener(this@CalendarActivity)
            calendarView.setOnCalendarSelectListener(this@CalendarActivity)

            // The arrow buttons page the calendar one month back or forward.
            ivGoBackMonth.setOnClickListener { calendarView.scrollToPre(true) }
            ivNextMonth.setOnClickListener { calendarView.scrollToNext(true) }
            with(recyclerView) {
                adapter = this@CalendarActivity.adapter
            }
        }
    }

    /**
     * Requests the selected day's bookings, sent as year-MM-dd with zero-padded month and day, so
     * day 5 of month 9 gives "...-09-05".
     */
    private fun loadAppointments() {
        val year = binding.calendarView.selectedCalendar.year
        val month = binding.calendarView.selectedCalendar.month
        val day = binding.calendarView.selectedCalendar.day
        val appointment = "$year-${twoDigits(month)}-${twoDigits(day)}"
        ApiServiceHolder.service.getBookDetailListByDate(appointment)
            .compose(RxTransformers.bind(this))
            .subscribe(object : ApiCallback<List<AppointmentDetailResultBean>>() {
                // A failure only shows the error message; the current list and visibility stay as
                // they were.
                override fun onFailure(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(appointmentDetailBeanList: List<AppointmentDetailResultBean>?) {
                    // A null or empty reply shows the no-data text, hides the list and clears the
                    // adapter, so items from a previously selected day do not remain.
                    if (appointmentDetailBeanList.isNullOrEmpty()) {
                        with(binding) {
                            tvNoData.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                            adapter.setList(arrayListOf())
                        }
                    } else {
                        with(binding) {
                            tvNoData.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                            adapter.setList(appointmentDetailBeanList)
                        }
                    }
                }
            })
    }

    /**
     * Fetches every booked date as a "yyyy-MM-dd" string and marks those days on the calendar.
     */
    private fun loadSchemeDates() {
        ApiServiceHolder.service.getBookScheduleList()
            .compose(RxTransformers.bind(this))
            .subscribe(object : ApiCallback<List<String>>() {
                override fun onFailure(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(dates: List<String>?) {
                    val calendarTask: MutableMap<String, Calendar> =
                        HashMap()
                    // A null list still reaches setSchemeDate below, as an empty map.
                    if (dates != null) {
                        for (i in dates.indices) {
                            val totalDate = dates[i]
                            // Each string is parsed and reformatted into separate year, month and
                            // day strings, which are then turned into ints; a string ending in
                            // "-09-05" yields month 9 and day 5.
                            val fyear =
                                DateUtils2.formatDate(DateUtils2.parseDate(totalDate, "yyyy-MM-dd"), "yyyy")
                            val fmonth =
                                DateUtils2.formatDate(DateUtils2.parseDate(totalDate, "yyyy-MM-dd"), "MM")
                            val fday =
                                DateUtils2.formatDate(DateUtils2.parseDate(totalDate, "yyyy-MM-dd"), "dd")
                            // The map is keyed by the Calendar's toString(), so repeated dates
                            // with the same string form leave a single entry.
                            calendarTask[createCalendar(
                                fyear.toInt(),
                                fmonth.toInt(),
                                fday.toInt()
                            ).toString()] =
                                createCalendar(fyear.toInt(), fmonth.toInt(), fday.toInt())
                        }
                    }
                    binding.calendarView.setSchemeDate(calendarTask)
                }
            })

    }

    /**
     * Values below 10 get one leading zero: 7 gives "07", and 12 stays "12".
     */
    private fun twoDigits(num: Int): String {
        return if (num < 10) "0$num" else num.toString()
    }

    /**
     * Both requests run on every resume, so the screen is refetched each time the user returns to
     * it.
     */
    override fun onResume() {
        super.onResume()
        if (AgreementConfig.isLogin()) {
            loadSchemeDates()
            loadAppointments()
        } else {
            // When logged out, the scheme marks are replaced with an empty map and the list is
            // hidden behind the no-data text.
            binding.calendarView.setSchemeDate(HashMap())
            with(binding) {
                tvNoData.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a bare calendar day with only year, month and day set; it serves as the scheme map
     * value and, through toString(), as its key.
     */
    private fun createCalendar(
        year: Int,
        month: Int,
        day: Int
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {

    }

    @SuppressLint("SetTextI18n")
    override fun onMonthChange(year: Int, month: Int) {
        // Uses the same header format as initView, so month 11 shows as "11月".
        binding.tvTime.text = "${year}年${twoDigits(month)}月"
    }

    /**
     * isClick is ignored, so any selection change reloads the day's bookings when the user is
     * logged in.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        if (AgreementConfig.isLogin()) {
            loadAppointments()
        } else {
            with(binding) {
                tvNoData.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
        }
    }
}
