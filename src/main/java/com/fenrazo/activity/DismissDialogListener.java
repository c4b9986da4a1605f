/*
 * Click listener for a GamesActivity dialog; any click dismisses the FullscreenDialog it holds,
 * and no other action or state change follows.
 */
package com.fenrazo.activity;

import android.view.View;

class DismissDialogListener
    implements android.view.View.OnClickListener
{

    DismissDialogListener(GamesActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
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
