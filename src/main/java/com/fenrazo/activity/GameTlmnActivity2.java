/*
 * Runs one card-table screen for a four-seat climbing card game, keeping `players.list` in step
 * with server messages and redrawing avatars, card-left counters, the local hand and the table
 * cards. Setup comes first through `setupLayout` and `initData`, which read the intent extras,
 * place the avatars and choose the first action bar state. After that, `handleServerMessage`
 * branches on the packet code and updates the shared state: `players`, `isPlaying`, `ownerName`,
 * `currentAvatar` and `pendingWinner`. Button clicks in `onClick` send requests through
 * `TableSession.instance.client`. Each player has a server `position` and a screen `seat`, which
 * is 0, 3, 6 or 9; seat 6 is always the local player.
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

import com.k2.vmg.fenrazo.AppConfig;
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
import com.k2.vmg.fenrazo.views.TlmnActionView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GameTlmnActivity2
		extends BaseGameActivity
{
	/**
	 * Every lookup by username or position in this class walks this list, so a player removed from
	 * it in case 17 vanishes from all seat, money and turn lookups.
	 */
	public TienlenPlayers players;
	public RelativeLayout effectLayout;

	/**
	 * Avatar whose turn timer is running; `setCurrentPlayer` only restarts a timer when the new
	 * turn holder's avatar differs from this one.
	 */
	private AvatarView currentAvatar = null;
	private String currentUser = "";
	/**
	 * Read from the "deposit" extra, shown with `setBalance` and passed to the blind dialog as the
	 * current amount.
	 */
	long deposit;

	/**
	 * Makes the resume request in `onWindowFocusChanged` go out on the first focus change only.
	 */
	private boolean focusSeen = false;

	/**
	 * Created while the activity is constructed, so it posts to that thread's looper; case 14 uses
	 * it for the delayed end-of-game actions.
	 */
	private Handler handler = new Handler();

	/**
	 * ****** card left layout **************
	 */
	private TlCardLeftView cardLeft12h;
	private TlCardLeftView cardLeft9h;
	private TlCardLeftView cardLeft3h;

	TlCardLayout cardLayout;

	private CardPhom6hLayout cardLayout6h;
	TlmnActionView actionView;
	Button firstButton;
	Button secondButton;
	Button rebetButton;
	Button passButton;
	Button sitButton;
	Button hintButton;
	Button playButton;
	Button readyButton;
	/**
	 * Name of the first player reported with zero cards left in case 9; case 14 uses it for the
	 * win effect when no action carries chips, then clears it.
	 */
	String pendingWinner = "";

	final int idFirstButton = 100;
	final int idSecondButton = 101;
	final int idRebetButton = 106;
	final int idPassButton = 107;
	final int idHintButton = 108;
	final int idReadyButton = 111;
	final int idSitButton = 109;
	final int idPlayButton = 110;

	/**
	 * Passed once to `setTurnTime` in `initData`.
	 */
	int turnTimeout = 30000;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * ********* init *********
	 */
	@Override
	protected void setupLayout()
	{
		// `container` and `tableLayout` both point at the same `R.id.table` view.
		setContentView(R.layout.activity_game_tlmn2);
		container = (RelativeLayout) findViewById(R.id.table);
		tableLayout = (RelativeLayout) findViewById(R.id.table);
		addScoreBoard(tableLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.action);
		// Must run before `bottomLayout.addView(actionView)`, because `actionView` is created
		// inside it.
		initActionButtons();
		this.initBottomBar();
		tableLayout.addView(bottomBar);
		bottomLayout.addView(actionView);
		addSideButtons(tableLayout);
		addControlPanel(tableLayout);

		avatarTop = (AvatarView) findViewById(R.id.player_12h);
		avatarTop.setOnClickListener(clickListener);
		avatarLeft = (AvatarView) findViewById(R.id.player_3h);
		avatarLeft.setOnClickListener(clickListener);
		avatarRight = (AvatarView) findViewById(R.id.player_9h);
		avatarRight.setOnClickListener(clickListener);
		avatarBottom = (MyAvatarView) findViewById(R.id.player_6h);
		avatarBottom.setOnClickListener(clickListener);

		cardLeft12h = (TlCardLeftView) findViewById(R.id.card_left_12h);
		cardLeft3h = (TlCardLeftView) findViewById(R.id.card_left_3h);
		cardLeft9h = (TlCardLeftView) findViewById(R.id.card_left_9h);
		cardLayout = (TlCardLayout) findViewById(R.id.tlCardLayout);
		cardLayout6h = (CardPhom6hLayout) findViewById(R.id.tlLayout6h);
		cardLayout6h.setMode(CardPhom6hLayout.MODE_FIRST);
		effectLayout = (RelativeLayout) findViewById(R.id.layoutEffect);
		// Every counter starts hidden; `initData` and case 8 show them again only for seats that
		// hold cards.
		hideCardLefts();
		initStickers();
		initChatView();
		// In the two solo game types only seats 0 and 6 are used, so the side avatars are removed
		// from layout.
		if (TableSession.instance.gameType.equals("solotienlenmn") || TableSession.instance.gameType.equals("solotienlenmndc"))
		{
			avatarLeft.setVisibility(AvatarView.GONE);
			avatarRight.setVisibility(AvatarView.GONE);
		}

	}

	protected void initActionButtons()
	{
		// `onClick` branches on view ids, so each view behaves according to the id set here, not
		// the field name. For example, `actionView.cancelButton` gets `idSitButton` and sends a
		// pass, and `actionView.dropButton` gets `idHintButton` and plays the selected cards.
		actionView = new TlmnActionView(this);
		firstButton = actionView.readyButton;
		firstButton.setId(idFirstButton);
		firstButton.setOnClickListener(this);

		secondButton = actionView.unreadyButton;
		secondButton.setId(idSecondButton);
		secondButton.setOnClickListener(this);

		rebetButton = actionView.startButton;
		rebetButton.setId(idRebetButton);
		rebetButton.setOnClickListener(this);

		passButton = actionView.doneButton;
		passButton.setId(idPassButton);
		passButton.setOnClickListener(this);

		hintButton = actionView.cancelButton;
		hintButton.setId(idSitButton);
		hintButton.setOnClickListener(this);

		readyButton = actionView.optionsButton;
		readyButton.setId(idPlayButton);
		readyButton.setOnClickListener(this);

		sitButton = actionView.dropButton;
		sitButton.setId(idHintButton);
		sitButton.setOnClickListener(this);

		playButton = actionView.drop2Button;
		playButton.setId(idReadyButton);
		playButton.setOnClickListener(this);

	}

	/**
	 * ************* data ********
	 */
	// init data
	@Override
	protected void initData()
	{
		super.initData();

		Intent intent = getIntent();
		if (intent != null)
		{
			// A missing "players" extra leaves `players` null, and then the whole view setup below
			// is skipped.
			players = intent.getParcelableExtra("players");
			deposit = intent.getLongExtra("deposit", 0);
			tableName = intent.getStringExtra("tblname");
			resumeAfterLeave = intent.getBooleanExtra("resume", resumeAfterLeave);
		}

		// init view
		if (players != null)
		{

			setBalance(deposit);
			setTableTitle(tableName);
			setTurnTime(turnTimeout);
			List<TienlenPlayer> pl = players.list;

			// find player position
			for (int i = 0; i < pl.size(); i++)
				if (pl.get(i).username.equals(myUsername))
				{
					// The local player's server position becomes `seatOffset`, and
					// `updatePlayers(true)` uses it to rotate everyone onto screen seats.
					seatOffset = pl.get(i).position;
				}

			// move avatar to correct position
			updatePlayers(true);

			// check whether the table is playing
			isPlaying = false;
			// `isPlaying` is recomputed here because `updatePlayers` only ever sets it to true.
			for (int i = 0; i < pl.size(); i++)
				if (pl.get(i).isPlaying)
					isPlaying = true;

			// The first toast is skipped when resuming, and the second is only for non-owners
			// joining an idle table.
			if (isPlaying && !resumeAfterLeave)
			{// if table is playing
				Toast.makeText(this, "Bàn đang chơi. Hãy chờ ít phút", Toast.LENGTH_SHORT).show();
			}
			else
			{
				if (!myUsername.equals(ownerName) && !resumeAfterLeave)
					Toast.makeText(this, "Sẵn sàng đi bạn", Toast.LENGTH_SHORT).show();
			}

			// init cards
			int n = pl.size();
			for (int i = 0; i < n; i++)
			{
				TienlenPlayer p = pl.get(i);
				if (p.isPlaying)
				{
					int position = p.seat;
					// A playing player with zero cards has already gone out, so a label replaces
					// the counter. Seat 6 has no counter view, so for the local player the counter
					// calls do nothing.
					if (p.cardsLeft > 0)
					{
						showCardLeft(position);
						setCardLeftCount(position, p.cardsLeft);
					}
					else
					{
						setPlayerNameColor(position, "Hết bài", true);
					}
				}
			}
			for (BasePlayer p : pl)
			{
				loadPlayerAvatar(p.seat, p.avatarUrl, p.gender);
			}
			updateActionButtons();
		}
	}

	/**
	 * Selects the action bar state from the local account's row: an idle owner gets 4, a non-owner
	 * during play gets 0, and an idle non-owner gets 2 when ready or 3 when not. An owner during
	 * play matches no branch, so the bar stays as it was. The method returns after the first
	 * matching row.
	 */
	protected void updateActionButtons()
	{
		List<TienlenPlayer> pl = players.list;
		for (int i = 0; i < pl.size(); i++)
		{
			if (pl.get(i).username.equals(TableSession.instance.accountName))
			{
				// if i am the dealer
				if (pl.get(i).isOwner && isPlaying == false)
				{
					actionView.setActiveAction(4);
					return;
				}
				else if (!pl.get(i).isOwner && isPlaying == true)
				{
					actionView.setActiveAction(0);
					return;
				}
				else if (!pl.get(i).isOwner && isPlaying == false)
				{
					if (players.list.get(i).isReady == true)
					{
						actionView.setActiveAction(2);
					}
					else
					{
						actionView.setActiveAction(3);
					}
					return;
				}
			}
		}
	}

	/**
	 * Updates the ready flag and name label for a player. The action bar is changed only when that
	 * player sits at seat 6 and the local account does not own the table.
	 */
	protected void setPlayerReady(String nickname, boolean isReady)
	{
		List<TienlenPlayer> list = players.list;
		int len = list.size();
		for (int idx = 0; idx < len; ++idx)
		{
			if (list.get(idx).username.equals(nickname))
				list.get(idx).isReady = isReady;
		}

		int pos = getPlayerPosition(nickname);

		if (isReady)
			setPlayerNameColor(pos, "Sẵn sàng", true);
		else
			setPlayerNameColor(pos, nickname, false);

		// `isMyTurn` compares the account with `ownerName`, so this branch runs only for a
		// non-owner.
		if (pos == 6 && !isMyTurn())
		{
			if (isReady)
				actionView.setActiveAction(2);
			else
				actionView.setActiveAction(3);

			updatePlayers(false);
		}
	}

	/**
	 * Restores each seat's name label to the display name, clearing labels such as the ready or
	 * finished text.
	 */
	protected void refreshPlayers()
	{
		for (TienlenPlayer p : players.list)
		{
			setPlayerNameColor(p.seat, p.displayName, false);
		}

	}

	/**
	 * Hides the card-left counter for seat 0, 3 or 9. Any other value, including -1 from a failed
	 * lookup, does nothing.
	 */
	private void getCardPair(int pos)
	{
		switch (pos)
		{
			case 0:
				cardLeft12h.setVisibility(View.INVISIBLE);
				break;
			case 3:
				cardLeft3h.setVisibility(View.INVISIBLE);
				break;
			case 9:
				cardLeft9h.setVisibility(View.INVISIBLE);
				break;
		}
	}

	/**
	 * Restores a game in progress after rejoining. It starts the turn timer on the turn holder's
	 * avatar, and if that player is local it sets action 6 when the table is empty or 5 otherwise.
	 * The local hand is restored and marks the table as playing, and table cards are redrawn with
	 * seat -1.
	 */
	protected void resumeGame(int position, Vector cards, Vector cardonTable)
	{

		AvatarView avatar = findAvatarByPosition(players.list, position);
		String username = findNameById(players.list, (long) position);
		System.out.println("RESUME USERNAME =" + username + "|" + myUsername + "|" + avatar);
		if (avatar != null)
		{
			avatar.timeLeft.start();
			currentAvatar = avatar;
			if (username.equals(myUsername) && cardonTable != null)
			{
				if (cardonTable.size() == 0)
				{
					actionView.setActiveAction(6);
				}
				else
				{
					actionView.setActiveAction(5);
				}
			}
		}

		if (cards != null && cards.size() > 0)
		{
			cardLayout6h.resetCards(cards, false);
			isPlaying = true;
		}
		if (cardonTable != null && cardonTable.size() > 0)
		{
			cardLayout.clearAll();
			cardLayout.dealCards(-1, new ArrayList(cardonTable));
		}
	}

	/**
	 * Maps a username to its avatar through the player's seat. It returns null when the name is
	 * not listed or the seat is not 0, 3, 6 or 9.
	 */
	private AvatarView getAvatarByName(String username)
	{
		List<TienlenPlayer> lp = players.list;

		for (TienlenPlayer p : lp)
		{
			if (p.username.equals(username))
			{
				switch (p.seat)
				{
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

	private void setupDealAction()
	{
		actionView.setActiveAction(5);
		List<Integer> cards = Arrays.asList(0, 1, 2, 4, 5, 6, 7, 8, 9, 11);
		cardLayout6h.resetCards(cards, true);
	}

	// hand lefts
	private void showCardLeft(int position)
	{
		switch (position)
		{
			case 0:
				cardLeft12h.setVisibility(View.VISIBLE);
				break;
			case 3:
				cardLeft3h.setVisibility(View.VISIBLE);
				break;
			case 9:
				cardLeft9h.setVisibility(View.VISIBLE);
				break;
		}
	}

	private void hideCardLefts()
	{
		cardLeft12h.setVisibility(View.INVISIBLE);
		cardLeft3h.setVisibility(View.INVISIBLE);
		cardLeft9h.setVisibility(View.INVISIBLE);
	}

	private void setCardLeftCount(int position, int value)
	{
		switch (position)
		{
			case 0:
				cardLeft12h.setCardLeft(value);
				break;
			case 3:
				cardLeft3h.setCardLeft(value);
				break;
			case 9:
				cardLeft9h.setCardLeft(value);
				break;
		}
	}

	/**
	 * True when this account is the table owner; the turn itself is not checked.
	 */
	private boolean isMyTurn()
	{
		return TableSession.instance.accountName.equals(ownerName);
	}

	// seat position of the player, -1 if not at the table
	final int getPlayerPosition(String username)
	{
		for (TienlenPlayer p : players.list)
		{
			if (p.username.equals(username))
				return p.seat;
		}
		return -1;
	}

	@Override
	protected boolean handleBackKey()
	{
		// The return value of the base handler is ignored; true is always returned.
		super.handleBackKey();
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if (this.focusSeen == false)
		{
			this.focusSeen = true;
			// Focus can change many times; the resume request goes only with the first gain.
			if (resumeAfterLeave)
			{
				TableSession.instance.client.requestResume();
			}
		}

		// Runs on every focus change, not only the first.
		initStickers();
	}

	@Override
	public void handleServerMessage(PacketValue obj)
	{
		// The base class handles the packet first; the codes below only add this game's handling.
		super.handleServerMessage(obj);

		int position = 0;
		final Object[] rets = obj.getValues();

		switch (obj.getCode())
		{
			case 5:
				// Only the first player in the array gets an avatar load, using the seat read
				// after `collectRotatedPlayers` has run.
				TienlenPlayer[] pls = (TienlenPlayer[]) rets[0];
				TienlenPlayer lp = pls[0];
				collectRotatedPlayers(pls, players.list);
				updatePlayers(false);
				loadPlayerAvatar(lp.seat, lp.avatarUrl, lp.gender);
				break;
			case 6:
				// A `Card` object is used here as a chat payload: `suit` is matched against
				// usernames, and `rank` is the text added to the chat list and bubble.
				Card card = (Card) obj.getValues()[0];
				for (int i = 0; i < players.list.size(); i++)
				{
					if (players.list.get(i).username.equals(card.suit))
					{
						chatAdapter.items.add(new Card(players.list.get(i).displayName,
								card.rank));
						chatAdapter.notifyDataSetChanged();
					}
				}
				position = getPlayerPosition(card.suit);
				showChatBubble(position, card.rank);
				break;
			case 8:
				hideWaitingDialog();
				cardLayout6h.clearCards();
				cardLayout.clearAll();
				if (bottomBar.getShow()) {
					bottomBar.animateShow(false);
				}
				refreshPlayers();
				// Every counter is reset to 13 for the new deal; seat 6 has no counter, so it is
				// skipped by the helpers.
				for (TienlenPlayer tlmnPlayer : players.list)
				{
					showCardLeft(tlmnPlayer.seat);
					setCardLeftCount(tlmnPlayer.seat, 13);
				}
				Vector vec = (Vector) rets[0];
				String username = (String) rets[1];

				cardLayout6h.resetCards(vec, true);
				isPlaying = true;

				// mark everyone as playing and not ready
				for (int i = 0; i < players.list.size(); i++)
				{
					players.list.get(i).isPlaying = true;
					players.list.get(i).isReady = false;
				}
				// `isStart` is true, so if the local player starts the round the bar shows action
				// 6 instead of 5.
				setCurrentPlayer(username, true);
				break;
			case 7:
				hideWaitingDialog();
				Object[] arr = obj.getValues();
				// Each value is a `Tuple` whose `label` is a username and `checked` is the new
				// ready flag.
				for (int i = 0; i < arr.length; i++)
				{
					Tuple tuple = (Tuple) arr[i];
					String nickname = tuple.label;
					boolean isReady = tuple.checked;
					setPlayerReady(nickname, isReady);
				}
				break;
			case 222:
				Object[] arr0 = obj.getValues();

				// The first value is a `Long` and is narrowed to int, then passed as the position
				// of the turn holder.
				resumeGame((int) ((Long) arr0[0]).longValue(), (Vector) arr0[1], (Vector) arr0[2]);
				break;
			case 9:
				Object[] arr2 = obj.getValues();
				GameRecord record = (GameRecord) arr2[0];

				// The fields of `GameRecord` are used as follows. `name` is the player who played
				// and `avatar` is the next turn holder. `rank` is the number of cards left, and
				// zero means the player is out. `cards` holds the played card ids.
				String playerP = record.avatar;
				if (record.rank == 0 && pendingWinner.equals(""))
				{
					pendingWinner = record.name;
				}
				position = getPlayerPosition(record.name);
				if (record.rank > 0)
				{
					setCardLeftCount(position, record.rank);
				}
				else
				{
					getCardPair(position);
					setPlayerNameColor(position, "Hết bài", true);
				}
				AssetPreloader.playCardSound(this);
				if (position == 6)
				{
					// The local player's cards are removed from the hand, and their left/top
					// offsets become the start points, so the animation flies from where each card
					// sat.
					List<CardItemView> clone = cardLayout6h.removeCardsByIds(new ArrayList(record.cards));
					List<Point> startPoints = new ArrayList<>();
					for (CardItemView itemView : clone)
					{
						int x = itemView.getLeft();
						int y = itemView.getTop();
						startPoints.add(new Point(x, y));
					}
					cardLayout.animateDeal(position, new ArrayList(record.cards), startPoints);
				}
				else
				{
					cardLayout.dealCards(position, new ArrayList(record.cards));
				}
				setCurrentPlayer(playerP, false);
				// A nonzero level (chip amount) means the play took money from the player named in
				// message. Both balances are updated, and the lost coins fly from that player.
				if (record.level != 0)
				{
					AssetPreloader.playChipSound(this);
					cardLayout6h.showChipFly(effectLayout, (long) record.level, getPlayerPosition(record.name));
					cardLayout6h.showChipFly(effectLayout, -record.coins, getPlayerPosition(record.message));
					updatePlayerMoney(record.name, record.timestamp);
					updatePlayerMoney(record.message, record.timeLimit);
				}
				break;
			case 1706:
				hideWaitingDialog();
				long money = ((Long) rets[0]).longValue();
				setBalance(money);
				Toast.makeText(this, "Tiền cược thay đổi. Mức cược mới " + money, Toast.LENGTH_SHORT).show();
				AssetPreloader.playChipSound(this);
				break;
			case 1707:
				// The values are the passing player, the next turn holder, and whether a new round
				// starts; a new round clears the main table cards.
				String prevPlayer = (String) rets[0];
				String requestName = (String) rets[1];
				boolean playNow = ((Boolean) rets[2]).booleanValue();
				showChatBubble(getPlayerPosition(prevPlayer), "Bỏ lượt");
				setCurrentPlayer(requestName, playNow);
				if (playNow)
				{
					cardLayout.clearMainCards();
				}
				break;
			case 96:
				ListValues listValues = (ListValues) obj.getValue();
				long from = (Long) listValues.getIntValues().get(0);
				long stickerID = (Long) listValues.getIntValues().get(1);
				System.out.println("StickerID: " + stickerID);
				long to = (Long) listValues.getIntValues().get(2);

				// Ids up to 300 are handled, and larger ids are ignored. With a target, id 250
				// from 1 to 2 calls `showBetAnimation(50, 1, 2)`. With `to` equal to -1, id 150
				// calls `showStickerAtPosition(50, ...)`.
				if (stickerID <= 300)
				{
					if (to > -1)//send sticker
					{
						showBetAnimation((int) stickerID - 200, (int) from, (int) to);
					}
					else// no target player
					{
						showStickerAtPosition((int) (stickerID - 100), (int) from, players.list);
					}
				}
				break;
			case 14:
				if (currentAvatar != null)
				{
					currentAvatar.timeLeft.stop();
					currentAvatar = null;
				}
				hideCardLefts();
				isPlaying = false;
				refreshPlayers();
				Vector actions = (Vector) obj.getValues()[0];
				// The end actions run 2000 ms later, after the hidden counters and refreshed
				// labels have been shown.
				handler.postDelayed(new TlmnActionsRunnable(this, actions), 2000);
				int size = actions.size();
				boolean manghai = false;
				// The win effect goes to the first action with a positive `chipAmount`. If no
				// action has one, it falls back to `pendingWinner`'s seat.
				for (int i = 0; i < size; i++)
				{
					PlayerAction pa = (PlayerAction) actions.get(i);
					if (pa.chipAmount > 0)
					{
						int pos = getPlayerPosition(pa.username);
						cardLayout6h.showThangEffect(effectLayout, pos);
						manghai = true;
						break;
					}
				}
				if (manghai == false)
				{
					int pos = getPlayerPosition(pendingWinner);
					cardLayout6h.showThangEffect(effectLayout, pos);
				}
				pendingWinner = "";
				break;
			// 17: a player left or was kicked. arr3[3] equal to 1 or 2 means a kick. 2
			// additionally sets AppConfig.offerTopUp. The owner and turn holder are
			// reassigned from the same message.
			case 17:
				Object[] arr3 = obj.getValues();
				String kickedUsername = (String) arr3[0];
				String ownerUsername = (String) arr3[1];
				String turnUsername = (String) arr3[2];
				ownerName = ownerUsername;
				int kickType = 0;
				// The kick code is compared with the `Integer` values 1 and 2.
				if (arr3[3].equals(1) || arr3[3].equals(2))
					kickType = 1;
				if (kickedUsername.equals(myUsername))
				{
					if (kickType == 1)
						Toast.makeText(this, "Bạn bị kick khỏi bản", Toast.LENGTH_LONG).show();

					if (arr3[3].equals(2))
						AppConfig.offerTopUp = true;

					if (!resumeAfterLeave) leaveGame();
					else backToTables();
					// Runs after `leaveGame` or `backToTables`, whichever branch was taken.
					TableSession.instance.client.leaveTable();
				}
				else
				{
					if (kickType == 1)
					{
						for (int idx = 0; idx < players.list.size(); ++idx)
							if (players.list.get(idx).username.equals(kickedUsername))
								Toast.makeText(this, players.list.get(idx).displayName + " bị kick khỏi bàn", Toast.LENGTH_LONG).show();
					}

					int removedPos = -1;
					List<TienlenPlayer> list = players.list;
					int size1 = list.size();
					for (int idx = 0; idx < size1; ++idx)
					{
						if (list.get(idx).username.equals(kickedUsername))
						{
							removedPos = list.get(idx).seat;
							list.remove(idx);
							break;
						}
					}
					// `removedPos` stays -1 when the name is not listed, and then both calls get
					// -1.
					getCardPair(removedPos);
					resetAvatarSlot(removedPos);

					size1 = list.size();
					// The owner flag is rewritten for every remaining player, so only rows named
					// `ownerUsername` end up true. The toast fires only for the local player's
					// change from non-owner to owner.
					for (int idx = 0; idx < size1; ++idx)
					{
						if (list.get(idx).username.equals(ownerUsername))
						{
							if (list.get(idx).username.equals(myUsername) && !list.get(idx).isOwner)
								Toast.makeText(this, "Bạn đã trở thành chủ phòng", Toast.LENGTH_SHORT).show();

							list.get(idx).isOwner = true;
						}
						else
						{
							list.get(idx).isOwner = false;
						}
					}
					showPlayerTurnInfo(list, ownerUsername);
					// A newly promoted owner at an idle table gets the start state (4) and an
					// empty hand, unless the bar is in state 1.
					if (ownerUsername.equals(myUsername) && !isPlaying && actionView.activeAction != 1)
					{
						actionView.setActiveAction(4);
						cardLayout6h.clearCards();
					}
					if (isPlaying)
					{
						setCurrentPlayer(turnUsername, false);

						if (kickedUsername.equals(pendingWinner))
							pendingWinner = "";
					}
				}
				break;
		}
	}

	/**
	 * Moves the turn to `nickname1`; an empty name is ignored. The timer moves only when the
	 * avatar changes, and the local avatar's timer starts with a hint. If the name matches the
	 * local player, the bar shows 6 at round start and 5 otherwise; any other name gives 0.
	 */
	private void setCurrentPlayer(String nickname1, final boolean isStart)
	{
		if (nickname1.equals(""))
			return;

		clearAllAvatarCards();

		currentUser = nickname1;

		AvatarView newAvatar = null;

		int pos = getPlayerPosition(currentUser);
		if (pos == 0)
			newAvatar = avatarTop;
		else if (pos == 3)
			newAvatar = avatarLeft;
		else if (pos == 6)
			newAvatar = avatarBottom;
		else if (pos == 9)
			newAvatar = avatarRight;

		if (newAvatar != null && newAvatar != currentAvatar)
		{
			if (currentUser.equals(myUsername))
				newAvatar.timeLeft.startWithHint(true);
			else
				newAvatar.timeLeft.start();

			if (currentAvatar != null)
				currentAvatar.timeLeft.stop();

			currentAvatar = newAvatar;
		}

		if (myUsername.equals(nickname1))
		{
			if (!isStart)
				actionView.setActiveAction(5);
			else
				actionView.setActiveAction(6);
		}
		else
		{
			actionView.setActiveAction(0);
		}
	}

	protected void playSelectedCards()
	{
		// Sends only the cards raised in the local hand; with none raised, nothing is sent and a
		// toast is shown.
		List cards = cardLayout6h.getListUpCardInCardId();
		if (cards.size() > 0)
			TableSession.instance.client.sendCards(new Vector(cards));
		else
			Toast.makeText(getBaseContext(), "Cần chọn bài để đánh", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Writes the new money to the player's row, to `TableSession.instance.balance` when the player
	 * is local, and to the avatar label in compact form.
	 */
	private void updatePlayerMoney(String username, long money)
	{
		List<TienlenPlayer> lp = players.list;
		for (TienlenPlayer tp : lp)
		{
			if (tp.username.equals(username))
			{
				tp.money = money;
				break;
			}
		}
		if (username.equals(myUsername))
			TableSession.instance.balance = money;

		AvatarView avatar = getAvatarByName(username);
		if (avatar != null)
		{
			avatar.moneyView.setText(AppUtils.formatCompact(money));
		}
	}

	public void showPlayerEffects(Vector vtAction)
	{
		for (int i = 0; i < vtAction.size(); ++i)
		{
			PlayerAction pa = (PlayerAction) vtAction.get(i);
			int position = getPlayerPosition(pa.username);
			int ext = pa.flags;

			// The bits of `flags` are 1, 2, 4, 8 and 16. Each effect shown adds its returned size
			// to `size`, and the next effect gets that as its offset. For example, flags 5 shows
			// `showThoiEffect` at 0, then `showTuQuyEffect` at the size the first one returned.
			int hasT = ((ext & 2) == 2) ? 1 : 0;
			int hasTu = ((ext & 4) == 4) ? 1 : 0;
			int hasTT = ((ext & 8) == 8) ? 1 : 0;
			int has4dt = ((ext & 16) == 16) ? 1 : 0;
			int hasThoi = ((ext & 1) == 1) ? 1 : 0;

			int size = 0;
			if (hasThoi!=0)
				size += cardLayout6h.showThoiEffect(effectLayout, position, 0);
			if (hasT != 0)
				size += cardLayout6h.showThuaCongEffect(effectLayout, position, size);
			if (hasTu != 0) {
				size += cardLayout6h.showTuQuyEffect(effectLayout, position, size);
			}
			if (hasTT != 0) {
				size += cardLayout6h.showDoiThongEffect(effectLayout, position, size);
			}
			if (has4dt != 0) {
				size += cardLayout6h.showFourDoiThongEffect(effectLayout, position, size);
			}
			updatePlayerMoney(pa.username, pa.money);
			if (pa.chipAmount != 0) {
				cardLayout6h.showChipFly(effectLayout, pa.chipAmount, position);
			}
		}
	}

	/**
	 * Records the owner and raises `isPlaying`, clearing every ready flag once any player is
	 * playing. It then redraws each seat. With `resetPosition` true, slots are cleared and players
	 * rotated onto screen seats before the redraw.
	 */
	public void updatePlayers(boolean resetPosition)
	{
		int n = players.list.size();
		List<TienlenPlayer> allplayer = players.list;

		// save dealer and ready state
		for (int i = 0; i < n; i++)
		{
			if (allplayer.get(i).isOwner)
				ownerName = allplayer.get(i).username;
			if (allplayer.get(i).isPlaying)
				isPlaying = true;
		}

		if (isPlaying)
		{
			for (int i = 0; i < n; i++)
			{
				allplayer.get(i).isReady = false;
			}
		}

		if (resetPosition)
		{
			resetPlayerSlots();
			rotatePlayersBack(allplayer);
		}
		for (int j = 0; j < n; j++)
		{
			TienlenPlayer p = allplayer.get(j);
			setPlayerInfo(p.seat, p.displayName, p.money, p.isPlaying, p.isOwner, p.isReady,
					p.level);
		}

	}

	@Override
	public void getCircleRangeUnused(int userID)
	{
		AvatarView av = null;
		TienlenPlayer bp = null;

		List<TienlenPlayer> allplayer = players.list;
		for (int i = 0; i < allplayer.size(); i++)
		{
			if (userID == allplayer.get(i).position)
			{
				switch (allplayer.get(i).seat)
				{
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
						av = avatarRight;
						break;
				}
				bp = players.list.get(i);
				break;
			}
		}
		showPlayerInfoDialog(av.avatarImage.getDrawable(),
				myUsername.equals(ownerName),
				bp.displayName,
				bp.username,
				bp.money,
				bp.gender == 1);

	}

	@Override
	public AvatarRect getTableRect(int user)
	{
		AvatarView av = null;

		int pos = -1;

		List<TienlenPlayer> allplayer = players.list;
		// Every matching player is checked, so the last match sets `av`. `getLocationInWindow`
		// overwrites the `{100, 100}` start values with window coordinates.
		for (int i = 0; i < allplayer.size(); i++)
		{
			if (user == allplayer.get(i).position)
			{
				pos = allplayer.get(i).seat;
				switch (pos)
				{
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
		int[] location = new int[]{100, 100};
		av.getLocationInWindow(location);
		Logger.log("------ get avt pos : " + pos + " x:" + location[0] + "  y:" + location[1]);
		AvatarRect rect = new AvatarRect(location[0], location[1], av.getWidth(), av.getHeight());
		return rect;
	}

	// fixed pair of values per seat of the player
	@Override
	public Point2f getCircleRange(int user)
	{
		List<TienlenPlayer> allplayer = players.list;
		float endAngle = 0.0F;
		float startAngle = 0.0F;
		for (int i = 0; i < allplayer.size(); i++)
		{
			if (user == allplayer.get(i).position)
			{
				switch (allplayer.get(i).seat)
				{
					case 0:
						System.out.println("vi tri 12h");
						startAngle = 345.0F;
						endAngle = 195.0F;
						break;
					case 3:
						System.out.println("vi tri 3h");
						startAngle = 255.0F;
						endAngle = 105.0F;
						break;
					case 6:
						System.out.println("vi tri 6h");
						startAngle = 165.0F;
						endAngle = 15.0F;
						break;
					case 9:
						System.out.println("vi tri 9h");
						startAngle = 435.0F;
						endAngle = 285.0F;
						break;
				}
			}
		}
		return new Point2f(startAngle, endAngle);
	}

	@Override
	public int getServerPosFromUsername(String username)
	{

		// Returns the last matching row's server position, or 0 when the name is not listed.
		int position = 0;
		List<TienlenPlayer> plist = players.list;
		for (int i = 0; i < plist.size(); i++)
		{
			if (plist.get(i).username.equals(username))
			{
				position = plist.get(i).position;
			}
		}
		return position;
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			// Both ids send the same request; the server decides whether it marks the player ready
			// or not ready.
			case idFirstButton:
			case idSecondButton:
				startReconnect();
				TableSession.instance.client.sendReady();
				break;
			case idRebetButton:
				startReconnect();
				TableSession.instance.client.sendStart();
				break;
			case idPassButton:
				// Clears both card areas and marks every player not playing. The owner gets the
				// start state back, and any other player sends ready again.
				cardLayout6h.clearCards();
				cardLayout.clearAll();
				for (int i = 0; i < players.list.size(); i++)
				{
					players.list.get(i).isPlaying = false;
				}
				if (ownerName.equals(myUsername))
				{
					actionView.setActiveAction(4);
				}
				if (!myUsername.equals(ownerName))
				{
					TableSession.instance.client.sendReady();
				}
				forceGarbageCollect();
				break;
			case idHintButton:
				playSelectedCards();
				break;
			case idSitButton:
				// The search count of the hand is reset before the pass is sent.
				cardLayout6h.resetSearchCount();
				TableSession.instance.client.sendPass();
				break;
			case idPlayButton:
				bottomBar.animateShow(!bottomBar.getShow());
				break;
			case idReadyButton:
				playSelectedCards();
				break;
			// The remaining ids are inherited. Each opens its dialog and then hides the bottom
			// bar.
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
	 * *********** custom player click ****************
	 */
	public View.OnClickListener clickListener = new TlmnPlayerClickListener(this);

	@Override
	protected void onStart() {
		super.onStart();
		// Logs the screen under the name "TLMN" each time the activity starts.
		Logger.trackScreen(this, "TLMN");
	}
}
