/*
 * Handles push messages from the GCM base service. Each incoming message becomes a custom-layout
 * notification, and tapping it opens Splash with the message text. Errors and registration changes
 * are only logged. Every message is posted under notification id 1, so a new one replaces the
 * previous notification rather than adding another.
 */
package com.k2.vmg.fenrazo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gcm.GCMBaseIntentService;

import vn.dommedia.gamebaiviet.R;

public class GCMIntentService extends GCMBaseIntentService
{
  String appName = "Tra Chanh Quan";

  public GCMIntentService()
  {
    super("YOUR_GCM_SENDER_ID");
  }

  @Override
  protected void onMessage(Context context, Intent intent)
  {
    // No check is made for a missing extra, so a null message goes into both the view text and the
    // launch intent.
    String message = intent.getStringExtra("message");
    RemoteViews views = new RemoteViews(getPackageName(), R.layout.custom_notification);
    views.setTextViewText(R.id.title, context.getResources().getString(R.string.app_name));
    views.setTextViewText(R.id.content, message);
    Intent launchIntent = new Intent(this, Splash.class);
    launchIntent.putExtra("message", message);
    // Request code 0 with the update flag, so later notifications reuse the same PendingIntent carrying the latest extras.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    long when = System.currentTimeMillis();
    // The legacy constructor sets only the small icon, ticker text and timestamp; the RemoteViews
    // assigned next supplies the visible layout.
    Notification notification = new Notification(R.drawable.icon, context.getResources().getString(R.string.app_name), when);
    NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    notification.contentView = views;
    notification.contentIntent = pendingIntent;
    // These three ORs add the lights, vibrate and sound default bits, each keeping any bits
    // already set.
    notification.defaults = (0x4 | notification.defaults);
    notification.defaults = (0x2 | notification.defaults);
    notification.defaults = (0x1 | notification.defaults);
    notificationManager.notify(1, notification);
  }

  @Override
  protected void onError(Context context, String errorId)
  {
    Log.e("GCM:Service", "onError: errorId=" + errorId);
  }

  @Override
  protected void onRegistered(Context context, String registrationId)
  {
    Log.i("GCM:Service", "onRegistered: registrationId=" + registrationId);
  }

  @Override
  protected void onUnregistered(Context context, String registrationId)
  {
    Log.i("GCM:Service", "onUnregistered: registrationId=" + registrationId);
  }
}
