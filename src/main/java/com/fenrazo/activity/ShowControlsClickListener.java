/*
 * Forwards every click on the attached view to showControls on the game activity given at
 * construction, whichever view was clicked.
 */
package com.fenrazo.activity;

import android.view.View;

/**
 * Click handler that shows the controls.
 */
class ShowControlsClickListener implements View.OnClickListener {
    final BaseGameActivity activity;

    ShowControlsClickListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showControls();
    }
}
