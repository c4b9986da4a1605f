package com.fenrazo.activity;

import android.view.View;

/**
 * Click handler that opens the top-up dialog.
 */
class ActionCListener implements View.OnClickListener {
    final BaseGameActivity activity;

    ActionCListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showTopUpDialog();
    }
}
