/*
 * Static helpers that build a short-lived animated view, place it inside a parent, queue its
 * steps, add it and start it. showCoinMove slides a CoinView between two points and then fades it.
 * showPopup shrinks a drawable from double size and then fades it. The legacy method does a slide
 * and fade with a KoinBadge.
 */
package com.k2.vmg.fenrazo.effect;

import android.graphics.Point;
import android.view.ViewGroup;

import com.k2.vmg.fenrazo.MyApplication;
import com.k2.vmg.fenrazo.views.CoinView;

import java.util.Hashtable;

public class Popups {

	public static void showCoinMove(final ViewGroup parent, long koin, Point start,
			Point end) {

		// A zero amount shows nothing.
		if (koin == 0)
			return;

		// Non-negative amounts use charBitmaps and negative ones use altCharBitmaps.
		Hashtable bitmaps = koin >= 0 ? MyApplication.getInstance().charBitmaps : MyApplication.getInstance().altCharBitmaps;
		
		CoinView cv = new CoinView(parent.getContext(), koin, bitmaps);
		int width = cv.width;
		int height = cv.height;

		// Adjust for anchor (the caller's points are left untouched)
		Point from = new Point(start.x - width / 2, start.y);
		// Centers the view horizontally on each point, with the point as the top edge.
		Point to = new Point(end.x - width / 2, end.y);

		// Check bounds: start
		if (from.x + width > parent.getWidth()) {
			// For example, with parent width 720, view width 200 and start x 700, from.x goes from
			// 600 to 520.
			from.x = parent.getWidth() - width;
		}
		if (from.x < 0) {
			from.x = 0;
		}

		// Check bounds: end
		if (to.x + width > parent.getWidth()) {
			to.x = parent.getWidth() - width;
		}
		if (to.x < 0) {
			to.x = 0;
		}
		// Keeps the start inside the bottom edge. For example, with parent height 800, view height
		// 60 and start y 780, from.y becomes 740.
		if (from.y + height > parent.getHeight()) {
			from.y = parent.getHeight() - height;
		}
		
		cv.setMargins(from.x, from.y);
		
		// The slide begins after 300 ms and runs for 1000 ms, then 1500 ms pass before the 1000 ms
		// fade. The view is removed right after the fade.
		cv.enqueue(new MoveStep(cv, from.x, from.y, to.x, to.y, 1000, 300, 1500));
		cv.enqueue(new AlphaStep(cv, 1, 0, 1000, 0, 0));
		
		parent.addView(cv);
		cv.start();
	}
	/**
	 * Same as showPopupAt; both reach the six-argument overload with a zero yoffset.
	 */
	public static void showPopup(final ViewGroup parent, Point start,
			int width, int height, int drawableId) {
		showPopupAt(parent, start, width, height, drawableId);
	}

	public static void showPopupAt(final ViewGroup parent, Point p, int width,
			int height, int drawableId) {
		showPopup(parent, p, width, height, drawableId, 0);
	}

	public static void showPopup(final ViewGroup parent, Point start,
			int width, int height, int drawableId, int yoffset) {
		PopupView view = new PopupView(parent.getContext(), width, height);
		view.setBackgroundResource(drawableId);
		// Centers the popup on start and shifts it down by yoffset. For example, start (300,200)
		// with size 100x50 gives margins (250,175).
		view.setMargins(start.x - width / 2, (start.y - height / 2) + yoffset);
		// Shrinks from 2x to normal size in 500 ms, holds for 2000 ms, fades over 1000 ms and is
		// then removed.
		view.enqueue(new ScaleStep(view, 2, 1, 500, 0, 2000));
		view.enqueue(new AlphaStep(view, 1, 0, 1000, 0, 0));
		// The view is added before start, so it has a parent when the last step ends and can
		// remove itself.
		parent.addView(view);
		view.start();
	}

	
	@Deprecated
	public static void showCoinMoveLegacy(final ViewGroup parent, long coins, Point p1,
			Point p2) {

		KoinBadge badge = new KoinBadge(parent.getContext());
		badge.setKoin(coins);
		// For coordinate calculation
		int w = badge.width;
		int h = badge.height;

		// Adjust for anchor
		p1.x = p1.x - w / 2;
		p1.y = p1.y - h / 2;
		p2.x = p2.x - w / 2;
		p2.y = p2.y - h / 2;

		// Check bounds: p1
		if (p1.x + w > parent.getWidth()) {
			p1.x = parent.getWidth() - w;
		}
		if (p1.x < 0) {
			p1.x = 0;
		}

		// Check bounds: p2
		if (p2.x + w > parent.getWidth()) {
			p2.x = parent.getWidth() - w;
		}
		if (p2.x < 0) {
			p2.x = 0;
		}

		// The slide runs for 500 ms after a 200 ms offset, then a 2000 ms wait, then a 500 ms
		// fade, then removal.
		badge.enqueue(new MoveStep(badge, p1.x, p1.y, p2.x, p2.y, 500, 200,
				2000));
		badge.enqueue(new AlphaStep(badge, 1, 0, 500, 0, 0));
		parent.addView(badge);
		badge.start();
	}

}
