/*
 * Checks that the change-password screen sends its request only after the new password is long
 * enough and typed the same way in both fields.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class ChangePassActivityTest extends ScreenTest {

    @Test
    public void newPasswordMustBeLongEnoughAndRepeated() {
        ChangePassActivity activity = open(ChangePassActivity.class);
        EditText pass = (EditText) activity.findViewById(R.id.change_pass_newpass);
        EditText again = (EditText) activity.findViewById(R.id.change_pass_repass);
        pass.setText("abc");
        again.setText("abc");
        // Three characters entered identically in both fields are refused.
        activity.changePass(null);
        pass.setText("abcd");
        // Four characters no longer match the three-character repeat, so this attempt is refused
        // as well.
        activity.changePass(null);
        // Neither refused attempt reached the client.
        assertEquals(0, client.calls.size());
        again.setText("abcd");
        activity.changePass(null);
        // Only the matching four-character pair gets through, as the request "pass abcd".
        assertEquals("pass abcd", client.last());
    }
}
