/*
 * Passes index 0, where the bet and status listeners pass 1 and 2, together with the button that
 * was clicked.
 */
package com.fenrazo.activity;

import android.view.View;

/**
 * Tab button that selects tab 0 and passes the clicked view.
 */
class TablesNumberSortClick implements View.OnClickListener {
    final TablesActivity activity;

    TablesNumberSortClick(TablesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(0, v);
    }
}
