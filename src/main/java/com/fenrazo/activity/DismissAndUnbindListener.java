/*
 * Closes a dialog and then releases the drawables under its layout through the activity's
 * unbindDrawables. This is the same cleanup BetSliderConfirmListener does, but without placing a
 * bet.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;

class DismissAndUnbindListener implements View.OnClickListener {
    private final FullscreenDialog dialog;
    private final LinearLayout layout;
    final BaseGameActivity activity;

    DismissAndUnbindListener(BaseGameActivity activity, FullscreenDialog dialog,
                             LinearLayout layout) {
        this.activity = activity;
        this.dialog = dialog;
        this.layout = layout;
    }

    public void onClick(View v) {
        dialog.dismiss();
        activity.unbindDrawables(layout);
    }
}
