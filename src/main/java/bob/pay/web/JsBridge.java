/*
 * Exposes methods to page JavaScript. Each method answers by calling a function name given by the
 * page, passing a JSON string with "code" ("0" success, "1" failure) and "msg". doCallback builds
 * that call and posts it to the WebView's thread. The static bobEventHandler is set by
 * BobPayApi.handleIntent and receives payment results that the page sends through payResult.
 */
package bob.pay.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bytedance.applog.tracker.Tracker;

import bobpay.BobPayCallback;

import app.display.PayUtils;

import app.util.DebugLog;

import bobpayresult.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    public static final String TAG = "d";

    public WebView webView;
    public Activity activity;
    public static BobPayCallback bobEventHandler;

    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Does nothing for a null WebView or an empty name; a null param becomes empty. For example,
     * name "cb" and param {"code":"0"} give javascript:cb('{"code":"0"}'), with param placed
     * inside single quotes as-is.
     */
    public static void doCallback(final WebView webView, String callbackName, String param) {

        if (webView == null || TextUtils.isEmpty(callbackName)) {
            return;
        }

        if (param == null) {
            param = "";
        }

        final String callJs = "javascript:".concat(callbackName).concat("('").concat(param).concat("')");

        // JavascriptInterface methods run on a background thread, and a WebView may only be used
        // from its own thread, hence the post.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // From KitKat on, evaluateJavascript runs the call and its return value is
                // ignored; older versions load it as a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(callJs, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                } else {
                    Tracker.loadUrl(webView, callJs);
                }
            }
        });
    }

    @JavascriptInterface
    public void getApiVersion(String callbackName) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", "0");
            result.put("msg", PayUtils.getSdkVersion(activity));
        } catch (JSONException e) {
            DebugLog.error("BOBPAYSDK", e.getMessage());
        }
        doCallback(webView, callbackName, result.toString());
    }

    /**
     * Reports "1" when the URL is empty or when startActivity throws, for example because no app
     * can open the URI.
     */
    @JavascriptInterface
    public void loadUrlByBrowser(String url, String callbackName) {
        JSONObject result = new JSONObject();
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent view = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(view);
                result.put("code", "0");
                result.put("msg", "success");
            } else {
                result.put("code", "1");
                result.put("msg", "fail");
            }
        } catch (Exception e) {
            DebugLog.error("BOBPAYSDK", e.getMessage());
            try {
                result.put("code", "1");
                result.put("msg", "fail");
            } catch (JSONException e1) {
                DebugLog.error("BOBPAYSDK", e1.getMessage());
            }
        }
        doCallback(webView, callbackName, result.toString());
    }

    @JavascriptInterface
    public void payResult(String closeActivity, String code, String msg, String callbackName) {
        // The activity is finished only when closeActivity is "1" and it is still alive; the
        // JavaScript callback is still posted afterwards.
        if ("1".equals(closeActivity) && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
        JSONObject result = new JSONObject();
        try {
            // Failure is reported to the page when no handler is registered; an exception thrown
            // by onResult is caught and also reported as "1".
            if (bobEventHandler != null) {
                bobEventHandler.onResult(new PayResult(code, msg));
                result.put("code", "0");
                result.put("msg", "success");
            } else {
                result.put("code", "1");
                result.put("msg", "fail");
            }
        } catch (Exception e) {
            DebugLog.error("BOBPAYSDK", e.getMessage());
            try {
                result.put("code", "1");
                result.put("msg", "fail");
            } catch (JSONException e1) {
                DebugLog.error("BOBPAYSDK", e1.getMessage());
            }
        }
        doCallback(webView, callbackName, result.toString());
    }
}
