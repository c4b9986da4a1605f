/*
 * When a card animation ends, stops the first sprite view and hands it back to the activity, then
 * starts the second sprite at the second stored position, with a frame count chosen by the card
 * index.
 */
package com.fenrazo.activity;

import android.view.animation.Animation;

import com.k2.vmg.fenrazo.views.IntPair;
import com.k2.vmg.fenrazo.views.SpriteAnimationView;

class CardAnimationListener implements Animation.AnimationListener {

	final BaseGameActivity activity;
	private final int index;
    private final SpriteAnimationView view1;
    private final SpriteAnimationView view2;
    private final IntPair[] positions;

	CardAnimationListener(BaseGameActivity activity,
			int index, SpriteAnimationView view1, SpriteAnimationView view2, IntPair[] positions) {
		this.activity  = activity;
		this.index     = index;
		this.view1     = view1;
		this.view2     = view2;
		this.positions = positions;
	}
	
	
	@Override
	public void onAnimationEnd(Animation animation) {
		int frames = 0;
		// Index 2 or 3 plays 2 frames, 5 or 8 plays 3, and any other index plays 1.
		switch(index){
			case 2: frames = 2; break;
			case 3: frames = 2; break;
			case 5: frames = 3; break;
			case 8: frames = 3; break;
			default: frames =  1; break;
		}
		
		view1.stop();
		activity.runSpriteAnimation(view1);
		
		view2.setFrameSize(120, 150, 100);
		// positions must hold at least two entries; only positions[1] is read here.
		view2.startRepeatLimit(positions[1].x, positions[1].y, frames);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
