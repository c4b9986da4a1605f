/*
 * Applies one step of the end-of-hand payout on the thread that owns this handler. A non-negative
 * msg.what is an index into messages: that PlayerResult's amount is taken out of the pot and shown
 * flying to the player's seat. A what of -1 clears and hides the pot, and -2 resets every player
 * and seat. These codes match the ones SeatAnimationThread sends.
 */
package com.fenrazo.activity;

import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.object.PlayerResult;
import com.k2.vmg.fenrazo.views.AvatarPokerView;

import java.util.ArrayList;
import java.util.Vector;

class PlayerUpdateHandler extends Handler {

	private final Vector messages;

	final GamePokerActivityBase activity;

	PlayerUpdateHandler(GamePokerActivityBase activity, Vector messages) {
		this.activity = activity;
		this.messages = messages;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Reset step: every player's state becomes 1, and its last action, bets and cards are
		// zeroed, even when the player has no seat view.
		if (msg.what == -2) {
			for (int i = 0; i < activity.players.list.size(); i++) {
				// find view of player
				AvatarPokerView cardsStart = activity
						.findAvatarByName(activity.players.list.get(i).username);
				activity.players.list.get(i).state = 1;
				activity.players.list.get(i).lastAction = 0L;
				activity.players.list.get(i).totalBet = 0L;
				activity.players.list.get(i).betAmount = 0L;
				activity.players.list.get(i).cards = new ArrayList<String>();

				if (cardsStart != null) {
					cardsStart.timeLeft.stop();

					cardsStart.setMo(true);

					cardsStart.blindPot.clearPot();
					cardsStart.blindPot.setVisibility(View.INVISIBLE);

					cardsStart.dealerIcon.setVisibility(View.INVISIBLE);
					cardsStart.usernameView
							.setText(activity.players.list.get(i).username);

					cardsStart.cards.setCardVector(new Vector());
					cardsStart.tmpCards.setCardVector(new Vector());
					cardsStart.cardsBack.setCardVector(new Vector());
				}
			}
			// queueEvents, which SeatAnimationThread sets to true, goes back to false here, and
			// the next delayed task starts.
			activity.resetTable();
			activity.queueEvents = false;
			activity.startDelayedTask();
			return;
		}

		if (msg.what == -1) {
			activity.potView.clearPot();
			activity.potView.setVisibility(View.INVISIBLE);
		} else {
			AvatarPokerView cardsStart = activity
					.findAvatarByName(((PlayerResult) messages.get(msg.what)).username);
			// If no seat view matches the username, the whole payout step is skipped, including
			// the pot reduction below.
			if (cardsStart != null) {
				int[] fromLocation = new int[2];
				int[] toLocation = new int[2];

				// The money view is where the chips land. Its text becomes the new balance,
				// formatted in compact signed form.
				cardsStart.moneyView
						.getLocationInWindow(fromLocation);
				cardsStart.moneyView
						.setText(AppUtils.formatCompactSigned(
								((PlayerResult) messages.get(msg.what)).newBalance,
								false));

				activity.potView.getLocationInWindow(toLocation);

				activity.currentBet -= ((PlayerResult) messages
						.get(msg.what)).amount;

				// The pot shrinks by each payout. For example, 500 minus a payout of 300 shows
				// 200, and a further payout of 200 reaches 0, which hides the pot.
				if (activity.currentBet <= 0) {
					activity.potView.updateCoins(activity.currentBet);
					activity.potView.setVisibility(View.INVISIBLE);
				} else {

					activity.potView
							.setPotAmount(activity.currentBet);
				}

				// The pot's coordinates are passed in the "from" slots, so the chips fly from the
				// pot to the player's money, the reverse of the bet sweep.
				activity
						.showPotMoveAnimation(activity
								.splitChips(((PlayerResult) messages
										.get(msg.what)).amount), null, 0,
								toLocation[0], fromLocation[0],
								toLocation[1], fromLocation[1]);
				// A second animation rises over the seat, from the bottom centre of the avatar
				// view to its top centre.
				int[] loc = new int[2];
				cardsStart.getLocationInWindow(loc);
				Point startPoint = new Point(loc[0]
						+ cardsStart.getWidth() / 2, loc[1]
						+ cardsStart.getHeight());
				Point endPoint = new Point(loc[0] + cardsStart.getWidth()
						/ 2, loc[1] + 0);
				activity
						.showPotMoveAnimation(
								((PlayerResult) messages.get(msg.what)).amount,
								startPoint, endPoint);
				// update player money
				for (int i = 0; i < activity.players.list.size(); i++) {
					// The matching player's stored money takes the new balance. For the local
					// user, a result with ticks under 10 also plays the win animation.
					if (activity.players.list.get(i).username
							.equals(((PlayerResult) messages.get(msg.what)).username)) {
						activity.players.list.get(i).money = ((PlayerResult) messages
								.get(msg.what)).newBalance;

						if (((PlayerResult) messages.get(msg.what)).username
								.equals(activity.myUsername)) {
							if (((PlayerResult) messages.get(msg.what)).ticks < 10L)
								activity
										.showWinAnimation();
						}

					}
				}

			}
		}
	}
}
