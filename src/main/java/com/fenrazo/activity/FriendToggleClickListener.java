/*
 * Item click handler for the friend picker: it flips the enabled flag of the tapped friend in the
 * filtered list, records the new state in the adapter by title, and updates the row's background
 * and tick mark to match.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

import vn.dommedia.gamebaiviet.R;

class FriendToggleClickListener implements AdapterView.OnItemClickListener {
	final MissionActivity3 activity;

    FriendToggleClickListener(MissionActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((PlayerListItem)FriendListAdapter.filteredFriends.get(position)).enabled = !((PlayerListItem)FriendListAdapter.filteredFriends.get(position)).enabled;
		// position indexes FriendListAdapter.filteredFriends, so the rows shown must follow that
		// list's order.
		activity.friendsAdapter.setFriendTicked(((PlayerListItem)FriendListAdapter.filteredFriends.get(position)).title, ((PlayerListItem)FriendListAdapter.filteredFriends.get(position)).enabled);
		if(((PlayerListItem)FriendListAdapter.filteredFriends.get(position)).enabled) {
			view.setBackgroundResource(R.drawable.tool_friend_fb2);
			view.findViewById(R.id.ticked).setVisibility(View.VISIBLE);
		} else {
			view.setBackgroundResource(R.drawable.tool_friend_fb);
			view.findViewById(R.id.ticked).setVisibility(View.GONE);
		}
	}
}
