/*
 * Send-button handler for the forgot-password SMS dialog on the login screen. When the account
 * field is not empty, it sends smsRecoverPassword.key and the account name as one SMS through
 * SmsSender, with smsRecoverPassword.value as the first argument.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Sends an SMS built from the configured syntax and the entered account name, then closes the
 * dialog.
 */
class ForgotPasswordSmsListener
    implements android.view.View.OnClickListener
{

    ForgotPasswordSmsListener(LoginActivity activity, TextView textView, com.k2.vmg.fenrazo.FullscreenDialog smsDialog)
    {
        this.activity = activity;
        this.textView = textView;
        this.smsDialog = smsDialog;
    }

    public void onClick(View arg0)
    {
        // An empty field shows a toast and keeps the dialog open.
        if(textView.getText().toString().length() > 0)
        {
            // The message is the syntax, one space, then the entered text; for example, syntax
            // "AB" and input "user1" give "AB user1".
            com.k2.vmg.fenrazo.SmsSender.sendSms(com.k2.vmg.fenrazo.AppConfig.smsRecoverPassword.value, (new StringBuilder(String.valueOf(com.k2.vmg.fenrazo.AppConfig.smsRecoverPassword.key))).append(" ").append(textView.getText().toString()).toString(), activity);
            // The dialog closes only after sendSms returns.
            smsDialog.dismiss();
        } else
        {
            Toast.makeText(activity, "Bạn cần phải điền tên tài khoản", Toast.LENGTH_SHORT).show();
        }
    }

    final LoginActivity activity;
    private final TextView textView;
    private final com.k2.vmg.fenrazo.FullscreenDialog smsDialog;
}
