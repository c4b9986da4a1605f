/*
 * Runs one four-seat card table screen: it finds the views, turns numbered server packets into
 * view updates, and turns button clicks into requests on the shared table client. Players arrive
 * in the launching intent and are kept in players.list, and every lookup by username (seat,
 * avatar, balance) walks that list, so it must be updated before the views that read it. Seats are
 * 0, 3, 6 and 9, bound to the 12h, 3h, 6h and 9h avatar views; seat 6 is the bottom avatar and
 * owns the hand in bottomCardLayout. The fields isPlaying, activeAvatar, activeUsername and
 * finishedUsername carry round state from one packet to the next, and the views found in
 * setupLayout must exist before initData or any packet handler touches them.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.GameRecord;
import com.k2.vmg.fenrazo.gambling.PlayerAction;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayer;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayers;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.protocol.Tuple;
import com.k2.vmg.fenrazo.settings.AssetPreloader;
import com.k2.vmg.fenrazo.views.AvatarView;
import com.k2.vmg.fenrazo.views.CardItemView;
import com.k2.vmg.fenrazo.views.CardPhom6hLayout;
import com.k2.vmg.fenrazo.views.MyAvatarView;
import com.k2.vmg.fenrazo.views.TlCardLayout;
import com.k2.vmg.fenrazo.views.TlCardLeftView;
import com.k2.vmg.fenrazo.views.XamActionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GameXamActivity extends BaseGameActivity {
	
	/**
	 * Passed to showConfirmPopup from the buttonIdNine click; handleMsgPopup compares the popup's
	 * first parameter with it before sending option 2.
	 */
	int requestCode = 10101;
	
	TlCardLayout cardLayout;
	
	public RelativeLayout effectLayout;
	
	long deposit;
	
	private CardPhom6hLayout bottomCardLayout;
	
	private TlCardLeftView rightCardLeftView;
	
	private TlCardLeftView leftCardLeftView;
	
	private TlCardLeftView topCardLeftView;			
	
	Button leftActionButton;
	
	Button rightActionButton;
	
	Button drawButton;
	
	Button submitButton;
	
	Button effectButton;
	
	Button hintButton;
	
	Button quitButton;
	
	Button settingsButton;
	
	Button sameButton;
	
	Button skipButton;
	
	/**
	 * Each button id is set on one action button in initActionButtons and read back in onClick's
	 * switch, so these values must differ from each other and from the base ids used in the same
	 * switch, or the switch will not compile.
	 */
	final int buttonIdOne = 100;
	
	final int buttonIdTwo = 101;
	
	final int buttonIdThree = 106;
	
	final int buttonIdFour = 107;
	
	final int buttonIdFive = 108;
	
	final int buttonIdSix = 111;
	
	final int buttonIdSeven = 109;
	
	final int buttonIdEight = 110;
	
	final int buttonIdNine = 112;
	
	final int buttonIdTen = 113;

	XamActionView actionView;

	/**
	 * Username of the first player seen with zero cards left in the current round; empty means
	 * none yet. Packet 14 resets it and packet 17 clears it when that player leaves mid-round.
	 */
	String finishedUsername = "";

	public TienlenPlayers players;
	
	/**
	 * Handed to setTurnTime in initData.
	 */
	int turnTimeout = 30000;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Puts the action bar in state 5 and refills the hand with ten fixed card ids, passing true to
	 * resetCards as the deal in packet 8 does.
	 */
	private void enableCardSelection() {
		actionView.setActiveAction(5);
		List<Integer> list = Arrays.asList(0, 1, 2, 4, 5, 6, 7, 8, 9, 11);
		bottomCardLayout.resetCards(list, true);
	}
	
	private void hideCardLeftViews() {
		topCardLeftView.setVisibility(View.INVISIBLE);

		rightCardLeftView.setVisibility(View.INVISIBLE);

		leftCardLeftView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Compares the session account with ownerName, which prepareRound and packet 17 keep current.
	 */
	private boolean isCurrentUserOwner() {
		return TableSession.instance.accountName.equals(ownerName);
	}
	
	/**
	 * Only a count of exactly 1 updates the view and shows a bubble; any other count, such as the
	 * 13 sent after a deal, leaves the view unchanged. Seat 6 has no card-left view, so it is
	 * ignored here.
	 */
	private void showCardLeftCount(int position, int cardLeft) {
		if(cardLeft==1) {
			switch (position) {
			case 0:
				topCardLeftView.setCardLeft(cardLeft);
				showChatBubble(0, "Báo 1");
				break;
			case 3:
				rightCardLeftView.setCardLeft(cardLeft);
				showChatBubble(3, "Báo 1");
				break;
			case 9:
				leftCardLeftView.setCardLeft(cardLeft);
				showChatBubble(9, "Báo 1");
				break;
			}
		}
	}
	
	/**
	 * Writes the new balance to the first list entry with that username, to the session balance
	 * when it is the local player, and to the avatar's money label in compact form. An unknown
	 * username changes no entry and finds no avatar.
	 */
	private void updatePlayerBalance(String username, long newBalance) {
		for (TienlenPlayer p : players.list) {
			if (p.username.equals(username)) {
				p.money = newBalance;
				break;
			}
		}
		
		if (username.equals(myUsername)) {
			TableSession.instance.balance = newBalance;
		}
		
		AvatarView playerAvatarView = getAvatarView(username);
		if (playerAvatarView != null) {
			playerAvatarView.moneyView.setText(AppUtils.formatCompact(newBalance));
		}
	}
	
	/**
	 * An empty username means no next player, and nothing changes. Otherwise the seat is mapped to
	 * its avatar, that avatar's timer is started (with a hint for the local player), and the local
	 * action becomes 6 when the turn starts fresh, 5 when following, or 0 when someone else plays.
	 */
	private void showPlayerTurn(String currentUsername, boolean isStartNewTurn) {
		if (!currentUsername.equals("")) {
			clearAllAvatarCards();
			activeUsername = currentUsername;
			int serverPosition = getPlayerPosition(activeUsername);
			AvatarView avatarView = null;
			if (serverPosition==0) {
				avatarView = avatarTop;
			} else if (serverPosition==3) {
				avatarView = avatarLeft;
			} else if (serverPosition==6) {
				avatarView = avatarBottom;
			} else if (serverPosition==9) {
				avatarView = avatarRight;
			}

			// Skipping the same avatar keeps a second turn in a row for one player from restarting
			// its running timer; the previous timer is stopped only when the turn moves.
			if ((avatarView != null) && (avatarView != activeAvatar)) {
				if (activeUsername.equals(myUsername)) {
					avatarView.timeLeft.startWithHint(true);
				} else {
					avatarView.timeLeft.start();
				}
				if (activeAvatar != null) {
					activeAvatar.timeLeft.stop();
				}
				activeAvatar = avatarView;
			}
			
			if (myUsername.equals(currentUsername)) {
				int actionId = 5;
				if (isStartNewTurn) {
					actionId = 6;
				}

				actionView.setActiveAction(actionId);
			} else {
				actionView.setActiveAction(0);
			}
		}
	}

	/**
	 * Hides the card-left view at a seat, used when a player runs out of cards or leaves; seat 6
	 * and -1 fall through and do nothing.
	 */
	private void getCardPair(int position) {
		switch (position) {
		case 0:
			topCardLeftView.setVisibility(View.INVISIBLE);
			break;
		case 3:
			rightCardLeftView.setVisibility(View.INVISIBLE);
			break;
		case 9:
			leftCardLeftView.setVisibility(View.INVISIBLE);
			break;
		}
	}

	private void showCardLeft(int position) {
		switch (position) {
		case 0:
			topCardLeftView.setVisibility(View.VISIBLE);
			break;
		case 3:
			rightCardLeftView.setVisibility(View.VISIBLE);
			break;
		case 9:
			leftCardLeftView.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * Returns the seat of the first matching player, or -1 when the name is absent; callers pass
	 * that -1 on to the view helpers, whose switches ignore it.
	 */
	final int getPlayerPosition(String username) {
		for (TienlenPlayer p : players.list) {
			if (p.username.equals(username)) {
				return p.seat;
			}
		}
		return -1;
	}
	
	/**
	 * Maps a username to its seat's avatar, giving null for an unknown name or a seat outside the
	 * four.
	 */
	private AvatarView getAvatarView(String username) {
		for (TienlenPlayer p : players.list) {
			if (p.username.equals(username)) {
				switch (p.seat) {
				case 0:
					return avatarTop;
				case 3:
					return avatarLeft;
				case 6:
					return avatarBottom;
				case 9:
					return avatarRight;
				default:
					return null;
				}
			}
		}
		return null;
	}
	
	/**
	 * Sends the ids of the raised cards in the hand; with none raised it only shows a toast and
	 * nothing reaches the server.
	 */
	protected void playSelectedCards() {
		List<Integer> selectedIds = bottomCardLayout.getListUpCardInCardId();
		if (selectedIds.size()>0) {
			// play selected cards
			TableSession.instance.client.sendCards(new Vector<Integer>(selectedIds));
		} else {
			Toast.makeText(getBaseContext(), "Cần chọn bài để đánh", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Chooses the local player's action: owner while idle gets 4, non-owner during a round gets 0,
	 * and non-owner while idle gets 2 when ready or 3 when not. An owner during a round matches no
	 * branch, so the action is left as it was.
	 */
	protected void updateActionState() {
		List<TienlenPlayer> playerList = players.list;

		for(int i=0;i<playerList.size();i++) {
			if (playerList.get(i).username.equals(TableSession.instance.accountName)) {
				if (playerList.get(i).isOwner && !isPlaying) {
					actionView.setActiveAction(4);
					break;
				} else if (playerList.get(i).isOwner==false && isPlaying) {
					actionView.setActiveAction(0);
					break;
				} else if (playerList.get(i).isOwner==false && !isPlaying) {
					if (players.list.get(i).isReady) {
						actionView.setActiveAction(2);
					} else {
						actionView.setActiveAction(3);
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Gives each XamActionView button one id constant and this activity as listener, so every
	 * action click is routed through onClick; the hint and quit buttons both end in
	 * playSelectedCards.
	 */
	protected void initActionButtons() {
		actionView = new XamActionView(this);
		
		sameButton = actionView.baoXamButton;
		sameButton.setId(buttonIdNine);
		sameButton.setOnClickListener(this);

		skipButton = actionView.boXamButton;
		skipButton.setId(buttonIdTen);
		skipButton.setOnClickListener(this);
		
		leftActionButton = actionView.readyButton;
		leftActionButton.setId(buttonIdOne);
		leftActionButton.setOnClickListener(this);

		rightActionButton = actionView.unreadyButton;
		rightActionButton.setId(buttonIdTwo);
		rightActionButton.setOnClickListener(this);

		drawButton = actionView.startButton;
		drawButton.setId(buttonIdThree);
		drawButton.setOnClickListener(this);
		
		submitButton = actionView.doneButton;
		submitButton.setId(buttonIdFour);
		submitButton.setOnClickListener(this);
		
		effectButton = actionView.cancelButton;
		effectButton.setId(buttonIdSeven);
		effectButton.setOnClickListener(this);
		
		settingsButton = actionView.optionsButton;
		settingsButton.setId(buttonIdEight);
		settingsButton.setOnClickListener(this);
		
		hintButton = actionView.dropButton;
		hintButton.setId(buttonIdFive);
		hintButton.setOnClickListener(this);
		
		quitButton = actionView.drop2Button;
		quitButton.setId(buttonIdSix);
		quitButton.setOnClickListener(this);
	}
	
	/**
	 * Puts every seat's name label back to the display name with the flag false, replacing status
	 * text such as the ready or out-of-cards labels.
	 */
	protected void refreshPlayerCards() {
		for (TienlenPlayer player : players.list) {
			setPlayerNameColor(player.seat, player.displayName, false);
		}
	}
	
	/**
	 * turn is a server position, mapped to an avatar and a name through the player list. For the
	 * local player an empty table-card vector gives action 6 and a non-empty one gives 5, the same
	 * split showPlayerTurn makes; a null vector leaves the action alone. A non-empty own hand is
	 * reloaded and marks the round as playing, and table cards are redrawn at seat -1.
	 */
	protected void resumeRound(int turn, Vector myCards, Vector currentCards) {
		AvatarView user = findAvatarByPosition(players.list, turn);
		
		String resumeUsername = findNameById(players.list, turn);
		System.out.println("RESUME USERNAME =" + resumeUsername + "|"+ myUsername + "|"+user);
		
		if (user != null) {
			user.timeLeft.start();
			activeAvatar = user;
			if (resumeUsername.equals(myUsername)) {
				if (currentCards != null) {
					if (currentCards.size() == 0) {
						actionView.setActiveAction(6);
					} else {
						actionView.setActiveAction(5);
					}
				}
			}
		}

		if (myCards != null && myCards.size() > 0) {
			bottomCardLayout.resetCards(myCards, false);
			isPlaying = true;
		}
		if (currentCards != null && currentCards.size() > 0) {
			cardLayout.clearAll();
			cardLayout.dealCards(-1, new ArrayList(currentCards));
		}
		
		System.out.println("--------------my cards:");
		for (int i=0; myCards != null && i<myCards.size();i++)
		{
			System.out.print(myCards.get(i)+"|");
		}
		System.out.println("---------------");
	}
	
	
	/**
	 * The base class handles every packet first; this switch then applies the table-specific
	 * codes, and unlisted codes do nothing more.
	 */
	@Override
	public void handleServerMessage(PacketValue received) {
		super.handleServerMessage(received);

		Object[] values = received.getValues();

		switch (received.getCode()) {
		case 5:
			// For code 5 the first player in the result array is the one who joined; its avatar is
			// loaded at its seat.
			TienlenPlayer[] gameResult = (TienlenPlayer[]) values[0];
			// collectRotatedPlayers merges the result into the list before prepareRound(false)
			// redraws the seats without resetting the slots.
			TienlenPlayer myInfo = gameResult[0];
			collectRotatedPlayers(gameResult, players.list);
			prepareRound(false);
			loadPlayerAvatar(myInfo.seat, myInfo.avatarUrl, myInfo.gender);
			break;

		case 6: {
			// chat message: add it to the chat list under the sender's display name
			Card chatMessage = (Card) received.getValues()[0];
			// Every list entry with the sender's username adds a line; the bubble is shown even
			// when the sender is not listed, at position -1.
			for (int i=0;i<players.list.size();i++) {
				if (players.list.get(i).username.equals(chatMessage.suit)) {
					chatAdapter.items.add(new Card(players.list.get(i).displayName, chatMessage.rank));
					chatAdapter.notifyDataSetChanged();
				}
			}
			showChatBubble(getPlayerPosition(chatMessage.suit), chatMessage.rank);
			break;
		}

		case 7:
			hideWaitingDialog();

			// Each value is a Tuple of username and ready flag, applied in order through
			// setPlayerReady.
			Object[] readyStates = received.getValues();
			for (Object dtype : readyStates) {
				Tuple state = (Tuple) dtype;
				setPlayerReady(state.label, state.checked);
			}
			break;

		// Deal packet: both card layouts and the name labels are cleared before the new hand is
		// laid out. The count of 13 passed to showCardLeftCount only takes effect for a count of
		// 1, so here it just shows the views.
		case 8:
			hideWaitingDialog();
			
			bottomCardLayout.clearCards();
			cardLayout.clearAll();
			
			if (bottomBar.getShow()) {
				bottomBar.animateShow(false);
			}
			
			refreshPlayerCards();
			
			for (TienlenPlayer p : players.list) {
				showCardLeft(p.seat);
				showCardLeftCount(p.seat, 13);
			}
			
			Vector dealtCards = (Vector) values[0];
			String firstUser = (String) values[1];
			
			bottomCardLayout.resetCards(dealtCards, true);
			
			// Every player is marked playing and not ready, so later calls to prepareRound and
			// updateActionState see the round as running.
			isPlaying = true;
			
			for (int i=0;i<players.list.size();i++) {
				players.list.get(i).isPlaying = true;
				players.list.get(i).isReady = false;
			}
			
			actionView.setActiveAction(7);
			clearTurnTimers(players.list);
			break;

		case 9: {
			// Fields as read here: name is the player who played, rank their cards left, avatar
			// the next player, cards the ids played; a non-zero level moves chips to name and
			// coins from message, whose new balances are timestamp and timeLimit.
			GameRecord gameResult2 = (GameRecord) values[0];
			System.out.println("CARD LEFT="+gameResult2.rank);
			
			String nextUsername = gameResult2.avatar;
			// Only the first player to reach zero cards is kept, since the name is set only while
			// finishedUsername is empty.
			if (gameResult2.rank == 0 && finishedUsername.equals("")) {
				finishedUsername = gameResult2.name;
			}
			
			int pos3 = getPlayerPosition(gameResult2.name);
			showCardLeft(pos3);
			// A positive count shows the card-left view (with a bubble at 1); zero hides it and
			// marks the name label out of cards.
			if (gameResult2.rank>0) {
				showCardLeftCount(pos3, gameResult2.rank);
			} else {
				getCardPair(pos3);
				setPlayerNameColor(pos3, "Hết bài", true);
			}
			
			AssetPreloader.onCardDealt(GameXamActivity.this);
			
			// For the local seat the played cards are taken out of the hand, and their current
			// positions are passed so the animation starts where those cards sat; other seats just
			// have the cards placed on the table.
			if (pos3 == 6) {
				List<CardItemView> itemsToAnimate = bottomCardLayout.removeCardsByIds(new ArrayList<Integer>(gameResult2.cards));
				List<Point> pointsToAnimate = new ArrayList<Point>();
				for (CardItemView cardItem : itemsToAnimate) {
					pointsToAnimate.add(new Point(cardItem.getLeft(), cardItem.getTop()));
				}
				cardLayout.animateDeal(pos3, new ArrayList<Integer>(gameResult2.cards), pointsToAnimate);
			} else {
				cardLayout.dealCards(pos3, new ArrayList<Integer>(gameResult2.cards));
			}
			
			showPlayerTurn(nextUsername, false);
			if (gameResult2.level != 0) {
				AssetPreloader.playChipSound(GameXamActivity.this);
				bottomCardLayout.showChipFly(effectLayout, gameResult2.level, getPlayerPosition(gameResult2.name));
				// The chip effects go in opposite directions: level for the player named in name,
				// minus coins for the one in message.
				bottomCardLayout.showChipFly(effectLayout, -gameResult2.coins, getPlayerPosition(gameResult2.message));
				
				updatePlayerBalance(gameResult2.name, gameResult2.timestamp);
				updatePlayerBalance(gameResult2.message, gameResult2.timeLimit);
			}
			
			break;
		}

		case 1707: {
			// skip turn
			String username2 = (String) values[0];
			String nextUsername2 = (String) values[1];
			// true means the next player leads on an empty table: showPlayerTurn gets true, so the
			// local action becomes 6, and the main cards are cleared.
			int isClearCard = (Boolean) values[2] ? 1 : 0;
			showChatBubble(getPlayerPosition(username2), "Bỏ lượt");
			showPlayerTurn(nextUsername2, isClearCard == 1);
			if (isClearCard == 1) {
				cardLayout.clearMainCards();
			}
			break;
		}
		
		// Round end: the timer stops, the card-left views hide, isPlaying goes false and the
		// labels reset before the results are shown.
		case 14: {
			
			if (activeAvatar != null) { 
				activeAvatar.timeLeft.stop();
				activeAvatar = null;
			}
			
			hideCardLeftViews();
			
			isPlaying = false;
			
			refreshPlayerCards();
			
			Vector roundResults = (Vector) received.getValues()[0];
			
			// The results are applied 2000 ms later on the activity's handler, after the win
			// effect below has started.
			handler.postDelayed(new XamActionsRunnable(this, roundResults), 2000);
			
			boolean hasWinner = false;
			
			// The first result with a positive chipAmount gets the win effect, and the loop stops
			// there.
			for (int i=0;i<roundResults.size();i++) {
				PlayerAction playerAction = (PlayerAction) roundResults.get(i);
				if (playerAction.chipAmount>0) {
					int pos1 = getPlayerPosition(playerAction.username);
					bottomCardLayout.showThangEffect(effectLayout, pos1);
					hasWinner = true;
					break;
				}
			}

			// If no player has a positive balance change, the win effect falls back to the first
			// player who ran out of cards; the name is reset for the next round either way.
			if (!hasWinner) {
				int pos1 = getPlayerPosition(finishedUsername);
				bottomCardLayout.showThangEffect(effectLayout, pos1);
			}
			finishedUsername = "";
			break;
		}

		case 96: {

			// The three integer values are pack id, sticker code and target position, in that
			// order.
			ListValues values1 = (ListValues) received.getValue();
			long stickerPackId = (Long)values1.getIntValues().get(0);
			long stickerCode = (Long)values1.getIntValues().get(1);
			System.out.println("StickerID: " + stickerCode);

			long toId = (Long)values1.getIntValues().get(2);

			// Codes above 300 are ignored. With a target of 0 or more the code is shifted by 200
			// for a bet animation, otherwise by 100 for a sticker: code 250 with target 2 calls
			// showBetAnimation(50, pack, 2), and code 150 with target -1 shows sticker 50.
			if ( stickerCode <= 300) {
				if (toId > -1) {
					showBetAnimation((int)stickerCode - 200, (int)stickerPackId, (int) toId);
				} else {
					showStickerAtPosition((int)(stickerCode - 100), (int)stickerPackId, players.list);
				}
			}
		}
			break;
		
		case 1706: {
			hideWaitingDialog();
			// The new deposit in values[0] is shown through setBalance and announced with a toast
			// and a chip sound.
			long newDeposit = (Long) received.getValues()[0];
			setBalance(newDeposit);
			
			Toast.makeText(this, "Tiền cược thay đổi. Mức cược mới " + newDeposit, Toast.LENGTH_SHORT).show();
			AssetPreloader.playChipSound(GameXamActivity.this);
			break;
		}

		case 17:
			// Fields: old user, new owner, next player, and an Integer that is 1 when the old user
			// was kicked.
			Object[] obDatas = received.getValues();

			String oldUsername1 = (String) obDatas[0];
			String newOwner1 = (String) obDatas[1];
			String nextUsername1 = (String) obDatas[2];
			ownerName = newOwner1;

			boolean kicked1 = ((Integer) obDatas[3]) == 1;
			// When the local player is the one leaving, the screen closes (leaveGame, or
			// backToTables when resuming) and the break skips every list update below.
			if (oldUsername1.equals(myUsername)) {
				if (kicked1) {
					Toast.makeText(this, "Bạn bị kick khỏi bản", Toast.LENGTH_LONG).show();
				}
				if (!resumeAfterLeave) {
					leaveGame();
				} else {
					backToTables();
				}
				TableSession.instance.client.leaveTable();
				break;
			} else {
				if (kicked1) {
					for (int i=0;i<players.list.size();i++) {
						if (players.list.get(i).username.equals(oldUsername1)) {
							Toast.makeText(GameXamActivity.this, players.list.get(i).displayName + " bị kick khỏi bàn", Toast.LENGTH_LONG).show();
						}
					}
				}
			}

			// remove player from players list
			List<TienlenPlayer> pList1 = players.list;
			// Only the first entry with that username is removed; its seat (or -1 if none matched)
			// is used to hide the card-left view and reset the avatar slot.
			int posToRemove1 = -1;
			for (int i = 0; i < pList1.size(); i++) {
				if (pList1.get(i).username.equals(oldUsername1)) {
					posToRemove1 = pList1.get(i).seat;
					pList1.remove(i);
					break;
				}
			}
			
			getCardPair(posToRemove1);
			
			resetAvatarSlot(posToRemove1);

			// update owner information
			for (int i = 0; i < pList1.size(); i++) {
				if (pList1.get(i).username.equals(newOwner1)) {
					if (pList1.get(i).username.equals(myUsername)
							&& !pList1.get(i).isOwner) {
						Toast.makeText(GameXamActivity.this,
								"Bạn đã trở thành chủ phòng", Toast.LENGTH_SHORT)
								.show();
					}
					pList1.get(i).isOwner = true;
				} else {
					pList1.get(i).isOwner = false;
				}
			}

			showPlayerTurnInfo(pList1, newOwner1);

			// An idle new owner gets the start action (4), unless the action bar is already in
			// state 1.
			if (newOwner1.equals(myUsername) && !isPlaying) {
				if (actionView.activeAction != 1) {
					actionView.setActiveAction(4);
				}
			}
			
			// During a round the turn passes to the next player, and the leaver is dropped as
			// first finisher so the win fallback in packet 14 does not point at them.
			if (isPlaying) {
				showPlayerTurn(nextUsername1, false);
				
				if (oldUsername1.equals(finishedUsername)) {
					finishedUsername = "";
				}
			}
			break;
			
		case 222: {
			Object[] resumedData = received.getValues();
			// A turn of -1 sets action 7 before resumeRound runs with the hand and table vectors.
			int turn1 = (int) ((Long) resumedData[0]).longValue();
			if (turn1 == -1) {
				actionView.setActiveAction(7);
			}
			resumeRound(turn1, (Vector) resumedData[1], (Vector) resumedData[2]);
			break;
		}
		
		case 85:
			ListValues reasons = (ListValues) received.getValue();
			// Action id 1 or 2 selects the bubble text for the previous player; any other id shows
			// no bubble.
			int actionId = ((Long) reasons.getIntValues().get(0)).intValue();
			
			String previousPlayerUsername = (String) reasons.getStringValues().get(0);
			String currentPlayerUsername = (String) reasons.getStringValues().get(1);
			
			for (int i=0;i<players.list.size();i++) {
				clearAvatarCards(getPlayerPosition(previousPlayerUsername));
			}
			
			int previousPlayerPosition = getPlayerPosition(previousPlayerUsername);
			if (actionId==1) {
				showChatBubble(previousPlayerPosition, "Bỏ Sâm");
			} else if (actionId==2) {
				showChatBubble(previousPlayerPosition, "Báo Sâm");
			}
			
			// An empty current username leaves the turn unchanged; otherwise it starts as a fresh
			// turn, which gives the local player action 6.
			if (!currentPlayerUsername.equals("")) {
				showPlayerTurn(currentPlayerUsername, true);
			}
			
			break;

		default:
			break;
		}

	}
	
	/**
	 * Sets the flag on every matching entry, then labels the seat with the ready text (flag true)
	 * or the username (flag false). For the local seat 6 of a non-owner, the action becomes 2 or 3
	 * and prepareRound(false) redraws the seats.
	 */
	protected void setPlayerReady(String player, boolean ready) {
		List<TienlenPlayer> pList = players.list;
		for (int i = 0; i < pList.size(); i++) {
			if (pList.get(i).username.equals(player)) {
				pList.get(i).isReady = ready;
			}
		}
		
		int serverPos = getPlayerPosition(player);
		
		if (ready) {
			setPlayerNameColor(serverPos, "Sẵn sàng", true);
		} else {
			setPlayerNameColor(serverPos, player, false);
		}
		
		if (serverPos == 6 && !isCurrentUserOwner()) {
			if (ready) {
				actionView.setActiveAction(2);
			} else {
				actionView.setActiveAction(3);
			}
			prepareRound(false);
		}
	}
	
	/**
	 * params[0] must be numeric text, or parseInt throws NumberFormatException; when it equals
	 * requestCode, the confirm from the buttonIdNine popup sends option 2, and the base handler
	 * runs in every case.
	 */
	@Override
	public void handleMsgPopup(String message, Object[] params) {
		if (params!=null) {
			if (params.length>0) {
				if (Integer.parseInt(params[0].toString())==requestCode) {
					TableSession.instance.client.sendOption(2);
				}
			}
		}
		super.handleMsgPopup(message, params);
	}
	
	/**
	 * Applies the per-player results of a finished round, one PlayerAction at a time.
	 */
	public void applyPlayerEvents(Vector actionList) {
		for (int i=0;i<actionList.size();i++) {

			PlayerAction playerAction = (PlayerAction) actionList.get(i);
			
			// get player position
			int pos = getPlayerPosition(playerAction.username);
			
			// get effect values
			int value = playerAction.flags;
			// Each flag bit selects one effect, and any mix can be set: flags 0x05 gives both the
			// 0x01 and the 0x04 effects. recycleCount starts at 0 for each player; every effect
			// call gets the running total and adds what it returns, so later effects see how many
			// came before.
			boolean thuaCong = (value & 0x02) == 0x02; 
			boolean tuQuy = (value & 0x04) == 0x04;
			boolean doiThong = (value & 0x08) == 0x08;
			boolean baThong = (value & 0x10) == 0x10;
			boolean thoi = (value & 0x01) == 0x01;
			
			int recycleCount = 0;
			
			// apply effects
			
			if (thoi) {
				recycleCount+=bottomCardLayout.showThoiEffect(effectLayout, pos, recycleCount);
			}
			
			if (thuaCong) {
				recycleCount+=bottomCardLayout.showThuaCongEffect(effectLayout, pos, recycleCount);
			}
			if (tuQuy) {
				recycleCount+=bottomCardLayout.showTuQuyEffect(effectLayout, pos, recycleCount);
			}
			if (doiThong) {
				recycleCount+=bottomCardLayout.showDoiThongEffect(effectLayout, pos, recycleCount);
			}
			if (baThong) {
				recycleCount+=bottomCardLayout.showFourDoiThongEffect(effectLayout, pos, recycleCount);
			}
			
			// money is the absolute new balance, while chipAmount is the change shown as flying
			// chips only when non-zero.
			updatePlayerBalance(playerAction.username, playerAction.money);  
			
			System.out.println("DIFFBALANCE="+playerAction.chipAmount);
			
			if (playerAction.chipAmount!=0) {
				bottomCardLayout.showChipFly(effectLayout, playerAction.chipAmount, pos);
			}
			
			
			switch (playerAction.actionType) {
			case 4:
				showChatBubble(pos, "Báo Sâm thành công");
				break;

			case 5:
				showChatBubble(pos, "Báo Sâm thất bại");
				break;
				
			case 6:
				showChatBubble(pos, "Phạt báo 1");
				break;
			}
				
		}
	}
		
	/**
	 * Rebuilds owner and playing state from the player flags, then sets every seat's info.
	 */
	public void prepareRound(boolean isFirstLoad) {
		
		int playerCount = players.list.size();
		List<TienlenPlayer> playerList = players.list;
		for (int i = 0; i < playerCount; i++) {
			// With several entries flagged owner, the last one wins; isPlaying is only ever set
			// true here, never cleared, which is why initData recomputes it afterwards.
			if (playerList.get(i).isOwner) {
				ownerName = playerList.get(i).username;
			}

			if (playerList.get(i).isPlaying) {
				isPlaying = true;
			}
		}
		
		if (isPlaying) {
			for (int i=0;i<playerCount;i++) {
				playerList.get(i).isReady = false;
			}
		}
		
		// On first load the slots are reset and the players rotated before setPlayerInfo, so the
		// seats read below are those the rotation leaves.
		if (isFirstLoad) {
			resetPlayerSlots();
			rotatePlayersBack(playerList);
		}
        
        for (int i=0;i<playerCount;i++) {
        	TienlenPlayer currentPlayer = playerList.get(i);
        	setPlayerInfo(currentPlayer.seat, currentPlayer.displayName, currentPlayer.money, currentPlayer.isPlaying, currentPlayer.isOwner, currentPlayer.isReady, currentPlayer.level);	
        }
    }

	/**
	 * Finds the player whose server position matches, takes the avatar at that player's seat, and
	 * returns its window position and size. serverPos must match a listed player at one of the
	 * four seats, because the avatar is used without a null check.
	 */
	@Override
	public AvatarRect getTableRect(int serverPos) {
		List<TienlenPlayer> pList = players.list;
		AvatarView user = null;
		int position = -1;
		for (int i = 0; i < pList.size(); i++) {
			if (serverPos == pList.get(i).position) {
				position = pList.get(i).seat;
				switch (position) {
				case 9:
					System.out.println("vi tri 9h");
					user = avatarRight;
					break;
				case 0:
					System.out.println("vi tri 12h");
					user = avatarTop;
					break;
				case 3:
					System.out.println("vi tri 3h");
					user = avatarLeft;
					break;
				case 6:
					System.out.println("vi tri 6h");
					user = avatarBottom;
					break;
				}
			}
		}

		// The starting values are overwritten by getLocationInWindow.
		int[] position1 = {100, 100};
		user.getLocationInWindow(position1);
		Logger.log("------ get avt pos : "+position+" x:"+position1[0]+"  y:"+position1[1]);
		return new AvatarRect(position1[0], position1[1], user.getWidth(),
				user.getHeight());
	}
	
	/**
	 * initActionButtons and initBottomBar must run before the addView calls that attach actionView
	 * and bottomBar; the table view serves as both container and tableLayout.
	 */
	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_game_xam);
		
		container = ((RelativeLayout) findViewById(R.id.table));
		tableLayout = ((RelativeLayout) findViewById(R.id.table));
		addScoreBoard(tableLayout);
		
		bottomLayout = ((LinearLayout) findViewById(R.id.action));

		initActionButtons();
		
		initBottomBar();
		
		tableLayout.addView(bottomBar);
		bottomLayout.addView(actionView);
		
		addSideButtons(tableLayout);
		addControlPanel(tableLayout);
		
		this.avatarTop = ((AvatarView) findViewById(R.id.player_12h));
		this.avatarTop.setOnClickListener(this.avatarClickListener);
		this.avatarLeft = ((AvatarView) findViewById(R.id.player_3h));
		this.avatarLeft.setOnClickListener(this.avatarClickListener);
		this.avatarRight = ((AvatarView) findViewById(R.id.player_9h));
		this.avatarRight.setOnClickListener(this.avatarClickListener);
		this.avatarBottom = ((MyAvatarView) findViewById(R.id.player_6h));
		this.avatarBottom.setOnClickListener(avatarClickListener);
		this.topCardLeftView = ((TlCardLeftView) findViewById(R.id.card_left_12h));
		this.rightCardLeftView = ((TlCardLeftView) findViewById(R.id.card_left_3h));
		this.leftCardLeftView = ((TlCardLeftView) findViewById(R.id.card_left_9h));
		
		this.topCardLeftView.showCardBack();
		this.rightCardLeftView.showCardBack();
		this.leftCardLeftView.showCardBack();
		
		this.cardLayout = ((TlCardLayout) findViewById(R.id.tlCardLayout));
		
		this.bottomCardLayout = ((CardPhom6hLayout) findViewById(R.id.tlLayout6h));
		this.bottomCardLayout.setMode(CardPhom6hLayout.MODE_FIRST);
		
		this.effectLayout = (RelativeLayout) findViewById(R.id.layoutEffect);
		
		hideCardLeftViews();
		
		initChatView();

		// In the two-player mode the side avatars are removed from the layout, leaving only top
		// and bottom.
		if (TableSession.instance.gameType.equals("solosam")) {
			avatarLeft.setVisibility(View.GONE);
			avatarRight.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns fixed coordinates for the seat of the player with the given server position, for
	 * example (345, 195) for seat 0; an unmatched position gives (0, 0).
	 */
	@Override
	public Point2f getCircleRange(int serverPos) {
		List<TienlenPlayer> pList = players.list;
		float px = 0;
		float py = 0;
		for (int i = 0; i < pList.size(); i++) {
			if (serverPos == pList.get(i).position) {
				switch (pList.get(i).seat) {
				case 9:
					System.out.println("vi tri 9h");
					px = 435;
					py = 285;
					break;
				case 0:
					System.out.println("vi tri 12h");
					px = 345;
					py = 195;
					break;
				case 3:
					System.out.println("vi tri 3h");
					px = 255;
					py = 105;
					break;
				case 6:
					System.out.println("vi tri 6h");
					px = 165;
					py = 15;
					break;
				}
			}
		}
		
		return new Point2f(px, py);
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		// resumeAfterLeave keeps its current value as the default when the extra is missing.
		Intent intent=getIntent();
        if (intent!=null) {        	
        	players = (TienlenPlayers) intent.getParcelableExtra("players");
        	deposit = intent.getLongExtra("deposit", 0);
        	tableName = intent.getStringExtra("tblname");
        	resumeAfterLeave = intent.getBooleanExtra("resume", resumeAfterLeave);
        }
        
        // Everything below needs the player list from the intent; without it the screen keeps its
        // empty state.
        if (players!=null) {
            setBalance(deposit);
            setTableTitle(tableName);
            setTurnTime(turnTimeout);
            
            List<TienlenPlayer> playerList = players.list;
            
            for (int i=0;i<playerList.size();i++) {
            	if (playerList.get(i).username.equals(myUsername)) {
            		// seatOffset becomes the local player's server position.
            		seatOffset = playerList.get(i).position;
            	}
            }
            
            prepareRound(true);
            
            // After prepareRound, isPlaying is worked out again only from the players' flags,
            // so a value kept from earlier does not carry over.
            isPlaying = false;
            for (int i=0;i<playerList.size();i++) {
            	if (playerList.get(i).isPlaying) {
            		isPlaying = true;
            	}
            }
            
            if (isPlaying) {
            	Toast.makeText(this, "Bàn đang chơi. Hãy chờ ít phút", Toast.LENGTH_SHORT).show();
            } else {
            	if (!myUsername.equals(ownerName)) {
            		Toast.makeText(this, "Sẵn sàng đi bạn", Toast.LENGTH_SHORT).show();
            	}
            }
            
            // Card counts are restored only for players in the round: a positive count shows the
            // card-left view (with a bubble at 1), and zero marks the name label out of cards.
            for (int i=0;i<playerList.size(); i++) {
            	TienlenPlayer currentPlayer = playerList.get(i);
            	if (currentPlayer.isPlaying) {
            		if (currentPlayer.cardsLeft>0) {
            			showCardLeft(currentPlayer.seat);
            			showCardLeftCount(currentPlayer.seat, currentPlayer.cardsLeft);
            		} else {
            			setPlayerNameColor(currentPlayer.seat, "Hết bài", true);
            		}
            	}
            }
            
            // Every player's avatar is loaded at its seat.
            for (BasePlayer player : playerList) {
            	loadPlayerAvatar(player.seat, player.avatarUrl, player.gender);
            }
            
            updateActionState();
        }
        
	}

	/**
	 * Opens the info dialog for the first player whose server position matches, using the drawable
	 * from the avatar at that seat; the owner flag is whether the local player owns the table, and
	 * gender 1 is passed as true.
	 */
	@Override
	public void getCircleRangeUnused(int serverPos) {
		List<TienlenPlayer> pList = players.list;
		AvatarView user = null;
		TienlenPlayer mFriend = null;
		int position = -1;
		for (int i = 0; i < pList.size(); i++) {
			if (serverPos == pList.get(i).position) {
				position = pList.get(i).seat;
				switch (position) {
				case 9:
					user = avatarRight;
					break;
				case 0:
					System.out.println("vi tri 12h");
					user = avatarTop;
					break;
				case 3:
					System.out.println("vi tri 3h");
					user = avatarLeft;
					break;
				case 6:
					System.out.println("vi tri 6h");
					user = avatarBottom;
					break;
				}
				mFriend = players.list.get(i);
				break;
			}
		}

		showPlayerInfoDialog(user.avatarImage.getDrawable(), myUsername.equals(ownerName),
				mFriend.displayName, mFriend.username,
				mFriend.money, mFriend.gender == 1);
	}

	/**
	 * Returns the server position of the last entry with that username, or 0 when none matches.
	 */
	@Override
	public int getServerPosFromUsername(String username) {
		List<TienlenPlayer> pList = players.list;
		int res = 0;
		for (int i = 0; i < pList.size(); i++) {
			if (pList.get(i).username.equals(username)) {
				res = pList.get(i).position;
			}
		}
		return res;
	}
	
	/**
	 * Always reports the key as handled, whatever the base handler does.
	 */
	@Override
	protected boolean handleBackKey() {
		super.handleBackKey();
		return true;
	}
	
	@Override
	public void onClick(View v) {
		// The base onClick runs first, so its own handling happens before the ids below.
		super.onClick(v);
		switch (v.getId()) {
		
		// The ready and unready buttons both send the same ready request.
		case buttonIdOne:
		case buttonIdTwo:
			startReconnect();
			TableSession.instance.client.sendReady();
			break;

		case buttonIdThree:

			startReconnect();
			TableSession.instance.client.sendStart();
			break;
			
		// Closing the result screen clears both card layouts and every player's playing flag.
		case buttonIdFour: {

			bottomCardLayout.clearCards();
			cardLayout.clearAll();
			
			for(int i=0;i<players.list.size();i++) {
				players.list.get(i).isPlaying=false;
			}
			
			// When the result screen is closed, the owner gets the start action back, and everyone
			// else sends ready again.
			if (ownerName.equals(myUsername)) {
				actionView.setActiveAction(4);
			}
			
			if (!myUsername.equals(ownerName)) {
				TableSession.instance.client.sendReady();
			}
			
			forceGarbageCollect();
			break;
		}
		
		case buttonIdFive:
			playSelectedCards();
			break;
			
		case buttonIdSix:
			playSelectedCards();
			break;
		
		// The card search count is reset before the pass request is sent.
		case buttonIdSeven:
			bottomCardLayout.resetSearchCount();
			TableSession.instance.client.sendPass();			
			break;
			
		case buttonIdEight:
			bottomBar.animateShow(!bottomBar.getShow());
			break;

		// Nothing is sent here; sending waits for the confirm, which handleMsgPopup turns into
		// option 2.
		case buttonIdNine:
			showConfirmPopup(requestCode, "Đồng ý", "Bạn có chắc chắn báo sâm không?");
			
			break;
			
		// Sent straight away, with no confirm.
		case buttonIdTen:
			TableSession.instance.client.sendOption(1);
			break;
		
		// The base-panel buttons each open their dialog and then close the bottom bar.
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

		}
	}
	
	/**
	 * Focus can change many times: the resume request is sent only on the first call, while
	 * initStickers runs on every call.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!this.focusHandled) {
			this.focusHandled = true;
			// Focus can change many times; the resume request goes only with the first gain.
			if (resumeAfterLeave) {
				TableSession.instance.client.requestResume();
			}
		}

		initStickers();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Sâm");
	}
	
	/**
	 * False until the first focus change, which then sends the resume request.
	 */
	private boolean focusHandled;
	
	public View.OnClickListener avatarClickListener = new XamPlayerClickListener (this);
	
	/**
	 * Bound to the looper of the thread that creates the activity, so the delayed result runnable
	 * from packet 14 runs there.
	 */
	private Handler handler = new Handler();
	
	/**
	 * The avatar whose turn timer is running; null between rounds, and compared in showPlayerTurn
	 * so a timer is started only when the turn moves.
	 */
	private AvatarView activeAvatar = null;
	
	private String activeUsername = "";

}
