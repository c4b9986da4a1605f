/*
 * Loads one seat's avatar for the nine-seat table on a background thread, then posts a
 * Lieng9AvatarApplyRunnable with runOnUiThread so the view is only changed on the UI thread.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarViewLieng;

class Lieng9AvatarLoadThread extends Thread {
	final GameLieng9Activity activity;
	private final String avatarName;
	private final int position;
	Lieng9AvatarLoadThread(GameLieng9Activity activity, int position, String avatarName) { 
		this.activity = activity;
		this.position = position;
		this.avatarName = avatarName;
	}
	
	public void run(){
		AvatarViewLieng avatarView=null;
		// Positions 0 to 8 map one to one onto avatarSeat0 to avatarSeat8. Any other value leaves
		// avatarView null.
		switch (position) {
		case 0: avatarView=activity.avatarSeat0; break;
		case 1: avatarView=activity.avatarSeat1; break;
		case 2: avatarView=activity.avatarSeat2; break;
		case 3: avatarView=activity.avatarSeat3; break;
		case 4: avatarView=activity.avatarSeat4; break;
		case 5: avatarView=activity.avatarSeat5; break;
		case 6: avatarView=activity.avatarSeat6; break;
		case 7: avatarView=activity.avatarSeat7; break;
		case 8: avatarView=activity.avatarSeat8; break;
		}
		Logger.log("------- Load avatar:"+avatarName);
	    // The drawable is requested at the seat view's own avatar width and height, so it fits the
	    // slot it goes into.
	    Drawable avatar=AppUtils.loadRemoteDrawable(avatarName, avatarView.avatarWidth, avatarView.avatarHeight);
	    // When loading gives no drawable, nothing is posted and the seat keeps whatever it showed
	    // before.
	    if (avatar!=null && avatarView!=null)
	    	activity.runOnUiThread(new Lieng9AvatarApplyRunnable(this, avatarView, avatar));
    }
}
