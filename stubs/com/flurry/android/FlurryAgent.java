/*
 * Plain no-op stand-in for the Flurry analytics class com.flurry.android.FlurryAgent, so the app's
 * code runs without it. Only the members that the app calls.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }
}
