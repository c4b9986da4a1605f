/*
 * When an animation ends, brings the owner's menu view to the front and clears the owner's
 * isMenuAnimating flag; start and repeat do nothing.
 */
package com.fenrazo.activity;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener
{
	final BaseActivity owner;
	
	AnimationEndListener(BaseActivity activity)
	{
		owner = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		owner.menuView.bringToFront();
		owner.isMenuAnimating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
