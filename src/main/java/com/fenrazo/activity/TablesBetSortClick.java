/*
 * Shares TablesActivity.selectTab with the number and status listeners, which pass 0 and 2; this
 * one passes 1.
 */
package com.fenrazo.activity;

import android.view.View;

/**
 * Tab button that selects tab 1 and passes the clicked view.
 */
class TablesBetSortClick implements View.OnClickListener {
    final TablesActivity activity;

    TablesBetSortClick(TablesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(1, v);
    }
}
