/*
 * Sends each broadcast it receives to the one listener set through setListener, reading the user
 * id and followed flag from the intent's extras.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hands an "attention_status" broadcast (extras "userId", "status": followed or not) to its listener. */
class ChangeStatusReceiver : BroadcastReceiver() {
    private var listener: OnStatusChangeListener? = null

    fun setListener(listener: OnStatusChangeListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing status extra gives false. With no listener set, the broadcast
        // is ignored.
        listener?.updateAttentionStatus(intent?.getStringExtra("userId"), intent?.getBooleanExtra("status", false) ?: false)
    }

    interface OnStatusChangeListener {
        fun updateAttentionStatus(userId: String?, status: Boolean)
    }
}
