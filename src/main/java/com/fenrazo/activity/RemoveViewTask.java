/*
 * Removes one sprite view from the activity's container, reaching the activity through the waiter
 * that posts this task to the UI thread.
 */
package com.fenrazo.activity;

import com.k2.vmg.fenrazo.views.SpriteAnimationView;

class RemoveViewTask implements Runnable {
	
	final RemoveViewWaiter task;
	private final SpriteAnimationView view;

	RemoveViewTask(RemoveViewWaiter removeViewWaiter, SpriteAnimationView animationView) {
		this.task = removeViewWaiter;
		this.view = animationView;
	}

	
	@Override
	public void run() {
		task.activity.container.removeView(view);
	}
}
