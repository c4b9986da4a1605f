/*
 * Loads one seat's avatar on a background thread and passes it to ChanAvatarApplyRunnable through
 * runOnUiThread, because the seat views may only be changed on the UI thread.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarViewChan;

class ChanAvatarLoadThread extends Thread {
	final GameChanActivity activity;
	private final String avatarName;
	private final int position;
	ChanAvatarLoadThread(GameChanActivity activity, int position, String avatarName) { 
		this.activity = activity;
		this.position = position;
		this.avatarName = avatarName;
	}
	
	public void run(){
		AvatarViewChan avatarView=null;
		// Positions are clock seats: 0 is 12h, 3 is 3h, 6 is 6h and 9 is 9h. Any other value
		// leaves avatarView null.
		switch (position) {
		case 0:
			avatarView=activity.avatar12h;
			break;
		case 3:
			avatarView=activity.avatar3h;
			break;
		case 6:
			avatarView=activity.avatar6h;
			break;
		case 9:
			avatarView=activity.avatar9h;
			break;
		}
		Logger.log("------- Load avatar:"+avatarName);
		// The drawable is requested at the target view's avatar width and height.
		Drawable avatar=AppUtils.loadRemoteDrawable(avatarName, avatarView.avatarWidth, avatarView.avatarHeight);
		// Nothing is posted when no drawable comes back, so the seat keeps its current image.
		if (avatar!=null && avatarView!=null)
			activity.runOnUiThread(new ChanAvatarApplyRunnable(this, avatarView, avatar));
	}
	
}
