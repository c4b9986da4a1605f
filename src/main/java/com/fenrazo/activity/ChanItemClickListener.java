/*
 * An item click handler for the xướng list: it changes the clicked item's checked state or count,
 * then rebuilds the StringBuffer from every checked item's label and shows that text, or the
 * prompt when nothing is checked.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.k2.vmg.fenrazo.adapters.PlayerNameAdapter;
import com.k2.vmg.fenrazo.model.XuongItem;

class ChanItemClickListener implements AdapterView.OnItemClickListener {
    final GameChanActivity activity;

    private final PlayerNameAdapter adapter;
    private final StringBuffer buffer;
    private final TextView textView;

    ChanItemClickListener(GameChanActivity activity, StringBuffer stringBuffer, PlayerNameAdapter adapter, TextView reason) {
        this.activity = activity;
        this.buffer = stringBuffer;
        this.adapter = adapter;
        this.textView = reason;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        XuongItem card = (XuongItem) parent.getItemAtPosition(position);
        int cardIndex = card.getIndex();
        // Indexes 4, 9, 14, 24 and 29 stay checked and gain one count on each click, so they can
        // be picked several times; every other index toggles.
        if (cardIndex == 4 || cardIndex == 9 || cardIndex == 14 || cardIndex == 24 || cardIndex == 29) {
            card.setChecked(true);
            card.increment();
        } else if (!card.isChecked()) {
            card.setChecked(true);
        } else {
            card.setChecked(false);
        }
        // The text is rebuilt from scratch on each click, so labels follow adapter order, not
        // click order.
        this.buffer.delete(0, this.buffer.length());
        for (XuongItem c : this.adapter.items) {
            if (c.isChecked()) {
                // Counts above 1 use getHouseLabel, for example index 4 with count 3.
                String str = c.getCount() > 1 ? this.activity.getHouseLabel(c.getIndex(), c.getCount()) : c.getLabel();
                this.buffer.append(str + " ");
            }
        }
        if (this.buffer.length() > 0) {
            this.textView.setText("" + this.buffer);
        } else {
            this.textView.setText("Bạn đã Ù rồi! Xin mời bạn xướng cước!");
        }
    }
}
