/*
 * Background thread that fetches one player avatar for PlayerCardAdapter at 53dp square and posts
 * it to a Handler, with the row position as the message's what field and the Drawable as its
 * object.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.protocol.Item;

class AvatarLoader extends Thread {

	final PlayerCardAdapter adapter;

	private final Item player;
	private final Handler handler;
	private final int position;

	AvatarLoader(PlayerCardAdapter adapter, Item player, Handler handler, int position) {
		this.adapter = adapter;
		this.player = player;
		this.handler = handler;
		this.position = position;
	}

	@Override
	public void run() {
		Drawable d = AppUtils.loadRemoteDrawable(player.getHint(),
				(int) AppUtils.dpToPixels(53, adapter.context),
				(int) AppUtils.dpToPixels(53, adapter.context));
		
		// A failed load posts nothing; the adapter already marked the item visible, so no further
		// load starts for it.
		if (d != null) {
			Message msg = handler.obtainMessage(position, d);
			handler.sendMessage(msg);
		}
	}
}
