/*
 * Applies a round-result packet to the Phom table. Each CardResult is resolved to a seat position
 * and shown in several ways. Chips fly to the seat, and an effect and name label are picked by the
 * result type and score. The cards are laid out in rows and the player's money is set. After all
 * results the action bar is set to active action 8.
 */
package com.fenrazo.activity;

import java.util.Vector;

import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.CardResult;

class ResultUpdateTask implements Runnable {
    final GamePhomActivity activity;
    private final PacketValue packet;

    ResultUpdateTask(GamePhomActivity activity, PacketValue packet) {
        this.activity = activity;
        this.packet = packet;
    }

    @Override
    public void run() {
        // The first packet value must be a Vector of CardResult; any other type fails the cast.
        Vector events = (Vector) this.packet.getValues()[0];
        for (int i = 0; i < events.size(); i++) {
            CardResult event = (CardResult) events.elementAt(i);
            int position = this.activity.getPlayerPosition(event.username);
            // Position 6 skips only the chip flight, and the effects, labels, cards and money
            // below are still applied to it.
            if (position != 6)
                this.activity.phom6hLayout.showChipFly(this.activity.effectLayout, event.money, position);
            // Type 1 plays the Thang effect with a score label, type 2 plays Ù, type 3 plays Đền,
            // and any other type gets only the score label.
            if (event.type == 1) {
                this.activity.phom6hLayout.showThangEffect(this.activity.effectLayout, position);
                // A score of 1000 shows "Cháy" instead of points, e.g. 12 shows "12 điểm", and 0
                // or a negative score leaves the name label unchanged.
                if (event.score == 1000)
                    this.activity.setPlayerNameColor(position, "Cháy", true);
                else if (event.score > 0)
                    this.activity.setPlayerNameColor(position, String.valueOf(event.score) + " điểm", true);
            } else if (event.type == 2) {
                this.activity.phom6hLayout.showUEffect(this.activity.effectLayout, position);
                this.activity.setPlayerNameColor(position, "Ù", true);
            } else if (event.type == 3) {
                this.activity.phom6hLayout.showDenEffect(this.activity.effectLayout, position);
                this.activity.setPlayerNameColor(position, "Đền", true);
            } else if (event.score == 1000) {
                this.activity.setPlayerNameColor(position, "Cháy", true);
            } else if (event.score > 0) {
                this.activity.setPlayerNameColor(position, String.valueOf(event.score) + " điểm", true);
            }
            this.activity.cardLayout.setSeatCardsInRows(position, event.cards);
            // The seat's money comes from event.amount, while the chip flight above used
            // event.money.
            this.activity.setPlayerMoneyByName(event.username, event.amount);
        }
        this.activity.actionBar.setActiveAction(8);
    }
}
