/*
 * Click handler for cards in the player's hand that passes the clicked view's id to
 * ownCards.setFocus.
 */
package com.fenrazo.activity;

import android.view.View;

class CardFocusListener implements View.OnClickListener {
    final BaseGameActivity activity;

    CardFocusListener(BaseGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // View ids outside 0 to 51 are ignored.
        if (v.getId() >= 0 && v.getId() < 52)
            activity.ownCards.setFocus(v.getId());
    }
}
