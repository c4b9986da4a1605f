/*
 * Runs a card-table screen for up to four seats, numbered 0, 3, 6 and 9 and drawn at the top,
 * left, bottom and right. Server packets reach handleServerMessage, which switches on a numeric
 * code to update the shared players list, the pot shown in depositView, the action-bar state and
 * the card views of each seat. For seats 0, 3 and 9, syncPlayerCards writes incoming card ids into
 * a Tmp view and posts one message per slot to tableHandler, which animates them; the bottom seat
 * uses ownCards and opponentCards and flyCard instead. initData writes to depositView and the card
 * views that setupLayout assigns, so setupLayout has to run first. onClick turns button taps into
 * ready, start and play requests on the shared client session.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.effect.Popups;
import com.k2.vmg.fenrazo.gambling.BetResult;
import com.k2.vmg.fenrazo.activity.animation.FlipAnimationListener;
import com.k2.vmg.fenrazo.activity.animation.Rotate3DAnimation;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayers;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Tuple;
import com.k2.vmg.fenrazo.views.AvatarView;
import com.k2.vmg.fenrazo.views.BacayActionGroup;
import com.k2.vmg.fenrazo.views.CardsView;
import com.k2.vmg.fenrazo.views.MyAvatarView;
import com.k2.vmg.fenrazo.views.PlayingCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GameBacayGaActivity extends BaseGameActivity {
	/**
	 * Each side seat has a pair of views: the plain view holds the shown hand, and the Tmp view
	 * receives card ids from syncPlayerCards before they are animated.
	 */
	CardsView cards3h;
	CardsView cards3hTmp;
	CardsView cards9h;
	CardsView cards9hTmp;
	CardsView cards12h;
	CardsView cards12hTmp;
	Button startButton;
	Button readyButton;
	Button leaveButton;
	Button resetButton;
	Button submitButton;
	Button menuButton;
	TextView depositView;
	/**
	 * onClick uses these ids as case labels together with the inherited menu ids such as
	 * idKickButton, so every value must stay distinct or the switch will not compile.
	 */
	final int idStart = 100;
	final int idReady = 101;
	final int idBet = 102;
	final int idDouble = 103;
	final int idFold = 104;
	final int idPass = 105;
	final int idLeave = 106;
	final int idReset = 107;
	final int idSelect = 108;
	final int idSend = 109;
	final int idMenu = 110;
	BacayActionGroup actionBar;
	/**
	 * Seat, ownership, ready and playing flags for everyone at the table; server messages change
	 * it in place, and most view updates are looked up by username in it.
	 */
	public BacayPlayers players;
	/**
	 * Base stake read from the intent or from code 70; ready toggles and resumes add or subtract
	 * one deposit from currentDeposit.
	 */
	long deposit;
	String winnerName = "";

	public View.OnClickListener avatarClickListener = new GaSeatClickListener(this);
	Handler tableHandler = new GaMoveHandler(this);
	/**
	 * Running pot shown in depositView; updateDeposit replaces it instead of adding to it.
	 */
	long currentDeposit = 0l;
	/**
	 * Set by code 70 so that the next code 7 only updates ready flags and skips the per-player pot
	 * change once, then it is cleared.
	 */
	boolean depositUpdated = false;
	int roundIndex = 0;

	/**
	 * Rotates the card at index in src from angle b1 to b2 around the card's centre over 200 ms,
	 * for example 0 to 90 degrees turns it edge-on. The listener is given the views at the same
	 * index in src and dest, so dest must hold at least index + 1 cards.
	 */
	final void flyCard(float b1, float b2, int index, CardsView src2,
			CardsView dest) {
		final float centerX = src2.getwCard() / 2.0f;
		final float centerY = src2.gethCard() / 2.0f;
		Rotate3DAnimation animationfly = new Rotate3DAnimation(b1, b2, centerX,
				centerY);
		animationfly.setDuration(200);
		// Fill-after keeps the card at its final angle; without it the card would snap back to 0
		// degrees when the animation ends.
		animationfly.setFillAfter(true);
		animationfly.setInterpolator(new AccelerateInterpolator());
		animationfly.setAnimationListener(new FlipAnimationListener(true,
				src2.getCards().get(index), dest.getCards().get(index)));
		src2.getCards().get(index).startAnimation(animationfly);
	}

	public View.OnClickListener cardClickListener = new GaCardClickListener(this);

	/**
	 * Maps label to a side seat, drops ids that its Tmp view already shows, and places each
	 * remaining id into the first slot whose id is -1. Example: Tmp ids [5, -1, -1] and cards [5,
	 * 12] leaves only 12, which goes into slot 1, and a message with what = seat and obj = 1 is
	 * posted. The caller's vector is shortened in place. An unknown label (seat -1), seat 6 or an
	 * empty vector returns with no change.
	 */
	private void syncPlayerCards(String label, Vector cards) {
		CardsView src = null;
		CardsView dest = null;
		int seatId = findSeatOf(label);
		switch (seatId) {
		case 0:
			src = cards12hTmp;
			dest = cards12h;
			break;
		case 3:
			src = cards3hTmp;
			dest = cards3h;
			break;
		case 9:
			src = cards9hTmp;
			dest = cards9h;
			break;
		default:
			break;
		}
		if (dest == null) {
			return;
		}
		if (cards.size() == 0)
			return;

		// drop the cards that are already shown
		for (int i = cards.size() - 1; i >= 0; i--) {
			// Elements must be Integer, so callers convert the server's Long values first (see
			// code 1702).
			int cardId = (Integer) cards.get(i);
			ArrayList<PlayingCardView> viewCards = src.getCards();
			for (int j = 0; j < viewCards.size(); j++) {
				if (cardId == viewCards.get(j).getCardId()) {
					cards.remove(i);
					break;
				}
			}
		}

		// put each new card into the first empty slot and animate it
		for (int i = 0; i < cards.size(); i++) {

			// When no slot holds -1 any more, the extra id is skipped without an error.
			long cardId = (Integer) cards.get(i);
			ArrayList<PlayingCardView> viewCards = src.getCards();
			for (int j = 0; j < viewCards.size(); j++) {
				if (viewCards.get(j).getCardId() == -1) {
					viewCards.get(j).setCardId((int) cardId);
					// One message per filled slot lets the handler animate each card separately;
					// what carries the seat and obj carries the slot index.
					Message message = tableHandler.obtainMessage(seatId, j);
					tableHandler.sendMessage(message);
					break;
				}
			}
		}
		return;
	}

	/**
	 * Returns the seat of the first player whose username matches, or -1, which falls into the
	 * default branch of every seat switch.
	 */
	private int findSeatOf(String label) {
		for (BacayPlayer player : players.list) {
			if (player.username.equals(label))
				return player.seat;
		}
		return -1;
	}

	/**
	 * Collects the ids of the focused own cards in their display order and sends them as one play.
	 */
	protected void submitSelectedCards() {
		Vector value = new Vector<>();
		for (int i = 0; i < ownCards.getCards().size(); i++) {
			if (ownCards.getCards().get(i).isCardFocused())
				value.add(ownCards.getCards().get(i).getCardId());
		}
		TableSession.instance.client.playCards(value);
	}

	/**
	 * Empties both views of a side seat after the base reset; seat 6 and -1 get only the base
	 * reset.
	 */
	@Override
	public void resetAvatarSlot(int id) {
		super.resetAvatarSlot(id);
		switch (id) {
		case 0:
			cards12h.setCardVector(new Vector<Integer>());
			cards12hTmp.setCardVector(new Vector<Integer>());
			break;
		case 3:
			cards3h.setCardVector(new Vector<Integer>());
			cards3hTmp.setCardVector(new Vector<Integer>());
			break;
		case 9:
			cards9h.setCardVector(new Vector<Integer>());
			cards9hTmp.setCardVector(new Vector<Integer>());
			break;
		default:
			break;
		}
	}

	/**
	 * The base class sees every packet first, so this switch only adds table-specific handling for
	 * the codes it lists.
	 */
	@Override
	public void handleServerMessage(PacketValue msg) {
		super.handleServerMessage(msg);
		Object[] values = msg.getValues();
		switch (msg.getCode()) {
		// deposit changed
		case 70: {
			// Code 70: one wallet value becomes the balance, the pot and the base stake at once,
			// and it sets depositUpdated so the next ready update does not move the pot.
			long wallet = (Long) values[0];
			setBalance(wallet);
			this.currentDeposit = wallet;
			this.deposit = wallet;
			depositView.setText(AppUtils.formatCompact(currentDeposit));
			depositUpdated = true;
			break;
		}
		// players joined
		case 5: {
			// Code 5: newcomers start as not playing; only the first joined entry has its avatar
			// loaded.
			BacayPlayer[] joined = (BacayPlayer[]) values[0];
			for (int i = 0; i < joined.length; i++) {
				joined[i].isPlaying = false;
			}
			collectRotatedPlayers(joined, players.list);
			refreshPlayers(false);
			loadPlayerAvatar(joined[0].seat, joined[0].avatarUrl, joined[0].gender);
			break;
		}

		// chat
		case 6:
			// Code 6 reuses Card as a chat pair: suit holds the sender's username and rank holds
			// the text. The chat list stores the display name instead of the username.
			Card card = (Card) msg.getValues()[0];
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username.equals(card.suit)) {
					showChatBubble(players.list.get(i).seat, card.rank);
					chatAdapter.items.add(new Card(players.list.get(i).displayName, card.rank));
					chatAdapter.notifyDataSetChanged();
				}
			}
			break;

		// ready states
		case 7:
			hideWaitingDialog();
			Object[] values2 = msg.getValues();
			// Code 7 carries one Tuple per player. Each ready player adds one deposit to the pot
			// and each unready player removes one. Example: deposit 1000, pot 1000, with A ready
			// and B unready gives 2000 and then 1000.
			if (!depositUpdated) {
				for (int i = 0; i < values2.length; i++) {
					Tuple tupple = (Tuple) values2[i];
					String label = tupple.label;
					boolean turn = tupple.checked;
					setPlayerTurn(label, turn);
					if (turn) {
						currentDeposit += deposit;
						updateDeposit(label, currentDeposit, false);
					} else {
						currentDeposit -= deposit;
						updateDeposit(label, currentDeposit, true);
					}
				}
			} else {
				depositUpdated = false;
				for (int i = 0; i < values2.length; i++) {
					Tuple tupple = (Tuple) values2[i];
					setPlayerTurn(tupple.label, tupple.checked);
				}
			}
			break;

		// game started
		case 8:
			// Code 8: every known player is marked playing and not ready before the deal, so
			// setupCards fills a cover hand for each seat.
			roundIndex = 0;
			hideWaitingDialog();
			for (int i = 0; i < players.list.size(); i++) {
				players.list.get(i).isPlaying = true;
				players.list.get(i).isReady = false;
			}
			setPlayerNames(players.list);
			setupCards((Vector) values[0], true, players.list);
			isPlaying = true;
			actionBar.setActiveAction(5);
			clearTurnTimers(players.list);
			break;
		// round results
		case 14:
			// Code 14: round results. Money and scores are shown, playing flags are cleared, other
			// players' ready flags come from the results, and face-up own cards are flipped toward
			// opponentCards.
			Vector result = (Vector) msg.getValues()[0];
			showResults(result);
			actionBar.setActiveAction(1);
			clearAllAvatarCards();
			winnerName = "";
			for (int i = 0; i < players.list.size(); i++) {
				players.list.get(i).isPlaying = false;
			}
			for (int i = 0; i < result.size(); i++) {
				// The local player's own ready flag is not taken from the results.
				if (!((BetResult) result.get(i)).username.equals(myUsername)) {
					setPlayerTurn(((BetResult) result.get(i)).username, ((BetResult) result.get(i)).ready);
				}
			}
			for (int i = 0; i < ownCards.getCards().size(); i++) {
				// Only cards still face up are flipped away.
				if (ownCards.getCards().get(i).getVisibility() == View.VISIBLE) {
					flyCard(0f, 90f, i, ownCards, opponentCards);
				}
			}
			clearAllAvatarCards();
			break;
		// timer update
		case 96: {
			ListValues timerValues = (ListValues) msg.getValue();
			// Code 96: the first int value is the time left and the second, offset by 100, is the
			// position passed to the sticker; both are narrowed from Long to int.
			long timeLeft = (Long) timerValues.getIntValues().get(0);
			showStickerAtPosition((int) (((Long) timerValues.getIntValues().get(1)).longValue() - 100L), (int) timeLeft, players.list);
			break;
		}
		// cards added to a player's hand
		case 1702:
			// Code 1702: the server sends a username and Long card ids. Receiving exactly three
			// cards for the local player switches the action bar to state 0.
			Object[] tmp = msg.getValues();
			String label = (String) tmp[0];
			Vector cards = (Vector) tmp[1];
			if (cards.size() == 3 && label.equals(myUsername))
				actionBar.setActiveAction(0);
			Vector<Integer> mCards = new Vector<>();
			for (int i = 0; i < cards.size(); i++) {
				// Converts each value to Integer because syncPlayerCards casts its elements to
				// Integer.
				mCards.add((int) (long) (Long) cards.get(i));
			}
			syncPlayerCards(label, mCards);
			break;
		// game end: score and three cards per player
		case 1901:
			// Code 1901 packs four int values per username. Index i*4 is a score shown on the
			// avatar, and the next three are card ids. Example: labels [a, b] with ints [7, c1,
			// c2, c3, 5, d1, d2, d3] gives b the score 5 and the cards d1 to d3.
			ListValues gaEndVector = (ListValues) msg.getValues()[0];
			Vector gaScoreVector = gaEndVector.getIntValues();
			Vector gaLabelVector = gaEndVector.getStringValues();

			for (int i = 0; i < gaLabelVector.size(); i++) {
				String luser = (String) gaLabelVector.get(i);
				int score1 = (int) (long) (Long) gaScoreVector.get(i * 4);
				int score2 = (int) (long) (Long) gaScoreVector.get(i * 4 + 1);
				int score3 = (int) (long) (Long) gaScoreVector.get(i * 4 + 2);
				int score4 = (int) (long) (Long) gaScoreVector.get(i * 4 + 3);

				Vector vectorCard = new Vector();
				vectorCard.add(score2);
				vectorCard.add(score3);
				vectorCard.add(score4);
				// The local player's hand is flipped in place; other players' cards go through
				// syncPlayerCards.
				if (luser.equals(myUsername)) {
					for (int j = 0; j < ownCards.getCards().size(); j++) {
						if (ownCards.getCards().get(j).getVisibility() == View.VISIBLE) {
							flyCard(0f, 90f, j, ownCards, opponentCards);
						}
					}
					actionBar.setActiveAction(0);
				} else {
					syncPlayerCards(luser, vectorCard);
				}

				for (int j = 0; j < players.list.size(); j++) {
					if (luser.equals(players.list.get(j).username)) {
						switch (players.list.get(j).seat) {
						case 0:
							this.avatarTop.usernameView.setText(score1 + " điểm");
							avatarTop.usernameView.setTextColor(0xFFFFFF00);
							break;
						case 3:
							this.avatarLeft.usernameView.setText(score1 + " điểm");
							avatarLeft.usernameView.setTextColor(0xFFFFFF00);
							break;
						case 6:
							this.avatarBottom.usernameView.setText(score1 + " điểm");
							avatarBottom.usernameView.setTextColor(0xFFFFFF00);
							break;
						case 9:
							this.avatarRight.usernameView.setText(score1 + " điểm");
							avatarRight.usernameView.setTextColor(0xFFFFFF00);
							break;
						default:
							break;
						}
					}
				}
				// Runs once per username inside the loop, not once after it.
				clearAllAvatarCards();
			}			
			break;
		// table resumed
		case 1902:
			// Code 1902: the string values list who is already in the hand. When myUsername is
			// missing, the int values after index 0 are dealt as the local hand.
			refreshPlayers(false);
			ListValues gaVectors = (ListValues) msg.getValues()[0];
			Vector gaResume = gaVectors.getIntValues();
			Vector gaLabels = gaVectors.getStringValues();
			if (!gaLabels.contains(myUsername)) {
				roundIndex = 0;
				Vector<Integer> mGaCards = new Vector<>();
				for (int i = 1; i < gaResume.size(); i++) {
					mGaCards.add((int) (long) (Long) gaResume.get(i));
				}
				setupCards(mGaCards, true, players.list);
				isPlaying = true;
				for (int j = 0; j < players.list.size(); j++) {
					if (players.list.get(j).isPlaying) {
						// updateDeposit sets currentDeposit to its argument, so each playing
						// player raises the pot by one stake: with deposit 1000 and pot 1000, two
						// players give 2000 and then 3000.
						updateDeposit(players.list.get(j).username, currentDeposit
								+ deposit, false);
					}
				}
				actionBar.setActiveAction(5);
			} else {
				for (int j = 0; j < players.list.size(); j++) {
					if (players.list.get(j).isPlaying) {
						updateDeposit(players.list.get(j).username, currentDeposit
								+ deposit, false);
					}
				}
				clearTableCards(true);
			}
			clearTurnTimers(players.list);
			break;

		// player left or kicked, owner changed
		case 17:
			// Code 17 carries the removed username, the new owner and a Long flag; a flag of 1
			// means the removal toasts are shown.
			Object[] kickReq = msg.getValues();
			String badguy = (String) kickReq[0];
			String newOwner = (String) kickReq[1];
			ownerName = newOwner;
			boolean showChargeMsg = ((Long) kickReq[2]).intValue() == 1;

			if (badguy.equals(myUsername)) {
				if (showChargeMsg) {
					if (myUsername.equals(newOwner)) {
						Toast.makeText(
								this,
								"Bạn bị kick vì sau 30s không bắt đầu bàn chơi khi mọi người đã sẵn sàng ",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(this, "Bạn bị kick khỏi bàn",
								Toast.LENGTH_LONG).show();
					}
				} else
					TableSession.instance.client.leaveTable();
				leaveGame();
			} else if (!badguy.equals(myUsername)) {
				if (showChargeMsg)
					Toast.makeText(this, badguy + " bị kick khỏi bàn",
							Toast.LENGTH_LONG).show();
				// If the name is not in the list, kickedSeat stays -1 and resetAvatarSlot only
				// does the base reset.
				int kickedSeat = -1;
				for (int i = 0; i < players.list
						.size(); i++) {
					if (players.list.get(i).username
							.equals(badguy)) {
						kickedSeat = players.list.get(i).seat;
						players.list.remove(i);
					}
				}
				resetAvatarSlot(kickedSeat);
				for (int i = 0; i < players.list.size(); i++) {
					if (players.list.get(i).username
							.equals(newOwner)) {
						// The toast only appears when ownership moves to the local player from a
						// non-owner state.
						if (players.list.get(i).username
								.equals(myUsername) && players.list.get(i).isOwner == false)
							Toast.makeText(this,
									"Bạn đã trở thành chủ phòng",
									Toast.LENGTH_SHORT).show();
						players.list.get(i).isOwner = true;
					}
				}
				showPlayerTurnInfo(players.list,
						newOwner);
				// As the new owner, the local player gets state 5 only mid-hand when pendingName
				// is theirs, and state 4 when no hand is running.
				if (newOwner.equals(myUsername)) {
					if (isPlaying && pendingName.equals(myUsername))
						actionBar.setActiveAction(5);
					if (!isPlaying)
						actionBar.setActiveAction(4);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the pot to amount, shows it in compact form and plays the wave animation only while the
	 * view is visible.
	 */
	protected void updateDeposit(String label, long amount, boolean showInfo) {
		this.currentDeposit = amount;
		int[] viewPos = new int[2];
		depositView.getLocationInWindow(viewPos);
		Point start = new Point(viewPos[0], viewPos[1]);
		depositView.setText(AppUtils.formatCompact(currentDeposit));
		Animation waveAnimation = AnimationUtils.loadAnimation(
				getBaseContext(), R.anim.wave_scale);
		waveAnimation.setDuration(300l);
		if (depositView.getVisibility() == View.VISIBLE)
			depositView.startAnimation(waveAnimation);
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(label))
				getSeatLocation(players.list, players.list.get(i).username);
		}
	}
	
	/**
	 * Sets isReady for the matching player. The whole table is redrawn unless the action bar is in
	 * state 1, and a change to the local player also rebuilds the action bar.
	 */
	protected void setPlayerTurn(String label, boolean turn) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(label)) {
				players.list.get(i).isReady = turn;
				if (actionBar.getAction() != 1) {
					refreshPlayers(false);
				}
				if (players.list.get(i).username.equals(myUsername)) {
					updateActionBar();
					refreshPlayers(false);
				}
			}
		}
	}

	@Override
	public void resetDeckForDeal(Vector cards, List players) {
		for (int i = 0; i < players.size(); i++) {
			if (((BasePlayer)players.get(i)).isPlaying
					&& ((BasePlayer)players.get(i)).username.equals(myUsername)) {
				for (int j = 0; j < cards.size(); j++) {
					ownCards.getCards().get(j).setVisibility(View.INVISIBLE);
				}
			}
		}
		
		for (int i = 0; i < dealtViews.size(); i++) {
			tableLayout.removeView((View) dealtViews.get(i));
		}
		dealtViews = new ArrayList<>();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ownCards.getwCard(), ownCards.gethCard());
		layoutParams.leftMargin = (tableLayout.getWidth() - ownCards
				.getwCard()) / 2;
		layoutParams.topMargin = (tableLayout.getHeight() - ownCards
				.gethCard()) / 2;
		deckView.setLayoutParams(layoutParams);
		deckView.setBackgroundResource(R.drawable.card_back);
		deckView.setVisibility(View.VISIBLE);
		new GaDealThread(this).start();

	}

	/**
	 * Builds a cover hand of -1 ids with one slot per dealt card for the local view and for each
	 * playing side seat, with the Tmp slots hidden. The side seats are read from
	 * this.players.list, while the players argument is only passed on to resetDeckForDeal.
	 */
	@Override
	public void setupCards(Vector cards, boolean effect,
			List players) {
		Vector<Integer> coverCards = new Vector<>();
		for (int i = 0; i < cards.size(); i++)
			coverCards.add(-1);
		ownCards.setCardVector((Vector) coverCards);
		for (int i = 0; i < this.players.list.size(); i++) {
			if (this.players.list.get(i).isPlaying) {
				switch (this.players.list.get(i).seat) {
				case 0:
					cards12h.setCardVector(coverCards);
					cards12hTmp.setCardVector(coverCards);
					for (int j = 0; j < cards12hTmp.getCards().size(); j++) {
						cards12hTmp.getCards().get(j)
								.setVisibility(View.INVISIBLE);
					}
					cards12hTmp.setVisibility(View.VISIBLE);
					break;
				case 3:
					cards3h.setCardVector(coverCards);
					cards3hTmp.setCardVector(coverCards);
					for (int j = 0; j < cards3hTmp.getCards().size(); j++) {
						cards3hTmp.getCards().get(j)
								.setVisibility(View.INVISIBLE);
					}
					cards3hTmp.setVisibility(View.VISIBLE);
					break;
				case 9:
					cards9h.setCardVector(coverCards);
					cards9hTmp.setCardVector(coverCards);
					for (int j = 0; j < cards9hTmp.getCards().size(); j++) {
						cards9hTmp.getCards().get(j)
								.setVisibility(View.INVISIBLE);
					}
					cards9hTmp.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
		}
		// The deal runs after ownCards has been resized, because resetDeckForDeal indexes ownCards
		// by the count of cards.
		if (effect) {
			resetDeckForDeal(cards, players);
		}
		// opponentCards holds the real ids but stays hidden; flyCard's listener pairs each own
		// card with the same slot here.
		opponentCards.setCardVector(cards);
		for (int i = 0; i < ownCards.getCards().size(); i++) {
			opponentCards.getCards().get(i).setVisibility(View.GONE);
		}
		opponentCards.setVisibility(View.VISIBLE);
	}

	/**
	 * Updates money and score for each result that matches a seated player. topPlayer and
	 * moveAmount come from the last result with a positive moneyChange. The coin animation from
	 * the pot to that seat only runs when there is more than one result, and then the pot is reset
	 * to one stake.
	 */
	public void showResults(Vector result) {
		for (int i = 0; i < dealtViews.size(); i++) {
			tableLayout.removeView((View) dealtViews.get(i));
		}
		dealtViews = new ArrayList<>();
		
		depositView.setVisibility(View.INVISIBLE);
		long moveAmount = 0;
		String topPlayer = "";
		
		clearAllAvatarCards();
		for (int i = 0; i < result.size(); i++) {
			for (int j = 0; j < players.list.size(); j++) {
				if (((BetResult) result.get(i)).username
						.equals(players.list.get(j).username)) {
					if (((BetResult) result.get(i)).moneyChange > 0) {
						topPlayer = ((BetResult) result.get(i)).username;
						moveAmount = ((BetResult) result.get(i)).moneyChange;
					}
					players.list.get(j).money = ((BetResult) result
							.get(i)).money;
					switch (players.list.get(j).seat) {
					case 0:
						this.avatarTop.moneyView
								.setText(AppUtils
										.formatCompact(((BetResult) result
												.get(i)).money));
						
						this.avatarTop.usernameView.setText(((BetResult) result.get(i)).score + " điểm");
						avatarTop.usernameView.setTextColor(0xFFFFFF00);
						break;
					case 3:
						avatarLeft.moneyView.setText(AppUtils
								.formatCompact(((BetResult) result.get(i)).money));
						avatarLeft.usernameView.setText(((BetResult) result.get(i)).score + " điểm");
						avatarLeft.usernameView.setTextColor(0xFFFFFF00);
						break;
					case 6:
						// A result for seat 6 also updates the session-wide balance.
						TableSession.instance.balance = ((BetResult) result
								.get(i)).money;
						this.avatarBottom.moneyView.setText(AppUtils
								.formatCompact(((BetResult) result.get(i)).money));
						this.avatarBottom.usernameView.setText(((BetResult) result.get(i)).score + " điểm");
						avatarBottom.usernameView.setTextColor(0xFFFFFF00);
						break;
					case 9:
						this.avatarRight.moneyView
								.setText(AppUtils
										.formatCompact(((BetResult) result
												.get(i)).money));
						this.avatarRight.usernameView.setText(((BetResult) result.get(i)).score + " điểm");
						avatarRight.usernameView.setTextColor(0xFFFFFF00);
						break;
					default:
						break;
					}
				}
			}
		}
		
		if (result.size() > 1) {
			int[] viewPos = new int[2];
			Point src = new Point();
			depositView.getLocationInWindow(viewPos);
			src.x = viewPos[0];
			src.y = viewPos[1];
			Point dest = getSeatLocation(players.list, topPlayer);
			dest.y += depositView.getHeight();
			Popups.showCoinMoveLegacy(tableLayout, moveAmount, src, dest);
			depositView.setText(AppUtils.formatCompact(deposit));
			currentDeposit = deposit;
		}
	}

	/**
	 * Takes ownerName from the last player flagged as owner. When resetBacay is true, slots are
	 * cleared and seats rotated before every player's info is pushed to its seat.
	 */
	public void refreshPlayers(boolean resetBacay) {
		int size = players.list.size();
		for (int i = 0; i < size; i++) {
			if (players.list.get(i).isOwner == true) {
				ownerName = players.list.get(i).username;
			}
		}
		if (resetBacay) {
			resetPlayerSlots();
			rotatePlayersBack(players.list);
		}
		for (int i = 0; i < size; i++) {
			setPlayerInfo(
					players.list.get(i).seat,
					players.list.get(i).displayName,
					players.list.get(i).money,
					players.list.get(i).isPlaying,
					players.list.get(i).isOwner,
					players.list.get(i).isReady,
					players.list.get(i).vipLevel);
		}
		for (int i = 0; i < players.list.size(); i++) {
			if (!players.list.get(i).equals(myUsername) && players.list.get(i).isPlaying)
				clearTableCards(false);
		}
	}

	/**
	 * Gives every playing side seat a three-slot cover hand, hides each Tmp slot and then shows
	 * the Tmp view itself, ready for syncPlayerCards to fill.
	 */
	public void clearTableCards(boolean searchLabel) {
		Vector<Integer> coverCards = new Vector<>();
		for (int i = 0; i < 3; i++)
			coverCards.add(-1);
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).isPlaying) {
				switch (players.list.get(i).seat) {
				case 0:
					cards12h.setCardVector(coverCards);
					cards12hTmp.setCardVector(coverCards);
					for (int j = 0; j < cards12hTmp.getCards().size(); j++) {
						cards12hTmp.getCards().get(j)
								.setVisibility(View.INVISIBLE);
					}
					cards12hTmp.setVisibility(View.VISIBLE);
					break;
				case 3:
					cards3h.setCardVector(coverCards);
					cards3hTmp.setCardVector(coverCards);
					for (int j = 0; j < cards3hTmp.getCards().size(); j++) {
						cards3hTmp.getCards().get(j)
								.setVisibility(View.INVISIBLE);
					}
					cards3hTmp.setVisibility(View.VISIBLE);
					break;
				case 9:
					cards9h.setCardVector(coverCards);
					cards9hTmp.setCardVector(coverCards);
					for (int j = 0; j < cards9hTmp.getCards().size(); j++) {
						cards9hTmp.getCards().get(j)
								.setVisibility(View.INVISIBLE);
					}
					cards9hTmp.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Matches on the session account name. An idle owner gets state 4, a playing non-owner gets 0,
	 * and an idle non-owner gets 2 if ready or 3 if not; a playing owner keeps the current state.
	 */
	protected void updateActionBar() {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username
					.equals(TableSession.instance.accountName)) {
				if (players.list
						.get(i).isOwner && !isPlaying) {
					actionBar.setActiveAction(4);
					break;
				}
				if (!players.list
						.get(i).isOwner && isPlaying) {
					actionBar.setActiveAction(0);
					break;
				}
				if (!players.list
						.get(i).isOwner && !isPlaying) {
					if (players.list
							.get(i).isReady)
						actionBar.setActiveAction(2);
					else
						actionBar.setActiveAction(3);
					break;
				}
			}
		}
	}

	/**
	 * The fields are paired with group buttons of different names, so behaviour follows the id.
	 * btnReady and btnUnready both send ready, btnStart sends start, btnDone resets the table,
	 * btnFlipAll sends the hand and btnOptions toggles the menu.
	 */
	protected void bindActionButtons() {

		actionBar = new BacayActionGroup(getBaseContext());
		startButton = actionBar.btnReady;
		startButton.setId(idStart);
		startButton.setOnClickListener(this);

		readyButton = actionBar.btnUnready;
		readyButton.setId(idReady);
		readyButton.setOnClickListener(this);

		leaveButton = actionBar.btnStart;
		leaveButton.setId(idLeave);
		leaveButton.setOnClickListener(this);

		resetButton = actionBar.btnDone;
		resetButton.setId(idReset);
		resetButton.setOnClickListener(this);

		submitButton = actionBar.btnFlipAll;
		submitButton.setId(idSend);
		submitButton.setOnClickListener(this);

		menuButton = actionBar.btnOptions;
		menuButton.setId(idMenu);
		menuButton.setOnClickListener(this);
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_game_bacay);
		// container and tableLayout point to the same view; overlays added below stack on top of
		// it in the order they are added.
		container = (RelativeLayout) findViewById(R.id.table);
		tableLayout = (RelativeLayout) this.findViewById(R.id.table);
		addScoreBoard(tableLayout);
		
		// actionBar has to exist before it is added to bottomLayout a few lines later.
		bindActionButtons();
		initBottomBar();
		tableLayout.addView(bottomBar);
		bottomLayout = (LinearLayout) findViewById(R.id.action);
		bottomLayout.addView(actionBar);
		
		addSideButtons(tableLayout);
		addControlPanel(tableLayout);
		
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
		cards9h.setGravity(2);
		cards9h.setEnabled(false);
		cards9hTmp = (CardsView) findViewById(R.id.cards_9h_tmp);
		cards9hTmp.setEnabled(false);
		cards9h.setDroppedCardType(true);
		cards9hTmp.setDroppedCardType(true);
		cards9hTmp.setGravity(2);
		cards12h = (CardsView) findViewById(R.id.cards_12h);
		cards12hTmp = (CardsView) findViewById(R.id.cards_12h_tmp);
		cards12h.setEnabled(false);
		cards12hTmp.setEnabled(false);
		cards12h.setDroppedCardType(true);
		cards12hTmp.setDroppedCardType(true);
		deckView = (View) findViewById(R.id.card_moving);
		avatarTop = (AvatarView) findViewById(R.id.player_12h);
		avatarTop.setOnClickListener(avatarClickListener);
		avatarLeft = (AvatarView) findViewById(R.id.player_3h);
		avatarLeft.setOnClickListener(avatarClickListener);
		avatarBottom = (MyAvatarView) findViewById(R.id.player_6h);
		avatarBottom.setOnClickListener(avatarClickListener);
		avatarRight = (AvatarView) findViewById(R.id.player_9h);
		avatarRight.setOnClickListener(avatarClickListener);
		depositView = (TextView) findViewById(R.id.deposit);
		depositView.setVisibility(View.VISIBLE);
		
		initStickers();
		
		initChatView();
	}

	/**
	 * Reads players, stake and table name from the intent. seatOffset is taken from the local
	 * player's server position, and isPlaying becomes true if any player is already in a hand,
	 * which decides which toast is shown.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void initData() {
		super.initData();
		Intent data = getIntent();
		if (data != null) {
			this.players = (BacayPlayers) data
					.getParcelableExtra("players");
			this.deposit = data.getLongExtra("deposit", 0);
			this.tableName = data.getStringExtra("tblname");
			currentDeposit = deposit;
		}
		if (players != null) {
			setBalance(deposit);
			setTableTitle(tableName);
			setTurnTime(15000);
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).username
						.equals(myUsername))
					seatOffset = players.list.get(i).position;
				depositView.setText(AppUtils.formatCompact(deposit));
			}
			refreshPlayers(true);
			updateActionBar();
			isPlaying = false;
			for (int i = 0; i < players.list.size(); i++) {
				if (players.list.get(i).isPlaying)
					isPlaying = true;
			}
			if (isPlaying) {
				Toast.makeText(this, "Bàn đang chơi. Hãy chờ ít phút",
						Toast.LENGTH_SHORT).show();
				setPlayerNames(players.list);
			} else if (!myUsername.equals(ownerName)){
				Toast.makeText(this, "Sẵn sàng đi bạn", Toast.LENGTH_SHORT).show();
			}
			for (BasePlayer player : players.list) {
				loadPlayerAvatar(player.seat, player.avatarUrl,
						player.gender);
			}
		}
	}
	/**
	 * The base class handles the click first; the shared ids below then run table-specific
	 * actions.
	 */
	@Override
	public void onClick(View src) {
		super.onClick(src);
		switch (src.getId()) {
		case idStart:
		case idReady:
			startReconnect();
			TableSession.instance.client.sendReady();
			break;
		case idLeave:
			startReconnect();
			TableSession.instance.client.sendStart();
			break;
		// Reset empties every card view, clears all playing flags and redraws the table. The owner
		// gets state 4, and any other player sends ready on their own.
		case idReset:
			depositView.setVisibility(View.VISIBLE);
			ownCards.clearCards();
			opponentCards.clearCards();

			cards3h.clearCards();
			cards3hTmp.clearCards();
			
			cards9h.clearCards();
			cards9hTmp.clearCards();
			
			cards12h.clearCards();
			cards12hTmp.clearCards();
			
			ownCards.setCardVector(new Vector<Integer>());
			opponentCards.setCardVector(new Vector<Integer>());
			cards3h.setCardVector(new Vector<Integer>());
			cards3hTmp.setCardVector(new Vector<Integer>());
			
			cards9h.setCardVector(new Vector<Integer>());
			cards9hTmp.setCardVector(new Vector<Integer>());
			
			cards12h.setCardVector(new Vector<Integer>());
			cards12hTmp.setCardVector(new Vector<Integer>());
			
			for (int i = 0; i < players.list.size(); i++) {
				players.list.get(i).isPlaying = false;
			}
			refreshPlayers(false);
			if (ownerName.equals(myUsername)) {
				actionBar.setActiveAction(4);
			}
			if (!myUsername.equals(ownerName)) {
				TableSession.instance.client.sendReady();
			}
			forceGarbageCollect();
			break;
		case idBet:
			showKickDialog(players.list);
			break;
		case idDouble:
			showSetBlindDialog(deposit,TableSession.instance.balance);
			break;
		case idFold:
			showNumberPlayerDialog();
			break;
		case idPass:
			showPasswordDialog();
			break;
		case idSelect:
			submitSelectedCards();
			break;
		// Sends the ids held in opponentCards, which are the real ids set by setupCards, then
		// flips each visible own card toward them.
		case idSend:
			Vector<Integer> suitCards = new Vector<>();
			for (int i = 0; i < opponentCards.getCards().size(); i++) {
				suitCards.add(opponentCards.getCards().get(i).getCardId());
			}
			TableSession.instance.client.playCards(suitCards);
			for (int i = 0; i < ownCards.getCards().size(); i++) {
				if (ownCards.getCards().get(i).getVisibility() == View.VISIBLE) {
					flyCard(0f, 90f, i, ownCards, opponentCards);
				}
			}
			break;

		case idMenu:
			bottomBar.animateShow(!bottomBar.getShow());
			break;
		// menu entries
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

		case idBlindButton:
			showSetBlindDialog(deposit,TableSession.instance.balance);
			bottomBar.animateShow(false);
			break;			

		default:
			break;
		}
	}

	/**
	 * Returns the position of the last matching player, or 0 when none matches, so a missing name
	 * cannot be told apart from position 0.
	 */
	@Override
	public int getServerPosFromUsername(String label) {
		List<BacayPlayer> items = players.list;
		int pos = 0;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).username.equals(label))
				pos = items.get(i).position;
		}
		return pos;
	}


	/**
	 * Consumes the back key whatever the base method returns.
	 */
	@Override
	protected boolean handleBackKey() {
		super.handleBackKey();
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	    Logger.trackScreen(this, "Ba cây gà");
	}

	/**
	 * Rebuilds the stickers on every focus gain and loss, when the window's size may first be
	 * known.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.log("--------------------- window focus changed");
		initStickers();
	}

	Handler uiHandler = new GaDealHandler(this);
	private Interpolator accelerateInterp = new AccelerateInterpolator();
	private Interpolator decelerateInterp = new DecelerateInterpolator();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
