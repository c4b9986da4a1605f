/*
 * Closes an invitation dialog, calls the activity's startReconnect and then sends an invite for
 * the stored text with the flag set to true.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

class InviteListener implements View.OnClickListener {
    private final String text;
    private final FullscreenDialog dialog;
    final BaseGameActivity activity;

    InviteListener(BaseGameActivity activity, FullscreenDialog dialog, String text) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }

    /**
     * The dialog is closed before startReconnect and the invite run.
     */
    public void onClick(View v) {
        dialog.dismiss();
        activity.startReconnect();
        TableSession.instance.client.invite(text, true);
    }
}
