/*
 * When an animation ends, this shows the star icon of a seat avatar and removes the given view.
 * Start and repeat events are ignored.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;

import com.k2.vmg.fenrazo.views.AvatarViewXocDia;

class AvatarRevealListener implements Animation.AnimationListener {
	final GameXocdiaActivity activity;
	private final AvatarViewXocDia avatarView;
	private final View view;

	AvatarRevealListener(GameXocdiaActivity activity,
			AvatarViewXocDia avatarView, View view) {
		this.activity = activity;
		this.avatarView = avatarView;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		avatarView.starIcon.setVisibility(View.VISIBLE);
		// GONE rather than INVISIBLE, so the view no longer takes layout space.
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
