/*
 * Handles a tap on a row of the friend list. The row's text is used as a name to look up the
 * friend on the activity. If the friend is found, it is recorded as selected, its details are
 * shown, and the list is refreshed.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.k2.vmg.fenrazo.protocol.Item;

class FriendItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Friend2Activity activity;

    FriendItemClickListener(Friend2Activity friend2Activity) {
        this.activity = friend2Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos indexes friendAdapter.items, so that list must match the rows on screen.
        String clickedName = activity.friendAdapter.items.get(pos).getText();
        Item clickedFriend = activity.findFriendByName(clickedName);
        if (clickedFriend != null) {
            activity.selectedFriendName = clickedName;
            activity.showFriend(clickedFriend);
            // notifyDataSetChanged runs once for each item whose text equals the tapped name.
            for (int i = 0; i < activity.friendAdapter.items.size(); i++) {
                if (clickedName.equals(activity.friendAdapter.items.get(i).getText())) {
                    activity.friendAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
