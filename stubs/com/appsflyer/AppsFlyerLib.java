/*
 * Plain no-op stand-in for the AppsFlyer SDK class com.appsflyer.AppsFlyerLib (install
 * attribution), so the app's code runs without it. Only the members that the app calls.
 */
package com.appsflyer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppsFlyerLib extends BroadcastReceiver {

    /** Sets the developer key. */
    public static void b(String devKey) {
    }

    public static void a(boolean flag) {
    }

    /** Starts tracking. */
    public static void a(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
