package com.k2.vmg.fenrazo.adapters;

import android.os.Handler;
import android.os.Message;

/**
 * Re-sorts and redraws once a loader thread has put an icon on its Item.
 */
class ItemIconHandler extends Handler {

	final ItemListAdapter owner;
	
	ItemIconHandler(ItemListAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// The icon is already on its Item: msg.what, the position when the load began, may now
		// hold another user after a re-sort.
		if (owner.items.size() != 0) {
			owner.notifyDataSetChanged();
		}
		
		super.handleMessage(msg);
	}
}
