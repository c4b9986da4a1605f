/*
 * Drives the client table screen for a four-seat card game, in which the seats are held as clock
 * positions 0, 3, 6 and 9, and seat 6 is the local player. initData reads the player list from the
 * launching Intent and draws the seats. After that, handleServerMessage applies each server packet
 * to the shared players.list and the seat views: joins, chat, kicks, ready flags, the deal,
 * per-player card reveals, deposits and round results. Button clicks arrive through onClick and go
 * back to the server through TableSession.instance.client. Most methods find a player by username
 * or server position, map the player's seat to the matching avatar, CardsView or deposit TextView,
 * and update it.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.activity.animation.FlipAnimationListener;
import com.k2.vmg.fenrazo.activity.animation.Rotate3DAnimation;
import com.k2.vmg.fenrazo.billing.Logger;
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
import com.k2.vmg.fenrazo.protocol.Tuple;
import com.k2.vmg.fenrazo.views.AvatarView;
import com.k2.vmg.fenrazo.views.BacayActionGroup;
import com.k2.vmg.fenrazo.views.CardsView;
import com.k2.vmg.fenrazo.views.MyAvatarView;
import com.k2.vmg.fenrazo.views.PlayingCardView;
import com.k2.vmg.fenrazo.views.SliderDatTienView;
import com.k2.vmg.fenrazo.views.TimeLeft;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GameBacayActivity extends BaseGameActivity {
	
	/**
	 * Player model shared by every method here; each BacayPlayer carries a server position and a
	 * local seat, and lookups scan this list by username or position.
	 */
	public BacayPlayers players;

	BacayActionGroup actionGroup;
	Button btnReady;
	Button btnUnready;

	Button btnStart;
	
	Button btnDone, btnFlipAll, btnOptions, btnBlind;
	Button btnReady2;
	TextView depositView3h, depositView6h, depositView9h, depositView12h;

	CardsView cards3h, cards9h, cards3hTmp, cards9hTmp,cards12h, cards12hTmp;

	/**
	 * Local player's betAmount, taken in initData; used as the lower bound of the blind and bet
	 * dialogs.
	 */
	long myBalance = 0;
	
	/**
	 * View ids given to the action-group buttons in initActionButtons and matched in onClick; they
	 * must not collide with the base class's button ids that onClick also switches on.
	 */
	final int idBtnReady2 = 111;
	final int idBtnBlind = 112;
	final int idBtnReady = 100;
	final int idBtnUnready = 101;
	final int idBtnResults = 102;
	final int idBtnBet = 103;
	final int idBtnPlayerCount = 104;
	final int idBtnPassword = 105;
	final int idBtnStart = 106;
	final int idBtnDone = 107;
	final int idBtnSendCards = 108;
	final int idBtnFlipAll = 109;
	final int idBtnOptions = 110;

	String emptyText = "";
	/**
	 * Passed to setTurnTime in initData.
	 */
	int turnTime = 15000;
	
	public View.OnClickListener playerActionListener = new PlayerActionClickListener(this);
	/**
	 * Receives one message per revealed opponent card from updateTurnCards, with what set to the
	 * seat and obj set to the card slot index.
	 */
	Handler animHandler = new BacayAnimHandler(this);

	/**
	 * Set to zero when a game starts (code 8).
	 */
	int roundCount = 0;

	/**
	 * Clears the deposit label and both card rows for seats 0, 3 and 9; the local seat 6 has no
	 * extra views to reset here.
	 */
	@Override
	public void resetAvatarSlot(int pos) {
		super.resetAvatarSlot(pos);
		switch (pos){
		case 0:
			depositView12h.setVisibility(View.INVISIBLE);
			cards12h.setCardVector(new Vector<Long>());
			cards12hTmp.setCardVector(new Vector<Long>());
		
			break;
		case 3:

			depositView3h.setVisibility(View.INVISIBLE);
			cards3h.setCardVector(new Vector<Long>());
			cards3hTmp.setCardVector(new Vector<Long>());
			break;
		case 9:
			depositView9h.setVisibility(View.INVISIBLE);
			cards9h.setCardVector(new Vector<Long>());
			cards9hTmp.setCardVector(new Vector<Long>());
			break;
		}
	}

	public View.OnClickListener cardClickListener = new CardClickListener(this);

	/**
	 * Sends the ids of every own card currently focused, in view order; an empty selection still
	 * sends an empty vector.
	 */
	protected void sendSelectedCards() {
		Vector<Integer> cardVector = new Vector<Integer>();
		for (int i=0;i<ownCards.getCards().size();i++){
			if (ownCards.getCards().get(i).isCardFocused()){
				cardVector.add(ownCards.getCards().get(i).getCardId());
			}
		}

		TableSession.instance.client.playCards(cardVector);
	}
	
	
	/**
	 * Picks the action-group state from the local player's entry only: owner and idle gives 4,
	 * non-owner and playing gives 0, non-owner idle and ready gives 2, and non-owner idle and not
	 * ready gives 6. An owner during play matches no branch, so the current state is kept.
	 */
	protected void updateActionButtons(){
		for (int i=0;i<players.list.size();i++){
			if (players.list.get(i).username.equals(TableSession.instance.accountName)){
				if (players.list.get(i).isOwner && !isPlaying){
					actionGroup.setActiveAction(4);
					return;		
				}else{
					if (!players.list.get(i).isOwner && isPlaying){
						actionGroup.setActiveAction(0);
						return;

					}else{
						if (!players.list.get(i).isOwner && !isPlaying){
							if (players.list.get(i).isReady){
								actionGroup.setActiveAction(2);
								return;
							}else{
								actionGroup.setActiveAction(6);
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Creates actionGroup, which setupLayout then adds to the bottom layout, so this must run
	 * before that call. Each button gets a fixed id and this activity as its listener, which
	 * routes clicks to onClick.
	 */
	protected void initActionButtons() {
		actionGroup = new BacayActionGroup(getBaseContext());

		btnReady = actionGroup.btnReady;
		btnReady.setId(idBtnReady);
		btnReady.setOnClickListener(this);

		btnReady2 = actionGroup.btnReady2;
		btnReady2.setId(idBtnReady2);
		btnReady2.setOnClickListener(this);

		btnBlind = actionGroup.btnBlind;
		btnBlind.setId(idBtnBlind);
		btnBlind.setOnClickListener(this);

		btnUnready = actionGroup.btnUnready;
		btnUnready.setId(idBtnUnready);
		btnUnready.setOnClickListener(this);

		btnStart = actionGroup.btnStart;
		btnStart.setId(idBtnStart);
		btnStart.setOnClickListener(this);

		btnDone = actionGroup.btnDone;
		btnDone.setId(idBtnDone);
		btnDone.setOnClickListener(this);

		btnFlipAll = actionGroup.btnFlipAll;
		btnFlipAll.setId(idBtnFlipAll);
		btnFlipAll.setOnClickListener(this);

		btnOptions = actionGroup.btnOptions;
		btnOptions.setId(idBtnOptions);
		btnOptions.setOnClickListener(this);
	}
	
	/**
	 * Rotates card id of card1 from start to end degrees about the card's centre over 200 ms. The
	 * listener gets the card at the same index in both views, so card2 must hold at least id+1
	 * cards.
	 */
	final void animateCardFlip(float start, float end, int id, CardsView card1, CardsView card2) {
		// Center of a single card
		final float centerX = card1.getwCard() / 2.0f;
		final float centerY = card1.gethCard() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3DAnimation rotation =
				new Rotate3DAnimation(start, end, centerX, centerY);
		rotation.setDuration(200);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new FlipAnimationListener(true, card1.getCards().get(id),card2.getCards().get(id)));

		card1.getCards().get(id).startAnimation(rotation);
	}  
	
	/**
	 * Applies a server reveal of an opponent's cards. The turn timer of the player's seat stops
	 * once exactly three ids arrive, and ids already shown in that seat's tmp row are removed.
	 * Each remaining id goes into the first empty slot (id -1) and triggers one animation message.
	 */
	private void updateTurnCards(String username,Vector<Integer> vector) {
		CardsView tempCards = null;
		CardsView anotherCards = null;
		TimeLeft timeLeft = null;
		
		// -1 when the username is not in players.list; it then matches no case, and the method
		// returns with nothing changed.
		int pos =getPositionOf(username);
		boolean stopTime = false;
		if (vector.size() == 3){
			stopTime = true;
		}
		
		switch (pos) {
		case 0:
			tempCards = cards12hTmp;
			anotherCards = cards12h;
			timeLeft = avatarTop.timeLeft;
			
			break;
		case 3:
			tempCards = cards3hTmp;
			anotherCards = cards3h;
			timeLeft = avatarLeft.timeLeft;
			
			break;
		
		case 6:
			timeLeft = avatarBottom.timeLeft;
			break;
		case 9:
			tempCards = cards9hTmp;
			anotherCards = cards9h;
			timeLeft = avatarRight.timeLeft;
			
			break;

		default:
			break;
		}
		
		System.out.println("TIME RUN =" +stopTime+"|"+vector.size());
		if (timeLeft!= null){
			if (stopTime){
				System.out.println("TIME RUN ="+timeLeft+"|"+stopTime+"|"+vector.size());
				timeLeft.stop();
			}
		}
		
		// Seat 6 sets only the timer, so the method returns here for the local player before
		// tempCards, which is null for that seat, would be used.
		if (anotherCards == null){return;}
		
		if (vector.size() == 0)	return;
		
		// drop cards that are already shown
		for (int i=vector.size()-1;i>=0;i--){
			// Walking backwards keeps remove(i) from shifting ids not yet checked; for example,
			// [5, 9, 12] with 9 already shown becomes [5, 12].
			int cardId = vector.get(i);
			ArrayList<PlayingCardView> cards = tempCards.getCards();
			for (int k=0;k<cards.size();k++){
				if (cardId == cards.get(k).getCardId()){
					vector.remove(i);
					break;
				}
			}
		}
		
		// put each new card into the first empty slot and animate it
		for (int j=0;j<vector.size();j++){
			long cardId = vector.get(j);
			ArrayList<PlayingCardView> cards = tempCards.getCards();
			for (int k=0;k<cards.size();k++){
				// Slots hold -1 from setupCards until they are filled; if no slot is empty, the id
				// is dropped.
				if (cards.get(k).getCardId() == -1){
					cards.get(k).setCardId((int)cardId);
					
					// obtainMessage(int, Object) boxes k as the obj; the handler receives the seat
					// and the slot index.
					Message mesg= animHandler.obtainMessage(pos,k);
					animHandler.sendMessage(mesg);
					
					break;
				}
			}
		}
		

	}
	
	/**
	 * Returns the local seat (0, 3, 6 or 9) of the first player with this username, or -1 if none
	 * has it.
	 */
	private int getPositionOf(String username) {
		for (BacayPlayer player : players.list) {
			if (player.username.equals(username)) {
				return player.seat;
			}
		}
		return -1;
	}

	/**
	 * Runs the base handling first, then the game-specific codes below; codes not listed fall
	 * through with no extra work.
	 */
	@Override
	public void handleServerMessage(PacketValue pvalue) {
		super.handleServerMessage(pvalue);

		Object values[] = pvalue.getValues();

		switch (pvalue.getCode()) {

		// A player joined: the new players are merged into players.list by collectRotatedPlayers,
		// all seats are redrawn, and the avatar of the first new player is loaded at its seat.
		case 5:
			BacayPlayer[] newPlayers = (BacayPlayer[]) values[0];
			collectRotatedPlayers(newPlayers, players.list);
			refreshPlayerViews(false);
			loadPlayerAvatar(newPlayers[0].seat, newPlayers[0].avatarUrl, newPlayers[0].gender);
			break;

		case 6:
			// The Card's suit holds the sender's username and its rank holds the text; each
			// matching player gets a bubble at their seat and a line in the chat list under their
			// display name.
			Card chat = (Card) pvalue.getValues()[0];
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username.equals(chat.suit)) {
					showChatBubble(players.list.get(i).seat, chat.rank);
					chatAdapter.items.add(new Card(players.list.get(i).displayName, chat.rank));
					chatAdapter.notifyDataSetChanged();
				}
			}
			break;
		
		case 17:

			// Payload is the leaving user, the new host and a flag read as a Long; a flag of 1
			// means the player was removed by the table rather than leaving.
			Object valuesx[] = pvalue.getValues();
			String user = (String) valuesx[0];
			String newHost = (String) valuesx[1];
			ownerName = newHost;
			int isBlind = ((Long)valuesx[2]).intValue();
			
			boolean blind = false;
			if (isBlind == 1){
				blind = true;
			}
			// When the local user is the one removed, a flagged removal only shows a toast, chosen
			// by whether we were also the new host; an unflagged one sends leaveTable. Either way,
			// leaveGame closes the screen.
			if (user.equals(myUsername)){
				// kick chinh minh
				if (blind){
					if (myUsername.equals(newHost)){
						Toast.makeText(this, "Bạn bị kick vì sau 30s không bắt đầu bàn chơi khi mọi người đã sẵn sàng ", Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(this, "Bạn bị kick khỏi bàn", Toast.LENGTH_LONG).show();
					}
				}else{
					TableSession.instance.client.leaveTable();
				}
				leaveGame();
			}else{
				if (!user.equals(myUsername)){
					if (blind){
						for (int i=0;i<players.list.size();i++){
							if (players.list.get(i).username.equals(user)){
								Toast.makeText(this, players.list.get(i).displayName+" bị kick khỏi bàn", Toast.LENGTH_LONG).show();
							}
						}
					}
					
					// Stays -1 when the user is not found; resetAvatarSlot then matches none of
					// its cases here.
					int position = -1;
					for (int i=0;i<players.list.size();i++){
						if (players.list.get(i).username.equals(user)){
							position = players.list.get(i).seat;
							players.list.remove(i);
						}
					}				

					resetAvatarSlot(position);
					// Marks the new host as owner; the toast appears only when the local player
					// becomes owner for the first time.
					for (int i=0;i<players.list.size();i++){
						if (players.list.get(i).username.equals(newHost)){
							if (players.list.get(i).username.equals(myUsername) && !players.list.get(i).isOwner){
								Toast.makeText(this, "Bạn đã trở thành chủ phòng", Toast.LENGTH_SHORT).show();
							}
							
							players.list.get(i).isOwner = true;
						}
					}
					showPlayerTurnInfo(players.list,newHost);
					
					// As new host during play, the local player gets action 5 only if the pending
					// turn is also theirs; when idle, they get the owner's start state, 4.
					if (newHost.equals(myUsername)){
						if (isPlaying && pendingName.equals(myUsername)){
							actionGroup.setActiveAction(5);
						}
						
						if (!isPlaying){
							actionGroup.setActiveAction(4);
						}
						
					}
				}
			}
			
				break;
				
		// Reveal of one player's cards: server ids arrive as Long and are narrowed to int for
		// updateTurnCards.
		case 1702:
			Object vs1[] = pvalue.getValues();
			String uname = (String)vs1[0];
			Vector<Long> vcard = (Vector<Long>)vs1[1];
			Vector<Integer> temCards = new Vector<Integer>();
			for (int i=0;i<vcard.size();i++){
				temCards.add((int)((long)vcard.get(i)));
			}
			
			updateTurnCards(uname,temCards);
			break;
			
		// Each Tuple carries a username in label and its ready flag in checked.
		case 7:

			hideWaitingDialog();
			Object[] values2 = pvalue.getValues();
			for (int i = 0; i < values2.length; i++) {
				Tuple state = (Tuple) values2[i];
				setPlayerReady(state.label, state.checked);
			}
			break;

		// Game start: roundCount is reset and cards are dealt with animation before isPlaying is
		// set and every player is marked as playing and not ready.
		case 8:
			roundCount = 0;

			hideWaitingDialog();
			if (bottomBar.getShow()) {
				bottomBar.animateShow(false);
			}
			setPlayerNames(players.list);
			setupCards((Vector<Long>) values[0], true, players.list);
			isPlaying = true;
			for (int i = 0; i < players.list.size(); i++) {
				players.list.get(i).isPlaying = true;
				players.list.get(i).isReady = false;
			}
			clearTurnTimers(players.list);
			actionGroup.setActiveAction(5);
			

			break;

		// Round end: the group switches to state 1, which setPlayerReady reads to skip redraws.
		// Results and the others' money changes are shown, and each visible own card is flipped.
		case 14:

			actionGroup.setActiveAction(1);

			clearAllAvatarCards();

			Vector<BetResult> results = (Vector<BetResult>) pvalue.getValues()[0];

			showRoundResults(results);

			for (int i = 0; i < results.size(); i++) {
				if (!results.get(i).username.equals(myUsername)) {
					updateDepositText(results.get(i).username,
							results.get(i).moneyChange);
				}
			}
			
			//lat bai
			for (int i=0;i<ownCards.getCards().size();i++){
				// Only cards made visible by the deal are flipped; hidden slots stay as they are.
				if (ownCards.getCards().get(i).getVisibility() == View.VISIBLE){
					//lat the vien
					animateCardFlip(0,90,i, ownCards, opponentCards);
				}
			}
			
			clearAllAvatarCards();
			break;

		// Three integers: the first goes to the target argument and the third selects the effect.
		// Values of 300 or more are ignored. With the third value above -1, a bet animation gets
		// the second value minus 200; for example, 215 gives 15. Otherwise a sticker gets the
		// second value minus 100.
		case 96:

			ListValues listValues = (ListValues) pvalue.getValue();

			long intValue1 = (Long) listValues.getIntValues().get(0);
			long intValue2 = (Long) listValues.getIntValues().get(1);
			System.out.println("StickerID: "+intValue2);
			long intValue3 = (Long) listValues.getIntValues().get(2);
			if (intValue2 <300){
				if (intValue3 > -1){
					showBetAnimation((int) intValue2 - 200, (int) intValue1, (int) intValue3);
				}else{
					showStickerAtPosition((int) (intValue2-100), (int) intValue1, players.list);
				}
			}

			break;

		// Deposit change for one player; the owner's deposit view stays hidden, so updates for the
		// owner are not drawn.
		case 1701:

			hideWaitingDialog();
			Object[] vs = pvalue.getValues();
			String username = (String) vs[0];
			long deposit = (Long) vs[1];

			if (!username.equals(ownerName)) {
				updateDepositText(username, deposit);
			}
			break;

		}

	}

	/**
	 * Stores the deposit as the player's betAmount even when the seat has no deposit view. It then
	 * shows the value in compact form at that seat and pulses it with the wave_scale animation.
	 */
	protected void updateDepositText(String username, long deposit) {
		System.out.println("DEPOSIT|set="+username+"|"+deposit);
		TextView dv = null;
		int padding = 0;
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(username)) {
				players.list.get(i).betAmount = deposit;
				switch (players.list.get(i).seat) {
				case 0:
					dv = depositView12h;
					padding = depositView12h.getWidth()*-2/3;
					int padding2 = depositView12h.getHeight()/2;
					break;
				case 3:
					dv = depositView3h;
					padding = depositView3h.getHeight();
					break;
				case 6:
					dv = depositView6h;
					padding = depositView6h.getHeight();
					break;
				case 9:
					dv = depositView9h;
					padding = depositView9h.getHeight()*2;
					break;
				}
				
				Animation alphaAniamtion = AnimationUtils.loadAnimation(
						getBaseContext(), R.anim.wave_scale);
				
				if (dv!= null){
					dv.setText(AppUtils.formatCompact(deposit));
					dv.startAnimation(alphaAniamtion);

				}
			}
		}
	}

	/**
	 * Records the flag for every entry with this username. Seats are redrawn unless the action
	 * group is in state 1, the round-result state. For the local player, the buttons are
	 * recomputed and the seats redrawn again.
	 */
	protected void setPlayerReady(String username, boolean ready) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(username)) {
				players.list.get(i).isReady = ready;
				if (actionGroup.getAction() != 1) {
					refreshPlayerViews(false);
				}
				
				if (players.list.get(i).username.equals(myUsername)) {
					updateActionButtons();
					refreshPlayerViews(false);
				}
			}
		}
	}

	/**
	 * Note that refreshPlayerViews passes money as bet and betAmount as deposit. The owner's
	 * deposit label is hidden at every seat; other players show their deposit in compact form.
	 */
	protected void updatePlayerSeat(int pos, String name, long bet, boolean playing, boolean owner,
			boolean ready, long deposit, BasePlayer player) {
		super.setPlayerInfo(pos, name, bet, playing, owner, ready, player.vipLevel);
		switch (pos) {
		case 0:
			avatarTop.setVipBadge(player.vipLevel, 0);
			if (owner) {
				depositView12h.setVisibility(View.INVISIBLE);
			} else {
				depositView12h.setVisibility(View.VISIBLE);
				depositView12h.setText(AppUtils.formatCompact(deposit));
			}
			break;
		case 3:
			avatarLeft.setVipBadge(player.vipLevel, 3);
			if (owner) {
				depositView3h.setVisibility(View.INVISIBLE);
			} else {
				depositView3h.setVisibility(View.VISIBLE);
				depositView3h.setText(AppUtils.formatCompact(deposit));
			}
			break;
		case 6:
			avatarBottom.setVipBadge(player.vipLevel, 6);
			if (owner) {
				depositView6h.setVisibility(View.INVISIBLE);
			} else {
				depositView6h.setVisibility(View.VISIBLE);
				depositView6h.setText(AppUtils.formatCompact(deposit));
			}
			break;
		case 9:
			avatarRight.setVipBadge(player.vipLevel, 9);
			if (owner) {
				depositView9h.setVisibility(View.INVISIBLE);
			} else {
				depositView9h.setVisibility(View.VISIBLE);
				depositView9h.setText(AppUtils.formatCompact(deposit));
			}
			break;
		}
	}

	/**
	 * Prepares the deal animation: own cards are hidden, the previous dealt views are removed, and
	 * the deck is centred on the table before CardDealThread starts.
	 */
	@Override
	public void resetDeckForDeal(Vector cardVector, List players) {

		// Hides one own card per dealt id, so ownCards must already hold at least
		// cardVector.size() cards, as setupCards ensures.
		for (int i = 0; i < cardVector.size(); i++) {
			ownCards.getCards().get(i).setVisibility(View.INVISIBLE);

		}

		// Dealt views from the last animation must be detached before the list is replaced, or
		// they would remain on the table.
		for (int i = 0; i < dealtViews.size(); i++) {
			tableLayout.removeView((View) dealtViews.get(i));
		}

		// Initialize array for dealt card views
		dealtViews = new ArrayList<PlayingCardView>();

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ownCards.getwCard(), ownCards.gethCard());
		// Centres the card: a table 800 wide and a card 60 wide give a left margin of (800 - 60) /
		// 2 = 370.
		layoutParams.leftMargin = ((tableLayout.getWidth() - ownCards.getwCard()) / 2);
		layoutParams.topMargin = (tableLayout.getHeight() - ownCards.gethCard()) / 2;
		deckView.setLayoutParams(layoutParams);

		// Set card back image
		int backResource = R.drawable.card_back;
		deckView.setBackgroundResource(backResource);

		deckView.setVisibility(View.VISIBLE);

		// Start dealing
		final CardDealThread th = new CardDealThread(this);
		th.start();
	}
	
	/**
	 * Fills each seat row with placeholder slots of id -1, one per dealt card, which
	 * updateTurnCards later fills. Only the opponentCards layer receives the real ids.
	 */
	@Override
	public void setupCards(Vector cardVector,boolean ani, List players) {

		Vector<Integer> vector = new Vector<Integer>();
		for (int i=0;i<cardVector.size();i++){
			vector.add(-1);
		}
		
		ownCards.setCardVector(vector);
		
		// Seat 6 is not listed because the local cards live in ownCards and opponentCards.
		for (int i = 0; i < this.players.list.size(); i++) {

			switch (this.players.list.get(i).seat) {
			case 0:
				cards12h.setCardVector(vector);
				cards12hTmp.setCardVector(vector);
				for (int j=0;j<cards12hTmp.getCards().size();j++){
					cards12hTmp.getCards().get(j).setVisibility(View.INVISIBLE);
				}
				cards12hTmp.setVisibility(View.VISIBLE
						);
				break;
			case 3:
				cards3h.setCardVector(vector);
				cards3hTmp.setCardVector(vector);
				
				for (int j=0;j<cards3hTmp.getCards().size();j++){
					cards3hTmp.getCards().get(j).setVisibility(View.INVISIBLE);
				}
				cards3hTmp.setVisibility(View.VISIBLE);
				break;
			case 9:
				cards9h.setCardVector(vector);

				cards9hTmp.setCardVector(vector);
				for (int j=0;j<cards9hTmp.getCards().size();j++){
					cards9hTmp.getCards().get(j).setVisibility(View.INVISIBLE);
				}
				cards9hTmp.setVisibility(View.VISIBLE);
				break;

			}

		}

		// Deal animation runs only when ani is true; the placeholders are set either way.
		if (ani){
			resetDeckForDeal(cardVector, players);
		}
		opponentCards.setCardVector(cardVector);
		// The real-id layer is hidden card by card, indexed by ownCards' size; both views are
		// built from vectors of the same length.
		for (int i=0;i<ownCards.getCards().size();i++){
			opponentCards.getCards().get(i).setVisibility(View.GONE);
		}
		opponentCards.setVisibility(View.VISIBLE);
	}


	/**
	 * Opens a fullscreen dialog with a slider limited to min and max; the close and confirm
	 * listeners receive the dialog so that they can dismiss it.
	 */
	public void showBetSliderDialog(long min, long max) {
		

		FullscreenDialog dlg = new FullscreenDialog(GameBacayActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		
		dlg.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dlg.setContentView(R.layout.dialog_set_blind_new);
		dlg.show();
		
		ImageButton closeButton = (ImageButton) dlg.findViewById(R.id.close);
		closeButton.setOnClickListener(new BacayDismissListener(this, dlg));
		
		System.out.println("MINMIN="+min);
		
		final SliderDatTienView slider = (SliderDatTienView) dlg.findViewById(R.id.slider_datien);
		slider.setRange(min, max);
		
		
		Button setDatTienBtn = (Button) dlg.findViewById(R.id.set);
		setDatTienBtn.setOnClickListener(new BacayBetSliderConfirmListener(
				this, slider,dlg));

	}
	
	/**
	 * For each result, the matching player's money is updated, and their seat shows the new money
	 * and, in yellow in place of the name, the score. Seat 6 also writes the money to the session
	 * balance. A coin popup then moves from the avatar centre to its top edge.
	 */
	public void showRoundResults(Vector<BetResult> results) {

		for (int i = 0; i < dealtViews.size(); i++) {
			tableLayout.removeView((View) dealtViews.get(i));
		}

		// Initialize array for dealt card views
		dealtViews = new ArrayList<PlayingCardView>();

		clearAllAvatarCards();
		// Starts at -1 and is set by the first matched seat; it is not reset between results.
		int pos = -1;
		for (int i = 0; i < results.size(); i++) {
			for (int j = 0; j < players.list.size(); j++) {

				if (results.get(i).username.equals(players.list.get(j).username)) {

					players.list.get(j).money = results.get(i).money;

					String username = results.get(i).username;

					switch (players.list.get(j).seat) {
					case 0:
						avatarTop.moneyView.setText(AppUtils.formatCompact(results.get(i).money));
						avatarTop.usernameView.setText(results.get(i).score+" điểm");
						avatarTop.usernameView.setTextColor(Color.YELLOW);
						pos = 0;
						break;
					case 3:
						avatarLeft.moneyView.setText(AppUtils.formatCompact(results.get(i).money));
						avatarLeft.usernameView.setText(results.get(i).score+" điểm");
						avatarLeft.usernameView.setTextColor(Color.YELLOW);
						pos = 3;
						break;
					case 6:
						// my
						TableSession.instance.balance = results.get(i).money;
						avatarBottom.moneyView.setText(AppUtils.formatCompact(results.get(i).money));
						avatarBottom.usernameView.setText(results.get(i).score+" điểm");
						avatarBottom.usernameView.setTextColor(Color.YELLOW);
						pos = 6;
						break;
					case 9:
						avatarRight.moneyView.setText(AppUtils.formatCompact(results.get(i).money));
						avatarRight.usernameView.setText(results.get(i).score+" điểm");
						avatarRight.usernameView.setTextColor(Color.YELLOW);
						pos = 9;
						break;
					}

					if (pos != -1){
						Point p1_tmp = getSeatLocation(players.list, username);
						Point p1 = new Point();
						// Offsets use avatarLeft's size for every seat; a seat at (100, 200) with
						// an 80x80 avatar gives p1 (140, 240) and p2 (140, 200).
						p1.x = p1_tmp.x + avatarLeft.getWidth()/2;
						p1.y = p1_tmp.y+avatarLeft.getHeight()/2;
						
						Point p2 = new Point();
						p2.x = p1_tmp.x + avatarLeft.getWidth()/2;
						p2.y = p1_tmp.y;
						Popups.showCoinMove(tableLayout, results.get(i).moneyChange,p1,p2);
					}
				}
			}

		}

	}


	
	/**
	 * Recomputes ownerName from the isOwner flags, where the last owner in the list wins, and
	 * redraws every seat. When rotate is true, the slots are cleared and rotated first.
	 */
	public void refreshPlayerViews(boolean rotate) {
		
		int size = players.list.size();

		for (int i = 0; i < size; i++) {
			if (players.list.get(i).isOwner) {
				ownerName = players.list.get(i).username;
			}
		}

		if (rotate) {
			resetPlayerSlots();
			rotatePlayersBack(this.players.list);
		} 
		
		for (int i = 0; i < size; i++) {

			updatePlayerSeat(this.players.list.get(i).seat,
					this.players.list.get(i).displayName,
					this.players.list.get(i).money, this.players.list.get(i).isPlaying,
					this.players.list.get(i).isOwner, this.players.list.get(i).isReady,
					this.players.list.get(i).betAmount, this.players.list.get(i));

		}

	}
	
	/**
	 * Finds the player whose server position is serverPos, maps their seat to its avatar, and
	 * returns that avatar's window position and size.
	 */
	@Override
	public AvatarRect getTableRect(int serverPos) {
		
		List<BacayPlayer> playerList = players.list;
		
		AvatarView targetView = null;
		int position = -1;
		//toa do ban
		for (int i=0;i<playerList.size();i++){
			if (serverPos == playerList.get(i).position){
				
				position = playerList.get(i).seat;
				
				switch (position) {
				
				case 0:
					System.out.println("vi tri 12h");
					targetView = avatarTop;
					
					break;
				case 3:
					System.out.println("vi tri 3h");
					targetView = avatarLeft;
					
					break;
				case 6:
					System.out.println("vi tri 6h");
					targetView = avatarBottom;
					
					break;
				case 9:
					System.out.println("vi tri 9h");
					targetView = avatarRight;
					
					break;
					
				}
			}
		}
		
		
		// The initial values are overwritten by getLocationInWindow.
		int xy[] = new int[]{100,100};
		
		targetView.getLocationInWindow(xy);
		Logger.log("------ get avt pos : "+position+" x:"+xy[0]+"  y:"+xy[1]);
		
		AvatarRect rect = new AvatarRect(xy[0], xy[1], targetView.getWidth(), targetView.getHeight());
		return rect;
	}


	/**
	 * Opens the info dialog for the player at serverPos using their avatar image; the owner flag
	 * passed is whether the local user is the owner. The last argument is true only when gender
	 * equals 1.
	 */
	@Override
	public void getCircleRangeUnused(int serverPos) {
		AvatarView targetView = null;
		boolean vip = false;
		BacayPlayer player = null;
		List<BacayPlayer> playerList = players.list;
		for (int i=0;i<playerList.size();i++){
			if (serverPos == playerList.get(i).position){
				
				switch (playerList.get(i).seat) {
				
				case 0:
					System.out.println("vi tri 12h");
					targetView = avatarTop;
					
					break;
				case 3:
					System.out.println("vi tri 3h");
					targetView = avatarLeft;
					
					break;
				case 6:
					System.out.println("vi tri 6h");
					targetView = avatarBottom;
					
					break;
				case 9:
					targetView = avatarRight;
					
					break;
					
				}
				player = players.list.get(i);
				
				break;
			}
		}
		
		showPlayerInfoDialog(targetView.avatarImage.getDrawable(), myUsername.equals(ownerName), player.displayName, player.username, player.money, player.gender == 1 ? true : vip);
	}

	/**
	 * Layout order matters: initActionButtons must create actionGroup before it is added to the
	 * bottom layout, and the seat views are looked up before chat and stickers are set up.
	 */
	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_game_bacay);
		
		container = (RelativeLayout)findViewById(R.id.table);

		tableLayout = (RelativeLayout)findViewById(R.id.table);

		addScoreBoard(tableLayout);

		initActionButtons();
		
		initBottomBar();
		
		tableLayout.addView(bottomBar);
		
		bottomLayout = (LinearLayout) findViewById(R.id.action);
		
		bottomLayout.addView(actionGroup);
		
		addSideButtons(tableLayout);
		

		
		addControlPanel(tableLayout);


		// Only the local row gets the card click listener; the other seats' rows are disabled.
		ownCards = (CardsView) findViewById(R.id.cards_6h);
		opponentCards = (CardsView) findViewById(R.id.cards_6h_tmp);
		ownCards.setOnClickListener(cardClickListener);



		cards3h = (CardsView) findViewById(R.id.cards_3h);

		cards3hTmp = (CardsView) findViewById(R.id.cards_3h_tmp);
		cards3h.setEnabled(false);
		cards3hTmp.setEnabled(false);
		
		cards3h.setDroppedCardType(true);
		cards3hTmp.setDroppedCardType(true);
		
		cards9h = (CardsView) findViewById(R.id.cards_9h);
		// Both 9h rows use gravity 2, unlike the other seats.
		cards9h.setGravity(2);
		cards9h.setEnabled(false);
		cards9hTmp = (CardsView) findViewById(R.id.cards_9h_tmp);
		cards9hTmp.setEnabled(false);

		cards9h.setDroppedCardType(true);
		cards9hTmp.setDroppedCardType(true);
		cards9hTmp.setGravity(2);
		
		//add cac bo bai tren dau
		cards12h = (CardsView) findViewById(R.id.cards_12h);
		cards12hTmp = (CardsView) findViewById(R.id.cards_12h_tmp);
		cards12h.setEnabled(false);
		cards12hTmp.setEnabled(false);
		cards12h.setDroppedCardType(true);
		cards12hTmp.setDroppedCardType(true);

		// players
		deckView = (View) findViewById(R.id.card_moving);
		avatarTop = (AvatarView) findViewById(R.id.player_12h);
		avatarTop.setOnClickListener(playerActionListener);

		avatarLeft = (AvatarView) findViewById(R.id.player_3h);
		avatarLeft.setOnClickListener(playerActionListener);

		avatarBottom =(MyAvatarView) findViewById(R.id.player_6h);
		avatarBottom.setOnClickListener(playerActionListener);

		avatarRight = (AvatarView) findViewById(R.id.player_9h);
		avatarRight.setOnClickListener(playerActionListener);

		depositView3h = (TextView) findViewById(R.id.deposit_3h);
		depositView6h = (TextView) findViewById(R.id.deposit_6h);
		depositView9h = (TextView) findViewById(R.id.deposit_9h);
		depositView12h = (TextView) findViewById(R.id.deposit_12h);

		initChatView();
		initStickers();
	}

	/**
	 * Returns the server position of the last player with this username, or 0 when none has it,
	 * which differs from getPositionOf's -1.
	 */
	@Override
	public int getServerPosFromUsername(String username) {
		int sp = 0;
		
		for (int i=0;i<players.list.size();i++){
			if (players.list.get(i).username.equals(username)){
				sp = players.list.get(i).position;
			}
		}
		
		return sp;
	}
	
	Handler locationHandler = new CardLocationHandler(this);

	/**
	 * Hides the deposit label at the host's seat after the base class updates the turn display.
	 */
	@Override
	public void showPlayerTurnInfo(List list, String hostStr) {
		super.showPlayerTurnInfo(list, hostStr);
		ownerName = hostStr;
		for (int i=0;i<list.size();i++){
			if ( ((BasePlayer)list.get(i)).username.equals(hostStr)){
				switch (((BasePlayer)list.get(i)).seat){
				case 0:
					depositView12h.setVisibility(View.INVISIBLE);
					break;
				case 3:
					depositView3h.setVisibility(View.INVISIBLE);
					break;
				case 9:
					depositView9h.setVisibility(View.INVISIBLE);
					break;
				case 6:
					depositView6h.setVisibility(View.INVISIBLE);
					break;
				}
			}
		}
	}

	/**
	 * Loads players, deposit and table name from the Intent, then finds the local player's server
	 * position and bet. If any player is already playing, the table is marked as playing, and the
	 * seats are drawn with rotation before avatars are loaded.
	 */
	@Override
	protected void initData() {
		super.initData();
		
		Intent intent = getIntent();
		if (intent != null){
			players = (BacayPlayers) intent.getParcelableExtra("players");
			balance = intent.getLongExtra("deposit", 0);
			tableName= intent.getStringExtra("tblname");
			System.out.println("DEPOSIT|Receive="+balance);
		}
		
		// add playing players
		if (players != null) {
			setTableTitle(tableName);
			setTurnTime(turnTime);

			// seatOffset and myBalance are set before the seats are drawn below.
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username.equals(myUsername)) {
					seatOffset = players.list.get(i).position;
					myBalance = players.list.get(i).betAmount;
				}
			}

			isPlaying = false;
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).isPlaying) {
					isPlaying = true;
				}
			}

			// Rotation is requested only here, on first load; later redraws pass false.
			refreshPlayerViews(true);
			updateActionButtons();

			if (isPlaying) {
				Toast.makeText(this, "Bàn đang chơi. Hãy ch\ufffd? ít phút",
						Toast.LENGTH_SHORT).show();
				

				setPlayerNames(players.list);

			} else {
				if (!myUsername.equals(ownerName)) {
					Toast.makeText(this, "Sẵn sàng đi bạn", Toast.LENGTH_SHORT)
							.show();
				}
			}

			// add cac nguoi chơi dang co mat :
			for (BasePlayer player : players.list) {
				// Each present player's avatar is requested for their local seat.
				loadPlayerAvatar(player.seat, player.avatarUrl, player.gender);
			}

		}
		
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		

		super.onCreate(savedInstanceState);


	}
			
	
	
	/**
	 * Runs on every focus change, both gain and loss, and sets the stickers up again without
	 * calling the superclass.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.log("--------------------- window focus changed");
		initStickers();
	}
	
	
	/**
	 * Returns true whether or not the base class handled the key, so the back key is always
	 * consumed here.
	 */
	@Override
	protected boolean handleBackKey(){
		
		boolean handle = super.handleBackKey();
		
		if (handle){
			return true;
		}
		
		return true;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Ba Cây");
	}


	/**
	 * Returns a fixed point for the seat of the player at server position svpos, or (0, 0) when no
	 * player matches.
	 */
	@Override
	public Point2f getCircleRange(int svpos) {
		float x =0;
		float y =0;
				
		List<BacayPlayer> playerList = players.list;
		for (int i=0;i<playerList.size();i++){
			if (svpos == playerList.get(i).position){
				switch (playerList.get(i).seat) {
				
				case 0:
					System.out.println("vi tri 12h");
					x = 345.0f;
					y = 195.0f;
					break;
					
				case 3:
					System.out.println("vi tri 3h");
					x = 255.0f;
					y = 105.0f;
					break;
					
				case 6:
					System.out.println("vi tri 6h");
					x = 165.0f;
					y = 15.0f;
					break;
				case 9:
					System.out.println("vi tri 9h");
					x = 435.0f;
					y = 285.0f;
					break;
					
				}
			}
		}

		return new Point2f(x, y);

	}

	
	
	/**
	 * The base class handles the click first; the buttons it owns, such as idKickButton, are also
	 * matched below for this screen's extra work.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		
		case idBtnOptions:
			bottomBar.animateShow(!bottomBar.getShow());
			break;
			
		case idBtnSendCards:
			sendSelectedCards();
			break;
			
		// Ends the round locally: every card row and its ids are cleared, all players are set to
		// not playing, and the action group returns to the owner (4) or non-owner (6) idle state.
		case idBtnDone:
			ownCards.clearCards();
			opponentCards.clearCards();
			
			cards3h.clearCards();
			cards3hTmp.clearCards();
			
			cards9h.clearCards();
			cards9hTmp.clearCards();
			
			cards12h.clearCards();
			cards12hTmp.clearCards();
			
			
			
			ownCards.setCardVector(new Vector<Long>());
			opponentCards.setCardVector(new Vector<Long>());
			
			cards3h.setCardVector(new Vector<Long>());
			cards3hTmp.setCardVector(new Vector<Long>());
			
			cards9h.setCardVector(new Vector<Long>());
			cards9hTmp.setCardVector(new Vector<Long>());
			
			cards12h.setCardVector(new Vector<Long>());
			cards12hTmp.setCardVector(new Vector<Long>());
			
			for (int i=0;i<players.list.size();i++){
				players.list.get(i).isPlaying = false;
			}
			refreshPlayerViews(false);
			
			if (ownerName.equals(myUsername)){
				actionGroup.setActiveAction(4);
			}else{
				actionGroup.setActiveAction(6);
			}
			
			forceGarbageCollect();
			break;
			
		// Sends every id held in opponentCards as one play, then flips each visible own card to
		// show the faces.
		case idBtnFlipAll:

			Vector<Integer> card_opens = new Vector<Integer>();
			for (int i=0;i<opponentCards.getCards().size();i++){
				card_opens.add(opponentCards.getCards().get(i).getCardId());
			}
			
			TableSession.instance.client.playCards(card_opens);
			
			for (int i=0;i<ownCards.getCards().size();i++){
				if (ownCards.getCards().get(i).getVisibility() == View.VISIBLE){
					//lat the vien
					animateCardFlip(0,90,i, ownCards, opponentCards);
				}
			}
			
			break;
			
		// All three ready buttons send the same request; the server's reply (code 7) sets the
		// ready flags.
		case idBtnReady:
		case idBtnReady2:
		case idBtnUnready: {
			startReconnect();
			TableSession.instance.client.sendReady();
			break;
		}

		// startReconnect runs before the request, as it does for the ready buttons.
		case idBtnStart: {
			
			startReconnect();
			TableSession.instance.client.sendStart();
			break;
		}

		

		case idBtnResults:
			showKickDialog(this.players.list);
			break;

		// Bet dialog bounds are myBalance and the session balance.
		case idBtnBet:
			showSetBlindDialog(myBalance,TableSession.instance.balance);
			break;

		case idBtnPlayerCount:
			showNumberPlayerDialog();
			break;

		case idBtnPassword:
			showPasswordDialog();
			break;

		case idBlindButton:
			
			showSetBlindDialog(myBalance,TableSession.instance.balance);
			bottomBar.animateShow(false);

			break;
			
		case idBtnBlind:
			// The slider's upper bound is the owner's bet capped by our session balance. A zero
			// balance falls back to myBalance as the lower bound.
			long maxBlind= 0;
			// Takes the money of the last player flagged as owner; with no owner, maxBlind stays
			// 0.
			for (int i=0;i<players.list.size();i++){
				if (players.list.get(i).isOwner){
					maxBlind = players.list.get(i).money;
					
				}
			}
			
			// For example, balance 0 and myBalance 100 give a lower bound of 100; owner money 5000
			// with session balance 3000 gives an upper bound of 3000.
			if (balance == 0){
				balance = myBalance;
			}
			
			if (maxBlind < TableSession.instance.balance){
				showBetSliderDialog(balance,maxBlind);
			}else{
				showBetSliderDialog(balance,TableSession.instance.balance);
			}
			
			break;

		case idKickButton:
			
			showKickDialog(this.players.list);
			bottomBar.animateShow(false);
			break;

		// Each side-panel action also hides the bottom bar after opening its dialog.
		case idSetPwdButton: {
			int xy[] = new int[2];
			avatarTop.getLocationInWindow(xy);
			
			showPasswordDialog();
			bottomBar.animateShow(false);
			break;
		}

		case idSetNumberButton:
			showNumberPlayerDialog();
			bottomBar.animateShow(false);
			break;
		
		}

	}
}
