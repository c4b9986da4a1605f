/*
 * Handles loader results for an AppRequestAdapter on its Looper's thread. msg.what picks the
 * request by position, msg.obj becomes its icon, and the adapter is redrawn; an empty list ignores
 * the message.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.object.AppRequest;

class ListIconHandler extends Handler {

	final AppRequestAdapter owner;
	
	ListIconHandler(AppRequestAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		final int what = msg.what;
		Drawable drawable = (Drawable) msg.obj;
		if (owner.items.size() != 0) {
			owner.items.get(what).setIcon(drawable);
			owner.notifyDataSetChanged();
		}
		super.handleMessage(msg);
	}

}
