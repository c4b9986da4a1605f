/*
 * Checks the registration screen, whose setup first feeds a captcha packet and then fills every
 * field, so each test starts from a complete form. dangky submits in two steps: it sends a name
 * check, and a 402 reply of "0" lets the full register request go out. Results come as packets
 * with code -1 carrying a status and a text; status 0 shows a failure popup and status 1 hands the
 * new account back to the caller.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.k2.vmg.fenrazo.Labels;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.parceableobject.RegDone;
import com.k2.vmg.fenrazo.protocol.CaptchaResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class DangKyActivityTest extends ScreenTest {
    private DangKyActivity activity;

    @Before
    public void openRegistration() {
        activity = open(DangKyActivity.class);
        // Packet 20000 gives the captcha id c1, which goes into the register request, and the text
        // XYZ, which is shown on the form.
        activity.handleServerMessage(new PacketValue(20000, new Object[] { new CaptchaResponse("c1", "XYZ") }));
        type(R.id.dang_ky_username, "an1");
        type(R.id.dang_ky_pass, "pw12");
        type(R.id.dang_ky_repass, "pw12");
        type(R.id.dang_ky_capcha, "XYZ");
        type(R.id.dang_ky_phone, "0901");
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a register result: status 1 is success, while status 0 is a refusal whose text is
     * appended to the failure message.
     */
    private static PacketValue result(int status, String text) {
        return new PacketValue(-1, ListValues.newBuilder().addIntValue(status).addStringValue(text).build());
    }

    private static String popupText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.popup_message_content)).getText().toString();
    }

    @Test
    public void freeNameIsRegisteredWithTheCaptcha() {
        assertEquals("XYZ", ((TextView) activity.findViewById(R.id.dang_ky_capcha_text)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.chx_okey)).setChecked(true);
        activity.dangky(null);
        assertEquals("check an1", client.last());
        // The "0" reply to the name check sends register with name, password, captcha id, captcha
        // text, phone and a trailing 0, in that order.
        activity.handleServerMessage(new PacketValue(402, new Object[] { "0" }));
        assertEquals("register an1 pw12 c1 XYZ 0901 0", client.last());
    }

    @Test
    public void withoutAPhoneNumberTheFormAsksForTheMissingField() {
        type(R.id.dang_ky_phone, "");
        ((CheckBox) activity.findViewById(R.id.chx_okey)).setChecked(true);
        activity.dangky(null);
        // Validation stops the submit before any request, so input is not blocked and the popup
        // names the empty fields.
        assertFalse(activity.inputBlocked);
        assertEquals(Labels.emptyFieldsMessage, popupText());
    }

    @Test
    public void termsMustBeAcceptedFirst() {
        // The terms box is left unchecked, so the submit sends nothing at all.
        activity.dangky(null);
        assertEquals(0, client.calls.size());
    }

    @Test
    public void refusalIsShownAndSuccessHandsTheAccountBack() {
        activity.handleServerMessage(result(0, "trùng tên"));
        assertEquals(Labels.registerFailedMessage + "trùng tên", popupText());

        activity.handleServerMessage(result(1, "Thành công"));
        // Closing the success popup ends the screen with result code 6868 and a RegDone extra
        // holding the typed name and password.
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_message_btn_close).performClick();
        assertEquals(6868, shadowOf(activity).getResultCode());
        RegDone done = shadowOf(activity).getResultIntent().getParcelableExtra("regDone");
        assertEquals("an1", done.username);
        assertEquals("pw12", done.password);
    }
}
