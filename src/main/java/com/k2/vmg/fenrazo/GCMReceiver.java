/*
 * Routes GCM broadcasts to GCMIntentService by naming it as a string, so renaming or moving that
 * class breaks delivery.
 */
package com.k2.vmg.fenrazo;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver
{
  @Override
  protected String getGCMIntentServiceClassName(Context context)
  {
    return "com.k2.vmg.fenrazo.GCMIntentService";
  }
}
