/*
 * Lays out a 13-card hand as three rows of 3, 5 and 5 cards (indexes 0–2, 3–7 and 8–12), placing
 * each card by absolute left and top margins. The field pos picks one of four arrangements. setPos
 * must run before layoutCards, which builds one hidden back card per card in backCards and then
 * calls the matching layoutMode method. layoutCompact and layoutSpread later move cards that are
 * already placed and slide them to their new margins. showCardIds either hides and shows whole
 * rows or flips cards toward back cards carrying ids from a result vector.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.activity.animation.FlipAnimationListener;
import com.k2.vmg.fenrazo.activity.animation.Rotate3DAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class MaubinhCardsView extends CardsView {
	/**
	 * Step overlaps between neighbouring cards in the top, middle and bottom rows, written only by
	 * layoutModeSix.
	 */
	public float overlap1, overlap2, overlap3;
	/**
	 * These and xChi23 are only stored by the setters and returned by the getters below; no layout
	 * in this class reads them.
	 */
	int yChi1, yChi2, yChi3;
	int xChi23;

	/**
	 * Codes held in pos. Any other value makes layoutCards place no cards.
	 */
	final int modeThree = 3;
	final int modeSix = 6;
	final int modeNine = 9;
	final int modeZero = 0;

	/**
	 * Defaults to the full-size six mode.
	 */
	int pos = modeSix;
	/**
	 * Cleared by layoutCompact and set again by layoutSpread, in step with the view's enabled
	 * state.
	 */
	public boolean interactive;

	/**
	 * Holds PlayingCardView objects index-aligned with cards, so backCards.get(i) is the flip
	 * partner of cards.get(i). layoutCards only appends and clearCards empties it, so a second
	 * layout without clearCards leaves get(i) returning the first layout's views.
	 */
	ArrayList backCards;

	/**
	 * Base size comes from resources; setPos may scale both to two thirds.
	 */
	int cardWidth;
	int cardHeight;

	public MaubinhCardsView(Context context) {
		super(context);
		cardWidth = (int) getResources().getDimension(R.dimen.dp_60);
		cardHeight = (int) getResources().getDimension(R.dimen.dp_77);
		interactive = true;
		backCards = new ArrayList();
	}

	public MaubinhCardsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		cardWidth = (int) getResources().getDimension(R.dimen.dp_60);
		cardHeight = (int) getResources().getDimension(R.dimen.dp_77);
		interactive = true;
		backCards = new ArrayList();
	}

	public MaubinhCardsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		cardWidth = (int) getResources().getDimension(R.dimen.dp_60);
		cardHeight = (int) getResources().getDimension(R.dimen.dp_77);
		interactive = true;
		backCards = new ArrayList();
	}

	/**
	 * Turns outCard from startDegree to endDegree about the card's centre over 200 ms,
	 * accelerating, and fillAfter holds the final angle. Both cards go to FlipAnimationListener;
	 * this method never touches inCard itself.
	 */
	private void flipCard(float startDegree, float endDegree, PlayingCardView outCard,
			PlayingCardView inCard) {
		float centerX = cardWidth / 2.0f;
		float centerY = cardHeight / 2.0f;
		Rotate3DAnimation rotation = new Rotate3DAnimation(startDegree,
				endDegree, centerX, centerY);
		rotation.setDuration(200);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new FlipAnimationListener(true, outCard,
				inCard));
		outCard.startAnimation(rotation);
	}

	/**
	 * Restores the base card size from resources, undoing any two-thirds scaling done by setPos.
	 */
	@Override
	public void initDimensions() {
		cardWidth = (int) getResources().getDimension(R.dimen.dp_60);
		cardHeight = (int) getResources().getDimension(R.dimen.dp_77);
	}

	/**
	 * The start offsets are relative to the view's new layout position, and the slide ends at
	 * offset 0. Callers pass old minus new margin, so a card moved from left 100 to 40 starts
	 * drawn 60 px to the right and slides into place. With no fill-after set, the view rests at
	 * its layout position afterwards.
	 */
	protected void animateTranslate(float xFrom, int xTo, int yFrom, int yTo,
			View view) {
		TranslateAnimation rotation = new TranslateAnimation(xFrom, xTo, yFrom,
				yTo);
		rotation.setDuration(300);
		view.startAnimation(rotation);
	}

	public void showCardIds(int timer, final int stt, Vector result) {
		if (cards.size() != 13) {
			return;
		}
		// In six mode only hide flags change. stt 1 unhides the bottom row (8–12) and hides the
		// rest, 2 unhides only the middle row, 3 only the top row, and any other stt changes
		// nothing.
		if (pos == modeSix) {
			if (stt == 1) {
				int i;
				for (i = 0; i < 8; i++)
					cards.get(i).setHide(true);
				for (i = 8; i < 13; i++)
					cards.get(i).setHide(false);
			} else if (stt == 2) {
				int i;
				for (i = 0; i < 3; i++)
					cards.get(i).setHide(true);
				for (i = 3; i < 8; i++)
					cards.get(i).setHide(false);
				for (i = 8; i < 13; i++)
					cards.get(i).setHide(true);
			} else if (stt == 3) {
				int i;
				for (i = 0; i < 3; i++)
					cards.get(i).setHide(false);
				for (i = 3; i < 8; i++)
					cards.get(i).setHide(true);
				for (i = 8; i < 13; i++)
					cards.get(i).setHide(true);
			}
		} else if (stt == 2) {
			// Outside six mode, stt 2 hides the bottom row and flips middle-row cards. Result
			// entry j goes to back card j+3, so a five-id result flips cards 3–7. Entries must be
			// Integer ids, and there can be at most 10 of them against 13 back cards.
			for (int i = 8; i < 13; i++)
				cards.get(i).setHide(true);
			for (int j = 0; j < result.size(); j++) {
				((PlayingCardView) backCards.get(j + 3)).setVisibility(View.VISIBLE);
				((PlayingCardView) backCards.get(j + 3))
						.setCardId(((Integer) result.get(j)).intValue());
				flipCard(0, 90, cards.get(j + 3),
						(PlayingCardView) backCards.get(j + 3));
			}
		} else if (stt == 3) {
			// stt 3 unhides all 13 cards, then flips from index 0, so entry j lands on card j. Any
			// stt other than 2 or 3 does nothing here.
			for (int i = 0; i < 13; i++)
				cards.get(i).setHide(false);
			for (int j = 0; j < result.size(); j++) {
				((PlayingCardView) backCards.get(j)).setVisibility(View.VISIBLE);
				((PlayingCardView) backCards.get(j))
						.setCardId(((Integer) result.get(j)).intValue());
				flipCard(0, 90, cards.get(j),
						(PlayingCardView) backCards.get(j));
			}
		}
	}

	/**
	 * Detaches the background drawable's callback, then recurses into every child before removing
	 * them, so the subtree is released from the leaves up. An exception is printed and swallowed,
	 * and the rest of that subtree is skipped.
	 */
	@Override
	public void recycleView(View v) {
		try {
			if (v.getBackground() != null)
				v.getBackground().setCallback(null);
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					recycleView(((ViewGroup) v).getChildAt(i));
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empties the list after recycling, so passing cards or backCards leaves it with size 0.
	 */
	@Override
	public void recycleViews(List views) {
		for (int i = 0; i < views.size(); i++) {
			recycleView((View) views.get(i));
		}
		views.clear();
	}

	/**
	 * Clears every child, then creates one invisible back card per held card before the mode
	 * layout runs. Six mode never adds these back cards to the view.
	 */
	@Override
	public void layoutCards() {
		removeAllViews();
		for (int i = 0; i < cards.size(); i++) {
			PlayingCardView tmp = new PlayingCardView(getContext(), 1, dropped);
			tmp.setVisibility(View.INVISIBLE);
			backCards.add(tmp);
		}

		switch (pos) {
		case modeSix:
			layoutModeSix();
			break;
		case modeThree:
			layoutModeThree();
			break;
		case modeNine:
			layoutModeNine();
			break;
		case modeZero:
			layoutModeZero();
			break;
		}
	}

	/**
	 * Afterwards cards.size() is 0, so every layout method and showCardIds returns early until new
	 * cards arrive.
	 */
	@Override
	public void clearCards() {
		recycleViews(backCards);
		recycleViews(cards);
	}

	/**
	 * Squeezes the rows together. The step is cardWidth minus a third of it (integer division),
	 * and each row sits half a card below the previous one. With cardWidth 60 the step is 40 and a
	 * five-card row spans 220 px, so on width 480 marginLeft is (480 − 220) / 2 = 130. The top row
	 * shifts 2/3 cardWidth, one step, to sit over the centre three.
	 */
	public void layoutCompact() {
		setEnabled(false);
		interactive = false;

		int size = cards.size();
		float mid13Cards = cardWidth / 3;
		float marginLeft = (width - cardWidth - (cardWidth - mid13Cards) * 4) / 2;
		// The block is two card heights tall and bottom-anchored, so the bottom row ends flush
		// with height.
		float marginTop = height - cardHeight * 2;
		float bottomMargin = marginTop;
		// The check comes after enabled and interactive are already cleared, so a short hand still
		// loses interactivity.
		if (size != 13)
			return;
		for (int i = 0; i < 3; i++) {
			RelativeLayout.LayoutParams tmp = (RelativeLayout.LayoutParams) cards
					.get(i).getLayoutParams();
			int currLeft = tmp.leftMargin;
			int currTop = tmp.topMargin;
			int newLeft = (int) marginLeft + (int) (cardWidth * 2 / 3.0f)
					+ (int) (i * (cardWidth - mid13Cards));
			int newTop = (int) marginTop;
			tmp.leftMargin = newLeft;
			tmp.topMargin = newTop;

			tmp.bottomMargin = (int) (height - bottomMargin - cardHeight);
			cards.get(i).setLayoutParams(tmp);
			// Only the top row gets setStt here; the other rows keep the values set by their mode
			// layout.
			cards.get(i).setStt(i);
			animateTranslate(currLeft - newLeft, 0, currTop - newTop, 0,
					(View) cards.get(i));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = (RelativeLayout.LayoutParams) cards
					.get(i + 3).getLayoutParams();
			int currLeft = tmp.leftMargin;
			int currTop = tmp.topMargin;
			int newLeft = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));
			int newTop = (int) (marginTop + 0.5f * cardHeight);
			tmp.leftMargin = newLeft;
			tmp.topMargin = newTop;

			tmp.bottomMargin = (int) (height - bottomMargin - 1.5f * cardHeight);
			cards.get(i + 3).setLayoutParams(tmp);
			animateTranslate(currLeft - newLeft, 0, currTop - newTop, 0,
					(View) cards.get(i + 3));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = (RelativeLayout.LayoutParams) cards
					.get(i + 3 + 5).getLayoutParams();
			int currLeft = tmp.leftMargin;
			int currTop = tmp.topMargin;
			int newLeft = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));
			int newTop = (int) (marginTop + cardHeight);
			tmp.leftMargin = newLeft;
			tmp.topMargin = newTop;

			tmp.bottomMargin = (int) (height - bottomMargin - cardHeight * 2);
			cards.get(i + 3 + 5).setLayoutParams(tmp);
			animateTranslate(currLeft - newLeft, 0, currTop - newTop, 0,
					(View) cards.get(i + 3 + 5));
		}

	}

	/**
	 * Undoes layoutCompact. The step is a full cardWidth with no overlap, rows are a full card
	 * height apart, and the bottom row ends at height. With cardWidth 60 and width 480, marginLeft
	 * is (480 − 60 − 240) / 2 = 90, so the five-card rows run 90–330 and the top row, shifted one
	 * card right, covers 150–270.
	 */
	public void layoutSpread() {
		setEnabled(true);
		interactive = true;
		int size = cards.size();
		float mid13Cards = 0;
		float marginLeft = (width - cardWidth - (cardWidth - mid13Cards) * 4) / 2;
		float marginTop = height - cardHeight * 3;
		float bottomMargin = marginTop;
		if (size != 13)
			return;
		for (int i = 0; i < 3; i++) {
			RelativeLayout.LayoutParams tmp = (RelativeLayout.LayoutParams) cards
					.get(i).getLayoutParams();
			int currLeft = tmp.leftMargin;
			int currTop = tmp.topMargin;
			int newLeft = (int) marginLeft + cardWidth
					+ (int) (i * (cardWidth - mid13Cards));
			int newTop = (int) marginTop;
			tmp.leftMargin = newLeft;
			tmp.topMargin = newTop;

			tmp.bottomMargin = (int) (height - bottomMargin - cardHeight);
			cards.get(i).setLayoutParams(tmp);
			cards.get(i).setStt(i);
			animateTranslate(currLeft - newLeft, 0, currTop - newTop, 0,
					(View) cards.get(i));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = (RelativeLayout.LayoutParams) cards
					.get(i + 3).getLayoutParams();
			int currLeft = tmp.leftMargin;
			int currTop = tmp.topMargin;
			int newLeft = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));

			int newTop = (int) (marginTop + cardHeight);
			tmp.leftMargin = newLeft;
			tmp.topMargin = newTop;
			tmp.bottomMargin = (int) (height - bottomMargin - cardHeight * 2);

			cards.get(i + 3).setLayoutParams(tmp);
			animateTranslate(currLeft - newLeft, 0, currTop - newTop, 0,
					(View) cards.get(i + 3));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = (RelativeLayout.LayoutParams) cards
					.get(i + 3 + 5).getLayoutParams();
			int currLeft = tmp.leftMargin;
			int currTop = tmp.topMargin;
			int newLeft = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));

			int newTop = (int) (marginTop + cardHeight * 2);
			tmp.leftMargin = newLeft;
			tmp.topMargin = newTop;
			tmp.bottomMargin = (int) (height - bottomMargin - cardHeight * 3);

			cards.get(i + 3 + 5).setLayoutParams(tmp);
			animateTranslate(currLeft - newLeft, 0, currTop - newTop, 0,
					(View) cards.get(i + 3 + 5));
		}

	}

	public int getPos() {
		return pos;
	}

	public int getxChi23() {
		return xChi23;
	}

	public int getyChi1() {
		return yChi1;
	}

	public int getyChi2() {
		return yChi2;
	}

	public int getyChi3() {
		return yChi3;
	}

	/**
	 * Places full-size cards with no animation, the bottom row flush with height. Each row shares
	 * its excess width over the view across its gaps. For cardWidth 100 and width 400, overlap2 is
	 * (500 − 400) / 4 = 25 and the step 75, so the last card ends at 400. When a row fits, its
	 * overlap is zeroed and startMargin centres it.
	 */
	protected void layoutModeSix() {
		if (cards.size() != 13)
			return;

		overlap1 = (3 * cardWidth - width) / 2;
		startMargin = 0;
		if (overlap1 < 0) {
			overlap1 = 0;
			startMargin = (width - cardWidth - (cardWidth - offset) * 2) / 2.0f;
		}
		for (int i = 0; i < 3; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) startMargin
					+ (int) (i * (cardWidth - overlap1));

			tmp.topMargin = (int) (height - cardHeight * 3);

			tmp.bottomMargin = cardHeight * 2;
			cards.get(i).setLayoutParams(tmp);
			cards.get(i).setStt(i);
			addView((View) cards.get(i));
		}

		overlap2 = (5 * cardWidth - width) / 4;
		startMargin = 0;
		if (overlap2 < 0) {
			overlap2 = 0;
			startMargin = (width - cardWidth - (cardWidth - overlap2) * 4) / 2;
		}
		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) startMargin
					+ (int) (i * (cardWidth - overlap2));

			tmp.topMargin = (int) (height - cardHeight * 2);

			tmp.bottomMargin = cardHeight;
			cards.get(i + 3).setLayoutParams(tmp);
			cards.get(i + 3).setStt(i + 3);
			addView((View) cards.get(i + 3));
		}

		overlap3 = (5 * cardWidth - width) / 4;
		startMargin = 0;
		if (overlap3 < 0) {
			overlap3 = 0;
			startMargin = (width - cardWidth - (cardWidth - overlap3) * 4) / 2;
		}
		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) startMargin
					+ (int) (i * (cardWidth - overlap3));

			tmp.topMargin = (int) (height - cardHeight);

			tmp.bottomMargin = 0;
			cards.get(i + 3 + 5).setLayoutParams(tmp);
			cards.get(i + 3 + 5).setStt(i + 3 + 5);
			addView((View) cards.get(i + 3 + 5));
		}
	}

	/**
	 * Places small cards flush right: marginLeft is width minus one five-card row, 5·cardWidth −
	 * 4·(cardWidth/3). Rows centre on height / 2, with the top row ending there and the bottom row
	 * starting there. Each back card shares its card's LayoutParams and is added first, so the
	 * card draws above it. Each card slides out from its row's first column.
	 */
	protected void layoutModeThree() {
		int size = cards.size();
		float mid13Cards = cardWidth / 3;
		float marginLeft = width - (cardWidth * 5 - 4 * mid13Cards);
		float marginTop = height / 2.0f;
		if (size != 13)
			return;
		for (int i = 0; i < 3; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));

			tmp.topMargin = (int) (marginTop - cardHeight);
			tmp.bottomMargin = (int) (marginTop);
			cards.get(i).setLayoutParams(tmp);
			cards.get(i).setStt(i);
			((PlayingCardView) backCards.get(i)).setLayoutParams(tmp);
			addView((View) backCards.get(i));
			addView((View) cards.get(i));
			animateTranslate((int) (-i * (cardWidth - mid13Cards)), 0, 0, 0,
					(View) cards.get(i));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));
			tmp.topMargin = (int) (marginTop - 0.5 * cardHeight);
			tmp.bottomMargin = (int) (marginTop - 0.5 * cardHeight);
			cards.get(i + 3).setLayoutParams(tmp);
			cards.get(i + 3).setStt(i + 3);
			((PlayingCardView) backCards.get(i + 3)).setLayoutParams(tmp);
			addView((View) backCards.get(i + 3));
			addView((View) cards.get(i + 3));

			animateTranslate((int) (-i * (cardWidth - mid13Cards)), 0, 0, 0,
					(View) cards.get(i + 3));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));

			tmp.topMargin = (int) (marginTop);

			tmp.bottomMargin = (int) (marginTop - cardHeight);
			cards.get(i + 3 + 5).setLayoutParams(tmp);
			cards.get(i + 3 + 5).setStt(i + 3 + 5);
			((PlayingCardView) backCards.get(i + 3 + 5)).setLayoutParams(tmp);
			addView((View) backCards.get(i + 3 + 5));
			addView((View) cards.get(i + 3 + 5));

			animateTranslate((int) (-i * (cardWidth - mid13Cards)), 0, 0, 0,
					(View) cards.get(i + 3 + 5));
		}

	}

	/**
	 * Uses the same rows as mode three but anchors them 5 × density from the left. The top row
	 * shifts 4/3 cardWidth, about two steps, to sit over the last three cards below, and it too
	 * slides out from marginLeft.
	 */
	protected void layoutModeNine() {
		int size = cards.size();
		float mid13Cards = cardWidth / 3;
		float marginLeft = density * 5;
		float marginTop = height / 2.0f;
		if (size != 13)
			return;
		for (int i = 0; i < 3; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) marginLeft + (int) (cardWidth * 4 / 3.0f)
					+ (int) (i * (cardWidth - mid13Cards));
			tmp.topMargin = (int) (marginTop - cardHeight);

			tmp.bottomMargin = (int) (marginTop);
			cards.get(i).setLayoutParams(tmp);
			cards.get(i).setStt(i);
			((PlayingCardView) backCards.get(i)).setLayoutParams(tmp);
			addView((View) backCards.get(i));
			addView((View) cards.get(i));
			animateTranslate(-(cardWidth * 4 / 3.0f + i
					* (cardWidth - mid13Cards)), 0, 0, 0, (View) cards.get(i));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));
			tmp.topMargin = (int) (marginTop - 0.5 * cardHeight);
			tmp.bottomMargin = (int) (marginTop - 0.5 * cardHeight);
			cards.get(i + 3).setLayoutParams(tmp);
			cards.get(i + 3).setStt(i + 3);
			((PlayingCardView) backCards.get(i + 3)).setLayoutParams(tmp);
			addView((View) backCards.get(i + 3));
			addView((View) cards.get(i + 3));

			animateTranslate(-i * (cardWidth - mid13Cards), 0, 0, 0,
					(View) cards.get(i + 3));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));

			tmp.topMargin = (int) (marginTop);

			tmp.bottomMargin = (int) (marginTop - cardHeight);
			cards.get(i + 3 + 5).setLayoutParams(tmp);
			cards.get(i + 3 + 5).setStt(i + 3 + 5);
			((PlayingCardView) backCards.get(i + 3 + 5)).setLayoutParams(tmp);
			addView((View) backCards.get(i + 3 + 5));
			addView((View) cards.get(i + 3 + 5));

			animateTranslate(-i * (cardWidth - mid13Cards), 0, 0, 0,
					(View) cards.get(i + 3 + 5));
		}
	}

	/**
	 * Anchors the rows 5 × density from the top, each half a card lower, with the five-card rows
	 * centred as in layoutCompact. The top row shifts one step to sit over the centre three, and
	 * every card slides in from marginLeft.
	 */
	protected void layoutModeZero() {
		int size = cards.size();
		float mid13Cards = cardWidth / 3;
		float marginLeft = (width - cardWidth - (cardWidth - mid13Cards) * 4) / 2;
		float marginTop = density * 5;
		float bottomMargin = marginTop;
		if (size != 13)
			return;
		for (int i = 0; i < 3; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) marginLeft + (int) (cardWidth * 2 / 3.0f)
					+ (int) (i * (cardWidth - mid13Cards));
			tmp.topMargin = (int) marginTop;

			tmp.bottomMargin = (int) (height - bottomMargin - cardHeight);
			cards.get(i).setLayoutParams(tmp);
			cards.get(i).setStt(i);
			((PlayingCardView) backCards.get(i)).setLayoutParams(tmp);
			addView((View) backCards.get(i));
			addView((View) cards.get(i));
			animateTranslate(-(cardWidth * 2 / 3.0f + i
					* (cardWidth - mid13Cards)), 0, 0, 0, (View) cards.get(i));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));
			tmp.topMargin = (int) (marginTop + 0.5f * cardHeight);

			tmp.bottomMargin = (int) (height - bottomMargin - 1.5f * cardHeight);
			cards.get(i + 3).setLayoutParams(tmp);
			cards.get(i + 3).setStt(i + 3);
			((PlayingCardView) backCards.get(i + 3)).setLayoutParams(tmp);
			addView((View) backCards.get(i + 3));
			addView((View) cards.get(i + 3));

			animateTranslate((int) (-i * (cardWidth - mid13Cards)), 0, 0, 0,
					(View) cards.get(i + 3));
		}

		for (int i = 0; i < 5; i++) {
			RelativeLayout.LayoutParams tmp = new RelativeLayout.LayoutParams(
					cardWidth, cardHeight);
			tmp.leftMargin = (int) marginLeft
					+ (int) (i * (cardWidth - mid13Cards));

			tmp.topMargin = (int) (marginTop + cardHeight);

			tmp.bottomMargin = (int) (height - bottomMargin - cardHeight * 2);
			cards.get(i + 3 + 5).setLayoutParams(tmp);
			cards.get(i + 3 + 5).setStt(i + 3 + 5);
			((PlayingCardView) backCards.get(i + 3 + 5)).setLayoutParams(tmp);
			addView((View) backCards.get(i + 3 + 5));
			addView((View) cards.get(i + 3 + 5));

			animateTranslate((int) (-i * (cardWidth - mid13Cards)), 0, 0, 0,
					(View) cards.get(i + 3 + 5));
		}
	}

	/**
	 * Modes three, zero and nine use integer two-thirds scaling, so 60 × 77 becomes 40 × 51.
	 * Scaling starts from the current size, so repeated calls compound until initDimensions resets
	 * it. Call this before layoutCards, whose layouts size cards from these fields.
	 */
	public void setPos(int pos) {
		this.pos = pos;
		if (pos == modeThree || pos == modeZero || pos == modeNine) {
			cardWidth = cardWidth * 2 / 3;
			cardHeight = cardHeight * 2 / 3;
		}
	}

	public void setxChi23(int xChi23) {
		this.xChi23 = xChi23;
	}

	public void setyChi1(int yChi1) {
		this.yChi1 = yChi1;
	}

	public void setyChi2(int yChi2) {
		this.yChi2 = yChi2;
	}

	public void setyChi3(int yChi3) {
		this.yChi3 = yChi3;
	}
}
