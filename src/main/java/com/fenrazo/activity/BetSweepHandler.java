/*
 * On any message, moves every player's outstanding bet into the central pot, but only when the pot
 * total given at construction is above currentBet. Each betting player who has a seat view has its
 * bet display cleared, and an animation carries the chips from that spot to the pot. Every betting
 * player's betAmount is then zeroed, whether or not a seat view was found.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarPokerView;

class BetSweepHandler extends Handler {

	final GamePokerActivityBase activity;

	private final long amount;

	BetSweepHandler(GamePokerActivityBase activity, long mainPot) {
		this.activity = activity;
		this.amount = mainPot;
	}

	public void handleMessage(Message msg) {

		// currentBet is raised to amount before the loop runs. A second message with the same
		// amount is therefore a no-op: with currentBet 100 and amount 250, the first message
		// sweeps and sets 250, and the second finds 250 < 250 false.
		if (activity.currentBet < amount) {
			long difference = amount - activity.currentBet;

			activity.currentBet = amount;

			for (int i = 0; i < activity.players.list.size(); i++) {
				if (activity.players.list.get(i).betAmount > 0L) {
					AvatarPokerView cardsStart = activity
							.findAvatarByName(activity.players.list.get(i).username);
					if (cardsStart != null) {
						cardsStart.usernameView.setText(activity.players.list
								.get(i).username);
						int[] fromLocation = new int[2];
						int[] toLocation = new int[2];

						cardsStart.blindPot
								.getLocationOnScreen(fromLocation);
						// With no coins in the pot yet, the target is the coin layout itself.
						// Otherwise it is the last coin child, so new chips land on the newest
						// coin.
						if (activity.potView.coinPotLayout.getChildCount() <= 0) {
							activity.potView.coinPotLayout
									.getLocationOnScreen(toLocation);
						} else {
							activity.potView.coinPotLayout.getChildAt(
									activity.potView.coinPotLayout
											.getChildCount() - 1)
									.getLocationOnScreen(toLocation);
						}

						cardsStart.blindPot.setPotAmount(0L);
						cardsStart.blindPot.setVisibility(View.INVISIBLE);
						cardsStart.blindPot.clearPot();

						// The chips come from splitChips on the player's betAmount. It must be
						// read here, before the line below zeroes it.
						activity
								.showPotMoveAnimation(
										activity
												.splitChips(activity.players.list
														.get(i).betAmount),
										activity.potView, amount,
										fromLocation[0], toLocation[0],
										fromLocation[1], toLocation[1]);
					}
					activity.players.list.get(i).betAmount = 0L;
				}
			}
		}

		super.handleMessage(msg);
	}
}
