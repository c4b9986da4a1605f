/*
 * Lays out another player's cards in up to three overlapping rows in a RelativeLayout, five per
 * row, with any remaining cards in the third row. setCardArr and setCardVector build one
 * PlayingCardView per card value, using the inherited touch and click listeners, and then call
 * layoutCards. layoutCards also runs on every size change, after width and height are stored. pos
 * picks the alignment: 3 centres the rows vertically and ends them near the right edge, 9 centres
 * them vertically at the left edge, and 0 or any other value puts them at the top left. Each
 * layout removes all children, re-adds them with new margins and fades them in.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CardsOtherPlayerView extends CardsView {
	// Attributes.....................................................................................................................................................................................................
	int pos = 0;

	int cardWidth = 0;
	int cardHeight = 0;
	 

	// Constructor..................................................................................................................................................................................................
	public CardsOtherPlayerView(Context context) {
		super(context);
		this.context = context;
		// Field initializers here run after the superclass constructor and set cardWidth and
		// cardHeight to 0, so the call in the body is what gives them their density-based size.
		initDimensions();
	}

	public CardsOtherPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initDimensions();
	}

	public CardsOtherPlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initDimensions();
	}

	// Other method..................................................................................................................................................................................................	  
	@Override
	public void initDimensions() {
		// At density 2 this gives 59 by 77; the int cast truncates, so density 1.5 gives 44 by 57.
		cardWidth = (int) (59 * density / 2);
		cardHeight = (int) (77 * density / 2);
	}

	@Override
	public void layoutCards() {
		int i, count = 0;
		float currXLeft = 0, currXRight = 0, currXCenter = 0;
		float currYTop = 0, currYDown = 0, currYCenter = 0;
		this.removeAllViews();
		int h1 = cards.size();
		
		
		int hA = 0, hB = 0, hC = 0;
		// Rows fill five at a time: 12 cards give rows of 5, 5 and 2, 7 cards give 5 and 2, and 3
		// cards give one row. From 16 cards on, the third row takes every card past the tenth.
		if (cards.size() >= 10) {
			hA = 5;
			hB = 5;
			hC = cards.size() - 10;
		} else if (cards.size() < 10 && cards.size() >= 5) {
			hA = 5;
			hB = cards.size() - 5;
			hC = 0;
		} else if (cards.size() < 5) {
			hA = cards.size();
			hB = 0;
			hC = 0;
		}
		
		// count is size / 5 rounded up, so 12 gives 3, and it is used only for vertical centring.
		if (cards.size() % 5 == 0)
			count = cards.size() / 5;
		else
			count = cards.size() / 5 + 1;

		switch (pos) {
		case 0:
			currYCenter = 0;
			currYTop = 0;
			currYDown = 0;
			currXCenter = 0;
			currXRight = 0;
			currXLeft = 0;
			break;
		case 3:
			// Rows sit cardHeight / 2 apart, so count rows span (count + 1) × cardHeight / 2, and
			// this centres that block. Each row starts at width minus cardWidth / 2 × (its cards +
			// 1); with width 300, cardWidth 59 and 5 cards, that is 300 - 29 × 6 = 126.
			currYCenter = (height - (count + 1) * (cardHeight / 2)) / 2;
			currYTop = (height - (count + 1) * (cardHeight / 2)) / 2;
			currYDown = (height - (count + 1) * (cardHeight / 2)) / 2;
			currXCenter = width - cardWidth / 2 * (hB + 1);
			currXRight = width - cardWidth / 2 * (hC + 1);
			currXLeft = width - cardWidth / 2 * (hA + 1);
			break;
		case 9:
			currYCenter = (height - (count + 1) * (cardHeight / 2)) / 2;
			currYTop = (height - (count + 1) * (cardHeight / 2)) / 2;
			currYDown = (height - (count + 1) * (cardHeight / 2)) / 2;
			currXCenter = 0;
			currXRight = 0;
			currXLeft = 0;
			break;
		}

		// Each card steps right by cardWidth - offset, so neighbouring cards overlap by about half
		// a card.
		offset = cardWidth / 2;

		// The same 100 ms fade-in is shared by every card added in this pass.
		AlphaAnimation a = new AlphaAnimation(0, 1);
		a.setDuration(100);
		for (i = 0; i < hA; i++) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
			lp.leftMargin = (int) currXLeft + (int) (i * (cardWidth - offset));
			lp.topMargin = (int) currYTop;
			cards.get(i).setLayoutParams(lp);
			cards.get(i).setStt(i);
			this.addView(cards.get(i));
			cards.get(i).startAnimation(a);
		}
		for (i = 0; i < hB; i++) {

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
			lp.leftMargin = (int) currXCenter + (int) (i * (cardWidth - offset));
			// The second row sits half a card lower than the first, and the third row sits a full
			// card lower.
			lp.topMargin = (int) currYCenter + cardHeight / 2;
			cards.get(i + 5).setLayoutParams(lp);
			cards.get(i + 5).setStt(i + 5);
			this.addView(cards.get(i + 5));
			cards.get(i + 5).startAnimation(a);
		}
		for (i = 0; i < hC; i++) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cardWidth,cardHeight);
			lp.leftMargin = (int) currXRight + (int) (i * (cardWidth - offset));
			lp.topMargin = (int) currYDown + cardHeight;
			cards.get(i + 10).setLayoutParams(lp);
			cards.get(i + 10).setStt(i + 10);
			this.addView(cards.get(i + 10));
			cards.get(i + 10).startAnimation(a);
		}

	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// width and height must be stored before layoutCards runs, because it reads them for pos 3
		// and 9.
		width = w;
		height = h;
		layoutCards();

	}

	public int getPos() {
		return pos;
	}

	/**
	 * Each element is cast to Integer and unboxed, so an element of another type or a null element
	 * throws. The new list replaces the old views.
	 */
	@Override
	public void setCardArr(List imCardvector) {
		cards = new ArrayList();

		for (int i = 0; i < imCardvector.size(); i++) {
			PlayingCardView img = new PlayingCardView(context, (int) ((Integer) imCardvector.get(i)), onTouchListener, this.onClickListener, true);
			cards.add(img);

		}
		layoutCards();
	}

	@Override
	public void setCardVector(Vector imCardvector) {

		cards = new ArrayList();

		for (int i = 0; i < imCardvector.size(); i++) {
			PlayingCardView img = new PlayingCardView(context, (int) ((Integer) imCardvector.get(i)), onTouchListener, this.onClickListener, true);
			cards.add(img);
		}

		layoutCards();
	}

	/**
	 * Changing pos does not move the cards until layoutCards runs again.
	 */
	public void setPos(int pos) {
		this.pos = pos;
	}

}
