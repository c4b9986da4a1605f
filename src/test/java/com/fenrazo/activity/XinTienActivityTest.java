/*
 * Opens XinTienActivity with an empty "request" list, opens a Facebook session and clicks the
 * friend picker button, expecting the "Request cancelled" toast.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.facebook.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class XinTienActivityTest extends ScreenTest {

    @After
    public void closeFacebook() {
        // The active Facebook session is static state, so clearing it after each test keeps the
        // opened session from reaching later tests.
        Session.setActiveSession(null);
    }

    @Test
    public void askingFriendsForMoneyGoesThroughTheFacebookRequestDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinTienActivity.class)
                .putParcelableArrayListExtra("request", new ArrayList());
        XinTienActivity activity = open(XinTienActivity.class, intent);

        Session.openActiveSession(activity, true, null);
        activity.findViewById(R.id.selectfriend).performClick();
        // the stand-in dialog has no friend picker: nobody chosen, so nothing is sent
        assertEquals("Request cancelled", ShadowToast.getTextOfLatestToast());
    }
}
