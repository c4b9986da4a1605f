package com.fenrazo.activity;

import android.view.View;

/**
 * Closes the dialog it was built with and nothing more. The activity field is unused here.
 */
class CloseDialogListener
    implements android.view.View.OnClickListener
{

    CloseDialogListener(GamesActivity activity2, com.k2.vmg.fenrazo.FullscreenDialog dialog2)
    {
        activity = activity2;
        dialog = dialog2;
    }

    public void onClick(View v)
    {
        dialog.dismiss();
    }

    final GamesActivity activity;
    private final com.k2.vmg.fenrazo.FullscreenDialog dialog;
}
