// Stand-in for MobSDK (ShareSDK's base): keeps the context and the privacy-policy answer; no vendor server here.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static volatile Context context;
    private static volatile boolean policyGranted;

    private MobSDK() {}

    public static void init(Context ctx) { context = ctx == null ? null : ctx.getApplicationContext(); }

    public static Context getContext() { return context; }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }
}
