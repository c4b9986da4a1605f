/*
 * Handles loaded icons on the thread that created it: it stores the Drawable as the icon of the
 * GameAd at msg.what, then refreshes the list so that row redraws.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.object.GameAd;

class DrawableHandler extends Handler {

	final GameListAdapter adapter;
	
	DrawableHandler(GameListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void handleMessage(Message msg) {
		
		int position = msg.what;
		Drawable d = (Drawable) msg.obj;
		
		// replace the item's icon by the remote resource
		if (adapter.items.size() != 0) {
			((GameAd) adapter.items.get(position)).icon = d;
			adapter.notifyDataSetChanged();
		}
		
		super.handleMessage(msg);
	}
}
