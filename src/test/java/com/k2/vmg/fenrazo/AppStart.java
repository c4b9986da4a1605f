package com.k2.vmg.fenrazo;

import android.widget.EditText;

import com.fenrazo.activity.GamesActivity;
import com.fenrazo.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

/**
 * Starts the app (mvn -q -B test -Dtest=AppStart; not part of the test run): the stand-in game
 * server and the config service on AppConfig's port, Splash through the manifest, then a login
 * with an account and password typed into LoginActivity; prints each screen with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Uses AppConfig.configPort as given, so the config service listens where the app's URLs
        // already point.
        AppScreens app = new AppScreens(AppConfig.configPort, true);
        try {
            app.launch();
            LoginActivity login = app.runUntil(LoginActivity.class, 30000);
            ((EditText) login.findViewById(R.id.edt_username)).setText("lan");
            ((EditText) login.findViewById(R.id.edt_password)).setText("matkhau");
            System.out.println("== types account \"lan\" and password, clicks the login button");
            login.findViewById(R.id.btn_login).performClick();
            app.runUntil(GamesActivity.class, 30000);
            // Stays 2 s in the lobby so what it opens next is printed too.
            app.runFor(2000);
        } finally {
            // In finally, so ports and threads are freed even when a wait times out.
            app.close();
        }
    }
}
