/*
 * Runnable that removes one given card view from the layout, so the removal can be posted and run
 * later.
 */
package com.k2.vmg.fenrazo.views;

class CardRemoveTask implements Runnable {
    final CardPhom6hLayout layout;

    private final CardItemView card;

    CardRemoveTask(CardPhom6hLayout layout, CardItemView card) {
        this.layout = layout;
        this.card = card;
    }

    @Override
    public void run() {
        layout.removeView(card);
    }
}
