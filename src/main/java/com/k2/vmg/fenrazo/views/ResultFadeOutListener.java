/*
 * When the fade-out finishes, makes the owner's result layout INVISIBLE, so it stays hidden after
 * the animation but keeps its place in the layout.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;

class ResultFadeOutListener implements Animation.AnimationListener {
	final XuongResultView owner;

	ResultFadeOutListener(XuongResultView layout) {
		owner = layout;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.resultLayout.setVisibility(View.INVISIBLE);
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
