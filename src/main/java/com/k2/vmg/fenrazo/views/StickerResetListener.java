/*
 * At the end of the reset animation, returns the owner StickerView to idle: no selection, not
 * running, repeat count 0 and animation not started.
 */
package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;

class StickerResetListener implements Animation.AnimationListener {
	final StickerView owner;

	StickerResetListener(StickerView model) {
		super();
		this.owner = model;
	}

	public void onAnimationEnd(Animation a1) {
		owner.selectedIndex = -1;
		owner.running = false;
		owner.repeatCount = 0;
		owner.animStarted = false;
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		
	}
}
