/*
 * Plain no-op stand-in for the AppsFlyer SDK class com.appsflyer.MultipleInstallBroadcastReceiver
 * (install referrer), so the app's code runs without it. Only the members that the app calls.
 */
package com.appsflyer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MultipleInstallBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
