/*
 * Finishes one card's flight. It makes the real card slot on the player's avatar visible and hides
 * the flying copy. When the face-up flag is 1, it also starts the flip from that slot to the face
 * card at the same index. The local player's slot is taken from the temporary card row, and every
 * other player's slot is taken from the card-back row.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

class CardFlyEndTask implements Runnable {
    final CardFlyEndListener listener;
    private final String username;
    private final int cardIndex;
    private final PlayingCardView flyingCard;
    private final int faceUp;

    CardFlyEndTask(CardFlyEndListener listener, String username, int cardIndex, PlayingCardView flyingCard, int faceUp) {
        this.listener = listener;
        this.username = username;
        this.cardIndex = cardIndex;
        this.flyingCard = flyingCard;
        this.faceUp = faceUp;
    }

    @Override
    public void run() {
        AvatarPokerView avatarView = this.listener.handler.base.findAvatarByName(this.username);
        if (avatarView != null) {
            PlayingCardView card;
            // The index is checked against the row's size, and an out-of-range index leaves card
            // null, so no slot is shown.
            if ((this.username.equals(this.listener.handler.base.myUsername)) && (avatarView.tmpCards.getCards().size() > this.cardIndex))
                card = avatarView.tmpCards.getCards().get(this.cardIndex);
            else if ((!this.username.equals(this.listener.handler.base.myUsername)) && (avatarView.cardsBack.getCards().size() > this.cardIndex))
                card = avatarView.cardsBack.getCards().get(this.cardIndex);
            else
                card = null;
            if (card != null)
                card.setVisibility(View.VISIBLE);
            // The flying card is only set GONE and stays in tableLayout and in dealtViews.
            this.flyingCard.setVisibility(View.GONE);
            // The flip runs from 0 to 90 degrees and needs the face-card row to hold the index as
            // well.
            if ((this.faceUp == 1) && (avatarView.cards.getCards().size() > this.cardIndex))
                this.listener.handler.base.animateCardDeal(0.0F, 90.0F, card, avatarView.cards.getCards().get(this.cardIndex));
        }
    }
}
