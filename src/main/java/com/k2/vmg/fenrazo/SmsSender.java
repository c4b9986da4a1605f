/*
 * Opens the device's SMS composer with the number and message prefilled through an ACTION_SENDTO
 * sms: intent; the user still has to send it. If starting the activity throws, a toast is shown
 * instead.
 */
package com.k2.vmg.fenrazo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class SmsSender
{
    public static void sendSms(String phoneNumber, String message, Activity me)
    {
        try{
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:"+phoneNumber));
            sendIntent.putExtra("sms_body", message);
            me.startActivity(sendIntent);
        }catch(Exception ex){
            ex.printStackTrace(); 
            System.out.println("EXCEPTION");
            Toast.makeText( me.getBaseContext(),
                    "Thiết bị không gửi dc tin nhắn SMS, xin vui lòng chuyển sang dùng thẻ cào.",  1000*3).show();
        }
    }
}
