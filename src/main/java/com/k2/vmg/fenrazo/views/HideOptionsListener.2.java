package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the menu options INVISIBLE when the fade-out ends.
 */
class HideOptionsListener implements Animation.AnimationListener {
     final MenuView owner;

     HideOptionsListener(MenuView owner) {
		    this.owner = owner;
		  }

	public void onAnimationEnd(Animation animation) {
		owner.optionsLayout.setVisibility(View.INVISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
