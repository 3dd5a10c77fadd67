package app.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/** Holds the application, set by the app's onCreate, for code that has no context of its own. */
public final class ApplicationHolder {
	public static Application application;

	private ApplicationHolder() {
	}

	public static void init(Application app) {
		application = app;
	}

	public static Application getApplication() {
		return application;
	}

	public static Application get() {
		return application;
	}

	public static Context getContext() {
		return application;
	}

	public static Resources getResources() {
		return application.getResources();
	}

	public static Resources resources() {
		return application.getResources();
	}
}
