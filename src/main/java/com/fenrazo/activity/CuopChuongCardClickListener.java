/*
 * A card click handler: for a visible view with id -1, it looks up the card in opponentCards by
 * the view's stt position, sends its id with playCards, animates the flip, and counts the play.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.Vector;

class CuopChuongCardClickListener implements View.OnClickListener {
    final GameBacayCuopChuongActivity activity;

    CuopChuongCardClickListener(GameBacayCuopChuongActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Views that have an assigned id, or are not visible, are ignored.
        if (v.getId() == -1 && v.getVisibility() == View.VISIBLE) {
            Vector<Integer> cards = new Vector();
            cards.add(this.activity.opponentCards.getCards().get(((PlayingCardView) v).getStt()).getCardId());
            TableSession.instance.client.playCards(cards);
            this.activity.flipCard(0.0f,90.0f,((PlayingCardView) v).getStt(), this.activity.ownCards, this.activity.opponentCards);
            this.activity.roundCounter++;
            // On the third counted play, action 0 becomes active; the counter is not reset here.
            if (this.activity.roundCounter == 3) {
                this.activity.actionBar.setActiveAction(0);
            }
        }
    }
}
