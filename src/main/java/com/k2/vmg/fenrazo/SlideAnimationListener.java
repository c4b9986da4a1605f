/*
 * Finishes a panel slide: once the animation ends it records the panel state in
 * GamesActivity.gamesPanelOpened, hides one of the two views and clears the animation.
 */
package com.k2.vmg.fenrazo;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.fenrazo.activity.GamesActivity;

class SlideAnimationListener implements Animation.AnimationListener{
	private final boolean close;
	private final View out;
	private final View in;
	SlideAnimationListener(boolean close, View out, View in) {
		this.close = close;
		this.out = out;
		this.in = in;
	}
	@Override
	public void onAnimationStart(Animation arg0) {
		
	}
	
	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		GamesActivity.gamesPanelOpened = close;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) out.getLayoutParams();		
		Log.e("leftmargin",params.leftMargin+"");
		// Closing hides the sliding view; opening hides the other view, so the flag above is true
		// only after a close.
		if(close) out.setVisibility(View.GONE);
		else in.setVisibility(View.GONE);
		out.clearAnimation();				
	}

}
