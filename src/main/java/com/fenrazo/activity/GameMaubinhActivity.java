/*
 * Runs a four-seat card table screen. It builds the layout, maps each player's seat to one of four
 * seat views (0, 3, 6, 9), and reacts to button clicks and server packets. handleServerMessage is
 * the main entry: packets for joins, chat, ready state, dealing, round reveals, results, host
 * changes and stickers update the shared players list, the isPlaying flag and the seat views.
 * roundCount is reset by the deal packet and advanced by each 1802 packet, and it decides how
 * opponents' cards appear. View fields are assigned in setupLayout and players comes from the
 * launching Intent in initData, so the other methods assume both have run.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.effect.Popups;
import com.k2.vmg.fenrazo.gambling.RoomSnapshot;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayer;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayers;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.protocol.Tuple;
import com.k2.vmg.fenrazo.views.AvatarView;
import com.k2.vmg.fenrazo.views.CardsView;
import com.k2.vmg.fenrazo.views.MaubinhCardsView;
import com.k2.vmg.fenrazo.views.MauBinhActionView;
import com.k2.vmg.fenrazo.views.MyAvatarView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/**
 * Seats are clock positions. Seat 0 uses avatarTop and cardsView12h, 3 uses avatarLeft and
 * cardsView3h, 9 uses avatarRight and cardsView9h, and 6 is the bottom seat with avatarBottom and
 * the interactive cardsView6h. Most helpers find a player by scanning players.list for a username,
 * then switch on that player's seat.
 */
public class GameMaubinhActivity extends BaseGameActivity {

	/**
	 * Filled from the "players" Intent extra in initData. Packet 5 adds entries, packet 17 removes
	 * them, and nearly every method scans it.
	 */
	public TienlenPlayers players;
	/**
	 * Read from the "deposit" extra, defaulting to 0. It seeds setBalance and is the current value
	 * passed to the blind dialog.
	 */
	long deposit;

	/**
	 * setActiveAction takes small integer codes (0 to 6 in this class) that choose which buttons
	 * the panel shows; their meaning lives in the panel view.
	 */
	MauBinhActionView actionPanel;

	/**
	 * The local hand. Its touch listener is registered in setupLayout, and sendArrangedCards sends
	 * its card order.
	 */
	public MaubinhCardsView cardsView6h;
	Button confirmButton;
	Button cancelButton;
	Button autoArrangeButton;
	Button resetTableButton;
	Button hideCardsButton;
	Button showCardsButton;
	Button menuButton;
	Button helpButton;

	/**
	 * Ids 100 to 110 are given to panel buttons in initActionButtons and matched as case labels in
	 * onClick. They must stay compile-time constants, and no two labels in that switch may be
	 * equal, or it will not compile.
	 */
	final int buttonIdConfirm = 100;
	final int buttonIdCancel = buttonIdConfirm + 1;
	final int buttonIdAutoArrange = buttonIdConfirm + 2;
	final int buttonIdReset = buttonIdConfirm + 3;
	final int buttonIdShowCards = buttonIdConfirm + 4;
	final int buttonIdHideCards = buttonIdConfirm + 5;
	final int buttonIdMenu = buttonIdConfirm + 6;
	final int buttonIdReady = buttonIdConfirm + 7;
	final int buttonIdLeave = buttonIdConfirm + 8;
	final int buttonIdExtra = buttonIdConfirm + 9;
	final int buttonIdLast = buttonIdConfirm + 10;

	String statusText = "";
	/**
	 * Set from the deal packet (8) and compared with myUsername when ownership moves in packet 17.
	 */
	String turnPlayerName = "";

	RelativeLayout cardLayout3h;
	RelativeLayout cardLayout9h;
	RelativeLayout cardLayout12h;
	MaubinhCardsView cardsView9h;
	MaubinhCardsView cardsView12h;
	MaubinhCardsView cardsView3h;
	/**
	 * Derived in setupCards as a third of the card width and a quarter of the card height.
	 */
	int cardOffsetX;
	int cardOffsetY;
	View cardAnimationView2;
	/**
	 * Recreated on every animateDealFinish call, hidden by packet 1802, shown or hidden by the
	 * arrange buttons, and removed from the table by the ready button.
	 */
	ImageView tempImageOne;;
	ImageView tempImageTwo;
	ImageView tempImageThree;
	boolean roundStarted = false;
	/**
	 * Set from the display metrics in setupLayout.
	 */
	public float screenDensity = 0.0f;
	/**
	 * Reset to 0 by packet 8 and incremented by each 1802 packet. Values 1, 2 and 3 pick how
	 * animateCardsToPlayer shows opponent cards.
	 */
	int roundCount = 0;
	/**
	 * Set by packet 1803 and cleared by packet 8. While true, the result packet (14) also shows
	 * pot coin moves for every winner.
	 */
	boolean resultRevealed = false;

	/**
	 * These listeners are built with a reference to this activity, so they can reach its views and
	 * state.
	 */
	public View.OnTouchListener cardTouchListener = new CardDragTouchListener(this);
	Handler uiHandler = new CardLayoutHandler(this);
	public View.OnClickListener avatarClickListener = new TienlenPlayerClickListener(this);

	// rows: hand-type drawable, popup width, popup height
	int[][] cardLayoutTable = new int[3][24];

	/**
	 * The base handler runs first. The switch then dispatches on the view id, which
	 * initActionButtons set to the buttonId constants for panel buttons.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();

		switch (id) {
		case R.id.btn_help:
			// The help button toggles the overlay between shown and hidden.
			if (overlayView.getShow()) {
				overlayView.animateShow(false);
			} else {
				overlayView.animateShow(true);
			}
			break;

		// The done button's id. It resets the table for the next hand.
		case buttonIdReady:
			// This must run before the loop below. It only re-shows avatars of players whose
			// isPlaying is still true, so clearing the flags first would leave every opponent
			// avatar hidden.
			setPlayerAvatarVisibility(false);
			for (int i = 0; i < players.list.size(); i++) {
				players.list.get(i).isPlaying = false;
			}

			refreshPlayers(false);

			cardLayout3h.setVisibility(View.INVISIBLE);
			cardLayout9h.setVisibility(View.INVISIBLE);
			cardLayout12h.setVisibility(View.INVISIBLE);
			cardsView6h.clearCards();
			opponentCards.clearCards();
			thirdCards.clearCards();
			// The views are cleared and then given empty vectors so that no stale card ids remain
			// for the next setCardVector.
			thirdCards.setCardVector(new Vector<>());
			cardsView6h.setCardVector(new Vector<>());
			opponentCards.setCardVector(new Vector<>());

			// The three images are dropped from dealtViews as well as the layout, so
			// resetDeckForDeal does not try to remove them again.
			dealtViews.remove(tempImageOne);
			dealtViews.remove(tempImageTwo);
			dealtViews.remove(tempImageThree);

			tableLayout.removeView(tempImageOne);
			tableLayout.removeView(tempImageTwo);
			tableLayout.removeView(tempImageThree);

			// The owner gets action set 4. Every other player sends a ready signal instead.
			if (ownerName.equals(myUsername)) {
				actionPanel.setActiveAction(4);
			}

			if (!myUsername.equals(ownerName)) {
				TableSession.instance.client.sendReady();
				
			}
			forceGarbageCollect();
			break;

		// Both the ready and unready buttons take the same path: startReconnect, then sendReady.
		case buttonIdConfirm:
		case buttonIdCancel:
			startReconnect();
			TableSession.instance.client.sendReady();

			break;

		case buttonIdAutoArrange:
			showKickDialog(players.list);
			break;

		// Opens the blind dialog with 0 as the current value, unlike idBlindButton, which passes
		// deposit.
		case buttonIdReset:
			showSetBlindDialog(0, TableSession.instance.balance);
			break;

		case buttonIdShowCards:
			showNumberPlayerDialog();
			break;

		case buttonIdHideCards:
			showPasswordDialog();
			break;

		// The id of the panel's start button. It asks the server to start and switches the local
		// hand to its compact layout.
		case buttonIdMenu:
			startReconnect();
			TableSession.instance.client.sendStart();
			cardsView6h.layoutCompact();
			break;

		// The sort-done button sends the arrangement with flag 1 and hides the three temporary
		// images. The sort-again button below sends flag 0 and shows them.
		case buttonIdLeave:
			sendArrangedCards(true);
			tempImageOne.setVisibility(View.INVISIBLE);
			tempImageTwo.setVisibility(View.INVISIBLE);
			tempImageThree.setVisibility(View.INVISIBLE);
			break;

		case buttonIdExtra:
			sendArrangedCards(false);
			tempImageOne.setVisibility(View.VISIBLE);
			tempImageTwo.setVisibility(View.VISIBLE);
			tempImageThree.setVisibility(View.VISIBLE);
			break;

		// The options button toggles the bottom bar.
		case buttonIdLast:
			bottomBar.animateShow(!bottomBar.getShow());
			break;

		// Each bottom-bar entry opens its dialog and then slides the bar closed.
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
	 * Fills column i (0 to 23) of three rows: a drawable, a popup width and a popup height.
	 * animateCardFlight reads column i for the hand-type index the server sends, such as win in
	 * 1802, rank 22 or 23 in 14, or pos in 1803.
	 */
	private void initCardLayoutTable() {
		cardLayoutTable[0][0] = R.drawable.thungphasanh;
		cardLayoutTable[0][1] = R.drawable.tuquy;
		cardLayoutTable[0][2] = R.drawable.culu;
		cardLayoutTable[0][3] = R.drawable.thung;
		cardLayoutTable[0][4] = R.drawable.sanh;
		cardLayoutTable[0][5] = R.drawable.samco;
		cardLayoutTable[0][6] = R.drawable.thu;
		cardLayoutTable[0][7] = R.drawable.doi;
		cardLayoutTable[0][8] = R.drawable.mauthau;
		cardLayoutTable[0][9] = R.drawable.rongcuon;
		cardLayoutTable[0][10] = R.drawable.sanhrong;
		cardLayoutTable[0][11] = R.drawable.namdoimotsam;
		cardLayoutTable[0][12] = R.drawable.lucphebon;
		cardLayoutTable[0][13] = R.drawable.bathung;
		cardLayoutTable[0][14] = R.drawable.basanh;
		cardLayoutTable[0][15] = R.drawable.binhlung;
		cardLayoutTable[0][16] = R.drawable.samcochicuoi;
		cardLayoutTable[0][17] = R.drawable.culuchigiua;
		cardLayoutTable[0][18] = R.drawable.tuquychidau;
		cardLayoutTable[0][19] = R.drawable.tuquychigiua;
		cardLayoutTable[0][20] = R.drawable.thungphasanhchidau;
		cardLayoutTable[0][21] = R.drawable.thungphasanhchigiua;
		cardLayoutTable[0][22] = R.drawable.sapbachi;
		cardLayoutTable[0][23] = R.drawable.ansapcalang;

		// Popup widths. The first nine types share 240, and index 21 is the widest at 401.
		cardLayoutTable[1][0] = 240;
		cardLayoutTable[1][1] = 240;
		cardLayoutTable[1][2] = 240;
		cardLayoutTable[1][3] = 240;
		cardLayoutTable[1][4] = 240;
		cardLayoutTable[1][5] = 240;
		cardLayoutTable[1][6] = 240;
		cardLayoutTable[1][7] = 240;
		cardLayoutTable[1][8] = 240;
		cardLayoutTable[1][9] = 183;
		cardLayoutTable[1][10] = 179;
		cardLayoutTable[1][11] = 283;
		cardLayoutTable[1][12] = 203;
		cardLayoutTable[1][13] = 154;
		cardLayoutTable[1][14] = 141;
		cardLayoutTable[1][15] = 161;
		cardLayoutTable[1][16] = 259;
		cardLayoutTable[1][17] = 218;
		cardLayoutTable[1][18] = 242;
		cardLayoutTable[1][19] = 252;
		cardLayoutTable[1][20] = 242;
		cardLayoutTable[1][21] = 401;
		cardLayoutTable[1][22] = 176;
		cardLayoutTable[1][23] = 220;

		// Popup heights, ranging from 39 to 50.
		cardLayoutTable[2][0] = 47;
		cardLayoutTable[2][1] = 47;
		cardLayoutTable[2][2] = 47;
		cardLayoutTable[2][3] = 47;
		cardLayoutTable[2][4] = 47;
		cardLayoutTable[2][5] = 47;
		cardLayoutTable[2][6] = 47;
		cardLayoutTable[2][7] = 47;
		cardLayoutTable[2][8] = 47;
		cardLayoutTable[2][9] = 50;
		cardLayoutTable[2][10] = 50;
		cardLayoutTable[2][11] = 43;
		cardLayoutTable[2][12] = 46;
		cardLayoutTable[2][13] = 46;
		cardLayoutTable[2][14] = 39;
		cardLayoutTable[2][15] = 46;
		cardLayoutTable[2][16] = 43;
		cardLayoutTable[2][17] = 46;
		cardLayoutTable[2][18] = 50;
		cardLayoutTable[2][19] = 46;
		cardLayoutTable[2][20] = 50;
		cardLayoutTable[2][21] = 47;
		cardLayoutTable[2][22] = 46;
		cardLayoutTable[2][23] = 46;
	}

	/**
	 * Finds playerName, shows its hand-type popup, moves a pot coin at the seat, then shows the
	 * cards. For seat 6 the layout rv stays null, but that branch always uses showCardIds, so rv
	 * is only used for seats 0, 3 and 9.
	 */
	private void animateCardsToPlayer(String playerName, int win, String mes, int pot, Vector cards, int round) {

		MaubinhCardsView cv = null;
		int pos = -1;
		RelativeLayout rv = null;
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(playerName)) {
				int loc = players.list.get(i).seat;
				animateCardFlight(win, playerName);
				switch (loc) {
				case 0:
					cv = cardsView12h;
					pos = 0;
					rv = cardLayout12h;
					break;
				case 3:
					cv = cardsView3h;
					pos = 3;
					rv = cardLayout3h;
					break;
				case 6:
					cv = cardsView6h;
					pos = 6;
					break;
				case 9:
					cv = cardsView9h;
					pos = 9;
					rv = cardLayout9h;
					break;
				}

				// pos is set only for seats 0, 3, 6 and 9. The coin rises from the avatar's center
				// to its top center. avatarLeft's size is used for every seat.
				if (pos != -1) {
					Point source = getSeatLocation(players.list, playerName);
					Point s = new Point();
					s.x = source.x + avatarLeft.getWidth() / 2;
					s.y = source.y + avatarLeft.getHeight() / 2;

					Point des = new Point();
					des.x = source.x + avatarLeft.getWidth() / 2;
					des.y = source.y;
					Popups.showCoinMove(tableLayout, pot, s, des);
				}

				if (cv != null) {
					cv.setVisibility(View.VISIBLE);

					if (cv.equals(cardsView6h)) {
						cv.showCardIds(pos, round, cards);
					} else {
						// In round 1, an opponent's view gets 8 placeholders of -1 plus the 5
						// cards received. For example, cards [a,b,c,d,e] become [-1 ×8, a, b, c,
						// d, e]. Any other count leaves only the 8 placeholders.
						if (round == 1) {
							rv.setVisibility(View.VISIBLE);

							Vector cardV = new Vector();
							for (int i2 = 0; i2 < 8; i2++) {
								cardV.add(-1);
							}

							if (cards.size() == 5) {
								for (int i2 = 0; i2 < 5; i2++) {
									cardV.add(cards.get(i2));
								}
							}
							cv.setCardVector(cardV);

						} else if (round == 2) {
							cv.showCardIds(pos, round, cards);
						} else if (round == 3) {
							cv.showCardIds(pos, round, cards);
						}
					}
				}
			}
		}
	}

	/**
	 * isXep false marks a player as finished: a fixed label replaces the name and the timer hides.
	 * True restores the display name and timer. For seat 6 the hand layout switches between
	 * compact and spread instead of changing text. Packet 1801 passes !leaving.
	 */
	private void updatePlayerStatus(String playerName, boolean isXep) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(playerName)) {
				int loc = players.list.get(i).seat;
				switch (loc) {
				case 0:
					if (!isXep) {
						avatarTop.usernameView.setText("Xếp xong");
						avatarTop.timeLeft.setHidden(true);
					} else {
						avatarTop.usernameView.setText(players.list.get(i).displayName);
						avatarTop.timeLeft.setHidden(false);
					}
					break;

				case 3:
					if (!isXep) {
						avatarLeft.usernameView.setText("Xếp xong");
						avatarLeft.timeLeft.setHidden(true);
					} else {
						avatarLeft.usernameView.setText(players.list.get(i).displayName);
						avatarLeft.timeLeft.setHidden(false);
					}
					break;

				case 9:
					if (!isXep) {
						avatarRight.usernameView.setText("Xếp xong");
						avatarRight.timeLeft.setHidden(true);
					} else {
						avatarRight.usernameView.setText(players.list.get(i).displayName);
						avatarRight.timeLeft.setHidden(false);
					}
					break;

				case 6:
					if (!isXep) {
						cardsView6h.layoutCompact();
						avatarBottom.timeLeft.setHidden(true);
					} else {
						cardsView6h.layoutSpread();
						avatarBottom.timeLeft.setHidden(false);
					}
					break;
				}
			}
		}
	}

	/**
	 * Ids outside 0 to 23 are ignored, which matches the table width. The popup is offset from the
	 * seat location by its width and height using integer division. For example, seat 3 with id 0
	 * (240×47) moves the popup up by 23 and left by 80.
	 */
	private void animateCardFlight(int id, String playerName) {
		if (id > 23 || id < 0) {
			return;
		}
		int w = cardLayoutTable[1][id];
		int h = cardLayoutTable[2][id];
		Point source = getSeatLocation(players.list, playerName);
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(playerName)) {
				int loc = players.list.get(i).seat;
				switch (loc) {
				case 0:
					// Seat 0 drops the popup below the avatar, using avatarLeft's height.
					source.y = source.y + avatarLeft.getHeight();
					source.x = source.x + w / 2;
					break;
				case 3:
					source.y = source.y - h / 2;
					source.x = source.x - w / 3;
					break;
				case 9:
					source.y = source.y - h / 2;
					source.x = source.x + w / 2;
					break;
				case 6:
					source.y = source.y - h;
					source.x = source.x + w / 2;
					break;

				}
			}
		}
		Popups.showPopup(tableLayout, source, w, h, cardLayoutTable[0][id]);
	}

	/**
	 * The packet starts with flag 1 or 0, then the card ids in reverse view order. For example, a
	 * view holding [c0,c1,c2] with isArranged true sends [1, c2, c1, c0].
	 */
	private void sendArrangedCards(boolean isArranged) {
		Vector cards = new Vector();

		if (isArranged) {
			cards.add(1);
		} else {
			cards.add(0);
		}

		for (int i = cardsView6h.getCards().size() - 1; i >= 0; i--) {
			cards.add(cardsView6h.getCards().get(i).getCardId());
		}

		startReconnect();
		TableSession.instance.client.sendArranged(cards);
	}

	/**
	 * Only opponents still flagged isPlaying are touched. false shows their avatars and true hides
	 * them. Seat 6 is never changed here.
	 */
	private void setPlayerAvatarVisibility(boolean isStartNewRound) {
		for (int i = 0; i < players.list.size(); i++) {
			if (!players.list.get(i).username.equals(myUsername)) {
				if (players.list.get(i).isPlaying) {
					int loc = players.list.get(i).seat;

					switch (loc) {
					case 0:
						if (!isStartNewRound) {
							avatarTop.setVisibility(View.VISIBLE);
						} else {
							avatarTop.setVisibility(View.INVISIBLE);
						}
						break;

					case 3:
						if (!isStartNewRound) {
							avatarLeft.setVisibility(View.VISIBLE);
						} else {
							avatarLeft.setVisibility(View.INVISIBLE);
						}
						break;

					case 9:
						if (!isStartNewRound) {
							avatarRight.setVisibility(View.VISIBLE);
						} else {
							avatarRight.setVisibility(View.INVISIBLE);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Uses the first entry matching the session account name. An idle owner gets 4, a playing
	 * non-owner gets 0, and an idle non-owner gets 2 when ready or 3 otherwise. An owner while
	 * playing keeps the current action.
	 */
	protected void updateActionForCurrentPlayer() {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(TableSession.instance.accountName)) {
				if ((players.list.get(i).isOwner) && !isPlaying) {
					actionPanel.setActiveAction(4);
					return;
				}
				if (!players.list.get(i).isOwner && isPlaying) {
					actionPanel.setActiveAction(0);
					return;
				}
				if (!players.list.get(i).isOwner && !isPlaying) {
					if (players.list.get(i).isReady) {
						actionPanel.setActiveAction(2);
						return;
					} else {
						actionPanel.setActiveAction(3);
						return;
					}
				}
			}
		}
	}

	@Override
	protected void setupLayout() {
		// The steps run in order because later ones use views created earlier.
		setContentView(R.layout.activity_game_maubinh);

		container = (RelativeLayout) findViewById(R.id.table);

		screenDensity = getResources().getDisplayMetrics().density;

		initCardLayoutTable();

		tableLayout = (RelativeLayout) findViewById(R.id.table);

		addScoreBoard(tableLayout);

		bottomLayout = (LinearLayout) findViewById(R.id.action);

		// initActionButtons creates actionPanel, which is added to bottomLayout below. Reversing
		// the two lines would add a null view.
		initActionButtons();
		initBottomBar();
		tableLayout.addView(bottomBar);

		bottomLayout.addView(actionPanel);
		addSideButtons(tableLayout);

		addControlPanel(tableLayout);
		addOverlay(tableLayout);
		helpButton = (Button) findViewById(R.id.btn_help);
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setOnClickListener(this);

		cardsView6h = (MaubinhCardsView) findViewById(R.id.cards_6h);

		opponentCards = (CardsView) findViewById(R.id.cards_6h_tmp);

		thirdCards = (CardsView) findViewById(R.id.cards_dropped);
		// The dropped-cards view is flagged for its own display type.
		thirdCards.setDroppedCardType(true);

		cardsView9h = (MaubinhCardsView) findViewById(R.id.cards_9h);
		// Each opponent view gets its seat position and is disabled, so only the local hand takes
		// input.
		cardsView9h.setPos(9);
		cardsView9h.setEnabled(false);

		cardsView3h = (MaubinhCardsView) findViewById(R.id.cards_3h);
		cardsView3h.setPos(3);
		cardsView3h.setEnabled(false);

		cardsView12h = (MaubinhCardsView) findViewById(R.id.cards_12h);
		cardsView12h.setPos(0);
		cardsView12h.setEnabled(false);

		// Register touch listener
		cardsView6h.setOnTouchListener(cardTouchListener);

		dealerView = (View) findViewById(R.id.card_animation);
		cardAnimationView2 = findViewById(R.id.card_animation2);
		deckView = (View) findViewById(R.id.card_moving);

		// Both deal animation views are sized to one card of the local hand.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardsView6h.getwCard(),
				cardsView6h.gethCard());

		dealerView.setLayoutParams(layoutParams);
		cardAnimationView2.setLayoutParams(layoutParams);

		avatarTop = (AvatarView) findViewById(R.id.player_12h);
		avatarTop.setOnClickListener(avatarClickListener);

		avatarLeft = (AvatarView) findViewById(R.id.player_3h);
		avatarLeft.setOnClickListener(avatarClickListener);

		avatarBottom = (MyAvatarView) findViewById(R.id.player_6h);

		avatarRight = (AvatarView) findViewById(R.id.player_9h);
		avatarRight.setOnClickListener(avatarClickListener);

		// Opponent card layouts start hidden. They appear in round 1 of animateCardsToPlayer or on
		// packet 1803.
		cardLayout3h = (RelativeLayout) findViewById(R.id.layout_card_3h);
		cardLayout3h.setVisibility(View.INVISIBLE);

		cardLayout9h = (RelativeLayout) findViewById(R.id.layout_card_9h);
		cardLayout9h.setVisibility(View.INVISIBLE);

		cardLayout12h = (RelativeLayout) findViewById(R.id.layout_card_12h);
		cardLayout12h.setVisibility(View.INVISIBLE);

		initStickers();
		initChatView();
	}

	/**
	 * The field names differ from the panel buttons they hold. onClick dispatches on the id set
	 * here: ready and unready send sendReady, start sends start, done resets the table, sort-done
	 * and sort-again send the arrangement with flag 1 or 0, and options toggles the bottom bar.
	 */
	protected void initActionButtons() {
		this.actionPanel = new MauBinhActionView(this);

		confirmButton = this.actionPanel.readyButton;
		confirmButton.setId(buttonIdConfirm);
		confirmButton.setOnClickListener(this);

		cancelButton = this.actionPanel.unreadyButton;
		cancelButton.setId(buttonIdCancel);
		cancelButton.setOnClickListener(this);

		autoArrangeButton = this.actionPanel.startButton;
		autoArrangeButton.setId(buttonIdMenu);
		autoArrangeButton.setOnClickListener(this);

		hideCardsButton = this.actionPanel.doneButton;
		hideCardsButton.setId(buttonIdReady);
		hideCardsButton.setOnClickListener(this);

		resetTableButton = this.actionPanel.sortDoneButton;
		resetTableButton.setId(buttonIdLeave);
		resetTableButton.setOnClickListener(this);

		showCardsButton = this.actionPanel.sortAgainButton;
		showCardsButton.setId(buttonIdExtra);
		showCardsButton.setOnClickListener(this);

		menuButton = this.actionPanel.optionsButton;
		menuButton.setId(buttonIdLast);
		menuButton.setOnClickListener(this);
	}

	/**
	 * Picks the avatar of the player whose server position equals uid and returns its rectangle in
	 * window coordinates. uid must match a seated player at seats 0 to 9, or av stays null.
	 */
	@Override
	public AvatarRect getTableRect(int uid) {
		AvatarView av = null;
		List<TienlenPlayer> ps = players.list;
		int p = -1;
		for (int i = 0; i < ps.size(); i++) {
			if (uid == ps.get(i).position) {
				p = ps.get(i).seat;
				switch (p) {
				case 0:
					System.out.println("vi tri 12h");
					av = avatarTop;
					break;

				case 3:
					System.out.println("vi tri 3h");
					av = avatarLeft;
					break;

				case 6:
					System.out.println("vi tri 6h");
					av = avatarBottom;
					break;

				case 9:
					System.out.println("vi tri 9h");
					av = avatarRight;
					break;
				}
			}
		}
		// The {100,100} start values are overwritten by getLocationInWindow.
		final int[] location = new int[] { 100, 100 };
		av.getLocationInWindow(location);
		Logger.log("------ get avt pos : " + p + " x:" + location[0] + "  y:" + location[1]);
		return new AvatarRect(location[0], location[1], av.getWidth(), av.getHeight());
	}

	@Override
	protected void animateCardFlight(float x, float y, float des_X, float des_Y, int index, int uid, int loc,
			int id) {
		// The duration grows with distance and has a floor of 250 ms. For example, a distance of
		// 300 at animScale 2 gives 150, which is raised to 250.
		int duration = (int) (Math.sqrt((des_X - x) * (des_X - x) + (des_Y - y) * (des_Y - y)) / animScale);
		if (duration < 250) {
			duration = 250;
		}
		// A face-up card view of the dealt index is added to dealtViews, so the next
		// resetDeckForDeal removes it.
		View dv = new View(getBaseContext());
		dv.setLayoutParams(new RelativeLayout.LayoutParams(cardsView6h.getwCard(), cardsView6h.gethCard()));
		dv.setBackgroundResource(PlayingCardView.cardImages[index]);
		dealtViews.add(dv);

		// The card is inserted one index below dealerView so it draws underneath it. For example,
		// dealer at index 5 means insertion at 4. If dealerView is not found or is at index 0, the
		// index is -1, which makes addView append at the end.
		int dealerIndex = 0;
		for (int i = 0; i < tableLayout.getChildCount(); i++) {
			if (tableLayout.getChildAt(i).equals(dealerView)) {
				dealerIndex = i;
			}
		}
		tableLayout.addView(dv, dealerIndex - 1);

		TranslateAnimation animation = new TranslateAnimation(x, des_X, y, des_Y);
		animation.setDuration(duration);

		dv.startAnimation(animation);
		animation.setAnimationListener(new CardMoveEndListener(this, dv, uid, loc, id));
	}

	/**
	 * Runs on both gaining and losing focus, rebuilding the stickers each time.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.log("--------------------- window focus changed");
		initStickers();
	}

	/**
	 * Slides a card back the size of deckView for a fixed 100 ms. DealAnimationEndListener
	 * receives the deck view, the card and the seat.
	 */
	@Override
	protected void animateDealFinish(float x, float y, float des_X, float des_Y, View deckView, int seatId, int serverId) {
		PlayingCardView animateCard = new PlayingCardView(appContext, 0, false);

		animateCard.setLayoutParams(new RelativeLayout.LayoutParams(deckView.getWidth(), deckView.getHeight()));
		animateCard.setBackgroundResource(R.drawable.card_back);
		dealtViews.add(animateCard);
		tableLayout.addView(animateCard);

		// Three new images replace the previous references on each call. The ready button later
		// removes the current ones from the table.
		tempImageOne = new ImageView(appContext);
		tempImageTwo = new ImageView(appContext);
		tempImageThree = new ImageView(appContext);

		TranslateAnimation moveAnimation = new TranslateAnimation(x, des_X, y, des_Y);
		moveAnimation.setDuration(100);
		animateCard.startAnimation(moveAnimation);

		moveAnimation.setAnimationListener(new DealAnimationEndListener(this, deckView, animateCard, seatId));
	}

	/**
	 * Uses the same distance-based duration with a 250 ms floor as animateCardFlight.
	 * FadeOutEndListener receives both the moved view and its destination.
	 */
	@Override
	protected void animateViewMove(float x, float y, float des_X, float des_Y, View mover, View destination) {
		int duration = (int) (Math.sqrt((des_X - x) * (des_X - x) + (des_Y - y) * (des_Y - y)) / animScale);
		if (duration < 250) {
			duration = 250;
		}
		TranslateAnimation moveAnimation = new TranslateAnimation(x, des_X, y, des_Y);
		moveAnimation.setDuration(duration);
		mover.startAnimation(moveAnimation);
		moveAnimation.setAnimationListener(new FadeOutEndListener(this, mover, destination));
	}

	@Override
	public void handleServerMessage(PacketValue msg) {
		// The base class handles the packet first. The codes below add this game's behaviour on
		// top.
		super.handleServerMessage(msg);
		int code = msg.getCode();
		Object[] os = msg.getValues();

		switch (code) {
		// A join packet. os[0] holds the new players. Only the first entry's avatar is loaded.
		case 5:
			TienlenPlayer[] newPlayers = (TienlenPlayer[]) os[0];
			collectRotatedPlayers(newPlayers, players.list);
			refreshPlayers(false);
			loadPlayerAvatar(newPlayers[0].seat, newPlayers[0].avatarUrl, newPlayers[0].gender);
			break;

		case 6:
			// In this packet, suit carries the sender's username and rank the text shown in the
			// chat bubble and stored with the display name.
			Card card = (Card) (msg.getValues())[0];

			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username.equals(card.suit)) {
					int loc = players.list.get(i).seat;
					showChatBubble(loc, card.rank);
					chatAdapter.items.add(new Card(players.list.get(i).displayName, card.rank));
					chatAdapter.notifyDataSetChanged();
				}
			}

			break;

		case 7:
			hideWaitingDialog();
			Object[] values = msg.getValues();

			// Each Tuple pairs a username (label) with its ready flag (checked).
			for (int i = 0; i < values.length; i++) {
				Tuple t = (Tuple) values[i];
				setPlayerReadyState(t.label, t.checked);
			}

			break;

		// A new deal. It resets the reveal state and round counter, deals os[0] to the local hand
		// with animation, marks every player as playing and not ready, and shows action set 5.
		case 8:
			resultRevealed = false;
			clearAllAvatarCards();
			cardsView6h.setVisibility(View.VISIBLE);
			cardsView6h.interactive = true;
			opponentCards.setVisibility(View.INVISIBLE);
			roundCount = 0;
			hideWaitingDialog();
			Vector cards = (Vector) os[0];
			turnPlayerName = (String) os[1];

			setupCards(cards, true, players.list);
			isPlaying = true;

			for (int i = 0; i < players.list.size(); i++) {
				players.list.get(i).isPlaying = true;
				players.list.get(i).isReady = false;
			}

			actionPanel.setActiveAction(5);

			clearTurnTimers(players.list);

			break;

		// Results. Each RoomSnapshot gives a player's name, new chips and reveal details. The
		// local cards are turned face up, then each winner's money label and list entry are
		// updated, and the session balance too when the winner is the local player.
		case 14:
			clearAllAvatarCards();
			actionPanel.setActiveAction(1);
			Vector winners = (Vector) msg.getValues()[0];

			for (int i = 0; i < cardsView6h.getCards().size(); i++) {
				cardsView6h.getCards().get(i).setHide(false);
			}

			for (int i = 0; i < winners.size(); i++) {
				for (int j = 0; j < players.list.size(); j++) {
					if (((RoomSnapshot) winners.get(i)).name.equals(players.list
							.get(j).username)) {
						TextView tv = null;
						System.out.println("BIG WINNER ="
								+ ((RoomSnapshot) winners.get(i)).turnOrder);
						switch (players.list.get(j).seat) {
						case 0:
							tv = avatarTop.moneyView;
							break;
						case 3:
							tv = avatarLeft.moneyView;
							break;
						case 6:
							tv = avatarBottom.moneyView;
							break;
						case 9:
							tv = avatarRight.moneyView;
							break;
						}

						if (tv != null) {
							tv.setText(AppUtils
									.formatGrouped(((RoomSnapshot) winners
											.get(i)).chips));

							players.list.get(j).money = ((RoomSnapshot) winners.get(i)).chips;

							if (((RoomSnapshot) winners.get(i)).name.equals(myUsername)) {
								TableSession.instance.balance = ((RoomSnapshot) winners
										.get(i)).chips;
							}
						}
					}
				}
			}

			// A second pass shows effects for winners with rank 22 or 23, a non-zero stage, or any
			// winner once resultRevealed is true.
			for (int i = 0; i < winners.size(); i++) {
				if (((RoomSnapshot) winners.get(i)).rank == 22
						|| ((RoomSnapshot) winners.get(i)).stage != 0
						|| resultRevealed
						|| ((RoomSnapshot) winners.get(i)).rank == 23) {
					if (((RoomSnapshot) winners.get(i)).rank == 22) {
						animateCardFlight(22,
								((RoomSnapshot) winners.get(i)).name);
					}

					if (((RoomSnapshot) winners.get(i)).rank == 23) {
						animateCardFlight(23,
								((RoomSnapshot) winners.get(i)).name);
					}

					// userPos ends as the seat of the last player listed at a known seat, whatever
					// the current winner. It stays -1 only when no player sits at 0, 3, 6 or 9.
					int userPos = -1;

					for (int j = 0; j < players.list.size(); j++) {
						int loc = players.list.get(j).seat;
						switch (loc) {
						case 0:
							userPos = 0;
							break;
						case 3:
							userPos = 3;
							break;
						case 6:
							userPos = 6;
							break;
						case 9:
							userPos = 9;
							break;
						}
					}

					if (userPos != -1) {
						// stage is shown as a coin move rising from the winner's avatar center.
						if (((RoomSnapshot) winners.get(i)).stage != 0) {
							Point source = getSeatLocation(players.list,
									((RoomSnapshot) winners.get(i)).name);
							Point s = new Point();
							s.x = source.x + avatarLeft.getWidth() / 2;
							s.y = source.y + avatarLeft.getHeight() / 2;

							Point des = new Point();
							des.x = source.x + avatarLeft.getWidth() / 2;
							des.y = source.y;
							Popups.showCoinMove(tableLayout, ((RoomSnapshot) winners
									.get(i)).stage, s, des);
						}
					}

					if (userPos != -1) {
						// After packet 1803, the pot is also animated for each winner.
						if (resultRevealed) {
							Point source = getSeatLocation(players.list,
									((RoomSnapshot) winners.get(i)).name);
							Point s = new Point();
							s.x = source.x + avatarLeft.getWidth() / 2;
							s.y = source.y + avatarLeft.getHeight() / 2;

							Point des = new Point();
							des.x = source.x + avatarLeft.getWidth() / 2;
							des.y = source.y;
							Popups.showCoinMove(tableLayout,
									((RoomSnapshot) winners.get(i)).pot, s, des);
						}
					}
				}
			}

			break;

		case 17:
			// values2 holds the leaving username, the new owner's username, the new turn user id
			// and a reason code at index 3.
			Object[] values2 = msg.getValues();
			String oldUsername = (String) values2[0];
			String newUsername = (String) values2[1];
			int kickDuration = (Integer) values2[3];
			String newUserId = (String) values2[2];

			boolean isKicked = false;
			// A reason value of 1 or 2 means a kick. A value of 2 also sets offerTopUp
			// before leaving.
			if (kickDuration == 1 || kickDuration == 2) {
				isKicked = true;
			}

			// When the local player is the one leaving, a toast explains a kick. Reason 2 sets
			// AppConfig.offerTopUp, then the game is left and the table is exited.
			if (oldUsername.equals(myUsername)) {
				if (isKicked) {
					if (myUsername.equals(newUsername)) {
						Toast.makeText(this,
								"Bạn bị kick vì sau 30s không bắt đầu bàn chơi khi mọi người đã sẵn sàng ",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(this, "Bạn bị kick khỏi bàn",
								Toast.LENGTH_LONG).show();
					}
				}

				if (((Integer) values2[3]).intValue() == 2) {
					AppConfig.offerTopUp = true;
				}

				leaveGame();
				TableSession.instance.client.leaveTable();
			} else if (!oldUsername.equals(myUsername)) {
				if (isKicked) {
					for (int i = 0; i < players.list.size(); i++) {
						if (players.list.get(i).username.equals(oldUsername)) {
							Toast.makeText(
									this,
									new StringBuilder()
											.append(players.list.get(i).displayName)
											.append(" bị kick khỏi bàn")
											.toString(), Toast.LENGTH_LONG)
									.show();
						}
					}
				}

				// The departing player is removed and their seat slot reset. seat stays -1 if the
				// username is not listed.
				int seat = -1;
				for (int i = 0; i < players.list.size(); i++) {
					if (players.list.get(i).username.equals(oldUsername)) {
						seat = players.list.get(i).seat;
						players.list.remove(i);
					}
				}
				resetAvatarSlot(seat);

				// The listed new owner is flagged isOwner. If that is the local player and they
				// were not already owner, the panel switches to 5 while a hand is playing, or to 4
				// with an emptied hand otherwise.
				for (int i = 0; i < players.list.size(); i++) {
					if (players.list.get(i).username.equals(newUsername)) {
						if (players.list.get(i).username.equals(myUsername)) {
							if (!players.list.get(i).isOwner) {
								Toast.makeText(this, "Bạn đã trở thành chủ phòng", Toast.LENGTH_SHORT)
										.show();

								if (isPlaying) {
									if (turnPlayerName.equals(myUsername)) {
										actionPanel.setActiveAction(5);
									}
								}

								if (!isPlaying) {
									actionPanel.setActiveAction(4);
									cardsView6h.setCardVector(new Vector());
								}

								if (isPlaying) {
									actionPanel
											.setActiveAction(5);
								}

								if (!isPlaying) {
									actionPanel.setActiveAction(4);
									cardsView6h.setCardVector(new Vector());
								}
							}
						}
						players.list.get(i).isOwner = true;
					}
				}

				showPlayerTurnInfo(players.list, newUsername);
			}

			// Runs in both branches, moving the turn marker to newUserId.
			setActiveTurn(players.list, newUserId);

			break;

		// A round reveal. The temporary images hide and roundCount advances. On round 1 the local
		// hand compacts when the local player is playing, and playing opponents' avatars are
		// hidden.
		case 1802:
			if (tempImageOne != null) {
				tempImageOne.setVisibility(View.GONE);
			}
			if (tempImageTwo != null) {
				tempImageTwo.setVisibility(View.GONE);
			}
			if (tempImageThree != null) {
				tempImageThree.setVisibility(View.GONE);
			}
			roundCount++;
			if (roundCount == 1 && !roundStarted) {
				for (int i = 0; i < players.list.size(); i++) {
					if (players.list.get(i).username.equals(myUsername)
							&& players.list.get(i).isPlaying) {
						cardsView6h.layoutCompact();
					}
				}
			}
			if (roundCount == 1) {
				clearAllAvatarCards();
				setPlayerAvatarVisibility(true);
				clearAllAvatarCards();
			}
			actionPanel.setActiveAction(0);
			Object[] tmp3 = msg.getValues();
			Vector cards3 = (Vector) tmp3[0];

			Vector cardDatas = (Vector) tmp3[1];
			int imOffset = 5;
			int playerOffset = 4;
			int n;
			// Cards arrive flattened. If the count divides by 5 each player gets 5, otherwise 3.
			// For example, 15 cards give 3 players of 5, and 9 give 3 players of 3. The values are
			// Longs converted to ints.
			if (cards3.size() % 5 == 0) {
				n = cards3.size() / 5;
				imOffset = 5;
			} else {
				n = cards3.size() / 3;
				imOffset = 3;
			}

			// each player has four entries: name, hand type, message, pot
			for (int i = 0; i < n; i++) {

				Vector pCards = new Vector();
				for (int j = 0; j < imOffset; j++) {
					pCards.add((int) ((Long) cards3.get(imOffset * i + j))
							.longValue());
				}

				// Player i's entries start at index 4·i. For example, i=1 reads name, type,
				// message and pot from indexes 4 to 7. The type and pot strings must parse as ints
				// or parseInt throws.
				String pName = (String) cardDatas.get(i * playerOffset
						+ 0);
				int win = Integer
						.parseInt((String) cardDatas.get(i * playerOffset
								+ 1));

				String mes = (String) cardDatas.get(i * playerOffset
						+ 2);
				int pot = Integer
						.parseInt((String) cardDatas.get(i * playerOffset
								+ 3));

				animateCardsToPlayer(pName, win, mes, pot, pCards, roundCount);
			}
			break;

		// One player's final hand. playerInfo[0] is the name and playerInfo[1] the hand-type
		// index, which is trimmed before parsing. Seats 0, 3 and 9 swap their avatar for the card
		// layout. Seat 6 shows only the popup.
		case 1803:
			clearAllAvatarCards();
			resultRevealed = true;
			hideWaitingDialog();
			Object[] tmp4 = msg.getValues();
			Vector cards4 = (Vector) tmp4[0];
			final Vector playerInfo = (Vector) tmp4[1];
			final String pName = (String) playerInfo.get(0);
			final Integer pos = Integer.valueOf(Integer.parseInt((((String) playerInfo
					.get(1)).trim())));

			final Vector finalCards = new Vector();

			for (int i = 0; i < cards4.size(); i++) {
				finalCards.add((int) ((Long) cards4.get(i)).longValue());
			}

			animateCardFlight(pos, pName);

			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username.equals(pName)) {
					int loc = players.list.get(i).seat;
					switch (loc) {
					case 0:
						cardLayout12h.setVisibility(View.VISIBLE);
						avatarTop.setVisibility(View.INVISIBLE);
						cardsView12h.setCardVector(finalCards);
						break;
					case 3:
						cardLayout3h.setVisibility(View.VISIBLE);
						avatarLeft.setVisibility(View.INVISIBLE);
						cardsView3h.setCardVector(finalCards);
						break;
					case 9:
						cardLayout9h.setVisibility(View.VISIBLE);
						avatarRight.setVisibility(View.INVISIBLE);
						cardsView9h.setCardVector(finalCards);
						break;
					}
				}
			}

			break;

		case 96:
			// Three Longs: a sender value, the sticker id and a target. Ids above 300 are ignored.
			// With a target of 0 or more, id 250 becomes bet animation 50; with target -1, id 150
			// becomes sticker 50 at the sender's position.
			ListValues messages = (ListValues) msg.getValue();
			long sticker = ((Long) messages.getIntValues().get(0));
			long stickerId = ((Long) messages.getIntValues().get(1));
			System.out.println("StickerID: " + stickerId);
			long toStickerId = ((Long) messages.getIntValues().get(2));

			if (stickerId <= 300L) {
				if (toStickerId > -1L) {
					showBetAnimation((int) stickerId - 200, (int) sticker, (int) toStickerId);
				} else {
					showStickerAtPosition((int) (stickerId - 100L), (int) sticker, players.list);
				}
			}

			break;

		case 1706:
			hideWaitingDialog();
			// The balance value arrives as a Long and goes straight to setBalance.
			Long balance = (Long) msg.getValues()[0];
			setBalance(balance);
			break;
		// tmp[0] says whether the listed users finished arranging. Each user's seat display is
		// updated, and the local player's panel switches to 6 when finished or back to 5
		// otherwise.
		case 1801:
			hideWaitingDialog();
			Object[] tmp = msg.getValues();
			boolean leaving = (Boolean) tmp[0];
			Vector users = (Vector) tmp[1];
			int size = users.size();
			for (int i = 0; i < size; i++) {
				updatePlayerStatus((String) users.get(i), !leaving);

				if (users.get(i).equals(myUsername)) {
					if (leaving) {
						actionPanel
								.setActiveAction(6);
					} else {
						actionPanel.setActiveAction(5);
					}
				}
			}

			break;
		}
	}

	/**
	 * Stores the ready flag and redraws the seats unless the panel shows set 1. For the local
	 * player it also recomputes the action set and redraws again.
	 */
	protected void setPlayerReadyState(String username, boolean ready) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(username)) {
				players.list.get(i).isReady = ready;
				if (actionPanel.getAction() != 1) {
					refreshPlayers(false);
				}

				if (players.list.get(i).username.equals(myUsername)) {
					updateActionForCurrentPlayer();
					refreshPlayers(false);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reports a screen view through Logger each time the activity starts.
		Logger.trackScreen(this, "Mậu binh");
	}

	/**
	 * Hides the first cards.size() views of the local hand. This relies on setupCards having just
	 * set that same vector. Earlier dealt views are cleared, the deck is centered, and
	 * MaubinhCardDealThread is started.
	 */
	@Override
	public void resetDeckForDeal(Vector cards, List users) {
		for (int i = 0; i < cards.size(); i++) {
			cardsView6h.getCards().get(i).setVisibility(View.INVISIBLE);
		}

		for (int i = 0; i < dealtViews.size(); i++) {
			tableLayout.removeView((View) dealtViews.get(i));
		}
		dealtViews = new ArrayList<View>();
		RelativeLayout.LayoutParams dlp = new RelativeLayout.LayoutParams(
				cardsView6h.getwCard(), cardsView6h.gethCard());
		// Centers the deck. For example, a table 800 wide with 60-wide cards gives leftMargin 370.
		dlp.leftMargin = (this.tableLayout.getWidth() - cardsView6h.getwCard()) / 2;
		dlp.topMargin = (this.tableLayout.getHeight() - cardsView6h.gethCard()) / 2;
		deckView.setLayoutParams(dlp);
		deckView.setBackgroundResource(R.drawable.card_back);
		deckView.setVisibility(View.VISIBLE);
		MaubinhCardDealThread t = new MaubinhCardDealThread(this);
		t.start();
	}

	@Override
	public void setupCards(Vector cards, boolean dealCard, List users) {
		// The hand must be set before resetDeckForDeal, which hides its card views so the deal
		// animation can reveal them.
		cardsView6h.setCardVector(cards);
		cardOffsetX = cardsView6h.getwCard() / 3;
		cardOffsetY = cardsView6h.gethCard() / 4;

		if (dealCard) {
			resetDeckForDeal(cards, users);
		}

		// opponentCards mirrors the same ids but stays fully hidden.
		opponentCards.setCardVector(cards);
		for (int i = 0; i < cardsView6h.getCards().size(); i++) {
			opponentCards.getCards().get(i).setVisibility(View.INVISIBLE);
		}
		opponentCards.setVisibility(View.INVISIBLE);
	}

	/**
	 * ownerName becomes the last owner found in the list. With full data, slots are reset and
	 * players rotated back before every seat's info is redrawn.
	 */
	public void refreshPlayers(boolean isFullData) {
		int size = players.list.size();
		for (int i = 0; i < size; i++) {
			if (players.list.get(i).isOwner) {
				ownerName = players.list.get(i).username;
			}
		}

		if (isFullData) {
			resetPlayerSlots();
			rotatePlayersBack(players.list);
		}

		for (int i = 0; i < size; i++) {
			setPlayerInfo(players.list.get(i).seat,
					players.list.get(i).displayName, players.list.get(i).money,
					players.list.get(i).isPlaying, players.list.get(i).isOwner,
					players.list.get(i).isReady, players.list.get(i).avatarId);
		}
	}

	/**
	 * Returns fixed coordinates for the seat of the player at server position id. With no match it
	 * returns (0,0), and with several matches the last one wins.
	 */
	@Override
	public Point2f getCircleRange(int id) {
		float cx = 0;
		float cy = 0;
		List<TienlenPlayer> udata = players.list;
		for (int i = 0; i < udata.size(); i++) {
			if (id == udata.get(i).position) {
				int p = udata.get(i).seat;
				switch (p) {
				case 0:
					System.out.println("vi tri 12h");
					cx = 345;
					cy = 195;
					break;

				case 3:
					System.out.println("vi tri 3h");
					cx = 255;
					cy = 105;
					break;

				case 6:
					System.out.println("vi tri 6h");
					cx = 165;
					cy = 15;
					break;

				case 9:
					System.out.println("vi tri 9h");
					cx = 435;
					cy = 285;
					break;
				}
			}
		}

		return new Point2f(cx, cy);
	}

	/**
	 * Opens the info dialog for the first player at server position id, passing whether the local
	 * user owns the table and whether gender equals 1.
	 */
	@Override
	public void getCircleRangeUnused(int id) {
		AvatarView avatar = null;
		TienlenPlayer data = null;
		List<TienlenPlayer> udata = players.list;
		for (int i = 0; i < udata.size(); i++) {
			if (id == udata.get(i).position) {
				int p = udata.get(i).seat;
				switch (p) {
				case 0:
					System.out.println("vi tri 12h");
					avatar = avatarTop;
					break;

				case 3:
					System.out.println("vi tri 3h");
					avatar = avatarLeft;
					break;

				case 6:
					System.out.println("vi tri 6h");
					avatar = avatarBottom;
					break;

				case 9:
					avatar = avatarRight;
					break;
				}
				data = udata.get(i);
				break;
			}
		}

		if (avatar != null && data != null) {
			showPlayerInfoDialog(avatar.avatarImage
					.getDrawable(), myUsername
					.equals(ownerName), data.displayName, data.username,
					data.money, data.gender == 1);
		}
	}

	/**
	 * Returns the server position of the last matching username, or 0 when none matches.
	 */
	@Override
	public int getServerPosFromUsername(String username) {
		List<TienlenPlayer> udata = players.list;
		int id = 0;
		for (int i = 0; i < udata.size(); i++) {
			if (udata.get(i).username.equals(username)) {
				id = udata.get(i).position;
			}
		}

		return id;
	}

	/**
	 * Always reports true after the base handling.
	 */
	@Override
	protected boolean handleBackKey() {
		super.handleBackKey();
		return true;
	}

	@Override
	protected void initData() {
		// If the Intent is null or has no players, everything after the extras is skipped.
		super.initData();
		Intent intent = getIntent();

		if (intent != null) {
			players = (TienlenPlayers) intent.getParcelableExtra("players");
			deposit = intent.getLongExtra("deposit", 0);
			tableName = intent.getStringExtra("tblname");
		}

		if (players != null) {
			setBalance(deposit);
			setTableTitle(tableName);
			// Turn time is 60 000 ms.
			setTurnTime(60 * 1000);

			// seatOffset becomes the local player's server position.
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username.equals(myUsername)) {
					seatOffset = players.list.get(i).position;
				}
			}

			isPlaying = false;
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).isPlaying) {
					isPlaying = true;
				}
			}

			// refreshPlayers sets ownerName, which the check below reads, so it must run first.
			refreshPlayers(true);
			updateActionForCurrentPlayer();
			if (isPlaying) {
				Toast.makeText(this, "Bàn đang chơi. Hãy chờ ít phút",
						Toast.LENGTH_SHORT).show();
				clearTurnTimers(players.list);
			} else {
				if (!myUsername.equals(ownerName)) {
					Toast.makeText(this, "Sẵn sàng đi bạn", Toast.LENGTH_SHORT)
							.show();
				}
			}

			for (BasePlayer p : players.list) {
				loadPlayerAvatar(p.seat, p.avatarUrl, p.gender);
			}
		}
	}

}
