/*
 * A click handler that clears the selection: it restores the prompt text, empties the StringBuffer
 * it was given, and unchecks and resets every item in the adapter.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.TextView;

import com.k2.vmg.fenrazo.adapters.PlayerNameAdapter;
import com.k2.vmg.fenrazo.model.XuongItem;

class ChanClearClickListener implements View.OnClickListener {
    final GameChanActivity activity;

    private final PlayerNameAdapter adapter;
    private final StringBuffer buffer;
    private final TextView textView;

    ChanClearClickListener(GameChanActivity activity, TextView reason, StringBuffer stringBuffer, PlayerNameAdapter adapter) {
        this.activity = activity;
        this.textView = reason;
        this.buffer = stringBuffer;
        this.adapter = adapter;
    }

    public void onClick(View v) {
        this.textView.setText("Bạn đã Ù rồi! Xin mời bạn xướng cước!");
        // delete(0, length) empties the buffer in place, so any other holder of the same
        // StringBuffer also sees it empty.
        this.buffer.delete(0, this.buffer.length());
        for (int i = 0; i < this.adapter.items.size(); i++) {
            // Each item is both unchecked and reset, so nothing else the item keeps, beyond the
            // checked flag that reset() restores, survives the clear.
            this.adapter.items.get(i).setChecked(false);
            this.adapter.items.get(i).reset();
        }
    }
}
