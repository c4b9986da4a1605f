/*
 * Plain stand-in for the GCM client class com.google.android.gcm.GCMBroadcastReceiver, so the
 * app's push code runs without Google's push service: it passes each registration or message
 * intent on to the GCM service that getGCMIntentServiceClassName names. Only the members that the
 * app calls or overrides.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setClassName(context, getGCMIntentServiceClassName(context));
        context.startService(service);
    }

    protected String getGCMIntentServiceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
