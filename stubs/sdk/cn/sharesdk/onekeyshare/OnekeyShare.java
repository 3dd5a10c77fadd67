// Stand-in for ShareSDK's OnekeyShare: shares to the one platform set, after the customize callback fills the
// content (once: not again when the callback has shared itself); the answer comes through the callback as from
// Platform.share.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import com.mob.MobSDK;
import java.util.HashMap;

public class OnekeyShare {
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {}

    public void setPlatform(String platform) { this.platform = platform; }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback c) { customizeCallback = c; }

    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void show(Context context) {
        Platform p = ShareSDK.getPlatform(platform);
        if (p == null) {
            if (callback != null) callback.onError(null, Platform.ACTION_SHARE, new IllegalArgumentException("no platform " + platform));
            return;
        }
        if (MobSDK.getContext() == null) MobSDK.init(context);
        boolean[] answered = {false};
        p.setPlatformActionListener(new PlatformActionListener() {
            @Override public void onComplete(Platform pf, int action, HashMap<String, Object> res) {
                answered[0] = true;
                if (callback != null) callback.onComplete(pf, action, res);
            }
            @Override public void onError(Platform pf, int action, Throwable t) {
                answered[0] = true;
                if (callback != null) callback.onError(pf, action, t);
            }
            @Override public void onCancel(Platform pf, int action) {
                answered[0] = true;
                if (callback != null) callback.onCancel(pf, action);
            }
        });
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) customizeCallback.onShare(p, params);
        if (!answered[0]) p.share(params);
    }
}
