/*
 * Click handler that only dismisses the full-screen dialog it was built with.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class CloseDialogClickListener implements View.OnClickListener {
    private final FullscreenDialog dialog;
    final BaseGameActivity activity;

    CloseDialogClickListener(BaseGameActivity activity, FullscreenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
