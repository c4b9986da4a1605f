/*
 * Runs push registration and messages, Facebook login and in-app purchase through real screens
 * against GameServer and ConfigService on local ports. Every controller a test opens goes into
 * started, so cleanUp can close it and stop its network thread. cleanUp then disconnects, closes
 * the servers and puts back the AppConfig values captured when the test instance was built.
 * connectToServer must run before a screen opens, and nextSent then reads, in order, the packets
 * the app sent.
 */
package com.k2.vmg.fenrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.Settings;
import com.fenrazo.activity.BaseActivity;
import com.fenrazo.activity.GamesActivity;
import com.fenrazo.activity.LoginActivity;
import com.fenrazo.activity.ScreenTest;
import com.google.android.gcm.GCMRegistrar;
import com.k2.vmg.fenrazo.connection.GameConnection;
import com.k2.vmg.fenrazo.connection.ServerConfigLoader;
import com.k2.vmg.fenrazo.connection.ServicePacket;
import com.k2.vmg.fenrazo.dialog.DepositDialog;
import com.k2.vmg.fenrazo.message.ListValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.util.ReflectionHelpers;

import standin.ConfigService;
import standin.GameServer;
import vn.dommedia.gamebaiviet.R;

/** The push, Facebook and payment jobs, through the app's screens against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class OutsideSdkJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<ActivityController<? extends Activity>>();
    /**
     * JUnit builds one instance for each test, so these hold the values from before the test for
     * cleanUp to restore.
     */
    private final String configUrl = AppConfig.configUrl;
    private final String notifyUrl = AppConfig.registerNotifyUrl;
    private final String imei = AppConfig.imei;
    private GameServer server;
    private ConfigService config;

    @After
    public void cleanUp() throws Exception {
        for (ActivityController<? extends Activity> controller : started) {
            BaseActivity screen = (BaseActivity) controller.get();
            screen.inputBlocked = false; // no connecting dialog comes late
            controller.close();
            // Interrupted, then joined for up to 5 s, before the shared connection is disconnected
            // below.
            screen.networkThread.interrupt();
            screen.networkThread.join(5000);
        }
        TableSession.instance.client.disconnect();
        if (server != null)
            server.close();
        if (config != null)
            config.close();
        Session.setActiveSession(null);
        ScreenTest.reset();
        AppConfig.configUrl = configUrl;
        AppConfig.registerNotifyUrl = notifyUrl;
        AppConfig.imei = imei;
        AppConfig.serverHost = null;
        AppConfig.serverPort = 0;
        AppConfig.iapSkus = null;
        // Cleared so the next test's screens load the config again instead of reusing this test's.
        ServerConfigLoader.configLoaded = false;
    }

    private <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        started.add(controller);
        return controller.get();
    }

    /** The game connection on the stand-in server, connected before the screen's own loader looks. */
    private void connectToServer() throws Exception {
        server = new GameServer(0);
        AppConfig.serverHost = "127.0.0.1";
        AppConfig.serverPort = server.getPort();
        // Marked loaded, with host and port already set and the client connected, so the screen's
        // loader finds the connection ready.
        ServerConfigLoader.configLoaded = true;
        TableSession.instance.client = new GameConnection();
        TableSession.instance.client.connect();
        assertTrue(TableSession.instance.client.isConnected());
    }

    private ServicePacket nextSent(int serviceId) throws InterruptedException {
        // Waits up to 5 s for each packet and skips other services; null means no packet of that
        // service came.
        for (ServicePacket packet; (packet = server.nextReceived(5000)) != null; ) {
            if (packet.serviceId == serviceId)
                return packet;
        }
        return null;
    }

    /** Runs the GCM service on the intent that the app's GCM receiver started. */
    private void runStartedGcmService() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), intent.getComponent().getClassName());
        ServiceController<GCMIntentService> service =
                Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
        // The looper is read from the service's mServiceLooper field and idled, so the queued
        // intent is handled before the service is destroyed.
        shadowOf((Looper) ReflectionHelpers.getField(service.get(), "mServiceLooper")).idle();
        service.destroy();
    }

    @Test
    public void pushRegistrationIsReportedAndAMessageShowsTheNotification() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        config = new ConfigService(0, 0);
        // Only the notify URL is pointed at the ConfigService; the 0 arguments give it a free port
        // of its own.
        AppConfig.registerNotifyUrl = "http://127.0.0.1:" + config.getPort() + "/notify?pkg=%s&regid=%s";
        ActivityController<Splash> first = Robolectric.buildActivity(Splash.class).create();
        started.add(first);
        // Creating the Splash leaves a started service intent, which is run here; the first
        // GCM:Service log line must end with the id the registrar now holds.
        runStartedGcmService();
        String regId = GCMRegistrar.getRegistrationId(app);
        assertTrue(ShadowLog.getLogsForTag("GCM:Service").get(0).msg.endsWith("registrationId=" + regId));

        // the first start goes on to the login screen, which reports the id; the next start's Splash does too
        ActivityController<Splash> next = Robolectric.buildActivity(Splash.class).create();
        started.add(next);
        // The flag is looked up in each screen's own preferences under a key built from the app
        // version.
        String reported = "Notification_" + AppConfig.appVersion;
        for (Activity screen : Arrays.asList(open(LoginActivity.class), next.get())) {
            // Each screen gets up to 50 polls of 100 ms, 5 s in all, for its flag to turn true.
            for (int i = 0; i < 50 && !screen.getPreferences(0).getBoolean(reported, false); i++)
                Thread.sleep(100);
            assertTrue(screen.getLocalClassName(), screen.getPreferences(0).getBoolean(reported, false));
        }

        // A RECEIVE intent with a message extra, addressed to this package, makes the receiver
        // start the service again, and that run posts the notification.
        new GCMReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(app.getPackageName()).putExtra("message", "Bàn mới đang chờ"));
        runStartedGcmService();
        // Notification id 1 is read, and its content view is inflated into a FrameLayout so the
        // text view can be found.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertNotNull(shown);
        TextView content = shown.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.content);
        assertEquals("Bàn mới đang chờ", content.getText().toString());
        ShadowPendingIntent tap = shadowOf(shown.contentIntent);
        assertEquals(Splash.class.getName(), tap.getSavedIntent().getComponent().getClassName());
        assertTrue(tap.isImmutable()); // target SDK 34 refuses a PendingIntent with no mutability flag
    }

    @Test
    public void facebookLoginSendsTheStandInUserToTheServer() throws Exception {
        connectToServer();
        AppConfig.serverChooserEnabled = false;
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.btn_try).performClick();

        // The login tap sends service 100; its string values are, in order, the user id, the
        // access token and a gender code.
        ServicePacket request = nextSent(100);
        assertNotNull(request);
        Vector values = ListValues.parseFrom(request.data).getStringValues();
        assertEquals(Settings.userId, values.get(0));
        assertEquals(Settings.accessToken, values.get(1));
        assertEquals("1", values.get(2)); // the stand-in user is male
    }

    @Test
    public void inAppPurchaseIsReportedOnlyOnceRecordedAndIsConsumed() throws Exception {
        connectToServer();
        GamesActivity lobby = open(GamesActivity.class);
        lobby.findViewById(R.id.btn_koin).performClick();
        DepositDialog deposit = (DepositDialog) ShadowDialog.getLatestDialog();

        deposit.findViewById(R.id.iap1).performClick();
        // With nothing recorded the tap fails, and the alert's message starts with "Error".
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Error"));

        // Records a purchase of the first SKU with token "token-1", so the next tap has a paid
        // purchase to report.
        lobby.serviceClient.recordPurchase(AppConfig.iapId1, "token-1");
        deposit.findViewById(R.id.iap1).performClick();
        // the first report is this one: the unpaid try sent none before it
        ServicePacket report = nextSent(3013);
        assertNotNull(report);
        // The report's first string value is JSON naming the package, the product and the token.
        String purchase = (String) ListValues.parseFrom(report.data).getStringValues().get(0);
        assertTrue(purchase, purchase.contains("\"packageName\":\"" + app.getPackageName() + "\""));
        assertTrue(purchase, purchase.contains("\"productId\":\"" + AppConfig.iapId1 + "\""));
        assertTrue(purchase, purchase.contains("\"purchaseToken\":\"token-1\""));

        // Kept so the repeat tap below can be shown to raise an alert of its own.
        AlertDialog firstError = ShadowAlertDialog.getLatestAlertDialog();
        deposit.findViewById(R.id.iap1).performClick(); // consumed: buying again is unpaid
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != firstError);
    }
}
