/*
 * Removes every touchable card from a TlCardLayout, both from the view tree and from its cards
 * list, holding the list's lock throughout.
 */
package com.k2.vmg.fenrazo.views;

class DealEndRunnable implements Runnable {
	final TlCardLayout layout;
	
	DealEndRunnable(TlCardLayout layout) {
		this.layout = layout;
	}
	
	public void run() {
		synchronized (layout.cards) {
			// The loop walks backwards so that remove(i) never shifts an element that has not been
			// visited yet.
			for (int i = layout.cards.size() - 1; i >= 0; i--) {
				PlayingCardView card = layout.cards.get(i);
				if (card.touchable) {
					card.clearAnimation();
					layout.removeView(card);
					layout.cards.remove(i);
				}
			}
		}
	}
}
