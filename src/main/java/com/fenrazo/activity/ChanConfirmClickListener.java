/*
 * Turns each checked item into one integer appended to the activity's bocList, then sends the
 * whole list with sendSelectedCards, closes the list if it is shown, and removes xuongView from
 * tableLayout. If bocList is empty, only a prompt is written to the TextView.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.TextView;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.PlayerNameAdapter;
import com.k2.vmg.fenrazo.model.XuongItem;

import java.util.List;

/**
 * Collects the checked items into bocList and sends them to the server.
 */
class ChanConfirmClickListener implements View.OnClickListener {
    final GameChanActivity activity;

    private final PlayerNameAdapter adapter;
    private final TextView textView;

    ChanConfirmClickListener(GameChanActivity activity, PlayerNameAdapter adapter, TextView reason) {
        this.activity = activity;
        this.adapter = adapter;
        this.textView = reason;
    }

    public void onClick(View v) {
        List<XuongItem> items = this.adapter.items;
        // bocList is appended to and never cleared here, so entries from earlier confirm clicks
        // stay in it.
        for (int i = 0; i < items.size(); i++) {
            XuongItem c = items.get(i);
            if (c.isChecked()) {
                // An item with a count above 1 sends index + count - 1; for example, index 4 with
                // count 3 gives 6, while a count of 1 sends the index alone.
                if (c.getCount() > 1) {
                    int min = c.getIndex();
                    this.activity.bocList.add(Integer.valueOf(c.getCount() + min + -1));
                } else {
                    this.activity.bocList.add(Integer.valueOf(c.getIndex()));
                }
            }
        }
        if (this.activity.bocList.size() <= 0 || this.activity.bocList == null) {
            this.textView.setText("Bạn phải chọn cước để xướng!");
            return;
        }
        TableSession.instance.client.sendSelectedCards(this.activity.bocList);
        // animateList(false) runs only when xuongView exists and its list is currently shown.
        if (!(this.activity.xuongView == null || !this.activity.xuongView.isListShown())) {
            this.activity.xuongView.animateList(false);
        }
        // The xướng panel is removed from the table after sending.
        this.activity.tableLayout.removeView(this.activity.xuongView);
    }
}
