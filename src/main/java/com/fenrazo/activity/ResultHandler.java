/*
 * Handler that receives a PlayerListItem in a message's obj field. It applies that item's icon to
 * the friend list adapter by title and then refreshes the list.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    final FriendListAdapter adapter;

    ResultHandler(FriendListAdapter friendListAdapter) {
        this.adapter = friendListAdapter;
    }

    @Override
    public void handleMessage(final Message msg) {
        int position = msg.what;
        PlayerListItem theItem = (PlayerListItem) msg.obj;
        // The update is skipped while the shared filteredFriends list is empty. Any exception from
        // the update is swallowed, and the base handler still runs.
        if (FriendListAdapter.filteredFriends.size() != 0) {
            try {
                adapter.setFriendAvatar(theItem.title, theItem.icon);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
        super.handleMessage(msg);
    }
}
