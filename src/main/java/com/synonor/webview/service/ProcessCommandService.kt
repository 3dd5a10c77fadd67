/*
 * A bound service that only hands out the binder held by ProcessCommandManager.
 */
package com.synonor.webview.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.annotation.Keep

@Keep
class ProcessCommandService : Service() {

    /**
     * Every bind gets that same binder, whatever the intent carries.
     */
    override fun onBind(intent: Intent): IBinder? {
        return ProcessCommandManager.binder
    }
}
