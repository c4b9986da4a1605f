/*
 * Click handler for a LoginActivity dialog that simply dismisses the FullscreenDialog passed in;
 * the clicked view is not inspected.
 */
package com.fenrazo.activity;

import android.view.View;

class LoginDismissListener
    implements android.view.View.OnClickListener
{

    LoginDismissListener(LoginActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        dialog.dismiss();
    }

    final LoginActivity activity;
    private final com.k2.vmg.fenrazo.FullscreenDialog dialog;
}
