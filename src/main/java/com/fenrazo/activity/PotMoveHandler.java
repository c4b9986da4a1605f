/*
 * Handler that replays a fixed coin move: amount and both points are captured at construction, so
 * several messages show the same move several times, each on this handler's looper.
 */
package com.fenrazo.activity;

import android.graphics.Point;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.effect.Popups;

/**
 * Every message shows one coin-move popup of the fixed amount from startPoint to endPoint. The
 * message content is ignored.
 */
class PotMoveHandler extends Handler {

	private final long amount;

	private final Point endPoint;

	private final Point startPoint;

	final GamePokerActivityBase activity;

	PotMoveHandler(GamePokerActivityBase activity, final long betAmount,
			Point startPoint, Point endPoint) {

		this.activity = activity;

		this.amount = betAmount;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// tableLayout is read when the message runs, so it must still be set then.
		Popups.showCoinMove(activity.tableLayout,
				amount, startPoint,
				endPoint);
	}
}
