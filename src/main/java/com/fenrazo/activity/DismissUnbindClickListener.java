/*
 * Click listener that closes a fullscreen dialog and then asks the card-table activity to unbind
 * the drawables in the dialog's layout; it sends nothing to the server.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;

class DismissUnbindClickListener implements View.OnClickListener {
    private final FullscreenDialog dialog;
    private final LinearLayout layout;
    final GameBacayCuopChuongActivity activity;

    DismissUnbindClickListener(GameBacayCuopChuongActivity gameBacayCuopChuongActivity, FullscreenDialog fullscreenDialog, LinearLayout linearLayout) {
        this.activity = gameBacayCuopChuongActivity;
        this.dialog = fullscreenDialog;
        this.layout = linearLayout;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.unbindDrawables(this.layout);
    }
}
