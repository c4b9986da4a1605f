package com.k2.vmg.fenrazo.views;

import android.view.View;

class CardClickListener implements View.OnClickListener {
    final CardPhom6hLayout layout;

    CardClickListener(CardPhom6hLayout layout) {
        this.layout= layout;
    }

    @Override
    public void onClick(View v) {
        // Any listener work for a card would belong here; other views are ignored.
        if(v instanceof CardItemView) {
            // clicks on cards do nothing; selection is handled on touch
        }
    }
}
