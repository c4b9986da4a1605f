/*
 * Each test first runs the app to the login screen and then checks one login path: a good login
 * that reaches GamesActivity, an empty form stopped on the phone, or a refusal from the server
 * shown as a toast. app.received returns a packet of the given type, or null when none arrives in
 * time. app.game controls how the server answers.
 */
package com.k2.vmg.fenrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenrazo.activity.GamesActivity;
import com.fenrazo.activity.LoginActivity;
import com.k2.vmg.fenrazo.connection.ServicePacket;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.StringValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vn.dommedia.gamebaiviet.R;

/** The start, from Splash through the manifest to the lobby, on a real socket with the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppScreens app;
    private LoginActivity login;

    @Before
    public void startToTheLoginScreen() throws Exception {
        app = new AppScreens(0, false);
        app.launch();
        // Each test starts from this LoginActivity instance, which is waited for up to 20 seconds.
        login = app.runUntil(LoginActivity.class, 20000);
    }

    @After
    public void stop() throws Exception {
        app.close();
    }

    private void logIn(String account, String password) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(account);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void handshakeThenLoginReachesTheLobby() throws Exception {
        // A type 150 packet must arrive before the login is typed.
        assertNotNull(app.received(150, 5000));
        logIn("lan", "matkhau");

        app.runUntil(GamesActivity.class, 20000);
        assertNotNull(app.received(1, 5000));
        // One login brings two type 1 requests, and the second one carries the account as its
        // first string value.
        ServicePacket credentials = app.received(1, 5000);
        assertEquals("lan", ListValues.parseFrom(credentials.data).getStringValues().elementAt(0));
    }

    @Test
    public void emptyFormGivesItsMessageAndSendsNothing() throws Exception {
        logIn("", "");

        app.runFor(500);
        assertEquals("Bạn cần phải nhập thông tin", ShadowToast.getTextOfLatestToast());
        // Half a second without a type 1 request shows that the empty form never reached the
        // socket.
        assertNull(app.received(1, 500));
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void loginRefusedByTheServerShowsItsError() throws Exception {
        // With automatic login answers turned off, the refusal comes only from the packet queued
        // below.
        app.game.answersLogins = false;
        logIn("lan", "sai");
        assertNotNull(app.received(1, 5000));
        assertNotNull(app.received(1, 5000));
        app.game.queue(64000, StringValue.newBuilder().setValue("Sai mật khẩu").build());

        app.runUntil("the refusal", () -> "Sai mật khẩu".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(app.current() instanceof LoginActivity);
        // The loading dialog shown for the login must be closed again after the refusal.
        assertFalse(login.loadingDialog.isShowing());
    }
}
