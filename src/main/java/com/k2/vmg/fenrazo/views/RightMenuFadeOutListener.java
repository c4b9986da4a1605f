/*
 * When the fade-out finishes, sets the menu's main layout to GONE, so it stays hidden after the
 * animation and gives up its space.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;

class RightMenuFadeOutListener implements Animation.AnimationListener {
	final RightMenuView owner;

	RightMenuFadeOutListener(RightMenuView layout) {
		owner = layout;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.mainLayout.setVisibility(View.GONE);
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
