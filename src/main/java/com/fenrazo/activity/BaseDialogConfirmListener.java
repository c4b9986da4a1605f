/*
 * Confirm handler for an invite dialog. It clears the activity's invite-shown flag, closes the
 * dialog, starts the connecting state and asks the shared table client to join the activity's
 * table code.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

class BaseDialogConfirmListener implements View.OnClickListener {
    final BaseActivity activity;
    private final FullscreenDialog dialog;

    BaseDialogConfirmListener(BaseActivity activity, FullscreenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.inviteShown = false;
        dialog.dismiss();
        // The connecting state begins before the join request is sent.
        activity.startConnecting();
        TableSession.instance.client.joinTable(activity.tableCode);
    }
}
