/*
 * At the end of a sticker animation, clears the owner's selection and running flag, then calls
 * selectFrame with the index fixed when this listener was created.
 */
package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;

class StickerEndListener implements Animation.AnimationListener {
	private final int index;
	final StickerView owner;

	StickerEndListener(StickerView model, int selected) {
		super();
		this.owner = model;
		this.index = selected;
	}
	
	
	@Override
	public void onAnimationEnd(Animation a1) {
		owner.selectedIndex = -1;
		owner.running = false;
		owner.selectFrame(index);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	
		
	}
}
