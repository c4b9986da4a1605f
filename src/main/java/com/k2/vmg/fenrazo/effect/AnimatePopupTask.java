/*
 * Runnable that PopupView posts after a step's delay; it prepares the next queued step on the
 * popup and then starts it.
 */
package com.k2.vmg.fenrazo.effect;

class AnimatePopupTask implements Runnable {
	final PopupView popup;
	private final PopupStep step;

	AnimatePopupTask(PopupView view, PopupStep step) {
		this.popup = view;
		this.step = step;
	}

	@Override
	public void run() {
		this.step.prepare(this.popup);
		this.step.start(this.popup);
	}
}
