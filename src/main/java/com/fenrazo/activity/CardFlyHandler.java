/*
 * Each message names a player (obj), a card index (arg1) and a face-up flag (what). The handler
 * finds that player's card slot and builds a face-down PlayingCardView sized to cardWidth by
 * cardHeight scaled by density. It adds the card to tableLayout and dealtViews and slides it over
 * 300 ms from the fixed start point to the slot's window position, slowing at the end.
 * CardFlyEndListener then hands the landing to CardFlyEndTask, which reveals the slot and, for
 * face-up cards, flips it.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import vn.dommedia.gamebaiviet.R;

/**
 * Runs on the thread its looper belongs to and animates one face-down card from the start point to
 * a player's card slot for each message sent by PokerCardDealThread.
 */
class CardFlyHandler extends Handler {
    final GamePokerActivityBase base;
    private final int startX;
    private final int startY;

    CardFlyHandler(GamePokerActivityBase base, int startX, int startY) {
        this.base = base;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // A value of 1 asks CardFlyEndTask to flip the card after it lands, and any other value
        // leaves it face down.
        int faceUp = message.what;
        int cardIndex = message.arg1;
        String username = (String) message.obj;
        AvatarPokerView avatarView = this.base.findAvatarByName(username);
        if (avatarView != null) {
            PlayingCardView targetCard;
            // The index must lie inside the chosen row here, because get is called directly,
            // unlike the size check in CardFlyEndTask.
            if (username.equals(this.base.myUsername))
                targetCard = avatarView.tmpCards.getCards().get(cardIndex);
            else
                targetCard = avatarView.cardsBack.getCards().get(cardIndex);
            int[] location = new int[2];
            targetCard.getLocationInWindow(location);
            int targetX = location[0];
            int targetY = location[1];
            PlayingCardView flyingCard = new PlayingCardView(this.base.appContext, 0, false);
            // Card dimensions are scaled to pixels, e.g. cardWidth 40 at density 2.0 gives an
            // 80-pixel-wide card.
            flyingCard.setLayoutParams(new RelativeLayout.LayoutParams((int) (this.base.cardWidth * this.base.density), (int) (this.base.cardHeight * this.base.density)));
            flyingCard.setBackgroundResource(R.drawable.card_back);
            this.base.dealtViews.add(flyingCard);
            this.base.tableLayout.addView(flyingCard);
            TranslateAnimation animation = new TranslateAnimation(this.startX, targetX, this.startY, targetY);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(300);
            flyingCard.startAnimation(animation);
            // The listener is attached right after startAnimation on the same thread, which is
            // before the animation's first frame is drawn, so its end is still reported.
            animation.setAnimationListener(new CardFlyEndListener(this, username, cardIndex, flyingCard, faceUp));
        }
    }
}
