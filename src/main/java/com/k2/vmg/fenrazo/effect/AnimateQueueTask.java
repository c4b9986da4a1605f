/*
 * Runnable that QueueLayout posts after a step's delay; it prepares the next queued step and then
 * starts it, the same order QueueLayout.start uses.
 */
package com.k2.vmg.fenrazo.effect;

class AnimateQueueTask implements Runnable {
	final QueueLayout layout;
	private final PopupStep step;

	AnimateQueueTask(QueueLayout layout, PopupStep step) {
		this.layout = layout;
		this.step = step;
	}

	@Override
	public void run() {
		this.step.prepare(this.layout);
		this.step.start(this.layout);
	}
}
