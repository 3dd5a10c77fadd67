/*
 * Logs the result of removing the match reminder from the calendar, with the failure status
 * appended on error, and does nothing else.
 */
package com.lanvonor.app.caa.ui.match.activity

import com.lanvonor.app.caa.utils.CalendarUtils
import app.util.DebugLog

class CalendarDeleteListener : CalendarUtils.onCalendarRemindListener {
    override fun onSuccess() {
        DebugLog.log("预约赛事提醒删除日历成功")
    }

    override fun onError(status: CalendarUtils.onCalendarRemindListener.Status) {
        DebugLog.log("预约赛事提醒删除日历异常$status")
    }
}
