/*
 * Passes index 2 to the same selectTab the number and bet listeners call with 0 and 1, together
 * with the clicked button.
 */
package com.fenrazo.activity;

import android.view.View;

/**
 * Tab button that selects tab 2 and passes the clicked view.
 */
class TablesStatusSortClick implements View.OnClickListener {
    final TablesActivity activity;

    TablesStatusSortClick(TablesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2, v);
    }
}
