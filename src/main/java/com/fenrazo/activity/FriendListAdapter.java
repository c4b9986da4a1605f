/*
 * List adapter for a friend picker. Every PlayerListItem sits in allFriends, and the rows shown
 * sit in filteredFriends; both are static, so all instances share them, and each constructor call
 * resets both to empty lists. filterFriends narrows the shown rows by subtitle. The setter methods
 * change entries in allFriends matched by title. getView looks each shown row up again in
 * allFriends by title before binding its name, tick state and avatar, and starts an
 * AvatarLoaderThread for rows that have no icon yet.
 */
package com.fenrazo.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;

import java.util.ArrayList;
import java.util.List;

import vn.dommedia.gamebaiviet.R;

class FriendListAdapter extends BaseAdapter {

	Context context;
	public static List allFriends;
	public static List filteredFriends;

	public FriendListAdapter(Context context) {
		this.context = context;

		allFriends = new ArrayList();
		filteredFriends = new ArrayList();
	}

	boolean filterActive = false;

	public void filterFriends(String keyword) {
		Log.e("txt search", keyword);
		List filtered = new ArrayList();
		// Matching is a case-insensitive substring test on subtitle, so keyword "AN" matches
		// subtitle "Lan". An empty keyword matches every entry, because contains("") is true.
		for (int i = 0; i < allFriends.size(); i++)
			if ((((PlayerListItem) allFriends.get(i)).subtitle.toLowerCase())
					.contains((keyword.toLowerCase()))) {
				filtered.add((PlayerListItem) allFriends.get(i));
			}

		filteredFriends = filtered;
		// A keyword that matches nothing shows the whole list instead of an empty one.
		if (filteredFriends.size() == 0)
			filteredFriends = allFriends;
		Log.e("txt search result", filteredFriends.size() + "");
		this.notifyDataSetChanged();
	}

	/**
	 * Sets the icon on every entry whose title equals username, not just the first one. No
	 * notifyDataSetChanged is called here.
	 */
	public void setFriendAvatar(String username, Drawable img) {
		for (int i = 0; i < allFriends.size(); i++)
			if (((PlayerListItem) allFriends.get(i)).title.equals(username))
				((PlayerListItem) allFriends.get(i)).icon = img;

	}

	/**
	 * Sets enabled on each entry with this title; getView draws enabled as the visible tick and
	 * the alternate background.
	 */
	public void setFriendTicked(String username, Boolean ticked) {
		for (int i = 0; i < allFriends.size(); i++)
			if (((PlayerListItem) allFriends.get(i)).title.equals(username))
				((PlayerListItem) allFriends.get(i)).enabled = ticked;

	}

	@Override
	public int getCount() {
		return filteredFriends.size();

	}

	/**
	 * Returns the first entry in allFriends whose title matches, or null when none does.
	 */
	PlayerListItem findFriend(String username) {
		for (int j = 0; j < allFriends.size(); j += 1)
			if (((PlayerListItem) allFriends.get(j)).title.equals(username))
				return (PlayerListItem) allFriends.get(j);

		return null;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PlayerListItem friend;
		View layout;

		try {
			// The row is read from allFriends through the filtered entry's title, so changes made
			// by the setters appear here. If the lookup or inflation throws, convertView is
			// returned as it was.
			friend = (PlayerListItem) findFriend(((PlayerListItem) filteredFriends
					.get(position)).title);

			// A recycled row is reused when one is given; view_table_fb_friend is inflated only
			// when there is none.
			if (convertView == null) {
				LayoutInflater inf = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				layout = inf.inflate(R.layout.view_table_fb_friend, parent,
						false);
			} else {
				layout = convertView;
			}
		} catch (Exception ex) {
			return convertView;
		}

		// An error while binding is swallowed, and the row is returned as far as it got bound.
		try {
			TextView name = (TextView) layout.findViewById(R.id.name);
			name.setText(friend.subtitle);
			ImageView avatar = (ImageView) layout.findViewById(R.id.avatar);

			ImageView ticked = (ImageView) layout.findViewById(R.id.ticked);

			if (friend.enabled) {
				ticked.setVisibility(View.VISIBLE);
				layout.setBackgroundResource(R.drawable.tool_friend_fb2);
			} else {
				ticked.setVisibility(View.GONE);
				layout.setBackgroundResource(R.drawable.tool_friend_fb);
			}

			ResultHandler loadHandler = new ResultHandler(this);

			// With no icon yet, a loader thread is started for this position with a fresh
			// ResultHandler. Otherwise the stored drawable is drawn as a rounded bitmap.
			if (friend.icon == null)
				new AvatarLoaderThread(this, friend, loadHandler, position)
						.start();
			else
				avatar.setImageBitmap(AppUtils.toRoundedBitmap(
						AppUtils.drawableToBitmap(friend.icon), true));
		} catch (Exception ex) {
		}

		return layout;

	}
}
