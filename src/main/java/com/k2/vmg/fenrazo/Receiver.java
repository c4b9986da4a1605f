/*
 * Handles the Play Store install-referrer broadcast. The referrer string is saved into AppConfig,
 * then the same intent goes in turn to the Analytics campaign receiver and the two AppsFlyer
 * receivers. Broadcasts with any other action are ignored.
 */
package com.k2.vmg.fenrazo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MultipleInstallBroadcastReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class Receiver extends BroadcastReceiver
{
  String TAG = "BroadcastReceiver";

  public void storeReferrer(Context context, Intent intent)
  {
    // Stores the referrer extra for later use.
    AppConfig.installReferrer = intent.getStringExtra("referrer");
    Log.d(this.TAG, "referrer-a: " + AppConfig.installReferrer);
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    try
    {
      // A null action throws here and is caught below, like any failure in the three receivers;
      // such a failure stops the receivers after it from running.
      if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER"))
      {
        storeReferrer(context, intent);
        new CampaignTrackingReceiver().onReceive(context, intent);
        new MultipleInstallBroadcastReceiver().onReceive(context, intent);
        new AppsFlyerLib().onReceive(context, intent);
      }
      return;
    }
    catch (Exception e)
    {
      Log.e("TrackingReceiver", "Error: " + e.getMessage());
    }
  }
}
