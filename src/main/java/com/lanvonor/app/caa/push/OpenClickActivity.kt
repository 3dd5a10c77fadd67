/*
 * Activity that is opened when a notification is clicked. It takes the notice payload from the
 * intent data, or from the JMessageExtra extra when there is no data. The payload is parsed with
 * PushHelper.parseNotice and the open is reported to JPush. The parsed extras then go to a running
 * MainActivity, or SplashActivity is started with the raw payload. Once parsing succeeds it
 * finishes itself. A JSON error opens SplashActivity without a payload. Every touch is also passed
 * to Tracker.
 */
package com.lanvonor.app.caa.push

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import app.util.DebugLog
import app.push.PushHelper
import app.util.ActivityStack
import cn.jpush.android.api.JPushInterface
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.ui.launch.SplashActivity
import org.json.JSONException

class OpenClickActivity : Activity() {
    private val tag = "OpenClickActivity"

    private fun handleNotificationClick() {
        Log.d(tag, "用户点击打开了通知")
        val data = intent.data
        var msgContent: String? = data?.toString()
        // 没有 data 时从 extras 中取通知内容
        if (TextUtils.isEmpty(msgContent) && intent.extras != null) {
            msgContent = intent.extras!!.getString("JMessageExtra")
        }
        Log.w(tag, "msg content is $msgContent")

        // With an empty payload, nothing is parsed or reported and no other activity is started.
        if (TextUtils.isEmpty(msgContent)) {
            return
        }
        try {
            val noticeEntity = PushHelper.parseNotice(msgContent)
            val extras = noticeEntity?.n_extras
            if (null != noticeEntity) {
                // The open is reported only when the notice carries a rom type, which is passed as
                // a byte together with msg_id.
                val romType = noticeEntity.rom_type
                if (romType != null) {
                    JPushInterface.reportNotificationOpened(this, noticeEntity.msg_id,
                            romType.toByte())
                }
            }
            val activity: Activity? = ActivityStack.getInstance().findActivity(MainActivity::class.java)
            if (activity != null) {
                if ((activity is MainActivity) && extras != null) {
                    val extraInfo = PushHelper.parseExtras(extras)
                    activity.handleNotificationExtra(extraInfo)
                }
            } else {
                val intent = Intent(this, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The original payload string is passed on unchanged as data, not re-serialized.
                intent.data = Uri.parse(msgContent)
                this.startActivity(intent)
            }
            this.finish()
        } catch (e: JSONException) {
            DebugLog.error(tag, "parse notification error")
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleNotificationClick()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Each touch event is sent to Tracker before normal dispatch, so tracking sees it even if
        // a view consumes it.
        Tracker.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

}
