// Stand-in for JPush's JPushInterface: the push service is not available here, so init only records the
// context and the alias/tag/badge/report calls reach no server. deliver() hands a notification event to the
// app's receiver declared in the manifest for ACTION_RECEIVER_MESSAGE, as the push service does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import java.util.Set;

public final class JPushInterface {
    private static volatile Context context;

    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    private JPushInterface() {}

    /** event: "arrived", "opened" (the user tapped it) or "dismissed". */
    public static void deliver(Context ctx, String event, NotificationMessage m) {
        ctx.sendBroadcast(new Intent(ACTION_RECEIVER_MESSAGE).setPackage(ctx.getPackageName()).putExtra("event", event)
                .putExtra("msgId", m.msgId).putExtra("title", m.notificationTitle)
                .putExtra("content", m.notificationContent).putExtra("extras", m.notificationExtras));
    }

    public static void init(Context ctx) { context = ctx == null ? null : ctx.getApplicationContext(); }

    public static void deleteAlias(Context ctx, int sequence) {}

    public static void deleteTags(Context ctx, int sequence, Set<String> tags) {}

    public static void onPause(Context ctx) {}

    public static void setBadgeNumber(Context ctx, int num) {}

    public static void reportNotificationOpened(Context ctx, String msgId, byte romType) {}
}
