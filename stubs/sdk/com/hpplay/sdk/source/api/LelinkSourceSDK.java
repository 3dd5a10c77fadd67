// Stand-in for the Lelink cast SDK (com.hpplay): there is no cast service or receiver device here, so binding
// answers "not bound" and the playback controls have nothing to drive.
package com.hpplay.sdk.source.api;

import android.content.Context;

public final class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private boolean debug;

    private LelinkSourceSDK() {}

    public static LelinkSourceSDK getInstance() { return INSTANCE; }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        if (listener != null) listener.onBindCallback(false);
    }

    public void setDebugMode(boolean debug) { this.debug = debug; }

    public void pause() {}

    public void resume() {}

    public void seekTo(int position) {}
}
