/*
 * Registers the device for notifications on a background thread: it builds a URL from the package
 * name and the activity's registrationId, issues an HTTP GET, and if the first response line is
 * "1" stores a true flag in preferences keyed by app version. Any exception is caught and
 * discarded, so the flag stays unset in that case.
 */
package com.fenrazo.activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class FetchNotificationThread extends Thread
{

    FetchNotificationThread(LoginActivity activity, android.content.SharedPreferences.Editor editor)
    {
        this.activity = activity;
        this.editor = editor;
    }

    public void run()
    {
        try
        {
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet();
            // registerNotifyUrl takes the package name then the registration id, as
            // NotificationCheckThread fills it.
            String url = String.format(com.k2.vmg.fenrazo.AppConfig.registerNotifyUrl, com.k2.vmg.fenrazo.AppConfig.packageName, activity.registrationId);
            httpget.setURI(new URI(url));
            com.k2.vmg.fenrazo.billing.Logger.log(url);
            HttpResponse response = httpclient.execute(httpget);
            // The server answers "1" once the registration is accepted
            if((new BufferedReader(new InputStreamReader(response.getEntity().getContent()))).readLine().equals("1"))
            {
                // The key is "Notification_" plus appVersion, e.g. version 12 gives
                // Notification_12, so each new version starts without the flag.
                editor.putBoolean((new StringBuilder("Notification_")).append(com.k2.vmg.fenrazo.AppConfig.appVersion).toString(), true);
                editor.commit();
            }
        }
        catch(Exception e) { }
    }

    final LoginActivity activity;
    private final android.content.SharedPreferences.Editor editor;
}
