/*
 * Worker that turns a list of usernames into deal messages: each name is matched to its seat view
 * with findAvatarByName, and every card in that seat's tmpCards yields one message, all sent with
 * no delay, so any pacing is left to the handler.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.Vector;

/**
 * Background thread that queues one deal message per card for each username; the handler does the
 * view work on its own looper.
 */
class PokerCardDealThread extends Thread {
    final GamePokerActivityBase base;
    /**
     * Raw Vector whose elements are cast to String; a non-String element throws
     * ClassCastException.
     */
    private final Vector usernames;
    private final Handler handler;

    PokerCardDealThread(GamePokerActivityBase base, Vector usernames, Handler handler) {
        this.base = base;
        this.usernames = usernames;
        this.handler = handler;
    }

    @Override
    public void run() {
        AvatarPokerView avatarView;
        // Players without an avatar are skipped and get no deal messages.
        for (int i = 0; i < this.usernames.size(); i++) {
            // Messages are queued name by name in Vector order, with all of one player's cards
            // before the next player's.
            avatarView = this.base.findAvatarByName((String) this.usernames.get(i));
            if (avatarView != null)
                for (int j = 0; j < avatarView.tmpCards.getCards().size(); j++) {
                    PlayingCardView card = avatarView.tmpCards.getCards().get(j);
                    int faceUp;
                    // Only the local user's cards are dealt face up.
                    if (((String) this.usernames.get(i)).equals(this.base.myUsername)) {
                        faceUp = 1;
                    } else {
                        // Unused, but the lookup still throws if cardsBack has fewer cards than
                        // tmpCards.
                        PlayingCardView backCard = avatarView.cardsBack.getCards().get(j);
                        faceUp = 0;
                    }
                    // The message carries what as faceUp, arg1 as the card index and obj as the
                    // username, which CardFlyHandler reads in that layout.
                    Message message = this.handler.obtainMessage(faceUp, j, 0, this.usernames.get(i));
                    // sendMessage only queues the message, so this loop never waits for any
                    // animation.
                    this.handler.sendMessage(message);
                }

        }
    }
}
