// Stand-in for ShareSDK's Platform: no client app (WeChat, QQ, Weibo, Douyin) can be reached from here, so a
// share answers the way the SDK does when the client is not installed: onError with a throwable.
package cn.sharesdk.framework;

import android.app.Activity;
import android.graphics.Bitmap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) { this.name = name; }

    public String getName() { return name; }

    public PlatformActionListener getPlatformActionListener() { return listener; }

    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " client is not installed"));
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title, text, url, titleUrl, imageUrl, imagePath;
        private String[] imageArray, hashtags;
        private Bitmap imageData;
        private Activity activity;

        public int getShareType() { return shareType; }
        public void setShareType(int v) { shareType = v; }
        public String getTitle() { return title; }
        public void setTitle(String v) { title = v; }
        public String getText() { return text; }
        public void setText(String v) { text = v; }
        public String getUrl() { return url; }
        public void setUrl(String v) { url = v; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String v) { titleUrl = v; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String v) { imageUrl = v; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String v) { imagePath = v; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap v) { imageData = v; }
        public Activity getActivity() { return activity; }
        public void setActivity(Activity v) { activity = v; }
        public String[] getImageArray() { return imageArray; }
        public void setImageArray(String[] v) { imageArray = v; }
        public void setHashtags(String[] v) { hashtags = v; }
    }
}
