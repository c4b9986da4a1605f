/*
 * Closes a fullscreen dialog from a button click, then releases the drawables of the dialog's
 * content container through the activity's unbindDrawables.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;

class CancelDialogClick implements View.OnClickListener {
    final TablesActivity activity;
    private final FullscreenDialog dialog;
    private final LinearLayout container;

    CancelDialogClick(TablesActivity activity, FullscreenDialog dialog,
            LinearLayout container) {
        this.activity = activity;
        this.dialog = dialog;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog is no longer showing by the time its container's
        // drawables are unbound.
        dialog.dismiss();
        activity.unbindDrawables(container);
    }
}
