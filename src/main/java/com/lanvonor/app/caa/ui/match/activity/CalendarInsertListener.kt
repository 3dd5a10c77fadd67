/*
 * Logs the result of inserting the match reminder into the calendar, with the failure status
 * appended on error, and does nothing else.
 */
package com.lanvonor.app.caa.ui.match.activity

import com.lanvonor.app.caa.utils.CalendarUtils
import app.util.DebugLog

class CalendarInsertListener : CalendarUtils.onCalendarRemindListener {
    override fun onSuccess() {
        DebugLog.log("预约赛事已成功添加到您的日历")
    }

    override fun onError(status: CalendarUtils.onCalendarRemindListener.Status) {
        DebugLog.log("预约赛事提醒插入日历异常$status")
    }
}
