package com.fenrazo.activity;

import android.view.View;

/**
 * Click handler that shows the controls.
 */
class ActionFListener implements View.OnClickListener {
    final BaseGameActivity activity;

    ActionFListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showControls();
    }
}
