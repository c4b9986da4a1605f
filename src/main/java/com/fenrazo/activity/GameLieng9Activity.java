/*
 * Runs the screen for a nine-seat Liêng card table, turning server packets into seat, bet,
 * turn-timer and card updates, and turning button taps into client requests. Server positions are
 * rotated so that the local player's own position maps to seat 0. Every later lookup goes through
 * switches over the nine avatarSeatN views. handleServerMessage is the hub: deal and bet packets
 * update minTo, each player's betAmount and the active turn, and may call tryAutoCheck to move
 * automatically, while the settlement packet reveals other hands and moves money. State shared
 * across calls lives in players.list and in fields such as minTo, deposit, hasFolded and the
 * auto-play flags, and the round-start packet resets most of these fields.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.ChatPopup;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.activity.animation.FlipAnimationListener;
import com.k2.vmg.fenrazo.activity.animation.Rotate3DAnimation;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.effect.Popups;
import com.k2.vmg.fenrazo.gambling.BetResult;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.protocol.Tuple;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayer;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayers;
import com.k2.vmg.fenrazo.views.ActionBarView;
import com.k2.vmg.fenrazo.views.AvatarViewLieng;
import com.k2.vmg.fenrazo.views.CardsView;
import com.k2.vmg.fenrazo.views.PlayingCardView;
import com.k2.vmg.fenrazo.views.SliderDatTienView;
import com.k2.vmg.fenrazo.views.StickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GameLieng9Activity extends BaseGameActivity{
	/**
	 * Ids given to action bar buttons and dispatched in onClick. Each must differ from every other
	 * case label in that switch, including the inherited idBlindButton, idKickButton,
	 * idSetPwdButton and idSetNumberButton, or the switch will not compile.
	 */
	final int idReady = 100;
	final int idLeave = 101;
	/**
	 * No button in initActionButtons gets the ids 102 to 105. onClick still maps them to the kick,
	 * blind, player-count and password dialogs.
	 */
	final int idAction102 = 102;
	final int idAction103 = 103;
	final int idAction104 = 104;
	final int idAction105 = 105;
	final int idShowCards = 106;
	final int idPause = 107;
	
	/**
	 * In-round controls: blind opens the bet slider, bet sends minTo, stop folds, check toggles
	 * the bottom bar, and the two auto ids flip the flags that tryAutoCheck reads.
	 */
	final int idBlind = 108;
	final int idBet = 109;
	final int idStop = 110;
	final int idCheck = 111;
	final int idAutoFollow = 112;
	final int idAutoFold = 113;	
	
	/**
	 * Everyone at the table, including the local player. On each entry, seat is the rotated
	 * on-screen seat and position is the server's. Most handlers look players up here by username.
	 */
	public LiengPlayers players;
	/**
	 * One avatar view per on-screen seat, bound in setupLayout to player_1 through player_9.
	 * avatarSeat0 holds the local player, because rotateSeatsToMe maps the own position to seat 0.
	 */
	public AvatarViewLieng avatarSeat0;
	public AvatarViewLieng avatarSeat1;
	public AvatarViewLieng avatarSeat2;	
	public AvatarViewLieng avatarSeat3;
	public AvatarViewLieng avatarSeat4;
	public AvatarViewLieng avatarSeat5;
	public AvatarViewLieng avatarSeat6;
	public AvatarViewLieng avatarSeat7;
	public AvatarViewLieng avatarSeat8;	
	
	/**
	 * Seat numbers used as switch case labels. They must stay final with literal initializers so
	 * they are compile-time constants, which Java requires for case labels.
	 */
	final int seat0Index = 0;
	final int seat1Index = 1;
	final int seat2Index = 2;
	final int seat3Index = 3;
	final int seat4Index = 4;
	final int seat5Index = 5;
	final int seat6Index = 6;
	final int seat7Index = 7;
	final int seat8Index = 8;
	
	/**
	 * Sticker overlays, one per seat. initStickers creates and places them, and
	 * showStickerAtPosition picks one.
	 */
	private StickerView stickerSeat0;
	private StickerView stickerSeat1;
	private StickerView stickerSeat2;
	private StickerView stickerSeat3;
	private StickerView stickerSeat4;
	private StickerView stickerSeat5;
	private StickerView stickerSeat6;
	private StickerView stickerSeat7;
	private StickerView stickerSeat8;	
	
	/**
	 * setActiveAction switches the bar's mode. This class uses mode 5 when it is the local
	 * player's turn, mode 6 while the local player waits in a running round, and mode 0 otherwise.
	 */
	ActionBarView actionBar;	
	Button readyButton;
	Button leaveButton;
	Button showCardsButton;
	Button pauseButton;
	
	Button betButton;
	Button blindButton;
	Button stopButton;
	Button checkButton;	
	
	Button autoFollowBox;
	Button autoFoldBox;	
	

	public int startingChips = 20000;
	/**
	 * One listener instance is shared by all nine avatar views in setupLayout.
	 */
	public View.OnClickListener seatClickListener = new Lieng9SeatClickListener(this);
	Handler refreshHandler = new Lieng9CardLocationHandler(this);
	/**
	 * Per-round flags, reset when the round-start packet (code 8) arrives. firstTurn makes a bet
	 * equal to minTo read as a raise until the first raise of the round. hasFolded is set when the
	 * seat-0 player folds and stops later turn packets from switching the bar back to mode 6.
	 * autoFollow and autoFold are toggles that onClick keeps mutually exclusive.
	 */
	int waitCount = 0;
	boolean firstTurn = false;
	boolean hasFolded = false;
	boolean autoFollow = false;
	boolean autoFold = false;

	/**
	 * Opens the chat popup on its text templates, passing the sticker ids that initStickers
	 * filled.
	 */
	@Override
	public void loadStickers() {
		new ChatPopup(this, stickerIds).showTextTemplates();
	}
	
	/**
	 * Rebuilds the sticker id list and one StickerView per seat, each pinned over that seat's
	 * avatar image in window coordinates. It runs from setupLayout and again on every
	 * onWindowFocusChanged, because window locations are only filled once views are laid out.
	 * Removing the previous overlays first keeps repeat calls from stacking duplicates in
	 * container.
	 */
	@Override
	public void initStickers() {
		stickerIds = new ArrayList<>();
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
		for (View old : new View[] {stickerSeat0, stickerSeat1, stickerSeat2, stickerSeat3, stickerSeat4, stickerSeat5, stickerSeat6, stickerSeat7, stickerSeat8}) {
			if (old != null) {
				container.removeView(old);
			}
		}
		// Seats 0, 1 and 8 lift the sticker by a third of avatarSeat0's height; the other seats
		// place it exactly at the avatar image's top-left corner. Example: an image at (40, 600)
		// with avatar height 90 gives leftMargin 40 and topMargin 570.
		int[] seat0Loc = new int[2];
		RelativeLayout.LayoutParams seat0LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		avatarSeat0.avatarImage.getLocationInWindow(seat0Loc);		
		stickerSeat0 = new StickerView(getBaseContext());
		seat0LayoutParams.topMargin = seat0Loc[1]-avatarSeat0.getHeight()/3;
		seat0LayoutParams.leftMargin = seat0Loc[0];
		container.addView(stickerSeat0, seat0LayoutParams);		
		int[] seat1Loc = new int[2];
		RelativeLayout.LayoutParams seat1LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		avatarSeat1.avatarImage.getLocationInWindow(seat1Loc);		
		stickerSeat1 = new StickerView(getBaseContext());
		seat1LayoutParams.topMargin = seat1Loc[1]-avatarSeat0.getHeight()/3;
		seat1LayoutParams.leftMargin = seat1Loc[0];
		container.addView(stickerSeat1, seat1LayoutParams);	
		int[] seat2Loc = new int[2];
		RelativeLayout.LayoutParams seat2LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		avatarSeat2.avatarImage.getLocationInWindow(seat2Loc);		
		stickerSeat2 = new StickerView(getBaseContext());
		seat2LayoutParams.topMargin = seat2Loc[1];
		seat2LayoutParams.leftMargin = seat2Loc[0];
		container.addView(stickerSeat2, seat2LayoutParams);			
		int[] seat3Loc = new int[2];
		RelativeLayout.LayoutParams seat3LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		avatarSeat3.avatarImage.getLocationInWindow(seat3Loc);		
		stickerSeat3 = new StickerView(getBaseContext());
		seat3LayoutParams.topMargin = seat3Loc[1];
		seat3LayoutParams.leftMargin = seat3Loc[0];
		container.addView(stickerSeat3, seat3LayoutParams);	
		int[] seat4Loc = new int[2];
		RelativeLayout.LayoutParams seat4LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		avatarSeat4.avatarImage.getLocationInWindow(seat4Loc);		
		stickerSeat4 = new StickerView(getBaseContext());
		seat4LayoutParams.topMargin = seat4Loc[1];
		seat4LayoutParams.leftMargin = seat4Loc[0];
		container.addView(stickerSeat4, seat4LayoutParams);	
		int[] seat5Loc = new int[2];
		RelativeLayout.LayoutParams seat5LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		avatarSeat5.avatarImage.getLocationInWindow(seat5Loc);		
		stickerSeat5 = new StickerView(getBaseContext());
		seat5LayoutParams.topMargin = seat5Loc[1];
		seat5LayoutParams.leftMargin = seat5Loc[0];
		container.addView(stickerSeat5, seat5LayoutParams);
		int[] seat6Loc = new int[2];
		RelativeLayout.LayoutParams seat6LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		avatarSeat6.avatarImage.getLocationInWindow(seat6Loc);		
		stickerSeat6 = new StickerView(getBaseContext());
		seat6LayoutParams.topMargin = seat6Loc[1];
		seat6LayoutParams.leftMargin = seat6Loc[0];
		container.addView(stickerSeat6, seat6LayoutParams);	
		int[] seat7Loc = new int[2];
		RelativeLayout.LayoutParams seat7LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		avatarSeat7.avatarImage.getLocationInWindow(seat7Loc);		
		stickerSeat7 = new StickerView(getBaseContext());
		seat7LayoutParams.topMargin = seat7Loc[1];
		seat7LayoutParams.leftMargin = seat7Loc[0];
		container.addView(stickerSeat7, seat7LayoutParams);	
		int[] seat8Loc = new int[2];
		RelativeLayout.LayoutParams seat8LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);		
		avatarSeat8.avatarImage.getLocationInWindow(seat8Loc);		
		stickerSeat8 = new StickerView(getBaseContext());
		seat8LayoutParams.topMargin = seat8Loc[1]-avatarSeat0.getHeight()/3;
		seat8LayoutParams.leftMargin = seat8Loc[0];
		container.addView(stickerSeat8, seat8LayoutParams);
	}

	
	/**
	 * Starts from mode 0, then finds the local player by session account name. A non-owner who is
	 * playing gets mode 6, and the method returns at once. An owner, or a name not in the list,
	 * leaves mode 0.
	 */
	protected void updateActionState() {
		actionBar.setActiveAction(0);
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(TableSession.instance.accountName)) {
				if (!players.list.get(i).isOwner && players.list.get(i).isPlaying) {
					actionBar.setActiveAction(6);
					return;
				} else if (!players.list.get(i).isOwner && !players.list.get(i).isPlaying) {
					actionBar.setActiveAction(0);
				}
			}
		}
	}

	/**
	 * Takes the buttons that ActionBarView creates, gives each a fixed id from the constants
	 * above, and routes every tap to this activity's onClick. ActionBarView's field names do not
	 * match the ids they receive here; for example, its startButton gets idShowCards. onClick
	 * therefore dispatches by id alone.
	 */
	protected void initActionButtons() {
		actionBar = new ActionBarView(this);

		readyButton = actionBar.readyButton;
		readyButton.setId(idReady);
		readyButton.setOnClickListener(this);

		leaveButton = actionBar.unreadyButton;
		leaveButton.setId(idLeave);
		leaveButton.setOnClickListener(this);

		showCardsButton = actionBar.startButton;
		showCardsButton.setId(idShowCards);
		showCardsButton.setOnClickListener(this);
		
		autoFoldBox = actionBar.autoUpBoButton;
		autoFoldBox.setId(idAutoFold);
		autoFoldBox.setOnClickListener(this);		
		
		autoFollowBox = actionBar.autoTheoButton;
		autoFollowBox.setId(idAutoFollow);
		autoFollowBox.setOnClickListener(this);		
		
		pauseButton = actionBar.doneButton;
		pauseButton.setId(idPause);
		pauseButton.setOnClickListener(this);

		betButton = actionBar.theoButton;
		betButton.setId(idBet);
		betButton.setOnClickListener(this);
		
		blindButton = actionBar.toButton;
		blindButton.setId(idBlind);
		blindButton.setOnClickListener(this);		

		stopButton = actionBar.upBoButton;
		stopButton.setId(idStop);
		stopButton.setOnClickListener(this);

		checkButton = actionBar.optionsButton;
		checkButton.setId(idCheck);
		checkButton.setOnClickListener(this);
	}
	
	
	
	
	/**
	 * Plays the local turn automatically when an auto mode is on, and returns true only if it sent
	 * a bet or a fold. autoFollow is checked first. If the local username is missing from the
	 * list, autoFold finds nothing to compare and bets minTo. Example for autoFold: an own
	 * betAmount of 500 with others at 500 and 800 sends a fold, while 800 with no one above it
	 * sends a bet.
	 */
	protected boolean tryAutoCheck() {
		if (autoFollow) {
			TableSession.instance.client.sendBet(minTo);
			return true;
		} else if (autoFold) {
			// folds when another player has put in more than this player, otherwise bets the minimum
			boolean higherBetFound = false;
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username.equals(myUsername)) {
					long myBet = players.list.get(i).betAmount;
					for (int j = 0; j < players.list.size(); j++) {
						if (players.list.get(j).betAmount>myBet) {
							higherBetFound = true;
						}
					}
				}
			}
			if (higherBetFound) {
				TableSession.instance.client.sendFold();
			} else {
				TableSession.instance.client.sendBet(minTo);
			}
			return true;
		}
		return false;
	

	}	
	
	/**
	 * Flies a face-down copy of the card from (fromX, fromY) to (toX, toY) over 100 ms. The copy
	 * takes the target view's size and is kept in dealtViews so that resetDeckForDeal and
	 * showSettlement can remove it. Setting the listener right after startAnimation still works,
	 * because the animation only begins on the next draw pass. The listener receives the target
	 * view, the copy and dealTo.
	 */
	@Override
	protected void animateDealFinish(float fromX, float fromY, float toX,
			float toY, View view, int dealTo, int totalCard) {
		PlayingCardView flyingView = new PlayingCardView(appContext, 0, false);
		RelativeLayout.LayoutParams pCard = new RelativeLayout.LayoutParams(
				view.getWidth(), view.getHeight());
		flyingView.setLayoutParams(pCard);
		flyingView.setBackgroundResource(R.drawable.card_back);
		dealtViews.add(flyingView);
		tableLayout.addView(flyingView);
		TranslateAnimation flyCard = new TranslateAnimation(fromX, toX, fromY,
				toY);
		flyCard.setDuration(100);
		flyingView.startAnimation(flyCard);
		flyCard.setAnimationListener(new Lieng9CardFlipListener(this, view, flyingView, dealTo));
	}



	/**
	 * Returns one seat to its empty invite look: hides the pot, empties both card layers, clears
	 * the name, money and avatar image, and hides the VIP badge. A seat outside 0..8 matches no
	 * case and changes nothing, for example the -1 that handleServerMessage passes for an unknown
	 * quitter.
	 */
	@Override
	public void resetAvatarSlot(int seat) {

		AvatarViewLieng seatAvatar = null;
		TextView potText = null;
		CardsView cardView = null;
		CardsView cardTmpView = null;
		switch (seat) {
		case seat0Index:
			seatAvatar = avatarSeat0;
			potText = avatarSeat0.potView.mainKoinText;
			cardView = avatarSeat0.cardsView;
			cardTmpView = avatarSeat0.cardsTmpView;
			avatarSeat0.vipBadge.setVisibility(View.GONE);	
			break;
		case seat1Index:
			seatAvatar = avatarSeat1;
			potText = avatarSeat1.potView.mainKoinText;
			cardView = avatarSeat1.cardsView;
			cardTmpView = avatarSeat1.cardsTmpView;
			avatarSeat1.vipBadge.setVisibility(View.GONE);			
			break;
		case seat2Index:
			seatAvatar = avatarSeat2;
			potText = avatarSeat2.potView.mainKoinText;
			cardView = avatarSeat2.cardsView;
			cardTmpView = avatarSeat2.cardsTmpView;
			avatarSeat2.vipBadge.setVisibility(View.GONE);			
			break;
		case seat3Index:
			seatAvatar = avatarSeat3;
			potText = avatarSeat3.potView.mainKoinText;
			cardView = avatarSeat3.cardsView;
			cardTmpView = avatarSeat3.cardsTmpView;
			avatarSeat3.vipBadge.setVisibility(View.GONE);	
			break;
		case seat4Index:
			seatAvatar = avatarSeat4;
			potText = avatarSeat4.potView.mainKoinText;
			cardView = avatarSeat4.cardsView;
			cardTmpView = avatarSeat4.cardsTmpView;
			avatarSeat4.vipBadge.setVisibility(View.GONE);	
			break;
		case seat5Index:
			seatAvatar = avatarSeat5;
			potText = avatarSeat5.potView.mainKoinText;
			cardView = avatarSeat5.cardsView;
			cardTmpView = avatarSeat5.cardsTmpView;
			avatarSeat5.vipBadge.setVisibility(View.GONE);				
			break;
		case seat6Index:
			seatAvatar = avatarSeat6;
			potText = avatarSeat6.potView.mainKoinText;
			cardView = avatarSeat6.cardsView;
			cardTmpView = avatarSeat6.cardsTmpView;		
			avatarSeat6.vipBadge.setVisibility(View.GONE);	
			break;
		case seat7Index:
			seatAvatar = avatarSeat7;
			potText = avatarSeat7.potView.mainKoinText;
			cardView = avatarSeat7.cardsView;
			cardTmpView = avatarSeat7.cardsTmpView;
			avatarSeat7.vipBadge.setVisibility(View.GONE);	
			break;
		case seat8Index:
			seatAvatar = avatarSeat8;
			potText = avatarSeat8.potView.mainKoinText;
			cardView = avatarSeat8.cardsView;
			cardTmpView = avatarSeat8.cardsTmpView;
			avatarSeat8.vipBadge.setVisibility(View.GONE);	
			break;			
		}
		if (seatAvatar != null) {
			seatAvatar.potView.layout1.setVisibility(View.INVISIBLE);
			cardView.setCardVector(new Vector<>());
			cardTmpView.setCardVector(new Vector<>());
			seatAvatar.avatarLayout
					.setBackgroundResource(R.drawable.user_invite);
			seatAvatar.usernameText.setText("");
			seatAvatar.moneyText.setText("");
			seatAvatar.avatarImage.setImageDrawable(null);
			seatAvatar.avatarImage.setBackgroundDrawable(null);
		}
	}

	/**
	 * Plays a sticker over a seat. With a player list, posIndex is a server position and is mapped
	 * to the seat of the matching player, staying -1 when none matches. Without a list, posIndex
	 * is used as the seat itself. Nothing happens before container exists or when the seat is
	 * unknown.
	 */
	@Override
	public void showStickerAtPosition(int stickerIndex, int posIndex, List boards) {
		if (container != null) {
			int seatPos;
			if (boards!=null) {
				seatPos=-1;
				
				// Every entry is checked, so if two players share a position, the last one's seat
				// wins.
				for (int k = 0; k < boards.size(); k++) {
					if (((BasePlayer)boards.get(k)).position==posIndex) {
						seatPos=((BasePlayer)boards.get(k)).seat;
					}	
					System.out.println("POSSS="+((BasePlayer)boards.get(k)).position+"|"+((BasePlayer)boards.get(k)).seat+"||"+((BasePlayer)boards.get(k)).seat);
				}
				
			} else {
				seatPos=posIndex;
			}
			StickerView sticker=null;
			System.out.println("POS ="+seatPos);
			switch (seatPos) {
			case seat0Index:
				sticker = stickerSeat0;
				break;
			case seat1Index:
				sticker = stickerSeat1;
				break;
			case seat2Index:
				sticker = stickerSeat2;
				break;
			case seat3Index:
				sticker = stickerSeat3;
				break;
			case seat4Index:
				sticker = stickerSeat4;
				break;
			case seat5Index:
				sticker = stickerSeat5;
				break;
			case seat6Index:
				sticker = stickerSeat6;
				break;
			case seat7Index:
				sticker = stickerSeat7;
				break;	
			case seat8Index:
				sticker = stickerSeat8;
				break;				
			}
			if (sticker != null) {
				// Hands the sticker index and StickerView.repeatLimit to the seat's sticker view.
				sticker.selectRepeated(stickerIndex, StickerView.repeatLimit);
			}
		}

	}

	/**
	 * With no URL, the seat's image view is made visible, and the girl default is set only when
	 * gender is not 1; gender 1 keeps whatever drawable is already there. A non-empty URL goes to
	 * a Lieng9AvatarLoadThread started here, so the caller does not wait for loading. The
	 * empty-URL branch needs seat in 0..8, since seatAvatar is used without a null check.
	 */
	@Override
	protected void loadPlayerAvatar(final int seat, final String avatarUrl,
			final int gender) {
		if (avatarUrl == null || avatarUrl.equals("")) {
			AvatarViewLieng seatAvatar = null;
			switch (seat) {
			case seat0Index:
				seatAvatar = avatarSeat0;
				break;
			case seat1Index:
				seatAvatar = avatarSeat1;
				break;
			case seat2Index:
				seatAvatar = avatarSeat2;
				break;
			case seat3Index:
				seatAvatar = avatarSeat3;
				break;
			case seat4Index:
				seatAvatar = avatarSeat4;
				break;
			case seat5Index:
				seatAvatar = avatarSeat5;
				break;
			case seat6Index:
				seatAvatar = avatarSeat6;
				break;
			case seat7Index:
				seatAvatar = avatarSeat7;
				break;
			case seat8Index:
				seatAvatar = avatarSeat8;
				break;					
			}
			seatAvatar.avatarImage.setVisibility(View.VISIBLE);
			if (gender != 1) {
				seatAvatar.setAvatarImage(getResources().getDrawable(
						R.drawable.ava_mini_girl));
			}
		} else {
			final Thread avaLoadThread = new Lieng9AvatarLoadThread(this, seat, avatarUrl);
			avaLoadThread.start();
		}
	}

	/**
	 * Fills a seat with the name, the money grouped through AppUtils.formatGrouped, white name
	 * text, the non-avatar background and the VIP badge for the level, and hides the star icon.
	 * Seats outside 0..8 are ignored.
	 */
	@Override
	protected void setPlayerInfo(int seat, String username,
			final long money, boolean formed, boolean isOwner, boolean isReady,int level) {
		AvatarViewLieng seatAvatar = null;
		switch (seat) {
		case seat0Index:
			seatAvatar = avatarSeat0;
			break;
		case seat1Index:
			seatAvatar = avatarSeat1;
			break;
		case seat2Index:
			seatAvatar = avatarSeat2;
			break;
		case seat3Index:
			seatAvatar = avatarSeat3;
			break;

		case seat4Index:
			seatAvatar = avatarSeat4;
			break;
		case seat5Index:
			seatAvatar = avatarSeat5;
			break;
		case seat6Index:
			seatAvatar = avatarSeat6;
			break;
		case seat7Index:
			seatAvatar = avatarSeat7;
			break;
		case seat8Index:
			seatAvatar = avatarSeat8;
			break;
		}
		if (seatAvatar != null) {
			seatAvatar.setVisibility(View.VISIBLE);
			seatAvatar.avatarLayout
					.setBackgroundResource(R.drawable.user_non_avatar);
			seatAvatar.usernameText.setTextColor(Color.WHITE);
			seatAvatar.usernameText.setText(username);
			seatAvatar.moneyText.setText(AppUtils.formatGrouped(money));
			seatAvatar.starIcon.setVisibility(View.GONE);
			seatAvatar.setVipBadge(seat,level);	

		}
	}

	/**
	 * Runs after the base class has handled the packet and any waiting dialog is hidden, then
	 * dispatches on the packet code. Each case casts getValues() entries at fixed indexes, so a
	 * packet with a different layout throws a ClassCastException or an index error. Codes not
	 * listed have no effect here.
	 */
	@Override
	public void handleServerMessage(PacketValue result) {
		super.handleServerMessage(result);
		hideWaitingDialog();
		switch (result.getCode()) {
		case 5: { // players joined the table

			// This local array shadows the players field, which is reached through this.players.
			// Joined players start as not playing and get seats rotated against the list already
			// present. Only the first array entry's avatar is loaded, so the array must be
			// non-empty.
			LiengPlayer[] players = (LiengPlayer[]) result.getValues()[0];
			for (int i = 0; i < players.length; i++) {
				players[i].isPlaying = false;
			}
			collectRotatedPlayers(players, this.players.list);
			refreshAllSeats(false);
			loadPlayerAvatar(players[0].seat,	players[0].avatarUrl, players[0].gender);

			break;
		}
		case 6: { // chat message
			Object[] chatObjects1 = result.getValues();
			// Chat text reuses the Card type: suit carries the sender's username and rank carries
			// the message. The bubble goes to the sender's seat and the chat list shows the
			// display name. A sender not in the list produces nothing.
			Card theChat = (Card) chatObjects1[0];
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username.equals(theChat.suit)) {
					showChatBubble(players.list.get(i).seat, theChat.rank);
					chatAdapter.items.add(new Card(players.list.get(i).displayName,theChat.rank));
					chatAdapter.notifyDataSetChanged();
				}
			}
			break;
		}
		case 7: { // ready states
			
			Object[] objects2 = result.getValues();
			for (int i = 0; i < objects2.length; i++) {
				// Each value is a Tuple of a username (label) and a ready flag (checked), applied
				// one by one.
				Tuple myTuple = (Tuple) objects2[i];
				setPlayerReady(myTuple.label, myTuple.checked);

			}
			break;
		}
		case 8: { // cards dealt, round starts
			// Round start: unchecks both auto toggles and their boxes, clears the per-round flags
			// and minTo, and marks every listed player as playing and not ready before money and
			// cards are redrawn.
			actionBar.autoUpBoButton.setBackgroundResource(R.drawable.btn_uncheck);
			actionBar.autoTheoButton.setBackgroundResource(R.drawable.btn_uncheck);
			autoFollow = false;
			autoFold = false;
			hasFolded=false;
			isPlaying = true;			
			actionState=0;
			waitCount = 0;	
			minTo = 0;
			firstTurn=true;
			for (int i = 0; i < players.list.size(); i++) {
				players.list.get(i).isPlaying=true;
				players.list.get(i).isReady=false;
				
			}
			
			// With shortValue false, each playing player's betAmount is reset to deposit and shown
			// on the pot label, so the round opens with everyone at the table bet.
			refreshSeatMoney(true,false);	
			
			
			// Packet layout: [0] a Long score, [1] the Integer score code used for the toast, [2]
			// the username to act first, [3] the local hand as a Vector.
			Object[] objs = result.getValues();	
			long score = (Long) objs[0];
			int scoreFlag = (Integer) objs[1];
			String firstPlayerToAct=(String) objs[2];
			Vector cards2 = (Vector) objs[3];		
			String scoreString = "";

			// A code below 1000 is a point count; for example, 7 becomes "7 điểm". Exactly 1000,
			// 2000 and 3000 map to the three named hands. Any other value of 1000 or more leaves
			// the text empty.
			if (scoreFlag < 1000) {
				scoreString = "" + scoreFlag;
				scoreString += " điểm";
			} else if (scoreFlag == 3000) {
				scoreString = "Sáp";
			} else if (scoreFlag == 2000) {
				scoreString = "Liêng";
			} else if (scoreFlag == 1000) {
				scoreString = "Ảnh";
			}
			

			Toast.makeText(this.getBaseContext(), scoreString, 3000).show();


		
			// Lays out the local hand, hides other seats' cards, and, because hideOldCards is
			// true, starts the deal animation through resetDeckForDeal.
			setupCards(cards2, true,this.players.list);
			
			// When the local player acts first, auto-play may send a move at once, yet the bar
			// still switches to mode 5. When someone else starts, the bar shows mode 6.
			if (firstPlayerToAct.equals(myUsername)) {				
					tryAutoCheck();	
				actionBar.setActiveAction(5);
			} else {

				actionBar.setActiveAction(6);

			}
			setActiveTurn(this.players.list,firstPlayerToAct);
			
			break;
		}
		case 14: { // round settlement
			// Settlement carries a Vector of BetResult. The round ends, showSettlement reveals
			// other hands and updates money, the bar returns to mode 0, every player is marked
			// idle, and clearAllAvatarCards stops the turn timers.
			Vector betResults1 = (Vector) result.getValues()[0];
			isPlaying = false;	
			System.out.println("---------------------GAME_TINH_DIEM="+betResults1.size()+"|"+players.list.size());
			showSettlement(betResults1);
			actionBar.setActiveAction(0);			
			for (int i = 0; i < players.list.size(); i++) {
				players.list.get(i).isPlaying=false;	
				players.list.get(i).isReady=false;
			}
			clearAllAvatarCards();
			break;
		}
		case 17: { // a player left or was kicked

			// Layout: [0] who left, [1] the kicker, [2] a username used both as the new owner and
			// as the player whose turn timer starts, [3] the Integer 1 when this was a kick.
			Object[] inArr11 = result.getValues();
			String quitter2 = (String) inArr11[0];
			String kicker1 = (String) inArr11[1];
			String newOwner = (String) inArr11[2];

			int ykick2 = (Integer) inArr11[3];
			boolean isKickThisTurn2 = ykick2 == 1;

			// When the local player is the one leaving, a kick shows one of two toasts, chosen by
			// whether the kicker field names the local player. A plain leave sends leaveTable.
			// Both paths end in leaveGame.
			if (quitter2.equals(myUsername)) {
				if (isKickThisTurn2) {
					
						if (myUsername.equals(kicker1)) {
							Toast.makeText(GameLieng9Activity.this,        					
							"Bạn bị kick vì sau 30s không bắt đầu bàn chơi khi mọi người đã sẵn sàng ",
							3000).show();
						} else {
							Toast.makeText(GameLieng9Activity.this,        
									"Bạn bị kick khỏi bàn",
									   3000).show();
						}
					
				} else {
					TableSession.instance.client.leaveTable();
				}
				leaveGame();
			} else {
				// Removes the matching entry and clears its seat. An unknown name leaves
				// quitterPos2 at -1, which resetAvatarSlot ignores.
				if (!quitter2.equals(myUsername)) {
					int quitterPos2 = -1;
					for (int i = 0; i < players.list.size(); i++) {
						if (players.list.get(i).username.equals(quitter2)) {
							quitterPos2 = players.list.get(i).seat;
							players.list.remove(i);
						}
					}
					resetAvatarSlot(quitterPos2);
				}

			}			
			// Mode 5 is set only during a round when the named player is local. An empty name
			// skips the turn update entirely.
			if (isPlaying&&myUsername.equals(newOwner)) {
				actionBar.setActiveAction(5);
			}
			if (!newOwner.equals("")) {
				setActiveTurn(this.players.list,newOwner);
			}					
			break;
		}
		case 222: // deal start
			// The whole payload is one ListValues, unpacked in handleDealStart.
			handleDealStart((ListValues) result.getValues()[0]);
			break;
		case 1701: { // table bet changed
			hideWaitingDialog();
			Object[] inArr111 = result.getValues();	
			String betPlayerX=(String) inArr111[0];
			// The new bet arrives as a Long. It becomes the deposit used for later slider limits
			// and bet labels.
			long betValueX=(Long) inArr111[1];
			setBalance((long) betValueX);
			Toast.makeText(	GameLieng9Activity.this,"Tiền cược thay đổi. Mức cược mới "+betValueX,4000).show();	
			
			deposit = betValueX;
			break;
		}
		case 1851: { // a player bet
			// Integer part: [0] the new minTo, [1] the amount this player just added (diff), [2] a
			// third value read into nity. String part: [0] who bet, [1] who acts next.
			ListValues betResults=(ListValues)result.getValues()[0];
			Vector nbet = betResults.getIntValues();
			minTo=((Long)nbet.elementAt(0));
			int diff=((Long)nbet.elementAt(1)).intValue();
			long nity=((Long)nbet.elementAt(2)).intValue();

			Vector sbet = betResults.getStringValues();
			String betPlayer=(String) sbet.elementAt(0);
			String firstPlayerToAct2=(String) sbet.elementAt(1);

			LiengPlayer betPlayerObj=findPlayer(betPlayer);
			if (betPlayerObj!=null) {
				String operation="";
				// Label for the bettor: a diff of 0 gives "Xem"; a diff equal to minTo after the
				// round's first raise gives "Theo"; anything else gives "Tố" and ends firstTurn.
				// Example: a first bet of 1000 with minTo 1000 still reads "Tố" because firstTurn
				// is true, and a later 1000 reads "Theo".
				if (diff==0) {
					operation="Xem";
				} else if (diff==minTo&&firstTurn==false) {
					operation="Theo";					
				} else {
					operation="Tố";	
					firstTurn=false;
				}
				// Adds diff to the bettor's running betAmount and flashes the pot label.
				updateBetLabel(betPlayer,diff,operation);
			}		
			
			for (int i = 0; i < players.list.size(); i++) {
				LiengPlayer p=players.list.get(i);
								
			}
			
			// On the local player's turn, auto-play is tried and then mode 5 is set. Otherwise the
			// bar switches to mode 6 only when it is not already there and the local player has
			// not folded, so a folded player stays in mode 0.
			if (firstPlayerToAct2.equals(myUsername) ) {

					tryAutoCheck();

				actionBar.setActiveAction(5);
			} else if (actionBar.getAction()!=6&&hasFolded==false) {
				actionBar.setActiveAction(6);
			}
			setActiveTurn(this.players.list,firstPlayerToAct2);
			break;			
		}
		case 1852: { // a player folded
						
			// String part: [0] the player who folded, [1] who acts next. The folder's card layers
			// are emptied, and the name label shows "Úp bỏ" in yellow.
			Vector sNext = ((ListValues) result.getValues()[0]).getStringValues();
			String lastHitter=(String) sNext.elementAt(0);
			String firstPlayerForPlayerAction=(String) sNext.elementAt(1);	
			
			
			LiengPlayer lastHitterObj=findPlayer(lastHitter);
			if (lastHitterObj!=null) {				
				CardsView ccv=null;
				CardsView cardTmpView=null;
				TextView nameText=null;				
					switch (lastHitterObj.seat) {
					case seat0Index:
						ccv=avatarSeat0.cardsView;
						cardTmpView=avatarSeat0.cardsTmpView;
						nameText=avatarSeat0.usernameText;
						// Seat 0 is the local player, so only this case records hasFolded.
						hasFolded=true;
						break;
					case seat1Index:
						ccv=avatarSeat1.cardsView;
						cardTmpView=avatarSeat1.cardsTmpView;
						nameText=avatarSeat1.usernameText;
						break;
					case seat2Index:
						ccv=avatarSeat2.cardsView;
						cardTmpView=avatarSeat2.cardsTmpView;
						nameText=avatarSeat2.usernameText;
						break;
					case seat3Index:
						ccv=avatarSeat3.cardsView;
						cardTmpView=avatarSeat3.cardsTmpView;
						nameText=avatarSeat3.usernameText;
						break;
					case seat4Index:
						ccv=avatarSeat4.cardsView;
						cardTmpView=avatarSeat4.cardsTmpView;
						nameText=avatarSeat4.usernameText;
						break;
					case seat5Index:
						ccv=avatarSeat5.cardsView;
						cardTmpView=avatarSeat5.cardsTmpView;
						nameText=avatarSeat5.usernameText;
						break;
					case seat6Index:
						ccv=avatarSeat6.cardsView;
						cardTmpView=avatarSeat6.cardsTmpView;
						nameText=avatarSeat6.usernameText;					
						break;
					case seat7Index:
						ccv=avatarSeat7.cardsView;
						cardTmpView=avatarSeat7.cardsTmpView;
						nameText=avatarSeat7.usernameText;	
						break;
					case seat8Index:
						ccv=avatarSeat8.cardsView;
						cardTmpView=avatarSeat8.cardsTmpView;
						nameText=avatarSeat8.usernameText;	
						break;
					}			
						if (ccv!=null&&cardTmpView!=null&&nameText!=null) {					
							ccv.setCardVector(new Vector<>());
							cardTmpView.setCardVector(new Vector<>());
							nameText.setText("Úp bỏ");
							nameText.setTextColor(Color.YELLOW);
						}			
			} 
			// A local fold puts the bar in mode 0. The check below can still set mode 5 if the
			// next turn is local.
			if (lastHitter.equals(myUsername)) {
				actionBar.setActiveAction(0);
			}

			if (firstPlayerForPlayerAction.equals(myUsername)) {
				actionBar.setActiveAction(5);
			} else if (actionBar.getAction()!=6&&hasFolded==false) {
				actionBar.setActiveAction(6);
			}
			setActiveTurn(this.players.list,firstPlayerForPlayerAction);
			break;
		}
			
			
		}

	}

	/**
	 * Restores a round from a snapshot. Integer part: [0] seconds left on the current turn, [1]
	 * minTo, [2..4] the three local cards. String part: [0] the player to act. Values arrive as
	 * Long and are narrowed to int for the time and the cards. The timer starts from timeRemaining
	 * * 1000 milliseconds, so 12 s becomes 12000, and an empty name skips it. Only seat 0's card
	 * views are filled.
	 */
	protected void handleDealStart(ListValues result) {
		Vector nbet = result.getIntValues();	
		Vector sbet = result.getStringValues();	
		int timeRemaining=(int)(long)(Long) nbet.get(0);
		minTo=(Long)nbet.get(1);
		System.out.println("-----------minTo ="+minTo);
		String firstPlayerToAct=(String)sbet.get(0);
		Vector cards2 = new Vector();
		for (int i = 0; i < 3; i++) {
			cards2.add((int)(long)(Long) nbet.get(i+2));
		}	
		hideWaitingDialog();
		if (bottomBar.getShow()) {
			bottomBar.animateShow(false);
		}
		
		


		// isPlaying is set on the line above, so the test below depends only on whose turn it is.
		isPlaying=true;	
		if (isPlaying&&myUsername.equals(firstPlayerToAct)) {
			actionBar.setActiveAction(5);
		}		
		if (!firstPlayerToAct.equals("")) {
			setActiveTurnWithTime(this.players.list,firstPlayerToAct,timeRemaining*1000);
		}		
		
		System.out.println("-----------------cards = "+cards2.size());
		
		
		

		
		avatarSeat0.cardsView.setCardVector(cards2);
		avatarSeat0.cardsView.setVisibility(View.VISIBLE);
		avatarSeat0.cardsTmpView.setVisibility(View.VISIBLE);
	
	}


	/**
	 * Adds betValue to the named player's betAmount and writes the new running total on that
	 * seat's pot label. It also shows the operation text in yellow in place of the name, and plays
	 * the wave_scale animation only when betValue is positive. Example: a betAmount of 2000 plus
	 * 500 shows 2500, grouped by formatGrouped. An unknown username leaves posId at -1, and
	 * nothing is drawn.
	 */
	protected void updateBetLabel(String username, int betValue, String text) {		
		RelativeLayout potGroup=null;
		int[] amountLoc = new int[2];
		TextView potText = null;
		int posId=-1;
		AvatarViewLieng betAvatar=null;
		LiengPlayer p=null;

		for (int i = 0; i < this.players.list.size(); i++) {
			if (this.players.list.get(i).username.equals(username)) {
				p=this.players.list.get(i);
				p.betAmount+=betValue;
				
				posId= this.players.list.get(i).seat;
				
			}
		}
		
		
		switch (posId) {
		case seat0Index:
			potText = avatarSeat0.potView.mainKoinText;
			betAvatar=avatarSeat0;
			potGroup = avatarSeat0.potView.layout1;		
			break;
		case seat1Index:
			potText = avatarSeat1.potView.mainKoinText;
			betAvatar=avatarSeat1;
			potGroup = avatarSeat1.potView.layout1;	
			break;
		case seat2Index:
			potText = avatarSeat2.potView.mainKoinText;
			betAvatar=avatarSeat2;
			potGroup = avatarSeat2.potView.layout1;	
			break;
		case seat3Index:
			potText = avatarSeat3.potView.mainKoinText;
			betAvatar=avatarSeat3;
			potGroup = avatarSeat3.potView.layout1;	
			break;
		case seat4Index:
			potText = avatarSeat4.potView.mainKoinText;
			betAvatar=avatarSeat4;
			potGroup = avatarSeat4.potView.layout1;	
			break;
		case seat5Index:
			potText = avatarSeat5.potView.mainKoinText;
			betAvatar=avatarSeat5;
			potGroup = avatarSeat5.potView.layout1;	
			break;
		case seat6Index:
			potText = avatarSeat6.potView.mainKoinText;
			betAvatar=avatarSeat6;
			potGroup = avatarSeat6.potView.layout1;	
			break;
		case seat7Index:
			potText = avatarSeat7.potView.mainKoinText;
			betAvatar=avatarSeat7;
			potGroup = avatarSeat7.potView.layout1;	
			break;
		case seat8Index:
			potText = avatarSeat8.potView.mainKoinText;
			betAvatar=avatarSeat8;
			potGroup = avatarSeat8.potView.layout1;	
			break;	
		}
			
		if (potText != null) {

			if (p!=null) {
				potText.setText(AppUtils.formatGrouped(p.betAmount));
				potGroup.setVisibility(View.VISIBLE);
			}
			betAvatar.usernameText.setText(text);
			betAvatar.usernameText.setTextColor(Color.YELLOW);
			potText.getLocationInWindow(amountLoc);

			Animation scaleAnim = AnimationUtils.loadAnimation(
					getBaseContext(), R.anim.wave_scale);

			if (betValue>0) {
				potText.startAnimation(scaleAnim);
			}
		}
	}

	/**
	 * Stores the ready flag on each matching player and redraws all seats unless the action bar is
	 * in mode 1. For the local player it also recomputes the bar and redraws again, so the local
	 * case always redraws.
	 */
	protected void setPlayerReady(String whoIsReady, boolean isReady) {
		for (int i = 0; i < players.list.size(); i++) {			
			if (players.list.get(i).username
					.equals(whoIsReady)) {
				players.list.get(i).isReady=isReady;	
				
				if (actionBar.getAction()!=1) {
					refreshAllSeats(false);
				}
				
				if (players.list.get(i).username.equals(myUsername)) {
					updateActionState();
					refreshAllSeats(false);
				}	

			}
		}
	}


	
	/**
	 * Stops all nine turn timers, then starts the timer on the seat of the player named
	 * rightToTalk. If several entries match, the last one wins. An unknown name leaves every timer
	 * stopped.
	 */
	@Override
	public void setActiveTurn(List players, String rightToTalk) {
		avatarSeat0.timeLeft.stop();	
		avatarSeat1.timeLeft.stop();
		avatarSeat2.timeLeft.stop();	
		avatarSeat3.timeLeft.stop();
		avatarSeat4.timeLeft.stop();
		avatarSeat5.timeLeft.stop();	
		avatarSeat6.timeLeft.stop();
		avatarSeat7.timeLeft.stop();
		avatarSeat8.timeLeft.stop();	
		int turnPos = -1;
			
			for (int i = 0; i < players.size(); i++) {
				if (((BasePlayer) players.get(i)).username
						.equals(rightToTalk)) {
					turnPos = ((BasePlayer) players.get(i)).seat;
				}
			}
			
			switch (turnPos) {
			case seat0Index:	
				avatarSeat0.timeLeft.start();				
				break;
			case seat1Index:	
				avatarSeat1.timeLeft.start();				
				break;
			case seat2Index:	
				avatarSeat2.timeLeft.start();				
				break;
			case seat3Index:	
				avatarSeat3.timeLeft.start();				
				break;
			case seat4Index:	
				avatarSeat4.timeLeft.start();				
				break;
			case seat5Index:	
				avatarSeat5.timeLeft.start();				
				break;
			case seat6Index:	
				avatarSeat6.timeLeft.start();				
				break;
			case seat7Index:	
				avatarSeat7.timeLeft.start();				
				break;
			case seat8Index:	
				avatarSeat8.timeLeft.start();				
				break;
			}	

	}
	
	/**
	 * Works like setActiveTurn but starts the timer from timeRemaining, which handleDealStart
	 * passes in milliseconds.
	 */
	@Override
	public void setActiveTurnWithTime(List players, String rightToTalk,int timeRemaining) {		
		avatarSeat0.timeLeft.stop();
		avatarSeat1.timeLeft.stop();
		avatarSeat2.timeLeft.stop();
		avatarSeat3.timeLeft.stop();
		avatarSeat4.timeLeft.stop();
		avatarSeat5.timeLeft.stop();
		avatarSeat6.timeLeft.stop();
		avatarSeat7.timeLeft.stop();
		avatarSeat8.timeLeft.stop();		
		int turnPos = -1;		
		for (int i = 0; i < players.size(); i++) {
			if (((BasePlayer) players.get(i)).username
					.equals(rightToTalk)) {
				turnPos = ((BasePlayer) players.get(i)).seat;
			}
		}
		
		switch (turnPos) {
		case seat0Index:
			avatarSeat0.timeLeft.startFrom(timeRemaining);			
			break;
		case seat1Index:
			avatarSeat1.timeLeft.startFrom(timeRemaining);			
			break;
		case seat2Index:
			avatarSeat2.timeLeft.startFrom(timeRemaining);			
			break;
		case seat3Index:
			avatarSeat3.timeLeft.startFrom(timeRemaining);			
			break;
		case seat4Index:
			avatarSeat4.timeLeft.startFrom(timeRemaining);			
			break;
		case seat5Index:
			avatarSeat5.timeLeft.startFrom(timeRemaining);			
			break;
		case seat6Index:
			avatarSeat6.timeLeft.startFrom(timeRemaining);			
			break;
		case seat7Index:
			avatarSeat7.timeLeft.startFrom(timeRemaining);			
			break;
		case seat8Index:
			avatarSeat8.timeLeft.startFrom(timeRemaining);			
			break;
		}
	}

	/**
	 * Prepares the deal animation. It hides the local card views the deal will reveal, removes
	 * copies left from an earlier deal, centers the deck view on the table, and starts a
	 * Lieng9DealThread. Hiding happens only when the local player is listed as playing. It indexes
	 * avatarSeat0's cardsView by cards.size(), so that view must already hold that many cards,
	 * which setupCards ensures by setting it first.
	 */
	@Override
	public void resetDeckForDeal(Vector cards, List players) {
		for (int i = 0; i < players.size(); i++) {
			if (((BasePlayer) players.get(i)).isPlaying) {
				if (((BasePlayer) players.get(i)).username.equals(myUsername)) {
					for (int j = 0; j < cards.size(); j++) {
						avatarSeat0.cardsView.getCards().get(j)
								.setVisibility(View.INVISIBLE);
					}
					
				}
			}
		}
		// Removes the card copies that animateDealFinish added during an earlier deal.
		for (int i = 0; i < dealtViews.size(); i++) {
			tableLayout.removeView((View) dealtViews.get(i));
		}
		dealtViews = new ArrayList<>();

		RelativeLayout.LayoutParams cardlp = new RelativeLayout.LayoutParams(
				avatarSeat0.cardsView.getwCard(),
				avatarSeat0.cardsView.gethCard());
		// Each axis is centered with (table size - card size) / 2; for example, width 800 and card
		// width 60 give a leftMargin of 370.
		cardlp.leftMargin = (tableLayout.getWidth() - avatarSeat0.cardsView
				.getwCard()) / 2;
		cardlp.topMargin = (tableLayout.getHeight() - avatarSeat0.cardsView
				.gethCard()) / 2;
		deckView.setLayoutParams(cardlp);
		deckView.setBackgroundResource(R.drawable.card_back);

		final Thread dealThread = new Lieng9DealThread(this);
		dealThread.start();		

	}

	/**
	 * Gives the local seat the real cards. Every other playing seat gets a vector of -1 entries of
	 * the same length in both card layers, with the cardsTmpView cards made invisible. The local
	 * cardsTmpView also receives the real cards, but each is set GONE. hideOldCards starts the
	 * deal animation. The players parameter is only passed on to resetDeckForDeal; the seat loop
	 * reads this.players.list.
	 */
	@Override
	public void setupCards(final Vector cards, boolean hideOldCards,
			List players) {
		// One -1 per real card, so other seats show as many placeholders as the local hand has
		// cards.
		Vector hiddenCards = new Vector();
		for (int i = 0; i < cards.size(); i++) {
			hiddenCards.add(-1);
			System.out.println("Cards = "+ cards.get(i));
		}
		avatarSeat0.cardsView.setCardVector(cards);
		
		
		// The seat-0 case is absent, so the local hand set above is not overwritten with -1
		// entries.
		for (int i = 0; i < this.players.list.size(); i++) {
			if (this.players.list.get(i).isPlaying ) {
				CardsView ccv=null;
				CardsView cardTmpView=null;

					switch (this.players.list.get(i).seat) {
					case seat1Index:
						ccv=avatarSeat1.cardsView;
						cardTmpView=avatarSeat1.cardsTmpView;
						break;
					case seat2Index:
						ccv=avatarSeat2.cardsView;
						cardTmpView=avatarSeat2.cardsTmpView;
						break;
					case seat3Index:
						ccv=avatarSeat3.cardsView;
						cardTmpView=avatarSeat3.cardsTmpView;
						break;
					case seat4Index:
						ccv=avatarSeat4.cardsView;
						cardTmpView=avatarSeat4.cardsTmpView;
						break;
					case seat5Index:
						ccv=avatarSeat5.cardsView;
						cardTmpView=avatarSeat5.cardsTmpView;
						break;
					case seat6Index:
						ccv=avatarSeat6.cardsView;
						cardTmpView=avatarSeat6.cardsTmpView;
						break;
					case seat7Index:
						ccv=avatarSeat7.cardsView;
						cardTmpView=avatarSeat7.cardsTmpView;
						break;
					case seat8Index:
						ccv=avatarSeat8.cardsView;
						cardTmpView=avatarSeat8.cardsTmpView;
						break;
					}	
					if (ccv!=null&&cardTmpView!=null) {
						ccv.setCardVector(hiddenCards);					
						cardTmpView.setCardVector(hiddenCards);	
						for (int j = 0; j < cardTmpView.getCards().size(); j++) {
							cardTmpView.getCards().get(j).setVisibility(View.INVISIBLE);	
						}			
						cardTmpView.setVisibility(View.VISIBLE);	
					}			
			} 
		}

		avatarSeat0.cardsTmpView.setCardVector(cards);
		if (hideOldCards) {
			resetDeckForDeal(cards, players);
		}
		// The loop counts cardsView's cards but indexes cardsTmpView; both were set from the same
		// vector above, so the sizes agree.
		for (int i = 0; i < avatarSeat0.cardsView.getCards().size(); i++) {			
			avatarSeat0.cardsTmpView.getCards().get(i).setVisibility(View.GONE);
		}
		avatarSeat0.cardsTmpView.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * Redraws the name and pot label of every playing player. shortValue true keeps each
	 * betAmount, while false first resets it to deposit. showValue true shows the pot with the
	 * amount in compact form via formatCompact; false only hides the amount text. Round start
	 * calls (true, false), and initData calls (true, true) to keep the amounts carried in from the
	 * intent.
	 */
	protected void refreshSeatMoney(boolean showValue, boolean shortValue) {
		for (int i = 0; i < this.players.list.size(); i++) {
			if (this.players.list.get(i).isPlaying ) {
				
				if (shortValue) {
					this.players.list.get(i).betAmount=this.players.list.get(i).betAmount;
				} else {
					this.players.list.get(i).betAmount=deposit;
				}
				AvatarViewLieng avaLieng = null;
				System.out.println("-----------------POSITION ="+this.players.list.get(i).seat);
				switch (this.players.list.get(i).seat) {
				case seat0Index:
					avaLieng = avatarSeat0;
					break;
				case seat1Index:
					avaLieng = avatarSeat1;
					break;
				case seat2Index:
					avaLieng = avatarSeat2;
					break;
				case seat3Index:
					avaLieng = avatarSeat3;
					break;
	
				case seat4Index:					
					avaLieng = avatarSeat4;
					break;
				case seat5Index:
					avaLieng = avatarSeat5;
					break;
				case seat6Index:
					avaLieng = avatarSeat6;
					break;
				case seat7Index:
					avaLieng = avatarSeat7;
					break;
				case seat8Index:
					avaLieng = avatarSeat8;
					break;
				}
				
				// A seat outside 0..8 leaves avaLieng null, and that player is skipped.
				if (avaLieng!=null) {					
					avaLieng.usernameText.setText(this.players.list.get(i).displayName);		
					avaLieng.usernameText.setTextColor(Color.WHITE);
					if (showValue) {
						avaLieng.potView.setVisibility(View.VISIBLE);
						avaLieng.potView.layout1.setVisibility(View.VISIBLE);	
						avaLieng.potView.mainKoinText.setVisibility(View.VISIBLE);				
						avaLieng.potView.mainKoinText.setText(AppUtils.formatCompact(this.players.list
								.get(i).betAmount));
					} else {
						avaLieng.potView.mainKoinText.setVisibility(View.INVISIBLE);
					}
					
				}					
			} 
		}
	}	

	/**
	 * Appends each new player to seatList after giving it a seat computed from the first entry
	 * already there. When seatList starts empty, the first new player keeps seat = position and
	 * then sets the offset for the rest.
	 */
	@Override
	public void collectRotatedPlayers(BasePlayer[] players, List seatList) {
		for (int i = 0; i < players.length; i++) {
			players[i].seat = rotateSeatIndex(seatList, players[i].position);
			seatList.add(players[i]);
		}
	}

	/**
	 * Converts a server position to a seat using the offset of the first listed player (its
	 * position minus its seat), then wraps the result into 0..8 with one adjustment. One
	 * adjustment is enough while positions and seats stay within 0..8. Example: a first player at
	 * position 4 on seat 0 gives offset 4, so position 2 becomes -2 and wraps to 7. An empty list
	 * returns the position unchanged.
	 */
	public int rotateSeatIndex(List seatList, int serverPos) {
		int rotatedPos = serverPos;
		if (seatList.size() != 0) {
			int smallestAngle =((BasePlayer) seatList.get(0)).position - ((BasePlayer) seatList.get(0)).seat;
			System.out.println("XOAY="+smallestAngle);
			rotatedPos -= smallestAngle;
			if (rotatedPos >= 9) {
				rotatedPos -= 9;
			} else if (rotatedPos < 0) {
				rotatedPos += 9;
			}
		}
		return rotatedPos;
	}

	/**
	 * Returns the window coordinates of the named player's avatar image. An unknown name, or a
	 * seat outside 0..8, falls through to (0, 0).
	 */
	@Override
	public Point getSeatLocation(List seatList, String username) {
		int[] loc = new int[2];

		for (int i = 0; i < seatList.size(); i++) {
			if (((BasePlayer) seatList.get(i)).username
					.equals(username)) {
				switch (((BasePlayer) seatList.get(i)).seat) {
				case seat0Index:
					avatarSeat0.avatarImage.getLocationInWindow(loc);
					return new Point(loc[0], loc[1]);
				case seat1Index:
					avatarSeat1.avatarImage.getLocationInWindow(loc);
					return new Point(loc[0], loc[1]);
				case seat2Index:
					avatarSeat2.avatarImage.getLocationInWindow(loc);
					return new Point(loc[0], loc[1]);
				case seat3Index:
					avatarSeat3.avatarImage.getLocationInWindow(loc);
					return new Point(loc[0], loc[1]);

				case seat4Index:
					avatarSeat4.avatarImage.getLocationInWindow(loc);
					return new Point(loc[0], loc[1]);
				case seat5Index:
					avatarSeat5.avatarImage.getLocationInWindow(loc);
					return new Point(loc[0], loc[1]);
				case seat6Index:
					avatarSeat6.avatarImage.getLocationInWindow(loc);
					return new Point(loc[0], loc[1]);
				case seat7Index:
					avatarSeat7.avatarImage.getLocationInWindow(loc);
					return new Point(loc[0], loc[1]);
				case seat8Index:
					avatarSeat8.avatarImage.getLocationInWindow(loc);
					return new Point(loc[0], loc[1]);				
				}
			}
		}
		return new Point(0, 0);
	}

	/**
	 * Removes the bubbles in previousBubbles from the table and from chatBubbles, then places a
	 * new text bubble at the seat avatar's top-left window position. The bubble runs a 3000 ms
	 * alpha animation whose end goes to Lieng9FadeOutListener. A seat outside 0..8, or an avatar
	 * at the window origin, leaves both margins at 0; the bubble is then hidden and not added,
	 * though it stays in chatBubbles.
	 */
	@Override
	public void showChatBubble(int seat, String text) {

		for (int i = 0; i < previousBubbles.size(); i++) {
			tableLayout.removeView((View) previousBubbles.get(i));
			chatBubbles.remove(previousBubbles.get(i));
		}
		TextView bubbleView = new TextView(getBaseContext());
		bubbleView.setBackgroundResource(R.drawable.chat_bubble);
		bubbleView.setTextColor(Color.BLACK);
		bubbleView.setText(text);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		chatBubbles.add(bubbleView);
		int[] pos = new int[2];

		switch (seat) {
		case seat0Index:
			avatarSeat0.avatarLayout.getLocationInWindow(pos);
			lp.topMargin = pos[1];
			lp.leftMargin = pos[0];
			break;
		case seat1Index:
			avatarSeat1.avatarLayout.getLocationInWindow(pos);
			lp.topMargin = pos[1];
			lp.leftMargin = pos[0];
			break;
		case seat2Index:
			avatarSeat2.avatarLayout.getLocationInWindow(pos);
			lp.topMargin = pos[1];
			lp.leftMargin = pos[0];
			break;
		case seat3Index:
			avatarSeat3.avatarLayout.getLocationInWindow(pos);
			lp.topMargin = pos[1];
			lp.leftMargin = pos[0];
			break;

		case seat4Index:
			avatarSeat4.avatarLayout.getLocationInWindow(pos);
			lp.topMargin = pos[1];
			lp.leftMargin = pos[0];
			break;
		case seat5Index:
			avatarSeat5.avatarLayout.getLocationInWindow(pos);
			lp.topMargin = pos[1];
			lp.leftMargin = pos[0];
			break;
		case seat6Index:
			avatarSeat6.avatarLayout.getLocationInWindow(pos);
			lp.topMargin = pos[1];
			lp.leftMargin = pos[0];
			break;
		case seat7Index:
			avatarSeat7.avatarLayout.getLocationInWindow(pos);
			lp.topMargin = pos[1];
			lp.leftMargin = pos[0];
			break;
		case seat8Index:
			avatarSeat8.avatarLayout.getLocationInWindow(pos);
			lp.topMargin = pos[1];
			lp.leftMargin = pos[0];
			break;			
		}
		if (lp.leftMargin == 0 && lp.topMargin == 0) {
			bubbleView.setVisibility(View.GONE);
		} else {
			// The view added is the last entry of chatBubbles, which is the bubbleView appended
			// above.
			tableLayout.addView((View) chatBubbles.get(chatBubbles.size() - 1), lp);
			AlphaAnimation fadeOut = new AlphaAnimation(0, 255);
			fadeOut.setDuration(3000);
			bubbleView.startAnimation(fadeOut);
			fadeOut.setAnimationListener(new Lieng9FadeOutListener(this, bubbleView));
		}
	}

	/**
	 * minTo is the amount a bet or an auto move sends. Packets 1851 and 222 replace it, round
	 * start sets it to 0, and showBlindDialog sets it to the slider minimum. maxTo holds the
	 * slider maximum.
	 */
	long minTo;
	long maxTo;
	/**
	 * deposit is the table bet from the intent, replaced by packet 1701. It seeds each betAmount
	 * at round start and scales the blind slider's upper bound. chickenAmount falls back to
	 * deposit when the intent gives 0.
	 */
	long deposit;
	long chickenAmount;
	/**
	 * Multiplier for the blind slider's top: the range runs from minTo to minTo + liengTo *
	 * deposit. It defaults to 10 when the intent has no liengto extra.
	 */
	int liengTo = 10;
	int lastAction = 0;
	private int actionState;
	/**
	 * Opens a full-screen dialog with a slider from min to max and stores both bounds in minTo and
	 * maxTo. The close button dismisses the dialog, and OK goes to Lieng9BetClickListener with the
	 * slider and dialog. Example from onClick: minTo 1000, liengTo 10 and deposit 500 give a range
	 * of 1000 to 6000.
	 */
	public void showBlindDialog(long min, long max){
		final FullscreenDialog dialog = new FullscreenDialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_set_blind_new);
		dialog.show();
		ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.close);
		closeButton.setOnClickListener(new Lieng9DismissClickListener(this,
				dialog));
		this.maxTo=max;
		
		this.minTo=min;
		System.out.println(" MIN MAX ="+minTo+"|"+maxTo);
		final SliderDatTienView tienView = (SliderDatTienView) dialog
				.findViewById(R.id.slider_datien);	
		tienView.setRange(min,max);
		Button okButton = (Button) dialog.findViewById(R.id.set);
		okButton.setOnClickListener(new Lieng9BetClickListener(this, tienView, dialog));
	}
	protected Handler delayHandler2 = new Lieng9CardHandler(this);
	/**
	 * Ends a round on screen. Leftover deal copies are removed. Each BetResult matched to a listed
	 * player then updates that player's money and money label and reveals the cards of anyone
	 * other than the local player. When score is not -1, the name is replaced with the hand text,
	 * using the same scheme as the round-start toast. An empty vector only clears the deal copies.
	 */
	public void showSettlement(Vector scoredResults) {
		for (int i = 0; i < dealtViews.size(); i++) {
			tableLayout.removeView((View) dealtViews.get(i));
		}
		dealtViews = new ArrayList<>();				
		if (scoredResults.size() >= 1) {	
			
			for (int j = 0; j < scoredResults.size(); j++) {
				for (int k = 0; k < players.list.size(); k++) {
					System.out.println("-----------"+((BetResult)scoredResults.get(j)).username+"|"+players.list.get(k).username);
					if (((BetResult)scoredResults.get(j)).username.equals(players.list.get(k).username)) {		
							if (!((BetResult)scoredResults.get(j)).username.equals(myUsername)) {
								showCardsForPlayer(((BetResult)scoredResults.get(j)).username, ((BetResult)scoredResults.get(j)).cards);
							}	
						players.list.get(k).money = ((BetResult)scoredResults.get(j)).money;
						System.out.println("------------------username ="+((BetResult)scoredResults.get(j)).username);
						TextView potText=null;						
						TextView nameText=null;						
						switch (players.list.get(k).seat) {
						case seat0Index:
							potText=avatarSeat0.moneyText;
							nameText=avatarSeat0.usernameText;		
							// Seat 0 is the local player, so its result also becomes the session
							// balance.
							TableSession.instance.balance = ((BetResult)scoredResults.get(j)).money;							
							break;
						case seat1Index:
							potText=avatarSeat1.moneyText;
							nameText=avatarSeat1.usernameText;							
							break;
						case seat2Index:
							potText=avatarSeat2.moneyText;
							nameText=avatarSeat2.usernameText;
							break;
						case seat3Index:
							potText=avatarSeat3.moneyText;
							nameText=avatarSeat3.usernameText;
							break;
						case seat4Index:
							potText=avatarSeat4.moneyText;
							nameText=avatarSeat4.usernameText;
							break;
						case seat5Index:
							potText=avatarSeat5.moneyText;
							nameText=avatarSeat5.usernameText;
							break;
						case seat6Index:
							potText=avatarSeat6.moneyText;
							nameText=avatarSeat6.usernameText;
							break;
						case seat7Index:
							potText=avatarSeat7.moneyText;
							nameText=avatarSeat7.usernameText;
							break;
						case seat8Index:
							potText=avatarSeat8.moneyText;
							nameText=avatarSeat8.usernameText;
							break;
						}		
						if (potText!=null&&nameText!=null) {
							potText.setText(AppUtils.formatGrouped(((BetResult)scoredResults.get(j)).money));
						}
						// A score of -1 leaves the name label as it was.
						if (((BetResult)scoredResults.get(j)).score != -1&&nameText!=null) {
							String scoreString="";
							if (((BetResult)scoredResults.get(j)).score < 1000) {
								scoreString+=((BetResult)scoredResults.get(j)).score +" điểm";								
							} else if (((BetResult)scoredResults.get(j)).score == 3000) {
								scoreString="Sáp";	
							} else if (((BetResult)scoredResults.get(j)).score == 2000) {
								scoreString="Liêng";	
							} else if (((BetResult)scoredResults.get(j)).score == 1000) {
								scoreString="Ảnh";	
							} 
							nameText.setText(scoreString);	
							nameText.setTextColor(Color.YELLOW);
						}
					}
				}
			}			
			// One coin popup per result, moving from the avatar's center to the middle of its top
			// edge, with avatarSeat0's size used for every seat. Example: location (100, 50) with
			// an 80x120 avatar gives start (140, 110) and end (140, 50).
			for (int j = 0; j < scoredResults.size(); j++) {	
				Point fromPt=getSeatLocation(players.list, ((BetResult)scoredResults.get(j)).username);
				Point centerPt=new Point();
				centerPt.x=fromPt.x+avatarSeat0.getWidth()/2;
				centerPt.y=fromPt.y+avatarSeat0.getHeight()/2;				
				Point toPt=new Point();
				toPt.x=fromPt.x+avatarSeat0.getWidth()/2;
				toPt.y=fromPt.y;
				Popups.showCoinMove(tableLayout, ((BetResult)scoredResults.get(j)).moneyChange,centerPt, toPt);	
				
			}
		} 
		
	}
	
	/**
	 * Puts three -1 placeholder cards on another player's seat; initData uses it for players
	 * already in a round. The seat-0 case is absent, so the local hand is never covered. Both card
	 * layers are shown, and the cardsTmpView cards are made invisible.
	 */
	protected void showPlayerCards(String whoseCards) {
		
		Vector defaultCards = new Vector();
		for (int i = 0; i < 3; i++) {
			defaultCards.add(-1);			
		}		
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username
						.equals(whoseCards)) {	
					System.out.println("-------------------user name = "+whoseCards+"|"+players.list.get(i).seat);
					CardsView ccv=null;
					CardsView cardTmpView=null;
					
						switch (players.list.get(i).seat) {						
						case seat1Index:
							ccv=avatarSeat1.cardsView;
							cardTmpView=avatarSeat1.cardsTmpView;							
							break;
						case seat2Index:
							ccv=avatarSeat2.cardsView;
							cardTmpView=avatarSeat2.cardsTmpView;							
							break;
						case seat3Index:
							ccv=avatarSeat3.cardsView;
							cardTmpView=avatarSeat3.cardsTmpView;							
							break;
		
						case seat4Index:
							ccv=avatarSeat4.cardsView;
							cardTmpView=avatarSeat4.cardsTmpView;							
							break;
						case seat5Index:
							ccv=avatarSeat5.cardsView;
							cardTmpView=avatarSeat5.cardsTmpView;							
							break;
						case seat6Index:
							ccv=avatarSeat6.cardsView;
							cardTmpView=avatarSeat6.cardsTmpView;							
							break;
						case seat7Index:
							ccv=avatarSeat7.cardsView;
							cardTmpView=avatarSeat7.cardsTmpView;	
							break;
						case seat8Index:
							ccv=avatarSeat8.cardsView;
							cardTmpView=avatarSeat8.cardsTmpView;	
							break;
						}				
					
					if (  ccv!=null&& cardTmpView!=null) {
						System.out.println("-------------------user name = "+whoseCards+"|"+players.list.get(i).seat);
						ccv.setCardVector(defaultCards);					
						 cardTmpView.setCardVector(defaultCards);
						for (int j = 0; j < ccv.getCards().size(); j++) {
							cardTmpView.getCards().get(j).setVisibility(View.INVISIBLE);
						}
						cardTmpView.setVisibility(View.VISIBLE);
						ccv.setVisibility(View.VISIBLE);		
					}	
				}			
		}	
	}
	

	/**
	 * Reveals a player's hand. The cards go into that seat's cardsTmpView, and each index is
	 * flipped from 0 to 90 degrees through animateDealCard. The inner switch picks the same views
	 * already held in ccv and cardTmpView.
	 */
	private void showCardsForPlayer(String username, Vector cardsOfPlayer) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username
					.equals(username)) {
				CardsView ccv=null;
				CardsView cardTmpView=null;
				
					switch (players.list.get(i).seat) {
					case seat0Index:
						ccv=avatarSeat0.cardsView;
						cardTmpView=avatarSeat0.cardsTmpView;
						break;
					case seat1Index:
						ccv=avatarSeat1.cardsView;
						cardTmpView=avatarSeat1.cardsTmpView;
						break;
					case seat2Index:
						ccv=avatarSeat2.cardsView;
						cardTmpView=avatarSeat2.cardsTmpView;
						break;
					case seat3Index:
						ccv=avatarSeat3.cardsView;
						cardTmpView=avatarSeat3.cardsTmpView;
						break;

					case seat4Index:
						ccv=avatarSeat4.cardsView;
						cardTmpView=avatarSeat4.cardsTmpView;
						break;
					case seat5Index:
						ccv=avatarSeat5.cardsView;
						cardTmpView=avatarSeat5.cardsTmpView;
						break;
					case seat6Index:
						ccv=avatarSeat6.cardsView;
						cardTmpView=avatarSeat6.cardsTmpView;
						break;
					case seat7Index:
						ccv=avatarSeat7.cardsView;
						cardTmpView=avatarSeat7.cardsTmpView;
						break;	
					case seat8Index:
						ccv=avatarSeat8.cardsView;
						cardTmpView=avatarSeat8.cardsTmpView;
						break;	
					}		
					
					if (  ccv!=null&& cardTmpView!=null) {
						cardTmpView.setCardVector(cardsOfPlayer);
						for (int j = 0; j < cardsOfPlayer.size(); j++) {
							
							switch (players.list.get(i).seat) {
							case seat0Index:		
								animateDealCard(0f,90f, j, avatarSeat0.cardsView,avatarSeat0.cardsTmpView);
								break;
							case seat1Index:		
								animateDealCard(0f,90f, j, avatarSeat1.cardsView,avatarSeat1.cardsTmpView);
								break;
							case seat2Index:		
								animateDealCard(0f,90f, j, avatarSeat2.cardsView,avatarSeat2.cardsTmpView);
								break;
							case seat3Index:		
								animateDealCard(0f,90f, j, avatarSeat3.cardsView,avatarSeat3.cardsTmpView);
								break;
							case seat4Index:		
								animateDealCard(0f,90f, j, avatarSeat4.cardsView,avatarSeat4.cardsTmpView);
								break;
							case seat5Index:		
								animateDealCard(0f,90f, j, avatarSeat5.cardsView,avatarSeat5.cardsTmpView);
								break;
							case seat6Index:		
								animateDealCard(0f,90f, j, avatarSeat6.cardsView,avatarSeat6.cardsTmpView);
								break;
							case seat7Index:		
								animateDealCard(0f,90f, j, avatarSeat7.cardsView,avatarSeat7.cardsTmpView);
								break;	
							case seat8Index:		
								animateDealCard(0f,90f, j, avatarSeat8.cardsView,avatarSeat8.cardsTmpView);
								break;		
							}						
						}
					}							
			}
		}
		
	}

	/**
	 * Rotates card i of ccv from fromDegree to toDegree around its center for 200 ms with an
	 * accelerating interpolator, keeping the end state. It passes that card and card i of
	 * cardTmpView to FlipAnimationListener. Nothing runs when either view has fewer than i + 1
	 * cards.
	 */
	final void animateDealCard(float fromDegree, float toDegree, int i, CardsView ccv,CardsView cardTmpView) {
		final float centerX = ccv.getwCard() / 2f;
		final float centerY = ccv.gethCard() / 2f;
		Rotate3DAnimation rotateAnim1 = new Rotate3DAnimation(fromDegree, toDegree, centerX,
					 centerY);
		rotateAnim1.setDuration(200L);
		rotateAnim1.setFillAfter(true);
		rotateAnim1.setInterpolator(new AccelerateInterpolator());
		if (ccv.getCards().size()>i&&cardTmpView.getCards().size()>i) {
			rotateAnim1.setAnimationListener(new FlipAnimationListener(true,
					ccv.getCards().get(i), cardTmpView.getCards().get(i)));
			ccv.getCards().get(i).startAnimation(rotateAnim1);
		}			
	}

	/**
	 * Returns the first player with this username, or null when none matches.
	 */
	private LiengPlayer findPlayer(String username) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username
					.equals(username)) {
				return players.list.get(i);
			}
		}
		return null;
	}

	/**
	 * Records the owner's username, taking the last isOwner entry if there are several. When
	 * resetSeat is true, it clears all seats and recomputes seats around the local player first;
	 * initData passes true, and other callers pass false to keep the seats already assigned. It
	 * then writes every player's info into that player's seat.
	 */
	public void refreshAllSeats(boolean resetSeat) {
		int total = players.list.size();
		for (int i = 0; i < total; i++) {
			if (players.list.get(i).isOwner) {
				ownerName = players.list.get(i).username;
			}
		}
		if (resetSeat) {
			resetPlayerSlots();
			rotateSeatsToMe(players.list);
		}
		for (int i = 0; i < total; i++) {
			setPlayerInfo(players.list.get(i).seat,
					players.list.get(i).displayName,players.list.get(i).money,
					players.list.get(i).isPlaying, players.list.get(i).isOwner, players.list
							.get(i).isReady,players.list.get(i).level);
		}
	}

	/**
	 * The done button after a round: every player goes back to not playing, the seats are
	 * redrawn, the local hand is cleared and the action bar is worked out again.
	 */
	protected void pauseGame() {
		for (int i = 0; i < players.list.size(); i++) {
			players.list.get(i).isPlaying = false;
		}
		refreshAllSeats(false);
		avatarSeat0.cardsView.setCardVector(new Vector<>());
		avatarSeat0.cardsTmpView.setCardVector(new Vector<>());
		updateActionState();
	}

	/**
	 * Reports the screen to Logger under the game's name on each start.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Liêng");
	}

	/**
	 * Rebuilds stickers on every focus change, gained or lost, so their positions follow the
	 * laid-out avatars.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.log("--------------------- window focus changed");
		initStickers();
	}

	/**
	 * Returns the window rectangle of the avatar layout of the player at server position
	 * server_id. The position must belong to a listed player on seats 0..8, because avatar_view is
	 * used without a null check. The { 100, 100 } start values are overwritten by
	 * getLocationInWindow.
	 */
	@Override
	public AvatarRect getTableRect(int server_id) {
		List players_list = players.list;
		AvatarViewLieng avatar_view = null;
		int seatID = -1;
		for (int i = 0;i<players_list.size();i++){
			if (server_id==((LiengPlayer)players_list.get(i)).position){
		 		seatID = ((LiengPlayer)players_list.get(i)).seat;
				switch (seatID){
			    
				case seat0Index:
					avatar_view = avatarSeat0;
					break;
				case seat1Index:
					avatar_view = avatarSeat1;
					break;
				case seat2Index:
					avatar_view = avatarSeat2;
					break;
				case seat3Index:					 
					avatar_view = avatarSeat3;
					break;
	
				case seat4Index:					
					avatar_view = avatarSeat4;
					break;
				case seat5Index:
					avatar_view = avatarSeat5;
					break;
				case seat6Index:
					avatar_view = avatarSeat6;
					break;
				case seat7Index:
					avatar_view = avatarSeat7;
					break;
				case seat8Index:
					avatar_view = avatarSeat8;
					break;					
				}
				
			}
		}
		int[] avatar_pos = { 100,100 };
		avatar_view.avatarLayout.getLocationInWindow(avatar_pos);		
		Logger.log("------ get avt pos : "+seatID+" x:"+avatar_pos[0]+"  y:"+avatar_pos[1]);
		AvatarRect avtRect = new AvatarRect(avatar_pos[0],avatar_pos[1],avatar_view.avatarLayout.getWidth(),avatar_view.avatarLayout.getHeight());
		return avtRect;
	}

	/**
	 * Inflates the nine-seat layout and builds the table in a fixed order: chat, score board,
	 * action bar with bottom bar, side buttons, control panel, then the nine avatars. container
	 * and tableLayout refer to the same view. Stickers are placed last because initStickers reads
	 * the avatar views bound here.
	 */
	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_game_lieng_9p);
		container = (RelativeLayout) findViewById(R.id.table);		
		initChatView();
		tableLayout = (RelativeLayout) findViewById(R.id.table);
		addScoreBoard(tableLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.action);
		
		initActionButtons();
		initBottomBar();
		tableLayout.addView(bottomBar);
		bottomLayout.addView(actionBar);
		addSideButtons(tableLayout);
		addControlPanel(tableLayout);
		deckView = findViewById(R.id.card_moving);

		avatarSeat0 = (AvatarViewLieng) findViewById(R.id.player_1);
		avatarSeat0.setOnClickListener(seatClickListener);
		avatarSeat0.cardsView.setVisibility(View.VISIBLE);
		avatarSeat0.cardsView.shrinkCards();
		avatarSeat0.cardsTmpView.shrinkCards();
		// Each avatar's view id is its seat number, 0 to 8.
		avatarSeat0.setId(0);
		
		avatarSeat1 = (AvatarViewLieng) findViewById(R.id.player_2);
		avatarSeat1.setOnClickListener(seatClickListener);
		avatarSeat1.cardsView.setVisibility(View.VISIBLE);
		avatarSeat1.cardsView.shrinkCards();
		avatarSeat1.cardsTmpView.shrinkCards();
		avatarSeat1.setId(1);

		avatarSeat2 = (AvatarViewLieng) findViewById(R.id.player_3);
		avatarSeat2.setOnClickListener(seatClickListener);
		avatarSeat2.cardsView.setVisibility(View.VISIBLE);
		avatarSeat2.cardsView.shrinkCards();
		avatarSeat2.cardsTmpView.shrinkCards();
		avatarSeat2.setId(2);
		
		
		avatarSeat3 = (AvatarViewLieng) findViewById(R.id.player_4);
		avatarSeat3.setOnClickListener(seatClickListener);
		avatarSeat3.cardsView.setVisibility(View.VISIBLE);
		avatarSeat3.cardsView.shrinkCards();
		avatarSeat3.cardsTmpView.shrinkCards();
		avatarSeat3.setId(3);
		
		avatarSeat4 = (AvatarViewLieng) findViewById(R.id.player_5);
		avatarSeat4.setOnClickListener(seatClickListener);
		avatarSeat4.cardsView.setVisibility(View.VISIBLE);
		avatarSeat4.cardsView.shrinkCards();
		avatarSeat4.cardsTmpView.shrinkCards();
		avatarSeat4.setId(4);

		avatarSeat5 = (AvatarViewLieng) findViewById(R.id.player_6);
		avatarSeat5.setOnClickListener(seatClickListener);
		avatarSeat5.cardsView.setVisibility(View.VISIBLE);
		avatarSeat5.cardsView.shrinkCards();
		avatarSeat5.cardsTmpView.shrinkCards();
		avatarSeat5.setId(5);
		
	
		avatarSeat6 = (AvatarViewLieng) findViewById(R.id.player_7);
		avatarSeat6.setOnClickListener(seatClickListener);
		avatarSeat6.cardsView.setVisibility(View.VISIBLE);
		avatarSeat6.cardsView.shrinkCards();
		avatarSeat6.cardsTmpView.shrinkCards();
		avatarSeat6.setId(6);
		
		avatarSeat7 = (AvatarViewLieng) findViewById(R.id.player_8);
		avatarSeat7.setOnClickListener(seatClickListener);
		avatarSeat7.cardsView.setVisibility(View.VISIBLE);
		avatarSeat7.cardsView.shrinkCards();
		avatarSeat7.cardsTmpView.shrinkCards();
		avatarSeat7.setId(7);	
		
		avatarSeat8 = (AvatarViewLieng) findViewById(R.id.player_9);
		avatarSeat8.setOnClickListener(seatClickListener);
		avatarSeat8.cardsView.setVisibility(View.VISIBLE);
		avatarSeat8.cardsView.shrinkCards();
		avatarSeat8.cardsTmpView.shrinkCards();
		avatarSeat8.setId(8);
		
		initStickers();
	}

	/**
	 * Returns a seat's angle range as Point2f(max, min), larger value first. Seats 0, 1 and 8 get
	 * 45 to 135, seat 2 gets 315 to 405 (running past 360 so the range stays increasing), seats 3
	 * to 6 get 225 to 315, and seat 7 gets 135 to 225. A position with no player returns (0, 0).
	 */
	@Override
	public Point2f getCircleRange(int server_id) {
		List players_list = players.list;		
		float min_angle = 0;
		float max_angle = 0;
		for (int i = 0;i<players_list.size();i++){
			if (server_id==((LiengPlayer)players_list.get(i)).position){
				int pos = ((LiengPlayer)players_list.get(i)).seat;
				switch (pos){
				case 0:
					System.out.println("vi tri 0");
					min_angle = 45;
					max_angle = 135;
					break;
				case 1:
					System.out.println("vi tri 1");
					min_angle = 45;
					max_angle = 135;
					break;
				case 2:
					System.out.println("vi tri 2");
					min_angle = 315;
					max_angle = 405;
					break;
				case 3:
					System.out.println("vi tri 3");
					min_angle = 225;
					max_angle = 315;
					break;
				case 4:
					System.out.println("vi tri 4");
					min_angle = 225;
					max_angle = 315;
					break;
				case 5:
					System.out.println("vi tri 5");
					min_angle = 225;
					max_angle = 315;
					break;
				case 6:
					System.out.println("vi tri 6");
					min_angle = 225;
					max_angle = 315;
					break;
				case 7:
					System.out.println("vi tri 7");
					min_angle = 135;
					max_angle = 225;
					break;	
				case 8:
					System.out.println("vi tri 8");
					min_angle = 45;
					max_angle = 135;
					break;	
					
				}
			}
		}
		
		return new Point2f(max_angle,min_angle); 
	}
	/**
	 * Reads table state from the launching intent after the base init, then draws it. The extras
	 * are players, deposit, chicken, maxto, tblname, liengto and resume, and a resume flag asks
	 * the server to resume before anything is drawn. Without a players extra nothing below runs.
	 */
	@Override
	protected void initData() {
		
		super.initData();

		Intent i = getIntent();				
		if (i != null) {
			players = (LiengPlayers) i.getParcelableExtra("players");
			deposit = i.getLongExtra("deposit", 0);
			chickenAmount = i.getLongExtra("chicken", 0);
			maxTo = i.getLongExtra("maxto", 0);
			tableName  = i.getStringExtra("tblname");
			liengTo = i.getIntExtra("liengto", 10);
			System.out.println("------------------ number to="+liengTo);
			resumeAfterLeave = i.getBooleanExtra("resume",
					resumeAfterLeave);

			if (resumeAfterLeave) {
				TableSession.instance.client.requestResume();
			}
		}
		if (players != null) {
			if (chickenAmount==0) {
				chickenAmount = deposit;
			}
			setTableTitle(tableName);
			for (int i1 = 0; i1 < players.list.size(); i1++) {
				if (players.list.get(i1).username.equals(myUsername)) {
					 
					 // seatOffset takes the local player's server position.
					 seatOffset = this.players.list.get(i1).position;					
				}
			}
			
			refreshAllSeats(true);		
			// isPlaying becomes true if any other listed player is already in a round, and their
			// hands are shown face down. Unless the screen is resuming, a wait toast then appears.
			isPlaying = false;			
			for (int i2 = 0; i2 < players.list.size(); i2++) {				
				if (players.list.get(i2).isPlaying) {
					if (!players.list.get(i2).username.equals(myUsername)) {						
						isPlaying = true;						
						showPlayerCards(players.list.get(i2).username);						
					}
				} 
			}
			updateActionState();			
			if (resumeAfterLeave == false && isPlaying) {
				Toast.makeText(this, "Bàn đang chơi. Hãy chờ ít phút",3000).show();	
			} 			

			// Money is redrawn keeping the bet amounts from the intent, then each player's avatar
			// is loaded by seat.
			refreshSeatMoney(true,true);				
			for (Object ob : this.players.list) {
				BasePlayer seat0Player = (BasePlayer) ob;
				loadPlayerAvatar(seat0Player.seat, seat0Player.avatarUrl, seat0Player.gender);
			}		
		}
	}
	
	/**
	 * Sets each seat to the player's server position minus the local player's position, wrapped
	 * into 0..8, so the local player lands on seat 0. Example: local position 6 and another player
	 * at 2 give -4, which wraps to 5. If the local username is absent, playerPos stays 0 and seats
	 * equal positions.
	 */
	public void rotateSeatsToMe(List seatList) {
		int playerPos = 0;
		for (int i = 0; i < seatList.size(); i++) {
			if (((BasePlayer) seatList.get(i)).username
					.equals(myUsername)) {
				playerPos = (int) ((BasePlayer) seatList.get(i)).position;
			}
		}

		for (int i = 0; i < seatList.size(); i++) {
			int newPos = ((BasePlayer) seatList.get(i)).position
					- playerPos;
			if (newPos < 0) {
				newPos += 9;
			} else if (newPos > 8) {
				newPos -= 9;
			}
			((BasePlayer) seatList.get(i)).seat = newPos;
		}
	}

	
	

	/**
	 * Finds the player at server position p, stopping at the first match. It then opens the player
	 * info dialog with that seat's avatar drawable, an owner flag for the local player, both
	 * names, the money, and whether gender is 1. No match shows nothing.
	 */
	@Override
	public void getCircleRangeUnused(int p) {
		int serverPos = p;
		AvatarViewLieng playerAvatar = null;

		System.out.println("");
		LiengPlayer pl = null;
		int serverPosPlayer = -1;
		List seatList = this.players.list;
		for (int i = 0; i < seatList.size(); i++) {
			if (serverPos == ((LiengPlayer) seatList.get(i)).position) {
				serverPosPlayer = ((LiengPlayer) seatList.get(i)).seat;
				
				switch (serverPosPlayer) {
				case seat0Index:
					playerAvatar = avatarSeat0;
					break;
				case seat1Index:
					playerAvatar = avatarSeat1;
					break;
				case seat2Index:
					playerAvatar = avatarSeat2;
					break;
				case seat3Index:
					playerAvatar = avatarSeat3;
					break;

				case seat4Index:
					playerAvatar = avatarSeat4;
					break;
				case seat5Index:
					playerAvatar = avatarSeat5;
					break;
				case seat6Index:
					playerAvatar = avatarSeat6;
					break;
				case seat7Index:
					playerAvatar = avatarSeat7;
					break;	
				case seat8Index:
					playerAvatar = avatarSeat8;
					break;			
				}
				pl = this.players.list.get(i);
				break;
			}
		}

		if (pl != null) {
			showPlayerInfoDialog(playerAvatar.avatarImage.getDrawable(), myUsername.equals(ownerName), pl.displayName,pl.username, pl.money,pl.gender == 1);
		}
		
	}

	/**
	 * Returns the server position of the last entry with this username, or 0 when none matches.
	 */
	@Override
	public int getServerPosFromUsername(String username) {		
			int serverId = 0;
			List seatList = players.list;
			for (int i = 0; i < seatList.size(); i++) {
				if (((LiengPlayer) seatList.get(i)).username
						.equals(username)) {
					serverId = ((LiengPlayer) seatList.get(i)).position;
				}
			}
			return serverId;
	}

	/**
	 * Clears seats 1 to 8 to their invite look, emptying the text, pot, star and both card layers.
	 * Seat 0 is not cleared: it gets the session's avatar drawable if one exists, otherwise the
	 * girl default when the session gender is not 1.
	 */
	@Override
	public void resetPlayerSlots() {
		 if (TableSession.instance.avatarDrawable!=null) {
				avatarSeat0.avatarImage.setImageDrawable(TableSession.instance.avatarDrawable);
			} else if (TableSession.instance.gender!=1){
				avatarSeat0.avatarImage.setImageResource(R.drawable.ava_mini_girl);
		} 
		avatarSeat1.avatarLayout
				.setBackgroundResource(R.drawable.user_invite);
		avatarSeat1.avatarImage.setImageDrawable(null);
		avatarSeat1.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat1.potView.setVisibility(View.INVISIBLE);
		avatarSeat1.moneyText.setText("");
		avatarSeat1.usernameText.setText("");
		avatarSeat1.cardsView.setCardArr(new Vector<>());
		 avatarSeat1.cardsTmpView.setCardArr(new Vector<>());

		avatarSeat2.avatarLayout
				.setBackgroundResource(R.drawable.user_invite);
		avatarSeat2.avatarImage.setImageDrawable(null);
		avatarSeat2.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat2.potView.setVisibility(View.INVISIBLE);
		avatarSeat2.moneyText.setText("");
		avatarSeat2.usernameText.setText("");
		avatarSeat2.cardsView.setCardArr(new Vector<>());
		 avatarSeat2.cardsTmpView.setCardArr(new Vector<>());

		avatarSeat3.avatarLayout
				.setBackgroundResource(R.drawable.user_invite);
		avatarSeat3.avatarImage.setImageDrawable(null);
		avatarSeat3.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat3.potView.setVisibility(View.INVISIBLE);
		avatarSeat3.moneyText.setText("");
		avatarSeat3.usernameText.setText("");
		avatarSeat3.cardsView.setCardArr(new Vector<>());
		 avatarSeat3.cardsTmpView.setCardArr(new Vector<>());
		
		avatarSeat4.avatarLayout
				.setBackgroundResource(R.drawable.user_invite);
		avatarSeat4.avatarImage.setImageDrawable(null);
		avatarSeat4.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat4.potView.setVisibility(View.INVISIBLE);
		avatarSeat4.moneyText.setText("");
		avatarSeat4.usernameText.setText("");
		avatarSeat4.cardsView.setCardArr(new Vector<>());
		 avatarSeat4.cardsTmpView.setCardArr(new Vector<>());

		avatarSeat5.avatarLayout
				.setBackgroundResource(R.drawable.user_invite);
		avatarSeat5.avatarImage.setImageDrawable(null);
		avatarSeat5.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat5.potView.setVisibility(View.INVISIBLE);
		avatarSeat5.moneyText.setText("");
		avatarSeat5.usernameText.setText("");
		avatarSeat5.cardsView.setCardArr(new Vector<>());
		 avatarSeat5.cardsTmpView.setCardArr(new Vector<>());
		
		avatarSeat6.avatarLayout
				.setBackgroundResource(R.drawable.user_invite);
		avatarSeat6.avatarImage.setImageDrawable(null);
		avatarSeat6.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat6.potView.setVisibility(View.INVISIBLE);
		avatarSeat6.moneyText.setText("");
		avatarSeat6.usernameText.setText("");
		avatarSeat6.cardsView.setCardArr(new Vector<>());
		avatarSeat6.cardsTmpView.setCardArr(new Vector<>());
		
		avatarSeat7.avatarLayout
				.setBackgroundResource(R.drawable.user_invite);
		avatarSeat7.avatarImage.setImageDrawable(null);
		avatarSeat7.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat7.potView.setVisibility(View.INVISIBLE);
		avatarSeat7.moneyText.setText("");
		avatarSeat7.usernameText.setText("");
		avatarSeat7.cardsView.setCardArr(new Vector<>());
		avatarSeat7.cardsTmpView.setCardArr(new Vector<>());
		
		avatarSeat8.avatarLayout
				.setBackgroundResource(R.drawable.user_invite);
		avatarSeat8.avatarImage.setImageDrawable(null);
		avatarSeat8.starIcon.setVisibility(View.INVISIBLE);
		avatarSeat8.potView.setVisibility(View.INVISIBLE);
		avatarSeat8.moneyText.setText("");
		avatarSeat8.usernameText.setText("");
		avatarSeat8.cardsView.setCardArr(new Vector<>());
		avatarSeat8.cardsTmpView.setCardArr(new Vector<>());
	}

	/**
	 * Only stops the nine turn timers; the card views are left as they are.
	 */
	@Override
	public void clearAllAvatarCards() {
		avatarSeat0.timeLeft.stop();
		avatarSeat1.timeLeft.stop();
		avatarSeat2.timeLeft.stop();
		avatarSeat3.timeLeft.stop();
		avatarSeat4.timeLeft.stop();
		avatarSeat5.timeLeft.stop();
		avatarSeat6.timeLeft.stop();
		avatarSeat7.timeLeft.stop();
		avatarSeat8.timeLeft.stop();		
	}

	
	/**
	 * The base class handles the click first, then the view id picks the action. The ready and
	 * leave ids both send a ready request after startReconnect, and show-cards sends a start
	 * request. Each auto toggle flips its flag, updates its check-box drawable and switches the
	 * other mode off, so at most one is on. The inherited bottom-bar ids open their dialogs and
	 * close the bar.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		
		
		switch (v.getId()) {
		case idReady:
		case idLeave:
			startReconnect();
			TableSession.instance.client.sendReady();
			
			break;
		case idAction102:
			showKickDialog(players.list);
			break;
		case idAction103:
			// This blind dialog spans 0 to the session balance, while idBlindButton below starts
			// it at deposit.
			showSetBlindDialog(0L, TableSession.instance.balance);
			break;
		case idAction104:
			showNumberPlayerDialog();
			break;
		case idAction105:
			showPasswordDialog();
			break;
			
	
		case idShowCards:

			startReconnect();
			TableSession.instance.client.sendStart();

			break;
		case idPause:			
			pauseGame();
			break;
			
		case idBlind:
			// The slider runs from minTo to minTo + liengTo * deposit; see showBlindDialog.
			showBlindDialog(minTo,minTo+liengTo*deposit);
			break;
		case idBet:
			TableSession.instance.client.sendBet(minTo);		
			break;
		case idStop:
			TableSession.instance.client.sendFold();		
			break;
		case idCheck:	
			// Opens the bottom bar when closed and closes it when open.
			boolean newChkState = !bottomBar.getShow();
			bottomBar.animateShow(newChkState);
			break;		
		case idAutoFollow:	
			autoFollow = !autoFollow;

			if (autoFollow) {
				actionBar.autoTheoButton.setBackgroundResource(R.drawable.btn_checked);
				
				if (autoFold) {
					autoFold=false;
					actionBar.autoUpBoButton.setBackgroundResource(R.drawable.btn_uncheck);
				}
			} else {
				actionBar.autoTheoButton.setBackgroundResource(R.drawable.btn_uncheck);
			}		
			
			break;	
		case idAutoFold:	
			autoFold = !autoFold;
			if (autoFold) {
				actionBar.autoUpBoButton.setBackgroundResource(R.drawable.btn_checked);
				if (autoFollow) {
					autoFollow=false;
					actionBar.autoTheoButton.setBackgroundResource(R.drawable.btn_uncheck);
				}
			} else {
				actionBar.autoUpBoButton.setBackgroundResource(R.drawable.btn_uncheck);
			}		
			
			break;			
		case idBlindButton:
			showSetBlindDialog(deposit, TableSession.instance.balance);
			bottomBar.animateShow(false);
			break;
		case idKickButton:
			showKickDialog(players.list);
			bottomBar.animateShow(false);
			break;
		case idSetPwdButton:
			showPasswordDialog();
			bottomBar.animateShow(false);
			break;
		case idSetNumberButton:
			showNumberPlayerDialog();
			bottomBar.animateShow(false);
			break;	
		default:
			break;
		}
	}
	
}
