/*
 * Forwards each click to loadStickers on the given game activity, so loadStickers runs again on
 * every click with no check for an open list.
 */
package com.fenrazo.activity;

import android.view.View;

/**
 * Click handler that opens stickers via loadStickers.
 */
class StickersClickListener implements View.OnClickListener {
    final BaseGameActivity activity;

    StickersClickListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.loadStickers();
    }
}
