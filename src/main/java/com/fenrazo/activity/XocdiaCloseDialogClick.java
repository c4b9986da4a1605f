/*
 * Closes the xocdia dialog on click, then releases the drawables of the given container through
 * the activity's unbindDrawables.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;

class XocdiaCloseDialogClick implements View.OnClickListener {
    final TablesXocdiaActivity activity;
    private final FullscreenDialog dialog;
    private final LinearLayout container;

    XocdiaCloseDialogClick(TablesXocdiaActivity activity, FullscreenDialog dialog,
            LinearLayout container) {
        this.activity = activity;
        this.dialog = dialog;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // The order matters: the dialog is dismissed first, so it is no longer shown while its
        // container is unbound.
        dialog.dismiss();
        activity.unbindDrawables(container);
    }
}
