/*
 * Dismisses the FullscreenDialog given at construction whenever the view it is attached to is
 * clicked; nothing else in the activity changes.
 */
package com.fenrazo.activity;

import android.view.View;

class CloseDialogListener
    implements android.view.View.OnClickListener
{

    CloseDialogListener(GamesActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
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
