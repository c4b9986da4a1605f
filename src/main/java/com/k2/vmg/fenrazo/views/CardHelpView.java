/*
 * Builds a help panel of sample card hands. The constructor inflates one of two layouts, chosen by
 * isPhom, and fills each CardsHelpView slot with a fixed list of five card ids, marking chosen
 * cards as focused. The panel's main layout starts hidden. animateShow fades it in, or fades it
 * out and relies on HideMainLayoutListener to make it invisible at the end. The show flag is
 * shared with getShow and setShow.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class CardHelpView extends LinearLayout {

	/**
	 * Records the last requested state, from animateShow or setShow. It can be false while a
	 * fade-out is still running.
	 */
	boolean show = false;

	/**
	 * Assigned by whichever setup method ran. It is package-visible so that HideMainLayoutListener
	 * can hide it when the fade-out ends.
	 */
	LinearLayout mainLayout;

	public CardHelpView(Context context, boolean isPhom) {
		super(context);

		// Exactly one setup method runs. Each one inflates its own layout and assigns mainLayout,
		// which animateShow needs.
		if (isPhom)
			setupPhomCards();
		else
			setupMauBinhCards();
	}

	protected void setupPhomCards() {
		LayoutInflater layoutInflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_poker_helps, this, true);

		mainLayout = (LinearLayout) this.findViewById(R.id.main);
		// Hidden from the start so the help only appears after animateShow(true).
		mainLayout.setVisibility(View.INVISIBLE);

		CardsHelpView layFirstCard = (CardsHelpView) this.findViewById(R.id.cards1);
		// Each slot gets a new Vector of five ids. The card views read back through getCards come
		// from this list, so the focus loops below index into a five-card list.
		Vector<Integer> cardsId = new Vector<Integer>(Arrays.asList(0, 12 * 4, 11 * 4, 10 * 4, 9 * 4));
		layFirstCard.setCardVector(cardsId);

		CardsHelpView layFirstCards = (CardsHelpView) this.findViewById(R.id.cards2);
		cardsId = new Vector<Integer>(Arrays.asList(0, 1, 2, 3, 9));
		layFirstCards.setCardVector(cardsId);
		// cards2 holds five cards, so this focuses index 4, the card with id 9.
		PlayingCardView lastCard = (PlayingCardView) layFirstCards.getCards().get(layFirstCards.getCards().size() - 1);
		lastCard.setFocus(true);

		CardsHelpView layAnCards = (CardsHelpView) this.findViewById(R.id.cards3);
		cardsId = new Vector<Integer>(Arrays.asList(12 * 4, 12 * 4 + 1, 12 * 4 + 2, 9 * 4, 9 * 4 + 2));
		layAnCards.setCardVector(cardsId);

		CardsHelpView layAnCard = (CardsHelpView) this.findViewById(R.id.cards4);
		cardsId = new Vector<Integer>(Arrays.asList(10 * 4 + 2, 8 * 4 + 2, 7 * 4 + 2, 5 * 4 + 2, 2 * 4 + 2));
		layAnCard.setCardVector(cardsId);

		CardsHelpView layDownCards = (CardsHelpView) this.findViewById(R.id.cards5);
		cardsId = new Vector<Integer>(Arrays.asList(9 * 4 + 1, 8 * 4 + 3, 7 * 4, 6 * 4 + 2, 5 * 4 + 1));
		layDownCards.setCardVector(cardsId);

		CardsHelpView drawCards = (CardsHelpView) this.findViewById(R.id.cards6);
		cardsId = new Vector<Integer>(Arrays.asList(11 * 4 + 2, 11 * 4 + 1, 11 * 4, 9 * 4 + 2, 7 * 4 + 2));
		drawCards.setCardVector(cardsId);
		// The bound is cards2's count, which is five. This loop therefore focuses indexes 3 and 4
		// of cards6, its last two cards. Every list here also has five entries, so get stays in
		// range.
		for (int i = 3; i < layFirstCards.getCards().size(); i++) {
			PlayingCardView card = (PlayingCardView) drawCards.getCards().get(i);
			card.setFocus(true);
		}

		CardsHelpView layLastCards = (CardsHelpView) this.findViewById(R.id.cards7);
		cardsId = new Vector<Integer>(Arrays.asList(0 * 4 + 3, 0 * 4 + 2, 11 * 4 + 1, 11 * 4, 5 * 4 + 1));
		layLastCards.setCardVector(cardsId);
		// With a start of 4 and a bound of 5, only the last card of cards7 is focused.
		for (int i = 4; i < layFirstCards.getCards().size(); i++) {
			PlayingCardView card = (PlayingCardView) layLastCards.getCards().get(i);
			card.setFocus(true);
		}

		// drawCards is reused for the cards8 slot. The loop below, running i = 2..4, focuses its
		// last three cards.
		drawCards = (CardsHelpView) this.findViewById(R.id.cards8);
		cardsId = new Vector<Integer>(Arrays.asList(11 * 4 + 1, 11 * 4, 6 * 4 + 3, 3 * 4 + 3, 3 * 4 + 0));
		drawCards.setCardVector(cardsId);
		for (int i = 2; i < layFirstCards.getCards().size(); i++) {
			PlayingCardView card = (PlayingCardView) drawCards.getCards().get(i);
			card.setFocus(true);
		}

		CardsHelpView layColorCards = (CardsHelpView) this.findViewById(R.id.cards9);
		cardsId = new Vector<Integer>(Arrays.asList(0, 2 * 4 + 2, 5 * 4, 7 * 4 + 2, 10 * 4));
		layColorCards.setCardVector(cardsId);

		CardsHelpView layColorCard = (CardsHelpView) this.findViewById(R.id.cards10);
		cardsId = new Vector<Integer>(Arrays.asList(6 * 4 + 2, 7 * 4 + 2, 8 * 4 + 2, 9 * 4 + 2, 10 * 4 + 2));
		// Only this setup fills a cards10 slot. The other setup stops at cards9.
		layColorCard.setCardVector(cardsId);
	}

	/**
	 * Fading in: the layout is made VISIBLE before the 0→1 alpha runs over 300 ms. Fading out: the
	 * 1→0 alpha does not change visibility itself, so without the listener the layout would
	 * reappear at full opacity once the animation ends.
	 */
	public void animateShow(boolean val) {
		show = val;
		if (show) {
			final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setDuration(300);

			mainLayout.setVisibility(View.VISIBLE);
			mainLayout.startAnimation(alphaAnimation);
		} else {
			final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			alphaAnimation.setDuration(300);

			mainLayout.startAnimation(alphaAnimation);
			// The listener is attached right after starting. The animation plays on later frames,
			// so onAnimationEnd still reaches it.
			alphaAnimation.setAnimationListener(new HideMainLayoutListener(this));
		}
	}

	/**
	 * Same sample hands and focus marking as setupPhomCards, but it inflates the other layout and
	 * fills only nine slots, cards1 to cards9.
	 */
	protected void setupMauBinhCards() {
		LayoutInflater layoutInflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_maubinh_helps, this, true);

		mainLayout = (LinearLayout) this.findViewById(R.id.main);
		mainLayout.setVisibility(View.INVISIBLE);

		CardsHelpView layFirstCard = (CardsHelpView) this.findViewById(R.id.cards1);
		Vector<Integer> cardsId = new Vector<Integer>(Arrays.asList(0, 12 * 4, 11 * 4, 10 * 4, 9 * 4));
		layFirstCard.setCardVector(cardsId);

		CardsHelpView layFirstCards = (CardsHelpView) this.findViewById(R.id.cards2);
		cardsId = new Vector<Integer>(Arrays.asList(0, 1, 2, 3, 9));
		layFirstCards.setCardVector(cardsId);
		PlayingCardView lastCard = (PlayingCardView) layFirstCards.getCards().get(layFirstCards.getCards().size() - 1);
		lastCard.setFocus(true);

		CardsHelpView layAnCards = (CardsHelpView) this.findViewById(R.id.cards3);
		cardsId = new Vector<Integer>(Arrays.asList(12 * 4, 12 * 4 + 1, 12 * 4 + 2, 9 * 4, 9 * 4 + 2));
		layAnCards.setCardVector(cardsId);

		CardsHelpView layAnCard = (CardsHelpView) this.findViewById(R.id.cards4);
		cardsId = new Vector<Integer>(Arrays.asList(10 * 4 + 2, 8 * 4 + 2, 7 * 4 + 2, 5 * 4 + 2, 2 * 4 + 2));
		layAnCard.setCardVector(cardsId);

		CardsHelpView layDownCards = (CardsHelpView) this.findViewById(R.id.cards5);
		cardsId = new Vector<Integer>(Arrays.asList(9 * 4 + 1, 8 * 4 + 3, 7 * 4, 6 * 4 + 2, 5 * 4 + 1));
		layDownCards.setCardVector(cardsId);

		CardsHelpView drawCards = (CardsHelpView) this.findViewById(R.id.cards6);
		cardsId = new Vector<Integer>(Arrays.asList(11 * 4 + 2, 11 * 4 + 1, 11 * 4, 9 * 4 + 2, 7 * 4 + 2));
		drawCards.setCardVector(cardsId);
		for (int i = 3; i < layFirstCards.getCards().size(); i++) {
			PlayingCardView card = (PlayingCardView) drawCards.getCards().get(i);
			card.setFocus(true);
		}

		CardsHelpView layLastCards = (CardsHelpView) this.findViewById(R.id.cards7);
		cardsId = new Vector<Integer>(Arrays.asList(0 * 4 + 3, 0 * 4 + 2, 11 * 4 + 1, 11 * 4, 5 * 4 + 1));
		layLastCards.setCardVector(cardsId);
		for (int i = 4; i < layFirstCards.getCards().size(); i++) {
			PlayingCardView card = (PlayingCardView) layLastCards.getCards().get(i);
			card.setFocus(true);
		}

		drawCards = (CardsHelpView) this.findViewById(R.id.cards8);
		cardsId = new Vector<Integer>(Arrays.asList(11 * 4 + 1, 11 * 4, 6 * 4 + 3, 3 * 4 + 3, 3 * 4 + 0));
		drawCards.setCardVector(cardsId);
		for (int i = 2; i < layFirstCards.getCards().size(); i++) {
			PlayingCardView card = (PlayingCardView) drawCards.getCards().get(i);
			card.setFocus(true);
		}

		CardsHelpView layColorCards = (CardsHelpView) this.findViewById(R.id.cards9);
		cardsId = new Vector<Integer>(Arrays.asList(0, 2 * 4 + 2, 5 * 4, 7 * 4 + 2, 10 * 4));
		layColorCards.setCardVector(cardsId);
	}

	public boolean getShow() {
		return show;
	}

	/**
	 * Changes only the flag. No animation runs and visibility is left as it is.
	 */
	public void setShow(boolean val) {
		show = val;
	}
}
