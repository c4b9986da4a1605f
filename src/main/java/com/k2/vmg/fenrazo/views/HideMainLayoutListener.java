/*
 * When the fade-out from CardHelpView.animateShow(false) ends, this sets the main layout INVISIBLE
 * so it stays hidden. The start and repeat callbacks do nothing.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;

class HideMainLayoutListener implements Animation.AnimationListener {
     final CardHelpView owner;

     HideMainLayoutListener(CardHelpView owner) {
		    this.owner = owner;
		  }

	public void onAnimationEnd(Animation animation) {
		owner.mainLayout.setVisibility(View.INVISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
