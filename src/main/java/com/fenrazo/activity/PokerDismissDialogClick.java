/*
 * Closes the poker dialog on click and does nothing else; the stored activity reference is not
 * used by onClick.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class PokerDismissDialogClick implements View.OnClickListener {
    final TablesPokerActivity activity;
    private final FullscreenDialog dialog;

    PokerDismissDialogClick(TablesPokerActivity activity, FullscreenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
