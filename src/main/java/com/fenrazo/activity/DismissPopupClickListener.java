/*
 * Click handler that closes the activity's shared tyGiaDialog rather than a dialog passed in.
 */
package com.fenrazo.activity;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final BaseGameActivity activity;

    DismissPopupClickListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.tyGiaDialog.dismiss();
    }
}
