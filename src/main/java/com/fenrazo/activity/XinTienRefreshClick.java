/*
 * Reloads the friend list by calling the activity's loadFriends each time the refresh button is
 * clicked.
 */
package com.fenrazo.activity;

import android.view.View;

class XinTienRefreshClick implements View.OnClickListener{
	final XinTienActivity activity;

	XinTienRefreshClick(XinTienActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadFriends();
	}
}
