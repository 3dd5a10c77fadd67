/*
 * Hosts a WebView page whose URL comes from the launching intent's "url" extra. The page runs with
 * JavaScript, DOM storage, a " BOB" user-agent suffix, no cache and a bridge named BOBPay. When
 * the page asks for a file, FileChooserChromeClient stores the page's callback both here and in
 * the ImageCaptureHelper, then shows a bottom dialog offering album or camera. The picked flow
 * returns through onActivityResult, which reads the callback back from the helper, hands the page
 * a Uri, null or an empty array, and clears the field. onCreate also computes the shared
 * DisplayUtil.density scale from screen metrics.
 */
package com.brarinex.byjk.bankofbeijingpay.activity;

import bob.pay.web.CancelChooserListener;
import bob.pay.web.ImageCaptureHelper;
import bob.pay.web.JsBridge;
import bob.pay.web.SslErrorWebViewClient;
import bob.pay.web.WebChooserCallback;

import app.chooser.CancelClickListener;
import app.chooser.ChooserItemListener;
import app.chooser.ChooserOption;
import app.display.DisplayUtil;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.applog.tracker.Tracker;

import res.Ids;
import res.Layouts;
import res.Styles;

import app.util.DebugLog;

import java.util.ArrayList;

public class BOBWebViewActivity extends AppCompatActivity {

    public static final String TAG = BOBWebViewActivity.class.getSimpleName();

    public WebView webView;
    public ValueCallback<Uri> uploadMessage;


    /**
     * Pending answer for the page's file input, set in onShowFileChooser. onActivityResult
     * overwrites it from uploadHelper.filePathCallback, so the helper's copy decides whether a
     * result is delivered.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Uri returned by the last uploadHelper.captureImage call. The 200 branch hands it to the page
     * only when the result is RESULT_OK (-1).
     */
    public Uri cameraImageUri;

    /**
     * Created in onCreate. onActivityResult dereferences it first, and any exception there is only
     * logged.
     */
    public ImageCaptureHelper uploadHelper;

    /**
     * Routes every activity result to the page's pending file callback. On API 21 and above,
     * request 100 is parsed with FileChooserParams.parseResult, 200 delivers the captured image,
     * and 300 delivers the returned data Uri. Below 21, any request other than 2 shows an
     * upload-failure toast. Exceptions are caught and logged.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            uploadMessage = null;

            filePathCallback = uploadHelper.filePathCallback;

            // With no callback there is nothing to answer, so even a request 1 permission result
            // is ignored.
            if(filePathCallback == null){
                return;
            }

            if (Build.VERSION.SDK_INT >= 21) {
                if (requestCode == 100) {
                    if (filePathCallback == null) return;
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    filePathCallback = null;
                } else if (requestCode == 200) {
                    if (filePathCallback == null) return;
                    // Example: the camera returns -1 with cameraImageUri set, so the page receives
                    // a one-element array; on cancel it receives null, meaning no file was chosen.
                    filePathCallback.onReceiveValue(resultCode == -1 && cameraImageUri != null ? new Uri[]{cameraImageUri} : null);
                    filePathCallback = null;
                } else if (requestCode == 300) {
                    if (filePathCallback == null) return;
                    // A cancelled pick or absent data still answers the callback, with an empty
                    // array instead of null.
                    Uri result = data != null && resultCode == -1 ? data.getData() : null;
                    if (result != null) {
                        filePathCallback.onReceiveValue(new Uri[]{result});
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{});
                    }
                    filePathCallback = null;
                }
            } else {
                if (requestCode == 2) {
                    return;
                }
                Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
            }

            // Request 1 matches none of the SDK branches above, so it reaches this check; below
            // API 21 the toast has already been shown. Its "code" extra uses the values
            // MyPermissionActivity writes: 2433 from finishWithGranted and 2434 from
            // finishWithRetry.
            if (requestCode == 1) {
                if (data == null) {
                    return;
                }
                int code = data.getIntExtra("code", 0);
                // A missing extra reads as 0 and ends handling without touching the callback.
                if (code == 0) {
                    return;
                }
                if (code == 2433) { //获取了权限
                    // Permission granted: start a capture and keep the returned Uri, which the 200
                    // branch later hands to the page.
                    cameraImageUri = uploadHelper.captureImage();
                } else if (code == 2434) { //未获得权限
                    // Permission refused: answer the page with null and clear the field, ending
                    // this file request.
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        } catch (Exception e) {
            DebugLog.d(TAG, "#####################" + e.getMessage());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityWebView);
        // Derives DisplayUtil.density from the width (held in the variable density), the height
        // and scaledDensity. Example: 360x640 at scaledDensity 2.0 first gets 360/360 = 1.0. The
        // width ≤ 480, height ≤ 900 case then replaces it with 1.5/2.0 = 0.75.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Reset first because some paths assign nothing. Example: width 540 at scaledDensity 2.0
        // matches no assignment and keeps 1.0.
        DisplayUtil.density = 1.0f;
        float density = dm.widthPixels;
        float height = dm.heightPixels;
        float scaledDensity = dm.scaledDensity;

        if (density <= 480) {
            DisplayUtil.density = (density / 360);
            // These cases also narrow by height. When scaledDensity already equals the target
            // (0.75, 1.0 or 1.5), the width/360 value stands.
            if (density <= 240 && height <= 320) {
                if (scaledDensity != 0.75f) {
                    DisplayUtil.density = (0.75f / scaledDensity);
                }
            } else if (density <= 320 && height <= 500) {
                if (scaledDensity != 1.0f) {
                    DisplayUtil.density = (1.0f / scaledDensity);
                }
            } else if (density <= 480 && height <= 900) {
                if (scaledDensity != 1.5f) {
                    DisplayUtil.density = (1.5f / scaledDensity);
                }
            }
        } else if (density > 600) {
            DisplayUtil.density = scaledDensity;
        } else {
            if (scaledDensity != 2.0f) {
                DisplayUtil.density = (2.0f / scaledDensity);
            }
        }

        // Model overrides run last, so they win over the metric-based value: one model uses
        // width/360, three others width/480. A null make or model skips them.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (manufacturer == null || model == null) {
        } else if ("Xiaomi".equals(manufacturer) && "MI 2S".equals(model)) {
            DisplayUtil.density = (density / 360);
        } else if (("samsung".equals(manufacturer) && "GT-P5110".equals(model))
                || ("samsung".equals(manufacturer) && "GT-N5110".equals(model))
                || ("asus".equals(manufacturer) && "Nexus 7".equals(model))) {
            DisplayUtil.density = (density / 480);
        }
        DebugLog.d("ui", "字体缩放比 = " + DisplayUtil.density);
        webView = (WebView) findViewById(Ids.webView);
        //设置WebViewClient
        webView.setWebViewClient(new SslErrorWebViewClient(this));

        webView.setWebChromeClient(new FileChooserChromeClient());

        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString(webView.getSettings().getUserAgentString() + " BOB");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);

        //添加JsBridge
        webView.addJavascriptInterface(new JsBridge(this, webView), "BOBPay");

        // Must exist before the page can open a file chooser, since onShowFileChooser writes into
        // it.
        uploadHelper = new ImageCaptureHelper(this);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // Loading comes last, so the clients, settings, bridge and helper are in place before the
        // page runs.
        Tracker.loadUrl(webView, url);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Answers page file inputs with a bottom album/camera dialog. onCreateWindow returns true
     * without sending resultMsg, so no new window is created.
     */
    public class FileChooserChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg) {

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Tracker.onProgressChanged(this, view, newProgress);
            super.onProgressChanged(view, newProgress);
        }


        // android 5.0以上
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Stored in two places; onActivityResult reads the helper's copy, so the helper
            // assignment is the one that counts.
            BOBWebViewActivity.this.filePathCallback = filePathCallback;
            uploadHelper.filePathCallback = filePathCallback;
            Log.d(TAG, "onShowFileChooser.....................");
            BOBWebViewActivity activity = BOBWebViewActivity.this;
            //底部弹出相册/拍照选择框
            ArrayList<ChooserOption> options = new ArrayList<>();
            options.add(new ChooserOption("从相册中选择", "album"));
            options.add(new ChooserOption("拍照", "camera"));
            // List order follows this list: album first, camera second. Item clicks go to chooser,
            // built with WebChooserCallback, and dismissal goes to CancelChooserListener.
            ChooserItemListener<ChooserOption> chooser = new ChooserItemListener<>(activity, options, new WebChooserCallback(activity));
            chooser.cancelListener = new CancelChooserListener(activity);
            View contentView = chooser.activity.getLayoutInflater().inflate(Layouts.chooserDialog, null);
            ListView listView = (ListView) contentView.findViewById(Ids.chooserList);
            listView.setAdapter(new ArrayAdapter(chooser.activity, Layouts.chooserItem, Ids.chooserItemText, chooser.options));
            listView.setOnItemClickListener(chooser);
            ((Button) contentView.findViewById(Ids.chooserCancel)).setOnClickListener(new CancelClickListener(chooser));
            // The dialog is pinned to the bottom at full width and wrap-content height;
            // onWindowAttributesChanged applies the edited attributes.
            chooser.dialog = new Dialog(chooser.activity, Styles.bottomDialog);
            chooser.dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = chooser.dialog.getWindow();
            window.setWindowAnimations(Styles.bottomDialogAnimation);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            chooser.dialog.onWindowAttributesChanged(attributes);
            // Tapping outside cancels the dialog, which routes to the cancel listener registered
            // below.
            chooser.dialog.setCanceledOnTouchOutside(true);
            DialogInterface.OnCancelListener cancelListener = chooser.cancelListener;
            if (cancelListener != null) {
                chooser.dialog.setOnCancelListener(cancelListener);
            }
            chooser.dialog.show();
            // Returning true tells WebView the app owns filePathCallback and will answer it later,
            // through onActivityResult or the cancel path.
            return true;
        }
    }
}
