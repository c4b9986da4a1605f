/*
 * Click handler that reports a fixed row position to the GameItemAdapter's clickListener and
 * ignores the click when no listener is set.
 */
package com.k2.vmg.fenrazo.adapters;

import android.view.View;

class GameItemAcceptListener implements View.OnClickListener {
    final GameItemAdapter adapter;
    /**
     * Fixed at construction, so the reported index is the one the row had when this handler was
     * made.
     */
    private final int position;

    GameItemAcceptListener(GameItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.clickListener != null) {
            adapter.clickListener.onResult(position);
        }
    }
}
