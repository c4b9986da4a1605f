/*
 * Receives the friend list once FriendsFetchTask has parsed it.
 */
package com.fenrazo.activity;

import java.util.List;

interface FriendsCallback {
    void onFriendsLoaded(List<PlayerListItem> players);
}
