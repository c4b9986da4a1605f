/*
 * Fetches friend ids off the main thread, then posts them to the given handler as a message with
 * what set to 1 and the list as obj.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class XinTienLoadThread extends Thread
{
	final XinTienActivity activity;
	private final Handler handler;

	XinTienLoadThread(XinTienActivity activity, Handler handler){
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		ArrayList ids = activity.fetchFriendIds();
		Message msg = handler.obtainMessage(1, ids); 
		handler.sendMessage(msg);
	}
}
