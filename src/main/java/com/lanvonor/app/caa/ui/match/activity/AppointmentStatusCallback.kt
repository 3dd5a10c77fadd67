/*
 * Turns a Boolean appointment choice into a calendar entry. True asks for calendar read and write
 * permission, and once it is granted the activity adds the appointment. A false choice and a
 * denied request both show the same refusal toast.
 */
package com.lanvonor.app.caa.ui.match.activity

import android.Manifest
import app.core.kotlin.UnitValue
import app.functional.UnaryFunction
import permission.PermissionRequester
import app.util.ToastUtils

class AppointmentStatusCallback(private val activity: MatchDetailActivity) : UnaryFunction {

    override fun invoke(param: Any): Any {
        // Any argument that is not a Boolean makes this cast throw ClassCastException.
        val value = param as Boolean
        onAppointmentStatusChanged(value)
        return UnitValue.instance
    }

    private fun onAppointmentStatusChanged(value: Boolean) {
        if (value) {
            PermissionRequester(activity).request(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            ).subscribe { res: Boolean ->
                onCalendarPermissionResult(activity, res)
            }
        } else {
            ToastUtils.show("您已拒绝添加到日历")
        }
    }

    companion object {
        private fun onCalendarPermissionResult(activity: MatchDetailActivity, allowed: Boolean) {
            if (allowed) {
                activity.addAppointmentCalendar()
            } else {
                ToastUtils.show("您已拒绝添加到日历")
            }
        }
    }
}
