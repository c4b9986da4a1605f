/*
 * Passes the end of a ScaleStep's animation to that step's listener; start and repeat events are
 * ignored.
 */
package com.k2.vmg.fenrazo.effect;

import android.view.animation.Animation;

class ScaleStepListener implements Animation.AnimationListener {
	
	final ScaleStep step;
	
	ScaleStepListener(ScaleStep step) {
        this.step = step;
    }

	@Override
	public void onAnimationEnd(Animation animation) {
		// A step built with a null listener just ends, and no queue advances.
		if (this.step.listener != null) {
			this.step.listener.onStepDone(this.step);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Do nothing
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Do nothing
	}
}
