/*
 * Shows a row of overlapping card views, one for each int in the vector given to setCardVector,
 * placed left to right in a RelativeLayout. layoutCards removes every child and adds the cards
 * back, and it runs on each new vector and on each size change.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Vector;

public class CardsHelpView extends RelativeLayout {
	ArrayList cards = new ArrayList();
	/**
	 * Field initializers run in order, so density is set before cardWidth and cardHeight use it.
	 */
	public final float density = getResources().getDisplayMetrics().density;
	int cardWidth = (int) (59 * density / 2);
	int cardHeight = (int) (77 * density / 2);
	float viewWidth, viewHeight, cardoffset;
	float startX = 0;
	Context context;

	public CardsHelpView(Context context) {
		super(context);
		this.context = context;
		updateSizes();
	}

	public CardsHelpView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		updateSizes();
	}

	public CardsHelpView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		updateSizes();
	}

	public void updateSizes() {
		cardWidth = (int) (59 * density / 2);
		cardHeight = (int) (77 * density / 2);
	}


	public void layoutCards() {
		int i;
		this.removeAllViews();
		int h = cards.size();

		// Each card overlaps the previous one by a fifth of its width. At density 2 the width is
		// 59 and the offset is 59 / 5 = 11 in integer math, so card i starts at i × 48.
		cardoffset = cardWidth / 5;

		startX = 0;

		for (i = 0; i < h; i++) {
			RelativeLayout.LayoutParams lp = new LayoutParams(cardWidth,
					cardHeight);
			lp.leftMargin = (int) startX
					+ (int) (i * (cardWidth - cardoffset));
			((PlayingCardView) (cards.get(i))).setLayoutParams(lp);
			((PlayingCardView) cards.get(i)).setStt(i);
			this.addView((PlayingCardView) (cards.get(i)));
		}

	}

	public ArrayList getCards() {
		return cards;
	}

	public float getOffset() {
		return cardoffset;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		layoutCards();

	}

	public void setCardVector(Vector<Integer> imCardvector) {
		cards = new ArrayList();

		for (int i = 0; i < imCardvector.size(); i++) {
			PlayingCardView img = new PlayingCardView(context,
					(int) imCardvector.get(i), true);
			cards.add(img);
		}

		layoutCards();
	}
}
