/*
 * Main-side handler that takes a drawable and its list position from a message. It stores the
 * drawable as that adapter item's icon and refreshes the list.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.object.GameItem;

class ImageUpdateHandler extends Handler {
    final GameItemAdapter adapter;


    ImageUpdateHandler(GameItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        final int pos = msg.what;
        final Drawable drawable = (Drawable) msg.obj;
        // The update is skipped when the adapter's item list is empty.
        if (adapter.items.size() != 0) {
            ((GameItem) adapter.items.get(pos)).icon = drawable;
            adapter.notifyDataSetChanged();
        }

        super.handleMessage(msg);
    }
}
