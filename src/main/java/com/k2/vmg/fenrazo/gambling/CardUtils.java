package com.k2.vmg.fenrazo.gambling;

import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.views.CardItemView;

import java.util.Vector;

/**
 * Card helpers: the wire's card lists (Long values) as Integer card ids, and the drop test of a
 * dragged hand card.
 */
public class CardUtils {

	/** The Long values of a message list as Integer card ids, in the same order. */
	public static Vector toIntVector(Vector values) {
		Vector ids = new Vector();
		for (int i = 0; i < values.size(); i++) {
			// Each value must be a Number, or the cast throws. A value outside the int range
			// wraps.
			ids.add(Integer.valueOf(((Number) values.elementAt(i)).intValue()));
		}
		return ids;
	}

	/** True when the centre of the dragged card lies over card. */
	public static boolean containsCardAt(CardItemView dragged, CardItemView card) {
		RelativeLayout.LayoutParams from = (RelativeLayout.LayoutParams) dragged.getLayoutParams();
		RelativeLayout.LayoutParams to = (RelativeLayout.LayoutParams) card.getLayoutParams();
		// This works only for cards placed by margins in the same RelativeLayout.
		int x = from.leftMargin + dragged.getWidth() / 2;
		int y = from.topMargin + dragged.getHeight() / 2;
		// The right and bottom edges are excluded, so a point on a shared edge falls in only one
		// card.
		return x >= to.leftMargin && x < to.leftMargin + card.getWidth() && y >= to.topMargin
				&& y < to.topMargin + card.getHeight();
	}
}
