// Stand-in for ShareSDK's Douyin platform: only its name.
package cn.sharesdk.douyin;

public final class Douyin {
    public static final String NAME = "Douyin";

    private Douyin() {}
}
