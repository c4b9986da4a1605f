/*
 * Animates and lays out card views on a four-seat table whose seats are numbered 0, 3, 6 and 9,
 * placing each card in this RelativeLayout by leftMargin/topMargin and moving it with a
 * TranslateAnimation. Game state is read from and written to the activity: each ChanPlayer's
 * meldCards, playedCards, drawnCards and handCards lists, plus the two hand canvases canvasChan
 * and canvasChanU. Every layout method first calls updateCardSize so sizes follow the current
 * screen. drawCardToHand and discardCardToPile append a card to a seat's pile and record its view
 * in activity.lastCardView; addCardToMeld and addCardPairToMeld later pop that pile card and
 * remove that view. layoutAllHands redraws melds and piles without animation, and clearTable
 * empties all of it.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.fenrazo.activity.GameChanActivity;
import com.k2.vmg.fenrazo.gambling.ChanPlayer;
import com.k2.vmg.fenrazo.protocol.AvatarRect;

import java.util.List;

import vn.dommedia.gamebaiviet.R;

public class ChanCardDeckLayout extends RelativeLayout {
	/**
	 * Must be assigned before any method other than the constructors and init runs, because each
	 * of those methods dereferences it.
	 */
	public GameChanActivity activity;
	/**
	 * Absolute margins of the pile slot most recently targeted by drawCardToHand or
	 * discardCardToPile; animateCardIn places a view there.
	 */
	int lastX;
	int lastY;
	/**
	 * Starts equal to the base size; updateCardSize overwrites both this and cardHeight with a
	 * size scaled to the screen.
	 */
	int cardWidth = 28;
	int cardHeight = 112;
	/**
	 * Card size used on screens whose shorter side is under 720 px, and the base for the larger
	 * tiers.
	 */
	static int baseCardWidth = 28;
	static int baseCardHeight = 112;
	public int offsetX=0;
	public int offsetY=0;
	/**
	 * Every branch of updateCardSize sets this to 8, matching the literal 8 used for column
	 * wrapping in the layout math.
	 */
	public int cardsPerRow = 8;
	/**
	 * Set by drawCardToHand, then read and cleared by the next addCardToMeld or addCardPairToMeld,
	 * so the card taken into a meld is drawn highlighted; clearTable also clears it.
	 */
	boolean highlightNext = false;


	
	public ChanCardDeckLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public ChanCardDeckLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ChanCardDeckLayout(Context context) {
		super(context);
		init();

	}
	
	/**
	 * Each constructor calls this, and its body is empty, so the card sizes keep their field
	 * defaults until updateCardSize runs.
	 */
	public void init(){

		
	}
	
	
	/**
	 * Resets the table for a new hand: empties every player's meld and pile lists, the activity's
	 * card list and selection, removes all card views from this layout, hides both hand canvases
	 * and zeroes localHouseU.
	 */
	public void clearTable(int winner)
	{
		for (int i=0; i<activity.playerWrapper.players.size(); i++)
		{
			// The cast assumes every entry in the player list is a ChanPlayer; any other type
			// throws ClassCastException.
			ChanPlayer cp = (ChanPlayer) activity.playerWrapper.players.get(i);
			cp.meldCards.clear();
			cp.playedCards.clear();
		}
		
		activity.cardsList.clear();
		activity.xemNocState=0;
		this.highlightNext=false;
		activity.canvasChan.selectedIndex=-1;
		// Removes only children of this layout; the two hand canvases are hidden on the next lines
		// rather than removed.
		removeAllViews();
		activity.canvasChanU.setVisibility(View.INVISIBLE);
		activity.canvasChan.setVisibility(View.INVISIBLE);

		this.activity.localHouseU=0;
	}
	
	/**
	 * Plays a deal effect: a card flies from the deck anchor view to the centre of a seat's avatar
	 * over 1500 ms. No player list changes here, and a FadeOutRemoveListener built with this
	 * layout and the view is attached to the animation set.
	 */
	public void dealCardFromDeck(int position, int card)
	{	
		this.updateCardSize();
		AvatarRect ar = activity.getAvatarRect(position);
		final DeckCardView dcv = new DeckCardView(getContext(), card, cardWidth, cardHeight, false, false);

		this.addView(dcv);
		LayoutParams lp = (LayoutParams) dcv.getLayoutParams();
		int coord[] = new int[2];
		coord[0] = 100;
		coord[1] = 100;
		
		// The anchor's window coordinates become the card's margins, so the card starts on the
		// deck anchor.
		activity.rlayoutLoc.getLocationInWindow(coord);
		
		lp.leftMargin = coord[0];
		lp.topMargin = coord[1];
		
		dcv.setLayoutParams(lp);
	
		AnimationSet as = new AnimationSet(true);
				
		// The translation is relative to the start point: with the anchor at (300,200) and an
		// avatar at x=50, width=100, endX = -300 + 100 = -200.
		int endX = -coord[0];
		endX += (ar.x + (ar.width/2));
		
		int endY = -coord[1];
		endY += (ar.y + (ar.height/2));
			
		TranslateAnimation tan = new TranslateAnimation(0, endX, 0, endY);
		tan.setDuration(1500);
		tan.setFillAfter(true);
		tan.setFillEnabled(true);
		as.setAnimationListener(new FadeOutRemoveListener(this, dcv));
		as.addAnimation(tan);
		
		
		dcv.startAnimation(as);
	}
	
	/**
	 * Moves a discarded card from dealerPosition's pile into selectedPlayer's meld as a whole
	 * group of four ids, animating four views into a 2x2 block: two columns, a top row and a row
	 * 35*scale lower.
	 */
	public void addCardToMeld(int selectedPlayer, int dealerPosition, int newCard)
	{

		this.updateCardSize();	
		AvatarRect ar = activity.getAvatarRect(selectedPlayer);
		AvatarRect ar2 = activity.getAvatarRect(dealerPosition);

		
		
		ChanPlayer cp2 = activity.getPlayer(dealerPosition);
	
			// Pops the pile card being taken. The pile must not be empty, or remove(-1) throws
			// IndexOutOfBoundsException.
			cp2.playedCards.remove(cp2.playedCards.size()-1);
		
		// After the pop, the size equals the slot index the taken card occupied, so dcv4 starts
		// exactly where that card was drawn.
		int sizeoo = cp2.playedCards.size();
		// lastCardView is the pile view created by the latest drawCardToHand or discardCardToPile.
		this.removeView(activity.lastCardView);
		
		ChanPlayer cp = activity.getPlayer(selectedPlayer);
		// add the whole group of four cards that contains newCard
		if(newCard%4==0)
		{
			cp.meldCards.add(newCard);
			cp.meldCards.add(newCard+1);
			cp.meldCards.add(newCard+2);
			cp.meldCards.add(newCard+3);
		}
		else if(newCard%4==1)
		{
			cp.meldCards.add(newCard);
			cp.meldCards.add(newCard-1);
			cp.meldCards.add(newCard+1);
			cp.meldCards.add(newCard+2);

		}
		else if(newCard%4==2)
		{
			cp.meldCards.add(newCard);
			cp.meldCards.add(newCard-2);
			cp.meldCards.add(newCard-1);
			cp.meldCards.add(newCard+1);
		}
		else if(newCard%4==3)
		{
			cp.meldCards.add(newCard);
			cp.meldCards.add(newCard-3);
			cp.meldCards.add(newCard-2);
			cp.meldCards.add(newCard-1);

		}
		
		// Four ids were just added, so pairNum is the column of the first of the two new pairs.
		// For example, 2 ids before gives 6 after, so pairNum = 6/2 - 2 = 1, and the block fills
		// columns 1 and 2.
		int count = cp.meldCards.size();
		int pairNum = (count/2)-2;
		
		// Consumes the highlight flag so only this first view of the group is highlighted.
		final DeckCardView dcv = new DeckCardView(getContext(), newCard, cardWidth, cardHeight, false, highlightNext);
		this.highlightNext=false;
		this.addView(dcv);
						
		LayoutParams lp = (LayoutParams) dcv.getLayoutParams();
		
		// Other seats start the card at the avatar's top-left corner.
		int pos1 = ar.x;
		int pos2 = ar.y;
		// Position 6 starts from the centre of the hand view rather than the avatar, because that
		// seat's cards are shown in canvasChan.
		if(selectedPlayer==6)
		{
			int coord[] = new int[2];
			coord[0] = 100;
			coord[1] = 100;
			
			
			this.activity.canvasChan.getLocationInWindow(coord);
			pos1 = coord[0]+this.activity.canvasChan.getMeasuredWidth()/2;
			pos2 = coord[1]+this.activity.canvasChan.getMeasuredHeight()/2;
		}
		
		
		lp.leftMargin = pos1;
		lp.topMargin = pos2;
		dcv.setLayoutParams(lp);
	
		
		int endX = 0;
		int endY = 0;
		
		

		
		// Targets are relative deltas (target minus start). Seats 9 and 0 grow their melds
		// rightward and seats 3 and 6 leftward; column = pairNum%8 and row = pairNum/8.
		if(selectedPlayer==9)
		{
			endX = -pos1 + ar.x + ar.width*1/3;
			// The column step is one cardWidth and the row pitch is cardWidth*6/5. With cardWidth
			// 28 and pairNum 9, that is column 1, row 1: +28 in x and +33 in y.
			endX += (pairNum%8)*cardWidth*5/5;
			endY =  -pos2 + ar.y - cardHeight*3/2;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else if(selectedPlayer==3)
		{
			endX = -pos1 + ar.x + ar.width*1/5;
			endX -= (pairNum%8)*cardWidth*5/5;
			endY =  -pos2 + ar.y - cardHeight*5/3;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else if(selectedPlayer==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			// Seat 6 positions its meld from the screen size instead of the avatar's width.
			endX = -pos1 + ar.x + width/2 - width/3;
			endX -= (pairNum%8)*cardWidth*5/5;	
			endY =  -pos2 + ar.y - height/6;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else if(selectedPlayer==0)
		{
			endX = -pos1 + ar.x + ar.width*4/3;
			endX += (pairNum%8)*cardWidth*5/5;
			endY =  -pos2 + ar.y ;
			endY += (pairNum/8)*cardWidth*6/5;
		}

				
		TranslateAnimation tan = new TranslateAnimation(0, endX, 0, endY);
		tan.setDuration(500);
		tan.setFillAfter(true);
		tan.setFillEnabled(true);
		tan.setAnimationListener(new MeldStepListener(this));
		dcv.startAnimation(tan);			

		// Second view: same start, one column further along the top row (the extra cardWidth
		// below).
		DeckCardView dcv2 = new DeckCardView(getContext(), newCard, cardWidth, cardHeight, false, false);
		this.addView(dcv2);
						
		LayoutParams lp2 = (LayoutParams) dcv2.getLayoutParams();
		
		pos1 = ar.x;
		pos2 = ar.y;
		if(selectedPlayer==6)
		{
			int coord[] = new int[2];
			coord[0] = 100;
			coord[1] = 100;
			
			
			this.activity.canvasChan.getLocationInWindow(coord);
			pos1 = coord[0]+this.activity.canvasChan.getMeasuredWidth()/2;
			pos2 = coord[1]+this.activity.canvasChan.getMeasuredHeight()/2;
		}
		
		lp2.leftMargin = pos1;
		lp2.topMargin = pos2;
		dcv2.setLayoutParams(lp2);
	
		

		
		
		if(selectedPlayer==9)
		{
			endX = -pos1 + ar.x + ar.width*1/3;
			endX += (pairNum%8)*cardWidth*5/5;
			endX += cardWidth;
			endY = -pos2 + ar.y - cardHeight*3/2;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else if(selectedPlayer==3)
		{
			endX = -pos1 + ar.x + ar.width*1/5;
			endX -= (pairNum%8)*cardWidth*5/5;
			endX -= cardWidth;
			endY =  -pos2 + ar.y - cardHeight*5/3;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else if(selectedPlayer==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			endX = -pos1 + ar.x + width/2 - width/3;
			endX -= (pairNum%8)*cardWidth*5/5;
			endX -= cardWidth;
			endY =  -pos2 + ar.y - height/6;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else if(selectedPlayer==0)
		{
			endX = -pos1 + ar.x + ar.width*4/3;
			endX += (pairNum%8)*cardWidth*5/5;
			endX += cardWidth;
			endY =  -pos2 + ar.y ;
			endY += (pairNum/8)*cardWidth*6/5;
		}



		
		TranslateAnimation tan2 = new TranslateAnimation(0, endX, 0, endY);
		tan2.setDuration(500);
		tan2.setFillAfter(true);
		tan2.setFillEnabled(true);
		tan2.setAnimationListener(new MeldStepListener(this));
		dcv2.startAnimation(tan2);
		
		// Third view: the same column as the second, but on the lower row.
		DeckCardView dcv3 = new DeckCardView(getContext(), newCard, cardWidth, cardHeight, false, false);
		this.addView(dcv3);
    	LayoutParams lp3 = (LayoutParams) dcv3.getLayoutParams();
		
		pos1 = ar.x;
		pos2 = ar.y;
		if(selectedPlayer==6)
		{
			int coord[] = new int[2];
			coord[0] = 100;
			coord[1] = 100;
			
			
			this.activity.canvasChan.getLocationInWindow(coord);
			pos1 = coord[0]+this.activity.canvasChan.getMeasuredWidth()/2;
			pos2 = coord[1]+this.activity.canvasChan.getMeasuredHeight()/2;
		}
		
		lp3.leftMargin = pos1;
		lp3.topMargin = pos2;
		dcv3.setLayoutParams(lp3);
		
		if(selectedPlayer==9)
		{
			endX = -pos1 + ar.x + ar.width*1/3;
			endX += (pairNum%8)*cardWidth*5/5;
			endX += cardWidth;
			endY =  -pos2 + ar.y - cardHeight*3/2;
			endY += (pairNum/8)*cardWidth*6/5;
			
			// 35*scale is the same vertical pair offset layoutAllHands uses, so the animation ends
			// where a redraw would place the card (70 px when scale is 2).
			endY += 35*this.activity.canvasChan.scale;
		}
		else if(selectedPlayer==3)
		{
			endX = -pos1 + ar.x + ar.width*1/5;
			endX -= (pairNum%8)*cardWidth*5/5;
			endX -= cardWidth;
			endY =  -pos2 + ar.y - cardHeight*5/3;
			endY += (pairNum/8)*cardWidth*6/5;
			
			endY += 35*this.activity.canvasChan.scale;
		}
		else if(selectedPlayer==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			endX = -pos1 + ar.x + width/2 - width/3;
			endX -= (pairNum%8)*cardWidth*5/5;
			endX -= cardWidth;
			endY =  -pos2 + ar.y - height/6;
			endY += (pairNum/8)*cardWidth*6/5;
			
			endY += 35*this.activity.canvasChan.scale;
		}
		else if(selectedPlayer==0)
		{
			endX = -pos1 + ar.x + ar.width*4/3;
			endX += (pairNum%8)*cardWidth*5/5;
			endX += cardWidth;
			endY =  -pos2 + ar.y ;
			endY += (pairNum/8)*cardWidth*6/5;
			
			endY += 35*this.activity.canvasChan.scale;
		}



		
		TranslateAnimation tan3 = new TranslateAnimation(0, endX, 0, endY);
		tan3.setDuration(500);
		tan3.setFillAfter(true);
		tan3.setFillEnabled(true);
		tan3.setAnimationListener(new MeldStepListener(this));
		dcv3.startAnimation(tan3);

		
		// Fourth view starts at the taken card's pile slot and ends in the first column's lower
		// row.
		DeckCardView dcv4 = new DeckCardView(getContext(), newCard, cardWidth, cardHeight, false, false);
		this.addView(dcv4);
		
		
		 endX = 0;
		 endY = 0;
		
		
		// Pile-slot geometry here matches drawCardToHand and discardCardToPile for seats 9, 3 and
		// 0, using index sizeoo.
		if(dealerPosition==9)
		{
			endX = ar2.x + ar2.width;
			endX += (sizeoo%8)*cardWidth*5/5;
			endY =  ar2.y ;
			endY += (sizeoo/8)*cardWidth*6/5;
		}
		else if(dealerPosition==3)
		{
			endX = ar2.x - cardWidth*3/2;
			endX -= (sizeoo%8)*cardWidth*5/5;
			endY =  ar2.y  ;
			endY += (sizeoo/8)*cardWidth*6/5;
		}
		else if(dealerPosition==0)
		{
			endX = ar2.x - cardWidth*2;
			endX -= (sizeoo%8)*cardWidth*5/5;
			endY =  ar2.y ;
			endY += (sizeoo/8)*cardWidth*6/5;
			
			endY += cardWidth;
		}
		else if(dealerPosition==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			endX = ar2.x + width/2;
			endX += width/5;
			endX += (sizeoo%8)*cardWidth*5/5;
			endY =  ar2.y - height/6;
			endY += (sizeoo/8)*cardWidth*6/5;
		}
		
		// These margins are absolute; the block below turns them into a delta by negating endX and
		// endY before adding the target.
		lp = (LayoutParams) dcv4.getLayoutParams();

		lp.leftMargin = endX;
		lp.topMargin = endY;
		
		dcv4.setLayoutParams(lp);
		
		if(selectedPlayer==9)
		{
			endX = -endX + ar.x + ar.width*1/3;
			endX += (pairNum%8)*cardWidth*5/5;
			endY =  -endY + ar.y - cardHeight*3/2;
			endY += (pairNum/8)*cardWidth*6/5;
			
			endY += 35*this.activity.canvasChan.scale;
		}
		else if(selectedPlayer==3)
		{
			endX = -endX + ar.x + ar.width*1/5;
			endX -= (pairNum%8)*cardWidth*5/5;
			endY =  -endY + ar.y - cardHeight*5/3;
			endY += (pairNum/8)*cardWidth*6/5;
			
			endY += 35*this.activity.canvasChan.scale;
		}
		else if(selectedPlayer==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			endX = -endX + ar.x + width/2 - width/3;
			endX -= (pairNum%8)*cardWidth*5/5;
			endY =  -endY + ar.y - height/6;
			endY += (pairNum/8)*cardWidth*6/5;
			endY += 35*this.activity.canvasChan.scale;
		}
		else if(selectedPlayer==0)
		{
			endX = -endX + ar.x + ar.width*4/3;
			endX += (pairNum%8)*cardWidth*5/5;
			endY =  -endY + ar.y ;
			endY += (pairNum/8)*cardWidth*6/5;
			endY += 35*this.activity.canvasChan.scale;
		}
		else
		{
			endX = 0;
			endY = 0;
		}


									
		TranslateAnimation tan4 = new TranslateAnimation(0, endX, 0, endY);
		tan4.setDuration(500);
		tan4.setFillAfter(true);
		tan4.setFillEnabled(true);
		// Only the fourth view gets a MeldStepFourListener; the other three get a
		// MeldStepListener.
		tan4.setAnimationListener(new MeldStepFourListener(this));
		dcv4.startAnimation(tan4);
	}

	
	/**
	 * Moves a pair into selectedPlayer's meld. newCard2 is the card taken from dealerPosition's
	 * pile and slides from the pile slot to the top row; newCard slides from the player's seat to
	 * the row below, starting once the first move ends.
	 */
	public void addCardPairToMeld(int selectedPlayer, int dealerPosition, int newCard, int newCard2)
	{
		this.updateCardSize();
		AvatarRect ar = activity.getAvatarRect(selectedPlayer);
		AvatarRect ar2 = activity.getAvatarRect(dealerPosition);
		
		ChanPlayer thePlayer = activity.getPlayer(dealerPosition);
		
		
			// The dealer's pile must be non-empty, or the pop throws.
			thePlayer.playedCards.remove(thePlayer.playedCards.size()-1);
		
		
		int endX = 0;
		int endY = 0;
		int sizeoo = thePlayer.playedCards.size();
		
		this.removeView(activity.lastCardView);
		
		ChanPlayer theChanPlayer = activity.getPlayer(selectedPlayer);
		// newCard2 is added first, so layoutAllHands later draws it as the top card of this pair.
		theChanPlayer.meldCards.add(newCard2);
		theChanPlayer.meldCards.add(newCard);
		
		int count = theChanPlayer.meldCards.size();
		// pairNum is this pair's own column: a meld holding 4 ids grows to 6, giving 6/2 - 1 = 2.
		int pairNum = (count/2)-1;
		
		
		// Computes the absolute pile slot of the taken card, which becomes the first view's start.
		if(dealerPosition==9)
		{
			endX = ar2.x + ar2.width;
			endX += (sizeoo%8)*cardWidth*5/5;
			endY =  ar2.y ;
			endY += (sizeoo/8)*cardWidth*6/5;
		}
		else if(dealerPosition==3)
		{
			endX = ar2.x - cardWidth*3/2;
			endX -= (sizeoo%8)*cardWidth*5/5;
			endY =  ar2.y  ;
			endY += (sizeoo/8)*cardWidth*6/5;
		}
		else if(dealerPosition==0)
		{
			endX = ar2.x - cardWidth*2;
			endX -= (sizeoo%8)*cardWidth*5/5;
			endY =  ar2.y ;
			endY += (sizeoo/8)*cardWidth*6/5;
			
			endY += cardWidth;
		}
		else if(dealerPosition==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			endX = ar2.x + width/2;
			endX += width/6;
			endX += (sizeoo%8)*cardWidth*5/5;
			endY =  ar2.y - height/6;
			endY += (sizeoo/8)*cardWidth*6/5;
		}
		
		// The highlight flag goes to the taken card and is then cleared.
		final DeckCardView dcv = new DeckCardView(getContext(), newCard2, cardWidth, cardHeight, false, highlightNext);
		this.highlightNext=false;
		this.addView(dcv);
		
		LayoutParams lp = (LayoutParams) dcv.getLayoutParams();

		lp.leftMargin = endX;
		lp.topMargin = endY;
		
		dcv.setLayoutParams(lp);
	
		// Converts the absolute start into a delta to the top row of column pairNum.
		if(selectedPlayer==9)
		{
			endX = -endX + ar.x + ar.width*1/3;
			endX += (pairNum%8)*cardWidth*5/5;
			endY =  -endY + ar.y - cardHeight*3/2;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else if(selectedPlayer==3)
		{
			endX = -endX + ar.x + ar.width*1/5;
			endX -= (pairNum%8)*cardWidth*5/5;;
			endY =  -endY + ar.y - cardHeight*5/3;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else if(selectedPlayer==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			endX = -endX + ar.x + width/2 - width/3;
			endX -= (pairNum%8)*cardWidth*5/5;
			endY =  -endY + ar.y - height/6;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else if(selectedPlayer==0)
		{
			endX = -endX + ar.x + ar.width*4/3;
			endX += (pairNum%8)*cardWidth*5/5;
			endY =  -endY + ar.y ;
			endY += (pairNum/8)*cardWidth*6/5;
		}
		else
		{
			endX = 0;
			endY = 0;
		}
		
		TranslateAnimation tan = new TranslateAnimation(0, endX, 0, endY);
		tan.setDuration(500);
		tan.setFillAfter(true);
		tan.setFillEnabled(true);
    	tan.setAnimationListener(new MeldStepListener(this));
    	dcv.startAnimation(tan);
		
		// The second view starts at the seat: the avatar corner, or the canvasChan centre for seat
		// 6.
		final DeckCardView dcv2 = new DeckCardView(getContext(), newCard, cardWidth, cardHeight, false, false);
		this.addView(dcv2);
		
		LayoutParams lp2 = (LayoutParams) dcv2.getLayoutParams();
		
		int pos1 = ar.x;
		int pos2 = ar.y;
		if(selectedPlayer==6)
		{
			int coord[] = new int[2];
			coord[0] = 100;
			coord[1] = 100;
			
			
			this.activity.canvasChan.getLocationInWindow(coord);
			pos1 = coord[0]+this.activity.canvasChan.getMeasuredWidth()/2;
			pos2 = coord[1]+this.activity.canvasChan.getMeasuredHeight()/2;
		}
		
		
		lp2.leftMargin = pos1;
		lp2.topMargin = pos2;
		dcv2.setLayoutParams(lp2);
	
		int endX2 = 0;
		int endY2 = 0;

		
		if(selectedPlayer==9)
		{
			endX2 = -pos1 + ar.x + ar.width*1/3;
			endX2 += (pairNum%8)*cardWidth*5/5;
			endY2 =  -pos2 + ar.y - cardHeight*3/2;
			endY2 += (pairNum/8)*cardWidth*6/5;
			
			// Lower row of the same column.
			endY2 += 35*this.activity.canvasChan.scale;
			
		}
		else if(selectedPlayer==3)
		{
			endX2 = -pos1 + ar.x + ar.width*1/5;
			endX2 -= (pairNum%8)*cardWidth*5/5;
			endY2 =  -pos2 + ar.y - cardHeight*5/3;
			endY2 += (pairNum/8)*cardWidth*6/5;
			
			endY2 += 35*this.activity.canvasChan.scale;
		}
		else if(selectedPlayer==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			endX2 = -pos1 + ar.x + width/2 - width/3;
			endX2 -= (pairNum%8)*cardWidth*5/5;	
			endY2 =  -pos2 + ar.y - height/6;
			endY2 += (pairNum/8)*cardWidth*6/5;
			
			endY2 += 35*this.activity.canvasChan.scale;
		}
		else if(selectedPlayer==0)
		{
			endX2 = -pos1 + ar.x + ar.width*4/3;
			endX2 += (pairNum%8)*cardWidth*5/5;
			endY2 =  -pos2 + ar.y ;
			endY2 += (pairNum/8)*cardWidth*6/5;
			
			endY2 += 35*this.activity.canvasChan.scale;
		}

				
		TranslateAnimation tan2 = new TranslateAnimation(0, endX2, 0, endY2);
		// The offset equals the first card's 500 ms duration, so the second card moves only after
		// the first has landed.
		tan2.setStartOffset(500);
		tan2.setDuration(500);
		tan2.setFillAfter(true);
		tan2.setFillEnabled(true);
		tan2.setAnimationListener(new MeldStepFourListener(this));
		dcv2.startAnimation(tan2);
	}
	
	/**
	 * Places a card view at lastX/lastY, the absolute slot that the last drawCardToHand or
	 * discardCardToPile computed, and sets the zoom animations from resources.
	 */
	public void animateCardIn(DeckCardView cardView)
	{
		LayoutParams lp = (LayoutParams) cardView.getLayoutParams();
		lp.leftMargin = this.lastX;
		lp.topMargin = this.lastY;
		cardView.setLayoutParams(lp);
		
		Animation anim = AnimationUtils.loadAnimation(this.activity, R.anim.zoom_in);
		cardView.setAnimation(anim);
		anim = AnimationUtils.loadAnimation(this.activity, R.anim.zoom_out);
		cardView.setAnimation(anim);
	}
	

	
		
	/**
	 * The canvasChanU cards array must hold at least cardList.size() entries, or the copy
	 * throws.
	 */
	public void showCards(List<Integer> cardList){
		this.updateCardSize();
		// cardCount is set from the list before the ids are copied, and refresh runs only after
		// the copy, so the canvas sees a complete list.
		activity.canvasChanU.cardCount = cardList.size();
		for(int i = 0; i<cardList.size(); i++)
			activity.canvasChanU.cardIds[i] = cardList.get(i);
		activity.canvasChanU.refresh();
		activity.canvasChanU.setVisibility(View.VISIBLE);	
	}

	/**
	 * Sets cardWidth and cardHeight from the shorter screen side and the screen-size class, and
	 * sets canvasChan.scale, which scales the 35 px pair offset. Every layout method calls this
	 * first so rotations and resizes take effect.
	 */
	public void updateCardSize(){

		
		// Reads the current display size on every call, so rotations and size changes take effect.
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		
		// size the cards by the shorter screen side
		if(width >= height)
		{
			width = height;
		}
		
		// Three tiers by the shorter side: 1024 px and above uses 5/3 of the base, 720 to 1023 px
		// uses 4/3, and below that the base itself. LARGE and XLARGE screens then multiply by
		// 128/100 or 150/100 first. With integer math, LARGE at 1024+ gives 28*128/100 = 35, then
		// 35*5/3 = 58.
		if(width >= 1024)
		{
			this.cardsPerRow = 8;
			this.cardWidth = baseCardWidth*5/3;
			this.cardHeight = baseCardHeight*5/3;
			
			// The size mask isolates the screen-size class bits of screenLayout.
			if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
			{
				this.cardWidth = baseCardWidth*128/100*5/3;
				this.cardHeight = baseCardHeight*128/100*5/3;
			}
			else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
			{
				this.cardWidth = baseCardWidth*150/100*5/3;
				this.cardHeight = baseCardHeight*150/100*5/3;
			}
			
			// Only this tier doubles the scale, which doubles the 35 px gap between the two cards
			// of a meld pair.
			activity.canvasChan.scale = 2;
			
		}
		else if(width < 1024 && width >= 720)
		{
			activity.canvasChan.scale = 1;
			
			this.cardsPerRow = 8;
			
			this.cardWidth = baseCardWidth*4/3;
			this.cardHeight = baseCardHeight*4/3;
			
			if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
			{
				this.cardWidth = baseCardWidth*128/100*4/3;
				this.cardHeight = baseCardHeight*128/100*4/3;
			}
			else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
			{
				this.cardWidth = baseCardWidth*150/100*4/3;
				this.cardHeight = baseCardHeight*150/100*4/3;
			}

		}
		else if(width <720)
		{
			activity.canvasChan.scale = 1;
			
			this.cardsPerRow = 8;
			
			this.cardWidth = baseCardWidth;
			this.cardHeight = baseCardHeight;
			
			
			if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
			{
				this.cardWidth = baseCardWidth*128/100;
				this.cardHeight = baseCardHeight*128/100;
			}
			else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
			{
				this.cardWidth = baseCardWidth*150/100;
				this.cardHeight = baseCardHeight*150/100;
			}
		}

	}
	
	public void drawCardToHand(int player, int card)
	{
		// The flag is set before the view is built, so the drawn card shows highlighted, and it
		// stays set for the next meld call.
		this.highlightNext=true;
		this.updateCardSize();
		AvatarRect ar = activity.getAvatarRect(player);
		
		final DeckCardView dcv = new DeckCardView(getContext(), card, this.cardWidth, this.cardHeight, false, this.highlightNext);
		// Recorded so a later meld call can remove this view when the card is taken.
		activity.lastCardView = dcv;
		ChanPlayer cp = activity.getPlayer(player);
		cp.playedCards.add(card);
		// Slot index of the card just appended to the player's pile.
		int count = cp.playedCards.size()-1;

		this.addView(dcv);
		
		
		LayoutParams lp = (LayoutParams) dcv.getLayoutParams();
		int coord[] = new int[2];
		coord[0] = 100;
		coord[1] = 100;
		
		activity.rlayoutLoc.getLocationInWindow(coord);
		
		lp.leftMargin = coord[0];
		lp.topMargin = coord[1];
		
		dcv.setLayoutParams(lp);
	
		int endX = 0;
		int endY = 0;
		// Pile geometry per seat: seat 9 starts right of the avatar and grows right; seats 3 and 0
		// start left of it and grow left; seat 6 is offset by screen fractions. For seat 9 with
		// ar.x=10, width 80, count 9 and cardWidth 28, lastX = 90 + 1*28 = 118 and lastY = ar.y +
		// 33.
		if(player==9)
		{
			endX = ar.x -coord[0]+ ar.width;
			endX += (count%8)*this.cardWidth*5/5;
			
			endY = ar.y -coord[1] ;
			endY += (count/8)*this.cardWidth*6/5;
			
			// lastX/lastY hold the absolute slot, while endX/endY are the same point minus the
			// start coordinates.
			this.lastX = ar.x + ar.width; // ar left x + width
			this.lastX += (count%8)*this.cardWidth*5/5;
			
			this.lastY = ar.y ; // card left y
			this.lastY += (count/8)*this.cardWidth*6/5;
		}
		else if(player==3)
		{
			endX = ar.x -coord[0] - this.cardWidth*3/2;
			endX -= (count%8)*this.cardWidth*5/5;
			
			endY = ar.y -coord[1] ;
			endY += (count/8)*this.cardWidth*6/5;
			
			this.lastX = ar.x - this.cardWidth*3/2; // card left x
			this.lastX -= (count%8)*this.cardWidth*5/5;
			
			this.lastY = ar.y ; // card left y
			this.lastY += (count/8)*this.cardWidth*6/5;
		}
		else if(player==0)
		{
			endX = ar.x -coord[0]- this.cardWidth*2;
			endX -= (count%8)*this.cardWidth*5/5;
			
			endY = ar.y -coord[1] ;
			endY += (count/8)*this.cardWidth*6/5;
			endY += this.cardWidth;
			
			this.lastX = ar.x - this.cardWidth*2; // card left x
			this.lastX -= (count%8)*this.cardWidth*5/5;
			
			this.lastY = ar.y ; // card left y
			this.lastY += (count/8)*this.cardWidth*6/5;
			this.lastY += this.cardWidth;
		}
		else if(player==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			endX = ar.x -coord[0] + width/2;
			endX += width/5;
			endX += (count%8)*this.cardWidth*5/5;
			
			endY = ar.y -coord[1] - height/6;
			endY += (count/8)*this.cardWidth*6/5;
			
			this.lastX = ar.x + width/2; // card left x
			this.lastX += width/5;
			this.lastX += (count%8)*this.cardWidth*5/5;
			
			this.lastY = ar.y - height/6; // card left y
			this.lastY += (count/8)*this.cardWidth*6/5;
		}
		
		

		
		
		TranslateAnimation tan = new TranslateAnimation(0, endX, 0, endY);
		tan.setDuration(500);
		tan.setFillAfter(true);
		tan.setFillEnabled(true);
		// A DeckRefreshListener is attached with this layout and the view.
		tan.setAnimationListener(new DeckRefreshListener(this, dcv));
		dcv.startAnimation(tan);

	}
	
	/**
	 * Animates a discard from the seat at position to dealerPosition's pile and appends the card
	 * to that pile, making this view the new lastCardView.
	 */
	public void discardCardToPile(int position, int dealerPosition, int card)
	{
		this.updateCardSize();
		AvatarRect ar = activity.getAvatarRect(position);
		AvatarRect ar2 = activity.getAvatarRect(dealerPosition);
		
		final DeckCardView dcv = new DeckCardView(getContext(), card, cardWidth, cardHeight, false, false);
		this.addView(dcv);
		
		activity.lastCardView = dcv;
		
		ChanPlayer cp = activity.getPlayer(dealerPosition);
		// The card joins the pile of dealerPosition, not of position.
		cp.playedCards.add(card);
		
		int count = cp.playedCards.size()-1;
		
		LayoutParams lp = (LayoutParams) dcv.getLayoutParams();
		
		int pos1 = ar.x;
		int pos2 = ar.y;
		// Seat 6 starts from the centre of canvasChan, as in the meld methods.
		if(position==6)
		{
			int coord[] = new int[2];
			coord[0] = 100;
			coord[1] = 100;
			
			
			this.activity.canvasChan.getLocationInWindow(coord);
			pos1 = coord[0]+this.activity.canvasChan.getMeasuredWidth()/2;
			pos2 = coord[1]+this.activity.canvasChan.getMeasuredHeight()/2;
		}
		
		
		lp.leftMargin = pos1;
		lp.topMargin = pos2;
		dcv.setLayoutParams(lp);
	
		int endX = 0;
		int endY = 0;

		
		if(dealerPosition==9)
		{
			// endX = lastX - pos1: the same slot as lastX, expressed as a delta from the start.
			endX = ar2.x - pos1+ ar2.width;
			endX += (count%8)*cardWidth*5/5;
			
			endY = ar2.y - pos2 ;
			endY += (count/8)*cardWidth*6/5;
			
			lastX = ar2.x + ar2.width; // ar2 left x + width
			lastX += (count%8)*cardWidth*5/5;
			
			lastY = ar2.y ; // card left y
			lastY += (count/8)*cardWidth*6/5;
		}
		else if(dealerPosition==3)
		{
			endX = ar2.x - pos1- cardWidth*3/2;
			endX -= (count%8)*cardWidth*5/5;
			
			endY = ar2.y  - pos2;
			endY += (count/8)*cardWidth*6/5;
			
			lastX = ar2.x - cardWidth*3/2; // card left x
			lastX -= (count%8)*cardWidth*5/5;
			
			lastY = ar2.y ; // card left y
			lastY += (count/8)*cardWidth*6/5;
		}
		else if(dealerPosition==0)
		{
			endX = ar2.x - pos1- cardWidth*2;
			endX -= (count%8)*cardWidth*5/5;
			
			endY = ar2.y - pos2 ;
			endY += (count/8)*cardWidth*6/5;
			endY += cardWidth;
			
			lastX = ar2.x - cardWidth*2; // card left x
			lastX -= (count%8)*cardWidth*5/5;
			
			lastY = ar2.y ; // card left y
			lastY += (count/8)*cardWidth*6/5;
			lastY += cardWidth;
		}
		else if(dealerPosition==6)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			endX = ar2.x - pos1 + width/2;
			endX += width/5;
			endX += (count%8)*cardWidth*5/5;
			
			endY = ar2.y - pos2 - height/6;
			endY += (count/8)*cardWidth*6/5;
			
			lastX = ar2.x + width/2; // card left x
			lastX += width/5;
			lastX += (count%8)*cardWidth*5/5;
			
			lastY = ar2.y - height/6; // card left y
			lastY += (count/8)*cardWidth*6/5;
		}
		
		
		
		TranslateAnimation tan = new TranslateAnimation(0, endX, 0, endY);
		tan.setDuration(500);
		tan.setFillAfter(true);
		tan.setFillEnabled(true);
		tan.setAnimationListener(new SlideOutListener(this, dcv));
		dcv.startAnimation(tan);
	}
	
	/**
	 * Rebuilds every player's meld pairs and pile as static views, using the same geometry the
	 * animations end on. Existing children are left in place; clearTable is the method here that
	 * removes them.
	 */
	public void layoutAllHands()
	{
		this.updateCardSize();
		
		for(int i=0;i<activity.playerWrapper.players.size();i++){
			ChanPlayer cp = (ChanPlayer) activity.playerWrapper.players.get(i);
			int player = cp.position;
			AvatarRect ar = activity.getAvatarRect(player);
			
			// Meld ids are read two at a time, so meldCards must have an even size, or get(j+1)
			// throws.
			for(int j = 0; j<cp.meldCards.size();j+=2){
				int index = j/2;				
				DeckCardView dcv = null;
				DeckCardView dcv2 = null;

				boolean isCDraw = false;
				// Marks the pair as drawn when its first card appears in drawnCards, and logs the
				// match.
				for(int kkk=0;kkk<cp.drawnCards.size();kkk++)
				{
					if(cp.meldCards.get(j) == cp.drawnCards.get(kkk))
					{
						System.out.println("Bai boc: "+cp.drawnCards.get(kkk));
						isCDraw = true;
						break;
					}
					
				}
				
				
				
				int xPos1 = 0;
				int yPos1 = 0;
				
				
				
				LayoutParams lp = null;
				LayoutParams lp2 = null;
			
				

				
				// Only the first card of a pair can be highlighted; dcv2 is always built
				// unhighlighted.
				if(isCDraw == true)
				{
					dcv = new DeckCardView(getContext(), cp.meldCards.get(j), this.cardWidth, this.cardHeight, false, true);
				}
				else
				{
					dcv = new DeckCardView(getContext(), cp.meldCards.get(j), this.cardWidth, this.cardHeight, false, false);
				}
				lp = (LayoutParams) dcv.getLayoutParams();
				

				// The pair index works like pairNum in the meld methods: column index%8 and row
				// index/8.
				if(player==9)
				{
					xPos1 = ar.x + ar.width*1/3;
					xPos1 += (index%8)*cardWidth*5/5;
					yPos1 = ar.y - cardHeight*3/2;
					yPos1 += (index/8)*cardWidth*6/5;
				}
				else if(player==3)
				{
					xPos1 = ar.x + ar.width*1/5;
					xPos1 -= (index%8)*cardWidth*5/5;;
					yPos1 = ar.y - cardHeight*5/3;
					yPos1 += (index/8)*cardWidth*6/5;
				}
				else if(player==6)
				{
					DisplayMetrics metrics = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

					int width = metrics.widthPixels;
					int height = metrics.heightPixels;
					xPos1 = ar.x + width/2 - width/3;
					xPos1 -= (index%8)*cardWidth*5/5;
					yPos1 = ar.y - height/6;
					yPos1 += (index/8)*cardWidth*6/5;
				}
				else if(player==0)
				{
					xPos1 = ar.x + ar.width*4/3;
					xPos1 += (index%8)*cardWidth*5/5;
					yPos1 = ar.y ;
					yPos1 += (index/8)*cardWidth*6/5;
				}





				lp.leftMargin = xPos1;
				lp.topMargin = yPos1;
				dcv.setLayoutParams(lp);
				this.addView(dcv);
				
				

				int xPos2 = 0;
				int yPos2 = 0;
				
				
				if(isCDraw)
				{
					dcv2 = new DeckCardView(getContext(), cp.meldCards.get(j+1), this.cardWidth, this.cardHeight, false, false);
				}
				else
				{
					dcv2 = new DeckCardView(getContext(), cp.meldCards.get(j+1), this.cardWidth, this.cardHeight, false, false);
				}
				lp2 = (LayoutParams) dcv2.getLayoutParams();
				
				// second card of the pair sits just below the first
				if(player==9)
				{
					xPos2 = xPos1;
					yPos2 = yPos1;
					
					// The second card sits 35*scale below the first in the same column for every
					// seat.
					yPos2 += 35*this.activity.canvasChan.scale;
				}
				else if(player==3)
				{
					xPos2 = xPos1;
					yPos2 = yPos1;
					
					
					yPos2 += 35*this.activity.canvasChan.scale;
				}
				else if(player==6)
				{
					xPos2 = xPos1;
					yPos2 = yPos1;
					
					
					yPos2 += 35*this.activity.canvasChan.scale;
				}
				else if(player==0)
				{
					xPos2 = xPos1;
					yPos2 = yPos1;
					
					
					yPos2 += 35*this.activity.canvasChan.scale;
				}


				lp2.leftMargin = xPos2;
				lp2.topMargin = yPos2;
				dcv2.setLayoutParams(lp2);
				
				this.addView(dcv2);
			}

			// Pile cards use the same slot formula as drawCardToHand and discardCardToPile, with j
			// as the slot index.
			for(int j = 0; j<cp.playedCards.size();j++){
				DeckCardView dcv = null;
				
				
				
				boolean isCDraw = false;
				for(int kkk=0;kkk<cp.drawnCards.size();kkk++)
				{
					if(cp.playedCards.get(j) == cp.drawnCards.get(kkk))
					{
						System.out.println("Bai boc: "+cp.drawnCards.get(kkk));
						isCDraw = true;
						break;
					}
					
				}
				
				
				if(isCDraw)
				{
					dcv = new DeckCardView(getContext(), cp.playedCards.get(j), this.cardWidth, this.cardHeight, false, true);
				}
				else
				{
					dcv = new DeckCardView(getContext(), cp.playedCards.get(j), this.cardWidth, this.cardHeight, false, false);
				}
				LayoutParams lp = (LayoutParams) dcv.getLayoutParams();
				
				int xPos = 0;
				int yPos = 0;

				if(player==9)
				{
					xPos = ar.x + ar.width;
					xPos += (j%8)*this.cardWidth*5/5;
					yPos = ar.y ;
					yPos += (j/8)*this.cardWidth*6/5;
				}
				else if(player==3)
				{
					xPos = ar.x - this.cardWidth*3/2;
					xPos -= (j%8)*this.cardWidth*5/5;
					yPos = ar.y ;
					yPos += (j/8)*this.cardWidth*6/5;
				}
				else if(player==0)
				{
					xPos = ar.x - this.cardWidth*2;
					xPos -= (j%8)*this.cardWidth*5/5;
					yPos = ar.y ;
					yPos += (j/8)*this.cardWidth*6/5;
					yPos += this.cardWidth;
				}
				else if(player==6)
				{
					DisplayMetrics metrics = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

					int width = metrics.widthPixels;
					int height = metrics.heightPixels;
					xPos = ar.x + width/2;
					xPos += width/5;
					xPos += (j%8)*this.cardWidth*5/5;
					yPos = ar.y - height/6;
					yPos += (j/8)*this.cardWidth*6/5;
				}
				
		
				lp.leftMargin = xPos;
				lp.topMargin = yPos;
				dcv.setLayoutParams(lp);
				
				this.addView(dcv);
			}
		}
	}
	
	/**
	 * Copies the hand of the player at position 6 into canvasChan; canvasChan.cards must be at least
	 * as long as that hand.
	 */
	public void layoutBottomHand()
	{
		this.updateCardSize();
		for(int i=0;i<activity.playerWrapper.players.size();i++){
			ChanPlayer cp = (ChanPlayer) activity.playerWrapper.players.get(i);
			// Only the seat-6 player's hand is shown in canvasChan.
			if(cp.position == 6)
			{
				for (int j=0;j<cp.handCards.size();j++ )
				{
					// canvasChan.cards must be at least as long as the hand, or this throws
					// ArrayIndexOutOfBoundsException.
					this.activity.canvasChan.cards[j] = cp.handCards.get(j);
				}
				// The slot count is set before refresh so the canvas draws exactly the copied
				// cards.
				this.activity.canvasChan.slotCount  = cp.handCards.size();
				this.activity.canvasChan.refresh();
				this.activity.canvasChan.setVisibility(View.VISIBLE);
			}

		}
	}
}
