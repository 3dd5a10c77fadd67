/*
 * Receives JPush SDK callbacks for registration, connection, messages and notifications. Most
 * callbacks only log or pass through to the base class. When a notification arrives, the app badge
 * is cleared. When a notification is opened, its extras are parsed with PushHelper and handed to a
 * running MainActivity found in ActivityStack. If there is none, SplashActivity starts with the
 * notice serialized as JSON in the intent data. Custom messages go from onMessage into
 * handleCustomMessage, whose body is empty.
 */
package com.lanvonor.app.caa.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.push.NoticeEntity
import app.push.PushHelper
import app.util.ActivityStack
import app.util.JsonUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.ui.launch.SplashActivity

class JPushMessageReceive : JPushMessageReceiver() {
    private val tag = "PushMessageReceiver"

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        Log.e(tag, "[onCommandResult] $cmdMessage")
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        Log.e(tag, "[onConnected] $isConnected")
    }

    /**
     * Reached only from onMessage in this class, so every custom message ends here with no effect.
     */
    fun handleCustomMessage(context: Context, customMessage: CustomMessage) {
        // 自定义消息暂不处理
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        Log.e(tag, "[onMessage] $customMessage")
        handleCustomMessage(context, customMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, mobileNumberMessage: JPushMessage?) {
        super.onMobileNumberOperatorResult(context, mobileNumberMessage)
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        Log.e(tag, "[onMultiActionClicked] 用户点击了通知栏按钮")
        val bundle = intent.extras
        // The clicked button is identified by the SDK's action extra, and a missing value stops
        // handling after a debug log.
        val nAction = bundle!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")

        if (nAction == null) {
            Log.d(tag, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }

        // Each known button key only logs, and no navigation or other action follows any button
        // click.
        when (nAction) {
            "my_extra1" -> Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮一")
            "my_extra2" -> Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮二")
            "my_extra3" -> Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮三")
            else -> Log.e(tag, "[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        Log.e(tag, "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        Log.e(tag, "[onNotifyMessageArrived] $message")
        // Every arriving notification resets the launcher badge count to zero.
        JPushInterface.setBadgeNumber(context, 0)
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        Log.e(tag, "[onNotifyMessageDismiss] $message")
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        Log.e(tag, "[onNotifyMessageOpened] $message")
        val noticeExtras = message.notificationExtras
        // Whether MainActivity is still in the stack decides between handling the notification in
        // place and starting the app through SplashActivity.
        val activity: Activity? = ActivityStack.getInstance().findActivity(MainActivity::class.java)
        if (activity != null) {
            // A notification without extras does nothing here, even when MainActivity is running.
            if ((activity is MainActivity) && noticeExtras != null) {
                val extraInfo = PushHelper.parseExtras(noticeExtras)
                activity.handleNotificationExtra(extraInfo)
            }
        } else {
            val intent = Intent(context, SplashActivity::class.java)
            // The receiver's context is not an Activity, so starting an activity from it needs
            // NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The notice is rebuilt as a NoticeEntity, with its last argument fixed at 2, and
            // carried as JSON in the intent data so SplashActivity can read it back.
            intent.data = Uri.parse(JsonUtils.toJson(
                    NoticeEntity(message.msgId, message.notificationContent, noticeExtras, message.notificationTitle,
                            2)))
            context.startActivity(intent)
        }
    }

    override fun onRegister(context: Context?, registrationId: String) {
        Log.e(tag, "[onRegister] $registrationId")
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onTagOperatorResult(context, jPushMessage)
    }
}
