package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the "type" and "status" int extras of a status broadcast to its listeners.
 */
class StatusReceiver : BroadcastReceiver() {
    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val type = intent?.getIntExtra("type", 0) ?: return
        val status = intent.getIntExtra("status", 0)
        listeners.toList().forEach { it.onStatusChanged(type, status) }
    }

    interface Listener {
        fun onStatusChanged(type: Int, value: Int)
    }
}
