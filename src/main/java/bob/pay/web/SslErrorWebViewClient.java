/*
 * Chooses how the payment WebView reacts to certificate errors. When BobPayConfig.debug is set, it
 * uses WebViewClient's default handling; otherwise it calls handler.cancel(), which stops the page
 * from loading.
 */
package bob.pay.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarinex.byjk.bankofbeijingpay.activity.BOBWebViewActivity;

import bobpay.BobPayConfig;

public class SslErrorWebViewClient extends WebViewClient {
    public final BOBWebViewActivity activity;

    public SslErrorWebViewClient(BOBWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (BobPayConfig.debug) {
            // Passes the activity's WebView, not the view argument, to the default handling.
            super.onReceivedSslError(activity.webView, handler, error);
        } else {
            handler.cancel();
        }
    }
}
