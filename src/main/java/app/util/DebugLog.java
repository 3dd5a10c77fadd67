/*
 * Thin wrappers over android.util.Log: debug, d and print forward to log, which writes at debug
 * priority, while info, verbose and error write at their own priorities.
 */
package app.util;

import android.util.Log;

/** The app's log: each form writes one line to logcat, under the given tag or "DebugLog". */
public class DebugLog {
	private static final String TAG = "DebugLog";

	public static void log(String msg) {
		// String.valueOf writes a null message as the text "null" instead of passing null on.
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(String tag, String msg) {
		// The caller's tag is passed through unchanged.
		Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String msg) {
		log(msg);
	}

	public static void debug(String tag, String msg) {
		log(tag, msg);
	}

	public static void d(String msg) {
		log(msg);
	}

	public static void d(String tag, String msg) {
		log(tag, msg);
	}

	public static void print(String msg) {
		log(msg);
	}

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void verbose(String msg) {
		Log.v(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
