// Stand-in for Lelink's IBindSdkListener: the answer to LelinkSourceSDK.bindSdk.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
