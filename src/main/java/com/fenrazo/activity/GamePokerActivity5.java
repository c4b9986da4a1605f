/*
 * Drives a five-seat poker table screen: it binds five seat views and two five-card rows, maps
 * each player's server position to a local seat, and animates avatars around the table when a new
 * round starts. updateSeatOrder, findFreeSeat and findNextSeat share the pendingCount field as the
 * rotation offset between server positions and local seats, and each wraps its result by adding or
 * subtracting 5 once. onWindowFocusChanged reads the table state from the launching Intent while
 * autoStart is set, then refreshes seats, avatars, pot chips and face-down cards and disables the
 * action buttons.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.object.SeatEntry;
import com.k2.vmg.fenrazo.parceableobject.PokerPlayers;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.CardsPokerView;
import com.k2.vmg.fenrazo.views.PotView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GamePokerActivity5 extends GamePokerActivityBase
{

	@Override
	protected void setupLayout()
	{
		setContentView(R.layout.activity_game_poker_5);
		density = getResources().getDisplayMetrics().density;

		// container and tableLayout both get the R.id.table view, so views added through either
		// field land in the same layout.
		container = (RelativeLayout) findViewById(R.id.table);

		potView = (PotView) findViewById(R.id.pot_1);

		tableLayout = (RelativeLayout) findViewById(R.id.table);

		addScoreBoard(tableLayout);

		bottomLayout = (LinearLayout) findViewById(R.id.action);

		// Needs bottomLayout, which must be looked up before this call.
		addChatOverlay(tableLayout, bottomLayout);

		initActionPanel();
		// initActionPanel must run first so that actionPanel exists when it is added to the bottom
		// layout.
		bottomLayout.addView(actionPanel);

		// bottom bar
		initBottomBar();
		tableLayout.addView(bottomBar);

		addSideButtons(tableLayout);

		addControlPanel(tableLayout);

		addOverlay(tableLayout);

		mainButton = (Button) findViewById(R.id.btn_help);
		mainButton.setOnClickListener(this);

		// The five views player_1 to player_5 become seats 0 to 4, and each seat uses the same
		// seatClickListener.
		seat0View = (AvatarPokerView) findViewById(R.id.player_1);
		seat0View.setOnClickListener(seatClickListener);

		seat1View = (AvatarPokerView) findViewById(R.id.player_2);
		seat1View.setOnClickListener(seatClickListener);

		seat2View = (AvatarPokerView) findViewById(R.id.player_3);
		seat2View.setOnClickListener(seatClickListener);

		seat3View = (AvatarPokerView) findViewById(R.id.player_4);
		seat3View.setOnClickListener(seatClickListener);

		seat4View = (AvatarPokerView) findViewById(R.id.player_5);
		seat4View.setOnClickListener(seatClickListener);

		dealtCards = (CardsPokerView) findViewById(R.id.deal_cards);

		// The empty list is set before the five -1 placeholders, which gives five card views; the
		// loop after this hides each one, so the row starts blank.
		dealtCards.setCardArr(new ArrayList<Integer>());
		dealtCards.setCardArr(Arrays.asList(-1, -1, -1, -1, -1));
		dealtCards.setVisibility(View.VISIBLE);

		for (int i = 0; i < dealtCards.getCards().size(); i++)
		{
			dealtCards.getCards().get(i).setVisibility(View.INVISIBLE);
		}

		// deckCards gets the same five hidden placeholders as dealtCards.
		deckCards = (CardsPokerView) findViewById(R.id.deal_cards_tmp);

		deckCards.setCardArr(new ArrayList<Integer>());
		deckCards.setCardArr(Arrays.asList(-1, -1, -1, -1, -1));
		deckCards.setVisibility(View.VISIBLE);

		for (int i = 0; i < deckCards.getCards().size(); i++)
		{
			deckCards.getCards().get(i).setVisibility(View.INVISIBLE);
		}

		initChatView();
	}

	@Override
	public void handleServerMessage(PacketValue packetValue)
	{
		super.handleServerMessage(packetValue);
	}

	@Override
	public void updateSeatOrder(List<PokerPlayer> playerList)
	{
		// The offset comes from the local player's entry. If that player has state 0, the
		// method returns before any seat is changed.
		for (int i = 0; i < playerList.size(); i++)
		{
			if (playerList.get(i).username.equals(myUsername))
			{
				if (playerList.get(i).state == 0)
				{
					return;
				}
				
				// pendingCount is kept in a field. findFreeSeat and findNextSeat later rebuild the
				// same offset from position minus seat.
				pendingCount = playerList.get(i).position;
			}
		}

		// Example: the local player is at position 3, so a player at position 1 gets 1 - 3 = -2,
		// wrapped to 3, and one at position 4 gets 1; the local player lands on seat 0. If no
		// entry matches myUsername, the offset that an earlier call left in pendingCount is used.
		for (int i = 0; i < playerList.size(); i++)
		{
			int seatIndex = playerList.get(i).position - pendingCount;

			// for max seat
			if (seatIndex < 0)
			{
				seatIndex += 5;
			}
			else if (seatIndex > 4)
			{
				seatIndex -= 5;
			}

			playerList.get(i).seat = seatIndex;
		}
	}

	@Override
	public int getServerPosFromUsername(String username)
	{
		List<PokerPlayer> playerList = players.list;
		// Gives the position of the last entry whose username matches, or 0 when no entry matches.
		int serverPos = 0;
		for (int i = 0; i < playerList.size(); i++)
		{
			if (playerList.get(i).username.equals(username))
			{
				serverPos = playerList.get(i).position;
			}
		}

		return serverPos;
	}

	@Override
	public Point2f getCircleRange(int posServer)
	{
		List<PokerPlayer> playerList = players.list;
		// Both angles stay 0 when no player holds posServer, so the result is then (0, 0). Seat 1
		// gives 315 to 405 degrees, a range that runs past 360.
		float startAngle = 0, endAngle = 0;
		for (int i = 0; i < playerList.size(); i++)
		{
			if (posServer == playerList.get(i).position)
			{
				switch (playerList.get(i).seat)
				{
				case 0:
					System.out.println("vi tri 0");
					startAngle = 45;
					endAngle = 90 + 45;
					break;
				case 1:
					System.out.println("vi tri 1");
					startAngle = 45 + 270;
					endAngle = 360 + 45;
					break;
				case 2:
					System.out.println("vi tri 2");
					startAngle = 270;
					endAngle = 270 + 90;
					break;
				case 3:
					System.out.println("vi tri 3");
					startAngle = 90 + 90;
					endAngle = 180 + 90;
					break;
				case 4:
					System.out.println("vi tri 4");
					startAngle = 45 + 90;
					endAngle = 270 - 45;
					break;
				}
			}
		}

		// The end angle is passed first and the start angle second.
		return new Point2f(endAngle, startAngle);
	}

	@Override
	public AvatarRect getTableRect(int posServer)
	{
		List<PokerPlayer> playerList = players.list;
		AvatarPokerView avatarView = null;
		// A player must hold posServer and sit in a seat that has a view in the switch below; the
		// rect is then read from that view's avatarLayout.
		int pos = -1;
		for (int i = 0; i < playerList.size(); i++)
		{
			if (posServer == playerList.get(i).position)
			{
				pos = playerList.get(i).seat;
				switch (pos)
				{
				case 0:
					avatarView = seat0View;
					break;
				case 1:
					avatarView = seat1View;
					break;
				case 2:
					avatarView = seat2View;
					break;
				case 3:
					avatarView = seat3View;
					break;
				case 4:
					avatarView = seat4View;
					break;
				case 5:
					avatarView = seat5View;
					break;
				case 6:
					avatarView = seat6View;
					break;
				case 7:
					avatarView = seat7View;
					break;
				case 8:
					avatarView = seat8View;
					break;
				}
			}
		}

		// The starting {100, 100} is overwritten, because getLocationInWindow writes the view's
		// window coordinates into the array.
		int[] location = { 100, 100 };
		avatarView.avatarLayout.getLocationInWindow(location);
		Logger.log("------ get avt pos : "+pos +" x:"+location[0] +"  y:"+location[1]);
		// Width and height come from the laid-out view, so they read 0 until layout has run.
		return new AvatarRect(location[0],location[1],avatarView.avatarLayout.getWidth(), avatarView.avatarLayout.getHeight() );
	
	}


	@Override
	public void getCircleRangeUnused(int posServer)
	{
		// Finds the player at posServer and opens the player info dialog with that seat's avatar
		// drawable and the player's details.
		AvatarPokerView avatarView = null;

		PokerPlayer player = null;

		List<PokerPlayer> playerList = players.list;
		int pos = -1;
		for (int i = 0; i < playerList.size(); i++)
		{
			if (posServer == playerList.get(i).position)
			{
				pos = playerList.get(i).seat;
				switch (pos)
				{
				case 0:
					avatarView = seat0View;
					break;
				case 1:
					avatarView = seat1View;
					break;
				case 2:
					avatarView = seat2View;
					break;
				case 3:
					avatarView = seat3View;
					break;
				case 4:
					avatarView = seat4View;
					break;
				case 5:
					avatarView = seat5View;
					break;
				case 6:
					avatarView = seat6View;
					break;
				case 7:
					avatarView = seat7View;
					break;
				case 8:
					avatarView = seat8View;
					break;
				}

				player = players.list.get(i);
				// The break ends the scan at the first player found at posServer.
				break;
			}
		}

		// Returns with no dialog when no player holds posServer or the player's seat has no view
		// in the switch.
		if (avatarView == null || player == null)
		{
			return;
		}
		
		boolean isMaster = false;
		
		// isMaster depends only on whether the local user is ownerName, not on which player was
		// picked.
		if(myUsername.equals(ownerName))
		{
			isMaster = true;
		}

		// A gender of 1 is passed as true, and any other value as false.
		showPlayerInfoDialog(avatarView.avatarImage.getDrawable(), isMaster, player.displayName, player.username, player.money, player.gender == 1);
	}

	/**
	 * Does the reverse of updateSeatOrder: it turns a server seat into a local seat. It uses the
	 * offset implied by the first player in the list. Example: that player has position 4 and
	 * seat 1, so the offset is 3, and server seat 2 maps to 2 - 3 + 5 = 4.
	 */
	@Override
	public int findFreeSeat(List<PokerPlayer> playerList, int mainSeat)
	{
		// With an empty list mainSeat comes back unchanged. Otherwise the offset is written to
		// pendingCount, replacing the value updateSeatOrder left there.
		if (playerList.size() != 0)
		{
			pendingCount = playerList.get(0).position - playerList.get(0).seat;
			mainSeat -= pendingCount;

			if (mainSeat >= 5)
			{
				mainSeat -= 5;
			}
			else if (mainSeat < 0)
			{
				mainSeat += 5;
			}
		}

		return mainSeat;
	}

	@Override
	protected void prepareNextRound()
	{
		List<PokerPlayer> playerList = players.list;

		// The first pass stops each found player's countdown and hides the sitting marker before
		// any seat moves.
		for (int i = 0; i < playerList.size(); i++)
		{

			AvatarPokerView tmp = findAvatarByName(playerList.get(i).username);
			if (tmp != null)
			{
				tmp.timeLeft.stop();
				tmp.hideSitting();
			}
		}

		for (int i = 0; i < playerList.size(); i++)
		{
			playerList.get(i).lastAction = 0;

			// A new temporary avatar view per player shows name, money and blind label; it goes
			// into tableLayout and cachedCards so that it can be moved and later removed.
			AvatarPokerView view = new AvatarPokerView(getBaseContext());

			PokerPlayer player = playerList.get(i);

			view.usernameView.setText(playerList.get(i).username);
			view.moneyView.setText(AppUtils.formatCompactSigned(playerList.get(i).money, false));

			if (playerList.get(i).state == 2)
			{
				view.setMo(false);
			}
			else
			{
				view.setMo(true);
			}

			// The small blind label wins over the big blind label; a non-zero betAmount restores
			// the username, which is also what stays when every check fails.
			if (playerList.get(i).smallBlind != 0)
			{
				view.usernameView.setText(labelSmallBlind);
			}
			else if (playerList.get(i).bigBlind != 0)
			{
				view.usernameView.setText(labelBigBlind);
			}
			else if (playerList.get(i).betAmount != 0)
			{
				view.usernameView.setText(playerList.get(i).username);
			}

			tableLayout.addView(view);
			cachedCards.add(view);

			AvatarPokerView aniFrom = null;
			AvatarPokerView aniTo = null;
			int posServerFrom = -1;
			int posServerTo = -1;

			// previousSeat and seat are each mapped to a seat view and number; a value outside 0
			// to 4 leaves -1, and then this player gets no move at all.
			switch (playerList.get(i).previousSeat)
			{
			case 0:
				aniFrom = seat0View;
				posServerFrom = 0;
				break;
			case 1:
				aniFrom = seat1View;
				posServerFrom = 1;
				break;
			case 2:
				aniFrom = seat2View;
				posServerFrom = 2;
				break;
			case 3:
				aniFrom = seat3View;
				posServerFrom = 3;
				break;
			case 4:
				aniFrom = seat4View;
				posServerFrom = 4;
				break;
			}

			switch (playerList.get(i).seat)
			{
			case 0:
				aniTo = seat0View;
				posServerTo = 0;
				break;
			case 1:
				aniTo = seat1View;
				posServerTo = 1;
				break;
			case 2:
				aniTo = seat2View;
				posServerTo = 2;
				break;
			case 3:
				aniTo = seat3View;
				posServerTo = 3;
				break;
			case 4:
				aniTo = seat4View;
				posServerTo = 4;
				break;
			}

			if (posServerFrom != -1 && posServerTo != -1)
			{
				// seats the avatar passes through, wrapping past the last seat
				ArrayList<AvatarPokerView> aniPos = new ArrayList<AvatarPokerView>();

				// Example: from seat 3 to seat 1 the path is 3, 4, 0, 1; from 1 to 3 it is 1, 2,
				// 3. Equal seats give an empty path, and any other pair gives at least two
				// entries.
				if (posServerFrom < posServerTo)
				{

					for (int j = posServerFrom; j <= posServerTo; j++)
					{
						aniPos.add(getCardPair(j));
					}
				}
				else if (posServerFrom > posServerTo)
				{
					for (int j = posServerFrom; j <= 4; j++)
					{
						aniPos.add(getCardPair(j));
					}
					for (int j = 0; j <= posServerTo; j++)
					{
						aniPos.add(getCardPair(j));
					}
				}

				// Storing the new seat as previousSeat makes the next round's path start where
				// this one ends.
				playerList.get(i).previousSeat = playerList.get(i).seat;

				// No movement is needed. The real seat view is filled at once, and only this seat's
				// temporary view is removed; those made for earlier seats keep animating.
				if (aniPos.size() == 0)
				{
					view.setVisibility(View.GONE);

					playerList.get(i).previousSeat = playerList.get(i).seat;

					updateSeatPlayerWithInfo(player.seat, player.displayName, player.money, player.isPlaying, player.isDealer, player.isWaiting, player, player.state, player.smallBlind, player.bigBlind, player.betAmount, player.cards);
					tableLayout.removeView(view);
					cachedCards.remove(view);
				}
				else if (aniPos.size() > 0)
				{
					// queueEvents is raised before the move starts; PokerAnimationEndListener is
					// given the view, player, index and list for when the set ends.
					queueEvents = true;

					// The first seat on the path loses its avatar image while the temporary view
					// travels from it.
					aniPos.get(0).avatarImage.setImageDrawable(null);

					final AnimationSet movePanelAnimation = new AnimationSet(true);

					// to receive animation changes
					movePanelAnimation.setFillEnabled(true);

					// to keep altered state after animation ends
					movePanelAnimation.setFillAfter(true);

					// One TranslateAnimation per hop between consecutive seats, measured between
					// their timeLeft views on screen. Each hop lasts 300 ms and starts j * 300 ms
					// in, so the hops play in turn: the path 3, 4, 0, 1 gives three hops ending at
					// 900 ms.
					for (int j = 0; j < aniPos.size() - 1; j++)
					{
						int[] fromLocation = { 0, 0 };
						aniPos.get(j).timeLeft.getLocationOnScreen(fromLocation);

						// Only the first hop places the temporary view, at the first seat's timer
						// position and with seat0View's size.
						if (j == 0)
						{
							android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(seat0View.getWidth(), seat0View.getHeight());
							params.leftMargin = fromLocation[0];
							params.topMargin = fromLocation[1];
							view.setLayoutParams(params);
						}

						int[] toLocation = { 0, 0 };

						aniPos.get(j + 1).timeLeft.getLocationOnScreen(toLocation);

						TranslateAnimation anima = new TranslateAnimation(0, toLocation[0] - fromLocation[0], 0, toLocation[1] - fromLocation[1]);
						anima.setInterpolator(new AccelerateDecelerateInterpolator());
						anima.setDuration(300);
						anima.setStartOffset(j * 300);

						movePanelAnimation.addAnimation(anima);
					}

					// Any earlier animation on the view is cleared before the chained set starts.
					view.clearAnimation();
					view.startAnimation(movePanelAnimation);

					movePanelAnimation.setAnimationListener(new PokerAnimationEndListener(this, view, player, i, playerList));
				}
			}
		}
	}

	@Override
	public void resetPlayerSlots()
	{
		// Returns all five seat views to the empty-seat look: sit background, no dealer icon,
		// blank name and money, card rows emptied and hidden, sitting icon and blind pot hidden.
		// The visibility of the seat views themselves is left as it is.
		seat0View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
		seat0View.dealerIcon.setVisibility(View.INVISIBLE);
		seat0View.moneyView.setText("");
		seat0View.usernameView.setText("");
		seat0View.cards.setCardArr(new ArrayList<Integer>());
		seat0View.tmpCards.setCardArr(new ArrayList<Integer>());
		seat0View.cards.setVisibility(View.INVISIBLE);
		seat0View.cardsBack.setCardArr(new ArrayList<Integer>());
		seat0View.cardsBack.setVisibility(View.INVISIBLE);
		seat0View.tmpCards.setVisibility(View.INVISIBLE);
		seat0View.sittingIcon.setVisibility(View.INVISIBLE);
		seat0View.blindPot.setVisibility(View.INVISIBLE);

		seat1View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
		seat1View.dealerIcon.setVisibility(View.INVISIBLE);
		seat1View.moneyView.setText("");
		seat1View.usernameView.setText("");
		seat1View.cardsBack.setCardArr(new ArrayList<Integer>());
		seat1View.cardsBack.setVisibility(View.INVISIBLE);
		seat1View.cards.setCardArr(new ArrayList<Integer>());
		seat1View.tmpCards.setCardArr(new ArrayList<Integer>());
		seat1View.cards.setVisibility(View.INVISIBLE);
		seat1View.tmpCards.setVisibility(View.INVISIBLE);
		seat1View.sittingIcon.setVisibility(View.INVISIBLE);
		seat1View.blindPot.setVisibility(View.INVISIBLE);

		seat2View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
		seat2View.dealerIcon.setVisibility(View.INVISIBLE);
		seat2View.moneyView.setText("");
		seat2View.usernameView.setText("");
		seat2View.cards.setCardArr(new ArrayList<Integer>());
		seat2View.sittingIcon.setVisibility(View.INVISIBLE);
		seat2View.cardsBack.setCardArr(new ArrayList<Integer>());
		seat2View.cardsBack.setVisibility(View.INVISIBLE);
		seat2View.tmpCards.setCardArr(new ArrayList<Integer>());
		seat2View.cards.setVisibility(View.INVISIBLE);
		seat2View.tmpCards.setVisibility(View.INVISIBLE);
		seat2View.blindPot.setVisibility(View.INVISIBLE);

		seat3View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
		seat3View.dealerIcon.setVisibility(View.INVISIBLE);
		seat3View.moneyView.setText("");
		seat3View.usernameView.setText("");
		seat3View.cards.setCardArr(new ArrayList<Integer>());
		seat3View.cardsBack.setCardArr(new ArrayList<Integer>());
		seat3View.cardsBack.setVisibility(View.INVISIBLE);
		seat3View.tmpCards.setCardArr(new ArrayList<Integer>());
		seat3View.cards.setVisibility(View.INVISIBLE);
		seat3View.tmpCards.setVisibility(View.INVISIBLE);
		seat3View.sittingIcon.setVisibility(View.INVISIBLE);
		seat3View.blindPot.setVisibility(View.INVISIBLE);

		seat4View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
		seat4View.dealerIcon.setVisibility(View.INVISIBLE);
		seat4View.moneyView.setText("");
		seat4View.usernameView.setText("");
		seat4View.cards.setCardArr(new ArrayList<Integer>());
		seat4View.tmpCards.setCardArr(new ArrayList<Integer>());
		seat4View.cards.setVisibility(View.INVISIBLE);
		seat4View.tmpCards.setVisibility(View.INVISIBLE);
		seat4View.sittingIcon.setVisibility(View.INVISIBLE);
		seat4View.blindPot.setVisibility(View.INVISIBLE);
		seat4View.cardsBack.setCardArr(new ArrayList<Integer>());
		seat4View.cardsBack.setVisibility(View.INVISIBLE);
	}

	@Override
	public int findNextSeat(List<PokerPlayer> playerList, int seat)
	{
		int nextSeat = 0;

		int i = 0;
		// Every entry for the local player is removed from the list the caller passed in; continue
		// skips i++ because each removal shifts the next entry into index i.
		while (i < playerList.size())
		{
			if (playerList.get(i).username.equals(myUsername))
			{
				playerList.remove(i);
				continue;
			}
			i++;
		}

		if (playerList.size() != 0)
		{
			// The offset comes from the first remaining player and is stored in pendingCount;
			// adding it turns a local seat back into a server position. Example: offset 3 and seat
			// 4 give 7, wrapped to 2. With no other players the method returns 0.
			pendingCount = playerList.get(0).position - playerList.get(0).seat;
			System.out.println("XOAY=" + pendingCount);
			nextSeat = seat + pendingCount;

			if (nextSeat >= 5)
			{
				nextSeat -= 5;
			}
			else if (nextSeat < 0)
			{
				nextSeat += 5;
			}
		}

		return nextSeat;
	}

	@Override
	protected void setLeaveAfterHand(boolean seated)
	{
		// A true argument sets isWatching here; a false one clears it in the else branch below.
		if (seated == true)
		{
			isWatching = true;
		}

		// The list starts with all five seats and their numbers; after the loop below only free
		// seats remain in it.
		ArrayList<SeatEntry> seats = new ArrayList<SeatEntry>();

		seats.add(new SeatEntry(seat0View, 0));
		seats.add(new SeatEntry(seat1View, 1));
		seats.add(new SeatEntry(seat2View, 2));
		seats.add(new SeatEntry(seat3View, 3));
		seats.add(new SeatEntry(seat4View, 4));

		// A seat entry is dropped only when a player occupies it.
		for (int j = 0; j < players.list.size(); j++)
		{
			for (int i = 0; i < seats.size(); i++)
			{
				if (players.list.get(j).seat == seats.get(i).seatIndex)
				{
					seats.remove(i);
					break;
				}

			}
		}

		if (seated)
		{

			// Each free seat is shown as an empty sit-down spot: sitting marker on, setMo(false),
			// card rows emptied and hidden, and avatar, blind pot, dealer icon, name and money
			// cleared.
			for (int i = 0; i < seats.size(); i++)
			{
				seats.get(i).seatView.setVisibility(View.VISIBLE);
				seats.get(i).seatView.avatarLayout.setBackgroundResource(R.drawable.user_sit);
				seats.get(i).seatView.showSitting();
				seats.get(i).seatView.setMo(false);
				seats.get(i).seatView.cards.setCardVector(new Vector<Integer>());
				seats.get(i).seatView.cardsBack.setCardVector(new Vector<Integer>());
				seats.get(i).seatView.tmpCards.setCardVector(new Vector<Integer>());

				seats.get(i).seatView.avatarImage.setVisibility(View.INVISIBLE);
				seats.get(i).seatView.blindPot.setVisibility(View.INVISIBLE);
				
				seats.get(i).seatView.dealerIcon.setVisibility(View.INVISIBLE);
				seats.get(i).seatView.usernameView.setText("");
				seats.get(i).seatView.moneyView.setText("");
				seats.get(i).seatView.cards.setVisibility(View.INVISIBLE);
				seats.get(i).seatView.tmpCards.setVisibility(View.INVISIBLE);

			}
		}
		else
		{
			isWatching = false;

			// All five seats are set GONE first, then the free ones are switched to INVISIBLE, so
			// occupied seats end GONE while free seats keep their space but show nothing.
			seat0View.setVisibility(View.GONE);
			seat0View.hideSitting();
			seat1View.setVisibility(View.GONE);
			seat1View.hideSitting();
			seat2View.setVisibility(View.GONE);
			seat2View.hideSitting();
			seat3View.setVisibility(View.GONE);
			seat3View.hideSitting();
			seat4View.setVisibility(View.GONE);
			seat4View.hideSitting();

			for (int i = 0; i < seats.size(); i++)
			{
				seats.get(i).seatView.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	protected boolean handleBackKey()
	{
		// The result of the base handler is ignored; true is always returned.
		super.handleBackKey();
		return true;
	}

	@Override
	public void backActivity(View view)
	{
		leaveGame();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		Logger.log("--------------------- window focus changed");

		// initStickers(5) runs on every focus change, whether focus is gained or lost.
		initStickers(5);

		if (autoStart)
		{
			// autoStart is cleared at once, so the setup below runs only on the first focus change
			// while it is set.
			autoStart = false;

			ArrayList<Integer> cards = null;
			Intent intent = getIntent();
			if (intent != null)
			{
				// The extras fill fields: "deposit" goes to lastActionTime, which is used as the
				// balance below, "tblname" becomes the table title, "turn" goes to chatText for
				// applyBetResult, and "pot" becomes currentBet.
				players = (PokerPlayers) intent.getParcelableExtra("players");
				lastActionTime = intent.getLongExtra("deposit", 0);
				tableName = intent.getStringExtra("tblname");
				chatText = intent.getStringExtra("turn");

				currentBet = intent.getLongExtra("pot", 0);
				System.out.println("COMMONPOT="+currentBet);
				cards = intent.getIntegerArrayListExtra("cards");
			}

			// The pot stays hidden unless a running hand with a pot above zero shows it again
			// below.
			potView.setVisibility(View.INVISIBLE);

			if(players != null)
			{
				setBalance(lastActionTime);
				setTableTitle(tableName);
				
				updateSeatTimers(30000, 5);
				
				List<PokerPlayer> playerList = players.list;
				
				// previousSeat starts at position. The loop stops at the local player, so
				// players after that entry keep their old previousSeat.
				for(int i = 0; i < playerList.size() ;i++)
				{
					playerList.get(i).previousSeat =  playerList.get(i).position;

					if(isMyself(playerList.get(i).username))
					{
						turnSeat = playerList.get(i).position;
						break;
					}

				}
				
				
				refreshPlayers(true);
				
				for (PokerPlayer player : playerList)
				{
				    if(player.state != 2)
				    {
				    	loadPlayerAvatar(player.seat, player.avatarUrl, player.gender);
					    
				    }
				  
				}
				boolean isGameRunning = false;

				// A hand counts as running when any player has isPlaying set.
				for (int i = 0; i < playerList.size(); i++)
				{
					if(playerList.get(i).isPlaying)
					{
						isGameRunning = true;
					}
				}
				
				
				if(isGameRunning)
				{
					// splitChips breaks the pot into amounts, and each one is passed to potView
					// with the full pot beside it.
					long arr[] = splitChips(currentBet);		
					for(int i = 0;i<arr.length ;i++)
					{
						
						potView.setPotAmounts(currentBet,arr[i]);
					}
					
					applyBetResult(chatText, "", new Vector<Long>() ,new Vector<Long>(), 0);
	
					if(currentBet > 0)
					{
						potView.setVisibility(View.VISIBLE);

					}

					
					Vector<Long> tmp = new Vector<Long>();
					// This needs the "cards" extra; its integers are widened to Long for
					// dealCardsToPlayers.
					for(int i = 0;i<cards.size();i++)
					{
						tmp.add((long)(cards.get(i)));
					}
					
			
					dealCardsToPlayers(currentBet, tmp);
					
					
					
					for (int i = 0; i < playerList.size(); i++)
					{
						AvatarPokerView avt = findAvatarByName(playerList.get(i).username);
						// Players whose view is not found by username are skipped.
						if (avt != null)
						{
							if(playerList.get(i).betAmount > 0)
							{
								long arr2[] = splitChips(playerList.get(i).betAmount);
								for(int j = 0;j<arr2.length ;j++)
								{
									avt.blindPot.setPotAmounts(playerList.get(i).betAmount,arr2[j]);
								}
								avt.blindPot.setVisibility(View.VISIBLE);
							}
							
							
							// Two -1 placeholders are shown face down in cardsBack and kept hidden
							// in tmpCards.
							List<Integer> testcards = Arrays.asList(-1, -1);
							avt.cardsBack.setCardArr(testcards);
							avt.cardsBack.setVisibility(View.VISIBLE);
							
							for(int j = 0;j<avt.cardsBack.getCards().size();j++)
							{
								avt.cardsBack.getCards().get(j).setVisibility(View.VISIBLE);
							}
							
							avt.tmpCards.setCardArr(testcards);
							for(int j = 0;j<avt.tmpCards.getCards().size();j++)
							{
								avt.tmpCards.getCards().get(j).setVisibility(View.INVISIBLE);
							}
						}
					}
				}

				
			}
			

			// Whether or not players were received, every action button is greyed and disabled,
			// and the call button gets its label.
			actionPanel.callButton.setText(labelCall);
			actionPanel.callButton.setTextColor(Color.GRAY);
			actionPanel.callButton.setEnabled(false);

			actionPanel.checkButton.setTextColor(Color.GRAY);
			actionPanel.checkButton.setEnabled(false);

			actionPanel.betButton.setTextColor(Color.GRAY);
			actionPanel.betButton.setEnabled(false);

			actionPanel.foldButton.setTextColor(Color.GRAY);
			actionPanel.foldButton.setEnabled(false);

			actionPanel.raiseButton.setTextColor(Color.GRAY);
			actionPanel.raiseButton.setEnabled(false);

		}
	}

	@Override
	protected void initData()
	{

		super.initData();
	}
}
