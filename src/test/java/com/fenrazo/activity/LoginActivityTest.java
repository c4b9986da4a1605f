/*
 * Tests the login screen. A login reply with gender 0 sends the player to gender selection and
 * keeps the SMS top-up commands; version info decides whether an update dialog appears before the
 * lobby. Guest login uses the device id, debug builds pick a server from a list before logging in,
 * and the forgotten password flow opens an SMS. A fresh LoginActivity is opened before each test;
 * replies are pushed as code-3 packets into handleServerMessage, and results are read from the
 * next started activity, AppConfig, TableSession and the recorded client calls.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ServiceMessage;
import com.k2.vmg.fenrazo.message.SessionInfo;
import com.k2.vmg.fenrazo.message.SessionInfoBuilder;
import com.k2.vmg.fenrazo.message.UserProfile;
import com.k2.vmg.fenrazo.message.VersionInfo;
import com.k2.vmg.fenrazo.protocol.SmsCommand;
import com.k2.vmg.fenrazo.protocol.ServerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ScreenTest {
    private LoginActivity activity;

    @Before
    public void openLogin() {
        activity = open(LoginActivity.class);
    }

    /**
     * User id 1 named "an" with 5000 balance; the gender argument chooses the branch: 0 leads to
     * SelectGenderActivity, 1 to the lobby.
     */
    private static SessionInfoBuilder reply(int gender) {
        return SessionInfo.newBuilder().setUser(UserProfile.newBuilder().setUserId(1).setUsername("an")
                .setGender(gender).setBalance(5000).build());
    }

    private String nextScreen() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginWithoutGenderAsksForItAndKeepsTheSmsCommands() {
        activity.handleServerMessage(new PacketValue(3, reply(0).addSmsNap(ServiceMessage.newBuilder()
                .setServiceNumber(8079).setServiceCode("NAP").setTag("SMS10").build()).build()));
        assertEquals(SelectGenderActivity.class.getName(), nextScreen());
        assertEquals(5000, TableSession.instance.balance);
        // The service number 8079 is stored as the command's value string and the service code
        // "NAP" as its key.
        SmsCommand sms = (SmsCommand) AppConfig.smsTopUps.get(0);
        assertEquals("8079", sms.value);
        assertEquals("NAP", sms.key);
    }

    @Test
    public void closingTheRecommendedUpdateGoesOnToTheLobby() {
        // Only the recommended version is set high, so the closable dialog appears rather than a
        // forced one. Closing it with btn_close must still lead to GamesActivity.
        VersionInfo update = VersionInfo.newBuilder().setVersionRcmUpdate("99.0").setVersionForceUpdate("0.1")
                .setMsgRcmUpdate("Có bản mới").setMsgForceUpdate("").setWap("http://127.0.0.1/app").build();
        activity.handleServerMessage(new PacketValue(3, reply(1).setVersion(update).build()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        assertEquals(GamesActivity.class.getName(), nextScreen());
    }

    @Test
    public void anOlderServerVersionAsksForNoUpdate() {
        // Both version fields hold the same low value and no dialog is clicked: the reply alone
        // must go straight to the lobby.
        VersionInfo older = VersionInfo.newBuilder().setVersionRcmUpdate("0.9.5").setVersionForceUpdate("0.9.5")
                .setMsgRcmUpdate("").setMsgForceUpdate("Cập nhật").setWap("http://127.0.0.1/app").build();
        activity.handleServerMessage(new PacketValue(3, reply(1).setVersion(older).build()));
        assertEquals(GamesActivity.class.getName(), nextScreen());
    }

    @Test
    public void playNowLogsInAsAGuestWithTheDeviceId() {
        // The phone-state permission is granted first; the device id set on the shadow
        // TelephonyManager becomes AppConfig.imei.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        activity.findViewById(R.id.btn_playnow).performClick();
        // Guest request format: "guest", the device model, 0, then the platform name in two
        // spellings.
        assertEquals("guest " + Build.MODEL + " 0 Android ANDROID", client.last());
        assertEquals("356938035643809", AppConfig.imei);
    }

    @Test
    public void debugBuildLogsInOnTheServerChosenFromTheList() {
        // With the chooser on, the login button opens a list of servers instead of logging in
        // straight away.
        AppConfig.serverChooserEnabled = true;
        AppConfig.servers.add(new ServerInfo(7, "Thử", "127.0.0.1", 4000, 1));
        ((EditText) activity.findViewById(R.id.edt_username)).setText("an");
        ((EditText) activity.findViewById(R.id.edt_password)).setText("pw");
        activity.findViewById(R.id.btn_login).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        assertEquals("127.0.0.1", AppConfig.serverHost);
        assertEquals(4000, AppConfig.serverPort);
        assertEquals(7, TableSession.instance.serverId);
        // The login request goes out only after this packet id reaches the screen, with the typed
        // name and password in order.
        activity.handleServerMessage(new PacketValue(123654)); // connected to it
        assertEquals("login an pw", client.last());
    }

    @Test
    public void forgottenPasswordIsAskedForBySms() {
        AppConfig.smsRecoverPassword = new SmsCommand("MK", "8079");
        // Called with a null view, as from a layout onClick.
        activity.forgot(null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_feedback)).setText("an");
        dialog.findViewById(R.id.set).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("sms:8079", sms.getDataString());
        // The SMS goes to the recover command's number, with the body made of its syntax, a space
        // and the typed account.
        assertEquals("MK an", sms.getStringExtra("sms_body"));
    }
}
