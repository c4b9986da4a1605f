/*
 * Closes the activity's shared popupDialog without any other action, then releases the drawables
 * of the given container through unbindDrawables.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

class TopPlayerDismissClick implements View.OnClickListener {
    final TopPlayerActivity activity;
    private final LinearLayout container;

    TopPlayerDismissClick(TopPlayerActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        activity.popupDialog.dismiss();
        activity.unbindDrawables(container);
    }
}
