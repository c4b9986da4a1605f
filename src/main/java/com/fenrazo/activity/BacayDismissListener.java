/*
 * Click listener that dismisses the fullscreen dialog it was given and has no other effect on the
 * game activity.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class BacayDismissListener implements View.OnClickListener {
    final GameBacayActivity activity;
    private final FullscreenDialog dialog;

    BacayDismissListener(GameBacayActivity gameBacayActivity, FullscreenDialog fullscreenDialog) {
        this.activity = gameBacayActivity;
        this.dialog = fullscreenDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
