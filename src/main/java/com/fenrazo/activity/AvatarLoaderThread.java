/*
 * Downloads one player's avatar on a background thread and passes it to a handler, which receives
 * a new list item holding the entry's title and the image under the given message code.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;

class AvatarLoaderThread extends Thread{

	final FriendListAdapter host;
	private final PlayerListItem entry;
	private final Handler handler;
	private final int what;

	AvatarLoaderThread(FriendListAdapter friendListAdapter, PlayerListItem entry, Handler handler, int what) {
		this.host     = friendListAdapter;
		this.entry = entry;
		this.handler = handler;
		this.what = what;
	}

	
	@Override
	public void run(){
		// Download avatar
		Drawable img = AppUtils.loadRemoteDrawable(entry.link, 
				(int)AppUtils.dpToPixels(53, host.context), 
				(int)AppUtils.dpToPixels(53, host.context));
		
		// A null image posts no message at all.
		if(img != null){
			// Populate the object to pass
			PlayerListItem copy = new PlayerListItem(entry.title, img);
					
			// Send message to the aux handler
			Message msg = handler.obtainMessage(what, copy);
			handler.sendMessage(msg);
		}
	}
}
