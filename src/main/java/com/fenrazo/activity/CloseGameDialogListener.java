/*
 * On click, closes the dialog handed in by GamesActivity and does nothing more, so any state the
 * dialog showed is left as it was.
 */
package com.fenrazo.activity;

import android.view.View;

class CloseGameDialogListener
    implements android.view.View.OnClickListener
{

    CloseGameDialogListener(GamesActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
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
