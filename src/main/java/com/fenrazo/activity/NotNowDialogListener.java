/*
 * Handles a click on a GamesActivity dialog by dismissing the FullscreenDialog it was built with;
 * no further action is taken.
 */
package com.fenrazo.activity;

import android.view.View;

class NotNowDialogListener
    implements android.view.View.OnClickListener
{

    NotNowDialogListener(GamesActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        dialog.dismiss();
    }

    final GamesActivity activity;
    private final com.k2.vmg.fenrazo.FullscreenDialog dialog;
}
