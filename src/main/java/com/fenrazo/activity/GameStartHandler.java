/*
 * Reacts to message codes 2 and 3 by playing the lid-down animation on the bowl image and hiding
 * the beans. Code 2 also sets imgCaiHo to another drawable. Any other code does nothing beyond the
 * base handler.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

import vn.dommedia.gamebaiviet.R;

class GameStartHandler extends Handler {
	final GameXocdiaActivity activity;

	GameStartHandler(GameXocdiaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 2) {
			activity.imgBowl.startAnimation(activity.lidDownAnimation);
			activity.imgCaiHo.setImageResource(R.drawable.xd_chovanmoi);
			activity.hideBeans();
		}else if (message.what == 3) {
			activity.imgBowl.startAnimation(activity.lidDownAnimation);
			activity.hideBeans();
		}
	}
}
