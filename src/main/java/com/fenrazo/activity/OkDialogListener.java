/*
 * Attached to a button in a GamesActivity dialog, it dismisses the dialog given at construction on
 * each click and does nothing else.
 */
package com.fenrazo.activity;

import android.view.View;

class OkDialogListener
    implements android.view.View.OnClickListener
{

    OkDialogListener(GamesActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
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
