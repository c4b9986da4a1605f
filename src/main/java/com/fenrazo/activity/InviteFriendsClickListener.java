/*
 * Click handler that collects every ticked friend from the full friend list and sends them invite
 * requests through the mission activity, or shows a toast when none is ticked.
 */
package com.fenrazo.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class InviteFriendsClickListener implements View.OnClickListener {
    final MissionActivity3 activity;

    InviteFriendsClickListener(MissionActivity3 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
        List<PlayerListItem> friendsRequest = new ArrayList<PlayerListItem>();
        // Reads FriendListAdapter.allFriends, not filteredFriends, so the picker's current filter
        // does not narrow the selection.
        for (int i = 0; i < FriendListAdapter.allFriends.size(); i++) {
            if (((PlayerListItem) FriendListAdapter.allFriends.get(i)).enabled) {
                friendsRequest.add((PlayerListItem) FriendListAdapter.allFriends.get(i));
        	}
        }
        if (friendsRequest.size() > 0) {
        	activity.sendRequests(friendsRequest);
        } else {
            activity.showToast("Bạn chưa chọn ai để mời chơi !");
        }
	}
}
