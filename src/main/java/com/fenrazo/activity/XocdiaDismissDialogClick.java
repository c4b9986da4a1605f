/*
 * Closes the xocdia dialog on click and does nothing more; the activity reference is kept but
 * never used by onClick.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class XocdiaDismissDialogClick implements View.OnClickListener {
    final TablesXocdiaActivity activity;
    private final FullscreenDialog dialog;

    XocdiaDismissDialogClick(TablesXocdiaActivity activity,
            FullscreenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
