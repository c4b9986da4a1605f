/*
 * Runs a polling thread that keeps the shared game client connected while the activity is resumed.
 * About once a second it checks the client held in TableSession. If that client is disconnected,
 * the thread loads the server list and feature flags from the configuration URL, unless they are
 * already loaded or a server was picked by hand. It then calls connect(). Loaded settings are
 * written into static fields of AppConfig and MissionActivity3, and the first listed server
 * becomes the connect target. requestStop() or an interrupt ends the loop.
 */
package com.k2.vmg.fenrazo.connection;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.fenrazo.activity.BaseActivity;
import com.fenrazo.activity.MissionActivity3;
import com.k2.vmg.fenrazo.protocol.ServerInfo;
import com.k2.vmg.fenrazo.billing.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConfigLoader extends Thread {
    /**
     * Set by requestStop() and checked once per loop, so the thread exits within about one poll
     * interval.
     */
    private boolean stopRequested = false;
    /**
     * When false, the loader leaves the loading indicator alone.
     */
    public boolean running = true;
    /**
     * Milliseconds between checks, also used as the pause after an error.
     */
    private final int pollInterval = 1000;
    private BaseActivity activity;
    /**
     * Static, so one successful load is shared by every loader instance. It is set only after the
     * whole parse succeeds, so a failed fetch is retried on the next poll.
     */
    public static boolean configLoaded = false;

    public ServerConfigLoader(BaseActivity activity) {
        this.activity = activity;
    }

    private void fetchServerList() {
        // Reset before the request, so a failed fetch leaves an empty list rather than old
        // entries.
        AppConfig.servers = new Vector<>();
        // The platform name is appended directly to configUrl, so that URL must end where the
        // platform value belongs.
        String host = AppConfig.configUrl + "ANDROID" + "&vs=" + AppConfig.appVersion + "&cp=" + AppConfig.cp;
        Logger.log(host);
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet request = new HttpGet();
            request.setURI(new URI(host));
            HttpResponse response = httpclient.execute(request);
            BufferedReader rd = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent()));

            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = rd.readLine()) != null) {
                builder.append(line + "\n");
            }
            JSONObject root = new JSONObject(builder.toString());
            JSONArray arr = root.getJSONArray("server");
            Logger.log("size = " + arr.length());
            // Optional settings: a missing or mistyped key stops the remaining assignments in this
            // block but not the server list.
            try {
                AppConfig.hotline = root.getString("hotline");
                AppConfig.enableG1 = root.getInt("enable_g1") == 1;
                AppConfig.smsEnabled = root.getBoolean("enable_sms");
                AppConfig.cardEnabled = root.getBoolean("enable_card");
                AppConfig.hasSocial = root.getInt("has_social") == 1;

                int viralValue = root.getInt("viral");
                // Example: viral 13 (binary 1101) gives [8, 4, 0, 1], so invite, like and rate are
                // shown and share is hidden.
                byte[] viralFlags = splitViralFlags(viralValue);
                MissionActivity3.inviteVisible = viralFlags[0] == 8;
                MissionActivity3.likeVisible = viralFlags[1] == 4;
                MissionActivity3.shareVisible = viralFlags[2] == 2;
                MissionActivity3.rateVisible = viralFlags[3] == 1;
                MissionActivity3.inviteText = root.getJSONObject("viral_des")
                        .getString("invite");
                MissionActivity3.likeText = root.getJSONObject("viral_des")
                        .getString("like");
                MissionActivity3.shareText = root.getJSONObject("viral_des")
                        .getString("share");
                MissionActivity3.rateText = root.getJSONObject("viral_des")
                        .getString("vote");

                if (AppConfig.readAdFlags) {
                    AppConfig.skipAutoLogin = root.getBoolean("ad1");
                    AppConfig.isBanned = root.getBoolean("ad2");
                }
            } catch (Exception e) {
            }

            // Unlike the block above, a missing show or ga key aborts the whole load and
            // configLoaded stays false.
            int test = root.getInt("show");
            int ga = root.getInt("ga");
            if (ga == 1 && test == 1)
                AppConfig.serverChooserEnabled = true;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                int id = obj.getInt("id");
                String name = obj.getString("n");
                String ip = obj.getString("ip");
                int level = obj.getInt("st");
                // ip must be host:port; a missing port throws and aborts the load.
                AppConfig.servers.add(new ServerInfo(id, name, ip.split(":")[0], Integer.parseInt(ip.split(":")[1]), level));
            }

            // Replaces the fetched list with fixed entries and forces the server chooser on.
            if (AppConfig.useTestServers) {
                AppConfig.servers.clear();
                AppConfig.servers.add(new ServerInfo(1000, "203.0.113.1:9982", "203.0.113.2", 9982, 1));
                AppConfig.servers.add(new ServerInfo(1000, "203.0.113.2:6969", "203.0.113.2", 6969, 1));
                AppConfig.servers.add(new ServerInfo(1000, "203.0.113.2:6767", "203.0.113.2", 6767, 1));
                AppConfig.serverChooserEnabled = true;
            }

            System.out.println("------------is Test on Connection Watcher =" + AppConfig.serverChooserEnabled);
            // An empty server list throws here, leaving configLoaded false.
            AppConfig.serverHost = AppConfig.servers.get(0).host;
            AppConfig.serverPort = AppConfig.servers.get(0).port;
            TableSession.instance.serverId = AppConfig.servers.get(0).id;
            configLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestStop() {
        stopRequested = true;
    }

    /**
     * Each element holds either zero or its own bit value, not 0 or 1; only the low byte of value
     * is used.
     */
    public byte[] splitViralFlags(int value) {
        byte byteValue = (byte) value;
        byte inviteFlag = (byte) (byteValue & 0x08);
        byte likeFlag = (byte) (byteValue & 0x04);
        byte shareFlag = (byte) (byteValue & 0x02);
        byte rateFlag = (byte) (byteValue & 0x01);
        byte[] result = {inviteFlag, likeFlag, shareFlag, rateFlag};
        return result;
    }

    @Override
    public void run() {
        while (!stopRequested) {
            BaseActivity.doNothing();
            try {
                // A hand-picked server is connected to directly, skipping the config fetch.
                if (AppConfig.serverChosenByHand && activity.isResumed) {
                    if (!TableSession.instance.client.isConnected())
                        TableSession.instance.client.connect();
                } else if (activity.isResumed && !TableSession.instance.client.isConnected()) {
                    if (!configLoaded) {
                        this.fetchServerList();
                    }
                    if (running && !activity.isConnectingDialogShowing())
                        activity.hideLoadingOnUi();

                    // connect() runs even if the fetch failed, using whatever host and port
                    // AppConfig already holds.
                    TableSession.instance.client.connect();
                }
                Thread.sleep(pollInterval);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and leaves the loop so the thread ends.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                e.printStackTrace();
                // Waits the same interval after any other error so repeated failures do not spin.
                try {
                    Thread.sleep(pollInterval);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }
}
