/*
 * Clears the activity's inputBlocked flag each time the dialog it is attached to is dismissed,
 * however that dismissal happens.
 */
package com.fenrazo.activity;

import android.content.DialogInterface;

class BaseDialogDismissListener implements DialogInterface.OnDismissListener {
    final BaseActivity activity;

    BaseDialogDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        activity.inputBlocked = false;
    }
}
