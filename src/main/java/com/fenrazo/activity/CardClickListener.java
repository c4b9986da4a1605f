/*
 * Click handler for the player's own face-down cards. Opening a card sends its id to the server
 * and flips it with animateCardFlip. After the third card is opened, the action group switches to
 * action 0.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.Vector;

class CardClickListener implements View.OnClickListener {
    final GameBacayActivity activity;

    CardClickListener(GameBacayActivity gameBacayActivity) {
        this.activity = gameBacayActivity;
    }

    public void onClick(View v) {
        // Id -1 with visibility VISIBLE marks a card that can still be opened.
        if (v.getId() == -1 && v.getVisibility() == View.VISIBLE) {
            Vector<Integer> arrTmp = new Vector();
            // getStt gives the card's index in its row, and the id is read from opponentCards at
            // that index. v must be a PlayingCardView, or the cast throws.
            arrTmp.add(Integer.valueOf(activity.opponentCards.getCards().get(((PlayingCardView) v).getStt()).getCardId()));
            TableSession.instance.client.playCards(arrTmp);
            activity.animateCardFlip(0.0f, 90.0f, ((PlayingCardView) v).getStt(), activity.ownCards, activity.opponentCards);
            // roundCount counts opened cards across clicks and is not reset here, so action 0 is
            // set only when it reaches exactly 3.
            activity.roundCount++;
            // All three cards opened
            if (activity.roundCount == 3) {
                activity.actionGroup.setActiveAction(0);
            }
        }
    }
}
