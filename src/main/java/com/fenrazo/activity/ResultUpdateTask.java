package com.fenrazo.activity;

import java.util.Vector;

import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.PokerEvent;

/**
 * Applies one round result: for each player event it updates money, plays an effect keyed by event
 * type, shows a score notice, reveals the cards, then reactivates the action bar.
 */
class ResultUpdateTask implements Runnable {
    final GamePhomActivity activity;
    private final PacketValue packet;

    ResultUpdateTask(GamePhomActivity activity, PacketValue packet) {
        this.activity = activity;
        this.packet = packet;
    }

    @Override
    public void run() {
        // The first packet value must be a Vector of PokerEvent; any other type fails the cast.
        Vector events = (Vector) this.packet.getValues()[0];
        for (int i = 0; i < events.size(); i++) {
            PokerEvent event = (PokerEvent) events.elementAt(i);
            int position = this.activity.getPlayerPosition(event.username);
            // Position 6 is skipped only for the money update; the effects and notices below still
            // receive it.
            if (position != 6)
                this.activity.cardLayout.updateMoney(position, event.money);
            if (event.type == 1) {
                this.activity.phom6hLayout.showFinishEffect(this.activity.effectLayout, position);
                // A score of exactly 1000 shows the fixed "Cháy" notice instead of a point count,
                // and zero or negative scores show nothing.
                if (event.score == 1000)
                    this.activity.showPlayerNotice(position, "Cháy", true);
                else if (event.score > 0)
                    this.activity.showPlayerNotice(position, String.valueOf(event.score) + " điểm", true);
            } else if (event.type == 2) {
                this.activity.phom6hLayout.showWinEffect(this.activity.effectLayout, position);
                this.activity.showPlayerNotice(position, "Ù", true);
            } else if (event.type == 3) {
                this.activity.phom6hLayout.showPenaltyEffect(this.activity.effectLayout, position);
                this.activity.showPlayerNotice(position, "Đền", true);
            } else if (event.score == 1000) {
                this.activity.showPlayerNotice(position, "Cháy", true);
            } else if (event.score > 0) {
                this.activity.showPlayerNotice(position, String.valueOf(event.score) + " điểm", true);
            }
            this.activity.phom6hLayout.showCards(this.activity.effectLayout, event.cards, position);
            GamePhomActivity.setPlayerMoneyByName(this.activity, event.username, event.amount);
        }
        // Runs once after every event has been handled, so the bar changes only after all results
        // are shown.
        this.activity.actionBar.setActiveAction(8);
    }
}
