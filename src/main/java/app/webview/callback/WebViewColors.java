package app.webview.callback;

import com.lanvonor.app.caa.R;

/** Colour resources of the web container. */
public final class WebViewColors {
	public static final int WINDOW_BACKGROUND = R.color.white;

	private WebViewColors() {
	}
}
