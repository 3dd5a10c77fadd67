// Stand-in for JCore's JCoreInterface (JPush not available here): keeps the wake-up setting; nothing is woken.
package cn.jiguang.api;

import android.content.Context;

public final class JCoreInterface {
    private static volatile boolean wakeEnable = true;

    private JCoreInterface() {}

    public static void setWakeEnable(Context context, boolean enable) { wakeEnable = enable; }
}
