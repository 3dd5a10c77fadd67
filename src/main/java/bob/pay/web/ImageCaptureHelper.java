/*
 * Creates an empty JPEG file in external storage and asks a camera app to write its photo into it.
 * It returns the file's Uri so the caller can read the image when the result comes back.
 * PERMISSIONS lists the camera and storage permissions this flow relies on.
 */
package bob.pay.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import app.util.DebugLog;

import java.io.File;
import java.io.IOException;

public class ImageCaptureHelper {
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public Activity activity;
    /**
     * Every capture reuses this one path, so a new photo replaces the previous one.
     */
    public final String imageFilePath = Environment.getExternalStorageDirectory() + File.separator + "output_image.jpg";
    public ValueCallback<Uri[]> filePathCallback;

    public ImageCaptureHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when creating the file throws IOException; the camera is launched only after
     * the file exists.
     */
    public Uri captureImage() {
        Uri imageUri = null;
        File file = new File(imageFilePath);
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // The old file is deleted and created again so the camera always writes into an empty
            // file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(
                        activity,
                        activity.getPackageName() + ".FileProvider",
                        file
                );
                DebugLog.debug("jdoe", "imageUri============>" + imageUri);
            } else {
                imageUri = Uri.fromFile(file);
            }

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The photo is reported to the activity's onActivityResult with request code 200; this
            // method does not set filePathCallback.
            activity.startActivityForResult(takePictureIntent, 200);

            return imageUri;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
