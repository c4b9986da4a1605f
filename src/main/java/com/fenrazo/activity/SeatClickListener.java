/*
 * Handles a tap on one of nine seat views, which map to seats 0 to 8. A taken seat sends its
 * player's server position to animateSticker. An empty seat opens the buy-in dialog for the seat
 * that findNextSeat returns. Views with any other id do nothing.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarPokerView;

import vn.dommedia.gamebaiviet.R;

class SeatClickListener implements View.OnClickListener {

	final GamePokerActivityBase activity;

	SeatClickListener(GamePokerActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		AvatarPokerView seatView = null;
		int seat = -1;
		int viewId = view.getId();

		// Each layout id from player_1 to player_9 maps to the seat one lower; player_3, for
		// example, gives seat 2 and seat2View.
		switch (viewId) {
		case R.id.player_1:
			seatView = activity.seat0View;
			seat = 0;
			break;
		case R.id.player_2:
			seatView = activity.seat1View;
			seat = 1;
			break;
		case R.id.player_3:
			seatView = activity.seat2View;
			seat = 2;
			break;
		case R.id.player_4:
			seatView = activity.seat3View;
			seat = 3;
			break;
		case R.id.player_5:
			seatView = activity.seat4View;
			seat = 4;
			break;
		case R.id.player_6:
			seatView = activity.seat5View;
			seat = 5;
			break;
		case R.id.player_7:
			seatView = activity.seat6View;
			seat = 6;
			break;
		case R.id.player_8:
			seatView = activity.seat7View;
			seat = 7;
			break;
		case R.id.player_9:
			seatView = activity.seat8View;
			seat = 8;
			break;

		}

		if (seatView != null) {
			// if there are no players, the seat is empty. Else the seat has
			// been taken
			boolean foundPlayer = false;
			// An occupied seat sends its player's server position to animateSticker. An exception
			// still counts as found, so no buy-in dialog opens.
			for (int i = 0; i < activity.players.list.size(); i++) {
				// Only the first player whose seat matches is used, because both branches break
				// out of the loop.
				if (activity.players.list.get(i).seat == seat) {
					try {
						int serverSeat = activity
								.getServerPosFromUsername(activity.players.list.get(i).username);
						activity.animateSticker(serverSeat);
						foundPlayer = true;
						break;
					} catch (Exception e) {
						e.printStackTrace();
						foundPlayer = true;
						break;
					}

				}
			}

			if (!foundPlayer) {
				// request seat
				System.out.println("DeposiT="
						+ activity.lastActionTime);
				// findNextSeat gets the full player list and the tapped seat. The first two dialog
				// arguments are lastActionTime times 20 and times 200, so 50 gives 1000 and 10000.
				// The -1 is passed as is.
				int nextSeat = activity.findNextSeat(
						activity.players.list, seat);
				activity.showBuyInDialog(
						activity.lastActionTime * 20,
						activity.lastActionTime * 200, -1, nextSeat);

			}
		}
	}

}
