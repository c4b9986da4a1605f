/*
 * Receives avatars from AvatarLoader on its creating thread: msg.what is the row position and
 * msg.obj the Drawable, set as that item's icon before the list redraws.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {

    final PlayerCardAdapter adapter;

    PlayerHandler(PlayerCardAdapter adapter) {
        this.adapter = adapter;
    }

    public void handleMessage(Message msg) {

        int position = msg.what;
        Drawable d = (Drawable) msg.obj;

        // replace the player's avatar by the remote resource
        if (adapter.items.size() != 0) {
            adapter.items.get(position).setIcon(d);
            adapter.notifyDataSetChanged();
        }

        super.handleMessage(msg);
    }
}
