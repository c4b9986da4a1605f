/*
 * Base screen for the card-table games. It builds the shared table controls (control panel, score
 * board, side buttons, overlay and owner menu bar) and shows players in four avatar slots keyed by
 * seat: 0 top, 3 left, 6 bottom, 9 right. It also runs turn timers, card and item animations,
 * stickers, chat bubbles and the table dialogs. Server packets reach handleServerMessage after the
 * inherited handler has run, and clicks on buttons given ids in addControlPanel and initBottomBar
 * arrive in onClick. Shared state lives mostly in the TableSession.instance singleton (gameType,
 * accountName, balance, fastMode), while dealtViews holds the temporary card views that the next
 * deal removes. Subclasses must override getServerPosFromUsername, getCircleRange and
 * getTableRect, whose base versions throw, and must assign the avatar, card and layout fields
 * before calling the methods that use them.
 */
package com.fenrazo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.ChatPopup;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.ContactAdapter;
import com.k2.vmg.fenrazo.billing.BetAmounts;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Holder;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.Option;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.protocol.PriceItem;
import com.k2.vmg.fenrazo.views.AvatarView;
import com.k2.vmg.fenrazo.views.CardHelpView;
import com.k2.vmg.fenrazo.views.CardsView;
import com.k2.vmg.fenrazo.views.ControlPanelView;
import com.k2.vmg.fenrazo.views.IntPair;
import com.k2.vmg.fenrazo.views.MenuView;
import com.k2.vmg.fenrazo.views.MyAvatarView;
import com.k2.vmg.fenrazo.views.PlayingCardView;
import com.k2.vmg.fenrazo.views.PriceRowView;
import com.k2.vmg.fenrazo.views.ResultView;
import com.k2.vmg.fenrazo.views.TableInfoView;
import com.k2.vmg.fenrazo.views.SideButtonsView;
import com.k2.vmg.fenrazo.views.SliderDatTienView;
import com.k2.vmg.fenrazo.views.SpriteAnimationView;
import com.k2.vmg.fenrazo.views.StickerView;
import com.k2.vmg.fenrazo.views.TableControlsView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/**
 * container, tyGiaDialog and serviceClient are inherited rather than declared here. The overrides
 * below call super before their own work, except handleMsgPopup, which acts first and then calls
 * super.
 */
public class BaseGameActivity extends BaseActivity {
    /**
     * Assigned only by addControlPanel. showControls checks it for null, but onClick and onTouch
     * dereference it directly, so a screen must call addControlPanel before its buttons can be
     * clicked.
     */
    TableControlsView controlsView;
    public StickerView stickerSouth;
    public StickerView stickerNorth;
    public StickerView stickerEast;
    public StickerView stickerWest;
    public View dealerView;
    public View deckView;
    public CardsView ownCards;
    public CardsView opponentCards;
    public CardsView thirdCards;
    public RelativeLayout tableLayout;
    public FullscreenDialog inviteDialog;
    FullscreenDialog infoDialog;
    public CardHelpView overlayView;
    public ArrayList pendingList;
    public MenuView bottomBar;
    int selectedSeat = -1;
    public boolean isWaitingForPlayers;
    public String myUsername;
    private ResultView resultView;
    public String readyText;
    public String tableName;
    public String ownerName = "";
    public String pendingName;
    public float tableOffsetX;
    public float tableOffsetY;
    Vector pendingItems;
    Context appContext;

    public LinearLayout bottomLayout;
    public TextView tableTitleText;
    public TextView balanceText;
    public AvatarView avatarLeft;
    public AvatarView avatarTop;
    public MyAvatarView avatarBottom;
    public AvatarView avatarRight;
    public GridView seatGrid;
    public ContactAdapter chatAdapter;
    long balance;
    float startLeft;
    float startTop;
    int dragIndex;
    public Button blindButton;
    public Button kickButton;
    public Button setPwdButton;
    public Button setNumberPlayerButton;
    public Button quickPlayButton;
    public Button setLawChanButton;

    /**
     * These ids are given to buttons in addControlPanel and initBottomBar. onClick acts here only
     * on back, menu, exit, setting, join and quick play, so clicks on blind, kick, password,
     * player-count and law buttons are handled only by the inherited onClick, which runs first.
     * onTouch checks only idOverlayTouch.
     */
    public final int idOverlayTouch = 1000;
    public final int idBackButton = 1001;
    public final int idMenuButton = 1002;
    public final int idExitButton = 1003;
    public final int idJoinButton = 1006;
    public final int idResetButton = 1005;
    public final int idSettingButton = 1004;
    public final int idBlindButton = 1100;
    public final int idKickButton = 1101;
    public final int idSetPwdButton = 1102;
    public final int idSetNumberButton = 1103;
    public final int idQuickPlayButton = 1105;
    public final int idSetLawButton = 1106;
    String gameTitle = "";
    int maxPlayers = 6;
    public float density = 0.0F;
    float touchDownX = 0.0F;
    float touchDownY = 0.0F;
    boolean dragging = false;
    public boolean isPlaying = false;
    public boolean leaveRequested = false;
    public String lastMessage = "";
    boolean resumeAfterLeave;
    int gameTimeOutCode;
    int forceLeaveCode;
    /**
     * Selects which fixed seat rotation collectRotatedPlayers and rotatePlayersBack apply; only 0,
     * 3, 6 and 9 have a case, and the constructor starts it at 0.
     */
    int seatOffset;
    ArrayList shownPopups;
    ArrayList chatBubbles;
    ArrayList bubbleQueue;
    Hashtable imageCache;
    private Html.ImageGetter imageGetter;
    ArrayList previousBubbles;
    /**
     * Divisor that turns a pixel distance into a duration in ms in animateCardFlight and
     * animateViewMove; at 1.0 one pixel of travel costs one millisecond.
     */
    float animScale;
    public View.OnClickListener clickListener;
    boolean wasFocused;
    public View.OnTouchListener touchListener;
    /**
     * Every temporary card view added to tableLayout by the animate methods is also added here, so
     * resetDeckForDeal can remove them all from the layout and start a fresh list.
     */
    ArrayList dealtViews;
    ArrayList spareViews;
    Handler delayHandler;
    Handler timeHandler;
    Handler chatHandler;
    Handler turnHandler;
    long lastTickTime;
    ArrayList stickerIds;

    /**
     * Field setup runs before onCreate. The listeners and handlers therefore exist before any view
     * is built, and each receives this activity. density stays 0 until onCreate reads the display
     * metrics.
     */
    public BaseGameActivity() {
        // gameTimeOutCode is the popup code used by onBackPressedAction's confirm popup, and
        // handleMsgPopup compares args[0] with it to decide whether to leave the table.
        gameTimeOutCode = 99999;
        forceLeaveCode = 88888;
        seatOffset = 0;
        shownPopups = new ArrayList();
        chatBubbles = new ArrayList();
        bubbleQueue = new ArrayList();
        imageCache = new SmileyMap(this);
        imageGetter = new ChatImageGetter(this);
        previousBubbles = new ArrayList();
        animScale = 1.0F;
        clickListener = new CardFocusListener(this);
        wasFocused = false;
        touchListener = new CardDragListener(this);
        dealtViews = new ArrayList();
        spareViews = new ArrayList();
        delayHandler = new CardPositionHandler(this);
        timeHandler = new DealCardHandler(this);
        chatHandler = new CardMoveHandler(this);
        turnHandler = new CardReturnHandler(this);
        lastTickTime = 0L;
        stickerIds = new ArrayList();
        isWaitingForPlayers = false;
        readyText = "Sẵn sàng";
        myUsername = "";
        pendingName = "";
        resumeAfterLeave = false;
        pendingList = new ArrayList();
        tableOffsetX = 0.0F;
        tableOffsetY = 0.0F;
    }

    /**
     * Maps a thrown-item type to two sprite specs, each a drawable id and an integer.
     * showBetAnimation loops the first while the item flies and hands both to its animation
     * listener. Types 1 to 8 have cases.
     */
    private IntPair[] getCardPair(int betValue) {
        IntPair cardA = null;
        IntPair cardB = null;
        switch(betValue) {
            case 1:
                cardA = new IntPair(R.drawable.trung, 13);
                cardB = new IntPair(R.drawable.trungvo, 16);
                break;
            case 2:
                cardA = new IntPair(R.drawable.bua, 15);
                cardB = new IntPair(R.drawable.bua_dap, 8);
                break;
            case 3:
                cardA = new IntPair(R.drawable.luudan, 16);
                cardB = new IntPair(R.drawable.luudan_no, 7);
                break;
            case 4:
                cardA = new IntPair(R.drawable.cachua, 10);
                cardB = new IntPair(R.drawable.cachuavo, 16);
                break;
            case 5:
                cardA = new IntPair(R.drawable.dep, 16);
                cardB = new IntPair(R.drawable.dep_nem, 9);
                break;
            case 6:
                cardA = new IntPair(R.drawable.chan, 16);
                cardB = new IntPair(R.drawable.chan_dap, 16);
                break;
            case 7:
                cardA = new IntPair(R.drawable.hoa, 16);
                cardB = new IntPair(R.drawable.hoa_roi, 16);
                break;
            case 8:
                cardA = new IntPair(R.drawable.bia, 16);
                cardB = new IntPair(R.drawable.biachuc, 8);
        }

        // Any type outside 1 to 8 leaves both entries null, yet the array still has length 2.
        // showBetAnimation's length check therefore passes, and its first read of frames[0].x ends
        // in the catch that method uses.
        return new IntPair[]{cardA, cardB};
    }

    /**
     * Builds the in-game controls. The panel goes to index 0 of the group, and controlsView is
     * laid over the group at full size. The back, menu, exit and join buttons are given ids and
     * routed to this activity's onClick and onTouch. The panel's own back button opens the
     * controls through ShowControlsClickListener, and its help button goes to onClick.
     */
    public void addControlPanel(ViewGroup group) {
        ControlPanelView panel = new ControlPanelView(this.getBaseContext());
        // Index 0 puts the panel beneath later children.
        group.addView(panel, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.controlsView = new TableControlsView(this.getBaseContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        group.addView(this.controlsView, params);
        // A touch on the full-size controls view goes to TouchDismissListener rather than to
        // onTouch.
        this.controlsView.setOnTouchListener(new TouchDismissListener(this));
        Button backButton = this.controlsView.backButton;
        backButton.setId(idBackButton);
        backButton.setOnClickListener(this);
        // onTouch returns false for these ids, since it only claims idOverlayTouch, so registering
        // both listeners does not block the click.
        backButton.setOnTouchListener(this);
        Button menuButton = this.controlsView.feedbackButton;
        menuButton.setId(idMenuButton);
        menuButton.setOnClickListener(this);
        menuButton.setOnTouchListener(this);
        Button exitButton = this.controlsView.homeButton;
        exitButton.setId(idExitButton);
        exitButton.setOnClickListener(this);
        exitButton.setOnTouchListener(this);
        Button inviteButton = this.controlsView.extraButton1;
        inviteButton.setId(idJoinButton);
        inviteButton.setOnClickListener(this);
        inviteButton.setOnTouchListener(this);
        panel.backButton.setOnClickListener(new ShowControlsClickListener(this));
        panel.helpButton.setOnClickListener(this);
    }

    /**
     * Adds a full-size CardHelpView on top of the group's existing children and routes its touches
     * to PopupTouchListener. overlayView is set only here.
     */
    public void addOverlay(ViewGroup group) {
        this.overlayView = new CardHelpView(this.getBaseContext(), false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        group.addView(this.overlayView, params);
        this.overlayView.setOnTouchListener(new PopupTouchListener(this));
    }

    /**
     * Inserts the score board at index 0, behind the other children, and keeps its two text views.
     * Until this runs, balanceText and tableTitleText stay null, and setBalance and setTableTitle
     * skip the label update.
     */
    public void addScoreBoard(ViewGroup group) {
        TableInfoView scoreBoard = new TableInfoView(this.getBaseContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Any game code containing "xocdia" gets a bottom margin of the dp_100 dimension, so the
        // board stops short of the lowest part of the group.
        if (TableSession.instance.gameType.contains("xocdia")) {
            params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_100));
        }
        group.addView(scoreBoard, 0, params);
        this.balanceText = scoreBoard.depositView;
        this.tableTitleText = scoreBoard.nameView;
    }

    /**
     * Adds the side buttons at index 0 aligned to the right edge. The first opens the sticker
     * picker through StickersClickListener and the second goes to TopUpClickListener.
     */
    public void addSideButtons(ViewGroup group) {
        SideButtonsView sideButtons = new SideButtonsView(this.getBaseContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        group.addView(sideButtons, 0, params);
        sideButtons.firstButton.setOnClickListener(new StickersClickListener(this));
        sideButtons.secondButton.setOnClickListener(new TopUpClickListener(this));
    }

    /**
     * Adds a card the size of target to tableLayout and records it in dealtViews. The card has no
     * animation yet. TranslateStartListener receives both coordinate pairs, the target and the
     * reveal flag, and is registered as the size-change listener, so its work waits until the new
     * view gets a size.
     */
    protected void addRevealCard(float fromX, float fromY, float toX, float toY, View target, int cardIndex, boolean reveal) {
        PlayingCardView card = new PlayingCardView(appContext, cardIndex, false);
        card.setLayoutParams(new RelativeLayout.LayoutParams(target.getWidth(), target.getHeight()));
        // cardIndex -1 shows the card back. Any other value indexes PlayingCardView.cardImages
        // directly, so it must lie within that array.
        if (cardIndex != -1) {
            card.setBackgroundResource(PlayingCardView.cardImages[cardIndex]);
        } else {
            card.setBackgroundResource(R.drawable.card_back);
        }

        dealtViews.add(card);
        tableLayout.addView(card);
        card.setOnSizeChangeListener(new TranslateStartListener(this, fromX, toX, fromY, toY, card, target, reveal));
    }

    /**
     * Flies a face-up card of the own-hand size from one point to another, placed in tableLayout
     * near the dealer view. CardFlipListener receives the view, the receiver, the position and the
     * token when the animation events fire. cardIndex has no -1 case here.
     */
    protected void animateCardFlight(float fromX, float fromY, float toX, float toY, int cardIndex, int receiverId, int playerPosition, int token) {
        // Duration is the straight-line distance divided by animScale, with a floor of 250 ms.
        // Example: from (0,0) to (300,400) the distance is 500, so it lasts 500 ms at scale 1. For
        // (0,0) to (90,120) the distance is 150, which is raised to 250 ms.
        int duration = (int) (Math.sqrt((toX - fromX) * (toX - fromX) + (toY - fromY) * (toY - fromY)) / animScale);
        if (duration < 250) {
            duration = 250;
        }

        View cardView = new View(this.getBaseContext());
        cardView.setLayoutParams(new RelativeLayout.LayoutParams(ownCards.getwCard(), ownCards.gethCard()));
        cardView.setBackgroundResource(PlayingCardView.cardImages[cardIndex]);
        dealtViews.add(cardView);
        int dealerIndex = 0;

        // The loop does not stop at the first match, so dealerIndex ends as the last index holding
        // dealerView. If dealerView is not a child, the index stays 0 and the add below uses -1,
        // which ViewGroup.addView treats as append at the end.
        for (int i = 0; i < tableLayout.getChildCount(); ++i) {
            if (tableLayout.getChildAt(i).equals(dealerView)) {
                dealerIndex = i;
            }
        }

        // Insert just below the dealer view so the card flies underneath it
        tableLayout.addView(cardView, dealerIndex - 1);
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        cardView.startAnimation(animation);
        animation.setAnimationListener(new CardFlipListener(this, cardView, receiverId, playerPosition, token));
    }

    /**
     * Slides a face-down card of target's size over 100 ms. CardDealEndListener receives target,
     * the moving card, cardIndex and position for when the animation events fire. The card also
     * goes into dealtViews, so the next resetDeckForDeal removes it.
     */
    protected void animateDealEnd(float fromX, float fromY, float toX, float toY, View target, int cardIndex, int playerIndex, int position) {
        PlayingCardView card = new PlayingCardView(appContext, 0, false);
        card.setLayoutParams(new RelativeLayout.LayoutParams(target.getWidth(), target.getHeight()));
        card.setBackgroundResource(R.drawable.card_back);
        dealtViews.add(card);
        tableLayout.addView(card);
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(100);
        card.startAnimation(animation);
        animation.setAnimationListener(new CardDealEndListener(this, target, card, cardIndex, position));
    }

    /**
     * Same face-down slide as animateDealEnd but over 500 ms, with DealFinishListener taking
     * target, the card and cardIndex.
     */
    protected void animateDealFinish(float fromX, float fromY, float toX, float toY, View target, int cardIndex, int playerIndex) {
        PlayingCardView card = new PlayingCardView(appContext, 0, false);
        card.setLayoutParams(new RelativeLayout.LayoutParams(target.getWidth(), target.getHeight()));
        card.setBackgroundResource(R.drawable.card_back);
        dealtViews.add(card);
        tableLayout.addView(card);
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(500);
        card.startAnimation(animation);
        animation.setAnimationListener(new DealFinishListener(this, target, card, cardIndex));
    }

    /**
     * Moves an existing view rather than a new one. The duration rule is the same as
     * animateCardFlight's: distance over animScale, at least 250 ms. ViewSwapListener gets the
     * moved view and target.
     */
    protected void animateViewMove(float fromX, float fromY, float toX, float toY, View view, View target) {
        int distance = (int) (Math.sqrt((toX - fromX) * (toX - fromX) + (toY - fromY) * (toY - fromY)) / animScale);
        int duration = distance >= 250 ? distance : 250;
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        view.startAnimation(animation);
        animation.setAnimationListener(new ViewSwapListener(this, view, target));
    }

    /**
     * Throws items at the avatar rectangle of position, sized for the screen height. Every failure
     * is swallowed, including the exceptions from the base getCircleRange and getTableRect when a
     * screen has not overridden them, and a null resultView when onCreate found no container. In
     * each case nothing is shown.
     */
    public void animateSticker(int position) {
        try {
            Point2f range = this.getCircleRange(position);
            AvatarRect rect = this.getTableRect(position);
            int myServerPos = this.getServerPosFromUsername(TableSession.instance.accountName);
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            int widthPixels = metrics.widthPixels;
            // Height buckets choose item size and the first argument: below 480 px gives 30 px and
            // 50, 480 to 799 gives 60 px and 150, and 800 and above gives 90 px and 250.
            // Subtracting half the size centres the item on the rectangle. Example: x 100 and
            // width 80 at height 800 give 100 + 40 - 45 = 95.
            if (heightPixels < 800 && heightPixels >= 480) {
                this.resultView.showThrowItems(150.0F, 60, 60, rect.x + rect.width / 2 - 30, rect.y + rect.height / 2 - 30, range.x, range.y, myServerPos, position);
            } else if (heightPixels >= 800) {
                this.resultView.showThrowItems(250.0F, 90, 90, rect.x + rect.width / 2 - 45, rect.y + rect.height / 2 - 45, range.x, range.y, myServerPos, position);
            } else if (heightPixels < 480) {
                this.resultView.showThrowItems(50.0F, 30, 30, rect.x + rect.width / 2 - 15, rect.y + rect.height / 2 - 15, range.x, range.y, myServerPos, position);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Finishes this screen first, then opens the next one. The five "caothu" game codes resume the
     * game session and return to GamesActivity, and every other code returns to TablesActivity.
     */
    protected void backToTables() {
        System.out.println("-------backResumeAct|>>>>>>>gamecode: " + TableSession.instance.gameType);
        this.finish();
        if (TableSession.instance.gameType.equals("caothubacay") || TableSession.instance.gameType.equals("caothulieng") || TableSession.instance.gameType.equals("caothubing") ||
                TableSession.instance.gameType.equals("caothuphom") || TableSession.instance.gameType.equals("caothutienlenmn")) {
            TableSession.instance.client.resumeGame();
            this.startActivity(new Intent(this, GamesActivity.class));
        } else {
            this.startActivity(new Intent(this, TablesActivity.class));
        }
    }

    /**
     * Stops the turn timer on each of the four avatars and changes nothing else. None of the
     * avatar fields may be null here.
     */
    public void clearAllAvatarCards() {
        this.avatarBottom.timeLeft.stop();
        this.avatarRight.timeLeft.stop();
        this.avatarTop.timeLeft.stop();
        this.avatarLeft.timeLeft.stop();
    }

    /**
     * Stops one seat's timer. Seats other than 0, 3, 6 and 9 do nothing.
     */
    public void clearAvatarCards(int position) {
        switch (position) {
            case 0:
                this.avatarTop.timeLeft.stop();
                break;
            case 3:
                this.avatarLeft.timeLeft.stop();
                break;
            case 6:
                this.avatarBottom.timeLeft.stop();
                break;
            case 9:
                this.avatarRight.timeLeft.stop();
                break;
        }
    }

    public void clearTurnTimers(List players) {
        System.out.println("POSOSOS -1-1");

        // Starts the timer of every player flagged isPlaying; it stops none.
        for (int i = 0; i < players.size(); ++i) {
            // Players not flagged isPlaying are skipped, and a flagged player whose seat is not 0,
            // 3, 6 or 9 matches no case.
            if (((BasePlayer) players.get(i)).isPlaying) {
                int position = ((BasePlayer) players.get(i)).seat;
                System.out.println("POSOSOS");
                switch (position) {
                    case 0:
                        this.avatarTop.timeLeft.start();
                        break;
                    case 3:
                        this.avatarLeft.timeLeft.start();
                        break;
                    case 6:
                        this.avatarBottom.timeLeft.start();
                        break;
                    case 9:
                        this.avatarRight.timeLeft.start();
                        break;
                }
            }
        }
    }

    public void collectRotatedPlayers(BasePlayer[] players, List result) {
        // Sets each player's screen seat from its server position and appends the same objects to
        // result, so the caller's array sees the new seats too. Seats are 0 top, 3 left, 6 bottom,
        // 9 right, as the avatar switches use them. seatOffset 6 keeps the position. Offset 3
        // adds 3, offset 0 adds 6 and offset 9 adds 9, all modulo 12. Example: with offset 3, a
        // player at 9 moves to 0. Any other offset adds nothing to result.
        if (this.seatOffset == 6) {
            for (int i = 0; i < players.length; ++i) {
                players[i].seat = players[i].position;
                result.add(players[i]);
            }
        } else if (this.seatOffset == 3) {
            for (int i = 0; i < players.length; ++i) {
                if (players[i].position == 6) {
                    players[i].seat = 9;
                } else if (players[i].position == 9) {
                    players[i].seat = 0;
                } else if (players[i].position == 0) {
                    players[i].seat = 3;
                } else if (players[i].position == 3) {
                    players[i].seat = 6;
                }

                result.add(players[i]);
            }
        } else if (this.seatOffset == 0) {
            for (int i = 0; i < players.length; ++i) {
                if (players[i].position == 9) {
                    players[i].seat = 3;
                } else if (players[i].position == 3) {
                    players[i].seat = 9;
                } else if (players[i].position == 0) {
                    players[i].seat = 6;
                } else if (players[i].position == 6) {
                    players[i].seat = 0;
                }

                result.add(players[i]);
            }
        } else if (this.seatOffset == 9) {
            for (int i = 0; i < players.length; ++i) {
                if (players[i].position == 6) {
                    players[i].seat = 3;
                } else if (players[i].position == 9) {
                    players[i].seat = 6;
                } else if (players[i].position == 0) {
                    players[i].seat = 9;
                } else if (players[i].position == 3) {
                    players[i].seat = 0;
                }

                result.add(players[i]);
            }
        }
    }

    /**
     * Despite taking a long, this compares the server position field, not a seat. The first match
     * wins, and an empty string comes back when no player has that position.
     */
    protected String findNameById(List players, long serverPosition) {
        for (int i = 0; i < players.size(); ++i) {
            if (((BasePlayer) players.get(i)).position == serverPosition) {
                return ((BasePlayer) players.get(i)).username;
            }
        }

        return "";
    }

    /**
     * Returns the getStt value of the card under a point, or -1. The scan runs from the last card
     * to the first, so where cards overlap, the one added later wins. x and y are compared with
     * getLocationInWindow values, so callers must pass window coordinates.
     */
    protected int findCardAt(CardsView cardsView, float x, float y) {
        for (int i = cardsView.getCards().size() - 1; i >= 0; --i) {
            int[] location = new int[2];
            cardsView.getCards().get(i).getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int cardWidth = cardsView.getwCard();
            int cardHeight;
            // A focused card gets a hit area one and a half times as tall. Example: with gethCard
            // 80 it becomes 120, so a touch up to 120 px below its top still hits it.
            if (cardsView.getCards().get(i).isCardFocused()) {
                cardHeight = (int) (1.5 * cardsView.gethCard());
            } else {
                cardHeight = cardsView.gethCard();
            }

            // Bounds are strict, so a touch exactly on a card edge misses. Example: left 100 and
            // getwCard 60 hit only for x from 101 to 159 in whole pixels.
            if (left < x && x < left + cardWidth && top < y && y < cardHeight + top) {
                return cardsView.getCards().get(i).getStt();
            }
        }

        return -1;
    }

    /**
     * Resolves a username to the avatar of its seat. A name that matches but has a seat outside 0,
     * 3, 6 and 9 lets the loop keep searching.
     */
    public AvatarView findAvatarByName(List players, String username) {
        for (int i = 0; i < players.size(); ++i) {
            if (((BasePlayer) players.get(i)).username.equals(username)) {
                switch (((BasePlayer) players.get(i)).seat) {
                    case 0:
                        return this.avatarTop;
                    case 3:
                        return this.avatarLeft;
                    case 6:
                        return this.avatarBottom;
                    case 9:
                        return this.avatarRight;
                }
            }
        }

        // Unknown names fall back to the own avatar, so callers never get null from this method.
        return this.avatarBottom;
    }

    /**
     * Finds the first player with this server position and resolves it by username. If no player
     * has the position it returns null, unlike findAvatarByName.
     */
    public AvatarView findAvatarByPosition(List players, int serverPosition) {
        for (int i = 0; i < players.size(); ++i) {
            if (((BasePlayer) players.get(i)).position == serverPosition) {
                return this.findAvatarByName(players, ((BasePlayer) players.get(i)).username);
            }
        }

        return null;
    }

    /**
     * Returns the window location of the avatar holding username. (0,0) covers both an unknown
     * name and an avatar still at the window origin, so callers cannot tell the two apart.
     */
    public Point getSeatLocation(List players, String username) {
        int[] location = new int[2];

        for (int i = 0; i < players.size(); ++i) {
            if (((BasePlayer) players.get(i)).username.equals(username)) {
                switch (((BasePlayer) players.get(i)).seat) {
                    case 0:
                        this.avatarTop.getLocationInWindow(location);
                        return new Point(location[0], location[1]);
                    case 3:
                        this.avatarLeft.getLocationInWindow(location);
                        return new Point(location[0], location[1]);
                    case 6:
                        this.avatarBottom.getLocationInWindow(location);
                        return new Point(location[0], location[1]);
                    case 9:
                        this.avatarRight.getLocationInWindow(location);
                        return new Point(location[0], location[1]);
                }
            }
        }

        return new Point(0, 0);
    }

    // Must be overridden by each game screen
    public int getServerPosFromUsername(String username) {
        try {
            // The checked Exception is thrown and caught here only so rethrow can pass it on
            // without a throws clause. Callers receive the same Exception object, unchecked.
            throw new Exception("Ham getServerPosFromUsername fai overide o cac man hinh game");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Must be overridden by each game screen
    public Point2f getCircleRange(int position) {
        try {
            throw new Exception("Ham getRangeCircleSticker fai overide o cac man hinh game");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Must be overridden by each game screen
    public AvatarRect getTableRect(int position) {
        try {
            // animateSticker and showBetAnimation both call this and catch every Exception, so a
            // screen without an override shows no thrown items or sticker throws, and no error
            // reaches the caller.
            throw new Exception("Ham getAvatarSize fai overide o cac man hinh game");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Must be overridden by each game screen
    public void getCircleRangeUnused(int position) {
        try {
            throw new Exception("Ham getRangeCircleSticker fai overide o cac man hinh game");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Asks the runtime to free memory, as the table screens do after a hand. */
    public void forceGarbageCollect() {
        System.gc();
    }

    /**
     * A BitmapDrawable returns its own backing bitmap and is not copied. Any other drawable is
     * drawn once onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Bitmap.createBitmap rejects widths or heights of zero or less, so a drawable with no
            // intrinsic size throws here. showPlayerInfoDialog, the caller, catches it.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Leaves the table when a popup result carries gameTimeOutCode in args[0] under any key other
     * than "game_time_out". The leave happens before the inherited handler runs.
     */
    @Override
    public void handleMsgPopup(String key, Object[] args) {
        // args[0] is parsed with Integer.parseInt, so a non-numeric first argument under another
        // key throws NumberFormatException from here.
        if (!key.equals("game_time_out") && args != null && args.length > 0 && Integer.parseInt(args[0].toString()) == this.gameTimeOutCode) {
            TableSession.instance.client.leaveTable();
            this.leaveGame();
        }

        super.handleMsgPopup(key, args);
    }

    /**
     * The inherited handler runs first. This method then hides the waiting dialog for every packet
     * code, including unlisted ones, before acting on the codes below.
     */
    @Override
    public void handleServerMessage(PacketValue packet) {
        super.handleServerMessage(packet);
        Object[] values = packet.getValues();
        this.hideWaitingDialog();
        switch (packet.getCode()) {
            case 6: {
                Card card = (Card) packet.getValues()[0];
                break;
            }
            // Code 8 marks a hand in progress, which onBackPressedAction reads to decide between a
            // leave warning and an immediate leave. Code 14 clears both that flag and the waiting
            // flag.
            case 8:
                this.isPlaying = true;
                break;
            case 14:
                this.isWaitingForPlayers = false;
                this.isPlaying = false;
                break;
            // values[0] is shown as the message, and values[1] is the sender that showAcceptPopup
            // uses when checking shownPopups.
            case 30:
                this.showAcceptPopup((String) values[0], (String) values[1]);
                break;
            case 92: {
                // BaseActivity showed the top-up result and stored the new balance. Screens without
                // the four-seat avatars (poker) have no label to refresh.
                if (this.avatarBottom != null) {
                    this.avatarBottom.moneyView.setText(AppUtils.formatCompact(TableSession.instance.balance));
                }
                break;
            }
            case 141:
            case 142:
                Toast.makeText(this, (String) values[0], Toast.LENGTH_SHORT).show();
                break;
            case 311: {
                Option option = (Option) values[0];
                this.hideWaitingDialog();
                break;
            }
            case 332: {
                this.hideWaitingDialog();
                StringValue help = (StringValue) packet.getValue();
                this.showGameHelp(TableSession.instance.gameType, help.getValue());
                break;
            }
            case 801: {
                Vector players = (Vector) packet.getValues()[0];
                // A second 801 packet while the invite dialog is open is ignored, so the open list
                // is not replaced.
                if (this.inviteDialog == null || !this.inviteDialog.isShowing()) {
                    this.showInvitePlayerDialog(players);
                }
                break;
            }
            case 910: {
                // settings[0] is read and unboxed but not used. Only settings[1], the turn length
                // in seconds, changes state.
                Object[] settings = packet.getValues();
                ((Integer) settings[0]).intValue();
                int turnSeconds = (Integer) settings[1];
                // The server sends seconds, and timers take ms. Example: 20 becomes 20000. Screens
                // without the four-seat avatars (poker) keep their own timers.
                if (this.avatarTop != null) {
                    this.avatarTop.timeLeft.setTime(turnSeconds * 1000);
                    this.avatarLeft.timeLeft.setTime(turnSeconds * 1000);
                    this.avatarBottom.timeLeft.setTime(turnSeconds * 1000);
                    this.avatarRight.timeLeft.setTime(turnSeconds * 1000);
                }
                // Clears fastMode so a later setTurnTime call does not reapply fastModeTime over
                // these values.
                TableSession.instance.fastMode = false;
                Toast.makeText(this.getBaseContext(), "Bàn được thiết lập chế độ chơi nhanh. Thời gian mỗi lượt là " + turnSeconds + " giây", Toast.LENGTH_SHORT).show();
                break;
            }
            // Refreshes the own money label from TableSession.instance.balance with the same null
            // check as code 92.
            case 66666666:
                if (this.avatarBottom != null) {
                    this.avatarBottom.moneyView.setText(AppUtils.formatCompact(TableSession.instance.balance));
                }
                break;
            default:
                break;
        }
    }

    public void showControls() {
        // Calls animateMenu(true) only when controls are not already showing.
        if (this.controlsView != null && !this.controlsView.isMenuShown()) {
            this.controlsView.animateMenu(true);
        }
    }

    /**
     * Builds the owner menu, gives its buttons their ids and routes them to onClick. The view is
     * not added to any parent here, so the caller must place bottomBar. onClick's quick-play case
     * needs bottomBar to be set.
     */
    public void initBottomBar() {
        this.bottomBar = new MenuView(this.getBaseContext());
        this.bottomBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.bottomBar.setOnTouchListener(new TouchHideListener(this));
        this.blindButton = this.bottomBar.blindButton;
        this.blindButton.setId(idBlindButton);
        this.blindButton.setOnClickListener(this);
        this.kickButton = this.bottomBar.kickButton;
        this.kickButton.setId(idKickButton);
        this.kickButton.setOnClickListener(this);
        this.setPwdButton = this.bottomBar.setPwdButton;
        this.setPwdButton.setId(idSetPwdButton);
        this.setPwdButton.setOnClickListener(this);
        this.quickPlayButton = this.bottomBar.quickPlayButton;
        this.quickPlayButton.setId(idQuickPlayButton);
        this.quickPlayButton.setOnClickListener(this);

        this.setNumberPlayerButton = this.bottomBar.setNumberPlayerButton;
        this.setNumberPlayerButton.setId(idSetNumberButton);
        this.setNumberPlayerButton.setOnClickListener(this);
        // The three solo game codes hide the player-count button.
        if (TableSession.instance.gameType.equals("solotienlenmn") || TableSession.instance.gameType.equals("solotienlenmndc")
                || TableSession.instance.gameType.equals("solosam")) {
            this.setNumberPlayerButton.setVisibility(View.GONE);
        }

        this.setLawChanButton = this.bottomBar.setLawChanButton;
        this.setLawChanButton.setId(idSetLawButton);
        this.setLawChanButton.setOnClickListener(this);
        // "chan" swaps the kick button for the law button. Every other game hides the law button
        // and keeps kick as the layout left it.
        if (TableSession.instance.gameType.equals("chan")) {
            this.kickButton.setVisibility(View.GONE);
            this.setLawChanButton.setVisibility(View.VISIBLE);
        } else {
            this.setLawChanButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        this.myUsername = TableSession.instance.accountName;
    }

    /**
     * Rebuilds the sticker list and one StickerView per avatar. Old sticker views are removed from
     * container first, so repeated calls do not stack copies. Positions come from
     * getLocationInWindow, so this must run after the avatars are laid out, or every sticker lands
     * at the origin.
     */
    public void initStickers() {
        this.stickerIds = new ArrayList();
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_1));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_2));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_3));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_4));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_5));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_6));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_7));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_8));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_9));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_10));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_11));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_12));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_13));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_14));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_15));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_16));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_17));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_18));
        this.stickerIds.add(Integer.valueOf(R.drawable.dogt_19));

        // Null entries are skipped, which lets the first call run before any sticker view exists.
        for (View old : new View[] {this.stickerEast, this.stickerNorth, this.stickerWest, this.stickerSouth}) {
            if (old != null) {
                this.container.removeView(old);
            }
        }
        // The window coordinates of each avatar are used as margins inside container. stickerEast
        // follows the left avatar, stickerNorth the bottom, stickerWest the right and stickerSouth
        // the top, the same pairing showStickerAtPosition uses.
        int[] leftLocation = new int[2];
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.avatarLeft.getLocationInWindow(leftLocation);
        this.stickerEast = new StickerView(this.getBaseContext());
        leftParams.topMargin = leftLocation[1];
        leftParams.leftMargin = leftLocation[0];
        this.container.addView(this.stickerEast, leftParams);

        int[] bottomLocation = new int[2];
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.stickerNorth = new StickerView(this.getBaseContext());
        this.avatarBottom.getLocationInWindow(bottomLocation);
        bottomParams.leftMargin = bottomLocation[0];
        // The bottom sticker is raised by half the avatar height.
        bottomParams.topMargin = bottomLocation[1] - this.avatarBottom.getHeight() / 2;
        this.container.addView(this.stickerNorth, bottomParams);

        int[] rightLocation = new int[2];
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.stickerWest = new StickerView(this.getBaseContext());
        this.avatarRight.getLocationInWindow(rightLocation);
        rightParams.leftMargin = rightLocation[0];
        rightParams.topMargin = rightLocation[1];
        this.container.addView(this.stickerWest, rightParams);

        int[] topLocation = new int[2];
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.stickerSouth = new StickerView(this.getBaseContext());
        this.avatarTop.getLocationInWindow(topLocation);
        topParams.leftMargin = topLocation[0];
        topParams.topMargin = topLocation[1];
        this.container.addView(this.stickerSouth, topParams);
    }

    /**
     * Opens the sticker picker on stickerIds. Before initStickers runs, the list is the empty one
     * the constructor made.
     */
    public void loadStickers() {
        ChatPopup popup = new ChatPopup(this, this.stickerIds);
        popup.showTextTemplates();
    }

    /**
     * serviceClient is offered the result first, and the inherited handler gets it only when
     * serviceClient declines. Any exception thrown along either path is swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("requestCode " + requestCode + " resultCode " + resultCode);
        try {
            if (!serviceClient.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d("IAP", "onActivityResult handled by IABUtil.");
            }

            // The active Facebook Session also receives the result, unless resultCode is 0, the
            // value of RESULT_CANCELED.
            if (Session.getActiveSession() != null && resultCode != 0) {
                Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The hardware back key only opens the controls and reports the key as consumed. Leaving goes
     * through the controls' back button, which reaches onBackPressedAction through onClick.
     */
    @Override
    protected boolean handleBackKey() {
        this.showControls();
        return true;
    }

    /**
     * Decides what leaving means. During a hand, "chan" toggles a leave request, while other games
     * ask for confirmation under gameTimeOutCode. Outside a hand it leaves at once.
     */
    protected void onBackPressedAction() {
        if (this.isPlaying) {
            // In "chan" each press flips leaveRequested and shows a toast for the new state, so a
            // second press cancels the first.
            if (TableSession.instance.gameType.equals("chan")) {
                if (this.leaveRequested) {
                    this.leaveRequested = false;
                    Toast.makeText(this, "Hủy rời bàn", Toast.LENGTH_SHORT).show();
                } else if (!this.leaveRequested) {
                    Toast.makeText(this, "Đã đăng ký rời bàn", Toast.LENGTH_SHORT).show();
                    this.leaveRequested = true;
                }
            } else {
                // The popup code is gameTimeOutCode, the value handleMsgPopup looks for in args[0]
                // before it leaves the table.
                this.showConfirmPopup(this.gameTimeOutCode, "Đồng ý", "Bàn đang chơi, thoát ra sẽ bị thua cuộc, bạn có muốn thoát?");
            }

        } else {
            // The leave request goes out before either navigation path. resumeAfterLeave starts
            // false in the constructor, which selects leaveGame.
            TableSession.instance.client.leaveTable();
            System.out.println("RESUME=" + this.resumeAfterLeave);
            if (!this.resumeAfterLeave) {
                this.leaveGame();
            } else {
                this.backToTables();
            }
        }
    }

    /**
     * density is read after super.onCreate. tyGiaDialog is built here once and reused by each
     * showTyGia call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.density = this.getResources().getDisplayMetrics().density;
        this.myUsername = TableSession.instance.accountName;
        this.appContext = this.getBaseContext();
        this.chatAdapter = new ContactAdapter(this);
        this.tyGiaDialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.tyGiaDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        this.tyGiaDialog.setContentView(R.layout.dialog_ty_gia);
        this.tyGiaDialog.findViewById(R.id.dialog_ty_gia_btn_close).setOnClickListener(new DismissPopupClickListener(this));
        // container is checked after the inherited onCreate. Without it, resultView stays null,
        // and animateSticker's use of it ends in that method's catch.
        if (this.container != null) {
            this.resultView = new ResultView(this);
            this.container.addView(this.resultView);
        }
    }

    /**
     * The inherited onClick runs for every view first. This switch then adds the table-specific
     * actions, and most cases close the controls menu afterwards.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case idBackButton:
                Logger.log("----------- Button back click");
                this.onBackPressedAction();
                this.controlsView.animateMenu(false);
                break;
            case idMenuButton:
                this.showFeedbackDialog();
                this.controlsView.animateMenu(false);
                break;
            case idExitButton:
                TableSession.instance.client.leaveTable();
                TableSession.instance.client.resumeGame();
                Intent intent = new Intent(this, GamesActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK is added only from API 11, where it exists, so
                // GamesActivity starts on a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 11) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }

                this.startActivity(intent);
                break;
            case idSettingButton:
                this.setting(view);
                this.controlsView.animateMenu(false);
                break;
            case idJoinButton:
                this.startConnecting();
                // "solo" is stripped from the game code before quick play. Example:
                // "solotienlenmn" sends "tienlenmn".
                TableSession.instance.client.quickPlay(TableSession.instance.gameType.replace("solo", ""));
                this.controlsView.animateMenu(false);
                break;
            // Quick mode 1 is requested, and the owner menu is hidden rather than the controls.
            case idQuickPlayButton:
                TableSession.instance.client.setQuickMode(1);
                this.bottomBar.animateShow(false);
                break;
        }
    }

    /**
     * After the inherited teardown, drawables are unbound from tableLayout and each avatar image
     * is cleared. The null checks let screens that never built these views be destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        if (this.tableLayout != null) {
            this.unbindDrawables(this.tableLayout);
        }

        if (this.avatarLeft != null) {
            this.avatarLeft.avatarImage.setImageDrawable(null);
        }

        if (this.avatarBottom != null) {
            this.avatarBottom.avatarImage.setImageDrawable(null);
        }

        if (this.avatarRight != null) {
            this.avatarRight.avatarImage.setImageDrawable(null);
        }

        if (this.avatarTop != null) {
            this.avatarTop.avatarImage.setImageDrawable(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setupLayout() {
    }

    /**
     * The inherited onTouch always runs. The result is true only for a touch on idOverlayTouch
     * while the controls menu is open, which closes the menu. Every other touch returns false, so
     * clicks still fire.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        super.onTouch(view, event);
        switch (view.getId()) {
            case idOverlayTouch:
                if (this.controlsView.isMenuShown()) {
                    this.controlsView.animateMenu(false);
                    handled = true;
                }
                break;
            default:
                break;
        }
        return handled;
    }

    public void rotatePlayersBack(List players) {
        int size = players.size();
        // Applies the same per-offset shift as collectRotatedPlayers to the list elements. Offset
        // 6 keeps the position; any unknown offset changes nothing. Example: with offset 0,
        // position 3 gives seat 9 and position 6 gives seat 0.
        for (int i = 0; i < size; ++i) {
            ((BasePlayer) players.get(i)).seat = ((BasePlayer) players.get(i)).position;
        }
        if (this.seatOffset != 6) {
            if (this.seatOffset == 3) {
                for (int i = 0; i < size; ++i) {
                    if (((BasePlayer) players.get(i)).position == 6) {
                        ((BasePlayer) players.get(i)).seat = 9;
                    } else if (((BasePlayer) players.get(i)).position == 9) {
                        ((BasePlayer) players.get(i)).seat = 0;
                    } else if (((BasePlayer) players.get(i)).position == 3) {
                        ((BasePlayer) players.get(i)).seat = 6;
                    } else if (((BasePlayer) players.get(i)).position == 0) {
                        ((BasePlayer) players.get(i)).seat = 3;
                    }
                }
            } else if (this.seatOffset == 0) {
                for (int i = 0; i < size; ++i) {
                    if (((BasePlayer) players.get(i)).position == 6) {
                        ((BasePlayer) players.get(i)).seat = 0;
                    } else if (((BasePlayer) players.get(i)).position == 9) {
                        ((BasePlayer) players.get(i)).seat = 3;
                    } else if (((BasePlayer) players.get(i)).position == 3) {
                        ((BasePlayer) players.get(i)).seat = 9;
                    } else if (((BasePlayer) players.get(i)).position == 0) {
                        ((BasePlayer) players.get(i)).seat = 6;
                    }
                }
            } else if (this.seatOffset == 9) {
                for (int i = 0; i < size; ++i) {
                    if (((BasePlayer) players.get(i)).position == 6) {
                        ((BasePlayer) players.get(i)).seat = 3;
                    } else if (((BasePlayer) players.get(i)).position == 9) {
                        ((BasePlayer) players.get(i)).seat = 6;
                    } else if (((BasePlayer) players.get(i)).position == 3) {
                        ((BasePlayer) players.get(i)).seat = 0;
                    } else if (((BasePlayer) players.get(i)).position == 0) {
                        ((BasePlayer) players.get(i)).seat = 9;
                    }
                }
            }
        } else {
            for (int i = 0; i < size; ++i) {
                ((BasePlayer) players.get(i)).seat = ((BasePlayer) players.get(i)).position;
            }
        }
    }

    public void resetAvatarSlot(int position) {
        switch (position) {
            case 0:
                this.avatarTop.timeLeft.stop();
                // Only seats 0, 3 and 9 are reset; seat 6 and other values do nothing.
                this.avatarTop.avatarImage.setVisibility(View.GONE);
                this.avatarTop.avatarImage.setImageDrawable(null);
                this.avatarTop.usernameView.setText("");
                this.avatarTop.moneyView.setText("");
                this.avatarTop.avatarLayout.setBackgroundResource(R.drawable.user_invite);
                this.avatarTop.crownIcon.setVisibility(View.INVISIBLE);
                this.avatarTop.god12hIcon.setVisibility(View.GONE);
                break;
            case 3:
                this.avatarLeft.usernameView.setText("");
                this.avatarLeft.timeLeft.stop();
                this.avatarLeft.moneyView.setText("");
                this.avatarLeft.avatarImage.setVisibility(View.GONE);
                this.avatarLeft.avatarImage.setImageDrawable(null);
                this.avatarLeft.avatarLayout.setBackgroundResource(R.drawable.user_invite);
                this.avatarLeft.crownIcon.setVisibility(View.INVISIBLE);
                this.avatarLeft.god3hIcon.setVisibility(View.GONE);
                break;
            case 9:
                this.avatarRight.usernameView.setText("");
                this.avatarRight.moneyView.setText("");
                this.avatarRight.timeLeft.stop();
                this.avatarRight.avatarImage.setVisibility(View.GONE);
                this.avatarRight.avatarImage.setImageDrawable(null);
                this.avatarRight.avatarLayout.setBackgroundResource(R.drawable.user_invite);
                this.avatarRight.crownIcon.setVisibility(View.INVISIBLE);
                this.avatarRight.god9hIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Gives the own avatar the stored drawable, or a default image by gender (1 selects ava_mini,
     * any other value ava_mini_girl). The other three seats return to the empty invite look.
     * Timers and the own seat's texts are left as they are.
     */
    public void resetPlayerSlots() {
        if (TableSession.instance.avatarDrawable != null) {
            this.avatarBottom.avatarImage.setImageDrawable(TableSession.instance.avatarDrawable);
        } else if (TableSession.instance.gender != 1) {
            this.avatarBottom.avatarImage.setImageResource(R.drawable.ava_mini_girl);
        } else {
            this.avatarBottom.avatarImage.setImageResource(R.drawable.ava_mini);
        }

        this.avatarTop.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        this.avatarTop.crownIcon.setVisibility(View.INVISIBLE);
        this.avatarTop.moneyView.setText("");
        this.avatarTop.usernameView.setText("");
        this.avatarLeft.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        this.avatarLeft.crownIcon.setVisibility(View.INVISIBLE);
        this.avatarLeft.moneyView.setText("");
        this.avatarLeft.usernameView.setText("");
        this.avatarRight.avatarLayout.setBackgroundResource(R.drawable.user_invite);
        this.avatarRight.crownIcon.setVisibility(View.INVISIBLE);
        this.avatarRight.moneyView.setText("");
        this.avatarRight.usernameView.setText("");
    }

    /**
     * Prepares a deal. It hides the first cards.size() own cards, removes every tracked temporary
     * card view, centres the face-down deck in tableLayout and starts CardRevealThread. ownCards
     * must already hold at least cards.size() cards, which setupCards ensures by setting the
     * vector first.
     */
    public void resetDeckForDeal(Vector cards, List players) {
        for (int i = 0; i < cards.size(); ++i) {
            this.ownCards.getCards().get(i).setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < this.dealtViews.size(); ++i) {
            this.tableLayout.removeView((View) this.dealtViews.get(i));
        }

        // A new list replaces the old one instead of clearing it, so nothing keeps the removed
        // views.
        this.dealtViews = new ArrayList();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.ownCards.getwCard(), this.ownCards.gethCard());
        // Centring example: a table 800 wide with getwCard 60 gives leftMargin (800 - 60) / 2 =
        // 370. The same rule with heights sets topMargin.
        params.leftMargin = (this.tableLayout.getWidth() - this.ownCards.getwCard()) / 2;
        params.topMargin = (this.tableLayout.getHeight() - this.ownCards.gethCard()) / 2;
        this.deckView.setLayoutParams(params);
        this.deckView.setBackgroundResource(R.drawable.card_back);
        this.deckView.setVisibility(View.VISIBLE);
        (new CardRevealThread(this)).start();
    }

    /**
     * Order matters: ownCards must get the vector before resetDeckForDeal hides its cards.
     * opponentCards receives the same vector, then it and its cards, as many as ownCards holds,
     * are hidden.
     */
    public void setupCards(Vector cards, boolean deal, List players) {
        this.ownCards.setCardVector(cards);
        if (deal) {
            this.resetDeckForDeal(cards, players);
        }
        this.opponentCards.setCardVector(cards);
        for (int i = 0; i < this.ownCards.getCards().size(); ++i) {
            this.opponentCards.getCards().get(i).setVisibility(View.INVISIBLE);
        }
        this.opponentCards.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs RemoveViewWaiter with spriteView on a new thread rather than on the UI thread.
     * showBetAnimation passes its target sprite here.
     */
    public void runSpriteAnimation(SpriteAnimationView spriteView) {
        (new Thread(new RemoveViewWaiter(this, spriteView))).start();
    }

    /**
     * Fills one seat from server data. Seat 6 also copies playing into isPlaying, while 0, 3 and 9
     * go through the shared branch, and any other seat changes nothing. godLevel is passed to
     * setVipBadge with the seat number.
     */
    protected void setPlayerInfo(int position, String name, long money, boolean playing, boolean isOwner, boolean isReady, int godLevel) {
        System.out.println("=User=god: " + godLevel);
        AvatarView avatar = null;
        switch (position) {
            case 0:
                avatar = this.avatarTop;
                break;
            case 3:
                avatar = this.avatarLeft;
                break;
            case 9:
                avatar = this.avatarRight;
                break;
        }

        switch (position) {
            case 6:
                this.isPlaying = playing;
                this.avatarBottom.usernameView.setTextColor(Color.WHITE);
                this.avatarBottom.usernameView.setText(name);
                this.avatarBottom.crownIcon.setVisibility(View.INVISIBLE);
                this.avatarBottom.setVipBadge(godLevel, position);
                this.avatarBottom.moneyView.setText(AppUtils.formatCompact(money));
                // The owner crown takes priority. A ready owner keeps its name, and only a
                // non-owner's name is replaced by readyText.
                if (isOwner) {
                    this.avatarBottom.crownIcon.setVisibility(View.VISIBLE);
                } else if (isReady) {
                    // Yellow and white mark highlight and normal everywhere.
                    this.avatarBottom.usernameView.setTextColor(Color.YELLOW);
                    this.avatarBottom.usernameView.setText(this.readyText);
                }
                break;
            default:
                if (avatar != null) {
                    avatar.setVisibility(View.VISIBLE);
                    avatar.avatarLayout.setBackgroundResource(R.drawable.user_non_avatar);
                    avatar.usernameView.setTextColor(Color.WHITE);
                    avatar.usernameView.setText(name);
                    avatar.moneyView.setText(AppUtils.formatCompact(money));
                    avatar.crownIcon.setVisibility(View.INVISIBLE);

                    if (avatar == this.avatarLeft) {
                        avatar.setVipBadge(godLevel, 3);
                    } else if (avatar == this.avatarTop) {
                        avatar.setVipBadge(godLevel, 0);
                    } else if (avatar == this.avatarRight) {
                        avatar.setVipBadge(godLevel, 9);
                    }

                    // For the other seats, the ready text appears only while isWaitingForPlayers
                    // is false, a condition the own seat does not check.
                    if (isOwner) {
                        avatar.crownIcon.setVisibility(View.VISIBLE);
                    } else if (isReady && !this.isWaitingForPlayers) {
                        avatar.usernameView.setTextColor(Color.YELLOW);
                        avatar.usernameView.setText(this.readyText);
                    }
                }
        }
    }

    protected void setPlayerNameColor(int position, String name, boolean highlighted) {
        AvatarView avatar = null;
        switch (position) {
            case 0:
                avatar = this.avatarTop;
                break;
            case 3:
                avatar = this.avatarLeft;
                break;
            case 6:
                avatar = this.avatarBottom;
                break;
            case 9:
                avatar = this.avatarRight;
                break;
        }

        if (avatar != null) {
            // -256 is the int value of Color.YELLOW and -1 of Color.WHITE, the same pair
            // setPlayerInfo uses for ready and normal names.
            avatar.usernameView.setTextColor(highlighted ? -256 : -1);
            avatar.usernameView.setText(name);
        }
    }

    /**
     * Writes each player's displayName, in white, into the avatar for its seat. Seats must already
     * have been set, as collectRotatedPlayers and rotatePlayersBack do.
     */
    public void setPlayerNames(List players) {
        for (int i = 0; i < players.size(); ++i) {
            switch (((BasePlayer) players.get(i)).seat) {
                case 0:
                    this.avatarTop.usernameView.setTextColor(Color.WHITE);
                    this.avatarTop.usernameView.setText(((BasePlayer) players.get(i)).displayName);
                    break;
                case 3:
                    this.avatarLeft.usernameView.setTextColor(Color.WHITE);
                    this.avatarLeft.usernameView.setText(((BasePlayer) players.get(i)).displayName);
                    break;
                case 6:
                    this.avatarBottom.usernameView.setTextColor(Color.WHITE);
                    this.avatarBottom.usernameView.setText(((BasePlayer) players.get(i)).displayName);
                    break;
                case 9:
                    this.avatarRight.usernameView.setTextColor(Color.WHITE);
                    this.avatarRight.usernameView.setText(((BasePlayer) players.get(i)).displayName);
            }
        }
    }

    /**
     * Starts the timer of the seat belonging to username and stops the other three. If the name
     * appears more than once, the last match wins. An unknown name leaves every timer unchanged.
     */
    public void setActiveTurn(List players, String username) {
        int n = -1;
        for (int i = 0; i < players.size(); ++i) {
            if (((BasePlayer) players.get(i)).username.equals(username)) {
                n = ((BasePlayer) players.get(i)).seat;
            }
        }

        switch (n) {
            case 0:
                this.avatarBottom.timeLeft.stop();
                this.avatarRight.timeLeft.stop();
                this.avatarTop.timeLeft.start();
                this.avatarLeft.timeLeft.stop();
                return;
            case 3:
                this.avatarBottom.timeLeft.stop();
                this.avatarRight.timeLeft.stop();
                this.avatarTop.timeLeft.stop();
                this.avatarLeft.timeLeft.start();
                return;
            case 6:
                // The own seat starts with startWithHint(true), while the other seats use plain
                // start.
                this.avatarBottom.timeLeft.startWithHint(true);
                this.avatarRight.timeLeft.stop();
                this.avatarTop.timeLeft.stop();
                this.avatarLeft.timeLeft.stop();
                return;
            case 9:
                this.avatarBottom.timeLeft.stop();
                this.avatarRight.timeLeft.start();
                this.avatarTop.timeLeft.stop();
                this.avatarLeft.timeLeft.stop();
        }
    }

    /**
     * Same seat lookup and stopping as setActiveTurn, but the active timer resumes from time, and
     * the own seat gets no hint variant.
     */
    public void setActiveTurnWithTime(List players, String username, int time) {
        int n = -1;
        for (int i = 0; i < players.size(); ++i) {
            if (((BasePlayer) players.get(i)).username.equals(username)) {
                n = ((BasePlayer) players.get(i)).seat;
            }
        }

        switch (n) {
            case 0:
                this.avatarBottom.timeLeft.stop();
                this.avatarRight.timeLeft.stop();
                this.avatarTop.timeLeft.startFrom(time);
                this.avatarLeft.timeLeft.stop();
                return;
            case 3:
                this.avatarBottom.timeLeft.stop();
                this.avatarRight.timeLeft.stop();
                this.avatarTop.timeLeft.stop();
                this.avatarLeft.timeLeft.startFrom(time);
                return;
            case 6:
                this.avatarBottom.timeLeft.startFrom(time);
                this.avatarRight.timeLeft.stop();
                this.avatarTop.timeLeft.stop();
                this.avatarLeft.timeLeft.stop();
                return;
            case 9:
                this.avatarBottom.timeLeft.stop();
                this.avatarRight.timeLeft.startFrom(time);
                this.avatarTop.timeLeft.stop();
                this.avatarLeft.timeLeft.stop();
        }
    }

    /**
     * The amount is stored even when the score board label does not exist, and the label shows it
     * in grouped form.
     */
    public void setBalance(long amount) {
        this.balance = amount;
        if (this.balanceText != null) {
            this.balanceText.setText(" - Cược: " + AppUtils.formatGrouped(amount));
        }
    }

    /**
     * The title combines the game name resolved from the current game code with tableName. Nothing
     * happens before addScoreBoard has set the label.
     */
    public void setTableTitle(String tableName) {
        if (this.tableTitleText != null) {
            System.out.println(" Thông tin bàn chạy vào đây =" + AppUtils.resolveGameName(TableSession.instance.gameType));
            this.tableTitleText.setText(AppUtils.resolveGameName(TableSession.instance.gameType) + " - Bàn: " + tableName);
        }
    }

    /**
     * time goes to the timers unchanged, so it must be in milliseconds, the unit
     * handleServerMessage's code 910 converts to.
     */
    public void setTurnTime(int time) {
        System.out.println("SET TIME =");
        // fastMode is one-shot. It is cleared here after being applied, so the next call uses the
        // time parameter again. fastModeTime is in ms; for example 15000 is shown as 15 seconds.
        if (TableSession.instance.fastMode) {
            System.out.println("SET TIME =" + TableSession.instance.fastModeTime);
            this.avatarLeft.timeLeft.setTime(TableSession.instance.fastModeTime);
            this.avatarBottom.timeLeft.setTime(TableSession.instance.fastModeTime);
            this.avatarRight.timeLeft.setTime(TableSession.instance.fastModeTime);
            this.avatarTop.timeLeft.setTime(TableSession.instance.fastModeTime);
            TableSession.instance.fastMode = false;
            int seconds = TableSession.instance.fastModeTime / 1000;
            Toast.makeText(this.getBaseContext(), "Bàn được thiết lập chế độ chơi nhanh. Thời gian mỗi lượt là " + seconds + " giây", Toast.LENGTH_SHORT).show();
        } else {
            this.avatarLeft.timeLeft.setTime(time);
            this.avatarBottom.timeLeft.setTime(time);
            this.avatarRight.timeLeft.setTime(time);
            this.avatarTop.timeLeft.setTime(time);
        }
        // Every call registers this activity as the timeout target of all four timers, whichever
        // branch ran.
        this.avatarLeft.timeLeft.setTimeOut(this);
        this.avatarBottom.timeLeft.setTimeOut(this);
        this.avatarRight.timeLeft.setTimeOut(this);
        this.avatarTop.timeLeft.setTimeOut(this);
    }

    /**
     * Builds a two-button invitation dialog whose accept and refuse listeners both receive the
     * dialog and the sender. The dialog is built before the duplicate check, so a suppressed
     * dialog is simply never shown.
     */
    protected void showAcceptPopup(String message, String sender) {
        boolean alreadyShown = false;
        FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        dialog.setContentView(R.layout.popup_message_confirm);
        ((Button) dialog.findViewById(R.id.popup_message_btn_close1)).setText("Đồng ý");
        dialog.findViewById(R.id.popup_message_btn_close1).setOnClickListener(new InviteListener(this, dialog, sender));
        ((Button) dialog.findViewById(R.id.popup_message_btn_close)).setText("Từ chối");
        dialog.findViewById(R.id.popup_message_btn_close).setOnClickListener(new InviteAddListener(this, dialog, sender));
        ((TextView) dialog.findViewById(R.id.popup_message_content)).setText(message);

        // A sender already listed in shownPopups suppresses the dialog. Matching is by exact
        // string.
        for (int index = 0; index < this.shownPopups.size(); ++index) {
            if (((String) this.shownPopups.get(index)).equals(sender)) {
                alreadyShown = true;
                break;
            }
        }
        if (!alreadyShown) {
            dialog.show();
        }
    }

    /**
     * Flies the item of itemType from one seat rectangle to another over 1500 ms while looping its
     * first sprite. A second sprite is placed at the destination and handed to runSpriteAnimation.
     * Every exception is swallowed, including those from a screen that does not override
     * getTableRect.
     */
    public void showBetAnimation(int itemType, int fromPosition, int toPosition) {
        try {
            IntPair[] frames = this.getCardPair(itemType);
            if (frames != null && frames.length == 2) {
                AvatarRect fromRect = this.getTableRect(fromPosition);
                AvatarRect toRect = this.getTableRect(toPosition);
                SpriteAnimationView flyingSprite = new SpriteAnimationView(this.getBaseContext());
                this.container.addView(flyingSprite);
                SpriteAnimationView targetSprite = new SpriteAnimationView(this.getBaseContext());
                this.container.addView(targetSprite);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) targetSprite.getLayoutParams();
                // The sprite frame is 120 by 150, so subtracting 60 and 75 centres it on the
                // rectangle, and the extra 20 shifts it left. Example: x 200 and width 100 give
                // 200 + 50 - 80 = 170.
                params.leftMargin = toRect.x + toRect.width / 2 - 60 - 20;
                params.topMargin = toRect.y + toRect.height / 2 - 75;
                targetSprite.setLayoutParams(params);
                flyingSprite.setFrameSize(120, 150, 25);
                float startX = (float) (fromRect.x + fromRect.width / 2 - 60 - 20);
                float endX = (float) (toRect.x + toRect.width / 2 - 60 - 20);
                int fromTop = fromRect.y;
                float startY = (float) (fromRect.height / 2 + fromTop - 75);
                float endY = (float) (toRect.y + toRect.height / 2 - 75);
                // Start and end use the same centring as the target sprite, so the flying sprite
                // stops over it. setFillAfter keeps it at the end point after the animation.
                TranslateAnimation animation = new TranslateAnimation(startX, endX, startY, endY);
                animation.setDuration(1500);
                animation.setFillAfter(true);
                animation.setFillEnabled(true);
                animation.setAnimationListener(new CardAnimationListener(this, itemType, flyingSprite, targetSprite, frames));
                flyingSprite.startAnimation(animation);
                flyingSprite.startLooping(frames[0].x, frames[0].y, true);
                this.runSpriteAnimation(targetSprite);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a text bubble by an avatar. It first removes the bubbles listed in previousBubbles
     * from both the layout and chatBubbles, then adds the new one to chatBubbles before deciding
     * whether to show it.
     */
    public void showChatBubble(int position, String message) {
        for (int i = 0; i < this.previousBubbles.size(); ++i) {
            this.tableLayout.removeView((View) this.previousBubbles.get(i));
            this.chatBubbles.remove(this.previousBubbles.get(i));
        }

        TextView bubble = new TextView(this.getBaseContext());
        bubble.setBackgroundResource(R.drawable.chat_bubble);
        bubble.setTextColor(Color.BLACK);
        bubble.setText(message);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.chatBubbles.add(bubble);
        int[] location = new int[2];
        // Top and bottom bubbles take the avatar's x. Seat 3 aligns to the parent's right edge,
        // and seat 9 sets only the top margin, so its leftMargin stays 0.
        switch (position) {
            case 0:
                this.avatarTop.getLocationInWindow(location);
                params.leftMargin = location[0];
                params.topMargin = location[1];
                break;
            case 3:
                this.avatarLeft.getLocationInWindow(location);
                // The left seat's bubble is pinned to the right edge rather than placed at the
                // avatar's x.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.topMargin = location[1];
                break;
            case 6:
                this.avatarBottom.getLocationInWindow(location);
                params.leftMargin = location[0];
                params.topMargin = location[1] - this.avatarBottom.getHeight() / 6;
                break;
            case 9:
                this.avatarRight.getLocationInWindow(location);
                params.topMargin = location[1];
        }

        // Both margins 0, as for an unknown seat or a top avatar at the window origin, hides the
        // bubble, but it stays in chatBubbles.
        if (params.leftMargin == 0 && params.topMargin == 0) {
            bubble.setVisibility(View.GONE);
        } else {
            this.tableLayout.addView((View) this.chatBubbles.get(this.chatBubbles.size() - 1), params);
            // The fade-in lasts 3000 ms, and FadeOutListener receives the bubble for when the
            // animation events fire.
            AlphaAnimation animation = new AlphaAnimation(0.0F, 255.0F);
            animation.setDuration(3000L);

            bubble.startAnimation(animation);
            animation.setAnimationListener(new FadeOutListener(this, bubble));
        }
    }

    /**
     * Shows the help text sent in packet 332 under a fixed title. gameCode is not used. Running
     * out of memory triggers a garbage collection, and any other exception is swallowed, so the
     * dialog may simply not appear.
     */
    public void showGameHelp(String gameCode, String helpText) {
        try {
            FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
            dialog.setContentView(R.layout.dialog_game_help);
            TextView title = (TextView) dialog.findViewById(R.id.dialog_game_help_title);
            TextView content = (TextView) dialog.findViewById(R.id.game_text_help);
            title.setText("Hướng dẫn chơi");
            content.setText(helpText);

            ((ImageButton) dialog.findViewById(R.id.close)).setOnClickListener(new CancelDialogClickListener(this, dialog));

            dialog.show();
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception e) {
        }
    }

    /**
     * Lists invitable players, one row per Item, built from its content and the compact form of
     * getTimeMillis. An empty vector only shows a toast. The item listener receives the whole
     * vector, so a clicked row index selects the matching Item.
     */
    public void showInvitePlayerDialog(Vector usernames) {
        if (usernames.size() > 0) {
            this.inviteDialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            this.inviteDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
            this.inviteDialog.setContentView(R.layout.dialog_invite_player_new);
            this.inviteDialog.show();
            ListView listView = (ListView) this.inviteDialog.findViewById(R.id.listview);
            String[] usernamesArray = new String[usernames.size()];
            for (int i = 0; i < usernames.size(); i++) {
                usernamesArray[i] = ((Item) usernames.get(i)).content + " - " + AppUtils.formatCompact(((Item) usernames.get(i)).getTimeMillis());
            }

            ArrayAdapter<String> invitePlayerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, usernamesArray);
            listView.setAdapter(invitePlayerAdapter);
            ((ImageButton) this.inviteDialog.findViewById(R.id.close)).setOnClickListener(new DismissAvatarPopupListener(this));
            listView.setOnItemClickListener(new ItemSelectListener(this, usernames));
        } else {
            Toast.makeText(this, "Hiện tại không có người chơi nào", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers 2, 3 or 4 players. DialogNumberItemClickListener receives the dialog and the clicked
     * row, 0 to 2 in this order.
     */
    public void showNumberPlayerDialog() {
        FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        dialog.setContentView(R.layout.dialog_set_number_player_new);
        dialog.show();
        ListView listView = (ListView) dialog.findViewById(R.id.listview);
        String[] options = new String[]{" 2 người chơi", " 3 người chơi", " 4 người chơi"};
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, options);
        listView.setAdapter(adapter);
        ((ImageButton) dialog.findViewById(R.id.close)).setOnClickListener(new CloseButtonListener(this, dialog));
        listView.setOnItemClickListener(new DialogNumberItemClickListener(this, dialog));
    }

    /**
     * IME_FLAG_NO_EXTRACT_UI stops the keyboard's full-screen extract editor from covering the
     * dialog. The set button passes the field and dialog to EditTextSubmitListener.
     */
    public void showPasswordDialog() {
        FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        dialog.setContentView(R.layout.dialog_set_pass_new);
        dialog.show();
        ((ImageButton) dialog.findViewById(R.id.close)).setOnClickListener(new CloseDialogClickListener(this, dialog));
        EditText edt = (EditText) dialog.findViewById(R.id.edt_pass);
        edt.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        ((Button) dialog.findViewById(R.id.set)).setOnClickListener(new EditTextSubmitListener(this, edt, dialog));
    }

    /**
     * Fills the profile dialog. The kick, friend and close buttons each get the username or the
     * avatar view and background layout for their listeners. Out-of-memory errors trigger a
     * garbage collection, and other exceptions are swallowed before show().
     */
    public void showPlayerInfoDialog(Drawable avatarDrawable, boolean couldKick, String displayName, String username, long money, boolean isGender) {
        System.out.println("USR=" + displayName + "|" + username);
        try {
            this.infoDialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            this.infoDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
            this.infoDialog.setContentView(R.layout.dialog_info);
            LinearLayout bgr = (LinearLayout) this.infoDialog.findViewById(R.id.bgr);
            ImageView gender = (ImageView) this.infoDialog.findViewById(R.id.gender);
            // isGender true selects the male icon, and false the female one. The same flag picks
            // the default avatar below.
            if (isGender) {
                gender.setBackgroundResource(R.drawable.icon_male);
            } else {
                gender.setBackgroundResource(R.drawable.icon_female);
            }

            ImageView avatar = (ImageView) this.infoDialog.findViewById(R.id.profile_avatar);
            Bitmap bitmap;
            if (avatarDrawable != null) {
                bitmap = this.drawableToBitmap(avatarDrawable);
            } else if (!isGender) {
                bitmap = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.mini_ava_female)).getBitmap();
            } else {
                bitmap = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.mini_ava_male)).getBitmap();
            }

            if (bitmap != null) {
                avatar.setImageBitmap(AppUtils.toRoundedBitmap(bitmap, true));
            }

            TextView player_name = (TextView) this.infoDialog.findViewById(R.id.player_name);
            // A null displayName falls back to username.
            if (displayName != null) {
                player_name.setText(displayName);
            } else {
                player_name.setText(username);
            }

            ((TextView) this.infoDialog.findViewById(R.id.balance)).setText(AppUtils.formatGrouped(money));
            Button kick = (Button) this.infoDialog.findViewById(R.id.btn_kick);
            kick.setOnClickListener(new SendPhraseListener(this, username, avatar, bgr));
            // The kick button is hidden when couldKick is false and for the five "caothu" game
            // codes.
            if (!couldKick || TableSession.instance.gameType.equals("caothuphom") || TableSession.instance.gameType.equals("caothutienlenmn") || TableSession.instance.gameType.equals("caothulieng") || TableSession.instance.gameType.equals("caothubing") || TableSession.instance.gameType.equals("caothubacay")) {
                kick.setVisibility(View.GONE);
            }

            ((Button) this.infoDialog.findViewById(R.id.btn_make_friend)).setOnClickListener(new ConfirmClickListener(this, username, avatar, bgr));
            ((ImageButton) this.infoDialog.findViewById(R.id.dialog_close)).setOnClickListener(new DismissDialogClickListener(this, avatar, bgr));
            this.infoDialog.show();
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception e) {
        }
    }

    /**
     * Lists every player except myUsername for kicking. At least two players are required, so a
     * table holding only the user shows a toast instead.
     */
    public void showKickDialog(List listPlayer) {
        if (listPlayer.size() > 1) {
            FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
            dialog.setContentView(R.layout.dialog_kick_new);
            dialog.show();
            ListView listView = (ListView) dialog.findViewById(R.id.listview);
            // Both arrays hold size-1 slots on the assumption that myUsername appears exactly once in
            // listPlayer. If it is absent, filling the last slot throws
            // ArrayIndexOutOfBoundsException. If it appears twice, trailing slots stay null.
            String[] kickNameArray = new String[listPlayer.size() - 1];
            String[] kickDisplayNameArray = new String[listPlayer.size() - 1];
            int count = 0;
            for (int i = 0; i < listPlayer.size(); i++) {
                if (!((BasePlayer) listPlayer.get(i)).username.equals(myUsername)) {
                    kickNameArray[count] = ((BasePlayer) listPlayer.get(i)).username;
                    kickDisplayNameArray[count] = ((BasePlayer) listPlayer.get(i)).displayName;
                    count += 1;
                }
            }
            // Display names are shown, while the listener gets kickNameArray, so a clicked row
            // index yields the username at the same index.
            ArrayAdapter<String> kickAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, kickDisplayNameArray);
            listView.setAdapter(kickAdapter);
            ((ImageButton) dialog.findViewById(R.id.close)).setOnClickListener(new OkDialogClickListener(this, dialog));
            listView.setOnItemClickListener(new DialogStringItemClickListener(this, dialog, kickNameArray));
        } else {
            Toast.makeText(this, "Hiện tại không có người chơi nào", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flashes a sticker on a player's avatar. With a player list, serverPosition is translated to
     * that player's seat, and the last match wins. With a null list, the value is used as a seat
     * directly. Nothing happens without container or for an unmatched seat.
     */
    public void showStickerAtPosition(int stickerId, int serverPosition, List players) {
        if (this.container != null) {
            int position;
            if (players != null) {
                position = -1;
                for (int i = 0; i < players.size(); ++i) {
                    if (((BasePlayer) players.get(i)).position == serverPosition) {
                        position = ((BasePlayer) players.get(i)).seat;
                        System.out.println("POSSS=" + ((BasePlayer) players.get(i)).position + "|" + ((BasePlayer) players.get(i)).seat);
                    }
                }
            } else {
                position = serverPosition;
            }

            StickerView sticker = null;
            System.out.println("POS =" + position);
            // Seat 0 uses stickerSouth, 3 stickerEast, 6 stickerNorth and 9 stickerWest, matching
            // where initStickers placed them.
            switch (position) {
                case 0:
                    sticker = this.stickerSouth;
                    break;
                case 3:
                    sticker = this.stickerEast;
                    break;
                case 6:
                    sticker = this.stickerNorth;
                    break;
                case 9:
                    sticker = this.stickerWest;
            }

            if (sticker != null) {
                sticker.selectRepeated(stickerId, StickerView.repeatLimit);
            }
        }
    }

    /**
     * A null or empty URL shows the gender default at once, with 1 selecting ava_mini. Any other
     * URL is handed to AvatarLoadThread with the seat.
     */
    protected void loadPlayerAvatar(int position, String avatarUrl, int gender) {
        if (avatarUrl == null || avatarUrl.equals("")) {
            AvatarView avatar = null;
            switch (position) {
                case 0:
                    avatar = this.avatarTop;
                    break;
                case 3:
                    avatar = this.avatarLeft;
                    break;
                case 6:
                    avatar = this.avatarBottom;
                    break;
                case 9:
                    avatar = this.avatarRight;
                    break;
            }

            // position must be 0, 3, 6 or 9 in this branch. Any other value leaves avatar null,
            // and this line throws NullPointerException.
            avatar.avatarImage.setVisibility(View.VISIBLE);
            if (gender != 1) {
                avatar.setAvatarImage(this.getResources().getDrawable(R.drawable.ava_mini_girl));
            } else {
                avatar.setAvatarImage(this.getResources().getDrawable(R.drawable.ava_mini));
            }
        } else {
            (new AvatarLoadThread(this, position, avatarUrl)).start();
        }
    }

    /**
     * Shows the crown and a white displayName on the seat of username. Crowns on other seats are
     * not hidden here, so callers must reset them.
     */
    public void showPlayerTurnInfo(List players, String username) {
        for (int i = 0; i < players.size(); ++i) {
            if (((BasePlayer) players.get(i)).username.equals(username)) {
                switch (((BasePlayer) players.get(i)).seat) {
                    case 0:
                        this.avatarTop.crownIcon.setVisibility(View.VISIBLE);
                        this.avatarTop.usernameView.setText(((BasePlayer) players.get(i)).displayName);
                        this.avatarTop.usernameView.setTextColor(Color.WHITE);
                        break;
                    case 3:
                        this.avatarLeft.crownIcon.setVisibility(View.VISIBLE);
                        this.avatarLeft.usernameView.setText(((BasePlayer) players.get(i)).displayName);
                        this.avatarLeft.usernameView.setTextColor(Color.WHITE);
                        break;
                    case 6:
                        this.avatarBottom.crownIcon.setVisibility(View.VISIBLE);
                        this.avatarBottom.usernameView.setText(((BasePlayer) players.get(i)).displayName);
                        this.avatarBottom.usernameView.setTextColor(Color.WHITE);
                        break;
                    case 9:
                        this.avatarRight.crownIcon.setVisibility(View.VISIBLE);
                        this.avatarRight.usernameView.setText(((BasePlayer) players.get(i)).displayName);
                        this.avatarRight.usernameView.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Opens the bet dialog with slider steps from BetAmounts.getValues(). min and max are not
     * used. The set button hands the slider, dialog and background to BetSliderConfirmListener.
     */
    public void showSetBlindDialog(long min, long max) {
        FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        dialog.setContentView(R.layout.dialog_set_blind_new);
        dialog.show();
        LinearLayout bgr = (LinearLayout) dialog.findViewById(R.id.bgr);
        ((ImageButton) dialog.findViewById(R.id.close)).setOnClickListener(new DismissAndUnbindListener(this, dialog, bgr));
        SliderDatTienView slider = (SliderDatTienView) dialog.findViewById(R.id.slider_datien);
        slider.setValues(BetAmounts.getValues());
        ((Button) dialog.findViewById(R.id.set)).setOnClickListener(new BetSliderConfirmListener(this, slider, dialog, bgr));
    }

    /**
     * Refills the rate dialog built in onCreate, one row per PriceItem: first the Holder's first
     * list as "Nhắn tin" rows, then its second list as "Thẻ" rows.
     */
    @Override
    public void showTyGia(View view) {
        Holder priceLists = TableSession.instance.exchangeRates;
        LinearLayout scrollLayout = (LinearLayout) this.tyGiaDialog.findViewById(R.id.dialog_ty_gia_layout_scroll_view);
        // Clearing first keeps repeated calls from appending duplicate rows.
        scrollLayout.removeAllViews();

        for (int i = 0; i < priceLists.getFirst().size(); ++i) {
            // The shown total is the price times its rate. Example: price 100 at rate 10 displays
            // the compact form of 1000.
            String countText = AppUtils.formatCompact(((PriceItem) priceLists.getFirst().get(i)).getPrice());
            int count = ((PriceItem) priceLists.getFirst().get(i)).getPrice();
            String row = "Nhắn tin " + countText + " - " + AppUtils.formatCompact(((PriceItem) priceLists.getFirst().get(i)).getRate() * count) + " Xu";
            scrollLayout.addView(new PriceRowView(this, row));
        }

        // Same row rule as the first loop: each row shows the compact price and the compact
        // product of rate and price.
        for (int i = 0; i < priceLists.getSecond().size(); ++i) {
            String countText = AppUtils.formatCompact(((PriceItem) priceLists.getSecond().get(i)).getPrice());
            int count = ((PriceItem) priceLists.getSecond().get(i)).getPrice();
            String row = "Thẻ " + countText + " - " + AppUtils.formatCompact(((PriceItem) priceLists.getSecond().get(i)).getRate() * count) + " Xu";
            scrollLayout.addView(new PriceRowView(this, row));
        }

        // The dialog is shown only after every row has been added.
        this.tyGiaDialog.show();
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is required. The
        // cast is erased, so the original Throwable is thrown unchanged. The method never returns,
        // and writing "throw rethrow(...)" lets the compiler see that the caller ends there.
        throw (T) thrown;
    }
}
