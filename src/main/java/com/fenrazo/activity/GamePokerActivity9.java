/*
 * Runs a nine-seat poker table screen on top of GamePokerActivityBase. It binds nine seat views
 * and converts between a player's server seat (position) and table position (seat) through a
 * rotation kept in pendingCount. setupLayout inflates and wires the views, and the first window
 * focus with autoStart set reads the table from intent extras and restores seats, pot, bets and
 * cards. updateSeatOrder rotates the seats so the local player lands at table position 0, and
 * prepareNextRound moves each avatar from the table position in previousSeat to the one in seat
 * with chained translate animations. getTableRect, getCircleRange and the lookup methods answer
 * per-server-seat queries from players.list, while setLeaveAfterHand and resetPlayerSlots switch
 * empty positions between sit-down and hidden states.
 */
package com.fenrazo.activity;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.object.SeatEntry;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarPokerView;
import com.k2.vmg.fenrazo.views.CardsPokerView;
import com.k2.vmg.fenrazo.views.PotView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/**
 * Views seat0View through seat8View stand for table positions 0..8. A player's position field
 * holds the server seat and seat holds the table position. Seat arithmetic works modulo 9 by a
 * single add or subtract of 9, so it assumes inputs stay within one lap of the range.
 */
public class GamePokerActivity9 extends GamePokerActivityBase {


    /**
     * Bound to R.id.test in setupLayout; its clicks go to a ResetClickListener built with this
     * activity.
     */
    Button testButton;

    /**
     * Builds a temporary avatar for each player and moves it from the table position it showed
     * last round (previousSeat) to its current one (seat). The move steps through every position
     * in between by increasing index, wrapping from 8 to 0. It relies on seat already holding the
     * new table position and previousSeat the old one; when they are equal the seat is redrawn in
     * place with no animation.
     */
    @Override
    protected void prepareNextRound() {
        List<PokerPlayer> seats = players.list;
        // Timers on the avatars currently shown are stopped first, before any temporary avatar is
        // added for the move.
        for (int i = 0; i < seats.size(); i++) {
            AvatarPokerView oldView = findAvatarByName(seats.get(i).username);
            if (oldView != null) oldView.timeLeft.stop();
        }

        for (int i = 0; i < seats.size(); i++) {
            // Each player's last action is cleared for the new round.
            seats.get(i).lastAction = 0;
            // The flag given to the new avatar is false only when the player last sat at position
            // 7, the same position whose screen location is measured from the whole view during
            // the move below.
            boolean flag = seats.get(i).previousSeat != 7;
            AvatarPokerView avatarLayout = new AvatarPokerView(getBaseContext(), flag);
            PokerPlayer player = seats.get(i);

            avatarLayout.usernameView.setText(seats.get(i).username);
            avatarLayout.moneyView.setText(com.k2.vmg.fenrazo.AppUtils.formatCompactSigned(seats.get(i).money,  false));

            // State 2 gets setMo(false), any other state setMo(true); empty seats get setMo(false)
            // in setLeaveAfterHand.
            if (seats.get(i).state == 2) {
                avatarLayout.setMo(false);

            } else {
                avatarLayout.setMo(true);
            }
            // Blind labels take priority in this order: a small blind shows labelSmallBlind even
            // if a big blind or bet is also set. When only betAmount is non-zero, the username
            // already shown is set again.
            if (seats.get(i).smallBlind != 0) {
                avatarLayout.usernameView.setText(labelSmallBlind);
            } else if (seats.get(i).bigBlind != 0) {
                avatarLayout.usernameView.setText(labelBigBlind);
            } else if (seats.get(i).betAmount != 0) {
                avatarLayout.usernameView.setText(seats.get(i).username);
            }

            // The temporary avatar is added to the table and tracked in cachedCards; the in-place
            // branch below removes it from both right away.
            tableLayout.addView(avatarLayout);
            cachedCards.add(avatarLayout);
            int nBegin = -1;
            int nEnd = -1;
            AvatarPokerView beginView = null;
            // An unknown previousSeat leaves nBegin at -1, so the seat is neither animated nor redrawn
            // below.
            switch (seats.get(i).previousSeat) {
                case 0:
                    beginView = seat0View;
                    nBegin = 0;
                    break;
                case 1:
                    beginView = seat1View;
                    nBegin = 1;
                    break;
                case 2:
                    beginView = seat2View;
                    nBegin = 2;
                    break;
                case 3:
                    beginView = seat3View;
                    nBegin = 3;
                    break;
                case 4:
                    beginView = seat4View;
                    nBegin = 4;
                    break;
                case 5:
                    beginView = seat5View;
                    nBegin = 5;
                    break;
                case 6:
                    beginView = seat6View;
                    nBegin = 6;
                    break;
                case 7:
                    beginView = seat7View;
                    nBegin = 7;
                    break;
                case 8:
                    beginView = seat8View;
                    nBegin = 8;
                    break;
                default:
                    break;
            }

            AvatarPokerView endView ;
            // A seat outside 0..8 leaves nEnd at -1, which skips both the move and the redraw, the
            // same as an unknown previousSeat.
            switch (seats.get(i).seat) {
                case 0:
                    endView = seat0View;
                    nEnd = 0;
                    break;
                case 1:
                    endView = seat1View;
                    nEnd = 1;
                    break;
                case 2:
                    endView = seat2View;
                    nEnd = 2;
                    break;
                case 3:
                    endView = seat3View;
                    nEnd = 3;
                    break;
                case 4:
                    endView = seat4View;
                    nEnd = 4;
                    break;
                case 5:
                    endView = seat5View;
                    nEnd = 5;
                    break;
                case 6:
                    endView = seat6View;
                    nEnd = 6;
                    break;
                case 7:
                    endView = seat7View;
                    nEnd = 7;
                    break;
                case 8:
                    endView = seat8View;
                    nEnd = 8;
                    break;
            }

            // The path holds every position from begin to end inclusive. For example, begin 2 and
            // end 5 give 2,3,4,5, while begin 7 and end 1 wrap to 7,8,0,1. Equal begin and end
            // leave the list empty.
            if (nBegin != -1 && nEnd != -1) {

                ArrayList<AvatarPokerView> animateveViews = new ArrayList<>();
                if (nBegin < nEnd) {
                    for (int j = nBegin; j <= nEnd; j++) {
                        animateveViews.add(getCardPair(j));
                    }

                } else if (nBegin > nEnd) {

                    for (int j = nBegin; j <= 8; j++) {
                        animateveViews.add(getCardPair(j));
                    }

                    for (int j = 0; j <= nEnd; j++) {
                        animateveViews.add(getCardPair(j));
                    }

                }
                // previousSeat is updated before either branch, so the next call starts from the
                // new position even while this move is still animating.
                seats.get(i).previousSeat = seats.get(i).seat;
                // An empty path only happens when begin equals end. The seat is redrawn directly,
                // and only this seat's temporary avatar is removed; those added for earlier seats
                // in this loop keep animating.
                if (animateveViews.size() == 0) {
                    avatarLayout.setVisibility(View.GONE);
                    seats.get(i).previousSeat = seats.get(i).seat;
                    // The seat view at the end position gets every field it shows (money, dealer,
                    // waiting, state, blinds, bet and cards) directly, without the moving avatar.
                    updateSeatPlayerWithInfo(player.seat, player.displayName, player.money, player.isPlaying, player.isDealer, player.isWaiting, player, player.state
                            , player.smallBlind, player.bigBlind, player.betAmount, player.cards);

                    tableLayout.removeView(avatarLayout);
                    cachedCards.remove(avatarLayout);
                } else {
                    if (animateveViews.size() > 0) {

                        // queueEvents is raised as soon as any move starts; nothing in this method
                        // lowers it.
                        queueEvents = true;
                        AvatarPokerView firstView = animateveViews.get(0);
                        // The first view in the path is the seat being left; its avatar image is
                        // cleared before the move starts.
                        firstView.avatarImage.setImageDrawable(null);

                        // One step is added per pair of neighbouring positions. Each step lasts
                        // 300 ms and is delayed by 300 ms times its index, so the steps play back
                        // to back. A path of four views gives three steps that end at 900 ms.
                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.setFillEnabled(true);
                        for (int j = 0; j < animateveViews.size() - 1; j++) {


                            int[] outLocation = new int[2];
                            // Position 7 is measured from the whole seat view and every other
                            // position from its timeLeft child. Each step's end point always uses
                            // the timeLeft child of the next view.
                            if (animateveViews.get(j).equals(seat7View)) {
                                animateveViews.get(j).getLocationOnScreen(outLocation);
                            } else animateveViews.get(j).timeLeft.getLocationOnScreen(outLocation);
                            // Only on the first step is the temporary avatar placed: it gets
                            // seat0View's size, and its margins are the first view's screen
                            // coordinates.
                            if (j == 0) {

                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(seat0View.getWidth(),seat0View.getHeight());
                                layoutParams.leftMargin = outLocation[0];
                                layoutParams.topMargin = outLocation[1];
                                avatarLayout.setLayoutParams(layoutParams);
                            }
                            int[] outLocation2 = new int[2];
                            animateveViews.get(j + 1).timeLeft.getLocationOnScreen(outLocation2);
                            // The step moves by the difference of the two screen locations. For
                            // example, a view at (100, 400) followed by one at (250, 380) gives a
                            // move of (150, -20).
                            TranslateAnimation anim = new TranslateAnimation(0, outLocation2[0] - outLocation[0], 0, outLocation2[1] - outLocation[1]);
                            anim.setInterpolator(new DecelerateInterpolator());
                            anim.setDuration(300);
                            anim.setStartOffset(j * 300);
                            animationSet.addAnimation(anim);

                        }
                        avatarLayout.clearAnimation();
                        avatarLayout.startAnimation(animationSet);
                        // The end listener is given the temporary avatar, the player, its index i
                        // and the whole seat list.
                        animationSet.setAnimationListener(new PokerAnimationEndListener9(this, avatarLayout, player, i, seats));
                    }
                }
            }


        }

    }

    @Override
    public void handleServerMessage(PacketValue message) {
        // Every message goes to the base handler unchanged.
        super.handleServerMessage(message);
    }


    /**
     * Converts a server seat index to a table position by subtracting the rotation, wrapping into
     * 0..8. The rotation is the first seat's position minus its seat, and the result is
     * stored in pendingCount. For example, a rotation of 3 and seat 1 gives 1 - 3 = -2, which
     * wraps to 7. An empty list returns the input unchanged. A single wrap assumes that both the
     * input and the rotation lie within -8..8.
     */
    @Override
    public int findFreeSeat(List<PokerPlayer> seats, int nextAvailSeat) {
        int numSeats = 9;

        if (seats.size() != 0) {
            pendingCount = seats.get(0).position - seats.get(0).seat;
            System.out.println("XOAY=" +pendingCount);
            nextAvailSeat -= pendingCount;
            if (nextAvailSeat >= numSeats) {
                nextAvailSeat -= numSeats;
            } else if (nextAvailSeat < 0) {
                nextAvailSeat += numSeats;
            }
        }
        return nextAvailSeat;

    }

    /**
     * With value true, the method marks the local user as watching and turns every table position
     * no player holds into an empty sit-down slot. With false, it clears watching and hides all
     * nine seats with GONE, then sets the unheld ones to INVISIBLE. As a result, held seats stay
     * GONE while empty positions keep their layout space.
     */
    @Override
    protected void setLeaveAfterHand(boolean value) {
        if (value) isWatching = true;
        // The list starts with one entry per table position 0..8 and is cut down to the positions
        // no player's seat matches.
        ArrayList<SeatEntry> notFoundSeats = new ArrayList<>();
        notFoundSeats.add(new SeatEntry(seat0View, 0));
        notFoundSeats.add(new SeatEntry(seat1View, 1));
        notFoundSeats.add(new SeatEntry(seat2View, 2));
        notFoundSeats.add(new SeatEntry(seat3View, 3));
        notFoundSeats.add(new SeatEntry(seat4View, 4));
        notFoundSeats.add(new SeatEntry(seat5View, 5));
        notFoundSeats.add(new SeatEntry(seat6View, 6));
        notFoundSeats.add(new SeatEntry(seat7View, 7));
        notFoundSeats.add(new SeatEntry(seat8View, 8));


        for (int i = 0; i < players.list.size(); i++) {
            for (int j = 0; j < notFoundSeats.size(); j++) {
                // Only the entry at the player's own position is removed.
                if (players.list.get(i).seat == notFoundSeats.get(j).seatIndex) {
                    notFoundSeats.remove(j);
                    break;
                }
            }
        }
        if (value) {
            // Each empty slot is made visible with the sit background and sitting marker. Its
            // avatar image, dealer icon, blind pot and both card rows are hidden, and its name and
            // money texts are cleared.
            for (int i = 0; i < notFoundSeats.size(); i++) {
                notFoundSeats.get(i).seatView.setVisibility(View.VISIBLE);
                notFoundSeats.get(i).seatView.avatarLayout.setBackgroundResource(R.drawable.user_sit);
                notFoundSeats.get(i).seatView.showSitting();
                notFoundSeats.get(i).seatView.dealerIcon.setVisibility(View.INVISIBLE);
                notFoundSeats.get(i).seatView.setMo(false);
                notFoundSeats.get(i).seatView.avatarImage.setVisibility(View.INVISIBLE);
                notFoundSeats.get(i).seatView.blindPot.setVisibility(View.INVISIBLE);
                notFoundSeats.get(i).seatView.usernameView.setText("");
                notFoundSeats.get(i).seatView.moneyView.setText("");
                notFoundSeats.get(i).seatView.cards.setVisibility(View.INVISIBLE);
                notFoundSeats.get(i).seatView.tmpCards.setVisibility(View.INVISIBLE);
            }
        } else {

            isWatching = false;
            seat0View.setVisibility(View.GONE);
            seat1View.setVisibility(View.GONE);
            seat2View.setVisibility(View.GONE);
            seat3View.setVisibility(View.GONE);
            seat4View.setVisibility(View.GONE);
            seat5View.setVisibility(View.GONE);
            seat6View.setVisibility(View.GONE);
            seat7View.setVisibility(View.GONE);
            seat8View.setVisibility(View.GONE);

            for (int i = 0; i < notFoundSeats.size(); i++) {
                notFoundSeats.get(i).seatView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void backActivity(View v) {
        // The back action leaves the game through leaveGame rather than any default navigation.
        leaveGame();

    }

    /**
     * Converts a table position to a server seat, the reverse of findFreeSeat. It first removes
     * every entry for myUsername from the list it is given, so the caller's list itself shrinks.
     * The rotation is the first remaining entry's position minus its seat and is stored in
     * pendingCount; it is added to the input and wrapped once. For example, position 5 at seat 2
     * gives a rotation of 3, and table position 7 gives 10, wrapped to 1. If no other player
     * remains, the result is 0.
     */
    @Override
    public int findNextSeat(List<PokerPlayer> seats, int nextNewSeat) {
        int result = 0;
        int numSeats = 9;
        int i = 0;
        while (i < seats.size()) {
            if (seats.get(i).username.equals(myUsername)) {
                // The index is not advanced after a removal, so the entry that shifts into place i
                // is checked as well.
                seats.remove(i);
                continue;
            }
            i++;
        }

        if (seats.size() != 0) {

            pendingCount = seats.get(0).position - seats.get(0).seat;
            System.out.println("XOAY=" +pendingCount);
            result = nextNewSeat + pendingCount;
            if (result >= numSeats) {
                result -= numSeats;
            } else if (result < 0) {
                result += numSeats;
            }
        }
        return result;
    }

    /**
     * Returns the window position and size of the avatar for the given server seat. If that seat is
     * not found, or its table position is outside 0..8, view stays null and the avatarLayout
     * access throws.
     */
    @Override
    public AvatarRect getTableRect(int serverPos) {
        List<PokerPlayer> seats = players.list;
        AvatarPokerView view = null;
        int tablePos = -1;
        // There is no break, so when several entries share the server seat the last one decides
        // the view.
        for (int i = 0; i < seats.size(); i++) {
            if (serverPos == seats.get(i).position) {
                tablePos = seats.get(i).seat;
                switch (tablePos) {
                    case 0:
                        view = seat0View;
                        break;
                    case 1:
                        view = seat1View;
                        break;
                    case 2:
                        view = seat2View;
                        break;
                    case 3:
                        view = seat3View;
                        break;
                    case 4:
                        view = seat4View;
                        break;
                    case 5:
                        view = seat5View;
                        break;
                    case 6:
                        view = seat6View;
                        break;
                    case 7:
                        view = seat7View;
                        break;
                    case 8:
                        view = seat8View;
                        break;
                    default:
                        break;
                }
            }
        }

        // The starting values are overwritten by getLocationInWindow.
        int[] outLocation = new int[]{100, 100};
        view.avatarLayout.getLocationInWindow(outLocation);
        Logger.log("------ get avt pos : " + tablePos + " x:" + outLocation[0] + "  y:" + outLocation[1]);
        // The size returned is that of the avatarLayout child, not the whole seat view.
        return new AvatarRect(outLocation[0], outLocation[1], view.avatarLayout.getWidth(), view.avatarLayout.getHeight());
    }


    /**
     * Inflates the table layout and builds the overlays and panels onto it in a fixed order:
     * initActionPanel creates actionPanel before it is added to bottomLayout, and initBottomBar
     * creates bottomBar before it is added to the table. The nine seat views, both card rows, the
     * test button and the chat view follow.
     */
    @Override
    protected void setupLayout() {


        setContentView(R.layout.activity_game_poker);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        // container and tableLayout both refer to the same R.id.table view.
        container = (RelativeLayout) findViewById(R.id.table);
        potView = (PotView) findViewById(R.id.pot_1);
        tableLayout = (RelativeLayout) findViewById(R.id.table);

        addScoreBoard((tableLayout));

        bottomLayout = (LinearLayout) findViewById(R.id.action);


        addChatOverlay(tableLayout, bottomLayout);

        initActionPanel();

        bottomLayout.addView(actionPanel);

        initBottomBar();
        tableLayout.addView(bottomBar);

        addSideButtons(tableLayout);

        addControlPanel(tableLayout);

        addOverlay(tableLayout);

        mainButton = (Button) findViewById(R.id.btn_help);
        mainButton.setOnClickListener(this);

        // Layout ids player_1..player_9 map to seat0View..seat8View, offset by one. All of them
        // share seatClickListener.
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
        seat5View = (AvatarPokerView) findViewById(R.id.player_6);
        seat5View.setOnClickListener(seatClickListener);
        seat6View = (AvatarPokerView) findViewById(R.id.player_7);
        seat6View.setOnClickListener(seatClickListener);
        seat7View = (AvatarPokerView) findViewById(R.id.player_8);
        seat7View.setOnClickListener(seatClickListener);
        seat8View = (AvatarPokerView) findViewById(R.id.player_9);
        seat8View.setOnClickListener(seatClickListener);

        // The row is first set empty and then given five -1 placeholders, which yields five card
        // views that start hidden.
        dealtCards = (CardsPokerView) findViewById(R.id.deal_cards);
        dealtCards.setCardArr(new ArrayList<Integer>());
        dealtCards.setCardArr(Arrays.asList(-1, -1, -1, -1, -1));
        dealtCards.setVisibility(View.VISIBLE);
        for (int i = 0; i < dealtCards.getCards().size(); i++) {
            dealtCards.getCards().get(i).setVisibility(View.INVISIBLE);
        }

        // Same setup as the row above: five hidden placeholder cards.
        deckCards = (CardsPokerView) findViewById(R.id.deal_cards_tmp);
        deckCards.setCardArr(new ArrayList<Integer>());
        deckCards.setCardArr(Arrays.asList(-1, -1, -1, -1, -1));
        deckCards.setVisibility(View.VISIBLE);
        for (int i = 0; i < deckCards.getCards().size(); i++) {
            deckCards.getCards().get(i).setVisibility(View.INVISIBLE);
        }

        testButton = (Button) findViewById(R.id.test);
        testButton.setOnClickListener(new ResetClickListener(this));

        initChatView();

    }

    /**
     * Returns the angle range in degrees for the table position of the given server seat, as
     * Point2f(end, start), with the end angle first. Positions 0, 1 and 8 give 45 to 135, and 7
     * gives 135 to 225. Positions 3 to 6 give 225 to 315, and 2 gives 315 to 405, past 360 so the
     * end stays above the start. An unmatched server seat returns (0, 0). There is no break, so
     * the last matching entry decides, and each match prints a debug line.
     */
    @Override
    public Point2f getCircleRange(int serverPos) {
        List<PokerPlayer> seats = players.list;
        float startAngle = 0;
        float endAngle = 0;

        for (int i = 0; i < seats.size(); i++) {
            if (serverPos == seats.get(i).position) {
                switch (seats.get(i).seat) {

                    case 0:
                        System.out.println("vi tri 0");
                        startAngle = 45;
                        endAngle = 135;
                        break;
                    case 1:
                        System.out.println("vi tri 1");
                        startAngle = 45;
                        endAngle = 135;
                        break;
                    case 2:
                        System.out.println("vi tri 2");
                        startAngle = 315;
                        endAngle = 405;
                        break;
                    case 3:
                        System.out.println("vi tri 3");
                        startAngle = 225;
                        endAngle = 315;
                        break;
                    case 4:
                        System.out.println("vi tri 4");
                        startAngle = 225;
                        endAngle = 315;
                        break;
                    case 5:
                        System.out.println("vi tri 5");
                        startAngle = 225;
                        endAngle = 315;
                        break;
                    case 6:
                        System.out.println("vi tri 6");
                        startAngle = 225;
                        endAngle = 315;
                        break;
                    case 7:
                        System.out.println("vi tri 7");
                        startAngle = 135;
                        endAngle = 225;
                        break;
                    case 8:
                        System.out.println("vi tri 8");
                        startAngle = 45;
                        endAngle = 135;
                        break;

                }
            }
        }
        return new Point2f(endAngle, startAngle);
    }

    /**
     * Rotates the seats so the local player lands at table position 0. The rotation is the local
     * player's position, stored in pendingCount. For example, if the local player is at server
     * seat 4, server seat 2 gives 2 - 4 = -2, which wraps to 7. If the local player is not seated,
     * the previous pendingCount is used. If the local player's state is 0, nothing changes.
     */
    @Override
    public void updateSeatOrder(List<PokerPlayer> players) {

        // The loop reads the list passed in, not players.list. If the local username appears
        // twice, the later entry sets pendingCount.
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).username.equals(myUsername)) {
                if (players.get(i).state == 0) {
                    return;
                }
                pendingCount = players.get(i).position;
            }
        }
        // rotate server seats so that the local player ends up at table position 0
        for (int i = 0; i < players.size(); i++) {
            // For example, with position 8 and pendingCount 0 the diff is 8 and is kept. diff
            // above 8 arises only for a position outside 0..8.
            int diff = players.get(i).position - pendingCount;
            if (diff < 0) {
                diff += 9;
            } else if (diff > 8) {
                diff -= 9;
            }
            players.get(i).seat = diff;
        }
    }

    /**
     * Opens the info dialog for the seat that matches the server seat. The first match is used. Nothing
     * opens if the seat is absent or its table position has no view.
     */
    @Override
    public void getCircleRangeUnused(int serverPos) {
        AvatarPokerView view = null;
        PokerPlayer player = null;
        List<PokerPlayer> seats = players.list;
        for (int i = 0; i < seats.size(); i++) {
            if (serverPos == seats.get(i).position) {
                switch (seats.get(i).seat) {
                    case 0:
                        view = seat0View;
                        break;
                    case 1:
                        view = seat1View;
                        break;
                    case 2:
                        view = seat2View;
                        break;
                    case 3:
                        view = seat3View;
                        break;
                    case 4:
                        view = seat4View;
                        break;
                    case 5:
                        view = seat5View;
                        break;
                    case 6:
                        view = seat6View;
                        break;
                    case 7:
                        view = seat7View;
                        break;
                    case 8:
                        view = seat8View;
                        break;
                    default:
                        break;
                }
                // The player is read from players.list at the same index, which is the same list
                // as seats.
                player = players.list.get(i);
                break;
            }
        }
        if ((view != null) && player != null) {
            // The dialog receives the avatar drawable currently shown, whether the local user is
            // the owner (myUsername equals ownerName), and whether gender is 1.
            showPlayerInfoDialog(view.avatarImage.getDrawable(), myUsername.equals(ownerName), player.displayName, player.username, player.money, player.gender == 1);
        }
    }

    /**
     * Returns the server seat of the last seat whose username matches, or 0 if none does. 0 cannot be
     * told apart from a real seat 0.
     */
    @Override
    public int getServerPosFromUsername(String username) {
        List<PokerPlayer> seats = players.list;
        int serverPos = 0;
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).username.equals(username)) {
                serverPos = seats.get(i).position;
            }
        }
        return serverPos;
    }

    @Override
    protected boolean handleBackKey() {
        // The base handling runs, but its result is ignored and true is returned, so the key is
        // always reported as handled.
        super.handleBackKey();
        return true;
    }


    /**
     * Puts every one of the nine seat views into the empty state. Each gets the sit background,
     * cleared name and money, and empty arrays in cards, tmpCards and cardsBack with those rows
     * hidden. The dealer icon, sitting icon and blind pot are hidden too. Each block repeats the
     * same steps in a different order, so any new field to reset has to be added to all nine. The
     * seat views' own visibility and avatar images are left as they are.
     */
    @Override
    public void resetPlayerSlots() {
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
        seat1View.cards.setCardArr(new ArrayList<Integer>());
        seat1View.tmpCards.setCardArr(new ArrayList<Integer>());
        seat1View.cards.setVisibility(View.INVISIBLE);
        seat1View.tmpCards.setVisibility(View.INVISIBLE);
        seat1View.sittingIcon.setVisibility(View.INVISIBLE);
        seat1View.blindPot.setVisibility(View.INVISIBLE);
        seat1View.cardsBack.setCardArr(new ArrayList<Integer>());
        seat1View.cardsBack.setVisibility(View.INVISIBLE);

        seat2View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
        seat2View.dealerIcon.setVisibility(View.INVISIBLE);
        seat2View.moneyView.setText("");
        seat2View.usernameView.setText("");
        seat2View.cards.setCardArr(new ArrayList<Integer>());
        seat2View.sittingIcon.setVisibility(View.INVISIBLE);
        seat2View.tmpCards.setCardArr(new ArrayList<Integer>());
        seat2View.cards.setVisibility(View.INVISIBLE);
        seat2View.tmpCards.setVisibility(View.INVISIBLE);
        seat2View.blindPot.setVisibility(View.INVISIBLE);
        seat2View.cardsBack.setCardArr(new ArrayList<Integer>());
        seat2View.cardsBack.setVisibility(View.INVISIBLE);

        seat3View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
        seat3View.dealerIcon.setVisibility(View.INVISIBLE);
        seat3View.moneyView.setText("");
        seat3View.usernameView.setText("");
        seat3View.cards.setCardArr(new ArrayList<Integer>());
        seat3View.tmpCards.setCardArr(new ArrayList<Integer>());
        seat3View.cards.setVisibility(View.INVISIBLE);
        seat3View.tmpCards.setVisibility(View.INVISIBLE);
        seat3View.sittingIcon.setVisibility(View.INVISIBLE);
        seat3View.blindPot.setVisibility(View.INVISIBLE);
        seat3View.cardsBack.setCardArr(new ArrayList<Integer>());
        seat3View.cardsBack.setVisibility(View.INVISIBLE);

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

        seat5View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
        seat5View.dealerIcon.setVisibility(View.INVISIBLE);
        seat5View.moneyView.setText("");
        seat5View.usernameView.setText("");
        seat5View.cards.setCardArr(new ArrayList<Integer>());
        seat5View.sittingIcon.setVisibility(View.INVISIBLE);
        seat5View.tmpCards.setCardArr(new ArrayList<Integer>());
        seat5View.cards.setVisibility(View.INVISIBLE);
        seat5View.tmpCards.setVisibility(View.INVISIBLE);
        seat5View.blindPot.setVisibility(View.INVISIBLE);
        seat5View.cardsBack.setCardArr(new ArrayList<Integer>());
        seat5View.cardsBack.setVisibility(View.INVISIBLE);

        seat6View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
        seat6View.dealerIcon.setVisibility(View.INVISIBLE);
        seat6View.moneyView.setText("");
        seat6View.sittingIcon.setVisibility(View.INVISIBLE);
        seat6View.usernameView.setText("");
        seat6View.cards.setCardArr(new ArrayList<Integer>());
        seat6View.tmpCards.setCardArr(new ArrayList<Integer>());
        seat6View.cards.setVisibility(View.INVISIBLE);
        seat6View.tmpCards.setVisibility(View.INVISIBLE);
        seat6View.blindPot.setVisibility(View.INVISIBLE);
        seat6View.cardsBack.setCardArr(new ArrayList<Integer>());
        seat6View.cardsBack.setVisibility(View.INVISIBLE);

        seat7View.cardsBack.setCardArr(new ArrayList<Integer>());
        seat7View.cardsBack.setVisibility(View.INVISIBLE);
        seat7View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
        seat7View.dealerIcon.setVisibility(View.INVISIBLE);
        seat7View.moneyView.setText("");
        seat7View.sittingIcon.setVisibility(View.INVISIBLE);
        seat7View.usernameView.setText("");
        seat7View.cards.setCardArr(new ArrayList<Integer>());
        seat7View.tmpCards.setCardArr(new ArrayList<Integer>());
        seat7View.cards.setVisibility(View.INVISIBLE);
        seat7View.tmpCards.setVisibility(View.INVISIBLE);
        seat7View.blindPot.setVisibility(View.INVISIBLE);

        seat8View.avatarLayout.setBackgroundResource(R.drawable.user_sit);
        seat8View.dealerIcon.setVisibility(View.INVISIBLE);
        seat8View.moneyView.setText("");
        seat8View.usernameView.setText("");
        seat8View.cards.setCardArr(new ArrayList<Integer>());
        seat8View.tmpCards.setCardArr(new ArrayList<Integer>());
        seat8View.cards.setVisibility(View.INVISIBLE);
        seat8View.sittingIcon.setVisibility(View.INVISIBLE);
        seat8View.tmpCards.setVisibility(View.INVISIBLE);
        seat8View.blindPot.setVisibility(View.INVISIBLE);
        seat8View.cardsBack.setCardArr(new ArrayList<Integer>());
        seat8View.cardsBack.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Clicks go to the base handler unchanged.
        super.onClick(view);

    }

    /**
     * Runs on every focus change, gained or lost, and each time logs and calls initStickers(9).
     * The table restore below runs only while autoStart is set.
     */
    @Override

    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.log( "--------------------- window focus changed");
        initStickers(9);
        if (autoStart) {
            // autoStart is cleared before the restore, so later focus changes skip it.
            autoStart = false;
            ArrayList<Integer> cards = null;
            if (getIntent() != null) {
                // Extras are read under their keys as they stand. "deposit" goes into
                // lastActionTime, which becomes the shown balance, "turn" into chatText, which is
                // passed to applyBetResult, and "pot" into currentBet. With no intent, the fields
                // keep their values and cards stays null.
                players = getIntent().getParcelableExtra("players");
                lastActionTime = getIntent().getLongExtra("deposit", 0);
                tableName = getIntent().getStringExtra("tblname");
                chatText = getIntent().getStringExtra("turn");
                currentBet = getIntent().getLongExtra("pot", 0);
                cards = getIntent().getIntegerArrayListExtra("cards");
            }
            potView.setVisibility(View.INVISIBLE);
            if (players != null) {
                System.out.println("PLayers=" + players.list.size());
                setBalance(lastActionTime);
                setTableTitle(tableName);
                updateSeatTimers(30000, 9);
                List<PokerPlayer> seats = players.list;
                // Each seat's view position starts at its server seat. The loop stops at the local
                // player, so seats after it keep their old previousSeat.
                for (int i = 0; i < seats.size(); i++) {
                    seats.get(i).previousSeat = seats.get(i).position;
                    if (isMyself(seats.get(i).username)) {
                        turnSeat = seats.get(i).position;
                        break;
                    }
                }

                // Seats are refreshed after previousSeat and turnSeat are set.
                refreshPlayers(true);
                for (PokerPlayer player : seats) {
                    if (player.state != 2) {
                        // Only seats whose state is not 2 get their avatar loaded here.
                        loadPlayerAvatar(player.seat, player.avatarUrl, player.gender);
                    }
                }

                // The flag becomes true when any player has isPlaying; only then are the pot,
                // board and per-seat cards restored.
                boolean showdown = false;

                for (int i = 0; i < seats.size(); i++) {
                    if (seats.get(i).isPlaying) {
                        showdown = true;
                    }
                }

                if (showdown) {
                    // The pot is split into chip values by splitChips, and each value is passed
                    // with the total to setPotAmounts.
                    long[] chipValues = splitChips(currentBet);
                    for (int i = 0; i < chipValues.length; i++) {
                        potView.setPotAmounts(currentBet, chipValues[i]);
                    }

                    applyBetResult(chatText, "", new Vector<>(), new Vector<>(), 0L);
                    if (currentBet > 0) {
                        potView.setVisibility(View.VISIBLE);
                    }
                    // Card ids from the intent are widened from Integer to Long for
                    // dealCardsToPlayers.
                    Vector<Long> longCards2 = new Vector<Long>();
                    for (int i = 0; i < cards.size(); i++) {
                        longCards2.add((long) cards.get(i));
                    }
                    dealCardsToPlayers(currentBet, longCards2);
                    // Each seat that has a view shows its bet in blindPot when betAmount is
                    // positive. It also gets two -1 placeholders in cardsBack, shown, and the same
                    // two in tmpCards, hidden.
                    for (int i = 0; i < seats.size(); i++) {
                        AvatarPokerView view = findAvatarByName(seats.get(i).username);
                        if (view != null) {
                            if (seats.get(i).betAmount > 0) {
                                long[] chips2 = splitChips(seats.get(i).betAmount);
                                for (int k = 0; k < chips2.length; k++) {
                                    view.blindPot.setPotAmounts(seats.get(i).betAmount, chips2[k]);
                                }
                                view.blindPot.setVisibility(View.VISIBLE);
                            }
                            List<Integer> nCards = Arrays.asList(-1, -1);
                            view.cardsBack.setCardArr(nCards);
                            view.cardsBack.setVisibility(View.VISIBLE);
                            for (int k = 0; k < view.cardsBack.getCards().size(); k++) {
                                view.cardsBack.getCards().get(k).setVisibility(View.VISIBLE);
                            }

                            view.tmpCards.setCardArr(nCards);
                            for (int k = 0; k < view.tmpCards.getCards().size(); k++) {
                                view.tmpCards.getCards().get(k).setVisibility(View.INVISIBLE);
                            }
                        }

                    }

                }
            }
            // Whether or not players arrived, the call button gets labelCall, and call, raise,
            // check, fold and bet are all grayed and disabled; this runs only on the first pass.
            actionPanel.callButton.setText(labelCall);
            actionPanel.callButton.setTextColor(Color.GRAY);
            actionPanel.callButton.setEnabled(false);
            actionPanel.raiseButton.setTextColor(Color.GRAY);
            actionPanel.raiseButton.setEnabled(false);
            actionPanel.checkButton.setTextColor(Color.GRAY);
            actionPanel.checkButton.setEnabled(false);
            actionPanel.foldButton.setTextColor(Color.GRAY);
            actionPanel.foldButton.setEnabled(false);
            actionPanel.betButton.setTextColor(Color.GRAY);
            actionPanel.betButton.setEnabled(false);


        }
    }
}
