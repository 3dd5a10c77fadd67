// Stand-in for JPush's JPushInterface: the push service is not available here, so init only records the
// context and the alias/tag/badge/report calls reach no server.
package cn.jpush.android.api;

import android.content.Context;
import java.util.Set;

public final class JPushInterface {
    private static volatile Context context;

    private JPushInterface() {}

    public static void init(Context ctx) { context = ctx == null ? null : ctx.getApplicationContext(); }

    public static void deleteAlias(Context ctx, int sequence) {}

    public static void deleteTags(Context ctx, int sequence, Set<String> tags) {}

    public static void onPause(Context ctx) {}

    public static void setBadgeNumber(Context ctx, int num) {}

    public static void reportNotificationOpened(Context ctx, String msgId, byte romType) {}
}
