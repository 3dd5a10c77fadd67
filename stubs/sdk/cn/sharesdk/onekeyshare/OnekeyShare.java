// Stand-in for ShareSDK's OnekeyShare: shares to the one platform set, after the customize callback fills the
// content; the answer comes through the callback as from Platform.share.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import com.mob.MobSDK;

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
        // Unlike OnekeyShare, which shows its platform grid when no platform is set, this stub
        // then calls onError with a null platform.
        if (p == null) {
            if (callback != null) callback.onError(null, Platform.ACTION_SHARE, new IllegalArgumentException("no platform " + platform));
            return;
        }
        if (MobSDK.getContext() == null) MobSDK.init(context);
        p.setPlatformActionListener(callback);
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) customizeCallback.onShare(p, params);
        p.share(params);
    }
}
