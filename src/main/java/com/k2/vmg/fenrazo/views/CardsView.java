/*
 * Keeps an ordered list of PlayingCardView children and places them in one row by setting each
 * card's left margin to startMargin + i * (wCard - offset), where layoutCards works out the
 * overlap offset from the view width. Cards are built from integer ids using the stored touch and
 * click listeners and the dropped flag, so those must be set before setCardArr, setCardVector or
 * setDroppedCardWithAnimated. onSizeChanged records the width and lays the row out again. Focus
 * toggling and moveCard reuse the offset and startMargin of the last layout, raising a focused
 * card by a third of its height.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/**
 * Holds a hand of PlayingCardView views laid out left to right in one row, overlapping them when they do
 * not fit the view width.
 */
public class CardsView extends RelativeLayout {

	/**
	 * Row order of the cards; index i is the card's slot and the value passed to setStt during
	 * layout.
	 */
	ArrayList<PlayingCardView> cards = new ArrayList();
	boolean dropped = false;
	public final float density = getResources().getDisplayMetrics().density;
	Context context;
	OnTouchListener onTouchListener;
	OnClickListener onClickListener;
	/**
	 * 1 keeps a fitting row centered, 2 aligns it left and 3 doubles the centering margin; only
	 * layoutCards reads it.
	 */
	int gravity = 1;
	Handler handler = new CardAnimationHandler(this);
	float offset, width, height;
	/**
	 * Card size in pixels from dimension resources; shrinkCards and setDroppedCardType scale it in
	 * place, so repeated calls compound.
	 */
	int wCard = (int) getResources().getDimension(R.dimen.dp_60);
	int hCard = (int) getResources().getDimension(R.dimen.dp_77);

	float startMargin = 0;

	public CardsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initDimensions();
	}

	public CardsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initDimensions();
	}

	public CardsView(Context context) {
		super(context);
		this.context = context;
		initDimensions();
	}

	public void initDimensions() {
		wCard = (int) getResources().getDimension(R.dimen.dp_60);
		hCard = (int) getResources().getDimension(R.dimen.dp_77);
	}

	/**
	 * Moves the card id at oldpos to newpos by shifting ids, not views, while the ids in between
	 * move one slot toward oldpos. For ids [a,b,c,d], moveCard(1,3) gives [a,c,d,b]. Only the view
	 * at newpos gets isFocus, and relayoutCards then refreshes the positions.
	 */
	public void moveCard(int oldpos, int newpos, boolean isFocus) {
		int cardId = cards.get(oldpos).getCardId();
		boolean focusId = cards.get(newpos).isCardFocused();
		cards.get(newpos).setFocus(isFocus);
		if (oldpos < newpos) {
			for (int i = oldpos; i <= newpos - 1; i++) {
				cards.get(i).setCardId(cards
						.get(i + 1).getCardId());

			}
			cards.get(newpos).setCardId(cardId);

		} else {
			// oldpos > newpos
			for (int i = oldpos; i > newpos; i--) {
				cards.get(i).setCardId(cards
						.get(i - 1).getCardId());

			}
			cards.get(newpos).setCardId(cardId);
		}
		relayoutCards();
	}

	/**
	 * Detaches the background drawable's callback and recursively empties each ViewGroup below v;
	 * any exception is printed and swallowed.
	 */
	public void recycleView(View v) {
		try {
			if (v.getBackground() != null)
				v.getBackground().setCallback(null);
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					recycleView(((ViewGroup) v).getChildAt(i));
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every element must be a View; after recycling, the list itself is emptied.
	 */
	public void recycleViews(List list) {
		for (int i = 0; i < list.size(); i++) {
			View v = (View) list.get(i);
			recycleView(v);
		}
		list.clear();
	}

	/**
	 * Removes the cards whose ids are in the given vector
	 * 
	 * @param v
	 */
	public void removeCards(Vector v) {// Truyen vao la cardId de xoa
		// Elements of v must be Integer card ids, compared by value against getCardId; the row is
		// rebuilt by layoutCards afterwards.
		for (int k = 0; k < v.size(); k++) {
			for (int i = 0; i < cards.size(); i++) {
				if ((Integer) v.get(k) == cards.get(i).getCardId()) {
					cards.remove(i);
				}
			}
		}
		layoutCards();
	}

	public void layoutCards() {
		// Rebuilds from scratch: all children are removed and re-added in list order, so later
		// cards are drawn over earlier ones.
		removeAllViews();
		int cnt = cards.size();
		// Overlap per card needed to fit cnt cards in width: with wCard 60, 5 cards and width 240,
		// offset = (300 - 240) / 4 = 15, so cards sit 45 px apart.
		offset = wCard * cnt - width;
		offset = offset / (cnt - 1);
		startMargin = 0;
		// Dropped rows use a fixed overlap of a third of a card (integer division), which is not
		// negative, so they skip the centering below.
		if (dropped) {
			// TODO: CAU HINH LECH
			offset = wCard / 3;
		}

		// A negative offset means the cards fit side by side; they are still overlapped by a fifth
		// and centered. With wCard 60, 5 cards and width 400: offset 12, startMargin = (400 - 60 -
		// 48 * 4) / 2 = 74.
		if (offset < 0) {
			// TODO: CAU HINH LECH
			offset = wCard / 5;
			startMargin = ((width - wCard - (wCard - offset) * (cnt - 1)) / 2);

		}
		switch (gravity) {
		case 2:

			startMargin = 0;
			break;
		case 3:

			// Doubling the centering margin moves the row to the right edge: 148 + 60 + 4 * 48 =
			// 400 in the example above.
			startMargin = startMargin + startMargin;
			break;
		default:
			break;
		}
		for (int i = 0; i < cnt; i++) {
			LayoutParams lpc = new LayoutParams(wCard, hCard);
			// Both parts are truncated to int separately, so a left edge can be a pixel off the
			// float value.
			lpc.leftMargin = (int) startMargin + (int) (i * (wCard - offset));
			cards.get(i).setLayoutParams(lpc);
			cards.get(i).setStt(i);
			addView(cards.get(i));

		}
	}

	/**
	 * Takes effect at the next layoutCards or relayoutCards; integer arithmetic rounds down on
	 * each call.
	 */
	public void shrinkCards() {
		wCard = wCard * 2 / 3;
		hCard = hCard * 2 / 3;
	}

	/**
	 * Clear all card in card arrays
	 */
	public void clearCards() {
		recycleViews(cards);
	}

	/**
	 * Repositions the existing children without removing them, using offset and startMargin from
	 * the last layoutCards, so it must follow a layout. A focused card gets top margin -hCard/3
	 * and bottom margin hCard/3, lifting it by a third of its height (25 px for hCard 77); the
	 * left and bottom values from setMargins are overwritten on the next lines.
	 */
	public void relayoutCards() {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).isCardFocused()) {
				LayoutParams lpc = new LayoutParams(wCard, hCard);
				lpc.setMargins((int) (i * (wCard - offset)), -hCard / 3,
						(int) (width - wCard * i / 2 + wCard), 0);
				lpc.leftMargin = (int) startMargin + (int) (i * (wCard - offset));
				lpc.bottomMargin = hCard / 3;
				cards.get(i).setLayoutParams(lpc);
				
			} else {
				LayoutParams lpc = new LayoutParams(wCard, hCard);
				lpc.setMargins((int) (i * (wCard - offset)), 0,
						(int) (width - wCard * i / 2 + wCard), 0);

				lpc.leftMargin = (int) startMargin + (int) (i * (wCard - offset));
				lpc.bottomMargin = 0;
				cards.get(i).setLayoutParams(lpc);
			}
		}
	}

	/**
	 * Returns the live list, so changes the caller makes show up in the next layout.
	 */
	public ArrayList<PlayingCardView> getCards() {
		return cards;
	}

	/**
	 * Ids of focused cards in row order; an empty Vector if none is focused.
	 */
	public Vector getFocusCardId() {
		Vector card = new Vector();
		for (PlayingCardView c : (ArrayList<PlayingCardView>) cards) {
			if (c.isCardFocused()) {
				card.add(c.getCardId());
			}
		}
		return card;

	}

	public Vector getFocusCardView() {
		Vector card = new Vector();
		for (PlayingCardView c : (ArrayList<PlayingCardView>) cards) {
			if (c.isCardFocused()) {
				card.add(c);
			}
		}
		return card;

	}

	@Override
	public int getGravity() {
		return gravity;
	}

	public float getOffset() {
		return offset;
	}

	public int gethCard() {
		return hCard;
	}

	public int getwCard() {
		return wCard;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Layout depends on width, which stays 0 until the first size pass reaches here.
		width = w;
		height = h;
		layoutCards();
	}

	public void setCardArr(List outpiles) {
		
		ArrayList c = new ArrayList();
		cards = new ArrayList();
		for (int i = 0; i < outpiles.size(); i++) {

			// Elements of outpiles must be Integer card ids; the current listeners and dropped
			// flag are passed into each new view.
			PlayingCardView push = new PlayingCardView(context, (Integer) outpiles.get(i),
					onTouchListener, onClickListener, dropped);
			
			c.add(push);
			
		}
		this.cards = c;

		layoutCards();
		
	}

	public void setCardVector(Vector outpiles) {
		
		ArrayList c = new ArrayList();
		cards = new ArrayList();
		for (int i = 0; i < outpiles.size(); i++) {

			PlayingCardView push = new PlayingCardView(context, (Integer) outpiles.get(i),
					onTouchListener, onClickListener, dropped);
			c.add(push);
		}
		this.cards = c;

		layoutCards();
		
				
	}

	/**
	 * Stores the caller's list as is; its elements must be PlayingCardView, or later reads throw
	 * ClassCastException.
	 */
	public void setCards(ArrayList cards) {
		this.cards = cards;
		layoutCards();
	}

	/**
	 * Halves the card size on every call, whatever the flag, and does not lay the row out again.
	 */
	public void setDroppedCardType(boolean dropped) {
		this.dropped = dropped;
		wCard = wCard / 2;
		hCard = hCard / 2;
	}
	
	public void setDroppedCardWithAnimated(Vector outpiles){
		// Unlike setDroppedCardType, sets dropped without changing the card size.
		dropped = true;
		
		ArrayList c = new ArrayList();
		cards = new ArrayList();
		for (int i = 0; i < outpiles.size(); i++) {

			PlayingCardView push = new PlayingCardView(context, (Integer) outpiles.get(i),
					onTouchListener, onClickListener, dropped);
	
			c.add(push);
	
			
		}
		this.cards = c;

		layoutCards();
		// Cards are laid out first and then made INVISIBLE, so they keep their slots but are not
		// drawn.
		for (int i = 0; i < cards.size(); i++) {
			cards.get(i).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Toggles focus on the card with this id and applies the lifted or resting margins at once.
	 * The 200 ms TranslateAnimation then starts from the old vertical position, hCard/3 below when
	 * lifting and above when lowering, and slides to the new one.
	 */
	public void setFocus(int cardId) {
		
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getCardId() == cardId) {
				
				cards.get(i)
						.setFocus(!cards.get(i).isCardFocused());
				
				
				if (cards.get(i).isCardFocused()) {
					LayoutParams lpc = new LayoutParams(wCard, hCard);
					lpc.setMargins((int) (i * (wCard - offset)), -hCard / 3,
							(int) (width - wCard * i / 2 + wCard), 0);
					lpc.leftMargin = (int) startMargin + (int) (i * (wCard - offset));
					lpc.bottomMargin = hCard / 3;
					cards.get(i).setLayoutParams(lpc);
					TranslateAnimation anim = new TranslateAnimation(0, 0, hCard
							/ 3, 0);
					anim.setDuration(200);
					cards.get(i).startAnimation(anim);

				} else {
					LayoutParams lpc = new LayoutParams(wCard, hCard);
					lpc.setMargins((int) (i * (wCard - offset)), 0,
							(int) (width - wCard * i / 2 + wCard), 0);

					lpc.bottomMargin = 0;
					lpc.leftMargin = (int) startMargin + (int) (i * (wCard - offset));
					cards.get(i).setLayoutParams(lpc);
					TranslateAnimation anim = new TranslateAnimation(0, 0,
							-hCard / 3, 0);
					anim.setDuration(200);
					cards.get(i).startAnimation(anim);

				}
			}
		}
	}

	@Override
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	@Override
	public void setOnClickListener(
			android.view.View.OnClickListener onClickListener) {
		super.setOnClickListener(onClickListener);
		// Kept for cards built later; cards already in the row do not get it, unlike with
		// setOnTouchListener.
		this.onClickListener = onClickListener;
	}

	@Override
	public void setOnTouchListener(OnTouchListener onTouchListener) {
		super.setOnTouchListener(onTouchListener);
		this.onTouchListener = onTouchListener;
		for (int i = 0; i < cards.size(); i++) {
			cards.get(i).setOnTouchListener(this.onTouchListener);
		}
	}

	/**
	 * 
	 * @param targetPosition
	 *            : vi tri keo tha duoc chon
	 */
	public void setPostionFocus(int targetPosition) {

		// Same lift-or-lower toggle as setFocus but chosen by list index; targetPosition must be
		// within the list.
		cards.get(targetPosition)
				.setFocus(!cards.get(targetPosition).isCardFocused());
		if (cards.get(targetPosition).isCardFocused()) {
			LayoutParams lpc = new LayoutParams(wCard, hCard);

			lpc.setMargins((int) (targetPosition * (wCard - offset)), -hCard / 3,
					(int) (width - wCard * targetPosition / 2 + wCard), 0);
			lpc.leftMargin = (int) startMargin + (int) (targetPosition * (wCard - offset));
			lpc.bottomMargin = hCard / 3;
			cards.get(targetPosition).setLayoutParams(lpc);
			TranslateAnimation anim = new TranslateAnimation(0, 0, hCard / 3, 0);
			anim.setDuration(200);
			cards.get(targetPosition).startAnimation(anim);

		} else {
			LayoutParams lpc = new LayoutParams(wCard, hCard);
			lpc.setMargins((int) (targetPosition * (wCard - offset)), 0,
					(int) (width - wCard * targetPosition / 2 + wCard), 0);

		
			lpc.leftMargin = (int) startMargin + (int) (targetPosition * (wCard - offset));
			lpc.bottomMargin = 0;
			cards.get(targetPosition).setLayoutParams(lpc);
			TranslateAnimation anim = new TranslateAnimation(0, 0, -hCard / 3, 0);
			anim.setDuration(200);
			cards.get(targetPosition).startAnimation(anim);

		}

	}

	public void sethCard(int hCard) {
		this.hCard = hCard;
	}

	public void setwCard(int wCard) {
		this.wCard = wCard;
	}

}
