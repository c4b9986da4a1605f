/*
 * Runs the table screen for a nine-seat card game in which one player holds the owner role, marked
 * by a star icon. setupLayout finds the nine AvatarViewChuong seats, the action bar and the card
 * views. initData then loads the player list and timers from the launching Intent; it uses views
 * that only setupLayout assigns, so setupLayout must run first. After that, handleServerMessage
 * applies each server packet to the shared players.list and redraws the seats, chips, cards,
 * stickers and chat bubbles. Every player has a server position and a screen seat. rotateSeats and
 * rotateSeat convert between the two so that the current user always sits at seat 0.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.ChatPopup;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.animation.AnimationEndListener;
import com.k2.vmg.fenrazo.activity.animation.FlipAnimationListener;
import com.k2.vmg.fenrazo.activity.animation.Rotate3DAnimation;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.effect.Popups;
import com.k2.vmg.fenrazo.gambling.BetResult;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayers;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.views.ActionBarGroupView;
import com.k2.vmg.fenrazo.views.AvatarViewChuong;
import com.k2.vmg.fenrazo.views.CardsView;
import com.k2.vmg.fenrazo.views.PlayingCardView;
import com.k2.vmg.fenrazo.views.SliderDatTienView;
import com.k2.vmg.fenrazo.views.StickerView;
import com.k2.vmg.fenrazo.views.TimeLeftCircle;
import com.k2.vmg.fenrazo.views.TouchOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/**
 * Implements AnimationEndListener so that onAnimationEnd can make a view visible once its
 * animation has finished.
 */
public class GameBacayCuopChuongActivity extends BaseGameActivity implements AnimationEndListener{
	/**
	 * The nine seat views. The digit in each name is the screen seat that the switch statements
	 * use. Seat 0 belongs to the current user.
	 */
	public AvatarViewChuong avatarSeat0,avatarSeat1,avatarSeat2,avatarSeat3,avatarSeat4,avatarSeat5,avatarSeat6,avatarSeat7,avatarSeat8;
	Button submitButton,betButton;
	ActionBarGroupView actionBar;
	TouchOverlay touchOverlay;
	TimeLeftCircle timer;
	ImageView timerBackground;
	/**
	 * Filled from the Intent in initData and changed in place by packets 5, 17, 88 and 89. In each
	 * entry, position is the server slot and seat is the on-screen slot.
	 */
	public BacayPlayers players;
	private StickerView stickerSeat0, stickerSeat1, stickerSeat2, stickerSeat3, stickerSeat4,stickerSeat5, stickerSeat6, stickerSeat7, stickerSeat8;
	AnimationEndListener selfRef;
	/**
	 * Read from the "deposit" extra. It is shown as the starting balance and used as the slider
	 * minimum when the bet button is tapped.
	 */
	long deposit;
	
	/**
	 * Seat numbers, used both as switch constants and as ids of the seat avatar layouts.
	 */
	final int seatId0 = 0,seatId1 = 1,seatId2 = 2, seatId3 = 3, seatId4 = 4;
	final int seatId5 = 5,seatId6 = 6,seatId7 = 7, seatId8 = 8;	
	
	/**
	 * View ids given to the two action bar buttons so that onClick can tell them apart with getId.
	 */
	final int betButtonId = 103;
	final int submitButtonId = 109;
	String lastActionText ="";
	
	/**
	 * Both durations default to 30 000 ms. initData replaces them with values decoded from the
	 * "time" extra.
	 */
	int bettingTimeMs = 30000;
	int turnTimeMs = 30000;
	
	/**
	 * One listener instance serves all nine seats; each one tells the seats apart by the view id
	 * that setupLayout assigns.
	 */
	View.OnClickListener infoClickListener = new PlayerSeatClickListener(this);
	View.OnClickListener betClickListener = new SeatBetClickListener(this);
	public View.OnClickListener seatClickListener = new InviteSeatClickListener(this);
	
	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_game_chuong);
		// container and tableLayout both refer to the same R.id.table layout, so views added
		// through either one land in the same parent.
		container = (RelativeLayout) findViewById(R.id.table);
		timer = (TimeLeftCircle) findViewById(R.id.time);
		
		// score board
		tableLayout = (RelativeLayout) findViewById(R.id.table);
		addScoreBoard(this.tableLayout);	
			
		// bottomBar
		setupActionBar();
		initBottomBar();
		
		// The bottom bar is added to the table layout once initBottomBar has built it.
		tableLayout.addView(bottomBar);		
		
		// timerBackground
		timerBackground = (ImageView) findViewById(R.id.bgr_round_time);
		
		
		// bottomLayout
		this.bottomLayout = (LinearLayout)findViewById(R.id.action);
		this.bottomLayout.addView(actionBar);		
		
		// side buttons
		this.addSideButtons(this.tableLayout);
		this.addControlPanel(this.tableLayout);	
		// The overlay is added after the side buttons and control panel and fills the parent. As a
		// later child of the RelativeLayout it is drawn above them.
		this.addTouchOverlay(tableLayout);
				
		
		// card views
		ownCards = (CardsView) findViewById(R.id.cards_6h);
		opponentCards = (CardsView) findViewById(R.id.cards_6h_tmp);
		
		// Only the current user's cards respond to taps; the hidden opponentCards view gets no
		// listener.
		this.ownCards.setOnClickListener(this.cardsClickListener);
		
		
		// avatar views
		
		avatarSeat0 = (AvatarViewChuong) findViewById(R.id.player_1);
		// For every seat, the avatar layout, the round bet button and the request text get the
		// seat number as their id. The shared listeners read that id to know which seat was
		// tapped. The order of setId and setOnClickListener varies between seats but has no
		// effect.
		avatarSeat0.avatarLayout.setOnClickListener(seatClickListener);
		avatarSeat0.avatarLayout.setId(seatId0);
		avatarSeat0.potView.roundBetButton.setOnClickListener(betClickListener);
		avatarSeat0.potView.roundBetButton.setId(0);
		avatarSeat0.potView.requestText.setOnClickListener(infoClickListener);
		avatarSeat0.potView.requestText.setId(0);
		
		
		avatarSeat1 = (AvatarViewChuong) findViewById(R.id.player_2);
		avatarSeat1.avatarLayout.setOnClickListener(seatClickListener);
		avatarSeat1.avatarLayout.setId(seatId1);
		avatarSeat1.potView.roundBetButton.setOnClickListener(betClickListener);
		avatarSeat1.potView.roundBetButton.setId(1);
		avatarSeat1.potView.requestText.setOnClickListener(infoClickListener);
		avatarSeat1.potView.requestText.setId(1);
		
		avatarSeat2 = (AvatarViewChuong) findViewById(R.id.player_3);
		avatarSeat2.avatarLayout.setOnClickListener(seatClickListener);
		avatarSeat2.potView.roundBetButton.setOnClickListener(betClickListener);
		avatarSeat2.avatarLayout.setId(seatId2);
		avatarSeat2.potView.roundBetButton.setId(2);
		avatarSeat2.potView.requestText.setOnClickListener(infoClickListener);
		avatarSeat2.potView.requestText.setId(2);
		
		avatarSeat3 = (AvatarViewChuong) findViewById(R.id.player_4);
		avatarSeat3.avatarLayout.setOnClickListener(seatClickListener);
		avatarSeat3.potView.roundBetButton.setOnClickListener(betClickListener);
		avatarSeat3.potView.roundBetButton.setId(3);
		avatarSeat3.potView.requestText.setOnClickListener(infoClickListener);
		avatarSeat3.potView.requestText.setId(3);
		avatarSeat3.avatarLayout.setId(seatId3);
		
		avatarSeat4 = (AvatarViewChuong) findViewById(R.id.player_5);
		avatarSeat4.avatarLayout.setOnClickListener(seatClickListener);
		avatarSeat4.potView.roundBetButton.setOnClickListener(betClickListener);
		avatarSeat4.potView.roundBetButton.setId(4);
		avatarSeat4.potView.requestText.setOnClickListener(infoClickListener);
		avatarSeat4.potView.requestText.setId(4);
		avatarSeat4.avatarLayout.setId(seatId4);
		
		avatarSeat5 = (AvatarViewChuong) findViewById(R.id.player_6);
		avatarSeat5.avatarLayout.setOnClickListener(seatClickListener);
		avatarSeat5.potView.roundBetButton.setOnClickListener(betClickListener);
		avatarSeat5.potView.roundBetButton.setId(5);
		avatarSeat5.potView.requestText.setOnClickListener(infoClickListener);
		avatarSeat5.potView.requestText.setId(5);
		avatarSeat5.avatarLayout.setId(seatId5);
		
		avatarSeat6 = (AvatarViewChuong) findViewById(R.id.player_7);
		avatarSeat6.avatarLayout.setOnClickListener(seatClickListener);
		avatarSeat6.potView.roundBetButton.setOnClickListener(betClickListener);
		avatarSeat6.potView.roundBetButton.setId(6);
		avatarSeat6.potView.requestText.setOnClickListener(infoClickListener);
		avatarSeat6.potView.requestText.setId(6);
		avatarSeat6.avatarLayout.setId(seatId6);
		
		avatarSeat7 = (AvatarViewChuong) findViewById(R.id.player_8);
		avatarSeat7.avatarLayout.setOnClickListener(seatClickListener);
		avatarSeat7.potView.roundBetButton.setOnClickListener(betClickListener);
		avatarSeat7.potView.roundBetButton.setId(7);
		avatarSeat7.potView.requestText.setOnClickListener(infoClickListener);
		avatarSeat7.potView.requestText.setId(7);
		avatarSeat7.avatarLayout.setId(seatId7);
		
		avatarSeat8 = (AvatarViewChuong) findViewById(R.id.player_9);
		avatarSeat8.avatarLayout.setOnClickListener(seatClickListener);
		avatarSeat8.potView.roundBetButton.setOnClickListener(betClickListener);
		avatarSeat8.potView.roundBetButton.setId(8);
		avatarSeat8.potView.requestText.setOnClickListener(infoClickListener);
		avatarSeat8.potView.requestText.setId(8);
		avatarSeat8.avatarLayout.setId(seatId8);
			
		// The single card-back view that resetDeckForDeal moves to the centre of the table before
		// dealing.
		deckView = findViewById(R.id.card_moving);
		
		
		// Builds the stickers for the first time. onWindowFocusChanged rebuilds them, and each
		// call removes the previous sticker views first.
		this.initStickers();
		this.initChatView();
		
	}
	/*******************************************************************************************************
	 * Animation Handlers
	 * *****************************************************************************************************/
	
	Handler cardHandler = new PlayerPositionHandler(this);
	
	/**
	 * Set to true by showDealtCards each time a deal is shown.
	 */
	boolean hasPendingDeal = false;
	/**
	 * Reset to 0 when packet 8 starts the card phase.
	 */
	int roundCounter = 0;
	public View.OnClickListener cardsClickListener = new CuopChuongCardClickListener(this);
	Handler animationHandler = new CuopChuongDealHandler(this);
	
	/**
	 * Spins the card at savePos in fromView around its own centre, from frmRotation to toRotation
	 * degrees, over 200 ms with acceleration. setFillAfter keeps the final angle once the
	 * animation ends. The listener gets the card at the same index in both fromView and tmpView,
	 * so tmpView needs at least savePos + 1 cards. For example, flipCard(0, 90, k, ownCards,
	 * opponentCards) turns own card k edge-on.
	 */
	final void flipCard(float frmRotation ,float toRotation,int savePos,CardsView fromView,CardsView tmpView){
		// The pivot is half the card size. A 120 by 160 px card therefore turns around (60, 80).
		final float centerX = fromView.getwCard() / 2.0f;
		final float centerY = fromView.gethCard() / 2.0f;
 
        Rotate3DAnimation rotation = new Rotate3DAnimation(frmRotation, toRotation, centerX, centerY);
        rotation.setDuration(200);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new FlipAnimationListener(true, fromView.getCards().get(savePos), tmpView.getCards().get(savePos)));
		fromView.getCards().get(savePos).startAnimation(rotation); 	
	}
	/**
	 * Copies the player's card list into a new Vector. revealCards removes entries from its
	 * argument, and the copy keeps the player's own list intact.
	 */
	private void dealCardsToSeat(String username,ArrayList<Integer> pcards){
		Vector<Integer> cards = new Vector<Integer>();
		System.out.println("CARD="+username);
		for(int i=0;i<pcards.size();i++){
			cards.add(pcards.get(i));
			System.out.println("CARD="+pcards.get(i));
		}
		revealCards(username, cards);
	}
	/**
	 * Fills a seat's temporary card view with cards it has not shown yet, and schedules each new
	 * card on cardHandler. Seat 0 and unknown users have no case, so pairView stays null and the
	 * method does nothing for them.
	 */
	private void revealCards(String username,Vector<Integer> cs){
	    AvatarViewChuong pairView = null;;
	    CardsView tmpView = null;
	    int seatPos = -1;
	    
	    seatPos = findSeatOfPlayer(username);
	    	    
		// Only seats 1 to 8 are mapped. When findSeatOfPlayer returns -1 for an unknown username,
		// nothing matches either.
		switch(seatPos){
		case seatId1:
			tmpView = this.avatarSeat1.cardsTmpView;
			pairView = this.avatarSeat1;
			break;
		case seatId2:
			tmpView = this.avatarSeat2.cardsTmpView;
			pairView = this.avatarSeat2;
			break;
		case seatId3:
			tmpView = this.avatarSeat3.cardsTmpView;
			pairView = this.avatarSeat3;
			break;
		case seatId4:
			tmpView = this.avatarSeat4.cardsTmpView;
			pairView = this.avatarSeat4;
			break;
		case seatId5:
			tmpView = this.avatarSeat5.cardsTmpView;
			pairView = this.avatarSeat5;
			break;
		case seatId6:
			tmpView = this.avatarSeat6.cardsTmpView;
			pairView = this.avatarSeat6;
			break;
		case seatId7:
			tmpView = this.avatarSeat7.cardsTmpView;
			pairView = this.avatarSeat7;
			break;
		case seatId8:
			tmpView = this.avatarSeat8.cardsTmpView;
			pairView = this.avatarSeat8;
			break;
		}
		
		if(pairView!=null){
		
		// An empty card vector skips all the work below.
		int selectedLength = cs.size();
		if(selectedLength!=0){
			//remove card has shown before
			for(int i= selectedLength - 1;i >= 0;i--){
				ArrayList<PlayingCardView> tmpViews = tmpView.getCards();
				for(int j=0;j<tmpViews.size();j++){
					if(cs.elementAt(i)==tmpViews.get(j).getCardId()){
						cs.remove(i);
						break;
					}
				}
			}
			// put each new card into the first empty slot and flip it
			for (int k = 0; k < cs.size(); k++) {
				int id = cs.get(k);
				ArrayList<PlayingCardView> playingCards = tmpView.getCards();
				for (int l = 0; l < playingCards.size(); l++) {
					int pos = l;
					if(playingCards.get(pos).getCardId() == -1){
						playingCards.get(pos).setCardId(id);
						// The message carries the seat as what and the slot index as obj, so
						// cardHandler knows which card view of which seat to animate.
						Message msg = cardHandler.obtainMessage(seatPos, pos);
						cardHandler.sendMessage(msg);
						break;
					}
				}
			}
	
		}}
	}
	
	/**
	 * Returns the screen seat of the first player whose username matches, or -1 when none does.
	 */
	private int findSeatOfPlayer(String username){
		for (BacayPlayer player : (List<BacayPlayer>) players.list) {
			if (player.username.equals(username)) {
				return player.seat;
			}
		}
		return -1;
	}
	
	/*******************************************************************************************************
	 * StickerController
	 * *****************************************************************************************************/
	
	@Override
	public void loadStickers() {
		// Opens the chat popup, passing the sticker drawables that initStickers collected.
		new ChatPopup(this, stickerIds).showTextTemplates();
	}
	
	@Override
	public void initStickers() {
		// The list of nineteen sticker drawables is rebuilt from scratch on every call, so
		// repeated calls do not grow it.
		stickerIds = new ArrayList<Integer>();
		stickerIds.add(R.drawable.dogt_1);
		stickerIds.add(R.drawable.dogt_2);
		stickerIds.add(R.drawable.dogt_3);
		stickerIds.add(R.drawable.dogt_4);
		stickerIds.add(R.drawable.dogt_5);
		stickerIds.add(R.drawable.dogt_6);
		stickerIds.add(R.drawable.dogt_7);
		stickerIds.add(R.drawable.dogt_8);
		stickerIds.add(R.drawable.dogt_9);
		stickerIds.add(R.drawable.dogt_10);
		stickerIds.add(R.drawable.dogt_11);
		stickerIds.add(R.drawable.dogt_12);
		stickerIds.add(R.drawable.dogt_13);
		stickerIds.add(R.drawable.dogt_14);
		stickerIds.add(R.drawable.dogt_15);
		stickerIds.add(R.drawable.dogt_16);
		stickerIds.add(R.drawable.dogt_17);
		stickerIds.add(R.drawable.dogt_18);		
		stickerIds.add(R.drawable.dogt_19);
		
		// Removes the sticker views from the previous call so that window focus changes do not
		// stack duplicates on the table.
		for (View old : new View[] {stickerSeat0, stickerSeat1, stickerSeat2, stickerSeat3, stickerSeat4, stickerSeat5, stickerSeat6, stickerSeat7, stickerSeat8}) {
			if (old != null) {
				container.removeView(old);
			}
		}
		
		RelativeLayout.LayoutParams avatarlayout = null;
		int[] location = new int[2];
		
		avatarlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Each sticker is placed at the window location of its seat's avatar image, applied as
		// margins inside the container.
		avatarSeat0.avatarImage.getLocationInWindow(location);
		this.stickerSeat0 = new StickerView(getBaseContext());		
		// Seats 0, 1 and 8 are raised by a third of seat 0's height; all other seats are aligned
		// with the top of their avatar.
		avatarlayout.topMargin = location[1]-avatarSeat0.getHeight()/3;
		avatarlayout.leftMargin = location[0];		
		container.addView(this.stickerSeat0, avatarlayout);
		
		location = new int[2];
		avatarlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		avatarSeat1.avatarImage.getLocationInWindow(location);
		this.stickerSeat1 = new StickerView(getBaseContext());	
		avatarlayout.topMargin = location[1]-avatarSeat0.getHeight()/3;
		avatarlayout.leftMargin = location[0];
		container.addView(this.stickerSeat1, avatarlayout);
		
		location = new int[2];
		avatarlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		avatarSeat2.avatarImage.getLocationInWindow(location);
		this.stickerSeat2 = new StickerView(getBaseContext());		
		avatarlayout.topMargin = location[1];
		avatarlayout.leftMargin = location[0];		
		container.addView(this.stickerSeat2, avatarlayout);
		
		location = new int[2];
		avatarlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		avatarSeat3.avatarImage.getLocationInWindow(location);
		this.stickerSeat3 = new StickerView(getBaseContext());		
		avatarlayout.topMargin = location[1];
		avatarlayout.leftMargin = location[0];		
		container.addView(this.stickerSeat3, avatarlayout);
		
		location = new int[2];
		avatarlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		avatarSeat4.avatarImage.getLocationInWindow(location);
		this.stickerSeat4 = new StickerView(getBaseContext());		
		avatarlayout.topMargin = location[1];
		avatarlayout.leftMargin = location[0];		
		container.addView(this.stickerSeat4, avatarlayout);
		
		location = new int[2];
		avatarlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		avatarSeat5.avatarImage.getLocationInWindow(location);
		this.stickerSeat5 = new StickerView(getBaseContext());		
		avatarlayout.topMargin = location[1];
		avatarlayout.leftMargin = location[0];
		container.addView(this.stickerSeat5, avatarlayout);
		
		location = new int[2];
		avatarlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		avatarSeat6.avatarImage.getLocationInWindow(location);
		this.stickerSeat6 = new StickerView(getBaseContext());		
		avatarlayout.topMargin = location[1];
		avatarlayout.leftMargin = location[0];		
		container.addView(this.stickerSeat6, avatarlayout);
		
		location = new int[2];
		avatarlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		avatarSeat7.avatarImage.getLocationInWindow(location);
		this.stickerSeat7 = new StickerView(getBaseContext());		
		avatarlayout.topMargin = location[1];
		avatarlayout.leftMargin = location[0];
		container.addView(this.stickerSeat7, avatarlayout);
		
		location = new int[2];
		avatarlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		avatarSeat8.avatarImage.getLocationInWindow(location);
		this.stickerSeat8 = new StickerView(getBaseContext());		
		avatarlayout.topMargin = location[1]-avatarSeat0.getHeight()/3;
		avatarlayout.leftMargin = location[0];
		container.addView(this.stickerSeat8, avatarlayout);
	}
	
	/*******************************************************************************************************
	 * BottomBar Controller
	 * *****************************************************************************************************/
	
	protected void setupActionBar(){
		// Wraps the flip-all and blind buttons of a new action bar, gives them the ids onClick
		// switches on, and routes their clicks to this activity.
		actionBar = new ActionBarGroupView(getBaseContext());
		this.submitButton = actionBar.flipAllButton;
		this.submitButton.setId(submitButtonId);
		this.submitButton.setOnClickListener(this);
		this.betButton = actionBar.blindButton;
		this.betButton.setId(betButtonId);
		this.betButton.setOnClickListener(this);		
	}
	
	/**
	 * Hides the overlay only when it exists and is currently shown.
	 */
	protected void hideTouchOverlay(){
		if(touchOverlay != null && touchOverlay.isShow()){
			touchOverlay.setShow(false);			
		}		
	}
	@Override
	public void resetAvatarSlot(int pos){
		System.out.println("POS LEAVE="+pos);
		AvatarViewChuong view = null;
		switch (pos) {
		case 0:
			view = avatarSeat0;
			break;
		case 1:
			view = avatarSeat1;
			break;
		case 2:
			view = avatarSeat2;
			break;
		case 3:
			view = avatarSeat3;
			break;
		case 4:
			view = avatarSeat4;
			break;
		case 5:
			view = avatarSeat5;
			break;
		case 6:
			view = avatarSeat6;
			break;
		case 7:
			view = avatarSeat7;
			break;
		case 8:
			view = avatarSeat8;
			break;
		}		
		if(view!=null){
			view.setVipBadge(pos, 0);
			view.avatarLayout.setBackgroundResource(R.drawable.user_invite);
			view.avatarImage.setBackgroundDrawable(null);		
			view.avatarImage.setVisibility(View.INVISIBLE);
			view.avatarLayout.setVisibility(View.VISIBLE);
			view.starIcon.setVisibility(View.INVISIBLE);
			view.potView.setVisibility(View.INVISIBLE);
			view.potView.layout1.setVisibility(View.INVISIBLE);
			view.potView.layout2.setVisibility(View.INVISIBLE);
			view.moneyText.setText("");
			view.usernameText.setText("");
			view.cardsView.setCardArr(new Vector<Integer>());
			view.cardsBackView.setCardArr(new Vector<Integer>());
			view.cardsTmpView.setCardArr(new Vector<Integer>());
		}
		
	}
	/**
	 * Flies a 15 dp chip from (fXDelta, fYDelta) to (toXDelta, toYDelta). The chip is added to
	 * tableLayout without margins, so these window coordinates act as offsets from the layout's
	 * origin. Type 1 is red, 2 is blue and 3 is chip_fly_1; any other type gets no background. The
	 * animation set is not started here. It is handed, together with next, to
	 * AnimationStartHandler, which a new MessageSendThread is given.
	 */
	protected void animateChip(final int type,final int fXDelta,final int toXDelta,final int fYDelta,final int toYDelta,final View next){
		// density is assigned in initData, so the chip size depends on initData having run.
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams((int) (15 * density), (int) (15 * density));
		final ImageView chip = new ImageView(getBaseContext());
		chip.setLayoutParams(layout);		
		switch (type) {
		case 1:
			chip.setBackgroundResource(R.drawable.chip_red);
			break;
		case 2:
			chip.setBackgroundResource(R.drawable.chip_blue);
			break;
		case 3:
			chip.setBackgroundResource(R.drawable.chip_fly_1);
			break;
		}
		tableLayout.addView(chip);
		
		AnimationSet set = new AnimationSet(true);
		// The alpha runs from 0.5 to 0.5, so the chip stays half transparent for the whole 700 ms
		// flight.
		AlphaAnimation selfAnim = new AlphaAnimation(0.5f, 0.5f);
		selfAnim.setDuration(700);
		set.addAnimation(selfAnim);
		
		TranslateAnimation chipAnim = new TranslateAnimation(fXDelta, toXDelta, fYDelta, toYDelta);
		chipAnim.setInterpolator(new AccelerateInterpolator());
		chipAnim.setDuration(700);	
		set.addAnimation(chipAnim);
		
		TranslateAnimation showAnim = new TranslateAnimation(fXDelta, toXDelta, fYDelta, toYDelta);
		showAnim.setDuration(700);
		
		AnimationStartHandler fade = new AnimationStartHandler(this,chip,set,next);
		
		MessageSendThread start = new MessageSendThread(this,fade);		
		start.start();		
	}
	@Override
	public void showStickerAtPosition(int stickerId,int pos,List list){		
		if (container != null) {	
			int seat;
			if(list!=null){
				seat = -1;
				for (int i = 0; i < list.size(); i++) {
					if(((BasePlayer)list.get(i)).position == pos){
						seat = ((BasePlayer)list.get(i)).seat;						
					}	
					System.out.println("POSSS="+(((BasePlayer)list.get(i)).position)+"|"+(((BasePlayer)list.get(i)).seat)+"||"+(((BasePlayer)list.get(i)).seat));
				}
			}else{
				seat = pos;
			}
			StickerView sv = null;
			System.out.println("POS ="+seat);
			switch (seat) {
			case seatId0:
				sv = stickerSeat0;
				break;
			case seatId1:
				sv = stickerSeat1;
				break;
			case seatId2:
				sv = stickerSeat2;
				break;
			case seatId3:
				sv = stickerSeat3;
				break;
			case seatId4:
				sv = stickerSeat4;
				break;
			case seatId5:
				sv = stickerSeat5;
				break;
			case seatId6:
				sv = stickerSeat6;
				break;
			case seatId7:
				sv = stickerSeat7;
				break;
			case seatId8:
				sv = stickerSeat8;
				break;
			}
			
			if(sv != null){
				sv.selectRepeated(stickerId, StickerView.repeatLimit);
			}
		}		
	}
	
	@Override
	protected void loadPlayerAvatar(int position,String imgUrl,int gender){
		if (imgUrl != null && !imgUrl.equals("")) {
			CuopChuongAvatarLoadThread chat = new CuopChuongAvatarLoadThread(this,position,imgUrl);
			chat.start();
		} else {
			AvatarViewChuong pairView = null;
			switch (position) {
			case 0:
				pairView = avatarSeat0;
				break;
			case 1:
				pairView = avatarSeat1;
				break;
			case 2:
				pairView = avatarSeat2;
				break;
			case 3:
				pairView = avatarSeat3;
				break;
			case 4:
				pairView = avatarSeat4;
				break;
			case 5:
				pairView = avatarSeat5;
				break;
			case 6:
				pairView = avatarSeat6;
				break;
			case 7:
				pairView = avatarSeat7;
				break;
			case 8:
				pairView = avatarSeat8;
				break;
			}
			pairView.avatarImage.setVisibility(View.VISIBLE);
			if(gender != 1){
				pairView.setAvatarImage(getResources().getDrawable(R.drawable.ava_mini_girl));
			}
		}
	}
	
	@Override
	public void setPlayerInfo(int position, String name, long money, boolean getCard, boolean isMaster ,boolean isFree, int vipType){
		
		AvatarViewChuong pairView = null;
		switch (position) {
			case 0:
				pairView = avatarSeat0;
				break;
			case 1:
				pairView = avatarSeat1;
				break;
			case 2:
				pairView = avatarSeat2;
				break;
			case 3:
				pairView = avatarSeat3;
				break;
			case 4:
				pairView = avatarSeat4;
				break;
			case 5:
				pairView = avatarSeat5;
				break;
			case 6:
				pairView = avatarSeat6;
				break;
			case 7:
				pairView = avatarSeat7;
				break;
			case 8:
					pairView = avatarSeat8;
				break;
		}				
		if (pairView!=null) {
			pairView.setVisibility(View.VISIBLE);
			pairView.avatarLayout.setBackgroundResource(R.drawable.user_non_avatar);
			pairView.usernameText.setTextColor(0xFFFFFFFF);
			pairView.usernameText.setText(name);			
			pairView.moneyText.setText(AppUtils.formatCompact(money));
			pairView.starIcon.setVisibility(View.INVISIBLE);
			pairView.setVipBadge(position, vipType);
			if (isMaster) {
				pairView.starIcon.setVisibility(View.VISIBLE);
			}else if (isFree && !isPlaying){
				pairView.usernameText.setTextColor(0xFFFFFF00);
				pairView.usernameText.setText(readyText);
			}
		}
	}
	/**
	 * Builds the blind dialog with a slider limited to min..free. Closing goes through
	 * DismissUnbindClickListener. The confirm button goes through BetConfirmClickListener, which
	 * also receives the seat pos. The window animation style is set on the dialog's attributes
	 * before it is shown.
	 */
	public void showBlindDialog(long min,long free,int pos){
		final FullscreenDialog setBlindDialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);		
		
		WindowManager.LayoutParams windowParams = setBlindDialog.getWindow().getAttributes();
		windowParams.windowAnimations = R.style.Animations_SmileWindow;
		
		setBlindDialog.setContentView(R.layout.dialog_set_blind_new);
		setBlindDialog.show();
		
		LinearLayout linearDatien = (LinearLayout) setBlindDialog.findViewById(R.id.bgr);
		ImageButton closeButton = (ImageButton)setBlindDialog.findViewById(R.id.close);
		closeButton.setOnClickListener(new DismissUnbindClickListener(this,setBlindDialog,linearDatien));
		
		SliderDatTienView slider = (SliderDatTienView)setBlindDialog.findViewById(R.id.slider_datien);		
		slider.setRange(min, free);
		Button setMoney = (Button)setBlindDialog.findViewById(R.id.set);
		setMoney.setOnClickListener(new BetConfirmClickListener(this,slider,pos,setBlindDialog,linearDatien));
	}
	
	@Override
	public void handleServerMessage(PacketValue packet){	
		super.handleServerMessage(packet);			
		Object[] values = packet.getValues();		
		switch (packet.getCode()) {
		// values[0] holds the incoming players. They are marked as not playing, given screen seats
		// relative to the existing list, appended, and drawn without re-rotating the whole table.
		case 5: {	
			BacayPlayer[] players = (BacayPlayer[]) values[0];			
			for (int i = 0; i < players.length; i++) {		
				players[i].isPlaying=false;
			}				
			collectRotatedPlayers(players, this.players.list);
			refreshTable(false);				
			// Only the first incoming player's avatar is loaded here.
			loadPlayerAvatar(players[0].seat,players[0].avatarUrl, players[0].gender);
		}	
		break;
		case 6:{
			// The username is carried in the card's suit field and the chat text in its rank
			// field. Each matching player gets a bubble and a chat list entry.
			final Card card = (Card)values[0];			
			for (int i = 0; i < players.list.size(); i++) {
				if(players.list.get(i).username.equals(card.suit)){
						showChatBubble(players.list.get(i).seat, card.rank);
						chatAdapter.items.add(new Card(players.list.get(i).displayName, card.rank));
						chatAdapter.notifyDataSetChanged();								
				}
			}			
		}
		break;
		case 8:{
			// Switches the timer to the turn countdown. It is restarted with turnTimeMs but left
			// invisible, and its background is hidden.
			timerBackground.setVisibility(View.GONE);
			timer.stop();  
			timer.setTypeTxt("Lật bài");
			timer.setVisibility(View.INVISIBLE);
		    timer.setTime(turnTimeMs);
		    timer.start();
		    
			roundCounter = 0;
			hideWaitingDialog();
			setPlayerNames(players.list);
			// Lays out placeholder cards for values[0] and, because selfShow is true, starts the
			// deal animation.
			setupCards((Vector<Integer>) values[0], true,players.list);
			this.isPlaying = true;
			actionBar.setActiveAction(5);					
			for (int i = 0; i < players.list.size(); i++) {
				AvatarViewChuong pair = getAvatarByName(players.list.get(i).username);										
				if(pair!=null){
					pair.potView.roundBetButton.setVisibility(View.INVISIBLE);
					pair.potView.requestText.setVisibility(View.INVISIBLE);					
					// A seat that did not accept the side bet loses its side-bet layout. Seats
					// that are neither the current user nor the owner show their main pot.
					if(!players.list.get(i).acceptedSideBet){
						pair.potView.layout2.setVisibility(View.INVISIBLE);						
					}					
					if(!players.list.get(i).username.equals(myUsername) && !players.list.get(i).isOwner){
						pair.potView.mainKoinText.setVisibility(View.VISIBLE);
						pair.potView.layout1.setVisibility(View.VISIBLE);					
					}
				}
			}
			
		}		
		break;
		case 14:{
			// values[0] holds one BetResult per player and values[1] the username passed to
			// changeHost inside showWinners.
			final Vector<BetResult> in = (Vector<BetResult>) values[0];			
			showWinners(in,(String) values[1]);
			actionBar.setActiveAction(0);
			lastActionText = "";
			
			for (int i = 0; i < players.list.size(); i++) {		
				players.list.get(i).isPlaying=false;
			}
			
			// The current user's result is skipped because revealCards cannot map seat 0. Own
			// cards are flipped by the loop below instead.
			for(int j = 0;j<in.size();j++){
				if(!in.get(j).username.equals(myUsername)){
					revealCards(in.get(j).username, in.get(j).cards);
				}
			}
			
			for (int k = 0; k < ownCards.getCards().size(); k++) {
				if(ownCards.getCards().get(k).getVisibility()==View.VISIBLE){
					flipCard(0, 90, k, ownCards, opponentCards);
				}				
			}						
		}
		break;
		case 17:{
			// args[0] is the kicked flag, where 1 means kicked; args[1] is the leaving player's
			// server position; args[2] is the new owner's server position.
			Object[] args = (Object[])packet.getValues();
			long exitter = (Long)args[1];
			String user = findNameById(exitter);
			long newMaster = (Long)args[2];
			String masName = findNameById(newMaster);			
			// findNameById returns null for an unknown position, which keeps the current host name.
			if(masName != null){
				this.ownerName = masName;
			}
			// The flag arrives boxed as a Long and is unboxed and narrowed to int before it is
			// compared with 1.
			boolean isKicked  = ((int)(long)(Long)(((Object[])args)[0])) == 1;
			
			   if(user!=null){
				   // When the current user is the one leaving, a kick shows one of two toasts,
				   // depending on whether this user is also the new owner. Otherwise the client
				   // calls leaveTable, and leaveGame runs in both cases.
				   if(user.equals(this.myUsername)){
					   if(isKicked){
						   if(this.myUsername.equals(masName)){
							   Toast.makeText(this, "Bạn bị kick vì sau 30s không bắt đầu bàn chơi khi mọi người đã sẵn sàng ", Toast.LENGTH_LONG).show();
						   }else{
							   Toast.makeText(this, "Bạn bị kick khỏi bàn", Toast.LENGTH_LONG).show();									
							}
					   }else{	
						   TableSession.instance.client.leaveTable();									   
					   }			
					   
					   this.leaveGame();										   
				   }else if(!user.equals(myUsername)){						   
					   
					   if(isKicked){
						   Toast.makeText(this, user+" bị kick khỏi bàn", Toast.LENGTH_LONG).show();
					   }
					   int pos = -1;
					   
					   // The leaving player is removed from the list and their seat is remembered.
					   // When the name is not found, pos stays -1 and resetAvatarSlot does
					   // nothing.
					   for(int i = 0;i <players.list.size();i++){
							if(players.list.get(i).username.equals(user)){
								pos = players.list.get(i).seat;
								players.list.remove(i);
							}
					   }					   
					   resetAvatarSlot(pos);						  
					   
					   for (int i = 0; i < players.list.size(); i++) {
						if(players.list.get(i).username.equals(masName)){	
							players.list.get(i).isOwner = true;
						}
					}	 
					   this.showPlayerTurnInfo(players.list, masName);
					   // A new owner who is the current user gets action 5 when a game is running
					   // and pendingName is theirs, and action 4 when no game is running.
					   if(myUsername.equals(masName)){
						   if(isPlaying && pendingName.equals(myUsername)){
							   actionBar.setActiveAction(5);
						   }
						   if(!isPlaying){
							   actionBar.setActiveAction(4);
						   }						   
					   }
					   
				   }			
			}
			// Once another player leaves and only one entry is left, seat 0's card views are
			// emptied and the names are redrawn.
			if(this.players.list.size() == 1 && user != null && !user.equals(this.myUsername)){
				avatarSeat0.cardsView.setCardVector(new Vector<Integer>());			
				avatarSeat0.cardsTmpView.setCardVector(new Vector<Integer>());
				setPlayerNames(players.list);
			}
		}
			break;
		case 70:
			// values[0] is the server position and values[1] the amount. Both are narrowed to int
			// here and widened back to long by showBetAmount.
			showBetAmount(((int)(long)(Long)values[0]),(int)(long)(Long)values[1] );
			break;
		case 86:
			showBetRequest((Long)values[0], (Long)values[1]);
			break;
		// values[0] is a flat vector of position and amount pairs. Everyone is marked playing and
		// no longer ready before the deal is drawn with the betting timer.
		case 88:{
			Vector deal = (Vector) values[0];
			for (int i = 0; i < players.list.size(); i++) {												
				players.list.get(i).isPlaying=true;
				players.list.get(i).isReady=false;
			}					
			showDealtCards(deal,true);			
		}
			break;
		// Stores the side-bet amount on the player whose server position matches values[0], then
		// shows it at that seat.
		case 89:{
			long playerId = (Long)values[0];
			long amount = (Long)values[1];
			for (int i = 0; i < players.list.size(); i++) {
				if(players.list.get(i).position == playerId){
					players.list.get(i).sideBetAmount = amount;
				}
			}
			showReadyBet(playerId, amount);
		}
			break;
		// The three ints are a server position, a sticker code and a chat value. Codes up to 300
		// are handled: a chat value above -1 plays a bet animation with code - 200, otherwise
		// sticker code - 100 is shown. Example: code 105 with chat value -1 shows sticker 5. Codes
		// above 300 are ignored.
		case 96:{
			ListValues values1 = ((ListValues) packet.getValue());
			long seat = (Long)values1.getIntValues().get(0);
			long stickerId = (Long)values1.getIntValues().get(1);
			System.out.println("StickerID: "+stickerId);
			long chatText =(Long)values1.getIntValues().get(2);
			if(stickerId<=300){
				if(chatText > -1)
					showBetAnimation((int)stickerId-200,(int) seat,(int)chatText);
				else
					showStickerAtPosition((int)(stickerId-100), (int)seat,players.list);				
			}
			
		}
			break;
		case 1702:
		{
			// values[0] is a username and values[1] a vector of Long card ids. When the current
			// user receives three ids, the action bar is reset to action 0.
			Vector rawInfo = (Vector) values[1];
			String username = (String)values[0];			
			if(rawInfo.size()==3 && username.equals(this.myUsername)){
				actionBar.setActiveAction(0);
			}						
			Vector<Integer> cInfo = new Vector<Integer>();
			for (int i = 0; i < rawInfo.size(); i++) {
				cInfo.add((int)((Long)rawInfo.get(i)).longValue());
			}
			revealCards(username,cInfo);
		}
		break;
		// Names arrive in string order, and the ints come in groups of four per name: points, then
		// three card ids. For name j the reads are at j*4 to j*4+3; for j = 1 that is indexes 4 to
		// 7.
		case 1901:{
			ListValues lv = (ListValues) packet.getValues()[0];
			Vector<Long> cih = lv.getIntValues();
			Vector<String> nameInfo = lv.getStringValues();
			int shortLen = nameInfo.size();			
			for(int j = 0;j<shortLen;j++){
				String name = nameInfo.get(j);
				int points = (int)(long) cih.get(j*4);
				int c1 = (int)(long) cih.get(j*4+1);
				int c2 = (int)(long) cih.get(j*4+2);
				int c3 = (int)(long) cih.get(j*4+3);				
				Vector<Integer> hintCards = new Vector<Integer>();
				hintCards.add(c1);hintCards.add(c2);hintCards.add(c3);
				
				// The current user's visible cards are flipped locally and the action bar is
				// cleared. Every other player's three cards are revealed at their seat.
				if(name.equals(this.myUsername)){
					for (int k = 0; k < ownCards.getCards().size(); k++) {
						if(ownCards.getCards().get(k).getVisibility()==View.VISIBLE){
							flipCard(0, 90, k, ownCards, opponentCards);
						}				
					}
					actionBar.setActiveAction(0);
				}else{
					revealCards(name, hintCards);					
				}
					
				for (int k = 0; k < players.list.size(); k++) {
					if(name.equals(players.list.get(k).username)){
						// The points go under the seat's name, as showWinners writes them.
						AvatarViewChuong pointsView = getCardPair(players.list.get(k).seat);
						if (pointsView != null) {
							pointsView.usernameText.setText(points+" điểm");
							pointsView.usernameText.setTextColor(Color.YELLOW);
						}
				}
				}
			}
		}break;
		case 66666666:
			// Copies the session balance into seat 0's money text.
			avatarSeat0.moneyText.setText(AppUtils.formatCompact(TableSession.instance.balance));
			break;
		default:
			break;
		}
	}
	@Override
	public void setPlayerNames(List players){
		for(int i = 0;i<players.size();i++){
			AvatarViewChuong view = null;
			switch (((BasePlayer)players.get(i)).seat) {
			
			case 0:
				view = avatarSeat0;
				break;
			case 1:
				view = avatarSeat1;
				break;
			case 2:
				view = avatarSeat2;
				break;
			case 3:
				view = avatarSeat3;	
				break;
			case 4:
				view = avatarSeat4;
				break;
			case 5:
				view = avatarSeat5;
				break;
			case 6:
				view = avatarSeat6;
				break;
			case 7:
				view = avatarSeat7;
				break;
			case 8:
				view = avatarSeat8;
				break;
			}
			
			if(view!=null){
				view.usernameText.setTextColor(0xFFFFFFFF);
				view.usernameText.setText(((BasePlayer)players.get(i)).displayName);				
			}
		}
	}
	/**
	 * Stops the betting timer and removes the temporary views in dealtViews, including any star
	 * that changeHost flew. It then applies each result to its player: stored money, money text,
	 * and the score in yellow. For the current user it also sets the session balance. Each seat
	 * shows a coin popup for its money change. changeHost runs last with master.
	 */
	public void showWinners(Vector<BetResult> results,String master){
		this.timer.stop();
		timerBackground.setVisibility(View.GONE);
		for(int i = 0;i<dealtViews.size();i++){
			tableLayout.removeView((View) dealtViews.get(i));
		}		
		dealtViews = new ArrayList<View>();
		AvatarViewChuong from = null;				
		for (int i = 0; i < players.list.size(); i++) {
			// The owner's seat view becomes the source seat; when several players are flagged as
			// owner, the last one wins.
			if (players.list.get(i).isOwner) {				
				from = getCardPair(players.list.get(i).seat);
				}
		}		
		for (int i = 0; i < results.size(); i++) {
			for (int j = 0; j < players.list.size(); j++) {
				BacayPlayer player = players.list.get(j);
				if (results.get(i).username.equals(player.username)) {
					
					player.isPlaying=false;
					if(results.get(i).moneyChange > 0){
						String username = results.get(i).username;
						long moneyIn = results.get(i).moneyChange;
					}
					player.money = results.get(i).money;
					AvatarViewChuong to = getCardPair(player.seat);					
					if(to!=null){
						to.moneyText.setText(AppUtils.formatCompact(results.get(i).money));
						to.usernameText.setText(String.valueOf(results.get(i).score)+" điểm");
						to.usernameText.setTextColor(Color.YELLOW);
						if(player.username.equals(myUsername)){
							TableSession.instance.balance = results.get(i).money;
						}
					}					
					// For a non-owner seat, when the money change is not positive, the seat's pot
					// view is hidden.
					if (from != null&&to!= null && !player.isOwner) {
						int[] fXY = new int[2];
						int[] toXY = new int[2];
						if(results.get(i).moneyChange > 0){
							from.moneyText.getLocationInWindow(fXY);
							to.moneyText.getLocationInWindow(toXY);
						}else{
							from.moneyText.getLocationInWindow(fXY);
							to.potView.getLocationInWindow(toXY);
							to.potView.setVisibility(View.INVISIBLE);
						}	
					}
					
					if (to != null) {
						int[] center = new int[2];
						to.getLocationInWindow(center);
						// The coin popup runs from the bottom centre to the top centre of the seat
						// view. A seat at (100, 200) that is 80 by 120 px goes from (140, 320) to
						// (140, 200).
						Point fPoint = new Point(center[0]+to.getWidth()/2,center[1]+to.getHeight());
						Point tPoint = new Point(center[0]+to.getWidth()/2, center[1]+0);
						Popups.showCoinMove(tableLayout, results.get(i).moneyChange, fPoint, tPoint);
					}
					
				}
			}			
		}
		changeHost(master);
	}	
	
	@Override
	public void resetDeckForDeal(Vector cards,List players){
		//sets up play area for show cards		
		for (int i = 0; i < players.size(); i++) {
			if(((BasePlayer)players.get(i)).isPlaying==true && ((BasePlayer)players.get(i)).username.equals(myUsername)){
				// This indexes ownCards for cards.size() slots. setupCards has just given ownCards
				// a placeholder vector of the same length.
				for (int j = 0; j < cards.size(); j++) {
					ownCards.getCards().get(j).setVisibility(View.INVISIBLE);
				}
			}
		}
		
		for (int j = 0; j < dealtViews.size(); j++) {
			tableLayout.removeView((View) dealtViews.get(j));
		}	
		dealtViews = new ArrayList<View>();				
		
        RelativeLayout.LayoutParams deckParams = new RelativeLayout.LayoutParams(ownCards.getwCard(), ownCards.gethCard());
        
        // Centres the deck view. An 800 px wide table with 120 px cards gives leftMargin = (800 -
        // 120) / 2 = 340.
        deckParams.leftMargin = (tableLayout.getWidth() - ownCards.getwCard()) / 2;
        deckParams.topMargin= (tableLayout.getHeight() - ownCards.gethCard()) / 2;        
        deckView.setLayoutParams(deckParams);
        deckView.setBackgroundResource(R.drawable.card_back);
        
        CuopChuongDealThread move = new CuopChuongDealThread(this);
		move.start();        
	}	
	 
	/**
	 * deal is a flat vector of server position and amount pairs. flag = true is a live deal: it
	 * starts the betting timer, empties seat cards and shows bet buttons. flag = false, used by
	 * initData when joining a running table, only redraws the pots.
	 */
	protected void showDealtCards(Vector deal,boolean flag) {			
		// Init Timer
		hasPendingDeal = true;
		if (flag) {
		    timer.setTime(bettingTimeMs);
		    timer.setTypeTxt("Đặt tiền");
			timer.setVisibility(View.VISIBLE);
			timer.start();			
			// Init TimerBackground
			timerBackground.setVisibility(View.VISIBLE);
		}
		setPlayerNames(this.players.list);
		// Action 0 is the default. The loop below switches it to 1 only when the current user is
		// playing and is not the owner.
		actionBar.setActiveAction(0);		
		ownCards.setCardVector(new Vector<Integer>());
		opponentCards.setCardVector(new Vector<Integer>());		
		// Clears every player's side-bet state and hides both pot layouts before the new bets are
		// drawn.
		for (int i = 0; i < this.players.list.size(); i++) {			
			this.players.list.get(i).acceptedSideBet=false;		
			this.players.list.get(i).sideBetAmount = 0;
			AvatarViewChuong pair = getAvatarByName(this.players.list.get(i).username);
			if(pair!=null){
				pair.potView.layout1.setVisibility(View.INVISIBLE);
				pair.potView.layout2.setVisibility(View.INVISIBLE);
			}			
		}
		for (int i = 0; i < this.players.list.size(); i++) {		
			BacayPlayer player = this.players.list.get(i);
			if(player.username.equals(this.myUsername)){				
				if(!player.isOwner && player.isPlaying==true){
					actionBar.setActiveAction(1);
					
				}else{
					actionBar.setActiveAction(0);
				}			
			}		
			AvatarViewChuong pair = getCardPair(player.seat);
			if(pair!=null && flag){
				pair.cardsView.setCardVector(new Vector<Integer>());
				pair.cardsTmpView.setCardVector(new Vector<Integer>());				
				// Seats other than the current user and the owner get a visible pot with only the
				// round bet button showing.
				if(!player.username.equals(this.myUsername) && !player.isOwner){
					System.out.println("START BET ="+player.username);
					pair.potView.setVisibility(View.VISIBLE);
					pair.potView.roundBetButton.setVisibility(View.VISIBLE);					
					pair.potView.layout2.setVisibility(View.INVISIBLE);
					pair.potView.requestText.setVisibility(View.INVISIBLE);
				}				
			}			
		}
		
		// Reads deal in pairs and ignores a trailing odd element. Example: [3, 500, 5, 1000] puts
		// 500 at server position 3 and 1000 at position 5.
		for (int i= 0;i<deal.size()/2;i++){
			AvatarViewChuong pair = getAvatarByName(findNameById((long)(Long)deal.get(i*2)));
			if(pair!= null){
				int[] fXY = new int[2];
				pair.moneyText.getLocationInWindow(fXY);
				int[] toXY = new int[2];
				pair.potView.layout1.setVisibility(View.INVISIBLE);
				pair.potView.mainBetImage.getLocationInWindow(toXY);
				System.out.println("LOCATION ="+toXY[0]+"|"+toXY[1]);
				// A red chip flies from the seat's money text to its main bet image, with layout1
				// handed on as the view for AnimationStartHandler.
				animateChip(1, fXY[0], toXY[0], fXY[1],toXY[1],pair.potView.layout1);
				pair.potView.setVisibility(View.VISIBLE);
				pair.potView.mainKoinText.setVisibility(View.VISIBLE);
				pair.potView.mainKoinText.setText(AppUtils.formatCompact((long)(Long)deal.get(i*2+1)));					
			}	
		}
		// When the current user is the owner, every seat's round bet button is hidden.
		for (int j = 0; j < this.players.list.size(); j++) {
			if(this.players.list.get(j).isOwner && this.players.list.get(j).username.equals(this.myUsername)){
				for (int j2 = 0; j2 < this.players.list.size(); j2++) {
					AvatarViewChuong pair = getAvatarByName(this.players.list.get(j2).username);
					if(pair!=null){
						pair.potView.roundBetButton.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
		
	}
	
	@Override
	public void setupCards(Vector cards,boolean selfShow,List players){		
		/*Sets up for dealing of cards*/
		//sets up the card views of playing players
		Vector<Integer> initialCard = new Vector<Integer>();
		for (int i = 0; i < cards.size(); i++) {
			initialCard.add((int)-1);
		}
		
		for (int i = 0; i < this.players.list.size(); i++) {					
			if(this.players.list.get(i).username.equals(this.myUsername)&& this.players.list.get(i).isPlaying==true){
				ownCards.setCardVector(initialCard);				
			}
		}
		
		for (int j = 0; j < this.players.list.size(); j++) {					
			if(this.players.list.get(j).isPlaying==true && !this.players.list.get(j).username.equals(this.myUsername)){
			
			AvatarViewChuong pair = null;	
			
			// Seat 0 has no case here; the condition above already excludes the current user.
			switch (this.players.list.get(j).seat) {
			case seatId1:
				pair = avatarSeat1;
				break;
			case seatId2:
				pair = avatarSeat2;
				break;
			case seatId3:
				pair = avatarSeat3;
				break;
			case seatId4:
				pair = avatarSeat4;			
				break;
			case seatId5:
				pair = avatarSeat5;
				break;
			case seatId6:
				pair = avatarSeat6;
				break;
			case seatId7:
				pair = avatarSeat7;
				break;
			case seatId8:
				pair = avatarSeat8;
				break;
			}			
			
			System.out.println("SET MY CARDS="+pair+"|"+this.players.list.get(j).username);
			if(pair!=null){
				
				pair.cardsTmpView.setCardVector(initialCard);
				pair.cardsView.setCardVector(initialCard);
				pair.cardsView.setVisibility(View.VISIBLE);
				pair.potView.roundBetButton.setVisibility(View.INVISIBLE);	
				
				for (int i = 0; i < pair.cardsTmpView.getCards().size(); i++) {
					pair.cardsTmpView.getCards().get(i).setVisibility(View.INVISIBLE);
				}
				
				pair.cardsTmpView.setVisibility(View.VISIBLE);
			}			
			}
		}		
		
		/*start dealing cards*/
		//first move cards to dealer's area
		if(selfShow){
			resetDeckForDeal(cards,players);}
		
		for (int i = 0; i < this.players.list.size(); i++) {					
			if(this.players.list.get(i).username.equals(this.myUsername)&& this.players.list.get(i).isPlaying==true){
				// opponentCards receives the real ids. Each card is hidden at the same indexes as
				// the ownCards slots, and the view itself is made visible.
				opponentCards.setCardVector(cards);
				for (int k = 0; k < ownCards.getCards().size(); k++) {
					opponentCards.getCards().get(k).setVisibility(View.INVISIBLE);				
				}
				
				opponentCards.setVisibility(View.VISIBLE);
	    	}
		}
		
	}
	
	@Override
	public void collectRotatedPlayers(BasePlayer[] players,List all){
		for (int i=0;i<players.length;i++){
			players[i].seat = rotateSeat(all,players[i].position);			
			all.add(players[i]);
		}
	}
	/**
	 * Uses the first player's position minus seat as the table's rotation offset, subtracts it,
	 * and wraps the result into 0 to 8 once. Example: first player at position 4 and seat 0 gives
	 * an offset of 4, so position 2 becomes -2 and then 7. An empty list returns sPos unchanged.
	 */
	public int rotateSeat(List list, int sPos){
		if(list.size() != 0){
			int deg = (((BasePlayer)list.get(0)).position - (((BasePlayer)list.get(0)).seat));
			System.out.println("XOAY="+deg);
			sPos = sPos - deg;
			if(sPos >= 9){
				sPos = sPos - 9;
			}else if (sPos < 0) {
				sPos = sPos + 9;
			}
		}
		return sPos;
	}
	
	@Override
	public void showChatBubble(int position,String text){
		for(int i=0; i < previousBubbles.size(); i++){
			tableLayout.removeView((View) previousBubbles.get(i));
			chatBubbles.remove(previousBubbles.get(i));
		}
				
		TextView chatBubble = new TextView(getBaseContext());
		chatBubble.setBackgroundResource(R.drawable.chat_bubble);		
		chatBubble.setTextColor(0xff000000);	
		chatBubble.setText(text);		
		        RelativeLayout.LayoutParams chatBubbleLayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
		        
		        chatBubbles.add(chatBubble);
		        int[] location = new int[2];
		        switch (position) {
				case seatId0:
					avatarSeat0.avatarLayout.getLocationInWindow(location);
					chatBubbleLayout.topMargin = location[1];
					chatBubbleLayout.leftMargin = location[0];
					break;
			case seatId1:		            	
					avatarSeat1.avatarLayout.getLocationInWindow(location);
					chatBubbleLayout.topMargin = location[1];
					chatBubbleLayout.leftMargin = location[0];
					break;
			case seatId2:
					avatarSeat2.avatarLayout.getLocationInWindow(location);
					chatBubbleLayout.topMargin = location[1];
					chatBubbleLayout.leftMargin = location[0];
					break;
			case seatId3:
					avatarSeat3.avatarLayout.getLocationInWindow(location);
					chatBubbleLayout.topMargin = location[1];
					chatBubbleLayout.leftMargin = location[0];
					break;
			case seatId4:
					avatarSeat4.avatarLayout.getLocationInWindow(location);
					chatBubbleLayout.topMargin = location[1];
					chatBubbleLayout.leftMargin = location[0];
					break;
			case seatId5:
					avatarSeat5.avatarLayout.getLocationInWindow(location);
					chatBubbleLayout.topMargin = location[1];
					chatBubbleLayout.leftMargin = location[0];
					break;
			case seatId6:
					avatarSeat6.avatarLayout.getLocationInWindow(location);
					chatBubbleLayout.topMargin = location[1];
					chatBubbleLayout.leftMargin = location[0];
					break;
			case seatId7:
					avatarSeat7.avatarLayout.getLocationInWindow(location);
					chatBubbleLayout.topMargin = location[1];
					chatBubbleLayout.leftMargin = location[0];
					break;
			case seatId8:
					avatarSeat8.avatarLayout.getLocationInWindow(location);
					chatBubbleLayout.topMargin = location[1];
					chatBubbleLayout.leftMargin = location[0];
					break;
			}
	        // A seat outside 0 to 8, or an avatar measured at (0, 0), leaves both margins at 0. In
	        // that case the bubble is hidden and never added to the layout.
	        if(chatBubbleLayout.leftMargin == 0 && chatBubbleLayout.topMargin == 0){
	        	chatBubble.setVisibility(View.GONE);
	        	return;
	        }else{
	        	tableLayout.addView((View) chatBubbles.get(chatBubbles.size()-1), chatBubbleLayout);
	        }
	        
	        AlphaAnimation aa = new AlphaAnimation(0, 255);
	        aa.setDuration(3000);
	        	        
	        chatBubble.startAnimation(aa);
	        
	        aa.setAnimationListener(new ViewAnimationEndListener(this,chatBubble));
	}

	final int stageOne = 1;
	final int stageTwo = 2;
	final int stageThree = 3;
	/**
	 * seat is compared with server positions. The matching seat hides its bet parts and shows a
	 * side-bet request with the formatted amount.
	 */
	protected void showBetRequest(long seat,long amount){
		for (int i = 0; i < players.list.size(); i++) {
			if(players.list.get(i).position== seat){				
				AvatarViewChuong pair = getAvatarByName(players.list.get(i).username);
				if(pair!=null){
					pair.potView.setVisibility(View.VISIBLE);
					pair.potView.roundBetButton.setVisibility(View.INVISIBLE);
					pair.potView.layout1.setVisibility(View.INVISIBLE);
					pair.potView.layout2.setVisibility(View.INVISIBLE);
					pair.potView.requestText.setVisibility(View.VISIBLE);
					pair.potView.requestText.setText(" Cược biên \n "+AppUtils.formatCompact(amount)+"?");				
				}
			}		
		}	
	}
	
	/**
	 * ownerName takes the last player flagged as owner. With isSeating true, the seats are cleared
	 * and every player is re-rotated before being drawn; with false, the existing seat numbers are
	 * kept.
	 */
	public void refreshTable(boolean isSeating) {
		int size = this.players.list.size();
		for (int i = 0; i < size; i++) {		
			if(players.list.get(i).isOwner){
				ownerName = players.list.get(i).username;
			}
		}
		//resets seat positions
		if(isSeating){
			resetPlayerSlots();
			//sets seat positions
			rotateSeats(this.players.list);
		}					

		for (int i = 0; i < size; i++) {									
			setPlayerInfo(players.list.get(i).seat, players.list.get(i).displayName
					, players.list.get(i).money, players.list.get(i).isPlaying
					, players.list.get(i).isOwner, players.list.get(i).isReady
					 ,players.list.get(i).vipLevel);
		}		
	}

	@Override
	public void backActivity(View view) {
		leaveGame();
	}

	/**
	 * Returns the username at a server position, or null when none matches. The packet 17 case
	 * relies on that null to keep the current owner name.
	 */
	protected String findNameById(long pos) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).position == pos) {
				return players.list.get(i).username;
			}
		}
		return null;
	}
	/**
	 * Seats that are showing a side-bet request are skipped, so the request text is not covered by
	 * the chip and amount.
	 */
	protected void showBetAmount(long pos, long money) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).position == pos) {
				AvatarViewChuong pair = getCardPair(players.list.get(i).seat);
				
				if(pair!=null && pair.potView.requestText.getVisibility() != View.VISIBLE){
					int[] fXY = new int[2];
					pair.moneyText.getLocationInWindow(fXY);
					
					int[] toXY = new int[2];					
					pair.potView.layout1.getLocationInWindow(toXY);
					animateChip(1, fXY[0], toXY[0], fXY[1],toXY[1],pair.potView.layout1);
					pair.potView.layout1.setVisibility(View.VISIBLE);
					pair.potView.mainKoinText.setVisibility(View.VISIBLE);
					pair.potView.mainKoinText.setText(AppUtils.formatCompact(money));
				}		
				
			}
		}
	}	
	@Override
	public AvatarRect getTableRect(int seat) {
		
		List list = this.players.list;
		AvatarViewChuong pair = null;
		int pos = -1;
		for (int i = 0; i < list.size(); i++) {
			if (seat == ((BacayPlayer) list.get(i)).position) {
				pos = ((BacayPlayer) list.get(i)).seat;
				switch (pos) {
				case seatId1:
					pair = this.avatarSeat1;
					break;
				case seatId2:
					pair = this.avatarSeat2;
					break;
				case seatId3:
					pair = this.avatarSeat3;
					break;
				case seatId4:
					pair = this.avatarSeat4;					
					break;
				case seatId5:
					pair =this.avatarSeat5;
					break;
				case seatId6:
					pair = this.avatarSeat6;
					break;
				case seatId7:
					pair = this.avatarSeat7;
					break;
				case seatId8:
					pair = this.avatarSeat8;
					break;
				case seatId0:
					pair = this.avatarSeat0;
					break;
				}
			}
		}
		int[] location = new int[2] ;
		location[0] = 100 ;
		location[1] = 100 ;
		
		pair.avatarLayout.getLocationInWindow(location);
		
		
		Logger.log("------ get avt pos : "+pos+" x:"+location[0]+"  y:"+location[1]);
			
		return new AvatarRect(location[0], location[1] , pair.avatarLayout.getWidth(), pair.avatarLayout.getHeight());
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		density = getResources().getDisplayMetrics().density;
		
		int cardWidth = (int) this.getResources().getDimension(R.dimen.dp_63);
		int cardHeight = (int) this.getResources().getDimension(R.dimen.dp_80);		
		this.ownCards.sethCard(cardHeight);
		this.opponentCards.sethCard(cardHeight);
		this.ownCards.setwCard(cardWidth);
		this.opponentCards.setwCard(cardWidth);
		
		Intent intent = getIntent();
        if(intent != null){
        	this.players = (BacayPlayers) intent.getParcelableExtra("players");
        	this.deposit = intent.getLongExtra("deposit", 0);
        	tableName = intent.getStringExtra("tblname");
        	int time = intent.getIntExtra("time", 0);
        	// The hundreds part of "time" gives the betting seconds and the rest gives the turn
        	// seconds. time = 3015 gives 30 000 ms and 15 000 ms. A missing extra gives 0 for
        	// both.
        	bettingTimeMs = (time/100)*1000;
        	turnTimeMs = (time%100)*1000;        	
        	System.out.println("BET PLAY ="+bettingTimeMs+"|"+turnTimeMs+"|"+time);
        }
        if(this.players!= null){
        	this.setBalance(this.deposit);
        	this.setTableTitle(tableName);
        	this.refreshTable(true);        
        	this.isPlaying = false;       
        	for (int i = 0; i < this.players.list.size(); i++) {
				if(this.players.list.get(i).isPlaying){
					this.isPlaying  = true;
				}
			}
        	// Joining a table in play: each playing seat gets three placeholders and its known
        	// cards, and showDealtCards with flag false redraws the bets without starting the
        	// timer.
        	if(this.isPlaying){
        		Toast.makeText(this, "Bàn đang chơi. Hãy chờ ít phút", Toast.LENGTH_SHORT).show();        		
        		setPlayerNames(this.players.list);
        		Vector<Integer> initialCard = new Vector<Integer>();
        		for (int i = 0; i < 3; i++) {
        			initialCard.add((int)-1);
        		}
        		Vector<Long> infoCarrier = new Vector<Long>();
        		List<BacayPlayer> playingPlayers = this.players.list;         		
        		for (int i = 0; i < playingPlayers.size(); i++) {
                    if(playingPlayers.get(i).isPlaying){
                    	System.out.println("SHOW CARD ="+playingPlayers.get(i).cards.size());
                    	infoCarrier.add(Long.valueOf(playingPlayers.get(i).position));
                    	infoCarrier.add(Long.valueOf(playingPlayers.get(i).betAmount));
                    	AvatarViewChuong pair = this.getAvatarByName(playingPlayers.get(i).username);
                    	if(pair!=null){
                    		System.out.println("AVAVAVAAAAV");
                    		pair.cardsTmpView.setCardVector(initialCard);
                    		pair.cardsTmpView.setVisibility(View.VISIBLE);
                    		pair.cardsView.setCardVector(initialCard);
                        	dealCardsToSeat(playingPlayers.get(i).username,playingPlayers.get(i).cards);
                    	}
                    }                      
                }
        		showDealtCards(infoCarrier,false);
        		
        	}        	
        	for (BasePlayer p : this.players.list) {        		
        		System.out.println("--------------- Position: " + p.seat);
        		System.out.println("--------------- Image: " + p.avatarUrl);
        		System.out.println("--------------- Gender: " + p.gender);
        		this.loadPlayerAvatar(p.seat, p.avatarUrl, p.gender);
        	}
        }
	}
	
	/**
	 * Flags the player at that server position as having accepted the side bet and shows a bubble
	 * at their seat. The seat then shows the blue side-bet chip and amount. The main pot is also
	 * shown, unless the star icon marks this seat as the owner.
	 */
	protected void showReadyBet(long playerId, long amount){
		for (int i = 0; i < players.list.size(); i++) {
			if(players.list.get(i).position == playerId){
				players.list.get(i).acceptedSideBet = true;
			}
		}
		for (int i = 0; i < players.list.size(); i++) {
			if(players.list.get(i).position == playerId){
				showChatBubble(players.list.get(i).seat, "Đồng ý cược biên");
			}
		}
		AvatarViewChuong pair = getAvatarById((int) playerId);
		if(pair!=null){
			pair.potView.roundBetButton.setVisibility(View.INVISIBLE);
			pair.potView.setVisibility(View.VISIBLE);
			pair.potView.layout2.setVisibility(View.VISIBLE);
			if(pair.starIcon.getVisibility() != View.VISIBLE){
				pair.potView.layout1.setVisibility(View.VISIBLE);
				pair.potView.mainKoinText.setVisibility(View.VISIBLE);
			}
			pair.potView.roundBetImage.setBackgroundResource(R.drawable.chip_blue);
			pair.potView.roundKoinText.setVisibility(View.VISIBLE);
			pair.potView.roundKoinText.setText(AppUtils.formatCompact(amount));
			pair.potView.requestText.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void showPlayerTurnInfo(List list, String username){
		AvatarViewChuong view = getAvatarByName(username);
		if(view!=null){
			for (int i = 0; i < list.size(); i++) {
				if(((BasePlayer)list.get(i)).username.equals(username)){
					((BasePlayer)list.get(i)).isOwner = true;
					view.starIcon.setVisibility(View.VISIBLE);
					view.usernameText.setText(((BasePlayer)list.get(i)).displayName);
					view.usernameText.setTextColor(0xFFFFFFFF);
				}
			}
		}
	}
	
	@Override
	public Point2f getCircleRange(int seat) {
		List list = this.players.list;
		float angle_save = 0;
		float angle = 0;
		for (int i = 0; i < list.size(); i++) {
			if (seat == ((BacayPlayer) list.get(i)).position) {
				switch (((BacayPlayer) list.get(i)).seat) {
				case seatId1:
					System.out.println("vi tri 1");
					angle = (float)45;
					angle_save = 135;
					break;
				case seatId2:
					System.out.println("vi tri 2");
					angle_save = 405;
					angle = 315;
					break;
				case seatId3:
					System.out.println("vi tri 3");
					angle = 225;
					angle_save = 315;
					break;
				case seatId4:
					System.out.println("vi tri 4");
					angle = 225;
					angle_save = 315;
					break;
				case seatId5:
					System.out.println("vi tri 5");
					angle = 225;
					angle_save = 315;
					break;
				case seatId6:
					System.out.println("vi tri 6");
					angle = 225;
					angle_save = 315;
					break;
				case seatId7:
					System.out.println("vi tri 7");
					angle = 135;
					angle_save = 225;
					break;
				case seatId8:
					System.out.println("vi tri 8");
					angle = 45;
					angle_save = 135;
					break;
				case seatId0:
					System.out.println("vi tri 0");
					angle = 45;
					angle_save = 135;
					break;
				}
			}
		}
		Point2f point = new Point2f(angle_save,angle);
		return point;
	}
	
	/**
	 * Same dialog layout as showBlindDialog, with the slider set to min..max. Close and confirm go
	 * through CloseLayoutClickListener and BetSliderUnbindListener.
	 */
	public void showBetSliderDialog(long min,long max){
		final FullscreenDialog betSliderDialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);		
		
		WindowManager.LayoutParams windowParams = betSliderDialog.getWindow().getAttributes();
		windowParams.windowAnimations = R.style.Animations_SmileWindow;
		
		betSliderDialog.setContentView(R.layout.dialog_set_blind_new);
		betSliderDialog.show();
		
		final LinearLayout linearDatien = (LinearLayout) betSliderDialog.findViewById(R.id.bgr);
		ImageButton closeButton = (ImageButton)betSliderDialog.findViewById(R.id.close);
		closeButton.setOnClickListener(new CloseLayoutClickListener(this,betSliderDialog,linearDatien));
		
		SliderDatTienView slider = (SliderDatTienView)betSliderDialog.findViewById(R.id.slider_datien);		
		slider.setRange(min, max);
		Button setMoney = (Button)betSliderDialog.findViewById(R.id.set);
		setMoney.setOnClickListener(new BetSliderUnbindListener(this,slider,betSliderDialog,linearDatien));
		
	}
	
	 /**
	  * A full-size TouchOverlay whose touches go to ActivityTouchListener.
	  */
	 public void addTouchOverlay(ViewGroup layout){
		touchOverlay = new TouchOverlay(getBaseContext());
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layout.addView(touchOverlay, rl);	
	
		touchOverlay.setOnTouchListener(new ActivityTouchListener(this));
	}
	/**
	 * Rotates every seat so that the current user lands at seat 0. Example: user at position 6;
	 * position 2 gives -4 + 9 = 5, and position 6 gives 0. When the user is not in the list, the
	 * base is 0 and each seat equals its position.
	 */
	public void rotateSeats(List list) {
		int rotateBrainPos = 0;
		// find the current user's server position
		for (int i = 0; i < list.size(); i++) {		
			if(((BasePlayer)list.get(i)).username.equals(myUsername)){
				rotateBrainPos = ((BasePlayer)list.get(i)).position;
			}
		}
		// shift every player so the current user sits at seat 0
		for (int i = 0; i < list.size(); i++) {			
			int rotateDegree = ((BasePlayer)list.get(i)).position - rotateBrainPos;
			if (rotateDegree < 0) {
				rotateDegree += 9;
			}else if (rotateDegree > 8) {
				rotateDegree -= 9;
			}
			((BasePlayer)list.get(i)).seat = rotateDegree;
		}
	}
	
	@Override
	public void getCircleRangeUnused(int seatPos) {
						
		AvatarViewChuong avatar = null;
    	BacayPlayer player = null;
    	List list= players.list;
    	for (int i = 0; i < list.size(); i++) {
    		if(seatPos == ((BacayPlayer)list.get(i)).position ){  
    			switch (((BacayPlayer)list.get(i)).seat) {
    			case seatId0:
    				avatar = this.avatarSeat0;
    				break;
    			case seatId1:
    				avatar = this.avatarSeat1;
    				break;
    			case seatId2:
                    avatar = this.avatarSeat2;
                    break;
    			case seatId3:
                    avatar = this.avatarSeat3;
                    break;
    			case seatId4:
                    avatar = this.avatarSeat4;			
                    break;
    			case seatId5:
                    avatar = this.avatarSeat5;
                    break;
    			case seatId6:
                    avatar = this.avatarSeat6;
                    break;
    			case seatId7:
                    avatar = this.avatarSeat7;
                    break;
    			case seatId8:
                    avatar = this.avatarSeat8;
                    break;
                }
    			player = players.list.get(i);
                break;
    		}    		
    	}
    	
    	if(avatar!=null && player!=null){
    		showPlayerInfoDialog(avatar.avatarImage.getDrawable(),myUsername.equals(ownerName),player.displayName,player.username,player.money,player.gender==1);
    	}
    	 
	}
	@Override
	public int getServerPosFromUsername(String username) {
		int pos = 0;
		List list = this.players.list;
		for (int i = 0; i < list.size(); i++) {			
			if(((BacayPlayer)list.get(i)).username.equals(username)){
				pos = ((BacayPlayer)list.get(i)).position;
			}
		}
		return pos;
	}

	/**
	 * Maps a screen seat 0 to 8 to its view; any other value returns null.
	 */
	protected AvatarViewChuong getCardPair(int pos){
		AvatarViewChuong to = null;
		switch (pos) {
		case seatId1:
			to = this.avatarSeat1;
			break;
		case seatId2:
			to = this.avatarSeat2;
			break;
		case seatId3:
			to = this.avatarSeat3;
			break;
		case seatId4:
			to  = this.avatarSeat4;
			break;
		case seatId5:
			to = this.avatarSeat5;
			break;
		case seatId6:
			to = this.avatarSeat6;
			break;
		case seatId7:
			to = this.avatarSeat7;
			break;
		case seatId8:
			to = this.avatarSeat8;
			break;
		case seatId0:
			to = this.avatarSeat0;
			break;
			}
		return to;
	}	
	@Override
	protected boolean handleBackKey() {
		super.handleBackKey();
		return true;
	}
	
	/**
	 * Maps a server position to the seat view of the first matching player, or returns null.
	 */
	protected AvatarViewChuong getAvatarById(int no) {
		AvatarViewChuong view = null;
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).position == no) {
				switch (players.list.get(i).seat) {
				case seatId1: {
					view = this.avatarSeat1;
				}
					break;
				case seatId2: {
					view = this.avatarSeat2;
				}
					break;
				case seatId3: {
					view = this.avatarSeat3;
				}
					break;
				case seatId4: {
					view = this.avatarSeat4;
				}
					break;
				case seatId5: {
					view = this.avatarSeat5;
				}
					break;
				case seatId6: {
					view = this.avatarSeat6;
				}
					break;
				case seatId7: {
					view = this.avatarSeat7;
				}
					break;
				case seatId8: {
					view = this.avatarSeat8;
				}
					break;
				case seatId0: {
					view = this.avatarSeat0;
				}
					break;
				}
				break;
			}
		}
		return view;
	}
	
	@Override
	public void resetPlayerSlots(){		
		
		if(TableSession.instance.avatarDrawable!=null){
			avatarSeat0.avatarImage.setImageDrawable(TableSession.instance.avatarDrawable);
		}else if(TableSession.instance.gender != 1){
			avatarSeat0.avatarImage.setImageResource(R.drawable.ava_mini_girl);
		}
		
		avatarSeat1.avatarLayout.setBackgroundResource(R.drawable.user_invite);		
		avatarSeat1.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat1.potView.setVisibility(View.INVISIBLE);			
		avatarSeat1.moneyText.setText("");
		avatarSeat1.usernameText.setText("");
		avatarSeat1.cardsView.setCardArr(new Vector<Integer>());
		avatarSeat1.cardsBackView.setCardArr(new Vector<Integer>());
		avatarSeat1.cardsTmpView.setCardArr(new Vector<Integer>());

		avatarSeat2.avatarLayout.setBackgroundResource(R.drawable.user_invite);		
		avatarSeat2.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat2.potView.setVisibility(View.INVISIBLE);			
		avatarSeat2.moneyText.setText("");
		avatarSeat2.usernameText.setText("");
		avatarSeat2.cardsView.setCardArr(new Vector<Integer>());
		avatarSeat2.cardsBackView.setCardArr(new Vector<Integer>());
		avatarSeat2.cardsTmpView.setCardArr(new Vector<Integer>());
		
		avatarSeat3.avatarLayout.setBackgroundResource(R.drawable.user_invite);		
		avatarSeat3.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat3.potView.setVisibility(View.INVISIBLE);			
		avatarSeat3.moneyText.setText("");
		avatarSeat3.usernameText.setText("");
		avatarSeat3.cardsView.setCardArr(new Vector<Integer>());
		avatarSeat3.cardsBackView.setCardArr(new Vector<Integer>());
		avatarSeat3.cardsTmpView.setCardArr(new Vector<Integer>());
		
		avatarSeat4.avatarLayout.setBackgroundResource(R.drawable.user_invite);		
		avatarSeat4.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat4.potView.setVisibility(View.INVISIBLE);			
		avatarSeat4.moneyText.setText("");
		avatarSeat4.usernameText.setText("");
		avatarSeat4.cardsView.setCardArr(new Vector<Integer>());
		avatarSeat4.cardsBackView.setCardArr(new Vector<Integer>());
		avatarSeat4.cardsTmpView.setCardArr(new Vector<Integer>());
		
		avatarSeat5.avatarLayout.setBackgroundResource(R.drawable.user_invite);		
		avatarSeat5.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat5.potView.setVisibility(View.INVISIBLE);			
		avatarSeat5.moneyText.setText("");
		avatarSeat5.usernameText.setText("");
		avatarSeat5.cardsView.setCardArr(new Vector<Integer>());
		avatarSeat5.cardsBackView.setCardArr(new Vector<Integer>());
		avatarSeat5.cardsTmpView.setCardArr(new Vector<Integer>());
		
		avatarSeat6.avatarLayout.setBackgroundResource(R.drawable.user_invite);		
		avatarSeat6.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat6.potView.setVisibility(View.INVISIBLE);			
		avatarSeat6.moneyText.setText("");
		avatarSeat6.usernameText.setText("");
		avatarSeat6.cardsView.setCardArr(new Vector<Integer>());
		avatarSeat6.cardsBackView.setCardArr(new Vector<Integer>());
		avatarSeat6.cardsTmpView.setCardArr(new Vector<Integer>());
		
		avatarSeat7.avatarLayout.setBackgroundResource(R.drawable.user_invite);		
		avatarSeat7.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat7.potView.setVisibility(View.INVISIBLE);			
		avatarSeat7.moneyText.setText("");
		avatarSeat7.usernameText.setText("");
		avatarSeat7.cardsView.setCardArr(new Vector<Integer>());
		avatarSeat7.cardsBackView.setCardArr(new Vector<Integer>());
		avatarSeat7.cardsTmpView.setCardArr(new Vector<Integer>());
		
		avatarSeat8.avatarLayout.setBackgroundResource(R.drawable.user_invite);		
		avatarSeat8.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat8.potView.setVisibility(View.INVISIBLE);			
		avatarSeat8.moneyText.setText("");
		avatarSeat8.usernameText.setText("");
		avatarSeat8.cardsView.setCardArr(new Vector<Integer>());
		avatarSeat8.cardsBackView.setCardArr(new Vector<Integer>());
		avatarSeat8.cardsTmpView.setCardArr(new Vector<Integer>());
	}
	
	
	
	/**
	 * Does nothing for a null name. Otherwise it marks the named player as owner and then clears
	 * the flag on every other player. With an old owner, a temporary star flies from the old star
	 * to the new one; without one, the new star is simply shown. The new owner's pot parts are
	 * hidden in both cases.
	 */
	protected void changeHost(final String username) {
		
		if(username!=null){
		
		AvatarViewChuong oldMaster = null;
		AvatarViewChuong newMaster = null;
		
		for (int j = 0; j < players.list.size(); j++) {
			if(players.list.get(j).username.equals(username)){				
				players.list.get(j).isOwner = true;	
				System.out.println("NEW HOST = "+players.list.get(j).username);
				newMaster = getAvatarByName(username);
			}
		}			
		
		if(newMaster!=null){			
			
			for (int j = 0; j < players.list.size(); j++) {
				if(players.list.get(j).isOwner && !players.list.get(j).username.equals(username)){
					System.out.println("OLD HOST = "+players.list.get(j).username);
					String oldUser = players.list.get(j).username;
					players.list.get(j).isOwner=false;
					oldMaster = getAvatarByName(oldUser);
					}
			}			
			
			if(newMaster!=null && oldMaster!=null){
				int[] fXY = new int[2];
				int[] toXY = new int[2];
				oldMaster.starIcon.setVisibility(View.INVISIBLE);
				oldMaster.starIcon.getLocationInWindow(fXY);				
				newMaster.starIcon.getLocationInWindow(toXY);
				RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(oldMaster.starIcon.getWidth(), oldMaster.starIcon.getHeight());
				final View along = new View(getBaseContext());
				along.setLayoutParams(rl);
				along.setBackgroundResource(R.drawable.icon_star);	
				// The flying star goes into dealtViews so that the next showWinners or
				// resetDeckForDeal removes it from the table.
				dealtViews.add(along);
				tableLayout.addView(along);
				
				TranslateAnimation ta = new TranslateAnimation(fXY[0],toXY[0],fXY[1],toXY[1]);				
				along.startAnimation(ta);
				ta.setDuration(700);
				ta.setAnimationListener(new AvatarAnimationListener(this,newMaster,along));
				
			}else{
				newMaster.starIcon.setVisibility(View.VISIBLE);				
			}
			if(newMaster!=null){
				newMaster.potView.layout1.setVisibility(View.INVISIBLE);			
				newMaster.potView.layout2.setVisibility(View.INVISIBLE);
				newMaster.potView.roundBetButton.setVisibility(View.INVISIBLE);
			}		
		}}	
	}
	
	/**
	 * Maps a username to its seat view. The last matching player wins, and null is returned when
	 * none match.
	 */
	protected AvatarViewChuong getAvatarByName(String username){
		AvatarViewChuong player = null;
		for(int i = 0;i< players.list.size();i++){
			if(players.list.get(i).username.equals(username)){
				switch (players.list.get(i).seat) {
				case seatId0:
					player = this.avatarSeat0;
					break;				
				case seatId1:
					player = this.avatarSeat1;	
					break;
				case seatId2:
					player = this.avatarSeat2;
					break;
				case seatId3:
					player = this.avatarSeat3;
					break;
				case seatId4:
					player = this.avatarSeat4;
					break;
				case seatId5:
					player = this.avatarSeat5;
					break;
				case seatId6:
					player = this.avatarSeat6;
					break;
				case seatId7:
					player = this.avatarSeat7;
					break;
				case seatId8:
					player = this.avatarSeat8;
					break;
				}				
			}			
		}
		return player;
	}
	@Override
	public void onClick(final View tap) {
		super.onClick(tap);	
		
		switch (tap.getId()) {
		case betButtonId:
			List list= players.list;
			long min = TableSession.instance.balance / 2;
			long pl = 0;
			for (int i = 0; i < list.size(); i++) {
				pl += ((BacayPlayer)list.get(i)).sideBetAmount;
			}
			for (int i = 0; i < list.size(); i++) {
				min = (((BacayPlayer)list.get(i)).isOwner && min > (((BacayPlayer)list.get(i)).money - pl)/2)?(((BacayPlayer)list.get(i)).money - pl)/2:min;
			}			
			showBetSliderDialog(deposit, min);
			break;
		case submitButtonId:
			Vector<Integer> vec = new Vector<Integer>();
			for(int i = 0 ;i< opponentCards.getCards().size();i++){
				vec.add(opponentCards.getCards().get(i).getCardId());
			}	
			TableSession.instance.client.playCards(vec);
			for (int k = 0; k < ownCards.getCards().size(); k++) {
				if(ownCards.getCards().get(k).getVisibility()==View.VISIBLE){
					flipCard(0, 90, k, ownCards, opponentCards);
				}
			}				
			break;	
		}		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps a reference to this activity as an AnimationEndListener.
		selfRef = this;		
	}
		
	@Override
	public void onAnimationEnd(View view) {		
		if(view != null){
			view.setVisibility(View.VISIBLE);
		}
	}	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.log("--------------------- window focus changed");
		this.initStickers();
	}
}
