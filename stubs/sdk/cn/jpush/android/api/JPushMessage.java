// Stand-in for JPush's JPushMessage: the app only takes it as a callback argument and logs it.
package cn.jpush.android.api;

public class JPushMessage {
}
