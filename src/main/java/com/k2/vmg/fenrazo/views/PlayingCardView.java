/*
 * Standard 52-card view: the card id picks a background from cardImages, and -1 shows card_back.
 * The focus and hide overlays are added or removed as children only when their flags change. Size
 * changes go to an optional PositionListener, and one constructor also wires touch and click
 * listeners. setCardId swaps the id and image after construction.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.activity.listeners.PositionListener;

import vn.dommedia.gamebaiviet.R;

public class PlayingCardView extends LinearLayout {
	/**
	 * Maps card ids 0 to 51 to drawables and is shared by every instance; other ids throw
	 * ArrayIndexOutOfBoundsException when looked up.
	 */
	public static Integer[] cardImages = new Integer[52];

	static int aceOfSpades = R.drawable.card_a_s;
	static int aceOfClubs = R.drawable.card_a_c;
	static int aceOfHearts = R.drawable.card_a_h;
	static int aceOfDiamonds = R.drawable.card_a_d;

	static int twoOfSpades = R.drawable.card_2_s;
	static int twoOfClubs = R.drawable.card_2_c;
	static int twoOfHearts = R.drawable.card_2_h;
	static int twoOfDiamonds = R.drawable.card_2_d;
	
	static int threeOfSpades = R.drawable.card_3_s;
	static int threeOfClubs = R.drawable.card_3_c;
	static int threeOfHearts = R.drawable.card_3_h;
	static int threeOfDiamonds = R.drawable.card_3_d;
	
	static int fourOfSpades = R.drawable.card_4_s;
	static int fourOfClubs = R.drawable.card_4_c;
	static int fourOfHearts = R.drawable.card_4_h;
	static int fourOfDiamonds = R.drawable.card_4_d;
	
	static int fiveOfSpades = R.drawable.card_5_s;
	static int fiveOfClubs = R.drawable.card_5_c;
	static int fiveOfHearts = R.drawable.card_5_h;
	static int fiveOfDiamonds = R.drawable.card_5_d;
	
	static int sixOfSpades = R.drawable.card_6_s;
	static int sixOfClubs = R.drawable.card_6_c;
	static int sixOfHearts = R.drawable.card_6_h;
	static int sixOfDiamonds = R.drawable.card_6_d;
	
	static int sevenOfSpades = R.drawable.card_7_s;
	static int sevenOfClubs = R.drawable.card_7_c;
	static int sevenOfHearts = R.drawable.card_7_h;
	static int sevenOfDiamonds = R.drawable.card_7_d;
	
	static int eightOfSpades = R.drawable.card_8_s;
	static int eightOfClubs = R.drawable.card_8_c;
	static int eightOfHearts = R.drawable.card_8_h;
	static int eightOfDiamonds = R.drawable.card_8_d;
	
	static int nineOfSpades = R.drawable.card_9_s;
	static int nineOfClubs = R.drawable.card_9_c;
	static int nineOfHearts = R.drawable.card_9_h;
	static int nineOfDiamonds = R.drawable.card_9_d;
	
	static int tenOfSpades = R.drawable.card_10_s;
	static int tenOfClubs = R.drawable.card_10_c;
	static int tenOfHearts = R.drawable.card_10_h;
	static int tenOfDiamonds = R.drawable.card_10_d;
	
	static int jackOfSpades = R.drawable.card_j_s;
	static int jackOfClubs = R.drawable.card_j_c;
	static int jackOfHearts = R.drawable.card_j_h;
	static int jackOfDiamonds = R.drawable.card_j_d;
	
	static int queenOfSpades = R.drawable.card_q_s;
	static int queenOfClubs = R.drawable.card_q_c;
	static int queenOfHearts = R.drawable.card_q_h;
	static int queenOfDiamonds = R.drawable.card_q_d;
	
	static int kingOfSpades = R.drawable.card_k_s;
	static int kingOfClubs = R.drawable.card_k_c;
	static int kingOfHearts = R.drawable.card_k_h;
	static int kingOfDiamonds = R.drawable.card_k_d;


	static {
		// Ids go by rank from ace to king, four per rank, with suit order spades, clubs, hearts,
		// diamonds, so id = rank index * 4 + suit index. Example: 26 is 6 * 4 + 2, the seventh
		// rank and third suit, which is sevenOfHearts.
		cardImages[0] = aceOfSpades;
		cardImages[1] = aceOfClubs;
		cardImages[2] = aceOfHearts;
		cardImages[3] = aceOfDiamonds;

		cardImages[4] = twoOfSpades;
		cardImages[5] = twoOfClubs;
		cardImages[6] = twoOfHearts;
		cardImages[7] = twoOfDiamonds;
		
		cardImages[8] = threeOfSpades;
		cardImages[9] = threeOfClubs;
		cardImages[10] = threeOfHearts;
		cardImages[11] = threeOfDiamonds;
		
		cardImages[12] = fourOfSpades;
		cardImages[13] = fourOfClubs;
		cardImages[14] = fourOfHearts;
		cardImages[15] = fourOfDiamonds;
		
		cardImages[16] = fiveOfSpades;
		cardImages[17] = fiveOfClubs;
		cardImages[18] = fiveOfHearts;
		cardImages[19] = fiveOfDiamonds;	
		
		cardImages[20] = sixOfSpades;
		cardImages[21] = sixOfClubs;
		cardImages[22] = sixOfHearts;
		cardImages[23] = sixOfDiamonds;
		
		cardImages[24] = sevenOfSpades;
		cardImages[25] = sevenOfClubs;
		cardImages[26] = sevenOfHearts;
		cardImages[27] = sevenOfDiamonds;
				
		cardImages[28] = eightOfSpades;
		cardImages[29] = eightOfClubs;
		cardImages[30] = eightOfHearts;
		cardImages[31] = eightOfDiamonds;
	
		cardImages[32] = nineOfSpades;
		cardImages[33] = nineOfClubs;
		cardImages[34] = nineOfHearts;
		cardImages[35] = nineOfDiamonds;
		
		cardImages[36] = tenOfSpades;
		cardImages[37] = tenOfClubs;
		cardImages[38] = tenOfHearts;
		cardImages[39] = tenOfDiamonds;
		
		cardImages[40] = jackOfSpades;
		cardImages[41] = jackOfClubs;
		cardImages[42] = jackOfHearts;
		cardImages[43] = jackOfDiamonds;
		
		cardImages[44] = queenOfSpades;
		cardImages[45] = queenOfClubs;
		cardImages[46] = queenOfHearts;
		cardImages[47] = queenOfDiamonds;
		
		cardImages[48] = kingOfSpades;
		cardImages[49] = kingOfClubs;
		cardImages[50] = kingOfHearts;
		cardImages[51] = kingOfDiamonds;
	}

	Paint overlayPaint;
	int stt;
	View focusOverlay;
	View hideOverlay;
	View backView;
	View emptyView;
	/**
	 * These flags mirror whether focusOverlay and hideOverlay are attached, guarding setFocus and
	 * setHide from adding an overlay twice.
	 */
	boolean focused = false;
	boolean hidden = false;
	public boolean touchable = false;
	/**
	 * Set in a field initializer, which runs after the LinearLayout constructor, so getResources
	 * is available; the value is in pixels per dp.
	 */
	public final float density = getResources().getDisplayMetrics().density;

	int cardId = -1;
	boolean showBorder = false;

	PositionListener sizeListener = null;
	
	Context context;
    /**
     * References to the listeners given to the listener-taking constructor; both stay null when
     * another constructor is used.
     */
    OnTouchListener touchListener;
    OnClickListener clickListener;
    

    /**
     * width and height in pixels go into RelativeLayout params for a RelativeLayout parent.
     */
    public PlayingCardView(Context context, int slotId, int width, int height,
    		boolean showBorder) {
		super(context);
		setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		this.context = context;
		cardId = slotId;
		this.showBorder = showBorder;
		
		initViews();
    }
    
    
    
    /**
     * Sets no layout params, so a parent's defaults apply when the view is added without params.
     */
    public PlayingCardView (Context context, int slotId, boolean showBorder){
		super(context);
		this.showBorder = showBorder;
		this.context = context;
		cardId = slotId;
		initViews();
    }
    
    public PlayingCardView(Context context, int slotId, OnTouchListener touchListener,  OnClickListener clickListener, boolean showBorder) {
		super(context);
		this.showBorder = showBorder;
		this.context = context;
		cardId = slotId;
		this.touchListener = touchListener;
		this.clickListener = clickListener;
		// setOnClickListener also makes the view clickable; both listeners are set before
		// initViews, which does not touch them.
		this.setOnClickListener(clickListener);
		this.setOnTouchListener(touchListener);
		initViews();
   }
    
    /**
     * True while focusOverlay is attached.
     */
    public boolean isCardFocused(){
    	return focused;
    }

	protected void initViews() { // initialization
		setId(cardId);
		// Unlike DeckCardView, -1 gets the card back here; any other id must be 0 to 51.
		if(cardId!=-1) {
			setBackgroundResource(cardImages[cardId]);
		} else {
			this.setBackgroundResource(R.drawable.card_back);
		}

		overlayPaint = new Paint();
		overlayPaint.setColor(Color.YELLOW);
		overlayPaint.setAlpha(125);

		// the overlay views share one layout params instance
		hideOverlay = new View(getContext());
		// MATCH_PARENT on both axes makes each overlay cover the whole card.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		hideOverlay.setLayoutParams(param);
		hideOverlay.setBackgroundResource(R.drawable.card_overlay_2);

		focusOverlay = new View(getContext());
		focusOverlay.setLayoutParams(param);
		focusOverlay.setBackgroundResource(R.drawable.card_overlay_catched);


		backView = new View(getContext());
		backView.setLayoutParams(param);
		backView.setBackgroundResource(R.drawable.card_back);

		emptyView = new View(getContext());
		emptyView.setLayoutParams(param);

	}

	public int getCardId() {
		return cardId;
	}

	public int getStt() {
		return stt;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * The framework calls this when the laid-out size changes; only the new size reaches the
	 * listener.
	 */
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (sizeListener != null)
			sizeListener.onPosition(this, w, h);
	}

	/**
	 * Keeps the view id, card id and background in step; -1 shows the back.
	 */
	public void setCardId(int id) {
		setId(id);
		this.cardId = id;
		if(cardId == -1) {
			setBackgroundResource(R.drawable.card_back);
		} else {
			setBackgroundResource(cardImages[cardId]);
		}
	}
	
	/**
	 * The narrowing cast keeps the low 32 bits, so values outside int range wrap.
	 */
	public void setCardId(long id) {
		setCardId((int)id);
	}

	/**
	 * Changes the overlay only on a state change, since adding focusOverlay again while attached
	 * would fail in addView.
	 */
	public void setFocus(boolean focused) {
		if (this.focused != focused) {
			this.focused = focused;
			if (focused) {
				addView(focusOverlay);
			} else {
				removeView(focusOverlay);
			}
		}
	}

	/**
	 * Same change-only rule, applied to hideOverlay.
	 */
	public void setHide(boolean hidden) {
		if (this.hidden != hidden) {
			this.hidden = hidden;
			if (hidden) {
				addView(hideOverlay);
			} else {
				removeView(hideOverlay);
			}
		}
	}

	
	/**
	 * Replaces any earlier listener; null stops reporting.
	 */
	public void setOnSizeChangeListener(PositionListener mSizeListener) {
		this.sizeListener = mSizeListener;
	}
	
	public void setStt(int stt){
		this.stt=stt;
	}

}
