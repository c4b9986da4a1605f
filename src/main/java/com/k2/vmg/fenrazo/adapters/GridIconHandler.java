/*
 * Runs on the Looper of the thread that built it. It takes msg.what as a Slot position and msg.obj
 * as that Slot's drawable, stores the drawable on the Slot and redraws the grid; an empty list
 * ignores the message.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.protocol.Slot;

class GridIconHandler extends Handler {

	final AvatarGridAdapter owner;
	
	GridIconHandler(AvatarGridAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		final int what = msg.what;
		Drawable drawable = (Drawable) msg.obj;
		
		if (owner.items.size() != 0) {
			if (drawable != null)
				owner.items.get(what).setIcon(drawable);
			owner.notifyDataSetChanged();
		}
		
		super.handleMessage(msg);
	}
}
