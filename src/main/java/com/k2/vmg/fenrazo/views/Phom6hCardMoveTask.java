/*
 * Runnable that, when run, asks a card view to animate to coordinates fixed at construction.
 */
package com.k2.vmg.fenrazo.views;

/**
 * Moves one card to the target position over 100 ms; meant to be posted as a Runnable.
 */
class Phom6hCardMoveTask implements Runnable {
    final CardPhom6hLayout layout;
    private final CardItemView card;
    private final int targetX;
    private final int targetY;

    Phom6hCardMoveTask(CardPhom6hLayout layout, CardItemView card, int targetX, int targetY) {
        this.layout = layout;
        this.card = card;
        this.targetX = targetX;
        this.targetY = targetY;
    }


    @Override
    public void run() {
        // The target is captured when the task is created, so a layout change before the task runs
        // still sends the card to the old position.
        card.animateTo(targetX, targetY, 100);
    }
}
