// Stand-in for ByteDance applog's Tracker: the injected event hooks record nothing here; loadUrl still loads.
package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import java.util.Map;

public final class Tracker {
    private Tracker() {}

    /**
     * The real applog tracker reports this click as an auto-tracked event, which this stub does
     * not.
     */
    public static void onClick(View view) {}

    public static void onClick(DialogInterface dialog, int which) {}

    public static void loadUrl(WebView webView, String url) { webView.loadUrl(url); }

    public static void loadUrl(WebView webView, String url, Map<String, String> headers) { webView.loadUrl(url, headers); }

    public static void onProgressChanged(WebChromeClient client, WebView view, int progress) {}

    public static void onMenuItemClick(MenuItem item) {}

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {}

    public static void onCheckedChanged(RadioGroup group, int checkedId) {}

    public static void onStopTrackingTouch(SeekBar seekBar) {}

    public static void dispatchTouchEvent(MotionEvent event) {}
}
