/*
 * Shows a resend countdown on a TextView. Each tick disables the view and shows the label with the
 * seconds left. On finish the view is enabled again and shows resendLabel. The listener, if set,
 * is told of both events. Counting begins only when start() is called.
 */
package app.login4

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 描述： 1.重新发送时的倒计时
 */
class ResendCountdownTimer(
    val textView: TextView?,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    // 倒计时的文本
    var countdownLabel = "重新发送"

    // 重新发送的文本
    var resendLabel: String = "重新发送"

    var listener:Listener? = null


    override fun onTick(millisUntilFinished: Long) {
        textView?.isEnabled = false
        // Seconds are truncated, so 2999 ms left shows as (2s).
        textView?.text = countdownLabel + "(${millisUntilFinished / 1000}s)"
        listener?.onTick2(textView, "${millisUntilFinished / 1000}")
    }

    override fun onFinish() {
        textView?.isEnabled = true
        textView?.text = resendLabel
        listener?.onFinish2(textView)
    }


    interface Listener{
        fun onFinish2(tv: TextView?)
        fun onTick2(tv: TextView?, time: String)
    }
}
