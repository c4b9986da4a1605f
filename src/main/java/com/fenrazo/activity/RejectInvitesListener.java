/*
 * Rejects pending invites from a dialog: it dismisses the dialog, sets isRunning true and
 * inviteShown false on the activity, and shows a short toast saying all invites were declined.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.Toast;

class RejectInvitesListener
    implements android.view.View.OnClickListener
{

    RejectInvitesListener(BaseActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View arg0)
    {
        dialog.dismiss();
        activity.isRunning = true;
        activity.inviteShown = false;
        Toast.makeText(activity, "Bạn đã từ chối tất cả lời mời", Toast.LENGTH_SHORT).show();
    }

    final BaseActivity activity;
    private final com.k2.vmg.fenrazo.FullscreenDialog dialog;
}
