/*
 * Packages one card move so it can be posted and run later. When run, it passes the stored target,
 * offsets, delay and instant flag to TlCardLayout.animateCard, with a fixed duration of 500.
 */
package com.k2.vmg.fenrazo.views;

import android.graphics.Point;

class DelayedCardMove implements Runnable {
	final TlCardLayout layout;
	private final PlayingCardView cardView;
	private final Point targetPosition;
	private final int offsetX;
	private final int offsetY;
	private final int delay;
	private final boolean instant;
	
	DelayedCardMove(TlCardLayout layout, PlayingCardView view, final Point targetPosition, final int offsetX, final int offsetY, final int delay, final boolean instant) {
		this.layout = layout;
		this.cardView = view;
		this.targetPosition = targetPosition;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.delay = delay;
		this.instant = instant;
	}
	
	/**
	 * The target coordinates are read when run executes, not at construction, so changes made to
	 * the same Point object in between are picked up.
	 */
	public void run() {
		layout.animateCard(cardView, targetPosition.x, targetPosition.y, offsetX, offsetY, 500, delay, instant);
	}
}
