/*
 * Starts one activity class from any context and copies optional extras into the intent. Every
 * other method here forwards to startActivity, and the two-argument forms pass no extras.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts an activity of the app, with optional extras; a null context starts nothing. */
public final class ActivityNavigator {
	private ActivityNavigator() {
	}

	public static void startActivity(Bundle extras, Context context, Class<?> cls) {
		if (context == null) return;
		Intent intent = new Intent(context, cls);
		// Null extras add nothing; otherwise every key of the bundle is copied into the intent.
		if (extras != null) intent.putExtras(extras);
		// A context outside an activity, such as the application, has no task to join, so Android
		// requires FLAG_ACTIVITY_NEW_TASK there or throws.
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// This throws ActivityNotFoundException when cls isn't declared in the manifest.
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Class<?> cls) {
		startActivity(null, context, cls);
	}

	public static void start(Bundle extras, Context context, Class<?> cls) {
		startActivity(extras, context, cls);
	}

	public static void start(Context context, Class<?> cls) {
		startActivity(null, context, cls);
	}

	public static void open(Bundle extras, Context context, Class<?> cls) {
		startActivity(extras, context, cls);
	}

	public static void open(Context context, Class<?> cls) {
		startActivity(null, context, cls);
	}

	public static void navigateTo(Context context, Class<?> cls) {
		startActivity(null, context, cls);
	}

	public static void startWithBundle(Bundle extras, Context context, Class<?> cls) {
		startActivity(extras, context, cls);
	}

	public static void startWithExtras(Bundle extras, Context context, Class<?> cls) {
		startActivity(extras, context, cls);
	}

	public static void startActivityWithBundle(Bundle extras, Context context, Class<?> cls) {
		startActivity(extras, context, cls);
	}

	public static void startActivityWithExtras(Bundle extras, Context context, Class<?> cls) {
		startActivity(extras, context, cls);
	}

	public static void startActivityWithArgs(Bundle extras, Context context, Class<?> cls) {
		startActivity(extras, context, cls);
	}
}
