/*
 * Dismiss handler for a Friend2Activity dialog; the dialog is captured at construction, so it
 * closes that instance even if the activity later shows another.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

/**
 * Closes the given dialog without any other action.
 */
class MailDismissClickListener implements View.OnClickListener {
    private final FullscreenDialog dialog;
    final Friend2Activity activity;

    MailDismissClickListener(Friend2Activity friend2Activity, FullscreenDialog dialog) {
        this.activity = friend2Activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
