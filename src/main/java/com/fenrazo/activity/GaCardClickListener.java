/*
 * A card click handler for GameBacayGaActivity: for a visible view with id -1, it sends the id of
 * the card at that view's stt position in opponentCards with playCards, then animates it with
 * flyCard.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.Vector;

class GaCardClickListener implements View.OnClickListener {
    final GameBacayGaActivity activity;

    GaCardClickListener(GameBacayGaActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (v.getId() == -1 && v.getVisibility() == View.VISIBLE) {
            Vector<Integer> cards = new Vector();
            cards.add(activity.opponentCards.getCards().get(((PlayingCardView) v).getStt()).getCardId());
            TableSession.instance.client.playCards(cards);
            this.activity.flyCard(0.0f,90.0f,((PlayingCardView) v).getStt(), activity.ownCards, activity.opponentCards);
            this.activity.roundIndex++;
            // roundIndex counts plays; when it reaches 3, action 0 becomes active on the action
            // bar, and it is not reset here.
            if (this.activity.roundIndex == 3) {
                this.activity.actionBar.setActiveAction(0);
            }
        }
    }
}
