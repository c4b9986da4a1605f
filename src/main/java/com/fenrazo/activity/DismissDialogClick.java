/*
 * Closes a fullscreen dialog on click without unbinding any drawables; the stored activity
 * reference is never used by the click handler.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class DismissDialogClick implements View.OnClickListener {
    final TablesActivity activity;
    private final FullscreenDialog dialog;

    DismissDialogClick(TablesActivity activity, FullscreenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
