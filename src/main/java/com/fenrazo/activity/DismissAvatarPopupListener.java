/*
 * Click handler that closes the activity's shared inviteDialog rather than a dialog passed in.
 */
package com.fenrazo.activity;

import android.view.View;

class DismissAvatarPopupListener implements View.OnClickListener {
    final BaseGameActivity activity;

    DismissAvatarPopupListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.inviteDialog.dismiss();
    }
}
