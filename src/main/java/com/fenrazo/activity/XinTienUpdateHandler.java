/*
 * Receives the posted friend id list, picks friends from it with pickRandomFriends, and sends them
 * a request via sendRequestToFriends.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class XinTienUpdateHandler extends Handler{
	final XinTienActivity activity;

	XinTienUpdateHandler(XinTienActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// process incoming messages here
		ArrayList ids = (ArrayList) msg.obj;
		// msg.what is never checked, so every message sent to this handler must carry an ArrayList
		// in obj.
		activity.sendRequestToFriends(activity, activity.pickRandomFriends(ids));
		super.handleMessage(msg);

	}
}
