// Stand-in for JPush's JPushMessageReceiver: onReceive hands a notification that JPushInterface delivered
// (arrived, opened, dismissed) to the callback the app overrides; the other callbacks are no-ops.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Unlike JPush, whose service also calls onRegister, onConnected, onMessage and the alias and tag
 * results, this stub calls only the arrived, opened and dismissed callbacks, and only for
 * broadcasts that JPushInterface.deliver sends.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVER_MESSAGE.equals(intent.getAction())) return;
        NotificationMessage m = new NotificationMessage();
        m.msgId = intent.getStringExtra("msgId");
        m.notificationTitle = intent.getStringExtra("title");
        m.notificationContent = intent.getStringExtra("content");
        m.notificationExtras = intent.getStringExtra("extras");
        String event = intent.getStringExtra("event");
        if ("arrived".equals(event)) onNotifyMessageArrived(context, m);
        else if ("opened".equals(event)) onNotifyMessageOpened(context, m);
        else if ("dismissed".equals(event)) onNotifyMessageDismiss(context, m);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {}

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {}

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {}

    public void onTagOperatorResult(Context context, JPushMessage message) {}

    public void onCommandResult(Context context, CmdMessage message) {}

    public void onConnected(Context context, boolean isConnected) {}

    public void onMessage(Context context, CustomMessage message) {}

    public void onMultiActionClicked(Context context, Intent intent) {}

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    public void onRegister(Context context, String registrationId) {}
}
