/*
 * Forwards every click to showTopUpDialog on the game activity given at construction; each click
 * calls it again.
 */
package com.fenrazo.activity;

import android.view.View;

/**
 * Click handler that opens the top-up dialog.
 */
class TopUpClickListener implements View.OnClickListener {
    final BaseGameActivity activity;

    TopUpClickListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showTopUpDialog();
    }
}
