/*
 * Plain no-op stand-in for the Google Analytics entry class com.google.android.gms.analytics.h
 * (the analytics instance), so the app's code runs without it. Only the members that the app
 * calls.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class h {

    private static h instance;

    private final Logger logger = new Logger();

    /** The one analytics instance of the process. */
    public static synchronized h a(Context context) {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    public Logger g() {
        return logger;
    }

    /** A tracker for a tracking id. */
    public q a(String trackingId) {
        return new q();
    }

    /** A tracker for a tracker configuration resource. */
    public q a(int configResId) {
        return new q();
    }
}
