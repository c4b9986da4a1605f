/*
 * Plain no-op stand-in for the Google Analytics class
 * com.google.android.gms.analytics.CampaignTrackingReceiver (install referrer), so the app's code
 * runs without it. Only the members that the app calls.
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
