/*
 * Runs the client screen for a four-seat Liêng card table, with seats numbered 0 (top), 3 (left),
 * 6 (bottom, the local player) and 9 (right). Server packets arrive in handleServerMessage, which
 * updates the shared players.list, the round flags (isPlaying, minTo, betPending) and the card,
 * label and action-panel views. Button presses reach onClick through the ids set in
 * bindActionButtons and are sent on through TableSession.instance.client. setupLayout must bind
 * every view before initData runs, because initData writes to depositView and redraws the seats
 * from the intent's player list.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.activity.animation.FlipAnimationListener;
import com.k2.vmg.fenrazo.activity.animation.Rotate3DAnimation;
import com.k2.vmg.fenrazo.effect.Popups;
import com.k2.vmg.fenrazo.gambling.BetResult;
import com.k2.vmg.fenrazo.protocol.AvatarRect;
import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.protocol.Point2f;
import com.k2.vmg.fenrazo.protocol.Tuple;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayer;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayers;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarView;
import com.k2.vmg.fenrazo.views.CardsView;
import com.k2.vmg.fenrazo.views.MyAvatarView;
import com.k2.vmg.fenrazo.views.PlayingCardView;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/**
 * Adds Liêng-specific seat views and round handling on top of the base game activity. Each of the
 * three side seats has two card rows, and each seat has a bet label. All per-seat switches use the
 * seat numbers 0, 3, 6 and 9.
 */
public class GameLiengActivity extends BaseGameActivity {

    /**
     * Each side seat pairs a main row with a Tmp row. setupCards fills both rows with -1
     * placeholders, and dealCards later writes the revealed server ids into the Tmp row.
     */
    CardsView cards3h;
    CardsView cards3hTmp;
    CardsView cards9h;
    CardsView cards9hTmp;
    CardsView cards12h;
    CardsView cards12hTmp;
    /**
     * Table stake shown in depositView. When the intent gives 0, initData falls back to deposit.
     */
    long chickenAmount;
    /**
     * minTo is the current call level. Round start resets it to 0, and each bet packet replaces it
     * with that packet's first int value. maxTo is the top of the raise slider.
     */
    long minTo, maxTo;
    /**
     * Seat list shared by every handler, looked up by username. Entries are removed when a player
     * leaves.
     */
    public LiengPlayers players;
    TextView deposit6hView;
    TextView deposit3hView;
    TextView deposit9hView;
    TextView deposit12hView;
    private TextView depositView;
    com.k2.vmg.fenrazo.views.ActionBarView actionPanel;
    Button btnStand;
    Button btnSit;
    Button btnLeave;
    Button btnReady;
    Button btnBet;
    Button btnRaise;
    Button btnShowCards;
    Button btnMenu;
    /**
     * These ids are matched in onClick. bindActionButtons assigns them to the action panel's
     * buttons, so changing a value changes which branch a button reaches.
     */
    final int idStand = 100;
    final int idSit = 101;
    final int idCancel = 102;
    final int idBet = 103;
    final int idDeal = 104;
    final int idStart = 105;
    final int idLeave = 106;
    final int idReady = 107;
    final int idRaise = 108;
    final int idKick = 109;
    final int idShowCards = 110;
    final int idMenu = 111;
    /**
     * Base bet unit read from the intent. It seeds every playing seat's betAmount in
     * showSeatDeposits and sets the raise step in onClick. Packet 1701 overwrites it with the new
     * balance.
     */
    long deposit;
    private int roundIndex;
    /**
     * Passed to setTurnTime in initData.
     */
    public int turnTimeout = 15000;
    public View.OnClickListener avatarClickListener = new LiengSeatClickListener(this);

    int pendingAction = 0;
    Handler cardHandler = new LiengCardHandler(this);
    /**
     * Reset to 0 together with roundIndex at each round start.
     */
    int sequenceNumber = 0;
    /**
     * Set at round start. While it is set, any nonzero bet in packet 1851 is labelled "Tố" and
     * clears the flag. This means the first raise of a round is never labelled as a call, even
     * when it equals minTo.
     */
    boolean betPending = false;

    /**
     * Flips card i of cardsView about its centre (half the card width and height) over 200 ms with
     * an accelerating curve. The listener receives that card and card i of backCards, so both rows
     * need at least i+1 cards. setFillAfter keeps the final angle after the animation ends.
     */
    final void animateCardMove(final float fromDegrees, final float toDegrees, final int i, final CardsView cardsView, final CardsView backCards) {
        float w = cardsView.getwCard() / 2.0f;
        float h2 = cardsView.gethCard() / 2.0f;

        Rotate3DAnimation rotAnim = new Rotate3DAnimation(fromDegrees, toDegrees, w, h2);
        rotAnim.setDuration(200);
        rotAnim.setFillAfter(true);
        rotAnim.setInterpolator(new AccelerateInterpolator());
        rotAnim.setAnimationListener(new FlipAnimationListener(true, cardsView.getCards().get(i), backCards.getCards().get(i)) );

        cardsView.getCards().get(i).startAnimation(rotAnim);
    }

    /**
     * Reveals server card ids for player un. First it drops from cServerv every id already shown
     * in that seat's Tmp row. Then it writes each remaining id into the lowest Tmp slot still at
     * -1 and posts a message to cardHandler. Only seats 0, 3 and 9 have branches; seat 6 draws
     * nothing here. Example: Tmp row [-1,-1,-1] with ids [12,40] fills slots 0 and 1 and posts
     * (what 0, obj 0) and (what 0, obj 1).
     */
    private void dealCards(final String un, Vector cServerv) {
        int serverPos;

        for (int j = 0; j < players.list.size(); j++) {
            // Every list entry whose username matches runs its seat branch; the loop does not stop
            // at the first match.
            if (players.list.get(j).username.equals(un)) {
                serverPos = players.list.get(j).seat;
                switch (serverPos) {
                    case 0:
                        // After a removal the index steps back so the element that slides into
                        // position i is checked too; the caller's vector is changed in place.
                        for (int i = 0; i < cServerv.size(); i++) {
                            for (int m = 0; m < cards12hTmp.getCards().size(); m++) {
                                if (((Integer) cServerv.get(i)).intValue() == cards12hTmp.getCards().get(m).getCardId()) {
                                    cServerv.remove(i);
                                    i--;
                                    break;
                                }
                            } 
                        }
                        // Each remaining id takes the first free slot. When no slot still holds
                        // -1, the id is not placed and no message is sent.
                        for (int i = 0; i < cServerv.size(); i++) {
                            for (int m = 0; m < cards12h.getCards().size(); m++) {
                                if (cards12hTmp.getCards().get(m).getCardId() == -1) {
                                    cards12hTmp.getCards().get(m).setCardId(((Integer) cServerv.get(i)).intValue());
                                    // The seat number travels as the message's what and the slot
                                    // index as obj, so the handler can tell which row and card to
                                    // act on.
                                    Message msg = cardHandler.obtainMessage(0, Integer.valueOf(m));
                                    cardHandler.sendMessage(msg);
                                    break;
                                }

                            }
                        }
                        break;

                    case 3:
                        // Same two passes as seat 0, applied to the left-seat rows.
                        for (int i = 0; i < cServerv.size(); i++) {
                            for (int m = 0; m < cards3hTmp.getCards().size(); m++) {
                                if (((Integer) cServerv.get(i)).intValue() == cards3hTmp.getCards().get(m).getCardId()) {
                                    cServerv.remove(i);
                                    i--;
                                    break;
                                }
                            }                  
                        }
                         
                        for (int i = 0; i < cServerv.size(); i++) {
                            for (int m = 0; m < cards3h.getCards().size(); m++) {
                                if (cards3hTmp.getCards().get(m).getCardId() == -1) {
                                    cards3hTmp.getCards().get(m).setCardId(((Integer) cServerv.get(i)).intValue());
                                    Message msg = cardHandler.obtainMessage(3, Integer.valueOf(m));
                                    cardHandler.sendMessage(msg);
                                    break;
                                }

                            }
                        }
                        break;

                    case 9:
                        // Same two passes as seat 0, applied to the right-seat rows.
                        for (int i = 0; i < cServerv.size(); i++) {
                            for (int m = 0; m < cards9hTmp.getCards().size(); m++) {
                                if (((Integer) cServerv.get(i)).intValue() == cards9hTmp.getCards().get(m).getCardId()) {
                                    cServerv.remove(i);
                                    i--;
                                    break;
                                }
                            }                  
                        }
                         
                        for (int i = 0; i < cServerv.size(); i++) {
                            for (int m = 0; m < cards9h.getCards().size(); m++) {
                                if (cards9hTmp.getCards().get(m).getCardId() == -1) {
                                    cards9hTmp.getCards().get(m).setCardId(((Integer) cServerv.get(i)).intValue());
                                     
                                    Message msg = cardHandler.obtainMessage(9, Integer.valueOf(m));
                                    cardHandler.sendMessage(msg);
                                    break;
                                }
                            }
                        } 
                        break;
                }
            }
        }
    }

    /**
     * Linear search by username that returns the first match. It returns null when the name is
     * absent, which is why the packet branches test for null before use.
     */
    private LiengPlayer findPlayer(String userName) {
        for (int i = 0; i < players.list.size(); i++) {
            LiengPlayer player = players.list.get(i);
            if (player.username.equals(userName))
                return  player;
        }
        return null;
    }

    /**
     * Picks the action-panel mode for the local account. Owner and not playing gives 4; non-owner
     * and playing gives 0; non-owner, idle and ready gives 2; non-owner, idle and not ready gives
     * 3. An owner during play matches no branch, so the panel is left as it was.
     */
    protected void updateLocalActionState() {
        for (int j = 0; j < players.list.size(); j++) {
            LiengPlayer current = players.list.get(j);
            if (current.username.equals(TableSession.instance.accountName)) {
                if (current.isOwner == true && isPlaying == false) {
                    actionPanel.setActiveAction(4);
                    break;
                } else if (!current.isOwner == true && isPlaying == true) {
                    actionPanel.setActiveAction(0);
                    break;
                } else if (!current.isOwner == true && isPlaying == false) {
                    if (current.isReady) {
                        actionPanel.setActiveAction(2);
                        break;
                    } else {
                        actionPanel.setActiveAction(3);
                        break;
                    }

                }
            }
        }
    }

    /**
     * Creates the action panel and gives each of its buttons an id from the constants, with this
     * activity as listener, so onClick can dispatch on v.getId(). setupLayout calls this before
     * adding actionPanel to bottomLayout, which requires the panel to exist.
     */
    protected void bindActionButtons() {
        actionPanel = new com.k2.vmg.fenrazo.views.ActionBarView(this);
        // readyButton takes idStand, which onClick handles by reconnecting and sending ready.
        btnStand = actionPanel.readyButton;
        btnStand.setId(idStand);
        btnStand.setOnClickListener(this);
        btnSit = actionPanel.unreadyButton;
        btnSit.setId(idSit);
        btnSit.setOnClickListener(this);
        // startButton takes idLeave, which onClick handles by reconnecting and sending start.
        btnLeave = actionPanel.startButton;
        btnLeave.setId(idLeave);
        btnLeave.setOnClickListener(this);
        btnReady = actionPanel.doneButton;
        btnReady.setId(idReady);
        btnReady.setOnClickListener(this);
        // theoButton takes idKick, which onClick turns into sendBet(minTo), a bet equal to the
        // current call level.
        btnBet = actionPanel.theoButton;
        btnBet.setId(idKick);
        btnBet.setOnClickListener(this);
        btnRaise = actionPanel.toButton;
        btnRaise.setId(idRaise);
        btnRaise.setOnClickListener(this);
        // upBoButton takes idShowCards, which onClick turns into sendFold.
        btnShowCards = actionPanel.upBoButton;
        btnShowCards.setId(idShowCards);
        btnShowCards.setOnClickListener(this);
        
        btnMenu = actionPanel.optionsButton;
        btnMenu.setId(idMenu);
        btnMenu.setOnClickListener(this);
    }

    /**
     * Runs the base reset first, then hides the seat's bet label and empties both of its card
     * rows. Seat 6 and any other value, such as -1 from packet 17 when the leaver was not listed,
     * get only the base reset.
     */
    @Override
    public void resetAvatarSlot(int serverPos) {
        super.resetAvatarSlot(serverPos);
        switch (serverPos) {
            case 0:
                deposit12hView.setVisibility(View.INVISIBLE);
                cards12h.setCardVector(new Vector());
                cards12hTmp.setCardVector(new Vector());
                break;
            case 3:
                deposit3hView.setVisibility(View.INVISIBLE);
                cards3h.setCardVector(new Vector());
                cards3hTmp.setCardVector(new Vector());
                break;
            case 9:
                deposit9hView.setVisibility(View.INVISIBLE);
                cards9h.setCardVector(new Vector());
                cards9hTmp.setCardVector(new Vector());
                break;
        }
    }

    @Override
    public void handleServerMessage(PacketValue pv) {
        super.handleServerMessage(pv);
        hideWaitingDialog();
        Tuple t;
        
        switch (pv.getCode()) {
            // Packet 5 merges the server's player array into players.list through the base helper
            // and redraws the seats. Only element 0's avatar is loaded, from its seat, URL and
            // gender.
            case 5:
                LiengPlayer[] serverPlayersInfoArray = (LiengPlayer[]) pv.getValues()[0];
                collectRotatedPlayers(serverPlayersInfoArray, players.list);
                refreshSeats(false);
                loadPlayerAvatar(serverPlayersInfoArray[0].seat, serverPlayersInfoArray[0].avatarUrl, serverPlayersInfoArray[0].gender);
                break;

            case 6:
                // The Card object carries the chat sender's username in suit and the text in rank.
                // The bubble appears at that player's seat, and the chat list records the sender's
                // display name.
                Card chat = (Card) pv.getValues()[0];
                for (int i = 0; i < players.list.size(); i++) {
                    if (players.list.get(i).username.equals(chat.suit)) {
                        showChatBubble(players.list.get(i).seat, chat.rank);
                        chatAdapter.items.add(new Card(players.list.get(i).displayName, chat.rank));
                        chatAdapter.notifyDataSetChanged();
                    }
                }
                break;
                
            case 7:
                // Packet 7 holds Tuples, each with a username in label and a ready flag in
                // checked. They are applied in order through setPlayerStatus.
                Object broadcastData[] = pv.getValues();

                for (int i = 0; i < broadcastData.length; i++) {
                    t = (Tuple) broadcastData[i];
                    setPlayerStatus(t.label, t.checked);
                }
                break;
             
            // Packet 8 starts a round. It resets the round counters and minTo, sets betPending,
            // marks every listed player as playing and not ready, and shows the deposits, so each
            // stake restarts at deposit. Payload: [1] is the local hand score, [2] is the player
            // to act, and [3] holds the dealt card ids.
            case 8:
                isPlaying = true;
                roundIndex = 0;
                sequenceNumber = 0;
                minTo = 0;
                betPending = true;
                setPlayerNames(players.list);
                for (int i = 0; i < players.list.size(); i++) {
                    players.list.get(i).isPlaying = true;
                    players.list.get(i).isReady = false;
                }
                showSeatDeposits(true);
                Object startData[] = pv.getValues();
                long startMinTo = (Long) startData[0];
                int handScore = (Integer) startData[1];
                String playerJumble = (String) startData[2];
                Vector playerCards = (Vector) startData[3];
                
                String text = "";
                // Scores below 1000 are shown as a number of points, and 3000, 2000 and 1000 get
                // named hands. Any other value of 1000 or more leaves the text empty. Examples: 7
                // gives "7 điểm"; 2000 gives "Liêng".
                if (handScore < 1000) {
                    text += handScore + " điểm";
                } else if (handScore == 3000) {
                    text = "Sáp";
                } else if (handScore == 2000) {
                    text = "Liêng";
                } else if (handScore == 1000) {
                    text = "Ảnh";
                }
                Toast.makeText(getBaseContext(), text, 3000).show();
                
                // The cards are laid out before the turn marker moves. The panel switches to mode
                // 5 only when the player to act is the local user; otherwise it uses mode 0.
                setupCards(playerCards, true, players.list);
                if (playerJumble.equals(myUsername)) {
                    actionPanel.setActiveAction(5);
                } else {
                    actionPanel.setActiveAction(0);
                }
                setActiveTurn(players.list, playerJumble);
                break;

            case 1851:
                // Packet 1851 is a bet. Its int values are [0] the new call level and [1] this
                // bet. Its string values are [0] the bettor and [1] the player to act next.
                ListValues betValues = (ListValues) pv.getValues()[0];
                Vector vi = betValues.getIntValues();
                long myBet = (Long) vi.elementAt(1);
                long myMinTo = (Long) vi.elementAt(2);
                Vector vs = betValues.getStringValues();
                String bettingPlayer = (String) vs.elementAt(0);
                String jumblingPlayer = (String) vs.elementAt(1);
                System.out.println("BET" + myBet + "| MIN TO" + minTo);
                LiengPlayer player;
                player = findPlayer(bettingPlayer);
                if (player != null) {
                    // The labelling compares against the previous minTo. Example: with minTo 500
                    // and betPending false, a bet of 500 reads "Theo:500", a bet of 0 reads "Xem",
                    // and a bet of 1000 reads "Tố". At round start, when betPending is true, a bet
                    // of 0 still reads "Xem", while any nonzero bet reads "Tố" and clears the
                    // flag.
                    if ( (minTo == myBet) && (!betPending) ) {
                        showPlayerBet(bettingPlayer, myBet, "Theo:" + myBet);
                    } else if (myBet == 0) {
                        showPlayerBet(bettingPlayer, myBet, "Xem");
                    } else {
                        betPending = false;
                        showPlayerBet(bettingPlayer, myBet, "Tố");
                    }
                    // minTo is replaced only after labelling, so the next bet is compared against
                    // this packet's level. The update is skipped when the bettor is not in the
                    // list.
                    minTo = (Long) vi.elementAt(0);
                }
                for (int i = 0; i < players.list.size(); i++) {
                    player = players.list.get(i);
                }
                // Moves the turn to the second string value. The panel switches to mode 5 only if
                // that player is local; otherwise it uses mode 0.
                if (jumblingPlayer.equals(myUsername)) {
                    actionPanel.setActiveAction(5);
                } else {
                    actionPanel.setActiveAction(0);
                }
                setActiveTurn(players.list, jumblingPlayer);
                break; 

            case 1852:
                // Packet 1852 is a fold. Its string values are [0] the player folding and [1] the
                // player to act next; no int values are read.
                ListValues sValues = (ListValues) pv.getValues()[0];
                vs = sValues.getStringValues();
                bettingPlayer = (String) vs.elementAt(0);
                jumblingPlayer = (String) vs.elementAt(1);
                player = findPlayer(bettingPlayer);
                if (player != null) {
                    // Empties the folding seat's card rows and replaces its name label with the
                    // yellow text "Úp bỏ". For seat 6, the local rows ownCards and opponentCards
                    // are cleared.
                    switch (player.seat) {
                        case 0:
                            cards12h.setCardVector(new Vector());
                            cards12hTmp.setCardVector(new Vector());
                            avatarTop.usernameView.setText("Úp bỏ");
                            avatarTop.usernameView.setTextColor(Color.YELLOW);
                            break;

                        case 3:
                            cards3h.setCardVector(new Vector());
                            cards3hTmp.setCardVector(new Vector());
                            avatarLeft.usernameView.setText("Úp bỏ");
                            avatarLeft.usernameView.setTextColor(Color.YELLOW);
                            break;

                        case 6:
                            ownCards.setCardVector(new Vector());
                            opponentCards.setCardVector(new Vector());
                            avatarBottom.usernameView.setText("Úp bỏ");
                            avatarBottom.usernameView.setTextColor(Color.YELLOW);
                            break;

                        case 9:
                            cards9h.setCardVector(new Vector());
                            cards9hTmp.setCardVector(new Vector());
                            avatarRight.usernameView.setText("Úp bỏ");
                            avatarRight.usernameView.setTextColor(Color.YELLOW);
                            break;
                    }
                }
                
                if (jumblingPlayer.equals(myUsername)) {
                    actionPanel.setActiveAction(5);
                } else {
                    actionPanel.setActiveAction(0);
                }
                
                setActiveTurn(players.list, jumblingPlayer);
                break;
                 
            case 17:
              // Packet 17 means a player left. Its values are [0] the leaving user, [1] the new
              // owner, [2] the next player to act, and [3] an Integer reason code.
              Object[] qData = pv.getValues();
              String leavingUser = (String) qData[0];
              String newHost = (String) qData[1];
              String nextPlayer = (String) qData[2];
              // Values 1 and 2 in [3] both mean the user was removed by kick; only 2 also sets
              // AppConfig.offerTopUp before leaving.
              boolean leaveCountMatch = (((Integer) qData[3]) == 1)
                      || (((Integer) qData[3]) == 2);
              // When the local user is the one leaving, the screen closes through leaveGame and
              // the client leaves the table. The kick message differs depending on whether the
              // local user is also named as the new owner.
              if (leavingUser.equals(myUsername)) {
                  if (leaveCountMatch) {
                      if (myUsername.equals(newHost)) {
                          Toast.makeText(this,"Bạn bị kick vì sau 30s không bắt đầu bàn chơi khi mọi người đã sẵn sàng ",
                            Toast.LENGTH_LONG).show();
                      } else {
                          Toast.makeText(this,"Bạn bị kick khỏi bàn",
                            Toast.LENGTH_LONG)
                            .show();
                      }
                  }
                  if (((Integer) qData[3]) == 2) {
                      AppConfig.offerTopUp = true;
                  }
                  leaveGame();
                  TableSession.instance.client.leaveTable();
              } else {
                  if (!leavingUser.equals(myUsername)) {
                  
                      if (leaveCountMatch) {
                          // Shows a kick toast with the leaver's display name for every matching
                          // entry, but only for reason codes 1 and 2.
                          for (int i = 0; i < players.list.size(); i++) {
                              if (players.list.get(i).username.equals(leavingUser)) {
                                  Toast.makeText(this, players.list.get(i).displayName + " bị kick khỏi bàn", Toast.LENGTH_LONG).show();
                              }
                          }
                      }
                      // pos11 stays -1 when the leaver is not listed, and resetAvatarSlot then
                      // does only the base reset. The entry is removed from players.list before
                      // the slot is cleared.
                      int pos11 = -1;
                      for (int k = 0; k < players.list.size(); k++) {
                          if (players.list.get(k).username.equals(leavingUser)) {
                              pos11 = players.list.get(k).seat;
                              players.list.remove(k);
                          }
                      }
                      
                      resetAvatarSlot(pos11);
                      // Sets isOwner on the new host. The toast appears only when the new host is
                      // the local user and was not already the owner.
                      for (int i = 0; i < players.list.size(); i++) {
                          if (players.list.get(i).username.equals(newHost)) {
                              if (players.list.get(i).username.equals(myUsername) && players.list.get(i).isOwner == false) {
                                  Toast.makeText(this, "Bạn đã trở thành chủ phòng",Toast.LENGTH_SHORT).show();
                              }
                              players.list.get(i).isOwner = true;
                          }
                      }
                  }
              }
              // Runs on both paths. When no round is in play, a local new owner gets mode 4 and an
              // empty own row, unless the panel is in mode 1, the mode set at round end. During
              // play, a local next player gets mode 5.
              showPlayerTurnInfo(players.list, newHost);
              if (newHost.equals(myUsername) && isPlaying == false
                      && actionPanel.getAction() != 1) {
                  actionPanel.setActiveAction(4);
                  ownCards.setCardVector(new Vector());
              }

              if (isPlaying == true && myUsername.equals(nextPlayer)) {
                  actionPanel.setActiveAction(5);
              }
              setActiveTurn(players.list, nextPlayer);
              break;

            case 1702:
                // A reveal: the ids arrive as Longs, and dealCards compares them as Integers.
                Vector revealed = new Vector();
                // [0] is the username whose cards are revealed and [1] is the vector of ids.
                // dealCards removes already-shown ids from this new vector, not from the packet's
                // vector.
                for (Object id : (Vector) pv.getValues()[1]) {
                    revealed.add(((Long) id).intValue());
                }
                dealCards((String) pv.getValues()[0], revealed);
                break;

            case 1701:
              // update money
              hideWaitingDialog();
              // Packet 1701: [1] is the new balance, which is stored in deposit and shown by
              // setBalance. Because deposit changes, later rounds seed stakes and raise steps from
              // this value.
              Object[] newBalanceData = pv.getValues();
              String userR = (String) newBalanceData[0];
              deposit = (Long) newBalanceData[1];
              setBalance(deposit);
              break;

            case 14:
              // Packet 14 ends a round and carries a vector of BetResult entries, one per player.
              Vector BetResultVector = (Vector) pv.getValues()[0];
              // Round end: isPlaying is cleared before results are drawn so that
              // setPlayerStatus, called from showRoundResults, refreshes seats with the finished
              // state.
              isPlaying = false;
              showRoundResults(BetResultVector);
              // Mode 1 is checked later by setPlayerStatus and by packet 17 to hold back seat
              // redraws and the owner's mode 4.
              actionPanel.setActiveAction(1);
              for (int i = 0; i < players.list.size(); i++) {
                  players.list.get(i).isPlaying = false;
                  players.list.get(i).isReady = false;
              }
              // Cleared again after showRoundResults so that the avatar cards end empty once the
              // results are drawn.
              clearAllAvatarCards();
              break;
            
            case 96:
                // Packet 96 carries a sticker or thrown item. Its int values are [0] the sender,
                // [1] the item id, and [2] the receiver (-1 means none).
                ListValues intValues = (ListValues) pv.getValue();
                 
                long senderID = ((Long) intValues.getIntValues().get(0)).longValue();
                long stickerID = ((Long) intValues.getIntValues().get(1)).longValue();
                System.out.println("StickerID: " + stickerID);
                long recieverID = ((Long) intValues.getIntValues().get(2)).longValue();
                // Ids above 300 are ignored. With a receiver, the id minus 200 goes to
                // showBetAnimation; without one, the id minus 100 goes to showStickerAtPosition.
                // Examples: 215 sent to receiver 2 gives animation 15; 150 with receiver -1 gives
                // sticker 50.
                if (stickerID <= 300) {
                    if (recieverID > -1) {
                        showBetAnimation((int) stickerID - 200,
                                (int) senderID, (int) recieverID);
                    } else {
                        showStickerAtPosition((int) (stickerID - 100),
                                (int) senderID, players.list);
                    }
                }
                break;

        }
    }

    /**
     * Adds bet to the named player's running betAmount, then writes the total under that seat,
     * replaces the name label with betName in yellow, and pulses the bet label with wave_scale
     * when bet is positive. An unknown name leaves serverPos at -1, so nothing is drawn. Example:
     * betAmount 1000 plus a bet of 500 shows formatCompact(1500).
     */
    protected void showPlayerBet(String username, long bet, String betName) {
        AvatarView avatarTemp = null;
        TextView depositRequire = null;
        int serverPos = -1;
        LiengPlayer p = null;
        for (int m = 0; m < players.list.size(); m++) {
            if (players.list.get(m).username.equals(username)) {
                getSeatLocation(players.list, players.list.get(m).username);
                p = players.list.get(m);
                p.betAmount += bet;
                serverPos = players.list.get(m).seat;
            }
        }

        // Seat 6 uses the local bottom avatar and deposit6hView, while the other seats map to top,
        // left and right.
        switch (serverPos) {
            case 6:
                depositRequire = deposit6hView;
                avatarTemp = avatarBottom;
                break;

            case 3:
                depositRequire = deposit3hView;
                avatarTemp = avatarLeft;
                break;

            case 9:
                depositRequire = deposit9hView;
                avatarTemp = avatarRight;
                break;

            case 0:
                depositRequire = deposit12hView;
                avatarTemp = avatarTop;
                break;
        }

        if (depositRequire != null) {
            if (p != null) {
                depositRequire.setText(AppUtils.formatCompact((long) (p.betAmount)));
            }
            avatarTemp.usernameView.setText(betName);
            avatarTemp.usernameView.setTextColor(Color.YELLOW);
            int[] ploc = new int[2];
            depositRequire.getLocationInWindow(ploc);
            Animation m = AnimationUtils.loadAnimation(getBaseContext(),
                    R.anim.wave_scale);
            if (bet > 0)
                depositRequire.startAnimation(m);
        }
    }

    /**
     * Sets isReady on the named player and redraws every seat unless the panel is in mode 1. For
     * the local user it also recomputes the panel mode and redraws once more, even in mode 1.
     */
    protected void setPlayerStatus(String userName, boolean isReady) {
        for (int j = 0; j < players.list.size(); j++) {
            if (players.list.get(j).username.equals(userName)) {
                players.list.get(j).isReady = isReady;
                if (actionPanel.getAction() != 1)
                    refreshSeats(false);
                if (players.list.get(j).username.equals(myUsername)) {
                    updateLocalActionState();
                    refreshSeats(false);
                }
            }
        }
    }

    @Override
    public void setupCards(Vector vector, boolean animate, List seatPlayers) {

        // placeholder backs for the other seats, one per dealt card
        Vector v = new Vector();
        // One -1 is added per dealt card, so a three-card deal gives [-1,-1,-1].
        for (int i = 0; i < vector.size(); i++) {
            v.add(Integer.valueOf(-1));
        }

        ownCards.setCardVector(vector);

        for (int j = 0; j < players.list.size(); j++) {

            if (players.list.get(j).isPlaying == true) {
                switch (players.list.get(j).seat) {
                    case 0:
                        cards12h.setCardVector(v);
                        cards12hTmp.setCardVector(v);
                        // The Tmp cards start invisible, and the row itself is made visible, so
                        // only cards later revealed through dealCards and the handler will show.
                        for (int i = 0; i < cards12hTmp.getCards().size(); i++) {
                            cards12hTmp.getCards().get(i).setVisibility(View.INVISIBLE);
                        }
                        cards12hTmp.setVisibility(View.VISIBLE);
                        break;

                    case 3:
                        cards3h.setCardVector(v);
                        cards3hTmp.setCardVector(v);
                        for (int i = 0; i < cards3hTmp.getCards().size(); i++) {
                            cards3hTmp.getCards().get(i).setVisibility(View.INVISIBLE);
                        }
                        cards3hTmp.setVisibility(View.VISIBLE);
                        break;

                    case 9:
                        cards9h.setCardVector(v);
                        cards9hTmp.setCardVector(v);
                        for (int i = 0; i < cards9hTmp.getCards().size(); i++) {
                            cards9hTmp.getCards().get(i).setVisibility(View.INVISIBLE);
                        }
                        cards9hTmp.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // The deal animation runs only when animate is true; otherwise the rows appear at once.
        if (animate) resetDeckForDeal(vector, seatPlayers);
        opponentCards.setCardVector(vector);
        // The loop is bounded by ownCards' size, and both rows were given the same vector just
        // before.
        for (int i = 0; i < ownCards.getCards().size(); i++) {
            opponentCards.getCards().get(i).setVisibility(View.GONE);
        }
        opponentCards.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the upper bound into maxTo before the dialog opens; the field minTo keeps the
     * server's last value, so calls and bet labelling still use the current call level.
     */
    public void showBetDialog(long minTo, long maxTo) {
        this.maxTo = maxTo;
        final FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.windowAnimations = R.style.Animations_SmileWindow;
        dialog.setContentView(R.layout.dialog_set_blind_new);
        dialog.show();
        final ImageButton ok = (ImageButton) dialog .findViewById(R.id.close);
        ok.setOnClickListener(new LiengDismissClickListener(this, dialog) );

        System.out.println(" MIN MAX ="+minTo+"|"+this.maxTo);
        final SliderDatTienView sliderBar = (SliderDatTienView) dialog.findViewById(R.id.slider_datien);
        // The slider uses the minTo parameter, which shadows the field, so the onClick raise range
        // is applied here. The set button's listener receives the slider and dialog so it can read
        // the chosen amount.
        sliderBar.setRange(minTo, maxTo);

        Button btn = (Button) dialog.findViewById(R.id.set);
        btn.setOnClickListener(new LiengBetClickListener(this, sliderBar, dialog));
    }

    /**
     * Clears dealt card views and then, only when more than one result arrived, turns the other
     * players' cards up and updates money, status text and coin animations. A single or empty
     * result vector leaves seats unchanged.
     */
    public void showRoundResults(Vector vector) {
        // Removes every view added to tableLayout for the deal, then starts an empty list so the
        // next deal begins clean.
        for (int i = 0; i < dealtViews.size(); i++) {
            tableLayout.removeView((View) dealtViews.get(i));
        }
        dealtViews = new ArrayList<View>();
        clearAllAvatarCards();
        if (vector.size() > 1) {
            // setPlayerStatus redraws every seat, so it runs before any points are written.
            for (int i = 0; i < vector.size(); i++) {
                setPlayerStatus(((BetResult) vector.get(i)).username, ((BetResult) vector.get(i)).ready);
            }
            // Second pass. For each result it reveals the player's cards, copies their money into
            // the list, and writes money and hand label on the seat. For seat 6 it also stores the
            // new money as the session balance, which the raise range in onClick reads.
            for (int i = 0; i < vector.size(); i++) {
                dealCards(((BetResult) vector.get(i)).username, ((BetResult) vector.get(i)).cards);
                for (int m = 0; m < players.list.size(); m++) {
                    if (((BetResult) vector.get(i)).username
                            .equals(players.list.get(m).username)) {
                        players.list.get(m).money = ((BetResult) vector
                                .get(i)).money;
                        TextView tv = null;
                        switch (players.list.get(m).seat) {
                            case 6:
                                long myDeposit =((BetResult) vector
                                        .get(i)).money;
                                TableSession.instance.balance = myDeposit;
                                avatarBottom.moneyView.setText(AppUtils
                                        .formatCompact(((BetResult) vector
                                                .get(i)).money));
                                tv = avatarBottom.usernameView;
                                break;
                            case 3:
                                avatarLeft.moneyView.setText(AppUtils
                                        .formatCompact(((BetResult) vector
                                                .get(i)).money));
                                tv = avatarLeft.usernameView;
                                break;
                            case 9:
                                avatarRight.moneyView.setText(AppUtils
                                        .formatCompact(((BetResult) vector
                                                .get(i)).money));
                                tv = avatarRight.usernameView;
                                break;
                            case 0:
                                avatarTop.moneyView.setText(AppUtils
                                        .formatCompact(((BetResult) vector
                                                .get(i)).money));
                                tv = avatarTop.usernameView;
                                break;
                        }
                        // update avatar status
                        if (((BetResult) vector.get(i)).score != -1) {
                            // continue moves to the next player index m, not the next result, when
                            // the seat matched no case.
                            if (tv == null) continue;
                            tv.setText((((BetResult) vector.get(i)).score < 1000 ? (""
                                    + ((BetResult) vector.get(i)).score + " điểm")
                                    : (((BetResult) vector.get(i)).score == 3000 ? "Sáp"
                                            : (((BetResult) vector.get(i)).score == 2000 ? "Liêng"
                                                    : (((BetResult) vector
                                                            .get(i)).score == 1000 ? "Ảnh"
                                                            : ""))))
                                    + "");
                            tv.setTextColor(Color.YELLOW);
                        }
                    }
                }
            }

            // Each result's money change is animated from the avatar centre to its top centre.
            // avatarLeft's size gives the offset for every seat. Example: an avatar at (40,200)
            // with size 80×80 moves coins from (80,240) to (80,200).
            for (int i = 0; i < vector.size(); i++) {
                Point xy = getSeatLocation(players.list,
                        ((BetResult) vector.get(i)).username);
                Point xy2 = new Point();
                Point xy3 = new Point();
                xy2.x = xy.x + avatarLeft.getWidth() / 2;
                xy2.y = xy.y + avatarLeft.getHeight() / 2;
                xy3.x = xy.x + avatarLeft.getWidth() / 2;
                xy3.y = xy.y;
                Popups.showCoinMove(tableLayout,
                        ((BetResult) vector.get(i)).moneyChange, xy2,
                        xy3);
            }

        }

    }

    /**
     * Sets ownerName to the last owner found in the list, then pushes each player's seat, name,
     * money and flags to the views. With firsttime true, the slots are reset and the players
     * rotated first, as initData does once on entry.
     */
    public void refreshSeats(boolean firsttime) {
        for (int j = 0; j < players.list.size(); j++) {
            if (players.list.get(j).isOwner == true) {
                ownerName = players.list.get(j).username;
            }
        }

        if (firsttime) {
            resetPlayerSlots();
            rotatePlayersBack(players.list);
        }

        for (int j = 0; j < players.list.size(); j++) {
            LiengPlayer seatPlayer = players.list.get(j);
            setPlayerInfo(seatPlayer.seat,
                    seatPlayer.displayName,
                    seatPlayer.money, seatPlayer.isPlaying,
                    seatPlayer.isOwner, seatPlayer.isReady,
                    seatPlayer.vipLevel);
        }
    }
    
    /**
     * For each playing player, resets betAmount to deposit, restores the name label in white, and
     * shows or hides the seat's bet label. Example: deposit 500 followed by a 1000 bet makes
     * showPlayerBet display the total of 1500.
     */
    protected void showSeatDeposits(boolean show) {
        for (int j = 0; j < players.list.size(); j++) {
            LiengPlayer seatPlayer = players.list.get(j);
            if (seatPlayer.isPlaying == true) {
                seatPlayer.betAmount = deposit;
                switch (seatPlayer.seat) {
                    case 6:
                        avatarBottom.usernameView.setText(seatPlayer.displayName);
                        avatarBottom.usernameView.setTextColor(Color.WHITE);
                        if (show) {
                            deposit6hView.setVisibility(View.VISIBLE);
                            deposit6hView.setText(AppUtils
                                    .formatGrouped(seatPlayer.betAmount));
                        } else
                            deposit6hView.setVisibility(View.INVISIBLE);
                        break;

                    case 3:
                        avatarLeft.usernameView.setText(seatPlayer.displayName);
                        avatarLeft.usernameView.setTextColor(Color.WHITE);
                        if (show) {
                            deposit3hView.setVisibility(View.VISIBLE);
                            deposit3hView.setText(AppUtils
                                    .formatGrouped(seatPlayer.betAmount));
                        } else {
                            deposit3hView.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case 9:
                        avatarRight.usernameView.setText(seatPlayer.displayName);
                        avatarRight.usernameView.setTextColor(Color.WHITE);
                        if (show) {
                            deposit9hView.setVisibility(View.VISIBLE);
                            deposit9hView.setText(AppUtils
                                    .formatGrouped(seatPlayer.betAmount));
                        } else {
                            deposit9hView.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 0:
                        avatarTop.usernameView.setText(seatPlayer.displayName);
                        avatarTop.usernameView.setTextColor(Color.WHITE);
                        if (show) {
                            deposit12hView.setVisibility(View.VISIBLE);
                            deposit12hView.setText(AppUtils
                                    .formatGrouped(seatPlayer.betAmount));
                        } else {
                            deposit12hView.setVisibility(View.INVISIBLE);
                        }
                        break;  
                }
            }
        }
    }

    @Override
    public AvatarRect getTableRect(int pos) {
        List players = this.players.list;
        AvatarView avatar = null;
        int serverPos = -1;
        for (int i = 0; i < players.size(); i++) {
            if (pos == ((LiengPlayer) players.get(i)).position) {
                serverPos = ((LiengPlayer) players.get(i)).seat;
                switch (serverPos) {
                    case 6:
                        System.out.println("vi tri 6h");
                        avatar = avatarBottom;
                        break;
                    case 3:
                        System.out.println("vi tri 3h");
                        avatar = avatarLeft;
                        break;
                    case 9:
                        System.out.println("vi tri 9h");
                        avatar = avatarRight;
                        break;
                    case 0:
                        System.out.println("vi tri 12h");
                        avatar = avatarTop;
                        break;
                }
            }
        }
        // The starting {100,100} is overwritten by getLocationInWindow, which fills both entries.
        int[] location = new int[] { 100, 100 };
        avatar.getLocationInWindow(location);
        Logger.log("------ get avt pos : " + serverPos + " x:"
                + location[0] + "  y:" + location[1]);
        return new AvatarRect(location[0], location[1],
                avatar.getWidth(), avatar.getHeight());
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_game_lieng_new);
        container = (RelativeLayout) findViewById(R.id.table);
        tableLayout = (RelativeLayout) findViewById(R.id.table);
        addScoreBoard(tableLayout);
        bottomLayout = (LinearLayout) findViewById(R.id.action);     
        bindActionButtons();
        
        initBottomBar();
        tableLayout.addView(bottomBar);
        bottomLayout.addView(actionPanel);
        
        addSideButtons(tableLayout);
        addControlPanel(tableLayout);
        
        ownCards = (CardsView) findViewById(R.id.cards_6h);
        opponentCards = (CardsView) findViewById(R.id.cards_6h_tmp); 
        deckView = findViewById(R.id.card_moving);
        avatarTop = (AvatarView) findViewById(R.id.player_12h);
        avatarTop.setOnClickListener(avatarClickListener);
        avatarLeft = (AvatarView) findViewById(R.id.player_3h);
        avatarLeft.setOnClickListener(avatarClickListener);
        // avatarBottom gets no click listener, so only the other three avatars trigger
        // avatarClickListener.
        avatarBottom = (MyAvatarView) findViewById(R.id.player_6h);
        avatarRight = (AvatarView) findViewById(R.id.player_9h);
        avatarRight.setOnClickListener(avatarClickListener);
        depositView = (TextView) findViewById(R.id.deposit);
        deposit3hView = (TextView) findViewById(R.id.deposit_3h);
        deposit6hView = (TextView) findViewById(R.id.deposit_6h);
        deposit9hView = (TextView) findViewById(R.id.deposit_9h);
        deposit12hView = (TextView) findViewById(R.id.deposit_12h);
        
        cards3h = (CardsView) findViewById(R.id.cards_3h);
        cards3hTmp = (CardsView) findViewById(R.id.cards_3h_tmp);
        
        // The side rows are disabled and switched to the dropped-card style, so they only display
        // cards; the 9h rows also get gravity 2.
        cards3h.setEnabled(false);
        cards3hTmp.setEnabled(false);
        
        cards3h.setDroppedCardType(true);
        cards3hTmp.setDroppedCardType(true);
        
        // ---------------------------------------------------------------
        cards9h = (CardsView) findViewById(R.id.cards_9h);
        cards9h.setGravity(2);
        cards9h.setEnabled(false);
        
        cards9hTmp = (CardsView) findViewById(R.id.cards_9h_tmp);
        cards9hTmp.setEnabled(false);
        
        cards9h.setDroppedCardType(true);
        cards9hTmp.setDroppedCardType(true);
        
        cards9hTmp.setGravity(2);
        // ---------------------------------------------------------------
        cards12h = (CardsView) findViewById(R.id.cards_12h);
        
        cards12hTmp = (CardsView) findViewById(R.id.cards_12h_tmp);
        cards12h.setEnabled(false);
        cards12hTmp.setEnabled(false);
        
        cards12h.setDroppedCardType(true);
        cards12hTmp.setDroppedCardType(true);
        
        initStickers();
        initChatView();
    }
    
    @Override
    public Point2f getCircleRange(int pos) {
        List players = this.players.list;
        float x = 0.0f, y = 0.0f;

        for (int i = 0; i < players.size(); i++) {
            if (pos == ((LiengPlayer) players.get(i)).position) {
                switch (((LiengPlayer) players.get(i)).seat) {

                    case 6:
                        System.out.println("vi tri 6h");
                        x = 165.0f;
                        y = 15.0f;
                        break;
                    case 3:
                        System.out.println("vi tri 3h");
                        x = 255.0f;
                        y = 105.0f;
                        break;
                    case 9:
                        System.out.println("vi tri 9h");
                        x = 435.0f;
                        y = 285.0f;
                        break;
                    case 0:
                        System.out.println("vi tri 12h");
                        x = 345.0f;
                        y = 195.0f;
                        break;
                }
            }
        }

        return new Point2f(x, y);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent gfIntent = getIntent();
        if (gfIntent != null) {
            players = (LiengPlayers) gfIntent.getParcelableExtra("players");
            deposit = gfIntent.getLongExtra("deposit", 0);
            chickenAmount = gfIntent.getLongExtra("chicken", 0);
            maxTo = gfIntent.getLongExtra("maxto", 0);
            tableName = gfIntent.getStringExtra("tblname");
        }
        if (players != null) {
            if (chickenAmount == 0)
                chickenAmount = deposit;
            setBalance(deposit);
            setTableTitle(tableName);
            setTurnTime(turnTimeout);
            depositView.setText(AppUtils.formatGrouped(chickenAmount));
            for (int index = 0; index < players.list.size(); index++) {
                Logger.log(players.toString());
                Logger.log(players.list.toString());
                Logger.log(players.list.get(index).toString());
                Logger.log(players.list.get(index).username);
                Logger.log(myUsername);
                if (players.list.get(index).username.equals(myUsername)) {
                    seatOffset = players.list.get(index).position;
                }
            }
            refreshSeats(true);
            updateLocalActionState();
            // isPlaying becomes true if any listed player is playing. A table already in play gets
            // the waiting toast and name labels; otherwise non-owners get the ready prompt.
            isPlaying = false;
            for (int i = 0; i < players.list.size(); i++) {
                if (players.list.get(i).isPlaying)
                    isPlaying = true;
            }
            if (isPlaying) {
                Toast.makeText(this, "Bàn đang chơi. Hãy chờ ít phút",
                        Toast.LENGTH_SHORT).show();
                setPlayerNames(players.list);
            } else {
                if (!myUsername.equals(ownerName)) {
                    Toast.makeText(this, "Sẵn sàng đi bạn",
                            Toast.LENGTH_SHORT).show();
                }
            }
            showSeatDeposits(true);
            
            for (BasePlayer player : players.list) {
                loadPlayerAvatar(player.seat, player.avatarUrl, player.gender);
            }
        }
    }
    
    @Override
    public void getCircleRangeUnused(int pos) {
        AvatarView avatar = null;
        List players = this.players.list;
        LiengPlayer player = null;
        boolean isPlaying = false;
        for (int i = 0; i < players.size(); i++) {

            if (pos == ((LiengPlayer) players.get(i)).position) {
                switch (((LiengPlayer) players.get(i)).seat) {
                    case 6:
                        avatar = avatarBottom;
                        System.out.println("vi tri 6h");
                        break;
                    case 3:
                        System.out.println("vi tri 3h");
                        avatar = avatarLeft;
                        break;
                    case 9:
                        avatar = avatarRight;
                        break;
                    case 0:
                        System.out.println("vi tri 12h");
                        avatar = avatarTop;
                        break;
                }
                player = this.players.list.get(i);
                break;
            }
        }

        if (avatar != null && player != null)
            showPlayerInfoDialog(avatar.avatarImage.getDrawable(), (
                    myUsername.equals(ownerName)), player.displayName, player.username,
                    player.money, player.gender == 1 ? true : isPlaying);
    }

    @Override
    public int getServerPosFromUsername(String jumblingPlayer) {
        int serverPos = 0;
        List players = this.players.list;
        for (int i = 0; i < players.size(); i++) {

            if (((LiengPlayer) players.get(i)).username.equals(jumblingPlayer))
                serverPos = ((LiengPlayer) players.get(i)).position;
        }
        return serverPos;
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case idLeave: 
                startReconnect();
                TableSession.instance.client.sendStart();
                break;
    
            // Resets the table view locally. Non-owners send ready, all players are marked not
            // playing, every card row is cleared and emptied, the bet labels are hidden, and the
            // owner gets mode 4.
            case idReady: 
                if (!myUsername.equals(ownerName)) {
                    TableSession.instance.client.sendReady();
                }
                 
                showSeatDeposits(false);
                for (int i = 0; i < players.list.size(); i++) {
                    players.list.get(i).isPlaying = false;
                }
                refreshSeats(false);
                
                ownCards.clearCards();
                opponentCards.clearCards();
                
                cards3h.clearCards();
                cards3hTmp.clearCards();
                
                cards9h.clearCards();
                cards9hTmp.clearCards();
                
                cards12h.clearCards();
                cards12hTmp.clearCards();
                
                ownCards.setCardVector(new Vector());
                opponentCards.setCardVector(new Vector());
                
                cards3h.setCardVector(new Vector());
                cards3hTmp.setCardVector(new Vector());
                
                cards9h.setCardVector(new Vector());
                cards9hTmp.setCardVector(new Vector());
                
                cards12h.setCardVector(new Vector());
                cards12hTmp.setCardVector(new Vector());
                
                deposit3hView.setVisibility(View.INVISIBLE);
                deposit6hView.setVisibility(View.INVISIBLE);
                deposit9hView.setVisibility(View.INVISIBLE);
                deposit12hView.setVisibility(View.INVISIBLE);
                if (ownerName.equals(myUsername))
                    actionPanel.setActiveAction(4);
                
                forceGarbageCollect();
                break;

            // The range runs from minTo + deposit to minTo + 10 × deposit, capped by the local
            // player's remainder (balance − betAmount). If even minTo exceeds the remainder, both
            // ends equal the remainder. Example: minTo 200, deposit 100, balance 1000 and
            // betAmount 300 give remainder 700, so the range is 300 to 700. The local player must
            // be in players.list.
            case idRaise: 
                long raiseMin = minTo + deposit;
                Long raiseMax = minTo + 10 * deposit;
                LiengPlayer player = findPlayer(myUsername);
                if (minTo > TableSession.instance.balance - player.betAmount) {
                    raiseMax = raiseMin = TableSession.instance.balance - player.betAmount;
                } else if (raiseMax > TableSession.instance.balance - player.betAmount) {
                    raiseMax = TableSession.instance.balance
                            - player.betAmount;
                }
                showBetDialog(raiseMin, raiseMax);
                break;

            // Sends a bet equal to the current call level. Packet 1851 then labels it "Theo" once
            // betPending is cleared.
            case idKick: 
                TableSession.instance.client.sendBet(minTo);
                break;

            case idSit:
                startReconnect();
                TableSession.instance.client.sendReady();
                break;
            case idCancel:
                showKickDialog(players.list);
                break;
            case idStand:
                 startReconnect();
                 TableSession.instance.client.sendReady();
                 break;  
                
            case idBet:
                showSetBlindDialog(0L, TableSession.instance.balance);
                break;

            case idDeal:
                showNumberPlayerDialog();
                break;

            case idStart:
                showPasswordDialog();
                break;
            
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
            // The show-cards button sends a fold request. The seat is cleared only when the server
            // answers with packet 1852.
            case idShowCards:
                TableSession.instance.client.sendFold();
                break; 
            // Toggles the bottom bar. The bar's own buttons above hide it again after opening
            // their dialog.
            case idMenu:
                bottomBar.animateShow(!bottomBar.getShow());
                break;

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.trackScreen(this, "Liêng");
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.log("--------------------- window focus changed");
        initStickers();
    }
    
}
