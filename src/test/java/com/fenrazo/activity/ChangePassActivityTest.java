package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.k2.vmg.fenrazo.TableSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class ChangePassActivityTest {
    private AccountConnection connection;

    @Before
    public void install() {
        connection = new AccountConnection();
        TableSession.instance.client = connection;
    }

    @Test
    public void newPasswordMustBeLongEnoughAndRepeated() {
        ChangePassActivity activity = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        EditText pass = (EditText) activity.findViewById(R.id.change_pass_newpass);
        EditText again = (EditText) activity.findViewById(R.id.change_pass_repass);
        pass.setText("abc");
        again.setText("abc");
        activity.changePass(null);
        pass.setText("abcd");
        activity.changePass(null);
        assertEquals(0, connection.sent.size());
        again.setText("abcd");
        activity.changePass(null);
        assertEquals("pass abcd", connection.last());
    }
}
