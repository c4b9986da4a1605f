/*
 * Tests the top-up screen. Three SMS commands are prepared in AppConfig and the account is named
 * "an" before the screen opens. Tests cover the SMS top-up intent, the card top-up request and the
 * balance reply, and the exchange-rate dialog built from the session's rate holder.
 */
package com.fenrazo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.protocol.Holder;
import com.k2.vmg.fenrazo.protocol.SmsCommand;
import com.k2.vmg.fenrazo.protocol.PriceItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.dommedia.gamebaiviet.R;

@RunWith(RobolectricTestRunner.class)
public class NapTienActivityTest extends ScreenTest {
    private NapTienActivity activity;

    @Before
    public void openTopUp() {
        TableSession.instance.accountName = "an";
        // Order matters: the sms15 button is expected to use the second command, NAP15 on 8179.
        AppConfig.smsTopUps.add(new SmsCommand("NAP10", "8079", "SMS10"));
        AppConfig.smsTopUps.add(new SmsCommand("NAP15", "8179", "SMS15"));
        AppConfig.smsTopUps.add(new SmsCommand("NAP20", "8279", ""));
        activity = open(NapTienActivity.class);
    }

    @Test
    public void smsTopUpTextsTheChosenSyntaxWithTheAccount() {
        // napSMS is called with the button view, as its onClick would be.
        activity.napSMS(activity.findViewById(R.id.sms15));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("sms:8179", sms.getDataString());
        assertEquals("NAP15 an", sms.getStringExtra("sms_body"));
    }

    @Test
    public void cardTopUpSendsTheCardAndShowsTheNewBalance() {
        activity.napTien(activity.findViewById(R.id.btn_nap_viettel));
        ((EditText) activity.napCardDialog.findViewById(R.id.dialog_nap_the_number)).setText("123456");
        ((EditText) activity.napCardDialog.findViewById(R.id.dialog_nap_the_seri)).setText("999");
        activity.napCardDialog.findViewById(R.id.dialog_nap_the_btn_nap).performClick();
        // Card request format: "card", the provider code, the card number, then the serial.
        assertEquals("card VTT 123456 999", client.last());
        // Code 92 puts the new balance first and the message second; the balance lands in the
        // session as 150000.
        activity.handleServerMessage(new PacketValue(92, ListValues.newBuilder().addIntValue(150000)
                .addStringValue("Nạp thành công").build()));
        assertEquals(150000, TableSession.instance.balance);
    }

    @Test
    public void rateTableListsTheSmsThenTheCardRates() {
        Holder rates = new Holder();
        // First list holds SMS rates and second list card rates. 10000 at factor 2 shows "10K -
        // 20K Xu" and 50000 at factor 1 shows "50K - 50K Xu", one row each in that order.
        rates.getFirst().add(new PriceItem(10000, 2));
        rates.getSecond().add(new PriceItem(50000, 1));
        TableSession.instance.exchangeRates = rates;
        activity.showTyGia(null);
        LinearLayout rows = (LinearLayout) activity.tyGiaDialog2.findViewById(R.id.dialog_ty_gia_layout_scroll_view);
        assertEquals(2, rows.getChildCount());
        assertEquals("Nhắn tin 10K - 20K Xu", ((TextView) rows.getChildAt(0).findViewById(R.id.view_ty_gia_content)).getText().toString());
        assertEquals("Thẻ 50K - 50K Xu", ((TextView) rows.getChildAt(1).findViewById(R.id.view_ty_gia_content)).getText().toString());
    }
}
