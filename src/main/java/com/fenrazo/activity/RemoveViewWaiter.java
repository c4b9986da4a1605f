/*
 * Loops on its thread until the sprite view reports it has stopped, then posts a task that removes
 * the view on the UI thread.
 */
package com.fenrazo.activity;

import com.k2.vmg.fenrazo.views.SpriteAnimationView;

class RemoveViewWaiter implements Runnable {
	
	final BaseGameActivity activity;
	private final SpriteAnimationView view;

	RemoveViewWaiter(BaseGameActivity activity, SpriteAnimationView animationView) {
		this.activity = activity;
		this.view = animationView;
	}

	
	@Override
	public void run() {
		while(true){
			if(view.isStopped()){
				break;
			}
		}
		
		Runnable remover = new RemoveViewTask(this, view);
		
		// The removal goes through runOnUiThread because the view hierarchy is changed from the UI
		// thread.
		activity.runOnUiThread(remover);		
	}
}
