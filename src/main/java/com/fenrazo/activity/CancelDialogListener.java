/*
 * Click handler for a GamesActivity dialog; whichever view is clicked, its only effect is
 * dismissing the FullscreenDialog passed to the constructor.
 */
package com.fenrazo.activity;

import android.view.View;

class CancelDialogListener
    implements android.view.View.OnClickListener
{

    CancelDialogListener(GamesActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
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
