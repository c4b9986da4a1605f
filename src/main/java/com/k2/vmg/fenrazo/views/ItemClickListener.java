/*
 * Handles a tap on a ResultView's centre button: it calls the activity's getCircleRangeUnused for
 * the stored user id, then clears the ResultView. Any exception is only printed.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ResultView owner;
    private final int userId;

    ItemClickListener(ResultView owner, int userId) {
        super();
        this.owner = owner;
        this.userId = userId;
    }

    public void onClick(View view) {
        try {
            owner.activity.getCircleRangeUnused(userId);
            owner.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
