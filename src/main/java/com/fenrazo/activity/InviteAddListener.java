/*
 * Click handler for an invitation dialog that closes it, calls the activity's startReconnect and
 * then invites the stored name through the table session client.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

/**
 * Like InviteListener, but records the name in shownPopups and invites with false.
 */
class InviteAddListener implements View.OnClickListener {
    private final String text;
    private final FullscreenDialog dialog;
    final BaseGameActivity activity;

    InviteAddListener(BaseGameActivity activity, FullscreenDialog dialog, String text) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }

    /**
     * The name is added to shownPopups before the invite call, so it is recorded even if invite
     * throws.
     */
    public void onClick(View v) {
        dialog.dismiss();
        activity.startReconnect();
        activity.shownPopups.add(text);
        TableSession.instance.client.invite(text, false);
    }
}
