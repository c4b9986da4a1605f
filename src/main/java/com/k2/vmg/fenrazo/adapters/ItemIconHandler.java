package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.protocol.Item;

/**
 * Puts a loaded icon on the Item at msg.what, then re-sorts and redraws.
 */
class ItemIconHandler extends Handler {

	final ItemListAdapter owner;
	
	ItemIconHandler(ItemListAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		final int what = msg.what;
		Drawable drawable = (Drawable) msg.obj;
		
		// Only an empty list is checked; a stale position past the end will throw.
		if (owner.items.size() != 0) {
			((Item) owner.items.get(what)).setIcon(drawable);
			owner.notifyDataSetChanged();
		}
		
		super.handleMessage(msg);
	}
}
