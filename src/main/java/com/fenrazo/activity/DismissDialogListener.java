package com.fenrazo.activity;

import android.view.View;

/**
 * Closes the given dialog and does nothing else. The activity reference is kept but not used.
 */
class DismissDialogListener
    implements android.view.View.OnClickListener
{

    DismissDialogListener(GamesActivity activity2, com.k2.vmg.fenrazo.FullscreenDialog dialog2)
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
