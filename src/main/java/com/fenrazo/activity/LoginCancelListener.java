/*
 * Used from LoginActivity dialogs: a click on its view dismisses the FullscreenDialog it was
 * given, without touching login state.
 */
package com.fenrazo.activity;

import android.view.View;

class LoginCancelListener
    implements android.view.View.OnClickListener
{

    LoginCancelListener(LoginActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View arg0)
    {
        dialog.dismiss();
    }

    final LoginActivity activity;
    private final com.k2.vmg.fenrazo.FullscreenDialog dialog;
}
