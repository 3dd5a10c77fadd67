// Stand-in for ShareSDK's Platform: no client app (WeChat, QQ, Weibo, Douyin) is reached from here; a share hands
// its content to the system's share sheet (ACTION_SEND) and reports to the listener whether that could be opened.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.core.content.FileProvider;
import com.mob.MobSDK;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Unlike ShareSDK, which hands content to the platform's own app and answers once that app reports
 * back, this stub opens the system share sheet and calls onComplete as soon as the sheet starts.
 * So onComplete means nothing was yet shared, and onCancel is never called.
 */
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
        Context ctx = params.activity != null ? params.activity : MobSDK.getContext();
        try {
            if (ctx == null) throw new IllegalStateException("MobSDK is not initialised");
            Intent send = new Intent(Intent.ACTION_SEND);
            StringBuilder text = new StringBuilder();
            for (String s : new String[]{params.title, params.text, params.url != null ? params.url : params.titleUrl, params.imageUrl}) {
                if (s != null && !s.isEmpty()) text.append(text.length() == 0 ? "" : "\n").append(s);
            }
            if (text.length() > 0) send.putExtra(Intent.EXTRA_TEXT, text.toString());
            if (params.title != null) send.putExtra(Intent.EXTRA_SUBJECT, params.title);
            // An imageUrl is not downloaded here as ShareSDK does; it only joins the text. Only a
            // local file or bitmap is sent, and that needs a FileProvider under the package name
            // plus ".fileprovider".
            File image = params.imagePath != null ? new File(params.imagePath)
                    : params.imageArray != null && params.imageArray.length > 0 && params.imageArray[0] != null ? new File(params.imageArray[0]) : null;
            if (image == null && params.imageData != null) {
                image = new File(ctx.getCacheDir(), "share_image.jpg");
                try (FileOutputStream out = new FileOutputStream(image)) { params.imageData.compress(Bitmap.CompressFormat.JPEG, 90, out); }
            }
            if (image != null) {
                if (!image.exists()) throw new IllegalArgumentException("no image at " + image);
                Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", image);
                send.putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            send.setType(image != null ? "image/*" : "text/plain");
            Intent chooser = Intent.createChooser(send, name);
            if (!(ctx instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(chooser);
        } catch (Exception e) {
            if (listener != null) listener.onError(this, ACTION_SHARE, e);
            return;
        }
        if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>());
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
