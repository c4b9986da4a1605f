/*
 * Builds DeckCardView views from card ids and places them in a row centered on the screen width, a
 * third of the way down, with spacing and card size chosen from the screen's shorter side. reset
 * empties every player's meld and played card lists and resets card state on the activity. The
 * activity field must be assigned before showCards, updateSizes or reset, since each one reads it.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.fenrazo.activity.GameChanActivity;
import com.k2.vmg.fenrazo.gambling.ChanPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a row of cards around the middle of the screen
 */
public class ChanXemNoc extends RelativeLayout {
	public GameChanActivity activity;
	int spacing = 25; // Card spacing (left-right)
	int cardSize = 100; // Card size
	public int shownCount = 0, selectedCount = 0;
	public int scaledSpacing = 0; // Card spacing (scaled)
	public ChanXemNoc(Context context) {
		super(context);
		init();
	}

	public ChanXemNoc(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ChanXemNoc(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Init component. Does nothing
	 */
	public void init() {
	}

	/**
	 * Shared base sizes in pixels; updateSizes scales spacing from smallSize and cardSize from
	 * largeSize.
	 */
	static int smallSize = 50; //deck card size
	static int largeSize = 200; //table card size

	/**
	 * Clears the players' cards and bets and removes all shown cards
	 * 
	 * @param potId
	 */
	public void reset(final int potId) {
					for (int i = 0; i < activity.playerWrapper.players.size(); i++) {
 
						ChanPlayer p = (ChanPlayer) activity.playerWrapper.players.get(i);
						p.meldCards.clear();
						p.playedCards.clear();

 					}
					activity.cardsList.clear();
					activity.xemNocState = 0;
					activity.canvasChan.selectedIndex = -1;
					removeAllViews();
	}

	public void showCards(List cards) {
		updateSizes();
		List<DeckCardView> car = new ArrayList();
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int initialX = dm.widthPixels / 2;
		int initialY = dm.heightPixels / 3;
		//
		for (int i = 0; i < cards.size(); i++) {
			DeckCardView c = new DeckCardView(getContext(),
					(Integer) cards.get(i), spacing, cardSize, false, false);
			car.add(c);
		}
		//
		for (int i = 0; i < cards.size(); i++) {
			addView(car.get(i));

		}
		// The card at index size/2 starts at the screen center, later ones step right and earlier
		// ones step left. For 5 cards, spacing 30 and center 540, indexes 0 to 4 sit at 480, 510,
		// 540, 570 and 600.
		for (int i = cards.size()/2; i < cards.size(); i++) {
			LayoutParams lp = (LayoutParams) car.get(i).getLayoutParams();
			lp.leftMargin = (i - cards.size()/2) * spacing + initialX;
			lp.topMargin = initialY;
			car.get(i).setLayoutParams(lp);
		}

		for (int i = cards.size() / 2-1; i >=0 ; i--) {
			LayoutParams lp = (LayoutParams) car.get(i).getLayoutParams();
			lp.leftMargin = initialX - (cards.size() / 2 - i) * spacing;
			lp.topMargin = initialY;
			car.get(i).setLayoutParams(lp);
		}
		//
	}

	/**
	 * Uses the smaller screen dimension: above 1280 px gives spacing 50, size 200 and canvas scale
	 * 2; 1024 to 1280 gives 40 and 160, and 720 to 1023 gives 30 and 120, both with scale 1; below
	 * 720 gives 25 and 100 and leaves the scale as it was.
	 */
	public void updateSizes() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;

		int width = dm.widthPixels;
		height = (width < height) ? width : height;
		System.out.println("------------- Heigth: " + height);
		if (height > 1280) {
			spacing =  smallSize;
			cardSize = largeSize;
			scaledSpacing = spacing;
			activity.canvasChan.scale = 2f;
		} else if (height <= 1280 && height >= 1024) {
			spacing = smallSize * 4 / 5;
			cardSize = largeSize * 4 / 5;
			scaledSpacing = spacing;
			activity.canvasChan.scale = 1f;

		} else if (height < 1024 && height >= 720) {
			activity.canvasChan.scale = 1f;
			spacing = smallSize * 3 / 5;
			cardSize = largeSize * 3 / 5;
			scaledSpacing = spacing;
		} else if (height < 720) {
			spacing = smallSize / 2;
			cardSize = largeSize / 2;
			scaledSpacing = spacing;
		}
	}
}
