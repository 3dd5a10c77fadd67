// Stand-in for ShareSDK's ShareSDK: hands out the platforms the app shares to; an unknown name gives null.
package cn.sharesdk.framework;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import java.util.Arrays;
import java.util.List;

public final class ShareSDK {
    private static final List<String> PLATFORMS =
            Arrays.asList(Wechat.NAME, WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME, Douyin.NAME);

    private ShareSDK() {}

    public static Platform getPlatform(String name) {
        return PLATFORMS.contains(name) ? new Platform(name) : null;
    }
}
