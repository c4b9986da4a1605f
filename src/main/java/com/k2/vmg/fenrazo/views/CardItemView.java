package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A card of the local player's hand in CardPhom6hLayout: raised when selected, dragged to
 * reorder, marked with its phom number (0 = none, 1 to 3) and flagged when it was eaten
 * (catched). Ids are rank * 4 + suit, as in PlayingCardView; -1 shows the back.
 */
public class CardItemView extends PlayingCardView {

	/** Colours of phom marks 1, 2 and 3. */
	private static final int[] PHOM_COLORS = { Color.argb(90, 255, 200, 0), Color.argb(90, 0, 200, 255),
			Color.argb(90, 255, 60, 160) };

	/**
	 * Top margin of the unselected row. toggleSelected and setShifted measure from it, so it must
	 * be set before either runs.
	 */
	public int restingTop;
	public boolean catched = false;
	public boolean dropTarget = false;
	public boolean animating = false;
	public boolean pressed = false;
	public boolean dragging = false;
	public int phomMark = 0;
	private boolean up = false;
	private final View phomOverlay;

	public CardItemView(Context context, int cardId, int width, int height) {
		super(context, cardId, width, height, true);
		phomOverlay = new View(context);
		phomOverlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public void setCatched(boolean catched) {
		this.catched = catched;
		setFocus(catched);
	}

	public void moveTo(int x, int y) {
		// The cast holds only while the card sits in a RelativeLayout; any other parent throws
		// here.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		params.leftMargin = x;
		params.topMargin = y;
		setLayoutParams(params);
	}

	/**
	 * Slides from the current margins to (x, y); CardAnimationListener commits the margins at the
	 * end and calls onMoveFinished.
	 */
	public void animateTo(int x, int y, int duration) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		// The deltas are relative to the current margins, e.g. leftMargin 40 moving to x 100
		// slides by 60. The margins stay unchanged until the end.
		TranslateAnimation animation = new TranslateAnimation(0, x - params.leftMargin, 0, y - params.topMargin);
		animation.setDuration(duration);
		animation.setAnimationListener(new CardAnimationListener(this, x, y));
		// This is set before the start so setShifted won't snap the top margin while the slide is
		// running.
		animating = true;
		startAnimation(animation);
	}

	public void setUp(boolean up) {
		this.up = up;
	}

	public boolean isSelected() {
		return up;
	}

	/** Raises or lowers the card by a third of its height. */
	public void toggleSelected() {
		// The flag flips first, so the line below reads the new state. For example, with height 90
		// a raised card sits 30 above restingTop.
		setUp(!up);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		moveTo(params.leftMargin, up ? restingTop - params.height / 3 : restingTop);
	}

	public int getPhomBelong() {
		return phomMark;
	}

	public void setPhom(int phom) {
		// Returning early on the same mark means the overlay is never added twice.
		if (phom == phomMark) {
			return;
		}
		// The overlay is added only when leaving mark 0. Going from mark 1 to 2 only recolours it.
		if (phomMark == 0) {
			addView(phomOverlay);
		}
		phomMark = phom;
		if (phom == 0) {
			removeView(phomOverlay);
		} else {
			// Marks above 3 wrap, e.g. 4 takes mark 1's colour. A negative mark gives a negative
			// index and throws.
			phomOverlay.setBackgroundColor(PHOM_COLORS[(phom - 1) % PHOM_COLORS.length]);
		}
	}

	/** Starts a drag: the card follows the finger until it is dropped. */
	public void liftCard() {
		dragging = true;
	}

	/**
	 * Marks the card as the one a dragged card would be dropped after, and moves it aside a third
	 * of its width to open a gap; atRest puts an unselected card back on the resting row.
	 */
	public void setShifted(boolean shifted, boolean atRest) {
		dropTarget = shifted;
		// This uses translation, not margins, so the layout position is untouched. For example,
		// width 60 opens a gap of 20.
		setTranslationX(shifted ? getWidth() / 3 : 0);
		if (atRest) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
			// A card that is still sliding is left alone so the two moves don't fight.
			if (params.topMargin != restingTop && !animating) {
				moveTo(params.leftMargin, restingTop);
			}
		}
	}

	public void onMoveFinished() {
		dropTarget = false;
		setTranslationX(0);
	}

	/** Drops selection and drag state and puts the card back on the resting row. */
	public void reset() {
		pressed = false;
		dragging = false;
		if (up) {
			// Going through toggleSelected keeps the up flag and the margin in step.
			toggleSelected();
		}
		onMoveFinished();
	}

	/** True when the ids hold a phom: three of a rank, or three in a row of one suit. */
	public static boolean hasPhom(List<Integer> cardIds) {
		// The inner count includes id itself, so three of a rank means sameRank >= 3. id + 4 and
		// id + 8 are the next two ranks of the same suit, e.g. 20, 24, 28.
		for (Integer id : cardIds) {
			int sameRank = 0;
			for (Integer other : cardIds) {
				if (other / 4 == id / 4) {
					sameRank++;
				}
			}
			if (sameRank >= 3 || (cardIds.contains(id + 4) && cardIds.contains(id + 8))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Cards of baseCards that make a phom with card, for eating it: the two that are sent first,
	 * then the other cards of that phom. A choice is taken only if every card in catchedCards can
	 * still sit in its own phom with what is left. Returns an empty list when no phom fits.
	 */
	public static List<Integer> findPhoms(List<Integer> baseCards, List<Integer> catchedCards, int card) {
		List<List<Integer>> choices = new ArrayList<List<Integer>>();
		List<Integer> sameRank = new ArrayList<Integer>();
		for (Integer id : baseCards) {
			if (id / 4 == card / 4 && id != card) {
				sameRank.add(id);
			}
		}
		// The same-rank choice is added first, so it is preferred over a run.
		if (sameRank.size() >= 2) {
			choices.add(sameRank);
		}
		List<Integer> below = new ArrayList<Integer>();
		// This walks down the suit while the cards are contiguous, nearest first. For example,
		// card 21 with 17 and 13 in hand gives [17, 13].
		for (int id = card - 4; id >= 0 && baseCards.contains(id); id -= 4) {
			below.add(id);
		}
		List<Integer> above = new ArrayList<Integer>();
		for (int id = card + 4; id < 52 && baseCards.contains(id); id += 4) {
			above.add(id);
		}
		// The nearest card below and the nearest above go first, so get(0) and get(1) make a
		// three-card run with card.
		if (below.size() > 0 && above.size() > 0) {
			List<Integer> run = new ArrayList<Integer>();
			run.add(below.remove(0));
			run.add(above.remove(0));
			run.addAll(below);
			run.addAll(above);
			choices.add(run);
		} else if (below.size() + above.size() >= 2) {
			// With only one side, its two nearest cards lead the list.
			choices.add(below.size() > 0 ? below : above);
		}
		for (List<Integer> choice : choices) {
			List<Integer> left = new ArrayList<Integer>(baseCards);
			// get returns an Integer, so this is remove(Object) and removes by value, not by
			// index.
			left.remove(choice.get(0));
			left.remove(choice.get(1));
			// Caught cards count as available, but canPlaceAll never uses one as another caught
			// card's partner.
			left.addAll(catchedCards);
			if (canPlaceAll(left, catchedCards, 0)) {
				return choice;
			}
		}
		return new ArrayList<Integer>();
	}

	/** True when catched[from..] can each be put in a separate three-card phom out of cards. */
	private static boolean canPlaceAll(List<Integer> cards, List<Integer> catched, int from) {
		// An empty caught list always fits.
		if (from >= catched.size()) {
			return true;
		}
		int c = catched.get(from);
		// These are the three run windows around c: two below, one on each side, and two above.
		int[][] melds = { { c - 8, c - 4 }, { c - 4, c + 4 }, { c + 4, c + 8 } };
		List<int[]> tries = new ArrayList<int[]>();
		for (int[] meld : melds) {
			// This drops windows that leave the deck, e.g. c = 2 keeps only { 6, 10 }.
			if (meld[0] >= 0 && meld[1] < 52) {
				tries.add(meld);
			}
		}
		for (Integer a : cards) {
			for (Integer b : cards) {
				// a < b stops each same-rank pair from being tried twice.
				if (a < b && a != c && b != c && a / 4 == c / 4 && b / 4 == c / 4) {
					tries.add(new int[] { a, b });
				}
			}
		}
		for (int[] meld : tries) {
			// Each caught card needs its own phom, so its partners cannot be caught cards.
			if (cards.contains(meld[0]) && cards.contains(meld[1]) && !catched.contains(meld[0])
					&& !catched.contains(meld[1])) {
				List<Integer> left = new ArrayList<Integer>(cards);
				// Integer.valueOf makes this remove by value; a plain int would be taken as an
				// index.
				left.remove(Integer.valueOf(c));
				left.remove(Integer.valueOf(meld[0]));
				left.remove(Integer.valueOf(meld[1]));
				// This backtracks: if the later caught cards cannot fit, the next meld for c is
				// tried.
				if (canPlaceAll(left, catched, from + 1)) {
					return true;
				}
			}
		}
		return false;
	}
}
