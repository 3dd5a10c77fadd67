/*
 * Shows a wheel date/time picker over an Activity's content view and hands back the chosen value
 * as a formatted string. show forwards to buildAndShow, which builds the picker on a custom layout
 * whose cancel and submit buttons bindButtons wires up. The picker on screen is held in pvTime,
 * which cancel and submit act on.
 */
package datepicker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import pickerres.ColorRes
import pickerres.IdRes
import pickerres.LayoutRes
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import java.util.Date

class DatePickerHelper {
    companion object {
        /**
         * Holds the most recently built picker. cancel and submit act on whatever it holds, and it
         * is cleared once that picker is dismissed.
         */
        private var pvTime: TimePickerView? = null

        /**
         * 创建并显示 TimePickerView
         *
         * @receiver 宿主 Activity
         * @param startDate 开始日期（可为空）
         * @param endDate 结束日期（可为空）
         * @param pattern 期望返回的日期格式
         * @param type 用哪几列滚轮（年/月/日/时/分/秒）
         * @param listener 选择结果回调
         */
        fun Activity.show(
            startDate: Calendar? = null,
            endDate: Calendar? = null,
            pattern: String? = null,
            type: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
            listener: ((dateStr: String) -> Unit)? = null
        ) {
            buildAndShow(this, startDate, endDate, pattern, type, listener)
        }

        private fun buildAndShow(
            activity: Activity,
            startDate: Calendar?,
            endDate: Calendar?,
            pattern: String?,
            type: BooleanArray,
            listener: ((dateStr: String) -> Unit)?
        ) {
            // The picker attaches to the activity's content root rather than the whole window
            // decor.
            val decorView =
                activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup

            val builder = TimePickerBuilder(
                activity,
                DateSelectListener(listener)
            ).setLayoutRes(LayoutRes.view_selector_time) { view: View? ->
                bindButtons(view)
            }

            pvTime = builder.setDecorView(decorView)
                .setSubmitColor(ContextCompat.getColor(activity, ColorRes.color_submit))
                .setCancelColor(ContextCompat.getColor(activity, ColorRes.color_cancel))
                .setTitleColor(ContextCompat.getColor(activity, ColorRes.color_title))
                .setLineSpacingMultiplier(2f)
                .setType(type)
                .setFormat(pattern)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setDateRange(startDate, endDate)
                .build()

            // pvTime is cleared only if the dismissed picker is still the stored one, so
            // dismissing an older picker cannot null out a newer one.
            pvTime?.setOnDismissListener { dismissed ->
                if (pvTime === dismissed) pvTime = null
            }

            pvTime?.show()
        }

        private fun bindButtons(view: View?) {
            val tvCancel = view?.findViewById<TextView>(
                IdRes.tv_cancel
            )
            val tvSubmit = view?.findViewById<TextView>(
                IdRes.tv_submit
            )

            tvCancel?.setOnClickListener { cancel() }
            tvSubmit?.setOnClickListener { submit() }
        }

        private fun cancel() {
            pvTime?.dismiss()
        }

        /**
         * returnData delivers the selection to DateSelectListener. Calling it first keeps it ahead
         * of the dismiss listener that sets pvTime to null, after which pvTime?.returnData() would
         * do nothing.
         */
        private fun submit() {
            pvTime?.returnData()
            pvTime?.dismiss()
        }

        private class DateSelectListener(
            private val listener: ((String) -> Unit)?
        ) : OnTimeSelectListener {
            /**
             * Only the formatted string is forwarded, and the Date and View arguments are dropped.
             * Nothing happens when no listener was given.
             */
            override fun onTimeSelect(dateStr: String, date: Date?, v: View?) {
                listener?.invoke(dateStr)
            }
        }
    }
}
