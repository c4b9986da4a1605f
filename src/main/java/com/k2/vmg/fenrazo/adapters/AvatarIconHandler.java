package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.protocol.Item;

/**
 * Puts a loaded icon on the Item at msg.what, then re-sorts and redraws the list.
 */
class AvatarIconHandler extends Handler {

	final AvatarListAdapter owner;
	
	AvatarIconHandler(AvatarListAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		final int what = msg.what;
		Drawable drawable = (Drawable) msg.obj;
		
		// This drops a position past the list's end, for example after the list shrank.
		if (owner.items.size() != 0 && owner.items.size() > what) {
			owner.items.get(what).setIcon(drawable);
			owner.notifyDataSetChanged();
		}
		
		super.handleMessage(msg);
	}
}
