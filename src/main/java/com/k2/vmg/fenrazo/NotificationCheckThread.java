/*
 * Background thread that registers the device's push id with the notification server: one GET
 * built from the package name and host.regId, and when the reply's first line is "1", success is
 * saved in preferences under a key tied to the app version. It must be started with start() to
 * stay off the calling thread.
 */
package com.k2.vmg.fenrazo;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.k2.vmg.fenrazo.billing.Logger;

class NotificationCheckThread extends Thread{
	private final SharedPreferences.Editor editor;
	final Splash host;
	NotificationCheckThread(Splash host, SharedPreferences.Editor editor) {
		this.host = host;
		this.editor = editor;
	}
	public void run() {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet();
			// registerNotifyUrl takes packageName then regId as its format arguments.
			String url = String.format(AppConfig.registerNotifyUrl, AppConfig.packageName,host.regId);		    	
			httpGet.setURI(new URI(url));
			Logger.log(AppConfig.registerNotifyUrl+host.regId);
			HttpResponse response = httpClient.execute(httpGet);
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			String s = reader.readLine();
			// Any failure, including an empty reply where readLine gives null, ends the run
			// silently with nothing saved.
			if(s.equals("1")) {
				//server answered "1": remember it for this version
				editor.putBoolean("Notification_"+AppConfig.appVersion, true);
				editor.commit();
			}
		} catch(Exception e) {
			//ignored
		}
	}
}
