package com.k2.vmg.fenrazo.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * The app's log: debug lines, and the screens and events it reports for tracking.
 */
public class Logger {
	public static final String TAG = "fenrazo";

	public static void log(String msg) {
		// String.valueOf makes a null message log as "null".
		Log.d(TAG, String.valueOf(msg));
	}

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	/** A screen was shown. */
	public static void trackScreen(Activity activity, String screen) {
		// The activity's class name is logged beside the screen name.
		Log.i(TAG, "screen: " + screen + " (" + activity.getClass().getSimpleName() + ")");
	}

	/** A user action happened. */
	public static void logEvent(Context context, String event) {
		// Only the event text goes into the log.
		Log.i(TAG, "event: " + event);
	}
}
