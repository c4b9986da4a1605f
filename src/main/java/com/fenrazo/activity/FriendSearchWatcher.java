package com.fenrazo.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the invite dialog's friend list by the search text as it is typed.
 */
class FriendSearchWatcher implements TextWatcher {
    final MissionActivity3 activity;

    FriendSearchWatcher(MissionActivity3 activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, deletions included; an empty box passes "".
        activity.friendsAdapter.filterFriends(s.toString());
    }
}
