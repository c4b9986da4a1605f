/*
 * Plain no-op stand-in for the Google Analytics logger, the type of
 * com.google.android.gms.analytics.h.g(), so the app's code runs without it. Only the members that
 * the app calls.
 */
package com.google.android.gms.analytics;

public class Logger {

    /** Sets the log level. */
    public void a(int level) {
    }
}
