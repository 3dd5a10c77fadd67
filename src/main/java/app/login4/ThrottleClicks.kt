/*
 * Calls a listener only after a set number of clicks land within a time window, timed with
 * SystemClock.uptimeMillis.
 */
package app.login4

import android.os.SystemClock
import android.view.View

/**
 * 视图连续点击封装
 */

object ThrottleClicks {

    /**
     * 在时间间隔内连续点击指定次数后触发监听。
     *
     * @param clickView 需要添加点击事件的 view
     * @param interval 时间间隔，单位 ms
     * @param hits 多次连续点击，可取值 1 ~ N
     * @param listener 点击监听
     */

    fun setDebouncedClickListener(
        clickView: View,
        interval: Long,
        hits: Int,
        listener: ((String?) -> Unit)?
    ) {
        // Holds the times of the last hits clicks, oldest first; slots stay 0 until that many
        // clicks have arrived.
        var mHits = LongArray(hits)
        clickView.setOnClickListener {
            // Each click drops the oldest time and appends now. With hits 3 and interval 500,
            // clicks at 0, 200 and 400 ms fire because 400 - 0 <= 500. With hits 1, every click
            // fires.
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            if (SystemClock.uptimeMillis() - mHits[0] <= interval) {
                // Clearing the times means the next firing needs hits new clicks.
                mHits = LongArray(hits)
                try {
                    listener?.invoke(null)
                } catch (e: Exception) {
                    // An exception from the listener is printed, so later clicks are still
                    // handled.
                    e.printStackTrace()
                }
            }
        }
    }

}
