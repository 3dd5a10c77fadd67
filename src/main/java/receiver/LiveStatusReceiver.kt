package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.synonor.video.bean.MatchListBean

/**
 * Hands the MatchListBean of a "video_status" broadcast (sent after a booking) to its callback.
 */
class LiveStatusReceiver : BroadcastReceiver() {
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        callback?.updateBookStatus(intent?.getSerializableExtra("live_matches_detail_bean_key") as? MatchListBean)
    }

    interface Callback {
        fun updateBookStatus(data: MatchListBean?)
    }
}
