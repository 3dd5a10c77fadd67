// Stand-in for JCore's JCollectionAuth (JPush not available here): keeps the data-collection consent the app grants.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static volatile boolean auth;

    private JCollectionAuth() {}

    public static void setAuth(Context context, boolean isAuth) { auth = isAuth; }
}
