package com.fenrazo.activity;

import android.view.View;

/**
 * Closes the dialog for the "not now" choice and takes no other action.
 */
class NotNowDialogListener
    implements android.view.View.OnClickListener
{

    NotNowDialogListener(GamesActivity activity2, com.k2.vmg.fenrazo.FullscreenDialog dialog2)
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
