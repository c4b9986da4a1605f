/*
 * Shared base for a nine-seat poker table screen: it turns numbered server packets into seat, pot,
 * card and action-panel updates and runs the animations that go with them. handleServerMessage
 * decodes each packet code and feeds flat value vectors to helpers such as applyBetResult,
 * dealCardsToPlayers, showShowdown, showHandResult and animateDistributePot, but only stores
 * packets in pendingEvents while queueEvents is set. All lookups go through players.list, where
 * each PokerPlayer carries a server position and a screen seat 0–8 that getCardPair and
 * findAvatarByName map onto seat0View–seat8View. The four pre-action toggles store a choice on
 * actionPanel, and applyBetResult sends that choice to the server once this client's turn arrives.
 * Seat ordering, free-seat search and round preparation are abstract, and three overrides only
 * throw, so a concrete screen has to supply them.
 */
package com.fenrazo.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.activity.animation.FlipAnimationListener;
import com.k2.vmg.fenrazo.activity.animation.Rotate3DAnimation;
import com.k2.vmg.fenrazo.adapters.IntegerAdapter;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.effect.Popups;
import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.object.PlayerResult;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.parceableobject.PokerPlayers;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.CardHelpView;
import com.k2.vmg.fenrazo.views.CardsPokerView;
import com.k2.vmg.fenrazo.views.CardsView;
import com.k2.vmg.fenrazo.views.ControlPanelView;
import com.k2.vmg.fenrazo.views.PlayingCardView;
import com.k2.vmg.fenrazo.views.PokerActionView;
import com.k2.vmg.fenrazo.views.PotView;
import com.k2.vmg.fenrazo.views.SideButtonsView;
import com.k2.vmg.fenrazo.views.StickerView;
import com.k2.vmg.fenrazo.views.TableControlsView;
import com.k2.vmg.fenrazo.views.TouchOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/**
 * Seats 0–4 always get timers and stickers; seats 5–8 get them only when the player count equals
 * fullTableSize.
 */
public abstract class GamePokerActivityBase extends BaseGameActivity {

	public static int modeSingle = 1;
	public static int modeDouble = 2;
	/**
	 * Seat views indexed by screen seat 0–8; getCardPair and findAvatarByName both turn a seat
	 * number into one of these fields.
	 */
	public AvatarPokerView seat0View;
	public AvatarPokerView seat1View;
	public AvatarPokerView seat2View;
	public AvatarPokerView seat3View;
	public AvatarPokerView seat4View;

	/**
	 * Sticker overlays, one per seat, created and placed by initStickers and picked by
	 * showStickerAtPosition; sticker5View–sticker8View stay null unless the table is full.
	 */
	StickerView sticker0View;

	StickerView sticker1View;

	StickerView sticker2View;

	StickerView sticker3View;

	StickerView sticker4View;
	StickerView sticker5View;
	StickerView sticker6View;
	StickerView sticker7View;
	StickerView sticker8View;
	public AvatarPokerView seat5View;
	public AvatarPokerView seat6View;
	public AvatarPokerView seat7View;
	public AvatarPokerView seat8View;
	/**
	 * Set true by applyBetResult when the allowed actions include the plain raise code 5, and
	 * false when they include the add-raise code 6.
	 */
	boolean raiseMode = false;

	public PokerActionView actionPanel;
	/**
	 * Five community card slots. resetTable fills both rows with -1 placeholders, and
	 * dealCardsToPlayers looks for the first -1 in dealtCards to place the next cards while
	 * flipping the matching deckCards twin.
	 */
	public CardsPokerView dealtCards;
	public CardsPokerView deckCards;
	public PotView potView;
	/**
	 * Big blind amount from the last code 504 packet, stored in the same expression that passes it
	 * to setDealerBet.
	 */
	long blindAmount = 0;
	/**
	 * Bet overlay created by addChatOverlay; resetBetPanel hides it and restores the raise and bet
	 * buttons.
	 */
	TouchOverlay overlayView2;
	public Button mainButton;

	/**
	 * Every player at the table; the one source for name, id, seat, money and bet lookups in this
	 * class.
	 */
	public PokerPlayers players;

	/**
	 * Player state values. showShowdown sets statusShowdown on each dealt player, applyBetResult
	 * checks for it, and onPlayerFolded stores 1 for a fold.
	 */
	public final int statusIdle = 0;
	public final int statusPlaying = 1;
	public final int statusShowdown = 2;
	/**
	 * Reset to 0 by resetTable and animateDistributePot and compared with the pot in
	 * updatePotAmount; applyBetResult declares its own local of the same name.
	 */
	public long currentBet = 0;
	/**
	 * While true, handleServerMessage only appends packets to pendingEvents and processes none of
	 * them.
	 */
	boolean queueEvents = false;
	public int pendingCount = 0;
	public boolean autoStart = true;
	/**
	 * Indexed by the hand id that code 514 sends per player; showHandResult puts the entry at that
	 * index on the seat label.
	 */
	public List handNames = Arrays.asList("Bài cao", "Một đôi", "Hai đôi",
			"Ba lá", "Sảnh", "Đồng chất", "Cù lũ", "Tứ quý", "Sảnh đồng chất",
			"Sảnh chúa");
	public long lastActionTime;
	String labelBigBlind = "Big Blind";
	String labelOk = "OK";
	String labelAllIn = "Tất tay";
	String labelSmallBlind = "Small Blind";
	String labelDealer = "Dealer";
	String labelFold = "Bỏ bài";
	String labelSeeCards = "Xem bài";
	String labelRaise = "Cược";
	String labelAddRaise = "Thêm cược";
	String labelCall = "Theo";
	/**
	 * Indexed by action code: 0 is empty, 1 and 2 are the blinds, and 3–8 match the actionCode
	 * constants below, so a code from the server maps straight to its label.
	 */
	public List actionLabels = Arrays.asList("", "Small Blind", "Big Blind",
			"Xem bài", "Theo", "Cược", "Thêm cược", "Bỏ bài", "Tất tay");
	public final int actionCodeSeeCards = 3;
	public final int actionCodeCall = 4;
	public final int actionCodeRaise = 5;
	public final int actionCodeAddRaise = 6;
	public final int actionCodeFold = 7;
	public final int actionCodeAllIn = 8;

	ArrayList pendingEvents = new ArrayList();
	/**
	 * Set by updatePotAmount when the pot exceeds currentBet; nothing in this class sets it back
	 * to false.
	 */
	boolean potChanged = false;
	/**
	 * Set to false when see-cards (3) is among the allowed actions and to true when call (4) is,
	 * in applyBetResult.
	 */
	boolean canCheck = true;
	String chatText = "";
	final String mimeAny = "*/*";
	final String separator = "|";
	int turnSeat = 0;

	ArrayList<AvatarPokerView> cachedCards = new ArrayList<AvatarPokerView>();

	/**
	 * Final fields with constant initialisers are compile-time constants, so they can serve as
	 * case labels in showStickerAtPosition and showChatBubble.
	 */
	final int seatIndex0 = 0;
	final int seatIndex1 = 1;
	final int seatIndex2 = 2;
	final int seatIndex3 = 3;
	final int seatIndex4 = 4;
	final int seatIndex5 = 5;
	final int seatIndex6 = 6;
	final int seatIndex7 = 7;
	final int seatIndex8 = 8;
	/**
	 * fullTableSize is compared with the player count to decide whether seats 5–8 get timers and
	 * stickers.
	 */
	int minPlayers = 5;
	int fullTableSize = 9;
	/**
	 * One listener for all nine action-panel buttons, attached in initActionPanel.
	 */
	public View.OnClickListener actionClickListener = new ActionButtonListener(this);
	/**
	 * When true the client only watches: loadStickers opens nothing, and freed seats become
	 * invitation or sit slots.
	 */
	boolean isWatching = false;
	private Handler handler = new Handler();
	public View.OnClickListener seatClickListener = new SeatClickListener(this);
	/**
	 * Dealer of the previous hand, copied from dealerName in animateDistributePot. setDealer
	 * animates the dealer icon from this player's seat, and onPlayerLeft clears it when that
	 * player goes.
	 */
	String lastDealerName = "";
	/**
	 * Small blind player of the current hand, set by code 504; showShowdown starts the deal order
	 * from this name.
	 */
	String blindPlayerName = "";
	String dealerName = "";
	long lastBlindAmount = 0;
	/**
	 * Card size in dp: onPlayerFolded multiplies it by density, while animateCardDeal uses the raw
	 * values for its pivot.
	 */
	int cardWidth = 29;
	int cardHeight = 38;
	public float density = 0.0f;
	private AvatarPokerView activeAvatar = null;
	private String currentWinnerName = "";
	/**
	 * Set by applyBetResult when reaching raiseTarget would cost more than this client's money.
	 */
	boolean raiseAllIn = false;
	/**
	 * Amount from the previous applyBetResult, used to clear a checked call-check toggle when the
	 * owed amount changes; dealCardsToPlayers sets it to 0 on each deal.
	 */
	long lastCallAmount = 0;
	/**
	 * Total bet to reach for an add-raise, taken from the amount after code 6; a negative amount
	 * leaves the previous target in place.
	 */
	long raiseTarget = 0;
	int raiseValue = 0;

	/**
	 * Opens the full-screen chat dialog: the message list bound to chatAdapter, a text field
	 * handled by ChatSendListener, a grid of stickerIds handled by ItemPickListener and a done
	 * button. A watcher gets no dialog. The grid shows whatever stickerIds holds, which
	 * initStickers fills.
	 */
	@Override
	public void loadStickers() {
		if (!isWatching) {
			final FullscreenDialog remindBuyCoins = new FullscreenDialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			WindowManager.LayoutParams params = remindBuyCoins.getWindow()
					.getAttributes();
			params.windowAnimations = R.style.Animations_SmileWindow;
			remindBuyCoins.setContentView(R.layout.input_text_chat);
			remindBuyCoins.show();
			ListView chatListView = (ListView) remindBuyCoins
					.findViewById(R.id.listViewChat);
			chatListView.setAdapter(chatAdapter);
			// Stacking from the bottom keeps the newest chat lines in view.
			chatListView.setStackFromBottom(true);
			final EditText editText = (EditText) remindBuyCoins
					.findViewById(R.id.txt);
			// Shows a send action on the keyboard and turns off the full-screen extract editor, so
			// the dialog stays visible while typing.
			editText.setImeOptions(EditorInfo.IME_ACTION_SEND
					| EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			if (editText != null) {
				editText.setOnEditorActionListener(new ChatSendListener(
						this, editText, remindBuyCoins));
				GridView gridview = (GridView) remindBuyCoins
						.findViewById(R.id.gridview);
				IntegerAdapter dataAdapter = new IntegerAdapter(
						getBaseContext(), 0, stickerIds);
				gridview.setAdapter(dataAdapter);
				dataAdapter.notifyDataSetChanged();
				gridview.setOnItemClickListener(new ItemPickListener(
						this, remindBuyCoins));
				Button done = (Button) remindBuyCoins.findViewById(R.id.done);
				done.setOnClickListener(new ChatButtonListener(this,
						editText, remindBuyCoins));
			}
			// Asks for the soft keyboard to be shown as soon as the dialog window is shown.
			remindBuyCoins.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			InputMethodManager manager = (InputMethodManager) remindBuyCoins
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
		}
	}

	/**
	 * Called by refreshPlayers and by code 500 after the seats have been reordered, to set up this
	 * client for the next round.
	 */
	protected abstract void prepareNextRound();

	/**
	 * The four pre-action toggles exclude each other: choosing one sets its own flag and clears
	 * the other three flags and backgrounds, while choosing it again clears only itself. This one
	 * owns folded and checkFoldButton; on this client's turn applyBetResult then checks if
	 * see-cards is allowed and folds otherwise.
	 */
	protected void toggleCheckFold() {
		if (actionPanel.folded == false) {
			actionPanel.called = false;
			actionPanel.checked = false;
			actionPanel.folded = true;
			actionPanel.bet = false;
			actionPanel.willFoldButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
			actionPanel.callAnyButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
			actionPanel.checkFoldButton
					.setBackgroundResource(R.drawable.selector_btn_checked);
			actionPanel.callCheckButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
		} else {
			actionPanel.folded = false;
			actionPanel.checkFoldButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
		}
	}

	/**
	 * Owns checked and callCheckButton; on this client's turn applyBetResult checks only when
	 * see-cards is among the allowed actions and sends nothing otherwise.
	 */
	protected void toggleCallCheck() {
		if (actionPanel.checked == false) {
			actionPanel.called = false;
			actionPanel.checked = true;
			actionPanel.folded = false;
			actionPanel.bet = false;
			actionPanel.willFoldButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
			actionPanel.callAnyButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
			actionPanel.checkFoldButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
			actionPanel.callCheckButton
					.setBackgroundResource(R.drawable.selector_btn_checked);
		} else {
			actionPanel.checked = false;
			actionPanel.callCheckButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
		}
	}

	/**
	 * Owns called and callAnyButton; on this client's turn applyBetResult sends call.
	 */
	protected void toggleCallAny() {
		if (actionPanel.called == false) {
			actionPanel.called = true;
			actionPanel.checked = false;
			actionPanel.folded = false;
			actionPanel.bet = false;
			actionPanel.willFoldButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
			actionPanel.callAnyButton
					.setBackgroundResource(R.drawable.selector_btn_checked);
			actionPanel.checkFoldButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
			actionPanel.callCheckButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
		} else {
			actionPanel.called = false;
			actionPanel.callAnyButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
		}
	}

	/**
	 * Owns the bet flag and willFoldButton; on this client's turn applyBetResult sends fold, and
	 * it is tested before the other three choices.
	 */
	protected void toggleWillFold() {
		if (actionPanel.bet == false) {
			actionPanel.bet = true;
			actionPanel.called = false;
			actionPanel.checked = false;
			actionPanel.folded = false;
			actionPanel.willFoldButton
					.setBackgroundResource(R.drawable.selector_btn_checked);
			actionPanel.checkFoldButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
			actionPanel.callCheckButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
			actionPanel.callAnyButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
		} else {
			actionPanel.bet = false;
			actionPanel.willFoldButton
					.setBackgroundResource(R.drawable.selector_btn_uncheck);
		}
	}

	/**
	 * Builds a new panel and routes all nine of its buttons to actionClickListener, which then
	 * tells them apart by the clicked view. Every method that touches actionPanel needs this to
	 * have run first.
	 */
	protected void initActionPanel() {
		actionPanel = new PokerActionView(this);
		actionPanel.callButton.setOnClickListener(this.actionClickListener);
		actionPanel.checkButton.setOnClickListener(this.actionClickListener);
		actionPanel.betButton.setOnClickListener(this.actionClickListener);
		actionPanel.foldButton.setOnClickListener(this.actionClickListener);
		actionPanel.raiseButton.setOnClickListener(this.actionClickListener);
		actionPanel.callCheckButton.setOnClickListener(this.actionClickListener);
		actionPanel.checkFoldButton.setOnClickListener(this.actionClickListener);
		actionPanel.callAnyButton.setOnClickListener(this.actionClickListener);
		actionPanel.willFoldButton.setOnClickListener(this.actionClickListener);
	}

	/**
	 * Clears the table for a new hand: removes the temporary views, greys out every action button,
	 * refills both community rows with five hidden -1 slots and drops each player's blinds and
	 * cards.
	 */
	protected void resetTable() {
		clearDealtViews();
		currentBet = 0;
		actionPanel.setActiveAction(0);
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
		// Clearing and then loading five -1 placeholders gives dealCardsToPlayers its free-slot
		// markers, since -1 is the id it searches for.
		dealtCards.setCardArr(new ArrayList());
		dealtCards.setCardArr(Arrays.asList(-1, -1, -1, -1, -1));
		dealtCards.setVisibility(View.VISIBLE);

		for (int i = 0; i < dealtCards.getCards().size(); i++) {
			dealtCards.getCards().get(i)
					.setVisibility(View.INVISIBLE);
		}

		deckCards.setCardArr(new ArrayList());
		deckCards.setCardArr(Arrays.asList(-1, -1, -1, -1, -1));
		deckCards.setVisibility(View.VISIBLE);

		for (int i = 0; i < deckCards.getCards().size(); i++) {
			deckCards.getCards().get(i)
					.setVisibility(View.INVISIBLE);
		}

		// Only the blind marks and cards are cleared; betAmount and money keep their values.
		for (int i = 0; i < players.list.size(); i++) {
			players.list.get(i).smallBlind = 0;
			players.list.get(i).bigBlind = 0;
			players.list.get(i).cards = new ArrayList();
		}

	}

	/**
	 * Greys and disables the five action buttons, sets the raise label back, and clears all four
	 * pre-action toggles, both flags and backgrounds, so no earlier choice is sent on a later
	 * turn.
	 */
	protected void resetActionPanel() {
		actionPanel.callButton.setText(labelCall);
		actionPanel.callButton.setTextColor(Color.GRAY);
		actionPanel.callButton.setEnabled(false);
		actionPanel.checkButton.setTextColor(Color.GRAY);
		actionPanel.checkButton.setEnabled(false);
		actionPanel.betButton.setTextColor(Color.GRAY);
		actionPanel.betButton.setEnabled(false);
		actionPanel.foldButton.setTextColor(Color.GRAY);
		actionPanel.foldButton.setEnabled(false);
		actionPanel.raiseButton.setText(labelAddRaise);
		actionPanel.raiseButton.setTextColor(Color.GRAY);
		actionPanel.raiseButton.setEnabled(false);

		actionPanel.checkFoldButton
				.setBackgroundResource(R.drawable.selector_btn_uncheck);
		actionPanel.folded = false;

		actionPanel.callCheckButton
				.setBackgroundResource(R.drawable.selector_btn_uncheck);
		actionPanel.checked = false;

		actionPanel.callAnyButton
				.setBackgroundResource(R.drawable.selector_btn_uncheck);
		actionPanel.called = false;

		actionPanel.willFoldButton
				.setBackgroundResource(R.drawable.selector_btn_uncheck);
		actionPanel.bet = false;
	}

	/**
	 * Popup size is 224×39 dp, 448×78 px at density 2. x is the table centre and y places the
	 * popup so it is centred vertically.
	 */
	protected void showWinAnimation() {
		int width = (int) (224 * density);
		int height = (int) (39 * density);
		Point point = new Point();
		point.x = tableLayout.getWidth() / 2;
		point.y = (tableLayout.getHeight() - height) / 2;
		Popups.showPopup(tableLayout, point, width, height, R.drawable.youwin);
	}

	/**
	 * Runs the base handling, then always reports the key as consumed.
	 */
	@Override
	protected boolean handleBackKey() {
		super.handleBackKey();
		return true;
	}

	/**
	 * Every view that the animations put in dealtViews, such as flying cards and the moving dealer
	 * icon, is removed from the table and unbound, then a new empty list replaces the old one.
	 */
	protected void clearDealtViews() {
		for (int i = 0; i < dealtViews.size(); i++) {
			if (tableLayout != null) {
				tableLayout.removeView((View) dealtViews.get(i));
			}
			unbindDrawables((View) dealtViews.get(i));
		}
		dealtViews = new ArrayList();
	}

	/**
	 * Acts only while the bet overlay is showing: hides it with an animation and restores the
	 * raised and allIn flags and the bet and raise buttons' labels and backgrounds.
	 */
	protected void resetBetPanel() {
		if (overlayView2 != null) {
			if (overlayView2.isShow()) {
				overlayView2.showWithAnimation(false);
				if (actionPanel != null) {
					actionPanel.raised = false;
					actionPanel.allIn = false;
					actionPanel.betButton.setText(labelRaise);
					actionPanel.betButton
							.setBackgroundResource((R.drawable.btn_freee));
					actionPanel.raiseButton.setText(labelAddRaise);
					actionPanel.raiseButton
							.setBackgroundResource((R.drawable.btn_freee));
				}
			}
		}
	}

	/**
	 * Starts a MessagePumpThread that delivers to a new MessageQueueHandler bound to this
	 * activity; each call starts another thread.
	 */
	protected void startDelayedTask() {
		MessageQueueHandler handler = new MessageQueueHandler(this);
		MessagePumpThread thread = new MessagePumpThread(this, handler);
		thread.start();
	}

	/**
	 * Turns pFrom in 3D from angle f to t over 200 ms around the card centre, accelerating and
	 * keeping the final pose; FlipAnimationListener receives both views for the end of the turn.
	 * dealCardsToPlayers calls it with 0 and 90.
	 */
	public void animateCardDeal(float f, final float t,
			final PlayingCardView pFrom, final PlayingCardView pTo) {
		// The pivot uses the dp sizes unscaled: 29 / 2 = 14.5 and 38 / 2 = 19.
		final float centerX = cardWidth / 2.0f;
		float centerY = cardHeight / 2.0f;
		Rotate3DAnimation rotation = new Rotate3DAnimation(f, t, centerX,
				centerY);
		rotation.setDuration(200);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new FlipAnimationListener(true, pFrom,
				pTo));
		pFrom.startAnimation(rotation);
	}

	/**
	 * Empties one seat. A watcher sees an invitation slot with the timer stopped, the avatar
	 * removed and the dealer icon hidden; a seated player sees a visible sit slot. A seat outside
	 * 0–8 is ignored.
	 */
	@Override
	public void resetAvatarSlot(int position) {
		final AvatarPokerView cardPair = getCardPair(position);
		if (cardPair != null) {
			if (isWatching) {
				cardPair.usernameView.setText("");
				cardPair.timeLeft.stop();
				cardPair.moneyView.setText("");
				cardPair.avatarImage.setVisibility(View.GONE);
				cardPair.avatarImage.setImageDrawable(null);
				cardPair.avatarLayout
						.setBackgroundResource(R.drawable.user_invite);
				cardPair.dealerIcon.setVisibility(View.INVISIBLE);
			} else {
				cardPair.setVisibility(View.VISIBLE);
				cardPair.avatarLayout
						.setBackgroundResource(R.drawable.user_sit);
				cardPair.avatarImage.setVisibility(View.INVISIBLE);
				cardPair.usernameView.setText("");
				cardPair.moneyView.setText("");
			}
		}
	}

	/**
	 * Gives each seat timer its turn length and this activity as timeout target. Fast mode
	 * overrides timeMove once: the flag is cleared after use, so later calls fall back to
	 * timeMove. The toast shows fastModeTime / 1000, so 10000 shows 10. Seats 5–8 are set only
	 * when playerCount is 9.
	 */
	public void updateSeatTimers(int timeMove, int playerCount) {
		if (TableSession.instance.fastMode) {
			seat0View.timeLeft.setTime(TableSession.instance.fastModeTime);
			seat1View.timeLeft.setTime(TableSession.instance.fastModeTime);
			seat2View.timeLeft.setTime(TableSession.instance.fastModeTime);
			seat3View.timeLeft.setTime(TableSession.instance.fastModeTime);
			seat4View.timeLeft.setTime(TableSession.instance.fastModeTime);
			if (playerCount == fullTableSize) {
				seat5View.timeLeft.setTime(TableSession.instance.fastModeTime);
				seat6View.timeLeft.setTime(TableSession.instance.fastModeTime);
				seat7View.timeLeft.setTime(TableSession.instance.fastModeTime);
				seat8View.timeLeft.setTime(TableSession.instance.fastModeTime);
			}
			TableSession.instance.fastMode = false;
			int t = TableSession.instance.fastModeTime / 1000;
			Toast toast = Toast
					.makeText(
							getBaseContext(),
							"Bàn được thiết lập chế độ chơi nhanh. Thời gian mỗi lượt là "
									+ t + " giây", Toast.LENGTH_SHORT);
			toast.show();
		} else {
			seat0View.timeLeft.setTime(timeMove);
			seat1View.timeLeft.setTime(timeMove);
			seat2View.timeLeft.setTime(timeMove);
			seat3View.timeLeft.setTime(timeMove);
			seat4View.timeLeft.setTime(timeMove);
			if (playerCount == fullTableSize) {
				seat5View.timeLeft.setTime(timeMove);
				seat6View.timeLeft.setTime(timeMove);
				seat7View.timeLeft.setTime(timeMove);
				seat8View.timeLeft.setTime(timeMove);
			}
		}
		seat0View.timeLeft.setTimeOut(this);
		seat1View.timeLeft.setTimeOut(this);
		seat2View.timeLeft.setTimeOut(this);
		seat3View.timeLeft.setTimeOut(this);
		seat4View.timeLeft.setTimeOut(this);
		if (playerCount == fullTableSize) {
			seat5View.timeLeft.setTimeOut(this);
			seat6View.timeLeft.setTimeOut(this);
			seat7View.timeLeft.setTimeOut(this);
			seat8View.timeLeft.setTimeOut(this);
		}
	}

	/**
	 * With a positions list, seat is a server position: the list is searched for that position and
	 * the matching player's screen seat is used, and with no match the position becomes -1 and no
	 * sticker shows. With a null list, seat is used as the screen seat directly.
	 */
	@Override
	public void showStickerAtPosition(int sticker, int seat,
			List positions) {
		// Nothing can be drawn before the container exists.
		if (container == null) {
			return;
		}

		int position = seat;
		// Example: a player at server position 3 sitting at screen seat 0 makes a call for seat 3
		// show sticker0View, repeated up to StickerView.repeatLimit times.
		if (positions != null) {
			position = -1;
			for (int i = 0; i < positions.size(); i++) {
				if (((BasePlayer) positions.get(i)).position == seat) {
					position = ((PokerPlayer) positions.get(i)).seat;
				}

				System.out.println("POSSS="
						+ ((BasePlayer) positions.get(i)).position + "|"
						+ ((BasePlayer) positions.get(i)).seat + "||"
						+ ((BasePlayer) positions.get(i)).avatarInfo);

			}
		}

		StickerView pokerSticker = null;

		System.out.println("POS =" + position);

		switch (position) {
		case seatIndex0:
			pokerSticker = sticker0View;
			break;
		case seatIndex1:
			pokerSticker = sticker1View;
			break;
		case seatIndex2:
			pokerSticker = sticker2View;
			break;
		case seatIndex3:
			pokerSticker = sticker3View;
			break;
		case seatIndex4:
			pokerSticker = sticker4View;
			break;
		case seatIndex5:
			pokerSticker = sticker5View;
			break;
		case seatIndex6:
			pokerSticker = sticker6View;
			break;
		case seatIndex7:
			pokerSticker = sticker7View;
			break;
		case seatIndex8:
			pokerSticker = sticker8View;
			break;

		default:
			break;
		}

		if (pokerSticker != null) {
			pokerSticker.selectRepeated(sticker, StickerView.repeatLimit);
		}
	}

	@Override
	protected void loadPlayerAvatar(int position, String avatarUrl, int gender) {
		// An empty avatar URL with a known seat ends here with the default image: ava_mini for
		// gender 1, ava_mini_girl otherwise.
		if (avatarUrl == null || avatarUrl.equals("")) {
			AvatarPokerView cardPair = getCardPair(position);
			if (cardPair != null) {
				cardPair.avatarImage.setVisibility(View.VISIBLE);
				if (gender != 1) {
					cardPair.setAvatarImage(getResources().getDrawable(
							R.drawable.ava_mini_girl));
				} else {
					cardPair.setAvatarImage(getResources().getDrawable(
							R.drawable.ava_mini));
				}
				return;
			}
		}
		// A non-empty URL, or an empty one whose seat is outside 0–8, goes to a background
		// PokerAvatarLoadThread.
		new PokerAvatarLoadThread(this, position, avatarUrl).start();
	}

	/**
	 * Draws one seat from player data. For this client with state 0 nothing is drawn; only the
	 * leave-after-hand mark is set. Otherwise the seat shows name, money and the same card list in
	 * all three card rows, and a null card list becomes an empty one.
	 */
	protected void updateSeatPlayer(int position, String displayName,
			long money, boolean isOwner, boolean isDealer, boolean isWaiting,
			int state, long smallBlind, long bigBlind, long betAmount,
			ArrayList cards) {
		AvatarPokerView cardPair = getCardPair(position);
		if (cardPair != null) {
			if (state == 0 && displayName.equals(myUsername)) {
				setLeaveAfterHand(true);
			} else {
				// state 1 marks a player who has folded
				if (state == 1) {
					cardPair.setMo(true);
				} else {
					cardPair.setMo(false);
				}
				cardPair.setVisibility(View.VISIBLE);
				cardPair.avatarLayout
						.setBackgroundResource(R.drawable.user_non_avatar);
				cardPair.usernameView.setTextColor(Color.WHITE);
				cardPair.usernameView.setText(displayName);
				cardPair.hideSitting();
				cardPair.moneyView.setText(AppUtils.formatCompactSigned(money,
						false));
				cardPair.dealerIcon.setVisibility(View.INVISIBLE);
				if (cards == null) {
					cards = new ArrayList();
				}
				cardPair.cards.setCardArr(cards);
				cardPair.cards.setVisibility(View.VISIBLE);
				cardPair.tmpCards.setCardArr(cards);
				cardPair.tmpCards.setVisibility(View.VISIBLE);
				cardPair.cardsBack.setCardArr(cards);
				cardPair.cardsBack.setVisibility(View.VISIBLE);
				// Label order: small blind first, then big blind, then a plain bet; at most one
				// chip stack is shown, and with none of the three the stack is hidden.
				if (smallBlind != 0) {
					showBetChips(cardPair, smallBlind);
					cardPair.usernameView.setText(labelSmallBlind);
					cardPair.blindPot.setVisibility(View.VISIBLE);
				} else if (bigBlind != 0) {
					showBetChips(cardPair, bigBlind);
					cardPair.usernameView.setText(labelBigBlind);
					cardPair.blindPot.setVisibility(View.VISIBLE);
				} else if (betAmount != 0) {
					showBetChips(cardPair, betAmount);
					cardPair.usernameView.setText(displayName);
					cardPair.blindPot.setVisibility(View.VISIBLE);
				} else {
					cardPair.blindPot.setVisibility(View.INVISIBLE);
				}
				// The ready text shows only for a non-dealer and only while isWaitingForPlayers is
				// false, which refreshPlayers sets to true once an owner is listed.
				if (isDealer) {
					cardPair.dealerIcon.setVisibility(View.VISIBLE);
				} else if (isWaiting && !isWaitingForPlayers) {
					cardPair.usernameView.setTextColor(Color.YELLOW);
					cardPair.usernameView.setText(readyText);
				}
			}
		}
	}

	/**
	 * Passes everything except player on to updateSeatPlayer; player is not read here, but an
	 * override of this method receives it.
	 */
	protected void updateSeatPlayerWithInfo(int position, String displayName,
			long money, boolean isOwner, boolean isDealer, boolean isWaiting,
			BasePlayer player, int state, long smallBlind, long bigBlind,
			long betAmount, ArrayList cards) {
		updateSeatPlayer(position, displayName, money, isOwner, isDealer,
				isWaiting, state, smallBlind, bigBlind, betAmount, cards);
	}

	protected abstract void setLeaveAfterHand(boolean flag);

	public abstract int findNextSeat(List<PokerPlayer> list, int i);

	/**
	 * Sets potChanged when the pot is larger than currentBet, then starts a PokerHandlerThread
	 * that delivers to a BetSweepHandler carrying the pot.
	 */
	protected void updatePotAmount(long pot) {
		if (currentBet < pot) {
			potChanged = true;
		}
		BetSweepHandler handler = new BetSweepHandler(this, pot);
		PokerHandlerThread btnThread = new PokerHandlerThread(this, handler);
		btnThread.start();
	}

	/**
	 * Adds the control panel at child index 0 so it sits beneath later children, then a full-size
	 * TableControlsView on top. Its buttons get fixed ids, 1001–1004 and idResetButton, and this
	 * activity as listener, so onClick and super.onClick tell them apart by id.
	 */
	@Override
	public void addControlPanel(ViewGroup container) {
		ControlPanelView controlPanel = new ControlPanelView(getBaseContext());
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		container.addView(controlPanel, 0, params1);

		controlsView = new TableControlsView(this.getBaseContext());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		container.addView(controlsView, layoutParams);

		controlsView.setOnTouchListener(new TouchDismissListener(this));

		Button myButton = controlsView.backButton;
		myButton.setId(1001);
		myButton.setOnClickListener(this);
		Button resetButton = controlsView.extraButton1;
		resetButton.setVisibility(View.VISIBLE);
		resetButton.setId(idResetButton);
		resetButton.setOnClickListener(this);

		Button compareButton = controlsView.feedbackButton;
		compareButton.setId(1002);
		compareButton.setOnClickListener(this);

		Button checkButton = controlsView.extraButton2;
		checkButton.setId(1004);
		checkButton.setOnClickListener(this);

		Button checkAllButton = controlsView.homeButton;
		checkAllButton.setId(1003);
		checkAllButton.setOnClickListener(this);
		controlPanel.backButton
				.setOnClickListener(new OptionsButtonListener(this));
	}

	/**
	 * Scans the list for an owner and for this client: hasme means this client is listed with
	 * state 0, hasPlayerInSeat means it is listed at all. Seats are only redrawn when isNeedReset
	 * is true: they are cleared, then either reordered with prepareNextRound, or, when hasme is
	 * true, each player is drawn at its current seat.
	 */
	public void refreshPlayers(boolean isNeedReset) {
		List list = players.list;
		int amountNumber = list.size();
		boolean hasme = false;
		boolean hasPlayerInSeat = false;
		// isWaitingForPlayers is only ever set to true here, never back to false.
		for (int i = 0; i < amountNumber; i++) {
			if (((PokerPlayer) list.get(i)).isOwner) {
				isWaitingForPlayers = true;
			}
			boolean isMe = ((PokerPlayer) list.get(i)).username.equals(myUsername)
					&& ((PokerPlayer) list.get(i)).state == 0;
			if (isMe) {
				hasme = true;
			}
			boolean flag2 = ((PokerPlayer) list.get(i)).username.equals(myUsername);
			if (flag2) {
				hasPlayerInSeat = true;
			}
		}

		if (isNeedReset) {
			resetPlayerSlots();
			// When this client isn't in the list, each screen seat is the server seat and the client
			// is marked to leave after the hand.
			if (!hasPlayerInSeat) {
				for (int i = 0; i < list.size(); i++) {
					((PokerPlayer) list.get(i)).seat = ((PokerPlayer) list.get(i)).position;
				}
				setLeaveAfterHand(true);
			}
			// Without a state-0 entry for this client, updateSeatOrder renumbers the seats before
			// the next round is prepared.
			if (!hasme) {
				updateSeatOrder(list);
				prepareNextRound();
			} else {
				for (int i = 0; i < list.size(); i++) {
					PokerPlayer player = (PokerPlayer) list.get(i);
					updateSeatPlayerWithInfo(player.seat, player.displayName,
							player.money, player.isOwner,
							player.isDealer, player.isWaiting, player,
							player.state, player.smallBlind, player.bigBlind,
							player.betAmount, player.cards);
				}
			}
		}
	}

	public abstract void updateSeatOrder(List<PokerPlayer> players);

	/**
	 * Returns the screen seat for a server position; codes 5 and 500 store its result in
	 * player.seat.
	 */
	public abstract int findFreeSeat(List<PokerPlayer> players, int playerId);

	/**
	 * Always throws: the checked Exception is rethrown unchecked through sneakyThrow, so any
	 * screen that calls this has to override it.
	 */
	@Override
	public AvatarRect getTableRect(int position) {
		try {
			throw new Exception("Ham nay fai overide o cac man hinh game");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same always-throw pattern as getTableRect.
	 */
	@Override
	public Point2f getCircleRange(int position) {
		try {
			throw new Exception("Ham nay fai overide o cac man hinh game");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Same always-throw pattern as getTableRect.
	 */
	@Override
	public int getServerPosFromUsername(String username) {
		try {
			throw new Exception("Ham nay fai overide o cac man hinh game");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Called by refreshPlayers when isNeedReset is true, and by code 500 when this client is the
	 * one joining.
	 */
	@Override
	public abstract void resetPlayerSlots();

	/**
	 * Maps a screen seat 0–8 to its view and returns null for any other number, including the -1
	 * that seat lookups return for an unknown player.
	 */
	protected AvatarPokerView getCardPair(int newPos) {
		AvatarPokerView cardPair = null;
		switch (newPos) {

		case 0:
			cardPair = this.seat0View;
			break;
		case 1:
			cardPair = this.seat1View;
			break;
		case 2:
			cardPair = this.seat2View;
			break;
		case 3:
			cardPair = this.seat3View;
			break;
		case 4:
			cardPair = this.seat4View;
			break;
		case 5:
			cardPair = this.seat5View;
			break;
		case 6:
			cardPair = this.seat6View;
			break;
		case 7:
			cardPair = this.seat7View;
			break;
		case 8:
			cardPair = this.seat8View;
			break;
		default:
			break;
		}
		return cardPair;
	}

	/**
	 * Compares with the session account name rather than myUsername; a null name never matches.
	 */
	public boolean isMyself(String username) {
		return username != null ? TableSession.instance.accountName
				.equals(username) : false;
	}

	/**
	 * Fills the 19 sticker drawables for the chat grid, then rebuilds the per-seat sticker views.
	 * Old views are removed first so repeated calls do not stack them. Positions come from
	 * getLocationInWindow, so the seats must already be laid out; seats 5–8 are only built when
	 * playerCount is 9.
	 */
	public void initStickers(int playerCount) {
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

		for (View old : new View[] {sticker0View, sticker1View, sticker2View, sticker3View, sticker4View,
				sticker5View, sticker6View, sticker7View, sticker8View}) {
			if (old != null) {
				container.removeView(old);
			}
		}
		int[] location0 = new int[2];
		RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		seat0View.getLocationInWindow(location0);
		sticker0View = new StickerView(this.getBaseContext());
		// Seats 0, 1 and 8 raise the sticker by a third of seat 0's height; the other seats use
		// the seat's window position as it is.
		params0.topMargin = (int) (location0[1] - seat0View.getHeight() / 3);
		params0.leftMargin = (int) (location0[0]);
		container.addView(sticker0View, params0);

		int[] location1 = new int[2];
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		seat1View.getLocationInWindow(location1);
		sticker1View = new StickerView(this.getBaseContext());
		params1.topMargin = (int) (location1[1] - seat0View.getHeight() / 3);
		params1.leftMargin = (int) (location1[0]);
		container.addView(sticker1View, params1);

		int[] location2 = new int[2];
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		seat2View.getLocationInWindow(location2);
		sticker2View = new StickerView(this.getBaseContext());
		params2.topMargin = (int) (location2[1]);
		params2.leftMargin = (int) (location2[0]);
		container.addView(sticker2View, params2);

		int[] location3 = new int[2];
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		seat3View.getLocationInWindow(location3);
		sticker3View = new StickerView(this.getBaseContext());
		params3.topMargin = (int) (location3[1]);
		params3.leftMargin = (int) (location3[0]);
		container.addView(sticker3View, params3);

		int[] location4 = new int[2];
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		seat4View.getLocationInWindow(location4);
		sticker4View = new StickerView(this.getBaseContext());
		params4.topMargin = (int) (location4[1]);
		params4.leftMargin = (int) (location4[0]);
		container.addView(sticker4View, params4);

		if (playerCount == fullTableSize) {
			int[] location5 = new int[2];
			RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			seat5View.getLocationInWindow(location5);
			sticker5View = new StickerView(this.getBaseContext());
			params5.topMargin = (int) (location5[1]);
			params5.leftMargin = (int) (location5[0]);
			container.addView(sticker5View, params5);

			int[] location6 = new int[2];
			RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			seat6View.getLocationInWindow(location6);
			sticker6View = new StickerView(this.getBaseContext());
			params6.topMargin = (int) (location6[1]);
			params6.leftMargin = (int) (location6[0]);
			container.addView(sticker6View, params6);

			int[] location7 = new int[2];
			RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			seat7View.getLocationInWindow(location7);
			sticker7View = new StickerView(this.getBaseContext());
			params7.topMargin = (int) (location7[1]);
			params7.leftMargin = (int) (location7[0]);
			container.addView(sticker7View, params7);

			int[] location8 = new int[2];
			RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			seat8View.getLocationInWindow(location8);
			sticker8View = new StickerView(this.getBaseContext());
			params8.topMargin = (int) (location8[1] - seat0View.getHeight() / 3);
			params8.leftMargin = (int) (location8[0]);
			container.addView(sticker8View, params8);

		}

	}

	/**
	 * Shows a buy-in slider from 0 to max that starts halfway: max 10000 starts at 5000 and the
	 * label shows 5000. SeekBarConfirmListener receives the seek bar, request code and dialog; the
	 * close button goes to BuyInDismissListener.
	 */
	public void showBuyInDialog(long min, long max, int count, int request) {
		final FullscreenDialog dialog = new FullscreenDialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_buyin);
		dialog.show();
		LinearLayout bgr = (LinearLayout) dialog.findViewById(R.id.bgr);
		ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.close);
		closeButton.setOnClickListener(new BuyInDismissListener(this, dialog, bgr));
		final SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.seekbar);
		seekbar.setMax((int) max);
		seekbar.setProgress((int) (max / 2));
		final TextView textView = (TextView) dialog.findViewById(R.id.txt_money);
		textView.setText(max / 2 + "");
		seekbar.setOnSeekBarChangeListener(new SeekBarListener(this,
				textView));
		Button done = (Button) dialog.findViewById(R.id.set);
		done.setText("Buy In");
		done.setOnClickListener(new SeekBarConfirmListener(this, seekbar,
				request, dialog, bgr));

	}

	/**
	 * Runs the move of amount between the two points through a PotMoveHandler on a
	 * PokerHandlerThread.
	 */
	protected void showPotMoveAnimation(long amount, Point from, Point to) {
		PotMoveHandler handler = new PotMoveHandler(this, amount, from, to);
		PokerHandlerThread thread = new PokerHandlerThread(this, handler);
		thread.start();
	}

	/**
	 * Deals community cards. The pre-action toggles and lastCallAmount are cleared first, so a
	 * choice made before this deal is not sent on the next turn. Each card id then fills the next
	 * free slot, and the pot total goes to a BetUpdateHandler.
	 */
	protected void dealCardsToPlayers(long potAmount, Vector cardsVector) {
		lastCallAmount = 0;
		actionPanel.checkFoldButton
				.setBackgroundResource(R.drawable.selector_btn_uncheck);
		actionPanel.folded = false;
		actionPanel.callCheckButton
				.setBackgroundResource(R.drawable.selector_btn_uncheck);
		actionPanel.checked = false;
		actionPanel.willFoldButton
				.setBackgroundResource(R.drawable.selector_btn_uncheck);
		actionPanel.bet = false;
		actionPanel.callAnyButton
				.setBackgroundResource(R.drawable.selector_btn_uncheck);
		actionPanel.called = false;

		// index of the first community card still face down
		int count;
		for (count = 0; count < dealtCards.getCards().size()
				&& dealtCards.getCards().get(count)
						.getCardId() != -1; count++) {
		}
		// Each new card goes into the next -1 slot: after a three-card deal count is 3, so a
		// one-card deal fills slot 3. The deck twin is shown and turned 0→90 while the real id is
		// set on the dealt slot; count plus the vector size has to stay within the five slots.
		for (int i = 0; i < cardsVector.size(); i++) {
			deckCards.getCards().get(count + i)
					.setVisibility(View.VISIBLE);
			dealtCards.getCards().get(count + i)
					.setCardId(((Long) cardsVector.get(i)).longValue());
			animateCardDeal(0, 90,
					deckCards.getCards().get(count + i),
					dealtCards.getCards().get(count + i));
		}

		// The pot total from the packet reaches a BetUpdateHandler on its own thread after the
		// flips have started.
		BetUpdateHandler handler = new BetUpdateHandler(this, potAmount);
		PokerHandlerThread thread = new PokerHandlerThread(this, handler);
		thread.start();
	}

	/**
	 * Full-size help overlay that the help button toggles in onClick; its touches go to
	 * DrawerTouchListener.
	 */
	@Override
	public void addOverlay(ViewGroup container) {
		overlayView = new CardHelpView(this.getBaseContext(), true);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		container.addView(overlayView, layoutParams);
		overlayView.setOnTouchListener(new DrawerTouchListener(this));
	}

	/**
	 * Full-size TouchOverlay stored as overlayView2, the bet overlay that resetBetPanel closes;
	 * its 41 dp bottom margin, 82 px at density 2, leaves a strip along the bottom uncovered.
	 * Touches go to BetTouchListener.
	 */
	public void addChatOverlay(ViewGroup container, View chatButton) {
		overlayView2 = new TouchOverlay(this.getBaseContext());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(0, 0, 0, (int) (41 * density));
		System.out.println("DESITY=" + density);
		container.addView(overlayView2, layoutParams);
		overlayView2.setOnTouchListener(new BetTouchListener(this));
	}

	/**
	 * Dispatches by packet code after the base class has handled the packet and the waiting dialog
	 * is hidden. Player ids inside packets are server positions, turned into usernames by
	 * findPlayerNameById and into seats through players.list.
	 */
	@Override
	public void handleServerMessage(PacketValue packet) {
		if (queueEvents) {
			pendingEvents.add(packet);
		} else {
			super.handleServerMessage(packet);
			Object[] values = packet.getValues();
			hideWaitingDialog();
			switch (packet.getCode()) {

			case 5: {
				// Code 5 receives an array and uses only its first player, seated at the screen seat
				// that matches its server seat.
				PokerPlayer player = ((PokerPlayer[]) packet.getValues()[0])[0];
				player.seat = findFreeSeat(players.list, player.position);
				players.list.add(player);
				updateSeatPlayerWithInfo(player.seat, player.displayName,
						player.money, player.isOwner,
						player.isDealer, player.isWaiting, player,
						player.state, player.smallBlind, player.bigBlind,
						player.betAmount, player.cards);
				break;
			}
			// A chat line: the Card object carries the sender's username in suit and the text in
			// rank. A chat row is added for each matching player, and the bubble goes to the
			// sender's seat; an unknown sender gives seat -1, which showChatBubble hides.
			case 6: {
				Card card = (Card) packet.getValues()[0];
				for (int i = 0; i < players.list.size(); i++) {
					if (players.list.get(i).username.equals(card.suit)) {
						chatAdapter.items.add(new Card(
								players.list.get(i).displayName,
								card.rank));
						chatAdapter.notifyDataSetChanged();
					}
				}

				showChatBubble(this.getSeatOfPlayer(card.suit), card.rank);
				break;
			}
			// A user left. If it is this client, the game ends and the table is left; for anyone
			// else onPlayerLeft runs before the list entry is removed, because it finds the seat
			// through players.list.
			case 17: {
				String username = (String) values[0];
				if (values.length > 1) {
					String summ2 = (String) values[1];
				}
				if (values.length > 2) {
					String returnCode = (String) values[2];
				}
				Logger.log("----------- User leave:" + username);

				if (isMyself(username)) {
					leaveGame();
					TableSession.instance.client.leaveTable();
					break;
				}
				onPlayerLeft(username);
				for (int i = 0; i < players.list.size(); i++) {
					if (players.list.get(i).username.equals(username)) {
						players.list.remove(i);
						break;
					}
				}

				break;
			}
			// A sticker or bet effect: the values are command (a server position), sticker id and
			// buy-in. Only ids up to 300 act. Ids above 300 do nothing here.
			case 96: {
				super.handleServerMessage(packet);
				ListValues listValues = (ListValues) packet.getValue();
				long command = (Long) listValues.getIntValues().get(0);
				long stickerId = (Long) listValues.getIntValues().get(1);
				System.out.println("StickerID: " + stickerId);
				long buyin = (Long) listValues.getIntValues().get(2);
				// Example: id 205 with a buy-in of 0 or more plays bet animation 5; id 105 with
				// buy-in -1 shows sticker 5 at the seat matched through players.list.
				if (stickerId <= 300) {
					if (buyin > -1) {
						showBetAnimation((int) stickerId - 200,
								(int) command, (int) buyin);
						break;
					}
					showStickerAtPosition((int) (stickerId - 100), (int) command,
							players.list);
				}
				break;
			}
			// A player joins: seated by findFreeSeat, added, and then all seats are reordered. If
			// it is this client, the table is redrawn for the next round and the leave-after-hand
			// mark is lifted; anyone else is just drawn at the new seat.
			case 500: {
				PokerPlayer player = ((PokerPlayer) packet.getValues()[0]);
				player.seat = findFreeSeat(players.list, player.position);
				players.list.add(player);
				updateSeatOrder(players.list);
				if (player.username.equals(myUsername)) {
					resetPlayerSlots();
					setLeaveAfterHand(false);
					prepareNextRound();
					break;
				}
				System.out.println("CARD=" + player.cards);
				updateSeatPlayerWithInfo(player.seat, player.displayName,
						player.money, player.isOwner,
						player.isDealer, player.isWaiting, player,
						player.state, player.smallBlind, player.bigBlind,
						player.betAmount, player.cards);
				break;
			}
			// A player stands up. Same order as code 17, but when it is this client it is marked
			// to leave after the hand instead of leaving at once.
			case 501: {

				String username = (String) packet.getValues()[0];
				onPlayerLeft(username);
				for (int i = 0; i < players.list.size(); i++) {
					if (players.list.get(i).username.equals(username)) {
						players.list.remove(i);
						break;
					}
				}
				if (username.equals(myUsername)) {
					setLeaveAfterHand(true);
				}
				break;
			}
			// Start of a hand. blinds holds, in order: dealer id, small blind id and amount, big
			// blind id and amount, the dealt player ids ending in -1, two card ids, next player
			// id, acting player's remaining money, acting player id, action code, an amount for
			// codes 4–6, then the allowed actions. A packet without the vector does nothing.
			case 504: {
				Vector blinds = (Vector) values[1];
				if (blinds != null) {
					String dealer = findPlayerNameById(((Long) blinds
							.elementAt(0)).longValue());

					setDealer(dealer);

					dealer = findPlayerNameById(((Long) blinds.elementAt(1))
							.longValue());
					long smallBlind = (Long) blinds.elementAt(2);
					blindPlayerName = dealer;
					setBigBlindPlayer(dealer, smallBlind);

					setDealerBet(
							findPlayerNameById(((Long) blinds.elementAt(3))
									.longValue()),
							blindAmount = (Long) blinds.elementAt(4));

					// player ids of the hand, terminated by -1
					Vector vectorOne = new Vector();
					Vector vectorTwo = new Vector();
					int breakPoint = -1;
					for (int i = 5; i < blinds.size(); i++) {
						if (((Long) blinds.elementAt(i)).longValue() == -1) {
							breakPoint = i;
							break;
						}
						vectorOne.add(findPlayerNameById(((Long) blinds
								.get(i)).longValue()));
					}
					// Example: ids at 5–7 and -1 at 8 put the two cards at 9 and 10, next player
					// at 11, money at 12, acting player at 13 and the action code at 14; code 4
					// puts its amount at 15 and the allowed actions start at 16.
					for (int i = breakPoint + 1; i < breakPoint + 3; i++) {
						vectorTwo.add((Long) blinds.elementAt(i));
					}
					// The deal order and this client's two card ids go to showShowdown.
					showShowdown(vectorOne, vectorTwo);
					String nextPlayer = findPlayerNameById(((Long) blinds
							.elementAt(breakPoint + 3)).longValue());
					long amount = (Long) blinds.elementAt(breakPoint + 4);
					String actedPlayer = findPlayerNameById(((Long) blinds
							.elementAt(breakPoint + 5)).longValue());
					Vector actionValues = new Vector<Long>();
					Vector allowedActions = new Vector<Long>();
					int last5 = breakPoint + 6;

					actionValues.add((Long) blinds.elementAt(last5));
					last5++;

					// actions 4, 5 and 6 carry an amount
					if (((Long) blinds.elementAt(last5 - 1))
							.longValue() == 4
							|| ((Long) blinds.elementAt(last5 - 1))
									.longValue() == 5
							|| ((Long) blinds.elementAt(last5 - 1))
									.longValue() == 6) {
						actionValues.add((Long) blinds.elementAt(last5));
						last5++;
					}
					for (int i = last5; i < blinds.size(); i++) {
						allowedActions.add((Long) blinds.elementAt(i));

					}
					applyBetResult(nextPlayer, actedPlayer, actionValues,
							allowedActions, amount);
				}
				break;
			}
			// A betting action. Layout: next player id, acting player's remaining money, acting
			// player id, action code, an amount for codes 4–6, then the allowed actions; code 7
			// has its allowed actions from index 4, code 5 from index 5.
			case 511: {
				Vector result = (Vector) values[1];
				String player1 = this.findPlayerNameById((Long) (result
						.elementAt(0)));
				long betAmount = (Long) (result.elementAt(1));
				String player2 = this
						.findPlayerNameById((Long) (result.elementAt(2)));

				Vector actionValues = new Vector<Long>();
				Vector allowedActions = new Vector<Long>();

				actionValues.add((Long) (result.elementAt(3)));
				int breakPoint = -1;
				if (((Long) (result.elementAt(3))).longValue() == 4
						|| ((Long) (result.elementAt(3))).longValue() == 5
						|| ((Long) (result.elementAt(3))).longValue() == 6) {
					actionValues.add((Long) (result.elementAt(4)));
					breakPoint = 5;
				} else {
					breakPoint = 4;
				}
				for (int i = breakPoint; i < result.size(); i++) {
					allowedActions.add((Long) result.elementAt(i));
				}
				applyBetResult(player1, player2, actionValues, allowedActions,
						betAmount);
				break;
			}
			// Community cards: element 0 is the pot and the remaining elements are card ids for
			// dealCardsToPlayers.
			case 512: {
				Vector newVector = (Vector) values[0];
				Vector subVector = new Vector();
				if (newVector != null) {
					for (int i = 1; i < newVector.size(); i++) {
						subVector.add((Long) newVector.elementAt(i));
					}
					dealCardsToPlayers((Long) newVector.elementAt(0),
							subVector);
				}
				break;
			}

			// End of hand: values[0] holds PlayerResult entries and values[1] the main pot. Each
			// result's playerId is turned into a username before animateDistributePot shares out
			// the pot.
			case 513: {
				Vector result = (Vector) values[0];
				long mainPot = (Long) values[1];
				System.out.println("MAIN POT=" + mainPot);
				updatePotAmount(mainPot);
				System.out.println("HAS CHANGED=" + potChanged);
				for (int i = 0; i < result.size(); i++) {
					PlayerResult playerResult = (PlayerResult) (result.get(i));
					playerResult.username = findPlayerNameById(((PlayerResult) (result
							.get(i))).playerId);
				}
				if (result != null) {
					animateDistributePot(result);
				}
				break;
			}
			// Showdown reveal: element 0 is the pot and is removed; the rest come in groups of
			// six: player id, hand id, two winning cards and two other cards. size / 6 drops a
			// trailing partial group, so 13 elements give two groups.
			case 514: {
				Vector result = (Vector) values[0];
				long mainPot = (Long) result.elementAt(0);
				result.remove(0);
				updatePotAmount(mainPot);
				if (result != null) {
					for (int i = 0; i < result.size() / 6; i++) {
						String player = findPlayerNameById((Long) result
								.get(i * 6));
						long winPot = (Long) result.get(i * 6 + 1);
						long winCard1 = (Long) result.get(i * 6 + 2);
						long winCard2 = (Long) result.get(i * 6 + 3);

						Vector winCards = new Vector<Long>();
						winCards.add(winCard1);
						winCards.add(winCard2);

						long loseCard1 = (Long) result.get(i * 6 + 4);
						long loseCard2 = (Long) result.get(i * 6 + 5);

						Vector loseCards = new Vector<Long>();
						loseCards.add(loseCard1);
						loseCards.add(loseCard2);
						this.showHandResult(player, winPot, winCards, loseCards);
					}
				}
				break;
			}

			// Refreshes the money shown on seat 0 from the session balance.
			case 66666666: {
				seat0View.moneyView.setText(AppUtils
						.formatCompact(TableSession.instance.balance));
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Walks the chip counts from the highest index down and calls setPotAmounts with the full
	 * value for each index whose count is positive. With splitChips as shown only index 0 is
	 * positive, so a bet of 500 gives one call, setPotAmounts(500, 0).
	 */
	protected void showBetChips(AvatarPokerView cardPair, long value) {
		long[] splitedValues = splitChips(value);
		for (int i = splitedValues.length - 1; i >= 0; i--) {
			if (0 < splitedValues[i]) {
				cardPair.blindPot.setPotAmounts(value, i);
			}
		}
	}

	/**
	 * Returns four chip counts; for any value the result is {1, 0, 0, 0}.
	 */
	protected long[] splitChips(long value) {
		long[] chips = new long[4];
		chips[0] = 1;
		return chips;
	}

	/**
	 * Marks the named player as small blind: label, chip stack, smallBlind and betAmount set to
	 * amount, bigBlind cleared and amount taken from money, so 1000 becomes 990 for a blind of 10.
	 * Code 504 calls it with the second id of its vector. A name that is not listed changes no
	 * seat, but lastBlindAmount is still stored.
	 */
	protected void setBigBlindPlayer(String playerName, long amount) {
		lastBlindAmount = amount;
		for (int i = 0; i < players.list.size(); i++) {
			if (playerName.equals(players.list.get(i).username)) {
				int position = players.list.get(i).seat;
				AvatarPokerView cardPair = getCardPair(position);
				blindPlayerName = playerName;
				cardPair.setMo(false);
				cardPair.usernameView.setText(labelSmallBlind);
				cardPair.blindPot.setVisibility(View.VISIBLE);
				showBetChips(cardPair, amount);
				players.list.get(i).smallBlind = amount;
				players.list.get(i).betAmount = amount;
				players.list.get(i).bigBlind = 0;
				players.list.get(i).money -= amount;
				cardPair.moneyView
						.setText(AppUtils
								.formatCompactSigned(
										players.list.get(i).money,
										false));
			}
		}
	}

	/**
	 * Shows one player's showdown result: the seat label becomes handNames[handId] and the timer
	 * stops; a handId outside 0–9 throws on the list lookup. For another player, cardsOne fly from
	 * the card backs into the face-up row; for this client, every community and own card whose id
	 * is in cardsTwo is marked hidden.
	 */
	public void showHandResult(String player, long handId, Vector cardsOne,
			Vector cardsTwo) {
		actionPanel.setActiveAction(0);
		AvatarPokerView cardPair = findAvatarByName(player);
		if (cardPair != null) {
			int i = (int) handId;
			cardPair.usernameView.setText((String) handNames.get(i));
			cardPair.timeLeft.stop();
			if (!player.equals(myUsername)) {

				Vector vNewCards = new Vector();
				for (int j = 0; j < cardsOne.size(); j++) {
					vNewCards.add((int) (long) (Long) cardsOne.get(j));
				}
				cardPair.cards.setCardVector(vNewCards);
				for (int j = 0; j < cardsOne.size(); j++) {
					cardPair.cards.getCards().get(j)
							.setVisibility(View.INVISIBLE);
				}
				cardPair.cards.setVisibility(View.VISIBLE);
				// Scale from back-card width to face-card width: 20 px backs and 30 px faces give
				// 1.5.
				float scaleSize = (float) ((cardPair.cards.getwCard()) / ((float) (cardPair.cardsBack
						.getwCard())));

				for (int j = 0; j < cardsOne.size(); j++) {
					int[] oldCardLocation = new int[2];
					int newCardLocation[] = new int[2];
					cardPair.cardsBack.getCards().get(j)
							.getLocationInWindow(oldCardLocation);
					cardPair.cards.getCards().get(j)
							.getLocationInWindow(newCardLocation);
					// A temporary back card, kept in dealtViews, moves and grows from the back
					// slot to the face slot over 300 ms while the real back is hidden;
					// ChipFlyListener receives the view, the seat and index j for the end of the
					// animation.
					AnimationSet set = new AnimationSet(true);

					PlayingCardView card = new PlayingCardView(appContext, 0,
							false);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							cardPair.cardsBack.getwCard(), cardPair.cardsBack.gethCard());
					card.setLayoutParams(params);
					card.setCardId(-1);
					dealtViews.add(card);
					tableLayout.addView(card);

					ScaleAnimation scale = new ScaleAnimation(1, scaleSize, 1,
							scaleSize);
					scale.setDuration(300);
					TranslateAnimation translate = new TranslateAnimation(
							oldCardLocation[0], newCardLocation[0],
							oldCardLocation[1], newCardLocation[1]);
					translate.setDuration(300);
					set.addAnimation(scale);
					set.addAnimation(translate);
					cardPair.cardsBack.getCards().get(j)
							.setVisibility(View.INVISIBLE);
					card.startAnimation(set);
					set.setAnimationListener(new ChipFlyListener(this, card,
							cardPair, j));
				}

			} else {
				// setHide(true) goes to each community card whose id appears in cardsTwo.
				for (int i1 = 0; i1 < dealtCards.getCards().size(); i1++) {
					for (int j1 = 0; j1 < cardsTwo.size(); j1++) {
						if (dealtCards.getCards().get(i1)
								.getCardId() == ((Long) cardsTwo.get(j1)).longValue()) {
							dealtCards.getCards().get(i1)
									.setHide(true);
						}
					}
				}

				for (int i1 = 0; i1 < cardPair.cards.getCards()
						.size(); i1++) {
					for (int j1 = 0; j1 < cardsTwo.size(); j1++) {
						if (cardPair.cards.getCards().get(i1)
								.getCardId() == ((Long) cardsTwo.get(j1)).longValue()) {
							cardPair.cards.getCards().get(i1)
									.setHide(true);
						}
					}
				}
			}
		}
	}

	/**
	 * Applies one betting step. player2 has just acted: its label, bet chips and money are
	 * updated, and a fold starts onPlayerFolded. player1 acts next: its timer starts, and if it is
	 * this client the allowed actions in moneyVector enable the matching buttons and any stored
	 * pre-action is sent. potLeft is the acting player's money after the action.
	 */
	public void applyBetResult(String player1, String player2,
			Vector actionVector, Vector moneyVector, long potLeft) {
		System.out.println("NEW POKER MONEY=" + potLeft + "|"
				+ actionVector.size());
		currentWinnerName = player1;
		AvatarPokerView cardPair1 = findAvatarByName(player1);
		AvatarPokerView cardPair = findAvatarByName(player2);
		PokerPlayer currentPlayer = null;
		long betAmount = -1;
		PokerPlayer p1 = null;
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(player2)) {
				p1 = players.list.get(i);
			}
			if (players.list.get(i).username.equals(player1)) {
				currentPlayer = players.list.get(i);
			}
		}
		if (cardPair != null) {

			cardPair.timeLeft.stop();
			long action = (Long) actionVector.elementAt(0);
			if (actionVector.size() > 1) {
				betAmount = (Long) actionVector.elementAt(1);

				// currentMoney is the chips this action adds: a previous bet of 20 raised to 60
				// adds 40. p1 is set here because cardPair was found through the same name. With
				// no money left the label becomes All In.
				if (betAmount > 0) {
					long currentMoney = betAmount - p1.betAmount;
					if (potLeft > 0) {
						cardPair.usernameView.setText((String) actionLabels
								.get((int) action)
								+ " "
								+ AppUtils.formatCompactSigned(betAmount,
										false));
					} else {
						if (potLeft <= 0) {
							cardPair.usernameView.setText("All In");
						}
					}
					cardPair.blindPot.setPotAmount(betAmount);
					p1.betAmount = betAmount;
					p1.money = potLeft;
					cardPair.moneyView.setText(AppUtils
							.formatCompactSigned(p1.money, false));

					if (p1.betAmount > 0
							&& cardPair.blindPot.getVisibility() == View.INVISIBLE) {
						cardPair.blindPot.setVisibility(View.VISIBLE);
					}
					if (p1.betAmount == 0) {
						cardPair.blindPot.setVisibility(View.INVISIBLE);
					}
					// Chips fly from the money label to the bet stack's chip image, using window
					// coordinates.
					int[] from = new int[2];
					int[] to = new int[2];
					cardPair.moneyView.getLocationInWindow(from);
					cardPair.blindPot.chipImage.getLocationInWindow(to);
					showPotMoveAnimation(splitChips(currentMoney),
							cardPair.blindPot, betAmount, from[0], to[0],
							from[1], to[1]);
				} else {
					// A zero or negative amount clears the stack; action -1 keeps the old label.
					if (action != -1) {
						cardPair.usernameView.setText((String) actionLabels
								.get((int) action));
					}
					cardPair.blindPot.setPotAmount(0);
					cardPair.blindPot.clearPot();
				}
			} else {
				if (action != -1) {
					cardPair.usernameView.setText((String) actionLabels
							.get((int) action));
				}
			}
			if (action == actionCodeFold) {
				onPlayerFolded(player2);
			}
		}
		if (cardPair1 != null) {
			cardPair1.timeLeft.startWithHint(true);
		}
		// All buttons are greyed first, so only actions listed in moneyVector end up enabled, and
		// only when this client acts next.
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
		if (isMyself(player1)) {
			// allowed actions; codes 4 and 6 are followed by an amount
			for (int i = 0; i < moneyVector.size(); i++) {
				switch ((int) (long) (Long) moneyVector.elementAt(i)) {
				case actionCodeSeeCards:
					actionPanel.callButton.setTextColor(Color.WHITE);
					actionPanel.callButton.setEnabled(true);
					actionPanel.callButton.setText(labelSeeCards);
					canCheck = false;
					break;
				case actionCodeCall: {
					i++;
					// The call label shows what is still owed: a call amount of 200 against a bet
					// of 50 shows 150, and with money below 150 the label becomes labelAllIn.
					long callAmount = (long) (Long) moneyVector.elementAt(i);
					canCheck = true;
					if (callAmount >= 0) {
						if (currentPlayer != null && callAmount >= 0) {
							actionPanel.callButton.setText(labelCall
									+ " "
									+ AppUtils.formatCompactSigned(callAmount
											- currentPlayer.betAmount, false));
							if (currentPlayer.money < callAmount - currentPlayer.betAmount) {
								actionPanel.callButton.setText(labelAllIn);
							}
						} else {
							actionPanel.callButton.setText(labelCall
									+ " "
									+ AppUtils.formatCompactSigned(callAmount,
											false));
						}
					} else {
						actionPanel.callButton.setText(labelCall);
					}

					actionPanel.callButton.setTextColor(Color.WHITE);
					actionPanel.callButton.setEnabled(true);
					break;
				}
				case actionCodeRaise:
					raiseMode = true;
					actionPanel.raiseButton.setTextColor(Color.WHITE);
					actionPanel.raiseButton.setEnabled(true);
					actionPanel.raiseButton.setText(labelRaise);
					break;
				case actionCodeAddRaise: {
					raiseMode = false;
					actionPanel.raiseButton.setText(labelAddRaise);
					long raiseAmount = (long) (Long) moneyVector.elementAt(++i);
					if (raiseAmount >= 0) {
						raiseTarget = raiseAmount;
					}
					actionPanel.raiseButton.setTextColor(Color.WHITE);
					actionPanel.raiseButton.setEnabled(true);

					raiseAllIn = false;
					if (currentPlayer != null) {
						// Example: target 500, current bet 100 and money 300 give 400 > 300, so
						// the raise button shows labelAllIn and raiseAllIn is set.
						if ((raiseTarget - currentPlayer.betAmount > currentPlayer.money)) {
							actionPanel.raiseButton.setText(labelAllIn);
							raiseAllIn = true;
						}
					}

					break;
				}
				case actionCodeFold:
					actionPanel.foldButton.setTextColor(Color.WHITE);
					actionPanel.foldButton.setEnabled(true);
					break;
				default:
					break;
				}

			}
		}

		// Highest bet at the table; this local hides the field of the same name.
		long currentBet = 0;
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).betAmount > currentBet) {
				currentBet = players.list.get(i).betAmount;
			}
		}
		PokerPlayer currentUser = findMyPlayer(myUsername);
		if (currentUser != null) {
			System.out.println("USERNAME =" + player1);
			if (!player1.equals(myUsername)) {
				// While another player acts, a player dealt into the hand (statusShowdown) gets
				// panel mode 2 with the owed amount on the call-check toggle: a top bet of 100
				// against its own 40 shows labelCall with 60. If that amount differs from
				// lastCallAmount, a checked toggle is cleared so the choice made for the old
				// amount is not sent.
				if (currentUser.state == statusShowdown) {
					betAmount = currentBet - currentUser.betAmount;
					actionPanel.setActiveAction(2);
					if (betAmount > 0) {
						actionPanel.callCheckButton.setText(labelCall + " "
								+ AppUtils.formatCompactSigned(betAmount, false));
						if (actionPanel.checked
								&& lastCallAmount != betAmount) {
							actionPanel.checked = false;
							actionPanel.callCheckButton
									.setBackgroundResource(R.drawable.selector_btn_uncheck);
						}
					} else {
						actionPanel.callCheckButton.setText(labelSeeCards);
					}
				}
			}
			// On this client's turn the stored pre-action runs once, tested in this order:
			// will-fold, check-fold, call-any, call-check.
			if (player1.equals(myUsername)) {
				actionPanel.setActiveAction(1);
				if (actionPanel.bet) {
					TableSession.instance.client.fold();
				} else if (actionPanel.folded) {
					boolean hasSeeCards = false;
					for (int i = 0; i < moneyVector.size(); i++) {
						if ((Long) moneyVector.get(i) == actionCodeSeeCards) {
							hasSeeCards = true;
						}
					}
					if (!hasSeeCards) {
						TableSession.instance.client.fold();
					} else {
						TableSession.instance.client.check();
					}
				} else if (actionPanel.called) {
					TableSession.instance.client.call();
				} else if (actionPanel.checked) {
					boolean hasSeeCards = false;
					for (int i = 0; i < moneyVector.size(); i++) {
						if ((Long) moneyVector.get(i) == actionCodeSeeCards) {
							hasSeeCards = true;
						}
					}
					if (hasSeeCards) {
						TableSession.instance.client.check();
					}
				}
			}
		}
		// lastCallAmount takes betAmount as it stands: -1 when the action had no amount, the
		// acting player's bet, or the owed amount from the mode-2 branch.
		lastCallAmount = betAmount;
		// The bet overlay is closed after every action.
		resetBetPanel();
	}

	/**
	 * Prepares each dealt seat for the deal animation, then starts PokerCardDealThread with the
	 * deal order. Each listed player gets statusShowdown; this client gets its two card ids from
	 * cardsVector and everyone else two -1 backs, and all three card rows are hidden for the
	 * thread to reveal.
	 */
	public void showShowdown(Vector players, Vector cardsVector) {
		Vector usernameVector = new Vector();

		// start the deal order with the small blind player
		int indexBlideName = 0;
		for (int i = 0; i < players.size(); i++) {
			if (((String) players.get(i)).equals(blindPlayerName)) {
				indexBlideName = i;
				usernameVector.add(blindPlayerName);
				break;
			}
		}

		// Rotates the order to start at the small blind: players A, B, C, D with blind C give C,
		// D, A, B.
		for (int i = indexBlideName + 1; i < players.size(); i++) {
			usernameVector.add((String) players.get(i));
		}
		for (int i = 0; i <= indexBlideName - 1; i++) {
			usernameVector.add((String) players.get(i));
		}

		// Cards fly from the table centre, offset by half a card using seat 0's card size.
		float centerX = (tableLayout.getWidth() - seat0View.cards
				.getwCard()) / 2;
		float centerY = (tableLayout.getHeight() - seat0View.cards
				.gethCard()) / 2;

		CardFlyHandler flyCardHandler = new CardFlyHandler(this, (int) centerX,
				(int) centerY);
		for (int i = 0; i < this.players.list.size(); i++) {
			for (int j = 0; j < usernameVector.size(); j++) {
				if (this.players.list.get(i).username.equals(usernameVector
						.get(j))) {
					this.players.list.get(i).state = statusShowdown;
					AvatarPokerView cardPair = findAvatarByName((String) usernameVector
							.get(j));
					if (cardPair != null) {
						cardPair.setMo(false);
						cardPair.cardsBack.setVisibility(View.VISIBLE);
						cardPair.cards.setVisibility(View.VISIBLE);
						cardPair.tmpCards.setVisibility(View.VISIBLE);
						Vector emptyCards = new Vector();

						emptyCards.add(-1);
						emptyCards.add(-1);
						ArrayList<Integer> cardsChange = new ArrayList<Integer>();
						cardsChange.add((int) (long) (Long) cardsVector
								.get(0));
						cardsChange.add((int) (long) (Long) cardsVector
								.get(1));
						if (((String) usernameVector.get(j)).equals(myUsername)) {
							cardPair.cards.setCardArr(cardsChange);
							cardPair.tmpCards.setCardArr(emptyCards);
							this.players.list.get(i).cards = cardsChange;
						} else {
							cardPair.cardsBack.setCardVector(emptyCards);
							cardPair.tmpCards.setCardVector(emptyCards);
							this.players.list.get(i).cards = new ArrayList();
							this.players.list.get(i).cards.add(-1);
							this.players.list.get(i).cards.add(-1);
						}

						for (int k = 0; k < cardPair.cards.getCards()
								.size(); k++) {
							cardPair.cards.getCards().get(k)
									.setVisibility(View.INVISIBLE);
						}

						for (int k = 0; k < cardPair.tmpCards.getCards()
								.size(); k++) {
							cardPair.tmpCards.getCards().get(k)
									.setVisibility(View.INVISIBLE);
						}
						for (int k = 0; k < cardPair.cardsBack.getCards()
								.size(); k++) {
							cardPair.cardsBack.getCards().get(k)
									.setVisibility(View.INVISIBLE);
						}
					}
				}
			}
		}
		PokerCardDealThread flyCardThread = new PokerCardDealThread(this, usernameVector,
				flyCardHandler);
		flyCardThread.start();
	}

	/**
	 * Moves chips between two window points: a DelayedMessageThread steps through chips and a
	 * ChipMoveHandler draws 18 dp chips, 36 px at density 2, ending at pot with amount.
	 */
	protected void showPotMoveAnimation(long[] chips, PotView pot,
			long amount, int fromX, int toX, int fromY, int toY) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (18 * density), (int) (18 * density));
		ChipMoveHandler handler = new ChipMoveHandler(this, fromX, toX, fromY,
				toY, params, pot, amount);
		DelayedMessageThread thread = new DelayedMessageThread(this, chips, handler);
		thread.start();
	}

	/**
	 * Shows a chat bubble at a seat. Earlier bubbles in previousBubbles are first removed from the
	 * table and from chatBubbles. The bubble takes the seat's window position, with seat 1 raised
	 * by half its height, fades in over 3 seconds, and TextFadeListener handles the end.
	 */
	@Override
	public void showChatBubble(int position, String message) {
		for (int i = 0; i < previousBubbles.size(); i++) {
			tableLayout.removeView((View) previousBubbles.get(i));
			chatBubbles.remove(previousBubbles.get(i));
		}
		TextView bubbleView = new TextView(this.getBaseContext());
		bubbleView.setBackgroundResource(R.drawable.chat_bubble);
		bubbleView.setTextColor(Color.BLACK);
		bubbleView.setText(message);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		chatBubbles.add(bubbleView);

		int[] location = new int[2];

		switch (position) {
		case seatIndex0:
			seat0View.getLocationInWindow(location);
			layoutParams.leftMargin = location[0];
			layoutParams.topMargin = location[1];
			break;
		case seatIndex1:
			seat1View.getLocationInWindow(location);
			layoutParams.leftMargin = location[0];
			layoutParams.topMargin = location[1] - seat1View.getHeight() / 2;
			break;
		case seatIndex2:
			seat2View.getLocationInWindow(location);
			layoutParams.leftMargin = location[0];
			layoutParams.topMargin = location[1];
			break;
		case seatIndex3:
			seat3View.getLocationInWindow(location);
			layoutParams.leftMargin = location[0];
			layoutParams.topMargin = location[1];
			break;
		case seatIndex4:
			seat4View.getLocationInWindow(location);
			layoutParams.leftMargin = location[0];
			layoutParams.topMargin = location[1];
			break;
		case seatIndex5:
			seat5View.getLocationInWindow(location);
			layoutParams.leftMargin = location[0];
			layoutParams.topMargin = location[1];
			break;
		case seatIndex6:
			seat6View.getLocationInWindow(location);
			layoutParams.leftMargin = location[0];
			layoutParams.topMargin = location[1];
			break;
		case seatIndex7:
			seat7View.getLocationInWindow(location);
			layoutParams.leftMargin = location[0];
			layoutParams.topMargin = location[1];
			break;
		case seatIndex8:
			seat8View.getLocationInWindow(location);
			layoutParams.leftMargin = location[0];
			layoutParams.topMargin = location[1];
			break;
		default:
			break;
		}

		// A seat outside 0–8 leaves both margins 0, so the bubble is hidden instead of drawn in
		// the corner.
		if (layoutParams.leftMargin == 0 && layoutParams.topMargin == 0) {
			bubbleView.setVisibility(View.GONE);
		} else {
			tableLayout.addView((View) chatBubbles.get(chatBubbles.size() - 1),
					layoutParams);
			AlphaAnimation fadeAni = new AlphaAnimation(0, 255);
			fadeAni.setDuration(3000);
			bubbleView.startAnimation(fadeAni);
			fadeAni.setAnimationListener(new TextFadeListener(this, bubbleView));
		}
	}

	/**
	 * Right-aligned side buttons added at child index 0; the first goes to StickerButtonListener
	 * and the second to TopUpButtonListener.
	 */
	@Override
	public void addSideButtons(ViewGroup container) {
		SideButtonsView sideButtons = new SideButtonsView(getBaseContext());
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		container.addView(sideButtons, 0, params1);
		sideButtons.firstButton
				.setOnClickListener(new StickerButtonListener(this));

		sideButtons.secondButton.setOnClickListener(new TopUpButtonListener(this));
	}

	/**
	 * Marks the named player as big blind, the mirror of setBigBlindPlayer: bigBlind and betAmount
	 * become value, smallBlind is cleared and value is taken from money.
	 */
	protected void setDealerBet(String playerName, long value) {
		for (int i = 0; i < players.list.size(); i++) {
			if (playerName.equals(players.list.get(i).username)) {
				AvatarPokerView cardPair = getCardPair(players.list.get(i).seat);
				cardPair.usernameView.setText(labelBigBlind);
				cardPair.setMo(false);
				cardPair.blindPot.setVisibility(View.VISIBLE);
				showBetChips(cardPair, value);
				players.list.get(i).bigBlind = value;
				players.list.get(i).betAmount = value;
				players.list.get(i).smallBlind = 0;
				players.list.get(i).money -= value;
				cardPair.moneyView
						.setText(AppUtils
								.formatCompactSigned(
										players.list.get(i).money,
										false));
			}
		}
	}

	/**
	 * Ends the hand on screen: the dealer is kept for the next icon move, the panel and currentBet
	 * are reset and every timer stops. The largest winning amount, 300 for wins of 100 and 300,
	 * goes as an int to SeatAnimationThread along with a PlayerUpdateHandler for the winners.
	 */
	protected void animateDistributePot(Vector winnerVector) {
		long maxPot = 0;
		lastDealerName = dealerName;
		resetActionPanel();
		currentBet = 0;
		PlayerUpdateHandler playerHandler = new PlayerUpdateHandler(this,
				winnerVector);
		for (int i = 0; i < players.list.size(); i++) {
			AvatarPokerView cardPair = findAvatarByName(players.list.get(i).username);
			if (cardPair != null) {
				cardPair.timeLeft.stop();
			}
		}

		for (int i = 0; i < winnerVector.size(); i++) {
			if (((PlayerResult) winnerVector.get(i)).amount > maxPot) {
				maxPot = ((PlayerResult) winnerVector.get(i)).amount;
			}
		}

		SeatAnimationThread seatAnimation = new SeatAnimationThread(this,
				winnerVector, (int) maxPot, playerHandler);
		seatAnimation.start();
	}

	/**
	 * Ids in packets are server positions. Returns the first matching username, or an empty string
	 * when none match, which the name lookups that follow then fail to find.
	 */
	protected String findPlayerNameById(long gameId) {
		String username = "";
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).position == gameId) {
				username = players.list.get(i).username;
				break;
			}
		}
		return username;
	}

	/**
	 * Returns the view of the first player with this name, or null if the name is not listed or
	 * its seat is outside 0–8.
	 */
	protected AvatarPokerView findAvatarByName(String username) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(username)) {
				switch (players.list.get(i).seat) {
				case 0:
					return seat0View;
				case 1:
					return seat1View;
				case 2:
					return seat2View;
				case 3:
					return seat3View;
				case 4:
					return seat4View;
				case 5:
					return seat5View;
				case 6:
					return seat6View;
				case 7:
					return seat7View;
				case 8:
					return seat8View;
				default:
					break;
				}
			}
		}
		return null;
	}

	/**
	 * Labels the new dealer and places the dealer icon. If the previous dealer is still listed, a
	 * temporary icon flies for 300 ms from the old seat's icon to the new one and
	 * ImageToAvatarListener receives it; it sits in dealtViews so clearDealtViews removes it.
	 * Otherwise the new seat's own icon is shown.
	 */
	protected void setDealer(String dealerName) {
		boolean hasLastDealer = false;
		for (int i = 0; i < players.list.size(); i++) {
			// The dealerName field changes only when the name is found, so an unknown name keeps
			// the previous dealer.
			if (dealerName.equals(players.list.get(i).username)) {
				AvatarPokerView cardPair = getCardPair(players.list.get(i).seat);
				this.dealerName = dealerName;
				cardPair.setMo(false);
				cardPair.usernameView.setText(labelDealer);
			}
			if (lastDealerName.equals(players.list.get(i).username)) {
				hasLastDealer = true;
			}
		}
		if (!hasLastDealer) {
			AvatarPokerView cardPair = findAvatarByName(this.dealerName);
			if (cardPair != null) {
				cardPair.dealerIcon.setVisibility(View.VISIBLE);
			}
		} else {
			// move the dealer icon from the previous dealer to the new one
			AvatarPokerView lastPair = findAvatarByName(lastDealerName);
			AvatarPokerView cardPair = findAvatarByName(this.dealerName);
			ImageView dealerIcon = new ImageView(getBaseContext());
			dealerIcon.setLayoutParams(new RelativeLayout.LayoutParams(
					(int) (density * 20), (int) (density * 20)));
			dealerIcon.setBackgroundResource(R.drawable.logo_dealer);
			dealtViews.add(dealerIcon);
			tableLayout.addView(dealerIcon);
			if (lastPair != null && cardPair != null) {
				int[] from = new int[2];
				int[] to = new int[2];
				lastPair.dealerIcon.getLocationInWindow(from);
				cardPair.dealerIcon.getLocationInWindow(to);
				TranslateAnimation translate = new TranslateAnimation(from[0],
						to[0], from[1], to[1]);
				translate.setDuration(300);
				dealerIcon.startAnimation(translate);
				translate.setAnimationListener(new ImageToAvatarListener(this,
						dealerIcon, cardPair));
			} else {
				// The icon is shown directly at the new dealer when that seat is known.
				dealerIcon.setVisibility(View.INVISIBLE);
				if (cardPair != null) {
					cardPair.dealerIcon.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Same lookup as getPlayerPosition: the screen seat of the first match, or -1.
	 */
	public int getSeatOfPlayer(String username) {
		for (PokerPlayer player : (List<PokerPlayer>) players.list) {
			if (player.username
					.equals(username)) {
				return player.seat;
			}
		}
		return -1;
	}

	protected int getPlayerPosition(String name) {
		int position = -1;
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username.equals(name)) {
				position = players.list.get(i).seat;
				break;
			}
		}
		return position;
	}

	/**
	 * Returns the first player with this name, or null.
	 */
	protected PokerPlayer findMyPlayer(String name) {
		for (int i = 0; i < players.list.size(); i++) {
			if (players.list.get(i).username
					.equals(name)) {
				return players.list.get(i);
			}
		}
		return null;
	}

	/**
	 * Marks the player as folded (state 1), greys the seat, labels it and animates its cards away.
	 * For this client the real faces fly out at full card size; for others, backs at back-card
	 * size. Each flying card goes into dealtViews for later cleanup.
	 */
	protected void onPlayerFolded(String playerName) {
		if (playerName.equals(myUsername)) {
			actionPanel.setActiveAction(0);
		}
		PokerPlayer myPlayer = findMyPlayer(playerName);
		if (myPlayer != null) {
			myPlayer.state = 1;
		}

		AvatarPokerView cardPair = findAvatarByName(playerName);
		int newPos = getPlayerPosition(playerName);
		if (cardPair != null) {
			cardPair.setMo(true);
			cardPair.usernameView.setText(labelFold);

			int[] location = new int[2];

			CardsView cardsView = new CardsView(this);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					cardPair.cards.getWidth(), cardPair.cards.getHeight());
			cardsView.setLayoutParams(params);
			cardsView.setwCard(seat1View.cards.getwCard());
			cardsView.sethCard(seat1View.cards.gethCard());
			dealtViews.add(cardsView);
			tableLayout.addView(cardsView);
			int x;
			int y;
			// Seats 0 and 1 send the cards up by the seat height and the rest down; all move right
			// by the seat width.
			if (newPos == 0 || newPos == 1) {
				cardPair.getLocationOnScreen(location);
				x = cardPair.getWidth();
				y = -cardPair.getHeight();
			} else {
				cardPair.getLocationOnScreen(location);
				x = cardPair.getWidth();
				y = cardPair.getHeight();
			}
			// The seat's own card rows are hidden so only the flying copies remain.
			cardPair.cards.setVisibility(View.INVISIBLE);
			cardPair.tmpCards.setVisibility(View.INVISIBLE);
			cardPair.cardsBack.setVisibility(View.INVISIBLE);
			for (int i = 0; i < cardPair.tmpCards.getCards().size(); i++) {
				int cardId, left, top;
				if (myUsername.equals(playerName)) {
					cardId = cardPair.cards.getCards().get(i)
							.getCardId();
					cardPair.tmpCards.getCards().get(i)
							.getLocationOnScreen(location);
					left = location[0];
					top = location[1];
				} else {
					cardPair.cardsBack.getCards().get(i)
							.getLocationOnScreen(location);
					left = location[0];
					top = location[1];
					cardId = -1;
				}
				PlayingCardView card = new PlayingCardView(appContext, 0, false);
				RelativeLayout.LayoutParams cardParams;
				if (myUsername.equals(playerName)) {
					cardParams = new RelativeLayout.LayoutParams(
							(int) (cardWidth * density),
							(int) (cardHeight * density));
				} else {
					cardParams = new RelativeLayout.LayoutParams(
							cardPair.cardsBack.getwCard(), cardPair.cardsBack.gethCard());
				}
				cardParams.leftMargin = left;
				cardParams.topMargin = top;
				card.setLayoutParams(cardParams);
				card.setCardId(cardId);
				dealtViews.add(card);

				tableLayout.addView(card);
				// Slide and fade run together over 300 ms and keep the end state; CardFlyListener
				// receives the card and seat when they end.
				AnimationSet set = new AnimationSet(true);
				set.setFillEnabled(true);
				set.setFillAfter(true);
				TranslateAnimation translate = new TranslateAnimation(0, x, 0,
						y);
				translate.setInterpolator(new AccelerateInterpolator());
				translate.setDuration(300);
				set.addAnimation(translate);

				AlphaAnimation fade = new AlphaAnimation(1, 0);
				fade.setDuration(300);
				set.addAnimation(fade);
				card.clearAnimation();
				card.startAnimation(set);

				set.setAnimationListener(new CardFlyListener(this, card,
						cardPair));
			}
		}
	}

	/**
	 * Clears a departing player's seat and drops lastDealerName, so setDealer does not move the
	 * icon from an empty seat. A seated client just hides the seat; a watcher turns it into an
	 * empty sit slot with chips, cards and labels cleared. The player must still be in
	 * players.list for its seat to be found.
	 */
	protected void onPlayerLeft(String playerName) {
		AvatarPokerView cardPair = findAvatarByName(playerName);
		if (lastDealerName.equals(playerName)) {
			lastDealerName = "";
		}
		if (cardPair != null) {
			cardPair.setVisibility(View.INVISIBLE);
			cardPair.timeLeft.stop();

			if (isWatching) {
				cardPair.setVisibility(View.VISIBLE);
				cardPair.avatarLayout
						.setBackgroundResource(R.drawable.user_sit);
				cardPair.showSitting();
				cardPair.setMo(false);
				cardPair.avatarImage.setVisibility(View.INVISIBLE);
				cardPair.dealerIcon.setVisibility(View.INVISIBLE);
				cardPair.usernameView.setText("");
				cardPair.moneyView.setText("");
				cardPair.blindPot.clearPot();
				cardPair.blindPot.setVisibility(View.INVISIBLE);

				cardPair.cards.setCardVector(new Vector());
				cardPair.cards.setVisibility(View.INVISIBLE);
				cardPair.tmpCards.setCardVector(new Vector());
				cardPair.tmpCards.setVisibility(View.INVISIBLE);
				cardPair.cardsBack.setCardVector(new Vector());
				cardPair.cardsBack.setVisibility(View.INVISIBLE);

				if (lastDealerName.equals(playerName)) {
					lastDealerName = "";
				}
				if (blindPlayerName.equals(playerName)) {
					blindPlayerName = "";
				}
			}
		}
	}

	/**
	 * After the base handling, the reset button asks the server to reset and the help button
	 * toggles the help overlay.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case idResetButton:
			TableSession.instance.client.reset();
			break;
		case R.id.btn_help:
			if (overlayView.getShow()) {
				overlayView.animateShow(false);
			} else {
				overlayView.animateShow(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * density converts dp to px for the sizes in this class, so it has to be set before any of
	 * them is computed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		density = getResources().getDisplayMetrics().density;
	}

	/**
	 * Unbinds the table's drawables and drops each avatar image, skipping seat views that were
	 * never created.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// to call the Garbage collector
		System.gc();
		if (tableLayout != null) {
			unbindDrawables(tableLayout);
		}
		if (seat0View != null) {
			seat0View.avatarImage.setImageDrawable(null);
		}
		if (seat1View != null) {
			seat1View.avatarImage.setImageDrawable(null);
		}
		if (seat2View != null) {
			seat2View.avatarImage.setImageDrawable(null);
		}
		if (seat3View != null) {
			seat3View.avatarImage.setImageDrawable(null);
		}
		if (seat4View != null) {
			seat4View.avatarImage.setImageDrawable(null);
		}
		if (seat5View != null) {
			seat5View.avatarImage.setImageDrawable(null);
		}
		if (seat6View != null) {
			seat6View.avatarImage.setImageDrawable(null);
		}
		if (seat7View != null) {
			seat7View.avatarImage.setImageDrawable(null);
		}
		if (seat8View != null) {
			seat8View.avatarImage.setImageDrawable(null);
		}
	}

	/**
	 * Only logs; the superclass method is not called.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.log("--------------------- window focus changed");
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler accepts the
		// rethrow, while the cast, erased at run time, lets the checked Exception through
		// unchanged. Callers write throw sneakyThrow(...) so each method visibly ends there.
		throw (T) thrown;
	}

}
