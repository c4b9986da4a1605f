/*
 * List item listener that opens the mail detail for the tapped row, passing the row position
 * straight to the activity's showMailDetail.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

class PositionClickListener implements AdapterView.OnItemClickListener {
    final Friend2Activity activity;

    PositionClickListener(Friend2Activity friend2Activity) {
        this.activity = friend2Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        activity.showMailDetail(i);
    }
}
