/*
 * Runs one four-seat card table screen. initData reads the player list, deposit and table name
 * from the launching intent, places everyone on seats and picks the first action-bar state.
 * handleServerMessage then applies each server packet, chosen by its code, to players.list, the
 * local hand (phom6hLayout), the shared table cards (cardLayout) and the action bar. Seats are 0,
 * 3, 6 and 9, shown by the top, left, bottom and right avatars, and seat 6 is the local player
 * whose cards live in phom6hLayout. onPlayerTurn and setTurnHighlight move the single running
 * countdown between avatars through the shared activeAvatar and turnPlayerName fields.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.RoomInfo;
import com.k2.vmg.fenrazo.gambling.PhomPlayer;
import com.k2.vmg.fenrazo.gambling.PhomPlayerWrapper;
import com.k2.vmg.fenrazo.gambling.PlayerEntry;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.protocol.Tuple;
import com.k2.vmg.fenrazo.settings.AssetPreloader;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarView;
import com.k2.vmg.fenrazo.views.CardItemView;
import com.k2.vmg.fenrazo.views.CardPhom6hLayout;
import com.k2.vmg.fenrazo.views.MyAvatarView;
import com.k2.vmg.fenrazo.views.PhomActionView;
import com.k2.vmg.fenrazo.views.PhomCardLayout;
import com.k2.vmg.fenrazo.views.StickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GamePhomActivity extends BaseGameActivity {
	/**
	 * Filled from the intent in initData and then changed in place by packet handlers, such as
	 * removal on leave and owner flags. Every lookup by username or seat scans this list.
	 */
	PhomPlayerWrapper players;
	
	private PhomPlayer selfPlayer;
	/**
	 * Makes the card placement in onWindowFocusChanged run only on the first focus change.
	 */
	private boolean focusHandled = false;
	private long deposit;
	/**
	 * True only between the round-start packet (8) and the end packet (14). onPlayerTurn uses it
	 * to choose between action states 11 and 9 for other players' turns.
	 */
	private boolean inRound = false;
	/**
	 * Set to the id of the last card discarded, in packet 9.
	 */
	int currentTurn = -1;
	CardPhom6hLayout phom6hLayout;
	PhomCardLayout cardLayout;
	List pendingCards = null;
	public RelativeLayout effectLayout;
	public PhomActionView actionBar;
	/**
	 * A single listener is shared by every action-bar button, so it has to tell buttons apart by
	 * the view it receives.
	 */
	private View.OnClickListener actionClickListener = new PhomActionClickListener(this);
	/**
	 * Posts the delayed result update after a round ends (packet 14).
	 */
	private Handler handler = new Handler();
	public View.OnClickListener avatarClickListener = new PhomPlayerClickListener(this);

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.log("--------------------- window focus changed");
		// Discards and melds of the other seats are placed once. Seat 6 is skipped because the
		// local cards are held by phom6hLayout, not cardLayout. initStickers still runs on every
		// focus change.
		if (!focusHandled) {
			focusHandled = true;
			if (players != null) {
				List<PhomPlayer> listPlayer = players.list;
				int numberOfPlayers = listPlayer.size();
				for (int i = 0; i < numberOfPlayers; i++) {
					PhomPlayer player = listPlayer.get(i);
					if (player.seat == 6) {
						continue;
					}
					cardLayout.setSeatCards(player.seat, player.discardedCards);
					cardLayout.setMeldCards(player.seat, player.takenCards);
				}
			}
		}
		
		initStickers();
	}

	private void showInitialCards() {
		actionBar.setActiveAction(111);
		currentTurn = 3;
		List<Integer> cards = Arrays.asList(0, 1, 2, 3, 5, 6, 7, 33, 9, 10);
		phom6hLayout.resetCards(cards, true);
		phom6hLayout.setCardCatch(9);
		if (cardLayout != null) {
			cardLayout.resetLayout();
			cardLayout.resetLayout();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Phỏm");
	}
	
	private boolean isLocalPlayerOwner() {
		return TableSession.instance.accountName.equals(ownerName);
	}

	/**
	 * Returns false for a null name, so callers can pass optional packet fields directly.
	 */
	final boolean isLocalPlayer(String name) {
		if (name != null) {
			return TableSession.instance.accountName.equals(name);
		}
		return false;
	}

	/**
	 * Returns the seat of the first player whose username matches, or -1 when none does. Many
	 * handlers check for -1 or 6 on the result.
	 */
	final int getPlayerPosition(String name) {
		List<PhomPlayer> list = players.list;
		for (PhomPlayer player : list) {
			if (player.username.equals(name)) {
				return player.seat;
			}
		}
		return -1;
	}

	/**
	 * Exactly one raised card is needed before the discard request goes to the server. With zero
	 * or several raised cards, a toast is shown instead.
	 */
	final void discardSelectedCard() {
		List listUpCard = phom6hLayout.getListUpCard();
		if (listUpCard.size() == 1) {
			int cardId = ((CardItemView) listUpCard.get(0)).getCardId();
			TableSession.instance.client.discardCard(cardId);
		} else {
			Toast.makeText(this, "Hãy nhấc một quân bài để đánh", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Username whose turn is currently shown. It is cleared at round end and read by the leave
	 * handler to decide whether the turn passes to the local player.
	 */
	private String turnPlayerName = "";

	protected void initActionButtons() {
		// The bar must be built here, before setupLayout adds it to bottomLayout.
		actionBar = new PhomActionView(this);
		actionBar.startButton.setOnClickListener(actionClickListener);
		actionBar.readyButton.setOnClickListener(actionClickListener);
		actionBar.unreadyButton.setOnClickListener(actionClickListener);
		actionBar.drawButton.setOnClickListener(actionClickListener);
		actionBar.dropButton.setOnClickListener(actionClickListener);
		actionBar.catchButton.setOnClickListener(actionClickListener);
		actionBar.haButton.setOnClickListener(actionClickListener);
		actionBar.guiButton.setOnClickListener(actionClickListener);
		actionBar.uButton.setOnClickListener(actionClickListener);
		actionBar.doneButton.setOnClickListener(actionClickListener);
		actionBar.xepbai1Button.setOnClickListener(actionClickListener);
		actionBar.xepbai2Button.setOnClickListener(actionClickListener);
		actionBar.xepbaiButton.setOnClickListener(actionClickListener);
		actionBar.ha2Button.setOnClickListener(actionClickListener);
		actionBar.notGuiButton.setOnClickListener(actionClickListener);
		actionBar.optionsButton.setOnClickListener(actionClickListener);
		actionBar.chayButton.setOnClickListener(actionClickListener);
		actionBar.testButton.setOnClickListener(actionClickListener);
		actionBar.test2Button.setOnClickListener(actionClickListener);
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_game_phom);
		container = (RelativeLayout) findViewById(R.id.table);
		seatGrid = (GridView) findViewById(R.id.gridview);
		StickerView stickerView = (StickerView) findViewById(R.id.sticker);
		// The generic seat grid is hidden, because this table uses four fixed avatar views
		// instead.
		seatGrid.setVisibility(View.GONE);
		tableLayout = (RelativeLayout) findViewById(R.id.table);
		addScoreBoard(tableLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.action);
		initActionButtons();
		bottomLayout.addView(actionBar);
		initBottomBar();
		tableLayout.addView(bottomBar);
		addSideButtons(tableLayout);
		addControlPanel(tableLayout);

		avatarTop = (AvatarView) findViewById(R.id.player_12h);
		avatarTop.setOnClickListener(avatarClickListener);
		avatarLeft = (AvatarView) findViewById(R.id.player_3h);
		avatarLeft.setOnClickListener(avatarClickListener);
		avatarRight = (AvatarView) findViewById(R.id.player_9h);
		avatarRight.setOnClickListener(avatarClickListener);
		avatarBottom = (MyAvatarView) findViewById(R.id.player_6h);
		cardLayout = (PhomCardLayout) findViewById(R.id.phomCardLayout);
		phom6hLayout = (CardPhom6hLayout) findViewById(R.id.phomLayout6h);
		effectLayout = (RelativeLayout) findViewById(R.id.layoutEffect);
		// These links let the local hand reach the activity, and let the table layout reach the
		// hand and the effect overlay, for cross-layout card animations.
		phom6hLayout.activity = this;
		cardLayout.phomLayout = phom6hLayout;
		cardLayout.handContainer = effectLayout;
		
		initChatView();

	}

	@Override
	public AvatarRect getTableRect(int userID) {
		List<PhomPlayer> listPlayer = players.list;
		AvatarView playerView = null;
		int POS = -1;
		// userID is matched against the server position, not the seat, and the last matching entry
		// decides the view. The seat then maps 0/3/6/9 to top/left/bottom/right.
		for (int i = 0; i < listPlayer.size(); i++) {
			if (userID == listPlayer.get(i).position) {
				POS = listPlayer.get(i).seat;
				switch (POS) {
				case 0:
					System.out.println("vi tri 12h");
					playerView = avatarTop;
					break;
				case 3:
					System.out.println("vi tri 3h");
					playerView = avatarLeft;
					break;
				case 6:
					System.out.println("vi tri 6h");
					playerView = avatarBottom;
					break;
				case 9:
					System.out.println("vi tri 9h");
					playerView = avatarRight;
					break;
				}

			}
		}

		// The starting values are overwritten by getLocationInWindow with the view's window
		// coordinates.
		int[] coordinates = { 100, 100 };
		playerView.getLocationInWindow(coordinates);
		Logger.log("------ get avt pos : " + POS + " x:" + coordinates[0] + "  y:" + coordinates[1]);
		return new AvatarRect(coordinates[0], coordinates[1], playerView.getWidth(), playerView.getHeight());
	}

	@Override
	public Point2f getCircleRange(int userID) {
		List<PhomPlayer> listPlayer = players.list;
		float max = 0;
		float min = 0;

		// Each seat gets a range 150 wide, for example seat 3 gives max 255 and min 105. A userID
		// with no match returns (0, 0).
		for (int i = 0; i < listPlayer.size(); i++) {
			if (userID == listPlayer.get(i).position) {
				switch (listPlayer.get(i).seat) {
				case 0:
					System.out.println("vi tri 12h");
					max = 345;
					min = 195;
					break;
				case 3:
					System.out.println("vi tri 3h");
					max = 255;
					min = 105;
					break;
				case 6:
					System.out.println("vi tri 6h");
					max = 165;
					min = 15;
					break;
				case 9:
					System.out.println("vi tri 9h");
					max = 435;
					min = 285;
					break;
				}

			}
		}
		return new Point2f(max, min);
	}
	
	@Override
	public void getCircleRangeUnused(int userID) {
		List<PhomPlayer> listPlayer = players.list;
		AvatarView playerView = null;
		PhomPlayer player = null;
		// The first player whose server position equals userID is used. The info dialog gets that
		// avatar's image, whether the local user owns the table, and gender 1 as male.
		for (int i = 0; i < listPlayer.size(); i++) {
			if (userID != listPlayer.get(i).position) {
				continue;
			}

			switch (listPlayer.get(i).seat) {
			case 3:
				playerView = avatarLeft;
				System.out.println("vi tri 3h");
				break;
			case 6:
				playerView = avatarBottom;
				System.out.println("vi tri 6h");
				break;
			case 9:
				playerView = avatarRight;
				break;
			case 0:
				System.out.println("vi tri 12h");
				playerView = avatarTop;
				break;
			}
			player = listPlayer.get(i);
			break;
		}

		if ((playerView != null) & (player != null)) {
			boolean isMale = player.gender == 1;
			showPlayerInfoDialog(playerView.avatarImage.getDrawable(), myUsername.equals(ownerName), player.displayName, player.username, player.money, isMale);
		}

	}

	/**
	 * Repaints every name label with its display name and ready flag off. This is used at round
	 * start to clear any ready labels.
	 */
	protected void refreshPlayers() {
		List<PhomPlayer> listPlayer = players.list;
		for (PhomPlayer P : listPlayer) {
			setPlayerNameColor(P.seat, P.displayName, false);
		}
	}

	protected void setPlayerReady(String username, boolean isReady) {
		System.out.println("PLAYER READY=" + username);
		List<PhomPlayer> listPlayer = players.list;
		String name = "";
		for (PhomPlayer P : listPlayer) {
			if (P.username.equals(username)) {
				P.isReady = isReady;
				name = P.displayName;
			}
		}

		// When the local seat changes readiness and the local player is not the owner, the bar
		// swaps between states 3 (ready) and 2 (not ready).
		int pos = getPlayerPosition(username);
		if (pos == 6 && !isLocalPlayerOwner()) {
			if (isReady) {
				actionBar.setActiveAction(3);
			} else {
				actionBar.setActiveAction(2);
			}
			refreshSeats(false);
		}
		// While action state 8 is active, name labels are left as they are. Otherwise a ready
		// player's label shows the ready text instead of the name.
		if (actionBar.activeAction != 8) {
			if (isReady) {
				setPlayerNameColor(pos, "Sẵn sàng", true);
			} else {
				setPlayerNameColor(pos, name, false);
			}
		}
	}
	

	/**
	 * Maps a seat to its avatar view. Any value other than 0, 3, 6 or 9 gives null.
	 */
	private AvatarView getAvatarByPosition(int position) {
		AvatarView res = null;
		switch (position) {
		case 6:
			res = avatarBottom;
			break;
		case 3:
			res = avatarLeft;
			break;
		case 9:
			res = avatarRight;
			break;
		case 0:
			res = avatarTop;
			break;
		}
		return res;
	}

	/**
	 * Owner and playing flags are taken from the list first, so showPlayerAtSeat sees the current
	 * ownerName. isPlaying is only ever set to true here.
	 */
	public void refreshSeats(boolean resumeAfterLeave) {
		List<PhomPlayer> listPlayer = players.list;
		int numberOfPlayer = listPlayer.size();
		for (int i = 0; i < numberOfPlayer; i++) {
			if (listPlayer.get(i).isOwner) {
				ownerName = listPlayer.get(i).username;
			}
			if (listPlayer.get(i).isPlaying) {
				isPlaying = true;
			}
		}

		// With resumeAfterLeave set, avatar slots are cleared and players are rotated back before
		// each seat is painted by setPlayerInfo.
		if (resumeAfterLeave) {
			resetPlayerSlots();
			rotatePlayersBack(listPlayer);
		}
		for (int i = 0; i < numberOfPlayer; i++) {
			PhomPlayer player = listPlayer.get(i);
			setPlayerInfo(player.seat, player.displayName, player.money, player.isPlaying, player.isOwner, player.isReady, player.level);
		}
	}

	@Override
	public void handleServerMessage(PacketValue packet) {
		// The base class handles the packet first. The waiting dialog is then closed for every
		// packet code, handled or not.
		super.handleServerMessage(packet);
		Object[] param = packet.getValues();
		hideWaitingDialog();
		switch (packet.getCode()) {
		case 5: {
			// The first array entry is taken as the joining player, and only its avatar is loaded
			// after the seats are rebuilt.
			PhomPlayer[] phomPlayers = (PhomPlayer[]) packet.getValues()[0];
			PhomPlayer player0 = phomPlayers[0];
			Logger.log("----------- Table join:" + player0.displayName);
			collectRotatedPlayers(phomPlayers, players.list);
			refreshSeats(false);
			loadPlayerAvatar(player0.seat, player0.avatarUrl, player0.gender);
			break;
		}
		case 6: {
			// The sender's username arrives in suit and the text in rank. The chat list stores the
			// sender's display name instead.
			Card chat = (Card) packet.getValues()[0];
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username.equals(chat.suit)) {
					chatAdapter.items.add(new Card(players.list.get(i).displayName, chat.rank));
					chatAdapter.notifyDataSetChanged();
				}
			}
			showChatBubble(getPlayerPosition(chat.suit), chat.rank);
			break;
		}
		case 7: {
			hideWaitingDialog();
			Object[] updates = packet.getValues();
			for(int i = 0 ; i < updates.length; i++){
				// Each value pairs a username (label) with its ready flag (checked).
				Tuple tuple = (Tuple) updates[i];
				setPlayerReady(tuple.label, tuple.checked);
			}
			break;
		}
		case 8: {
			// Round start: the table and hand are cleared. values[0] names the first player and
			// values[1] holds the local hand card ids.
			if (bottomBar.getShow()) {
				bottomBar.animateShow(false);
			}
			cardLayout.resetLayout();
			phom6hLayout.clearCards();
			inRound = true;
			isPlaying = true;
			Object[] cards_starting = packet.getValues();
			String player_11 = (String) cards_starting[0];
			Vector allCard = (Vector) cards_starting[1];

			List<Integer> exposedCards = new ArrayList<Integer>(allCard);
			phom6hLayout.resetCards(exposedCards, true);
			
			List<PhomPlayer> selfCheck = players.list;
			for(PhomPlayer item : selfCheck){
				item.isReady = false;
			}
			refreshPlayers();
			// activeAvatar is cleared so the countdown restarts even if the first player held the
			// last turn.
			activeAvatar = null;
			onPlayerTurn(player_11, packet.getCode());
			break;
		}
		case 9: {
			Object[] values = packet.getValues();
			// user1 discarded the card and user2 plays next. When both are the local player, the
			// bar goes straight to state 9 without a turn change.
			String user1 = (String) values[0];
			int card = ((Long) values[1]).intValue();
			String user2 = (String) values[2];
			currentTurn = card;
			if (isLocalPlayer(user1) && isLocalPlayer(user2)) {
				actionBar.setActiveAction(9);
			} else {
				onPlayerTurn(user2, packet.getCode());
			}
			Point source = null;
			int pos = getPlayerPosition(user1);
			// For a local discard, the card's on-screen spot is captured before it leaves the
			// hand, and it becomes the animation's start point. Other seats animate with a null
			// source.
			if (pos == 6) {
				CardItemView ci = phom6hLayout.findCard(card);
				if (ci != null) {
					source = new Point(ci.getLeft(), ci.getTop());
					phom6hLayout.removeAndArrange(ci);
				}
			}
			cardLayout.dealCardToSeat(pos, card, source);
			break;
		}
		case 10: {
			Object[] values = packet.getValues();
			// A draw packet with no values is ignored. When a second value is present it is the
			// drawn card id, added only to the local hand. Other seats just get a draw animation.
			if (values.length == 0) {
				break;
			}
			String user = (String) values[0];
			if (values.length == 2) {
				int scards = ((Long) values[1]).intValue();
				if (isLocalPlayer(user)) {
					phom6hLayout.addCardAtCenter(scards);
				}
			}
			if (!isLocalPlayer(user)) {
				int position = getPlayerPosition(user);
				cardLayout.dropCardAtCenter(position);
			}
			onPlayerTurn(user, packet.getCode());
			break;
		}
		case 11: {
			RoomInfo thoiInfo = (RoomInfo) packet.getValues()[0];
			String winner = thoiInfo.catcherName;
			int card = thoiInfo.card;
			Logger.log("------ User catch card :" + winner + "-- card:" + card);
			int winnerPos = getPlayerPosition(winner);
			int cardPos = cardLayout.findSeatOfCard(card);
			// Nothing happens unless both the catcher and the seat holding the card are found.
			// This includes the turn change.
			if (winnerPos != -1 && cardPos != -1) {
				setPlayerMoneyByName(thoiInfo.catcherName, thoiInfo.catcherMoney);
				setPlayerMoney(cardPos, thoiInfo.ownerMoney);
				if (winnerPos == 6) {
					Point point = cardLayout.takeCardFromSeat(cardPos, card);
					phom6hLayout.replaceCardsWith(pendingCards, card, point);
				} else {
					cardLayout.moveCardToDiscard(winnerPos, cardPos, card);
				}
				// An empty areaName means no extra card transfer accompanies the catch.
				if (!thoiInfo.areaName.equals("")) {
					int pos1 = getPlayerPosition(thoiInfo.areaName);
					int pos2 = getPlayerPosition(thoiInfo.roomName);
					if (pos1 != -1 && pos2 != -1) {
						cardLayout.passCardToSeat(pos1, pos2, thoiInfo.mainRoomPosition);
					}
				}
				// The card owner's seat shows the loss as a negative amount and the catcher's seat
				// shows the gain. For example, a lostAmount of 500 appears as -500 at cardPos.
				phom6hLayout.showChipFly(effectLayout, -thoiInfo.lostAmount, cardPos);
				phom6hLayout.showChipFly(effectLayout, thoiInfo.gainedAmount, winnerPos);
				onPlayerTurn(winner, packet.getCode());
			}
			break;
		}
		case 12: {
			// If the hand has a valid set or a caught card, the cards are dealt out and the next
			// action state is applied 1400 ms later by ActiveActionTask. Otherwise the bar goes to
			// state 6.
			if (phom6hLayout.isPhomValid() || phom6hLayout.hasCatchedCard()) {
				phom6hLayout.scheduleDeal(true, 500, false);
				new Handler().postDelayed(new ActiveActionTask(this), 1400L);
			} else {
				actionBar.setActiveAction(6);
			}
			break;
		}
		case 13: {
			Object[] values = packet.getValues();
			String shower = (String) values[0];
			String nextPlayer = (String) values[1];
			Vector v = (Vector) values[2];
			int pos = getPlayerPosition(shower);
			List melds = new ArrayList();
			// Each inner Vector of card ids becomes one list, giving a list of melds. Local melds
			// are taken out of the hand, and the cards left are laid out by cardLayout.
			for (Vector cv : (List<Vector>) v) {
				melds.add(new ArrayList(cv));
			}
			if (pos != 6) {
				cardLayout.setSeatMelds(pos, melds, true);
			} else {
				List newHand = phom6hLayout.removeCardGroups(melds);
				cardLayout.arrangeFinalCards(newHand);
			}
			// An empty next-player name means no turn follows, so the bar is set to state 9.
			if (nextPlayer.equals("")) {
				actionBar.setActiveAction(9);
			} else {
				onPlayerTurn(nextPlayer, packet.getCode());
			}
			break;
		}
		case 14: {
			// Round end: flags are reset and the running countdown is stopped. The result is
			// applied 2000 ms later through handler, with the whole packet.
			isPlaying = false;
			turnPlayerName = "";
			inRound = false;
			if (activeAvatar != null) {
				activeAvatar.timeLeft.stop();
			}
			handler.postDelayed(new ResultUpdateTask(this, packet), 2000L);
			break;
		}
		case 15: {
			phom6hLayout.arrangePhoms(cardLayout.sortedHands);
			actionBar.setActiveAction(7);
			break;
		}
		case 16: {
			Object[] values = packet.getValues();

			Vector v = (Vector) values[0];
			// Each entry moves card ids (items) from the player named in name to the one named in
			// title. Local cards are taken out of the hand first, and their positions become
			// animation start points.
			for (int i = 0; i < v.size(); i++) {
				PlayerEntry cardData = (PlayerEntry) v.elementAt(i);
				int from = getPlayerPosition(cardData.name);
				int player = getPlayerPosition(cardData.title);
				if (from == 6) {
					List items = phom6hLayout.takeCardsById(cardData.items);
					List points = new ArrayList();
					for (CardItemView ci : (List<CardItemView>) items) {
						points.add(new Point(ci.getLeft(), ci.getTop()));
					}
					cardLayout.dealCardsAnimated(from, player, cardData.items, points);
				} else {
					cardLayout.dealCardsAnimated(from, player, cardData.items, null);
				}
			}
			String player1 = (String) values[1];
			if (player1.equals("")) {
				actionBar.setActiveAction(9);
			} else {
				onPlayerTurn(player1, packet.getCode());
			}
			break;
		}
		case 17: {
			boolean systemKick = true;
			String username = (String) param[0];
			// This local ownerName hides the inherited field. The field is updated only later,
			// when refreshSeats reads the isOwner flags set below.
			String ownerName = (String) param[1];
			// param[3] equal to 1 marks a kick, which is announced by a toast.
			if(((Integer)param[3]) == 1){
				systemKick = true;
			} else {
				systemKick = false;
			}
			String nextTurnPlayer = (String) param[2];
			Logger.log("----------- User leave:" + username);
			// When the local player leaves, the screen closes: through backToTables when resuming,
			// otherwise through leaveGame. The table is then left on the server, and nothing else
			// is updated.
			if (isLocalPlayer(username)) {
				if(systemKick){
					Toast.makeText(this, "Bạn bị kick khỏi bàn", Toast.LENGTH_LONG).show();
				}
				if (!resumeAfterLeave) {
					leaveGame();
				} else {
					backToTables();
				}
				TableSession.instance.client.leaveTable();
				break;
					
			}
			
			if(systemKick){
				for(int i = 0; i < players.list.size(); i++){
					if(players.list.get(i).username.equals(username))
						Toast.makeText(this, players.list.get(i).displayName + " bị kick khỏi bàn", Toast.LENGTH_LONG).show();
				}
			}
			List<PhomPlayer> list = players.list;
			int totalCount = list.size();
			int from = -1;
			// Removes the first entry with that username. from stays -1 if none is found, and it
			// is still passed to resetAvatarSlot.
			for (int i = 0; i < totalCount; i++) {
				if (list.get(i).username.equals(username)) {
					from = list.get(i).seat;
					list.remove(i);
					break;
				}
			}

			resetAvatarSlot(from);
			int count = list.size();
			// Owner flags are rebuilt from the packet's owner name. The toast is shown only when
			// the local player was not already the owner.
			for (int i = 0; i < count; i++) {
				if (list.get(i).username.equals(ownerName)) {
					if (list.get(i).username.equals(myUsername) && !list.get(i).isOwner) {
						Toast.makeText(this, "Bạn đã trở thành chủ phòng", Toast.LENGTH_SHORT).show();
					}
					list.get(i).isOwner = true;
				} else {
					list.get(i).isOwner = false;
				}
			}
			refreshSeats(false);
			// During play, the turn is handed over only when it was not already the local player's
			// and the next player is local.
			if (isPlaying) {
				if (!isLocalPlayer(turnPlayerName) && isLocalPlayer(nextTurnPlayer)) {
					onPlayerTurn(nextTurnPlayer, packet.getCode());
				}
				break;
			}
			if (isLocalPlayer(ownerName) && actionBar.activeAction != 8) {
				actionBar.setActiveAction(1);
			}
			break;
		}
		case 96: {
			ListValues message = (ListValues) packet.getValue();
			// Integer values are read as sender, sticker id and target. Example: id 215 with
			// target 2 plays bet animation 15 from sender to target. Id 105 with target -1 shows
			// sticker 5 at the sender.
			long fromId = (Long) message.getIntValues().get(0);
			long stickerId = (Long) message.getIntValues().get(1);
			System.out.println("StickerID: " + stickerId);
			long toId = (Long) message.getIntValues().get(2);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int heightPixels = metrics.heightPixels;
			// Ids of 300 or more, and screens under 480 pixels tall, show nothing.
			if (stickerId < 300L && heightPixels >= 480) {
				if (toId > -1L) {
					showBetAnimation((int) stickerId - 200, (int) fromId, (int) toId);
					break;
				}
				showStickerAtPosition((int) (stickerId - 100L), (int) fromId, players.list);
			}
			break;
		}
		case 161: {
			long balance = (Long) packet.getValues()[0];
			setBalance(balance);
			Toast.makeText(this, "Tiền cược thay đổi. Mức cược mới " + balance, Toast.LENGTH_SHORT).show();
			AssetPreloader.playChipSound(this);
			break;
		}
		case 222:
			restoreTable(packet.getValues()[0]);
			break;
		default:
			break;
		}
	}

	private void setPlayerMoney(int position, long money) {
		// Updates the first player at that seat. Seat 6 also updates the session balance, and the
		// avatar label shows the compact form.
		for (PhomPlayer P : (List<PhomPlayer>) players.list) {
			if (P.seat == position) {
				P.money = money;
				break;
			}
		}
		if (position == 6) {
			TableSession.instance.balance = money;
		}
		AvatarView av = getAvatarByPosition(position);
		if (av != null) {
			av.moneyView.setText(AppUtils.formatCompact(money));
		}
	}

	private AvatarView activeAvatar = null;
	
	/**
	 * Sets turnPlayerName, then moves the countdown to the player's avatar. action is the packet
	 * code that caused the turn, and it chooses the local action state.
	 */
	private void onPlayerTurn(String name, int action) {
		turnPlayerName = name;
		int pos = getPlayerPosition(name);
		AvatarView av = null;
		if (pos == 0) {
			av = avatarTop;
		} else if (pos == 3) {
			av = avatarLeft;
		} else if (pos == 6) {
			av = avatarBottom;
		} else if (pos == 9) {
			av = avatarRight;
		}
		// The countdown is only restarted when the avatar changes. The local player's timer uses
		// the hinted start, and the previous avatar's timer is stopped.
		if (av != null && av != activeAvatar) {
			if(turnPlayerName.equals(myUsername)){
				av.timeLeft.startWithHint(true);
			} else {
				av.timeLeft.start();
			}
			if(activeAvatar != null){
				activeAvatar.timeLeft.stop();
			}
			activeAvatar = av;
		}
		if (!isLocalPlayer(name)) {
			if (inRound) {
				actionBar.setActiveAction(11);
			} else {
				actionBar.setActiveAction(9);
			}

		} else {
			// After codes 8, 10 or 11 the bar becomes state 10 if hasAtMostOneFree holds,
			// otherwise state 4. Codes 9, 13, 16 and 17 give state 5, and any other code gives 11.
			switch (action) {
			case 8:
			case 10:
			case 11: {
				if (this.phom6hLayout.hasAtMostOneFree()) {
					actionBar.setActiveAction(10);
				} else {
					actionBar.setActiveAction(4);
				}
				break;
			}
			case 9:
			case 13:
			case 16:
			case 17: {
				actionBar.setActiveAction(5);
				break;
			}
			default: {
				actionBar.setActiveAction(11);
			}
			}
		}
	}

	@Override
	protected void initData() {
		super.initData();
		Intent intent = getIntent();
		if (intent != null) {
			players = (PhomPlayerWrapper) intent.getParcelableExtra("players");
			deposit = intent.getLongExtra("deposit", 0);
			tableName = intent.getStringExtra("tblname");
			// The intent value defaults to the current resumeAfterLeave. A resume request is sent before
			// seats are built, and the server answers later with packet 222.
			resumeAfterLeave = intent.getBooleanExtra("resume", resumeAfterLeave);
			System.out.println("PHOM RESUME");
			if (resumeAfterLeave) {
				TableSession.instance.client.requestResume();
			}
		}
		if (players != null) {
			setBalance(deposit);
			setTableTitle(tableName);
			setTurnTime(30000);
			List<PhomPlayer> list = players.list;
			// The local entry fixes seatOffset from its server position and copies identity and
			// money into TableSession. Only the first match is used.
			for (int i = 0; i < list.size(); i++) {
				if (isLocalPlayer(list.get(i).username)) {
					seatOffset = list.get(i).position;
					selfPlayer = list.get(i);
					TableSession.instance.accountName = list.get(i).username;
					TableSession.instance.screenName = list.get(i).displayName;
					TableSession.instance.balance = list.get(i).money;
					break;
				}
			}
			refreshSeats(true);

			for (BasePlayer player : list) {
				loadPlayerAvatar(player.seat, player.avatarUrl, player.gender);
			}
			// isPlaying here comes from refreshSeats(true) scanning isPlaying flags.
			if (isPlaying) {
				if(!resumeAfterLeave){
					Toast.makeText(this, "Bàn đang chơi. Hãy chờ ít phút", Toast.LENGTH_SHORT).show();
				}
			} else if (!myUsername.equals(ownerName)) {
				Toast.makeText(this, "Sẵn sàng đi bạn", Toast.LENGTH_SHORT).show();
			}
			// First matching state wins: in play gives state 9, owner gives state 1, otherwise the
			// local ready flag gives state 3 or 2.
			if (isPlaying) {
				actionBar.setActiveAction(9);
			} else if (isLocalPlayerOwner()) {
				actionBar.setActiveAction(1);
			} else if (selfPlayer != null) {
				if (selfPlayer.isReady) {
					actionBar.setActiveAction(3);
				} else {
					actionBar.setActiveAction(2);
				}

			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case idBlindButton: {
			showSetBlindDialog(deposit, TableSession.instance.balance);
			bottomBar.animateShow(false);
			break;
		}
		case idKickButton: {
			List players = this.players.list;
			showKickDialog(players);
			bottomBar.animateShow(false);
			break;
		}
		case idSetPwdButton: {
			showPasswordDialog();
			bottomBar.animateShow(false);
			break;
		}
		case idSetNumberButton: {
			showNumberPlayerDialog();
			bottomBar.animateShow(false);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected boolean handleBackKey() {
		// Always returns true after the base handling.
		super.handleBackKey();

		return true;
	}

	private AvatarView getAvatarByName(String name) {
		// Same seat-to-avatar mapping as getAvatarByPosition, but looked up by username. It stops
		// at the first match and returns null when none matches or the seat is unknown.
		List<PhomPlayer> list = players.list;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).username.equals(name)) {
				switch (list.get(i).seat) {
				case 0:
					return avatarTop;
				case 3:
					return avatarLeft;
				case 6:
					return avatarBottom;
				case 9:
					return avatarRight;
				}
				break;
			}
		}
		return null;
	}
	
	void setPlayerMoneyByName(String username, long money) {
		List<PhomPlayer> list = players.list;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).username.equals(username)) {
				list.get(i).money = money;
				break;
			}
		}
		// Only the local username also updates the session balance.
		if(username.equals(myUsername)){
			TableSession.instance.balance = money;
		}
		AvatarView av = getAvatarByName(username);
		if (av != null) {
			av.moneyView.setText(AppUtils.formatCompact(money));
		}
	}

	@Override
	public int getServerPosFromUsername(String username) {
		List<PhomPlayer> list = players.list;
		int pos = 0;
		// The last matching entry's server position is returned. If no player matches, the result
		// is 0.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).username.equals(username)) {
				pos = list.get(i).position;
			}
		}
		return pos;
	}
	
	protected void restoreTable(Object obj){
		Logger.log("--------- Run Resume table");
		
		Vector vector = ((ListValues) obj).getIntValues();
		int cardStart = -1;
		// The first value is the turn index. Indexes 0 to 3 map to seats 0, 9, 6 and 3, and a
		// negative index leaves cardStart at -1, so no turn is restored.
		int currentTurnPos = (int)((Long) vector.get(0)).longValue();
		if(currentTurnPos >= 0){
			cardStart = new int[]{0,9,6,3}[currentTurnPos];
		}
		
		// segments after the turn index: action codes, hand, discards (each ended by -1), caught cards (ended by -2), then melds separated by -2
		List<Integer> actionCodes = new ArrayList<Integer>();
		List<Integer> myCards = new ArrayList<Integer>();
		List<Integer> catchedCards = new ArrayList<Integer>();
		List<Integer> cardCatch = new ArrayList<Integer>();
		int tmp;
		
		// Each loop continues from the index where the previous one stopped. Example: [2, 55, -1,
		// 4, 7, -1, 12, -1, 20, -2, 1, 2, 3, -2, 5, 6, 7] gives cardStart 6, actionCodes [55],
		// myCards [4, 7], catchedCards [12], cardCatch [20] and melds [[1, 2, 3], [5, 6, 7]].
		int i = 1;
		for(i = 1; i < vector.size(); i++){
			tmp = (int)((Long) vector.get(i)).longValue();
			if(tmp == -1 ){
				i++;
				break;
			} else {
				actionCodes.add(tmp);
			}
		}
		
		for(; i < vector.size(); i++){
			tmp = (int)((Long) vector.get(i)).longValue();
			if(tmp == -1 ){
				i++;
				break;
			} else {
				myCards.add(tmp);
			}
		}
		
		for(; i < vector.size(); i++){
			tmp = (int)((Long) vector.get(i)).longValue();
			if(tmp == -1 ){
				i++;
				break;
			} else {
				catchedCards.add(tmp);
			}
		}
		
		for(; i < vector.size(); i++){
			tmp = (int)((Long) vector.get(i)).longValue();
			if(tmp == -2 ){
				i++;
				break;
			} else {
				cardCatch.add(tmp);
			}
		}
				
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		for(; i < vector.size(); i++){
			tmp = (int)((Long) vector.get(i)).longValue();
			if(tmp == -2){
				list1.add(list2);
				list2 = new ArrayList(); 
			} else {
				list2.add(tmp);
			}
			// The last meld has no closing -2, so it is added when the final index is reached. If
			// the data ends with -2, list2 is already empty there and nothing extra is added.
			if(i == vector.size() -1){
				if(list2.size() > 0){
					list1.add(list2);
				}
				
			}
		}
		
		if(cardStart >= 0){
			String username = findNameById(players.list, (long) cardStart);
			
			setTurnHighlight(username);
			
			// For the local turn, the first action code found in the order 55, 57, 58, 61 chooses
			// the bar state.
			if(isLocalPlayer(username)){
				if(actionCodes.contains(55)){
					actionBar.setActiveAction(5);
				} else if(actionCodes.contains(57)){
					actionBar.setActiveAction(4);
				} else if(actionCodes.contains(58)){
					actionBar.setActiveAction(61);
				} else if(actionCodes.contains(61)){
					actionBar.setActiveAction(7);
				}
			}
		}
		
		// With melds, they are placed on the table and the hand is reset. Without melds, the hand
		// is reset and each card in cardCatch is then marked as caught.
		if(list1.size() > 0){
			cardLayout.setPhom6h(list1);
			phom6hLayout.resetCards(myCards, false);
		} else {
			phom6hLayout.resetCards(myCards, false);
			for(Integer ca : cardCatch){
				phom6hLayout.setCardCatch(ca);
			}
		}
		cardLayout.setSeatCards(6, catchedCards);
	}

	/**
	 * Same countdown handover as onPlayerTurn, but the action bar is left unchanged. It is used
	 * when restoring a resumed table.
	 */
	private void setTurnHighlight(String name) {
		turnPlayerName = name;
		int pos = getPlayerPosition(name);
		AvatarView av = null;
		if (pos == 0) {
			av = avatarTop;
		} else if (pos == 3) {
			av = avatarLeft;
		} else if (pos == 6) {
			av = avatarBottom;
		} else if (pos == 9) {
			av = avatarRight;
		}
		if (av != null && av != activeAvatar) {
			if(turnPlayerName.equals(myUsername)){
				av.timeLeft.startWithHint(true);
			} else {
				av.timeLeft.start();
			}
			if(activeAvatar != null){
				activeAvatar.timeLeft.stop();
			}
			activeAvatar = av;
		}
	}
}
