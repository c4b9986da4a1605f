package com.fenrazo.activity;

import android.view.View;

/**
 * Click handler that opens stickers via loadStickers.
 */
class ActionGListener implements View.OnClickListener {
    final BaseGameActivity activity;

    ActionGListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.loadStickers();
    }
}
