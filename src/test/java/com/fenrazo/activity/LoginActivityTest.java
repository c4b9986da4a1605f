package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ServiceMessage;
import com.k2.vmg.fenrazo.message.SessionInfo;
import com.k2.vmg.fenrazo.message.SessionInfoBuilder;
import com.k2.vmg.fenrazo.message.UserProfile;
import com.k2.vmg.fenrazo.message.VersionInfo;
import com.k2.vmg.fenrazo.protocol.Message2;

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
        Message2 sms = (Message2) AppConfig.messageQueue.get(0);
        assertEquals("8079", sms.value);
        assertEquals("NAP", sms.key);
    }

    @Test
    public void closingTheRecommendedUpdateGoesOnToTheLobby() {
        VersionInfo update = VersionInfo.newBuilder().setVersionRcmUpdate("99.0").setVersionForceUpdate("0.1")
                .setMsgRcmUpdate("Có bản mới").setMsgForceUpdate("").setWap("http://127.0.0.1/app").build();
        activity.handleServerMessage(new PacketValue(3, reply(1).setVersion(update).build()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        assertEquals(GamesActivity.class.getName(), nextScreen());
    }

    @Test
    public void forgottenPasswordIsAskedForBySms() {
        AppConfig.remoteUser = new Message2("MK", "8079");
        activity.forgot(null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_feedback)).setText("an");
        dialog.findViewById(R.id.set).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("sms:8079", sms.getDataString());
        assertEquals("MK an", sms.getStringExtra("sms_body"));
    }
}
