/*
 * Plain no-op stand-in for the Google Analytics tracker class com.google.android.gms.analytics.q,
 * so the app's code runs without it. Only the members that the app calls.
 */
package com.google.android.gms.analytics;

public class q {

    public void c(boolean enabled) {
    }
}
