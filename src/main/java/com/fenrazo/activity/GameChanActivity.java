/*
 * Runs the table screen for a four-seat card game, with seats numbered 0, 3, 6 and 9 and drawn by
 * avatar12h, avatar3h, avatar6h and avatar9h; seat 6 is the local player, whose hand is kept in
 * cardsList and mirrored into canvasChan. Incoming packets reach handleServerMessage, which
 * switches on the event code, updates the deck layout, hand and badges, and then usually calls
 * updateTimers followed by updateActions with the next player's id and the packet's first element,
 * an action bitmask. setupLayout binds the views that handleIntentExtras, the packet handlers and
 * the timers rely on. initStickers and the hand layout restore wait for the first window focus
 * change, after views have been measured. Players are looked up in the shared
 * playerWrapper.players list: the ChanPlayer field position holds the id carried in packets, and
 * seat holds the on-screen seat.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.GameConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.effect.Popups;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.settings.AssetPreloader;
import com.k2.vmg.fenrazo.gambling.ChanPlayer;
import com.k2.vmg.fenrazo.gambling.ChanPlayerWrapper;
import com.k2.vmg.fenrazo.parceableobject.BasePlayer;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarViewChan;
import com.k2.vmg.fenrazo.views.CanvasViewChan6h;
import com.k2.vmg.fenrazo.views.CanvasViewChanU;
import com.k2.vmg.fenrazo.views.ChanCardDeckLayout;
import com.k2.vmg.fenrazo.views.ChanXemNoc;
import com.k2.vmg.fenrazo.views.MyAvatarViewChan;
import com.k2.vmg.fenrazo.views.StickerView;
import com.k2.vmg.fenrazo.views.TimeLeftCircle;
import com.k2.vmg.fenrazo.views.TimeLeftCircleChan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GameChanActivity extends BaseGameActivity {
	public ChanCardDeckLayout cardDeckLayout;
	public ChanXemNoc xemNoc;
	/**
	 * Countdown ring for the local player, bound to R.id.timeAC6h; updateActions starts it instead
	 * of avatar6h's timer when the local player holds the turn.
	 */
	TimeLeftCircle timeLeftCircle;
	public TimeLeftCircleChan timeLeftCircleChan;
	public com.k2.vmg.fenrazo.views.ChanGroupActionView actionView;
	public ChanPlayerWrapper playerWrapper;
	public AvatarViewChan avatar12h;
	public AvatarViewChan avatar3h;
	public MyAvatarViewChan avatar6h;
	public AvatarViewChan avatar9h;
	public RelativeLayout layoutEffect;
	public RelativeLayout rlayoutLoc;
	TextView txtLoc;
	public ImageView bao12h;
	public ImageView bao3h;
	public ImageView bao6h;
	public ImageView bao9h;
	public CanvasViewChan6h canvasChan;
	public CanvasViewChanU canvasChanU;
	/**
	 * Only used to post FinishResetTask after a game ends; the other delayed tasks each create
	 * their own Handler.
	 */
	private Handler handler = new Handler();
	private boolean chanFlag = false;
	/**
	 * Base stake taken from the intent extra "deposit"; setBalance stores it and shows it doubled,
	 * and the law change packet re-applies it so the header picks up the new law name.
	 */
	private long deposit;
	/**
	 * The entry whose username matches the session account, found in handleIntentExtras; its ready
	 * flag picks the ready or unready panel when the table is idle.
	 */
	private ChanPlayer localPlayer;
	private boolean chanStarted = false;
	/**
	 * Set when the local player is the one named in the eat-three packet (code 235); updateActions
	 * then offers panel 12 instead of panel 7 when the bit-1 action arrives.
	 */
	boolean hasEaten = false;
	/**
	 * The three timings below are seconds decoded from GameConfig.chanSetting in setupLayout;
	 * updateTimers multiplies them by 1000 for the timers, and the same values seed countdown and
	 * extraCountdown.
	 */
	public int numBoc = 20;
	public int numXemNoc = 8;
	public int numTime = 15;
	/**
	 * Either 0 or 4 in the shown code; getLawName maps 0 to lawNames[0] and 4 to lawNames[1],
	 * anything else to an empty name.
	 */
	public int lawType = 0;

	/**
	 * Ids from the intent extra "chan_vbao"; when joining a game in progress each one is passed to
	 * showBatBao to redraw its seat badge.
	 */
	public int[] chanVbao;

	private AvatarViewChan currentAvatar = null; // Luu avatar nguoi dang toi luot
	private String currentAccount = ""; // Luu ten nguoi dang toi luot
	private int movePosition = 0; // Luu vi tri nguoi vua ra bai
	/**
	 * Card code saved by the draw packets (codes 10 and 234); updateActions divides it by 4 to
	 * name the card in the toast shown to the other players.
	 */
	int uCard;
	public List cardsList = new ArrayList(); // Luu bai trong tay
	public List xuongList = new ArrayList(); // Danh sach cuoc xuong
	public List bocList = new ArrayList();
	/**
	 * Set to 1 by packet 63 when the id it carries belongs to the local account.
	 */
	public int localHouseU = 0;

	Button bocButton;
	Button xemNocButton;
	com.k2.vmg.fenrazo.views.BetListView xuongView = null;
	public com.k2.vmg.fenrazo.views.DeckCardView lastCardView; // Bai vua boc hoac danh
	public List cardsOnHand = null;
	/**
	 * Filled in setupLayout; index 0 pairs with law type 0 and index 1 with law type 4, as
	 * getLawName and getLawType convert between them.
	 */
	final String[] lawNames = new String[2];
	/**
	 * Seat and card of the most recent draw or discard, written by packets 9 and 10.
	 */
	int lastMovePos = 0;
	int lastMoveCard = 0;
	int actionFlags = -1; // Co hanh dong cua luot hien tai

	/**
	 * Seconds preset just before a ChanCountdown task is posted with the same count; countdown
	 * goes with the tasks created with false, extraCountdown with those created with true.
	 */
	public int countdown = 0;
	public int extraCountdown = 0;
	/**
	 * Third element of the game start packet; its seat is where dealCardFromDeck starts dealing.
	 */
	public int firstPlayerId = -1;

	/**
	 * Twenty-five names indexed by card code / 4, so card codes 0 to 99 each have a name; code 13
	 * gives index 3, "tam văn", and codes 96 to 99 give "chi chi".
	 */
	final String[] cardNames = { "nhị văn", "nhị vạn", "nhị sách", "tam văn",
			"tam vạn", "tam sách", "tứ văn", "tứ vạn", "tứ sách", "ngũ văn",
			"ngũ vạn", "ngũ sách", "lục văn", "lục vạn", "lục sách", "thất văn",
			"thất vạn", "thất sách", "bát văn", "bát vạn", "bát sách",
			"cửu văn", "cửu vạn", "cửu sách", "chi chi" };
	public int numLoc = 0;
	public int houseUId = -1; // ID nguoi da U

	/**
	 * States used by the xem noc button in onClick: 0 sends the request, 1 means the cards are
	 * shown, 2 means they are hidden.
	 */
	public int xemNocState = 0; // Hien thi xem noc

	/**
	 * One listener handles every button of the action panel, and one handles taps on the three
	 * other players' avatars.
	 */
	private View.OnClickListener actionClickListener = new ChanActionClickListener(this);
	public View.OnClickListener avatarClickListener = new ChanPlayerClickListener(this);

	/**
	 * Builds the action panel and routes all thirteen of its buttons to the shared action
	 * listener; setupLayout calls this before adding actionView to bottomLayout, so actionView is
	 * null until then.
	 */
	private void initActionView() {
		actionView = new com.k2.vmg.fenrazo.views.ChanGroupActionView(this);
		actionView.btnReady.setOnClickListener(actionClickListener);
		actionView.btnUnready.setOnClickListener(actionClickListener);
		actionView.btnOptions.setOnClickListener(actionClickListener);
		actionView.btnDone.setOnClickListener(actionClickListener);
		actionView.btnStart.setOnClickListener(actionClickListener);
		actionView.btnBaoU.setOnClickListener(actionClickListener);
		actionView.btnChiu.setOnClickListener(actionClickListener);
		actionView.btnBochiu.setOnClickListener(actionClickListener);
		actionView.btnDrop.setOnClickListener(actionClickListener);
		actionView.btnTracua.setOnClickListener(actionClickListener);
		actionView.btnAn.setOnClickListener(actionClickListener);
		actionView.btnAn2.setOnClickListener(actionClickListener);
		actionView.btnDuoi.setOnClickListener(actionClickListener);
	}

	/**
	 * Closes the table menu if it is open, before an action is sent.
	 */
	public void hideMenu() {
		if (bottomBar.getShow()) {
			bottomBar.animateShow(false);
		}
	}

	/**
	 * ownerName is written by refreshPlayers from the player flagged isOwner, so this reflects the
	 * last refresh.
	 */
	private boolean isHost() {
		return TableSession.instance.accountName.equals(ownerName);
	}

	/**
	 * Shows a short chat bubble over the mover's seat naming the card played, or the canhot label
	 * when no card is given. A valid card overrides the canhot label; if neither applies the name
	 * stays empty and nothing is shown.
	 */
	private void showMoveBubble(int accountId, int card, boolean canhot) {
		int pos = findPosition(accountId);
		String name = "";

		if (canhot) {
			name = "Dưới";
		}
		// Example: card 45 gives 45 / 4 = 11, the name "ngũ sách"; -1 or 100 and above is skipped,
		// which keeps the index inside the 25-entry table.
		if (card > -1 && card < 100) {
			name = "Đánh " + cardNames[(card / 4)];
		}
		if (name.equals("") || name == null) {
			return;
		}
		// Only seats 0, 3 and 9 get a bubble; a move by the local player at seat 6 shows none.
		switch (pos) {
		case 0:
			showChatBubble(0, name);
			break;
		case 3:
			showChatBubble(3, name);
			break;
		case 9:
			showChatBubble(9, name);
			break;
		}
	}

	/**
	 * Applies an action bitmask for the player whose turn it now is: moves the running timer to
	 * that player's seat, hides and re-shows the boc and xem noc buttons, picks the action panel
	 * and starts any countdown tasks. Callers run updateTimers first with the same arguments, so
	 * the durations are set before timers start here.
	 */
	void updateActions(int accountId, int action) {
		boolean hasCan = false;
		String name = findNameById(playerWrapper.players, accountId);
		currentAccount = name;
		int pos = findPosition(accountId);
		// Bit layout: 1 hasCan, 2 hasBoc, 4 hasXemNoc, 8 hasBoDai, 16 hasBoZau, 32 hasUDay, 64
		// hasXuong, 128 hasBoThui, 256 hasXuongU. Example: action 10 is 2 | 8, so hasBoc and
		// hasBoDai are true and, on the local turn, panel 8 and the boc button are shown.
		hasCan = (action & 1) == 1;
		boolean hasBoc = (action & 2) == 2;
		boolean hasBoDai = (action & 8) == 8;
		boolean hasBoZau = (action & 16) == 16;

		boolean hasBoThui = (action & 128) == 128;
		boolean hasXemNoc = (action & 4) == 4;
		boolean hasUDay = (action & 32) == 32;
		boolean hasXuong = (action & 64) == 64;
		boolean hasXuongU = (action & 256) == 256;

		AvatarViewChan avatar = null;

		// Tính toán vị trí để hiển thị action
		if (pos == 0) {
			avatar = avatar12h;
		} else if (pos == 3) {
			avatar = avatar3h;
		} else if (pos == 6) {
			avatar = avatar6h;
		} else if (pos == 9) {
			avatar = avatar9h;
		}

		// An unknown id gives seat -1, leaves avatar null and skips all timer changes. Otherwise
		// the seat's timer and the local ring are stopped first so a restart begins from the full
		// time.
		if (avatar != null) {
			// Tat het timer
			avatar.timer.stop();
			timeLeftCircle.stop();
			// When the turn moves to another seat the previous holder's timer is stopped and
			// currentAvatar is moved, so only one seat's timer runs; the local player gets the
			// hinted avatar timer for hasXuongU and the ring otherwise.
			if (avatar != currentAvatar) {
				if (currentAccount.equals(myUsername)) {
					if (hasXuongU) {
						avatar.timer.startWithHint(true);
					} else {
						timeLeftCircle.start();
					}
				} else {
					avatar.timer.start();
				}
				if (currentAvatar != null) {
					if (currentAvatar == avatar6h) {
						timeLeftCircle.stop();
					}
					currentAvatar.timer.stop();
				}
				currentAvatar = avatar;
			} else {
				if (currentAccount.equals(myUsername)) {
					if (hasXuongU) {
						avatar.timer.startWithHint(true);
					} else {
						timeLeftCircle.start();
					}
				} else {
					avatar.timer.start();
				}
			}
		}

		// With both xem noc and u day bits every timer is stopped and countdown is preset to
		// numXemNoc; only the local player gets the ring restarted.
		if (hasXemNoc && hasUDay) {
			countdown = numXemNoc;
			new Handler().postDelayed(new ChanCountdown(this, new ChanButtonShowRunnableA(this), false, numXemNoc), 1000);
			timeLeftCircle.stop();
			avatar6h.timer.stop();
			avatar12h.timer.stop();
			avatar9h.timer.stop();
			avatar3h.timer.stop();
			if (isMe(name)) {
				timeLeftCircle.start();
			}
		}
		// Both buttons are hidden on every call and only the branches below show them again, so a
		// stale button cannot outlive the turn that offered it.
		bocButton.setVisibility(View.GONE);
		xemNocButton.setVisibility(View.GONE);

		// Another player's turn: the panel is 13 while the local player is playing and 10 while
		// only watching.
		if (!isMe(name)) {
			if (isPlaying(TableSession.instance.accountName)) {
				actionView.setActiveAction(13);
			} else {
				actionView.setActiveAction(10);
			}
			if (hasBoThui) {
				countdown = numTime;
				new Handler().postDelayed(new ChanCountdown(this, new ChanButtonShowRunnableD(this), false, numTime), 1000);
				System.out.println("Chạy vào đây 0");
				Toast.makeText(this, "Chờ người chơi khác báo ù!",
						Toast.LENGTH_LONG).show();
			}

			if (hasXemNoc && hasUDay) {
				extraCountdown = numXemNoc;
				System.out.println("Chạy vào đây 2");
				new Handler().postDelayed(new ChanCountdown(this, new ChanButtonShowRunnableB(this), true, numXemNoc), 1000);
			}

			if (hasXuongU) { // Hien thi thong bao co nguoi u
				// uCard was stored by the last draw packet; card 98 gives 98 / 4 = 24, "chi chi".
				String quan = cardNames[(uCard / 4)];
				String uname = findNameById(playerWrapper.players, houseUId);

				if (!quan.equals("") && quan != null) {
					Toast.makeText(this,
							uname + " đã Ù quân bài " + quan + ".Xin chờ xướng!",
							Toast.LENGTH_LONG).show();
				}

				xemNocButton.setVisibility(View.VISIBLE);

				// houseUId was set by packet 63 or the intent; its seat gets the chan_house_u
				// badge.
				int pos3 = findPosition(houseUId);

				if (pos3 == 0) {
					bao12h.setVisibility(View.VISIBLE);
					bao12h.setBackgroundResource(R.drawable.chan_house_u);
				} else if (pos3 == 3) {
					bao3h.setVisibility(View.VISIBLE);
					bao3h.setBackgroundResource(R.drawable.chan_house_u);
				} else if (pos3 == 6) {
					bao6h.setVisibility(View.VISIBLE);
					bao6h.setBackgroundResource(R.drawable.chan_house_u);
				} else if (pos3 == 9) {
					bao9h.setVisibility(View.VISIBLE);
					bao9h.setBackgroundResource(R.drawable.chan_house_u);
				}
			}
		} else { // Cac action khi toi luot minh
			// The checks below run in order and each setActiveAction replaces the previous one, so
			// with several bits set the last match wins: action 129 (1 | 128) picks panel 7 and
			// then panel 5.
			if (hasCan) {
				if (hasEaten) {
					actionView.setActiveAction(12);
				} else {
					actionView.setActiveAction(7);
				}
			}

			// Only this combination shows the boc button; hasBoc with hasBoZau picks panel 9
			// without it.
			if (hasBoc && hasBoDai) {
				actionView.setActiveAction(8);
				bocButton.setVisibility(View.VISIBLE);
			}

			if (hasBoc && hasBoZau) {
				actionView.setActiveAction(9);
			}

			if (hasXemNoc && hasUDay) {
				extraCountdown = numXemNoc;
				System.out.println("Chạy vào đây 3");
				new Handler().postDelayed(new ChanCountdown(this, new ChanButtonShowRunnableC(this), true, numXemNoc), 1000);

				actionView.setActiveAction(6);
			}

			if (hasBoThui) {
				countdown = numTime;
				timeLeftCircleChan.setVisibility(View.VISIBLE);
				System.out.println("Chạy vào đây 1");
				actionView.setActiveAction(5);
			}

			if (hasXuongU) {
				actionView.setActiveAction(10);
				System.out.println("=======ACTION_XUONG_U=======");
				showXuongDialog();
			}
			// XuongDelay runs 2000 ms later, after panel 13 is shown.
			if (hasXuong) {
				actionView.setActiveAction(13);
				new Handler().postDelayed(new XuongDelay(this), 2000);
			}
		}
	}

	// Sap xep bai: tu, doi, cap cung hang, ba cung hang, roi bai le
	void sortCards(List<Integer> chan) {

		// Reorders the hand in place: sorts ascending, then moves groups to a new list in four
		// passes (four with the same code / 4, pairs with the same code / 4, pairs in the same
		// code / 12 group, triples in the same code / 12 group) and appends what is left. Example:
		// [5, 0, 4] sorts to [0, 4, 5]; pass two takes 4 and 5 (both / 4 = 1), leaving [0], so the
		// hand becomes [4, 5, 0].
		List<Integer> sapxep = new ArrayList<Integer>();

		Collections.sort(chan);

		int i = 0;
		// Removing at i shifts later cards down, so after a match the loop stays on i; with fewer
		// than four cards the bound is negative and the pass does nothing.
		while (i < chan.size() - 3) {

			if (chan.get(i) / 4 == chan.get(i + 1) / 4
					&& chan.get(i) / 4 == chan.get(i + 2) / 4
					&& chan.get(i) / 4 == chan.get(i + 3) / 4) {

				sapxep.add(chan.get(i));
				sapxep.add(chan.get(i + 1));
				sapxep.add(chan.get(i + 2));
				sapxep.add(chan.get(i + 3));

				chan.remove(i);
				chan.remove(i);
				chan.remove(i);
				chan.remove(i);
				continue;
			}
			i++;
		}

		i = 0;
		// Pairs of equal code / 4 that are not part of a four are taken next, after the fours are
		// already gone.
		while (i < chan.size() - 1) {
			if (chan.get(i) / 4 == chan.get(i + 1) / 4) {
				sapxep.add(chan.get(i));
				sapxep.add(chan.get(i + 1));
				chan.remove(i);
				chan.remove(i);
				continue;
			}
			i++;
		}

		i = 0;
		// Takes two cards of one code / 12 group with different code / 4 when no third card of
		// that group follows. Example: [0, 4, 20] gives 0 / 12 = 4 / 12 = 0 and 20 / 12 = 1, so 0
		// and 4 are taken and 20 stays.
		while (i < chan.size() - 1) {

			if (i == chan.size() - 2
					&& chan.get(i) / 12 == chan.get(i + 1) / 12
					&& chan.get(i) / 4 != chan.get(i + 1) / 4 || i < chan.size() - 2
					&& chan.get(i) / 12 == chan.get(i + 1) / 12
					&& chan.get(i) / 4 != chan.get(i + 1) / 4
					&& chan.get(i) / 12 != chan.get(i + 2) / 12) {
				sapxep.add(chan.get(i));
				sapxep.add(chan.get(i + 1));

				chan.remove(i);
				chan.remove(i);
				continue;
			}
			if (chan.get(i) / 12 != chan.get(i + 1) / 12) {
				i++;
				continue;
			}
			// Three cards of the same code / 12 group are skipped here and left for the next pass.
			i += 3;
		}

		i = 0;
		// Takes three consecutive cards of one code / 12 group whose first two differ in code / 4.
		while (i < chan.size() - 2) {

			if (chan.get(i) / 12 == chan.get(i + 1) / 12
					&& chan.get(i) / 4 != chan.get(i + 1) / 4
					&& chan.get(i) / 12 == chan.get(i + 2) / 12) {

				sapxep.add(chan.get(i));
				sapxep.add(chan.get(i + 1));
				sapxep.add(chan.get(i + 2));
				chan.remove(i);
				chan.remove(i);
				chan.remove(i);
				continue;
			}
			i++;
		}

		for (i = 0; i < chan.size(); i++) {
			sapxep.add(chan.get(i));
		}

		// The caller's list object is emptied and refilled, so references to cardsList stay valid
		// after sorting.
		chan.removeAll(chan);
		chan.addAll(sapxep);

	}

	/**
	 * Username to seat; -1 when no player matches.
	 */
	private int getPositionByAccount(String account) {
		List players = playerWrapper.players;
		for (int i = 0; i < players.size(); i++) {
			if (((ChanPlayer) players.get(i)).username.equals(account)) {
				return ((ChanPlayer) players.get(i)).seat;
			}
		}
		return -1;
	}

	/**
	 * False for a null account or one not in the player list.
	 */
	private boolean isPlaying(String account) {
		if (account != null) {
			List players = playerWrapper.players;
			for (int i = 0; i < players.size(); i++) {
				if (((ChanPlayer) players.get(i)).username.equals(account)) {
					return ((ChanPlayer) players.get(i)).isPlaying;
				}
			}
		}
		return false;
	}

	/**
	 * Packet id to seat, matching against ChanPlayer.position; -1 when absent, which the badge
	 * code and updateActions treat as no seat.
	 */
	private int findPosition(int accountId) {
		List players = playerWrapper.players;
		for (int i = 0; i < players.size(); i++) {
			if (((ChanPlayer) players.get(i)).position == accountId) {
				return ((ChanPlayer) players.get(i)).seat;
			}
		}

		return -1;
	}

	private boolean isMe(String account) {
		if (account != null) {
			return TableSession.instance.accountName.equals(account);
		} else {
			return false;
		}
	}

	/**
	 * Handles the case chosen by the moc flag: stops every timer, presets both countdowns to
	 * numTime and hides the boc button. With an id that is the local player, a second countdown,
	 * the ring and panel 5 follow; with -1 a third countdown, the watch or play panel and a
	 * waiting toast follow; any other id gets only the first countdown.
	 */
	private void handleMoc(int accountId) {
		timeLeftCircle.stop();
		avatar6h.timer.stop();
		avatar12h.timer.stop();
		avatar9h.timer.stop();
		avatar3h.timer.stop();
		countdown = numTime;
		extraCountdown = numTime;
		bocButton.setVisibility(View.GONE);
		// Posted one second later so the first tick happens after the timers were stopped above.
		new Handler().postDelayed(new ChanCountdown(this, new ShowFirstPanelRunnable(this), false, numTime), 1000);
		if (accountId > -1) {
			String name = findNameById(playerWrapper.players, accountId);
			System.out.println("Chạy vào đây 333");
			if (isMe(name)) {
				new Handler().postDelayed(new ChanCountdown(this, new ShowSecondPanelRunnable(this), true, numTime), 1000);
				timeLeftCircle.start();
				actionView.setActiveAction(5);
			}
		} else {
			new Handler().postDelayed(new ChanCountdown(this, new ShowThirdPanelRunnable(this), true, numTime), 1000);
			if (isPlaying(TableSession.instance.accountName)) {
				actionView.setActiveAction(13);
			} else {
				actionView.setActiveAction(10);
			}
			Toast.makeText(this, "Chờ người chơi khác báo ù!",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void initStickers() {
		// Registers the nineteen sticker drawables and places four sticker views at avatar
		// positions.
		stickerIds = new ArrayList();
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

		// getLocationInWindow and getHeight give zeros before layout, which is why this runs from
		// onWindowFocusChanged rather than from setup.
		int[] location = new int[2];
		RelativeLayout.LayoutParams params;
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		avatar3h.getLocationInWindow(location);
		stickerEast = new StickerView(getBaseContext());
		params.topMargin = location[1];
		params.leftMargin = location[0];

		container.addView(stickerEast, params);

		int[] north = new int[2];
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		stickerNorth = new StickerView(getBaseContext());
		avatar6h.getLocationInWindow(north);
		params.leftMargin = north[0];
		// stickerNorth is anchored to avatar6h and raised by half its height, the same offset
		// showChatBubble uses for seat 6.
		params.topMargin = north[1] - avatar6h.getHeight() / 2;
		container.addView(stickerNorth, params);

		int[] west = new int[2];
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		stickerWest = new StickerView(getBaseContext());
		avatar9h.getLocationInWindow(west);
		// Only the top margin is set here, so this sticker stays at the left edge.
		params.topMargin = west[1];
		container.addView(stickerWest, params);

		int[] south = new int[2];
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		stickerSouth = new StickerView(getBaseContext());
		avatar12h.getLocationInWindow(south);
		params.leftMargin = south[0];
		params.topMargin = south[1];
		container.addView(stickerSouth, params);
	}

	/**
	 * Rewrites every seat's label with the display name in white, which replaces any "Sẵn sàng"
	 * ready label shown before the game started.
	 */
	protected void resetPlayerLabels() {
		List players = playerWrapper.players;
		int size = players.size();
		for (int i = 0; i < size; i++) {
			ChanPlayer player = (ChanPlayer) players.get(i);
			setPlayerNameColor(player.seat, player.displayName, false);
		}
	}

	/**
	 * Rebuilds the fixed list of 22 xuong choices shown in the grid; the first constructor
	 * argument is the item id and the order of adds is the grid order. Both lists are cleared
	 * first so repeated calls do not duplicate items.
	 */
	public void buildXuongList() {
		if (!xuongList.isEmpty()) {
			xuongList.clear();
		}
		if (!bocList.isEmpty()) {
			bocList.clear();
		}
		// The ids are not contiguous; getHouseLabel's ranges start at several of these ids (4, 9,
		// 14, 24, 29).
		com.k2.vmg.fenrazo.model.XuongItem changeHouse = new com.k2.vmg.fenrazo.model.XuongItem(1,
				"Xuông", false, 0);
		xuongList.add(changeHouse);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse2 = new com.k2.vmg.fenrazo.model.XuongItem(9,
				"Có ăn bòn", false, 0);
		xuongList.add(changeHouse2);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse3 = new com.k2.vmg.fenrazo.model.XuongItem(21,
				"Ù bòn", false, 0);
		xuongList.add(changeHouse3);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse4 = new com.k2.vmg.fenrazo.model.XuongItem(29,
				"Lèo", false, 0);
		xuongList.add(changeHouse4);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse5 = new com.k2.vmg.fenrazo.model.XuongItem(2,
				"Thông", false, 0);
		xuongList.add(changeHouse5);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse6 = new com.k2.vmg.fenrazo.model.XuongItem(14,
				"Thiên khai", false, 0);
		xuongList.add(changeHouse6);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse7 = new com.k2.vmg.fenrazo.model.XuongItem(22,
				"Chíu ù", false, 0);
		xuongList.add(changeHouse7);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse8 = new com.k2.vmg.fenrazo.model.XuongItem(34,
				"Bạch thủ Chi", false, 0);
		xuongList.add(changeHouse8);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse9 = new com.k2.vmg.fenrazo.model.XuongItem(3,
				"Chì", false, 0);
		xuongList.add(changeHouse9);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse10 = new com.k2.vmg.fenrazo.model.XuongItem(19,
				"Thiên ù", false, 0);
		xuongList.add(changeHouse10);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse11 = new com.k2.vmg.fenrazo.model.XuongItem(23,
				"Bạch thủ", false, 0);
		xuongList.add(changeHouse11);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse12 = new com.k2.vmg.fenrazo.model.XuongItem(35,
				"Bạch định", false, 0);
		xuongList.add(changeHouse12);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse13 = new com.k2.vmg.fenrazo.model.XuongItem(4,
				"Có chíu", false, 0);
		xuongList.add(changeHouse13);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse14 = new com.k2.vmg.fenrazo.model.XuongItem(20,
				"Địa ù", false, 0);
		xuongList.add(changeHouse14);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse15 = new com.k2.vmg.fenrazo.model.XuongItem(24,
				"Tôm", false, 0);
		xuongList.add(changeHouse15);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse16 = new com.k2.vmg.fenrazo.model.XuongItem(36,
				"Tám đỏ", false, 0);
		xuongList.add(changeHouse16);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse17 = new com.k2.vmg.fenrazo.model.XuongItem(37,
				"Thập thành", false, 0);
		xuongList.add(changeHouse17);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse18 = new com.k2.vmg.fenrazo.model.XuongItem(38,
				"Kính tứ Chi", false, 0);
		xuongList.add(changeHouse18);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse19 = new com.k2.vmg.fenrazo.model.XuongItem(39,
				"Hoa rơi Cửa Phật", false, 0);
		xuongList.add(changeHouse19);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse20 = new com.k2.vmg.fenrazo.model.XuongItem(40,
				"Cá lội Sân Đình", false, 0);
		xuongList.add(changeHouse20);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse21 = new com.k2.vmg.fenrazo.model.XuongItem(41,
				"Nhà lầu xe hơi HRCP", false, 0);
		xuongList.add(changeHouse21);

		com.k2.vmg.fenrazo.model.XuongItem changeHouse22 = new com.k2.vmg.fenrazo.model.XuongItem(42,
				"Ngư ông bắt cá", false, 0);
		xuongList.add(changeHouse22);
	}

	/**
	 * Overlays a full-size BetListView on the table with the xuong grid, prompt text and confirm
	 * and clear buttons. The list is rebuilt on each call, so earlier selections are dropped;
	 * packet 230 later removes the view.
	 */
	public void showXuongDialog() {
		buildXuongList();

		com.k2.vmg.fenrazo.adapters.PlayerNameAdapter adapterBs = new com.k2.vmg.fenrazo.adapters.PlayerNameAdapter(
				this, R.layout.xuongu_info, xuongList);
		xuongView = new com.k2.vmg.fenrazo.views.BetListView(getBaseContext());
		RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		tableLayout.addView(xuongView, layout_params);
		final GridView gridView = xuongView.gridView;
		final Button ok = xuongView.downButton;
		final Button huy = xuongView.cancelDownButton;
		final TextView nan = xuongView.infoText;
		// The same buffer goes to the item click and clear listeners, so choices collected by one
		// can be reset by the other.
		StringBuffer buffer = new StringBuffer();
		nan.setText("Bạn đã Ù rồi! Xin mời bạn xướng cước!");
		gridView.setAdapter(adapterBs);
		gridView.setOnItemClickListener(new ChanItemClickListener(this, buffer, adapterBs, nan));

		ok.setOnClickListener(new ChanConfirmClickListener(this, adapterBs, nan));

		huy.setOnClickListener(new ChanClearClickListener(this, nan, buffer, adapterBs));

		// Touches on the overlay are consumed so they do not reach the table underneath.
		xuongView.setOnTouchListener(new ChanTouchConsumeListener(this));
		if (xuongView != null) {
			if (!xuongView.isListShown())
				xuongView.animateList(true);
		}
	}

	/**
	 * Opens a full-screen dialog listing lawNames; the close button and a list tap both receive
	 * the dialog so either can dismiss it.
	 */
	public void showLawDialog() {
		final com.k2.vmg.fenrazo.FullscreenDialog dialog = new com.k2.vmg.fenrazo.FullscreenDialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_setlaw_chan);
		dialog.show();
		final ListView listviewCl = (ListView) dialog
				.findViewById(R.id.listview);
		listviewCl
				.setAdapter(new ArrayAdapter<String>(this,
						android.R.layout.simple_list_item_1, android.R.id.text1,
						lawNames));
		ImageButton imgbtnClose = (ImageButton) dialog.findViewById(R.id.close);
		imgbtnClose.setOnClickListener(new ChanLawDismissListener(this, dialog));
		listviewCl.setOnItemClickListener(new DismissItemClickListener(this, dialog));
	}

	/**
	 * Empties an opponent seat (0, 3 or 9): stops its timer, clears picture, name and money and
	 * restores the invite frame. Seat 6 and -1 fall to default and change nothing, which matters
	 * when the leave packet finds no matching player.
	 */
	@Override
	public void resetAvatarSlot(int i) {
		switch (i) {
		case 0:
			avatar12h.timer.stop();
			avatar12h.avatarImage.setVisibility(View.GONE);
			avatar12h.avatarImage.setImageDrawable(null);
			avatar12h.nameText.setText("");
			avatar12h.moneyText.setText("");
			avatar12h.frame.setBackgroundResource(R.drawable.user_invite);
			avatar12h.highlight.setVisibility(View.INVISIBLE);
			avatar12h.godBadge12h.setVisibility(View.GONE);
			break;
		case 3:
			avatar3h.nameText.setText("");
			avatar3h.timer.stop();
			avatar3h.moneyText.setText("");
			avatar3h.avatarImage.setVisibility(View.GONE);
			avatar3h.avatarImage.setImageDrawable(null);
			avatar3h.frame.setBackgroundResource(R.drawable.user_invite);
			avatar3h.highlight.setVisibility(View.INVISIBLE);
			avatar3h.godBadge3h.setVisibility(View.GONE);
			break;
		case 9:
			avatar9h.nameText.setText("");
			avatar9h.moneyText.setText("");
			avatar9h.timer.stop();
			avatar9h.avatarImage.setVisibility(View.GONE);
			avatar9h.avatarImage.setImageDrawable(null);
			avatar9h.frame.setBackgroundResource(R.drawable.user_invite);
			avatar9h.highlight.setVisibility(View.INVISIBLE);
			avatar9h.godBadge9h.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	/**
	 * Sets turn durations from the same action bits as updateActions. Later checks overwrite
	 * earlier ones, so the last matching bit wins: with numBoc 20 and numTime 15, action 129 for
	 * another player sets 20000 ms and then 15000 ms.
	 */
	public void updateTimers(int accountId, int action) {
		String name = findNameById(playerWrapper.players, accountId);
		boolean hasCan = false;
		hasCan = (action & 1) == 1;
		boolean hasBoc = (action & 2) == 2;
		boolean hasBoDai = (action & 8) == 8;
		boolean hasBoZau = (action & 16) == 16;

		boolean hasBoThui = (action & 128) == 128;
		boolean hasXemNoc = (action & 4) == 4;
		boolean hasUDay = (action & 32) == 32;
		boolean hasXuongU = (action & 256) == 256;

		// For another player's turn all four avatar timers get the duration via setTurnTime.
		if (!isMe(name)) {
			// Neu khong phai luot minh
			if (hasCan) {
				setTurnTime(numBoc * 1000);
			}
			if (hasBoc && hasBoDai) {
				setTurnTime(numBoc * 1000);
			}
			if (hasBoc && hasBoZau) {
				setTurnTime(numBoc * 1000);
			}
			if (hasXemNoc && hasUDay) {
				setTurnTime(numXemNoc * 1000);
			}
			if (hasBoThui) {
				setTurnTime(numTime * 1000);
			}
			// hasXuongU allows three times the boc time: numBoc 20 gives 60000 ms.
			if (hasXuongU) {
				setTurnTime(numBoc * 3 * 1000);
			}

		} else {

			// For the local turn only the ring gets the duration, except hasXuongU, which sets the
			// avatar timers because updateActions uses the hinted avatar timer in that case.
			if (hasCan) {
				timeLeftCircle.setTime(numBoc * 1000);
			}
			if (hasBoc && hasBoDai) {
				timeLeftCircle.setTime(numBoc * 1000);
			}
			if (hasBoc && hasBoZau) {
				timeLeftCircle.setTime(numBoc * 1000);
			}
			if (hasXemNoc && hasUDay) {
				timeLeftCircle.setTime(numXemNoc * 1000);
			}
			if (hasBoThui) {
				timeLeftCircle.setTime(numTime * 1000);
			}
			if (hasXuongU) {
				setTurnTime(numBoc * 3 * 1000);
			}

			timeLeftCircle.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * A non-empty URL starts a ChanAvatarLoadThread for the seat; otherwise the seat shows its
	 * default image, switched to the girl drawable when gender is not 1.
	 */
	@Override
	protected void loadPlayerAvatar(int i, String joinerName, int gender) {
		if (joinerName != null && !joinerName.equals("")) {
			ChanAvatarLoadThread loader = new ChanAvatarLoadThread(this, i, joinerName);
			loader.start();
		} else {
			AvatarViewChan avatar = null;
			switch (i) {
			case 0:
				avatar = avatar12h;
				break;

			case 6:
				avatar = avatar6h;
				break;

			case 3:
				avatar = avatar3h;
				break;
			case 9:
				avatar = avatar9h;
				break;
			default:
				break;
			}
			avatar.avatarImage.setVisibility(View.VISIBLE);
			if (gender != 1) {
				avatar.setAvatarImage(getResources().getDrawable(
						R.drawable.ava_mini_girl));
			}
		}
	}

	/**
	 * Fills one seat from player data; refreshPlayers passes isPlaying, isOwner and isReady as
	 * flag, flag1 and flag2 and the VIP level as god.
	 */
	@Override
	protected void setPlayerInfo(int i, String s, long money, boolean flag, boolean flag1,
			boolean flag2, int god) {
		System.out.println("=User=god: " + god);
		AvatarViewChan avatar = null;
		switch (i) {
		case 3:
			avatar = avatar3h;
			break;
		case 9:
			avatar = avatar9h;
			break;
		case 0:
			avatar = avatar12h;
			break;
		default:
			break;
		}

		switch (i) {
		case 6:
			// Seat 6 updates the activity-wide isPlaying from the local player's flag; other seats
			// read that value further down.
			isPlaying = flag;
			avatar6h.nameText.setTextColor(Color.WHITE);
			avatar6h.nameText.setText(s);
			avatar6h.highlight.setVisibility(View.INVISIBLE);
			avatar6h.showGod(god, i);
			avatar6h.moneyText.setText(AppUtils.formatCompact(money));
			// The ready label replaces the name only for a non-owner who is ready.
			if (!flag1 && flag2) {
				avatar6h.nameText.setTextColor(Color.YELLOW);
				avatar6h.nameText.setText(readyText);
			}
			break;
		default:
			if (avatar != null) {
				avatar.setVisibility(View.VISIBLE);
				avatar.frame.setBackgroundResource(R.drawable.user_non_avatar);
				avatar.nameText.setTextColor(Color.WHITE);
				avatar.nameText.setText(s);
				avatar.moneyText.setText(AppUtils.formatCompact(money));
				avatar.highlight.setVisibility(View.INVISIBLE);
				if (avatar == avatar3h) {
					avatar.showGod(god, 3);
				} else if (avatar == avatar12h) {
					avatar.showGod(god, 0);
				} else if (avatar == avatar9h) {
					avatar.showGod(god, 9);
				}
				// For other seats the ready label also requires that the table is not in play, so
				// labels stay as names during a game.
				if (!flag1 && flag2 && !isPlaying) {
					avatar.nameText.setTextColor(Color.YELLOW);
					avatar.nameText.setText(readyText);
				}
			}
			break;
		}
	}

	/**
	 * Sets a seat's label text, yellow when r2 is true and white otherwise; unknown seats are
	 * ignored.
	 */
	@Override
	protected void setPlayerNameColor(int i, String r, boolean r2) {
		AvatarViewChan avatar = null;
		switch (i) {
		case 6:
			avatar = avatar6h;
			break;
		case 3:
			avatar = avatar3h;
			break;
		case 9:
			avatar = avatar9h;
			break;
		case 0:
			avatar = avatar12h;
		}
		if (avatar != null) {
			avatar.nameText.setTextColor(r2 ? Color.YELLOW : Color.WHITE);
			avatar.nameText.setText(r);
		}
	}

	/**
	 * Dispatches one incoming packet by its code. Most move packets carry a Vector of Integers
	 * whose first element is the action bitmask stored in actionFlags, followed by card codes and
	 * player ids; each branch updates the table and then passes the next player's id to
	 * updateTimers and updateActions.
	 */
	@Override
	public void handleServerMessage(PacketValue event) {
		super.handleServerMessage(event);
		Object[] data = event.getValues();
		// The waiting dialog is closed for every code, including ones that do not call it again
		// below.
		hideWaitingDialog();
		switch (event.getCode()) {
		// Join: the code treats the first array element as the new player, merges the array into
		// the player list, redraws every seat and loads that player's avatar.
		case 5:
			hideWaitingDialog();
			ChanPlayer[] players = (ChanPlayer[]) event.getValues()[0];
			ChanPlayer newJoin = players[0];
			Logger.log("----------- Table join:" + newJoin.displayName);
			collectRotatedPlayers(players, playerWrapper.players);
			refreshPlayers(false);
			loadPlayerAvatar(newJoin.seat, newJoin.avatarUrl, newJoin.gender);
			break;
		// Chat: the Card object carries the sender id in count and the text in rank; the message
		// goes into the chat list under the sender's display name and into a bubble at the
		// sender's seat.
		case 6:
			hideWaitingDialog();
			com.k2.vmg.fenrazo.protocol.Card chat = (com.k2.vmg.fenrazo.protocol.Card) event
					.getValues()[0];
			int chatPos = findPosition(chat.count);
			for (int i = 0; i < playerWrapper.players.size(); i++) {
				if (((ChanPlayer) playerWrapper.players.get(i)).position == chat.count) {
					chatAdapter.items.add(new com.k2.vmg.fenrazo.protocol.Card(
							((ChanPlayer) playerWrapper.players.get(i)).displayName, chat.rank));
					chatAdapter.notifyDataSetChanged();
				}
			}
			showChatBubble(chatPos, chat.rank);
			break;
		// Ready states: each value is a Tuple with the account in label and the ready flag in
		// checked.
		case 7:
			hideWaitingDialog();
			Object[] readyStates = event.getValues();
			for (int i = 0; i < readyStates.length; i++) {
				com.k2.vmg.fenrazo.protocol.Tuple state = (com.k2.vmg.fenrazo.protocol.Tuple) readyStates[i];
				onPlayerReady(state.label, state.checked);
			}
			break;
		// Game start: closes the menu, marks the game started and every player playing and not
		// ready, clears the current turn seat, shows panel 10 and starts ChanStartTask after 1800
		// ms.
		case 8:
			hideWaitingDialog();
			int stack = -1;
			if (bottomBar.getShow()) {
				bottomBar.animateShow(false);
			}
			chanStarted = true;
			isPlaying = true;

			Vector<Integer> vector8 = (Vector<Integer>) event.getValues()[0];
			cardsOnHand = new ArrayList<Integer>(vector8);

			// The first three hand elements are action flags, stack and first player id; with
			// three or fewer elements stack stays -1 and firstPlayerId keeps its old value.
			if (cardsOnHand.size() > 3 && cardsOnHand != null) {
				actionFlags = (Integer) cardsOnHand.get(0);
				stack = (Integer) cardsOnHand.get(1);
				firstPlayerId = (Integer) cardsOnHand.get(2);
			}
			cardDeckLayout.dealCardFromDeck(getPositionById(firstPlayerId), stack);
			List<ChanPlayer> chanList = playerWrapper.players;

			// Danh dau moi nguoi dang choi
			for (int i = 0; i < chanList.size(); i++) {
				chanList.get(i).isPlaying = true;
				chanList.get(i).isReady = false;
			}

			resetPlayerLabels();
			currentAvatar = null;

			actionView.setActiveAction(10);

			new Handler().postDelayed(new ChanStartTask(this), 1800);

			break;
		// Discard: the list holds flags, card, bao id, target id, mover id and next turn id at
		// indexes 0 to 5, and the message strings go to notifyMessage.
		case 9:
			hideWaitingDialog();
			Object[] object9 = event.getValues();
			notifyMessage((String) object9[1], (String) object9[2]);
			Vector<Integer> vector9 = (Vector<Integer>) object9[0];
			List<Integer> list9 = new ArrayList<Integer>(vector9);
			if (list9.size() > 0 && list9 != null) {
				actionFlags = list9.get(0);
				int card9 = list9.get(1);
				lastMoveCard = card9;
				int baoId9 = list9.get(2);
				int targetId9 = list9.get(3);
				int moverId9 = list9.get(4);
				String name9 = findNameById(playerWrapper.players, (long) moverId9);
				int nextTurn9 = list9.get(5);
				movePosition = getPositionById(moverId9);
				int targetPos9 = getPositionById(targetId9);
				lastMovePos = targetPos9;
				// When the mover is the local account the hand and canvas are updated before the
				// card is animated from seat 6 to the target seat.
				if (name9.equals(TableSession.instance.accountName)) {
					canvasChan.needsReset = 1;
					// The canvas is loaded with the current hand first so selectedIndex refers to
					// the slot the card leaves from, with needsReset set to 1.
					for (int i = 0; i < canvasChan.slotCount; i++) {
						canvasChan.cards[i] = (Integer) cardsList.get(i);
					}

					for (int i = 0; i < canvasChan.slotCount; i++) {
						if (canvasChan.cards[i] == card9) {
							canvasChan.selectedIndex = i;
						}
					}

					// Only the first copy of the card is removed, then slotCount drops by one and
					// the hand is re-sorted before being copied back.
					for (int i = 0; i < cardsList.size(); i++) {
						if ((Integer) cardsList.get(i) == card9) {
							cardsList.remove(i);
							break;
						}
					}
					canvasChan.slotCount -= 1;
					sortCards(cardsList);

					for (int i = 0; i < canvasChan.slotCount; i++) {
						canvasChan.cards[i] = (Integer) cardsList.get(i);
					}
					canvasChan.refresh();
					cardDeckLayout.discardCardToPile(6, targetPos9, card9);
				} else {
					cardDeckLayout.discardCardToPile(movePosition, targetPos9, card9);
				}
				list9.get(6).intValue();
				if (isMe(name9)) {
					actionView.setActiveAction(10);
				}
				showMoveBubble(moverId9, card9, false);
				showBatBao(baoId9);
				updateTimers(nextTurn9, actionFlags);
				updateActions(nextTurn9, actionFlags);
			}
			break;
		// Game finish: clears the turn, hides the ring, shows panel 4 and the results, marks
		// everyone not playing and not ready, and runs FinishResetTask after 4000 ms.
		case 14:
			hideWaitingDialog();
			Vector<com.k2.vmg.fenrazo.gambling.FinishResult> vector14 = (Vector<com.k2.vmg.fenrazo.gambling.FinishResult>) event
					.getValues()[0];
			isPlaying = false;
			currentAccount = "";
			if (currentAvatar != null) {
				currentAvatar.timer.stop();
			}
			timeLeftCircle.setVisibility(View.INVISIBLE);
			actionView.setActiveAction(4);
			showFinish(vector14);

			List<ChanPlayer> finishPlayers = playerWrapper.players;
			for (int p = 0; p < finishPlayers.size(); p++) {
				finishPlayers.get(p).isPlaying = false;
				finishPlayers.get(p).isReady = false;
			}

			handler.postDelayed(new FinishResetTask(this), 4000);

			clearAllAvatarCards();

			break;
		// Eat pair: the list holds flags, card id, the ids of the two players involved, the moc id
		// for showBatBao and one unused slot, then the cards from index 6 on.
		case 11:
			hideWaitingDialog();
			Object[] object11 = event.getValues();
			String userBoc = (String) object11[1];
			String userBi = (String) object11[2];
			notifyMessage(userBoc, userBi);

			Vector<Integer> vector11 = (Vector<Integer>) object11[0];
			List<Integer> listBoc = new ArrayList<Integer>(vector11);
			if (listBoc.size() > 0 && listBoc != null) {
				actionFlags = listBoc.get(0);

				int bocID = listBoc.get(1);
				int whoBoc = listBoc.get(2);
				findNameById(playerWrapper.players, (long) whoBoc);
				int whoBi = listBoc.get(3);
				String name1 = findNameById(playerWrapper.players, (long) whoBi);

				int boc = getPositionById(whoBoc);
				int bi = getPositionById(whoBi);
				System.out.println("--------------- vi tri bai bi an: " + boc);
				System.out.println("--------------- vi tri bai an: " + bi);

				int isMoc = listBoc.get(4);
				listBoc.get(5).intValue();

				List<Integer> mocList = new ArrayList<Integer>();
				for (int i = 6; i < listBoc.size(); i++) {
					mocList.add(listBoc.get(i));
				}

				// Picks whichever of the first two cards is not bocID: with bocID 40 and cards
				// [41, 40], the second equals bocID so 41 is used; with [40, 41] the second is 41
				// and is used directly.
				int quanMoc1;
				if (bocID != mocList.get(1)) {
					quanMoc1 = mocList.get(1);
				} else {
					quanMoc1 = mocList.get(0);
				}
				// If the player at index 3 is local, that card leaves the hand the same way as a
				// discard and the pair is drawn to the meld from seat 6.
				if (name1.equals(TableSession.instance.accountName)) {
					canvasChan.needsReset = 1;
					for (int i = 0; i < canvasChan.slotCount; i++) {
						canvasChan.cards[i] = (Integer) cardsList.get(i);
					}

					for (int i = 0; i < canvasChan.slotCount; i++) {
						if (canvasChan.cards[i] == quanMoc1) {
							canvasChan.selectedIndex = i;
						}
					}

					for (int i = 0; i < cardsList.size(); i++) {
						if ((Integer) cardsList.get(i) == quanMoc1) {
							cardsList.remove(i);
							break;
						}
					}
					canvasChan.slotCount -= 1;
					sortCards(cardsList);

					for (int i = 0; i < canvasChan.slotCount; i++) {
						if (cardsList != null) {
							canvasChan.cards[i] = (Integer) cardsList.get(i);
						}
					}
					canvasChan.refresh();
					cardDeckLayout.addCardPairToMeld(6, boc, quanMoc1, bocID);
				} else {
					cardDeckLayout.addCardPairToMeld(bi, boc, quanMoc1, bocID);
				}

				showBatBao(isMoc);
				updateTimers(whoBi, actionFlags);
				updateActions(whoBi, actionFlags);
			}
			break;
		// Draw: the list holds flags, moc flag, card, drawer id, moc id, next turn id and a count
		// shown in txtLoc.
		case 10:
			hideWaitingDialog();

			Vector<Integer> vector10 = (Vector<Integer>) event.getValues()[0];
			List<Integer> list10 = new ArrayList<Integer>(vector10);

			boolean isMoc10;
			int Bocid10;
			int turn10 = -1;
			if (list10.size() > 0 && list10 != null) {
				actionFlags = list10.get(0);
				isMoc10 = list10.get(1) != 0;
				int card10 = list10.get(2);
				uCard = card10;

				int Si10 = list10.get(3);
				Bocid10 = list10.get(4);
				turn10 = list10.get(5);
				int moveID = list10.get(6);

				int bill10 = 0;
				// The drawer's seat defaults to 0 when no player has that id.
				for (int i = 0; i < playerWrapper.players.size(); i++) {
					if (((ChanPlayer) playerWrapper.players.get(i)).position == Si10) {
						bill10 = ((ChanPlayer) playerWrapper.players.get(i)).seat;
					}
				}
				lastMovePos = bill10;
				lastMoveCard = card10;
				cardDeckLayout.drawCardToHand(bill10, card10);
				txtLoc.setText("" + moveID);
			} else {
				isMoc10 = false;
				Bocid10 = -1;
			}

			// With the moc flag the turn timers are forced into the 128 case (numTime) and
			// handleMoc takes over; an empty list gives turn -1, so no seat's timer changes.
			if (isMoc10) {
				updateTimers(Bocid10, 128);
				handleMoc(Bocid10);
			} else {
				updateTimers(turn10, actionFlags);
				updateActions(turn10, actionFlags);
			}
			break;
		// Packet holding card groups separated by -2 markers after flags, an id and a turn id.
		// When any -2 is present four are expected; values below 0 are skipped, and the three
		// groups after the second marker are combined for cardDeckLayout.showCards.
		case 63:
			hideWaitingDialog();
			timeLeftCircleChan.setVisibility(View.INVISIBLE);
			Object[] object63 = event.getValues();
			String name63 = (String) object63[1];
			Vector<Integer> vector63 = (Vector<Integer>) object63[0];
			List<Integer> resume = new ArrayList<Integer>(vector63);
			if (resume.size() > 0 && resume != null) {
				actionFlags = resume.get(0);
				int an63 = resume.get(1);

				int bocID63 = resume.get(2);

				List<Integer> mediaList = new ArrayList<Integer>();
				List<Integer> maybaiList = new ArrayList<Integer>();
				List<Integer> mediaBaiList = new ArrayList<Integer>();
				List<Integer> namcayden = new ArrayList<Integer>();
				List<Integer> namlaBai = new ArrayList<Integer>();
				List<Integer> trungID = new ArrayList<Integer>();

				// Vi tri cac dau phan cach -2
				for (int i = 0; i < resume.size(); i++) {
					if (resume.get(i) == -2) {
						trungID.add(i);
					}
				}
				// Example: [f, a, b, -2, 5, -2, 7, -2, -2, 9] has markers at 3, 5, 7 and 8, giving
				// maybaiList [5], mediaBaiList [7], namcayden [], namlaBai [9] and mediaList [7,
				// 9].
				if (trungID.size() > 0 && trungID != null) {
					for (int i = trungID.get(0) + 1; i < trungID
							.get(1); i++) {
						int card = resume.get(i);
						if (card > -1) {
							maybaiList.add(card);
						}
					}
					for (int i = trungID.get(1) + 1; i < trungID
							.get(2); i++) {
						int card = resume.get(i);
						if (card > -1) {
							mediaBaiList.add(card);
							mediaList.add(card);
						}
					}
					for (int i = trungID.get(2) + 1; i < trungID
							.get(3); i++) {
						int card = resume.get(i);
						if (card > -1) {
							namcayden.add(card);
							mediaList.add(card);
						}
					}
					for (int i = trungID.get(3) + 1; i < resume
							.size(); i++) {
						int card = resume.get(i);
						if (card > -1) {
							namlaBai.add(card);
							mediaList.add(card);
						}
					}
				}
				notifyMessage(TableSession.instance.accountName, name63);
				String accountDauThui = "";
				// A non-negative id records the player in houseUId for the house badge and the
				// xuong toast.
				if (an63 > -1) {
					accountDauThui = findNameById(playerWrapper.players, an63);

					houseUId = an63;
				}
				updateTimers(bocID63, actionFlags);
				updateActions(bocID63, actionFlags);

				// localHouseU is set after updateActions has run for this packet.
				if (TableSession.instance.accountName.equals(accountDauThui)) {
					localHouseU = 1;
				}
				if (mediaList.size() > 0 && mediaList != null) {
					cardDeckLayout.showCards(mediaList);
				}
			}
			break;
		// Leave: data holds the new owner's account, flags, the id to hand the turn to, a kick
		// flag, the leaving player's id and a flag for leaving the table rather than just the
		// game.
		case 17:
			hideWaitingDialog();
			String accountCayden17 = (String) data[0];
			actionFlags = (Integer) data[1];
			int homeID = (Integer) data[2];
			int kick = (Integer) data[3] == 1 ? 1 : 0;
			int capID = (Integer) data[4];
			boolean tableLeave = (Integer) data[5] == 1;

			String homeName = findNameById(playerWrapper.players, homeID);
			String capName = findNameById(playerWrapper.players, capID);
			Logger.log("----------- User leave:" + capName);
			// When the local player leaves, the screen returns to the table list or closes
			// depending on resumeAfterLeave, then the table is left on the client.
			if (isMe(capName)) {
				if (kick == 1) {
					Toast.makeText(this, "Bạn bị kick khỏi bàn",
							Toast.LENGTH_LONG).show();
				}

				if (resumeAfterLeave) {
					backToTables();
				} else {
					leaveGame();
				}

				TableSession.instance.client.leaveTable();

			} else {

				if (kick == 1) {
					for (int i = 0; i < playerWrapper.players.size(); i++) {
						if (((ChanPlayer) playerWrapper.players.get(i)).username.equals(capName)) {
							Toast.makeText(
									this,
									((ChanPlayer) playerWrapper.players.get(i)).displayName
											+ " bị kick khỏi bàn",
									Toast.LENGTH_LONG).show();
						}
					}
				}

				// The entry must match both username and id; it is removed only for a table leave,
				// and k stays -1 when none matches, which resetAvatarSlot ignores.
				List<ChanPlayer> leavePlayers = playerWrapper.players;
				int count = leavePlayers.size();
				int k = -1;
				for (int pos = 0; pos < count; pos++) {
					if (leavePlayers.get(pos).username.equals(capName)
							&& (leavePlayers.get(pos).position == capID)) {
						k = leavePlayers.get(pos).seat;
						System.out.println("=ChanTableLeave|> " + tableLeave);
						if (tableLeave == true) {
							leavePlayers.remove(pos);
						}
						break;
					}
				}
				resetAvatarSlot(k);
				// A player who left only the game keeps the seat with the chan_outgame badge; one
				// who left the table has the badge hidden.
				if (!tableLeave) {
					if (k == 0) {
						bao12h.setBackgroundResource(R.drawable.chan_outgame);
						bao12h.setVisibility(View.VISIBLE);
					} else if (k == 3) {
						bao3h.setBackgroundResource(R.drawable.chan_outgame);
						bao3h.setVisibility(View.VISIBLE);
					} else if (k == 6) {
						bao6h.setBackgroundResource(R.drawable.chan_outgame);
						bao6h.setVisibility(View.VISIBLE);
					} else if (k == 9) {
						bao9h.setBackgroundResource(R.drawable.chan_outgame);
						bao9h.setVisibility(View.VISIBLE);
					}
				} else {
					if (k == 0) {
						bao12h.setVisibility(View.GONE);
					} else if (k == 3) {
						bao3h.setVisibility(View.GONE);
					} else if (k == 6) {
						bao6h.setVisibility(View.GONE);
					} else if (k == 9) {
						bao9h.setVisibility(View.GONE);
					}
				}
				// Danh dau chu ban moi
				int size = leavePlayers.size();
				// Exactly the player named as new owner gets isOwner true and all others false
				// before the seats are redrawn.
				for (int pos = 0; pos < size; pos++) {
					if (leavePlayers.get(pos).username.equals(accountCayden17)) {
						if (leavePlayers.get(pos).username.equals(myUsername)) {
							boolean songame = leavePlayers.get(pos).isOwner;
						}
						leavePlayers.get(pos).isOwner = true;
					} else {
						leavePlayers.get(pos).isOwner = false;
					}
				}

				refreshPlayers(false);
				updateTimers(homeID, actionFlags);
				// When idle, a new local owner gets panel 3 unless the finish panel is showing;
				// during play, updateActions runs only when it is not already the local turn and
				// the turn now belongs to the local player.
				if (!isPlaying) {
					if (isMe(accountCayden17) && actionView.activeAction != 4) {
						actionView.setActiveAction(3);
					}
				} else {
					if (!isMe(currentAccount)) {
						if (isMe(homeName)) {
							updateActions(homeID, actionFlags);
						}
					}
				}
			}

			break;
		// Stake change: setBalance stores the rate and the toast shows rate * 2, matching the
		// doubled value in the header.
		case 161:
			hideWaitingDialog();
			long rate = (Long) event.getValues()[0];
			setBalance(rate);
			Toast.makeText(this, "Tiền cược thay đổi. Mức cược mới " + rate * 2,
					Toast.LENGTH_SHORT).show();
			AssetPreloader.playChipSound(this);
			break;
		// Sticker: int values are sender, sticker id and bet position. Only ids under 300 are
		// handled, and only on displays at least 480 pixels high.
		case 96:
			ListValues usermessage = (ListValues) event
					.getValue();
			long st = (Long) usermessage.getIntValues().get(0);
			long stickerID = (Long) usermessage.getIntValues().get(1);
			System.out.println("StickerID: " + stickerID);
			long posID = (Long) usermessage.getIntValues().get(2);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			int heightPixels = metrics.heightPixels;

			// A bet position above -1 plays a bet animation with id - 200; otherwise a sticker
			// with id - 100, so sticker 105 shows index 5.
			if (stickerID < 300 && heightPixels >= 480) {
				if (posID > -1) {
					showBetAnimation((int) stickerID - 200, (int) st, (int) posID);
				} else {
					showStickerAtPosition((int) stickerID - 100, (int) st,
							playerWrapper.players);
				}
			}

			break;
		// Law change: stores the type and re-applies deposit so the header shows the new law name.
		case 236:
			hideWaitingDialog();
			lawType = (Integer) event.getValues()[0];
			String name236 = getLawName(lawType);
			setBalance(deposit);
			Toast.makeText(this, "Luật thay đổi: " + name236,
					Toast.LENGTH_SHORT).show();
			AssetPreloader.playChipSound(this);
			break;
		// Canhot draw: the list holds flags, moc flag, card, drawer id, moc id, next turn id and a
		// count; the card goes to uCard and the drawer gets the canhot bubble.
		case 234:
			hideWaitingDialog();
			Object[] request234 = event.getValues();
			String dau234 = (String) request234[1];
			String an234 = (String) request234[2];
			notifyMessage(dau234, an234);
			Vector<Integer> vector234 = (Vector<Integer>) request234[0];
			List<Integer> list234 = new ArrayList<Integer>(vector234);
			if (list234.size() > 0 && list234 != null) {
				actionFlags = list234.get(0);
				boolean isMoc234 = list234.get(1) != 0;
				int cangID = list234.get(2);
				int Si234 = list234.get(3);
				int Bocid234 = list234.get(4);
				int stoaID = list234.get(5);
				uCard = cangID;
				showMoveBubble(Si234, -1, true);
				int moveID234 = list234.get(6);

				// Same seat lookup as the draw packet, defaulting to seat 0.
				int bill234 = 0;
				for (int i = 0; i < playerWrapper.players.size(); i++) {
					if (((ChanPlayer) playerWrapper.players.get(i)).position == Si234) {
						bill234 = ((ChanPlayer) playerWrapper.players.get(i)).seat;
					}
				}

				cardDeckLayout.drawCardToHand(bill234, cangID);
				txtLoc.setText("" + moveID234);

				// Same moc handling as the draw packet: forced 128 timing and handleMoc, or the
				// normal turn update for the next turn id.
				if (isMoc234) {
					updateTimers(Bocid234, 128);
					handleMoc(Bocid234);
				} else {
					updateTimers(stoaID, actionFlags);
					updateActions(stoaID, actionFlags);
				}
			}
			break;
		// Eat three: the list holds flags, a card code, the eater's id, another player's id, a bao
		// id, then the cards from index 5 on; the eater gets the turn.
		case 235:
			hideWaitingDialog();
			timeLeftCircleChan.setVisibility(View.INVISIBLE);
			Object[] object235 = event.getValues();
			String dau235 = (String) object235[1];
			String an235 = (String) object235[2];
			notifyMessage(dau235, an235);
			Vector<Integer> vector235 = (Vector<Integer>) object235[0];
			List<Integer> list235 = new ArrayList<Integer>(vector235);
			if (list235.size() > 0 && list235 != null) {
				actionFlags = list235.get(0);
				int isMoc235 = list235.get(1);
				int cangID235 = list235.get(2);
				int Si235 = list235.get(3);

				// accountBiAn is the eater's name, read from index 2.
				String accountBiAn = findNameById(playerWrapper.players, (long) list235
						.get(2));
				int Bocid235 = list235.get(4);

				List<Integer> listQuanBai = new ArrayList<Integer>();
				for (int i = 5; i < list235.size(); i++) {
					listQuanBai.add(list235.get(i));
				}

				// The card equal to element 1 is dropped so the first three remaining are the hand
				// cards: cards [12, 13, 14, 30] with element 1 = 30 give 12, 13 and 14.
				for (int i = 0; i < listQuanBai.size(); i++) {
					if (listQuanBai.get(i) == isMoc235) {
						listQuanBai.remove(i);
					}
				}
				int bongxau = listQuanBai.get(0);
				int quanAn1 = listQuanBai.get(1);
				int quanAn2 = listQuanBai.get(2);

				// For the local eater the slots of the three cards are recorded in eatIndex1 to
				// eatIndex3 before the cards leave the hand, so the canvas can animate them.
				if (accountBiAn.equals(TableSession.instance.accountName)) {
					canvasChan.needsReset = 1;
					canvasChan.selectedIndex = -1;
					for (int i = 0; i < canvasChan.slotCount; i++) {
						canvasChan.cards[i] = (Integer) cardsList.get(i);
					}

					for (int i = 0; i < canvasChan.slotCount; i++) {
						if (canvasChan.cards[i] == bongxau) {
							canvasChan.eatIndex1 = i;
							break;
						}
					}

					for (int i = 0; i < canvasChan.slotCount; i++) {
						if (canvasChan.cards[i] == quanAn1) {
							canvasChan.eatIndex2 = i;
							break;
						}
					}

					for (int i = 0; i < canvasChan.slotCount; i++) {
						if (canvasChan.cards[i] == quanAn2) {
							canvasChan.eatIndex3 = i;
							break;
						}
					}

					// Each card is then removed from cardsList and slotCount drops by three before
					// the hand is re-sorted and copied back.
					for (int i = 0; i < cardsList.size(); i++) {
						if ((Integer) cardsList.get(i) == bongxau) {
							cardsList.remove(i);
						}
					}

					for (int i = 0; i < cardsList.size(); i++) {
						if ((Integer) cardsList.get(i) == quanAn1) {
							cardsList.remove(i);
						}
					}

					for (int i = 0; i < cardsList.size(); i++) {
						if ((Integer) cardsList.get(i) == quanAn2) {
							cardsList.remove(i);
						}
					}

					canvasChan.slotCount = canvasChan.slotCount - 3;

					sortCards(cardsList);
					System.out.println("---------- Canvas: " + canvasChan);
					System.out.println("---------- CardOnHand: " + cardsList);
					for (int i = 0; i < canvasChan.slotCount; i++) {
						if (cardsList != null) {
							canvasChan.cards[i] = (Integer) cardsList.get(i);
						}
					}
					canvasChan.refresh();

					cardDeckLayout.addCardToMeld(getPositionById(cangID235), getPositionById(Si235), isMoc235);

				} else {
					cardDeckLayout.addCardToMeld(getPositionById(cangID235), getPositionById(Si235), isMoc235);
				}

				showBatBao(Bocid235);

				// Marks the local player as having eaten, which changes the panel offered on the
				// next bit-1 action.
				if (isMe(findNameById(playerWrapper.players, (long) cangID235))) {
					hasEaten = true;
				}

				updateTimers(cangID235, actionFlags);
				updateActions(cangID235, actionFlags);
			}

			break;
		// Canhot declaration: flags, the declaring id, which gets the canhot bubble, and the next
		// turn id; an empty list passes -1.
		case 233:
			hideWaitingDialog();
			Vector<Integer> vector233 = (Vector<Integer>) event.getValues()[0];
			List<Integer> list233 = new ArrayList<Integer>(vector233);
			int nsua;
			if (list233.size() > 0 && list233 != null) {
				actionFlags = list233.get(0);
				int quanda = list233.get(1);
				nsua = list233.get(2);

				showMoveBubble(quanda, -1, true);
			} else {
				nsua = -1;
			}
			updateTimers(nsua, actionFlags);
			updateActions(nsua, actionFlags);
			break;
		// Xuong result: the overlay grid is hidden and removed, and the two strings are joined
		// with a newline in the result view.
		case 230:
			hideWaitingDialog();
			if (xuongView != null) {
				if (xuongView.isListShown()) {
					xuongView.animateList(false);
				}
				tableLayout.removeView(xuongView);
			}
			Object[] ab = event.getValues();
			String u = (String) ab[0];
			String stt = (String) ab[1];
			StringBuffer ktra = new StringBuffer();
			ktra = ktra.append(u + "\n" + stt);
			showResultDialog(ktra);
			break;
		// Turn update: flags and, at index 2, the id whose turn it is; the ring is hidden first.
		case 232:
			hideWaitingDialog();
			timeLeftCircleChan.setVisibility(View.INVISIBLE);
			Vector<Integer> vector232 = (Vector<Integer>) event.getValues()[0];
			List<Integer> list232 = new ArrayList<Integer>(vector232);
			if (list232.size() > 0 && list232 != null) {
				actionFlags = list232.get(0);
				list232.get(1).intValue();
				int Si232 = list232.get(2);

				updateTimers(Si232, actionFlags);
				updateActions(Si232, actionFlags);
			}
			break;
		// Shows the xem noc cards in the xemNoc view.
		case 237:
			hideWaitingDialog();
			Vector<Integer> vector = (Vector<Integer>) event.getValues()[0];
			ArrayList<Integer> listCards = new ArrayList<Integer>(vector);
			xemNoc.showCards(listCards);
			break;
		// Resume: hands the first value to resumeTable.
		case 222:
			hideWaitingDialog();
			resumeTable(event.getValues()[0]);
			break;
		default:
			break;
		}
	}

	/**
	 * Restores a game after rejoining from int values shaped as [action flags, turn id, moc id,
	 * own hand cards..., -1, ..., -1, ...].
	 */
	protected void resumeTable(Object object) {
		Logger.log("--------- Run Resume table");
		ListValues notify = (ListValues) object;
		Vector<Long> vector = (Vector<Long>) notify.getIntValues();

		for (int i = 0; i < vector.size(); i++) {
			System.out.println("-----------: Danh sách resume: " + vector.get(i));
		}

		int bManInfo = (int) vector.get(0).longValue();
		int turn = (int) vector.get(1).longValue();
		int bNg = (int) vector.get(2).longValue();

		findNameById(playerWrapper.players, (long) turn);
		// Bit 128 chooses the path: clear gives a normal turn update, set gives handleMoc with the
		// moc id; flags 34 with turn 7 call updateTimers(7, 34) and updateActions(7, 34).
		boolean isMoc = (bManInfo & 128) == 128;

		if (!isMoc) {
			updateTimers(turn, bManInfo);
			updateActions(turn, bManInfo);
		} else {
			handleMoc(bNg);
		}

		// Vi tri cac dau phan cach -1
		List<Integer> listVitritrung = new ArrayList<Integer>();
		// At least two -1 markers are expected when any appears; the segments after the first
		// marker are read by loops with empty bodies.
		for (int i = 0; i < vector.size(); i++) {
			if ((int) vector.get(i).longValue() == -1) {
				listVitritrung.add(i);
			}
		}

		ArrayList<ChanPlayer> listPlayer = (ArrayList<ChanPlayer>) playerWrapper.players;
		ChanPlayer mainPlayer = null;
		// The player at seat 6 receives the hand; this needs the local player to be in the list,
		// since its card lists are read below.
		for (int i = 0; i < playerWrapper.players.size(); i++) {
			if (listPlayer.get(i).seat == 6) {
				mainPlayer = listPlayer.get(i);
				break;
			}
		}

		// Own hand cards run from index 3 up to the first -1 and are added both to the seat 6
		// player and to cardsList.
		if (listVitritrung.size() > 0 && listVitritrung != null) {
			// Bai tren tay cua minh
			for (int i = 3; i < listVitritrung.get(0); i++) {
				mainPlayer.handCards.add(Integer.valueOf((int) vector.get(i).longValue()));
				cardsList.add(Integer.valueOf((int) vector.get(i).longValue()));
			}
			for (int i = listVitritrung.get(0) + 1; i < listVitritrung.get(1); i++) {
			}
			for (int i = listVitritrung.get(1) + 1; i < vector.size(); i++) {
			}
		}

		// layoutBottomHand draws the restored hand at the bottom of the table.
		System.out.println("Kích thước " + mainPlayer.playedCards.size());
		cardDeckLayout.layoutBottomHand();
	}

	/**
	 * Records a player's ready flag and updates the seat label and, for the local non-host player,
	 * the panel.
	 */
	protected void onPlayerReady(String account, boolean flag) {
		System.out.println("PLAYER READY=" + account);
		List<ChanPlayer> players = playerWrapper.players;
		String name = "";
		Iterator<ChanPlayer> iterator = players.iterator();
		while (iterator.hasNext()) {
			ChanPlayer bei = iterator.next();
			if (bei.username.equals(account)) {
				bei.isReady = flag;
				name = bei.displayName;
			}
		}
		int pos = getPositionByAccount(account);
		// The host keeps the start panel, so only a non-host local player gets panel 1 when ready
		// or panel 2 otherwise.
		if (pos == 6 && !isHost()) {
			if (flag) {
				actionView.setActiveAction(1);
			} else {
				actionView.setActiveAction(2);
			}
			refreshPlayers(false);
		}
		// While the finish panel (4) is showing, labels are left as they are.
		if (actionView.activeAction != 4) {
			if (flag) {
				setPlayerNameColor(pos, "Sẵn sàng", true);
			} else {
				setPlayerNameColor(pos, name, false);
			}
		}
	}

	/**
	 * Adds a full-size result view with the text and a close button that removes it; the touch
	 * listener is ChanTouchPassListener rather than the one showXuongDialog uses.
	 */
	public void showResultDialog(StringBuffer result) {
		com.k2.vmg.fenrazo.views.XuongResultView dialog = new com.k2.vmg.fenrazo.views.XuongResultView(
				getBaseContext());
		RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		tableLayout.addView(dialog, layout_params);
		TextView tv = dialog.resultText;
		tv.setText("" + result);
		dialog.setOnTouchListener(new ChanTouchPassListener(this));
		ImageButton dialogButton = dialog.closeButton;
		dialogButton.setOnClickListener(new RemoveViewClickListener(this, dialog));

		if (dialog != null) {
			if (!dialog.isShowing())
				dialog.animateShow(true);
		}
	}

	/**
	 * Writes each player's display name in white at their seat.
	 */
	@Override
	public void setPlayerNames(List list) {
		for (int i = 0; i < list.size(); i++) {
			int pos = ((BasePlayer) list.get(i)).seat;
			switch (pos) {
			case 0:
				avatar12h.nameText.setTextColor(Color.WHITE);
				avatar12h.nameText.setText(((BasePlayer) list.get(i)).displayName);
				break;
			case 3:
				avatar3h.nameText.setTextColor(Color.WHITE);
				avatar3h.nameText.setText(((BasePlayer) list.get(i)).displayName);
				break;
			case 6:
				avatar6h.nameText.setTextColor(Color.WHITE);
				avatar6h.nameText.setText(((BasePlayer) list.get(i)).displayName);
				break;
			case 9:
				avatar9h.nameText.setTextColor(Color.WHITE);
				avatar9h.nameText.setText(((BasePlayer) list.get(i)).displayName);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Starts the timer at the account's seat and stops the other three, with the hinted start for
	 * seat 6; an unknown account leaves every timer as it is.
	 */
	@Override
	public void setActiveTurn(List list, String account) {
		int pos = -1;
		for (int i = 0; i < list.size(); i++) {
			if (((BasePlayer) list.get(i)).username.equals(account)) {
				pos = ((BasePlayer) list.get(i)).seat;
			}
		}

		switch (pos) {
		case 0:
			avatar6h.timer.stop();
			avatar9h.timer.stop();
			avatar12h.timer.start();
			avatar3h.timer.stop();
			break;
		case 3:
			avatar6h.timer.stop();
			avatar9h.timer.stop();
			avatar12h.timer.stop();
			avatar3h.timer.start();
			break;
		case 6:
			avatar6h.timer.startWithHint(true);
			avatar9h.timer.stop();
			avatar12h.timer.stop();
			avatar3h.timer.stop();
			break;
		case 9:
			avatar6h.timer.stop();
			avatar9h.timer.start();
			avatar12h.timer.stop();
			avatar3h.timer.stop();
			break;
		}
	}

	/**
	 * Window coordinates of the account's avatar; (0, 0) when the account has no known seat.
	 */
	@Override
	public Point getSeatLocation(List list, String account) {

		int[] location = new int[2];
		for (int i = 0; i < list.size(); i++) {
			if (((BasePlayer) list.get(i)).username.equals(account)) {
				int pos = ((BasePlayer) list.get(i)).seat;
				switch (pos) {
				case 0:
					avatar12h.getLocationInWindow(location);
					return new Point(location[0], location[1]);
				case 3:
					avatar3h.getLocationInWindow(location);
					return new Point(location[0], location[1]);
				case 6:
					avatar6h.getLocationInWindow(location);
					return new Point(location[0], location[1]);
				case 9:
					avatar9h.getLocationInWindow(location);
					return new Point(location[0], location[1]);
				default:
					break;
				}
			}
		}
		return new Point(0, 0);
	}

	/**
	 * Label for a xuong item by id range, with an empty result when p is 1 or less or the id is
	 * outside the ranges. Example: id 10 with p = 3 gives "3 bòn".
	 */
	public String getHouseLabel(int houseType, int p) {
		String param = "";
		if (p <= 1) {
			param = "";
		} else {
			if (houseType >= 4 && houseType <= 8) {
				param = p + " chíu";
			}
			if (houseType >= 9 && houseType <= 13) {
				param = p + " bòn";
			}
			if (houseType >= 14 && houseType <= 18) {
				param = p + " thiên khai";
			}
			if (houseType >= 24 && houseType <= 28) {
				param = p + " tôm";
			}
			if (houseType >= 29 && houseType <= 33) {
				param = p + " lèo";
			}
		}

		return param;
	}

	/**
	 * Sets the duration for all four avatar timers and registers this activity as their timeout
	 * callback.
	 */
	@Override
	public void setTurnTime(int timeout) {
		System.out.println("SET TIME =");
		// Fast mode overrides the passed timeout once: fastModeTime is applied, the flag is
		// cleared so later calls use the passed value, and a toast shows the seconds (10000 ms
		// shows 10).
		if (TableSession.instance.fastMode) {
			System.out.println("SET TIME =" + TableSession.instance.fastModeTime);
			avatar3h.timer.setTime(TableSession.instance.fastModeTime);
			avatar6h.timer.setTime(TableSession.instance.fastModeTime);
			avatar9h.timer.setTime(TableSession.instance.fastModeTime);
			avatar12h.timer.setTime(TableSession.instance.fastModeTime);
			TableSession.instance.fastMode = false;
			int st = TableSession.instance.fastModeTime / 1000;
			Toast.makeText(getBaseContext(),
					"Bàn được thiết lập chế độ chơi nhanh. Thời gian mỗi lượt là " + st
							+ " giây", Toast.LENGTH_SHORT).show();
		} else {
			avatar3h.timer.setTime(timeout);
			avatar6h.timer.setTime(timeout);
			avatar9h.timer.setTime(timeout);
			avatar12h.timer.setTime(timeout);
		}
		avatar3h.timer.setTimeOut(this);
		avatar6h.timer.setTimeOut(this);
		avatar9h.timer.setTimeOut(this);
		avatar12h.timer.setTimeOut(this);
	}

	/**
	 * Shows a text bubble next to a seat that fades in over 3000 ms; FadeOutAnimationListener
	 * takes over when the animation ends.
	 */
	@Override
	public void showChatBubble(int i, String text) {

		// Bubbles listed in previousBubbles are taken off the table and out of chatBubbles before
		// the new one is added.
		for (int pos = 0; pos < previousBubbles.size(); pos++) {
			tableLayout.removeView((View) previousBubbles.get(pos));
			chatBubbles.remove(previousBubbles.get(pos));
		}

		TextView view = new TextView(getBaseContext());
		view.setBackgroundResource(R.drawable.chat_bubble);
		view.setTextColor(Color.BLACK);
		view.setText(text);
		RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		chatBubbles.add(view);
		int[] location = new int[2];

		// Seat 3 is aligned to the right edge and seat 9 keeps a left margin of 0, so those two
		// rely on the top margin being non-zero.
		switch (i) {
		case 0:
			avatar12h.getLocationInWindow(location);
			layout_params.leftMargin = location[0];
			layout_params.topMargin = location[1];
			break;
		case 3:
			avatar3h.getLocationInWindow(location);
			layout_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layout_params.topMargin = location[1];
			break;
		case 6:
			avatar6h.getLocationInWindow(location);
			layout_params.leftMargin = location[0];
			layout_params.topMargin = location[1] - avatar6h.getHeight() / 2;
			break;
		case 9:
			avatar9h.getLocationInWindow(location);
			layout_params.topMargin = location[1];
			break;
		}
		// Both margins at zero means no seat was matched or the avatar has not been laid out; the
		// bubble is hidden and not added.
		if (layout_params.leftMargin == 0 && layout_params.topMargin == 0) {
			view.setVisibility(View.GONE);
		} else {
			tableLayout.addView((View) chatBubbles.get(chatBubbles.size() - 1),
					layout_params);
			AlphaAnimation alpha = new AlphaAnimation(0.0f, 255.0f);
			alpha.setDuration(3000);
			view.startAnimation(alpha);
			alpha.setAnimationListener(new FadeOutAnimationListener(this, view));
		}
	}

	/**
	 * Stores the stake and writes the header as twice the deposit plus the law name, so deposit
	 * 500 shows 1000; skipped until addScoreBoard has set balanceText.
	 */
	@Override
	public void setBalance(long deposit) {
		this.deposit = deposit;
		if (balanceText != null) {
			String name = getLawName(lawType);
			balanceText.setText(" - Ù xuông: "
					+ AppUtils.formatGrouped(2 * (deposit)) + " - " + name);
		}
	}

	/**
	 * Clears the dealt card views and timers, writes each result's new money to its player and
	 * seat label, and animates the change as coins at each result's seat.
	 */
	public void showFinish(Vector results) {
		for (int pos = 0; pos < dealtViews.size(); pos++) {
			tableLayout.removeView((View) dealtViews.get(pos));
		}
		dealtViews = new ArrayList<>();
		timeLeftCircle.stop();
		clearAllAvatarCards();
		if (results.size() > 0) {
			for (int r = 0; r < results.size(); r++) {
				// Results are matched to players by username; an account with no player is
				// ignored.
				for (int i = 0; i < playerWrapper.players.size(); i++) {
					if ((((com.k2.vmg.fenrazo.gambling.FinishResult) results.get(r)).account)
							.equals((((ChanPlayer) playerWrapper.players.get(i)).username))) {
						((ChanPlayer) playerWrapper.players.get(i)).money = ((com.k2.vmg.fenrazo.gambling.FinishResult) results
								.get(r)).money;
						int pos = ((ChanPlayer) playerWrapper.players.get(i)).seat;
						switch (pos) {
						case 0:
							avatar12h.moneyText.setText(AppUtils
									.formatCompact(((com.k2.vmg.fenrazo.gambling.FinishResult) results.get(r)).money));
							break;
						case 3:
							avatar3h.moneyText.setText(AppUtils
									.formatCompact(((com.k2.vmg.fenrazo.gambling.FinishResult) results.get(r)).money));
							break;
						// The local seat also updates the session balance.
						case 6:
							TableSession.instance.balance = ((com.k2.vmg.fenrazo.gambling.FinishResult) results.get(r)).money;
							avatar6h.moneyText.setText(AppUtils
									.formatCompact(((com.k2.vmg.fenrazo.gambling.FinishResult) results.get(r)).money));
							break;
						case 9:
							avatar9h.moneyText.setText(AppUtils
									.formatCompact(((com.k2.vmg.fenrazo.gambling.FinishResult) results.get(r)).money));
							break;
						}
					}
				}
			}
			for (int i = 0; i < results.size(); i++) {
				Point origin = getSeatLocation(playerWrapper.players,
						((com.k2.vmg.fenrazo.gambling.FinishResult) results.get(i)).account);
				Point center = new Point();
				// Each animation runs from the avatar's centre to its top edge, using avatar3h's
				// size for every seat.
				center.x = origin.x + avatar3h.getWidth() / 2;
				center.y = origin.y + avatar3h.getHeight() / 2;

				Point top = new Point();
				top.x = origin.x + avatar3h.getWidth() / 2;
				top.y = origin.y;

				Popups.showCoinMove(tableLayout,
						((com.k2.vmg.fenrazo.gambling.FinishResult) results.get(i)).change, center, top);
			}
		}
	}

	/**
	 * isPlaying is only set true here, never false. When it is true, ready flags are cleared. A
	 * flag of true rebuilds seats before drawing.
	 */
	public void refreshPlayers(boolean flag) {
		List players = playerWrapper.players;
		int size = players.size();
		for (int i = 0; i < size; i++) {
			// ownerName ends up as the last player flagged isOwner.
			if (((ChanPlayer) players.get(i)).isOwner) {
				ownerName = ((ChanPlayer) players.get(i)).username;
			}
			if (((ChanPlayer) players.get(i)).isPlaying) {
				isPlaying = true;
			}
		}
		if (isPlaying) {
			for (int i = 0; i < size; i++) {
				((ChanPlayer) players.get(i)).isReady = false;
			}
		}
		if (flag) {
			resetPlayerSlots();
			rotatePlayersBack(players);
		}

		// Passes playing, owner and ready flags and VIP level to setPlayerInfo for every player.
		for (int i = 0; i < size; i++) {
			ChanPlayer player = (ChanPlayer) players.get(i);
			setPlayerInfo(player.seat, player.displayName, player.money, player.isPlaying, player.isOwner, player.isReady,
					player.vipLevel);
		}
	}

	/**
	 * Only stops the timer at the given seat.
	 */
	@Override
	public void clearAvatarCards(int p) {
		switch (p) {
		case 0:
			avatar12h.timer.stop();
			break;
		case 3:
			avatar3h.timer.stop();
			break;
		case 6:
			avatar6h.timer.stop();
			break;
		case 9:
			avatar9h.timer.stop();
			break;
		}
	}

	/**
	 * Screen rectangle of the avatar whose player has this id; the loop keeps the last match, and
	 * the initial coordinates are overwritten by getLocationInWindow.
	 */
	@Override
	public com.k2.vmg.fenrazo.protocol.AvatarRect getTableRect(int accountID) {
		List players = playerWrapper.players;
		int p = -1;
		AvatarViewChan avatar = null;
		for (int i = 0; i < players.size(); i++) {
			if (accountID == ((ChanPlayer) players.get(i)).position) {
				p = ((ChanPlayer) players.get(i)).seat;
				switch (p) {
				case 0:
					System.out.println("vi tri 12h");
					avatar = avatar12h;
					break;
				case 3:
					System.out.println("vi tri 3h");
					avatar = avatar3h;
					break;
				case 6:
					System.out.println("vi tri 6h");
					avatar = avatar6h;
					break;
				case 9:
					System.out.println("vi tri 9h");
					avatar = avatar9h;
					break;
				}
			}
		}
		int x = 100;
		int y = 100;
		int[] location = { x, y };
		avatar.getLocationInWindow(location);
		Logger.log("------ get avt pos : " + p + " x:" + location[0] + "  y:" + location[1]);
		return new com.k2.vmg.fenrazo.protocol.AvatarRect(location[0], location[1],
				avatar.getWidth(), avatar.getHeight());
	}

	/**
	 * Inflates the table layout and binds every view that packet handlers and timers use. The
	 * action panel, bottom bar, side buttons and control panel are added to the table here, and
	 * seat 6 gets no click listener.
	 */
	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_game_chan);
		container = (RelativeLayout) findViewById(R.id.table);
		cardDeckLayout = (ChanCardDeckLayout) findViewById(R.id.layouts);
		xemNoc = (ChanXemNoc) findViewById(R.id.layoutXemNoc);
		timeLeftCircle = (TimeLeftCircle) findViewById(R.id.timeAC6h);
		// The deck and xem noc views get this activity so they can reach the hand and seat data.
		cardDeckLayout.activity = this;
		xemNoc.activity = this;
		tableLayout = (RelativeLayout) findViewById(R.id.table);
		timeLeftCircleChan = (TimeLeftCircleChan) findViewById(R.id.timess);
		addScoreBoard(tableLayout);

		bottomLayout = (LinearLayout) findViewById(R.id.action);
		initActionView();
		bottomLayout.addView(actionView);
		initBottomBar();
		tableLayout.addView(bottomBar);
		addSideButtons(tableLayout);
		addControlPanel(tableLayout);
		avatar12h = (AvatarViewChan) findViewById(R.id.player_12h);
		avatar12h.setOnClickListener(avatarClickListener);
		avatar3h = (AvatarViewChan) findViewById(R.id.player_3h);
		avatar3h.setOnClickListener(avatarClickListener);

		avatar9h = (AvatarViewChan) findViewById(R.id.player_9h);
		avatar9h.setOnClickListener(avatarClickListener);

		avatar6h = (MyAvatarViewChan) findViewById(R.id.player_6h);
		layoutEffect = (RelativeLayout) findViewById(R.id.layoutEffect);
		rlayoutLoc = (RelativeLayout) findViewById(R.id.rlayoutLoc);
		txtLoc = (TextView) findViewById(R.id.txtLoc);

		bao12h = (ImageView) findViewById(R.id.bao12h);
		bao3h = (ImageView) findViewById(R.id.bao3h);
		bao6h = (ImageView) findViewById(R.id.bao6h);
		bao9h = (ImageView) findViewById(R.id.bao9h);

		canvasChan = (CanvasViewChan6h) findViewById(R.id.canvas);
		canvasChan.setVisibility(View.INVISIBLE);

		canvasChanU = (CanvasViewChanU) findViewById(R.id.canvasU);
		canvasChanU.setVisibility(View.INVISIBLE);

		// The second canvas is filled with card ids 0 to 19 before first display.
		canvasChanU.cardCount = 20;
		for (int i = 0; i < 20; i++) {
			canvasChanU.cardIds[i] = i;
		}
		canvasChanU.refresh();
		initChatView();

		bocButton = (Button) findViewById(R.id.btn_boc);
		bocButton.setOnClickListener(this);

		xemNocButton = (Button) findViewById(R.id.btn_xemnoc);
		xemNocButton.setOnClickListener(this);

		// Cau hinh ban: thoi gian luot boc, xem noc, cho va luat
		int s = GameConfig.chanSetting;
		// chanSetting packs four values in decimal digit pairs from the left: numBoc, numXemNoc,
		// numTime, lawType. Example: 20081504 gives t = 200815, dt = 2008, numBoc 20, numXemNoc 8,
		// numTime 15 and lawType 4.
		int t = s / 100;
		int dt = t / 100;
		numBoc = dt / 100;
		numXemNoc = dt % 100;
		numTime = t % 100;

		lawType = GameConfig.chanSetting % 100;

		lawNames[0] = "Ù thường";
		lawNames[1] = "Không Ù dưới 4 điểm";

	}

	/**
	 * Inserts the header at index 0, below the other table views, and keeps its deposit and name
	 * text views for setBalance and setTableTitle.
	 */
	@Override
	public void addScoreBoard(ViewGroup viewGroup) {
		com.k2.vmg.fenrazo.views.TableInfoView headerView = new com.k2.vmg.fenrazo.views.TableInfoView(
				getBaseContext());
		viewGroup.addView(headerView, 0, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		balanceText = headerView.depositView;
		tableTitleText = headerView.nameView;
		tableTitleText.setTextColor(Color.YELLOW);
		balanceText.setTextColor(Color.YELLOW);
	}

	/**
	 * Shows the message as a toast only when it is addressed to the local account and both strings
	 * are non-empty.
	 */
	public void notifyMessage(String account, String message) {
		if (account != null && message != null && !account.equals("") && !message.equals("")) {
			if (isMe(account)) {
				Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Starts the timer at the seat of every player marked playing.
	 */
	@Override
	public void clearTurnTimers(List list) {
		System.out.println("POSOSOS" + " -1-1" + "");
		for (int i = 0; i < list.size(); i++) {
			if (((BasePlayer) list.get(i)).isPlaying) {
				int pos = ((BasePlayer) list.get(i)).seat;
				System.out.println("POSOSOS");
				switch (pos) {
				case 0:
					avatar12h.timer
							.start();
					break;
				case 3:
					avatar3h.timer
							.start();
					break;
				case 6:
					avatar6h.timer
							.start();
					break;
				case 9:
					avatar9h.timer
							.start();
					break;
				}
			}
		}
	}

	/**
	 * Highlights the account's seat and resets its label to the display name in white.
	 */
	@Override
	public void showPlayerTurnInfo(List list, String account) {
		for (int i = 0; i < list.size(); i++) {
			if (((BasePlayer) list.get(i)).username.equals(account)) {
				int pos = ((BasePlayer) list.get(i)).seat;
				switch (pos) {
				case 0:
					avatar12h.highlight.setVisibility(View.VISIBLE);
					avatar12h.nameText.setText(((BasePlayer) list.get(i)).displayName);
					avatar12h.nameText.setTextColor(Color.WHITE);
					break;
				case 3:
					avatar3h.highlight.setVisibility(View.VISIBLE);
					avatar3h.nameText.setText(((BasePlayer) list.get(i)).displayName);
					avatar3h.nameText.setTextColor(Color.WHITE);
					break;
				case 6:
					avatar6h.highlight.setVisibility(View.VISIBLE);
					avatar6h.nameText.setText(((BasePlayer) list.get(i)).displayName);
					avatar6h.nameText.setTextColor(Color.WHITE);
					break;
				case 9:
					avatar9h.highlight.setVisibility(View.VISIBLE);
					avatar9h.nameText.setText(((BasePlayer) list.get(i)).displayName);
					avatar9h.nameText.setTextColor(Color.WHITE);
					break;
				}
			}
		}
	}

	/**
	 * Returns fixed coordinates per seat for the player with this id, or (0, 0) when none matches.
	 */
	@Override
	public com.k2.vmg.fenrazo.protocol.Point2f getCircleRange(int accountID) {
		List players = playerWrapper.players;
		float x = 0;
		float y = 0;
		for (int i = 0; i < players.size(); i++) {
			if (accountID == ((ChanPlayer) players.get(i)).position) {
				int p = ((ChanPlayer) players.get(i)).seat;
				switch (p) {
				case 0:
					System.out.println("vi tri 12h");
					x = 345;
					y = 195;
					break;
				case 3:
					System.out.println("vi tri 3h");
					x = 255;
					y = 105;
					break;
				case 6:
					System.out.println("vi tri 6h");
					x = 165;
					y = 15;
					break;
				case 9:
					System.out.println("vi tri 9h");
					x = 435;
					y = 285;
					break;
				}
			}
		}
		return new com.k2.vmg.fenrazo.protocol.Point2f(x, y);
	}

	/**
	 * Reads table data from the intent, identifies the local player and seat offset, draws all
	 * seats and chooses the first panel. It uses views bound in setupLayout, so that must already
	 * have run.
	 */
	@Override
	protected void handleIntentExtras() {
		super.handleIntentExtras();
		Intent intent = getIntent();
		if (intent != null) {
			playerWrapper = intent.getParcelableExtra("players");
			deposit = intent.getLongExtra("deposit", 0);
			tableName = intent.getStringExtra("tblname");
			resumeAfterLeave = intent.getBooleanExtra("resume",
					resumeAfterLeave);
			numLoc = intent.getIntExtra("chan_numloc",
					0);
			houseUId = intent.getIntExtra("chan_house_u",
					-1);
			chanVbao = intent.getIntArrayExtra("chan_vbao");
			System.out.println("-------receiveData|>" + numLoc);

			System.out.println("CHAN RESUME");

			// A rejoin asks for the game state, which arrives later as packet 222 and goes to
			// resumeTable.
			if (resumeAfterLeave) {
				TableSession.instance.client.requestResume();
			}
		}
		if (playerWrapper != null) {
			setBalance(deposit);
			setTableTitle(tableName);

			List players = playerWrapper.players;
			int size = players.size();
			// The matching entry fixes seatOffset from its id and copies the identity and balance
			// into the session.
			for (int i = 0; i < size; i++) {
				boolean me = isMe(((ChanPlayer) players.get(i)).username);
				if (me) {
					seatOffset = ((ChanPlayer) players.get(i)).position;
					localPlayer = (ChanPlayer) players.get(i);
					TableSession.instance.accountName = ((ChanPlayer) players.get(i)).username;
					TableSession.instance.screenName = ((ChanPlayer) players.get(i)).displayName;
					TableSession.instance.balance = ((ChanPlayer) players.get(i)).money;
					break;
				}
			}
			// refreshPlayers(true) resets the seats and rotates players back before drawing.
			refreshPlayers(true);
			for (int i = 0; i < players.size(); i++) {
				BasePlayer player = (BasePlayer) players.get(i);
				loadPlayerAvatar(player.seat, player.avatarUrl, player.gender);
			}
			// refreshPlayers only turns isPlaying on, so it is reset and recounted here from the
			// players' own flags.
			isPlaying = false;
			for (int i = 0; i < players.size(); i++) {
				ChanPlayer player = (ChanPlayer) players.get(i);
				if (player.isPlaying) {
					isPlaying = true;
				}
			}
			if (isPlaying) { // Ban dang choi
				if (!resumeAfterLeave) {
					Toast.makeText(this, "Bàn đang chơi. Hãy chơi ít phút",
							3000).show();
				}

				// Restoring a game in progress: the lock counter, the house badge, bat bao badges
				// and out-of-game badges for players whose status is above -1.
				if (numLoc > 0) {
					rlayoutLoc.setVisibility(View.VISIBLE);
					txtLoc.setText("" + numLoc);
				}

				if (houseUId > -1) {
					xemNocButton.setVisibility(View.VISIBLE);
					int pos = findPosition(houseUId);
					if (pos == 0) {
						bao12h.setVisibility(View.VISIBLE);
						bao12h.setBackgroundResource(R.drawable.chan_house_u);
					} else if (pos == 3) {
						bao3h.setVisibility(View.VISIBLE);
						bao3h.setBackgroundResource(R.drawable.chan_house_u);
					} else if (pos == 6) {
						bao6h.setVisibility(View.VISIBLE);
						bao6h.setBackgroundResource(R.drawable.chan_house_u);
					} else if (pos == 9) {
						bao9h.setVisibility(View.VISIBLE);
						bao9h.setBackgroundResource(R.drawable.chan_house_u);
					}
				}

				if (chanVbao != null && chanVbao.length > 0) {
					for (int i = 0; i < chanVbao.length; i++) {
						showBatBao(chanVbao[i]);
					}
				}

				List thang = playerWrapper.players;
				for (int i = 0; i < thang.size(); i++) {
					ChanPlayer dt = (ChanPlayer) thang.get(i);

					if (dt.status > -1) {
						int pos = findPosition(dt.position);
						if (pos == 0) {
							bao12h.setVisibility(View.VISIBLE);
							bao12h.setBackgroundResource(R.drawable.chan_outgame);
						} else if (pos == 3) {
							bao3h.setVisibility(View.VISIBLE);
							bao3h.setBackgroundResource(R.drawable.chan_outgame);
						} else if (pos == 6) {
							bao6h.setVisibility(View.VISIBLE);
							bao6h.setBackgroundResource(R.drawable.chan_outgame);
						} else if (pos == 9) {
							bao9h.setVisibility(View.VISIBLE);
							bao9h.setBackgroundResource(R.drawable.chan_outgame);
						}
					}
				}
			}

			// Panel choice: 10 while playing, 3 for the host, else 1 or 2 by the local player's
			// ready flag.
			if (isPlaying) {
				actionView.setActiveAction(10);
			} else if (isHost()) {
				actionView.setActiveAction(3);
			} else if (localPlayer != null) {
				if (localPlayer.isReady) {
					actionView.setActiveAction(1);
				} else {
					actionView.setActiveAction(2);
				}
			}
		}
	}

	/**
	 * Opens the player info dialog for the avatar whose player has this id, passing whether the
	 * local user owns the table; nothing happens if the id or seat is unknown.
	 */
	@Override
	public void getCircleRangeUnused(int accountId) {
		List players = playerWrapper.players;
		int size = players.size();
		ChanPlayer player = null;
		AvatarViewChan avatar = null;
		for (int i = 0; i < size; i++) {
			if (accountId == ((ChanPlayer) players.get(i)).position) {
				int pos = ((ChanPlayer) players.get(i)).seat;
				switch (pos) {
				case 0:
					System.out.println("vi tri 12h");
					avatar = avatar12h;
					break;
				case 3:
					avatar = avatar3h;
					System.out.println("vi tri 3h");
					break;
				case 6:
					avatar = avatar6h;
					System.out.println("vi tri 6h");
					break;
				case 9:
					avatar = avatar9h;
					break;
				}
				player = (ChanPlayer) playerWrapper.players.get(i);
				break;
			}
		}

		boolean flag = (player != null) & (avatar != null);
		if (flag) {
			showPlayerInfoDialog(avatar.avatarImage.getDrawable(), myUsername.equals(ownerName),
					player.displayName, player.username, player.money,
					player.gender == 1);
		}
	}

	/**
	 * Username to packet id; returns 0 when no player matches.
	 */
	@Override
	public int getServerPosFromUsername(String account) {
		List players = playerWrapper.players;
		int id = 0;
		for (int i = 0; i < players.size(); i++) {
			if (((ChanPlayer) players.get(i)).username.equals(account)) {
				id = ((ChanPlayer) players.get(i)).position;
			}
		}
		return id;
	}

	/**
	 * Seat to player, or null for an empty seat.
	 */
	public ChanPlayer getPlayer(int position) {
		List players = playerWrapper.players;
		for (int n = 0; n < players.size(); n++) {
			if (((ChanPlayer) players.get(n)).seat == position) {
				return (ChanPlayer) players.get(n);
			}
		}
		return null;
	}

	/**
	 * After the base handling the key is always reported as consumed.
	 */
	@Override
	protected boolean handleBackKey() {
		super.handleBackKey();
		return true;
	}

	/**
	 * Rectangle for a seat, taking the position from the avatar's frame but the size from the
	 * whole avatar view.
	 */
	public com.k2.vmg.fenrazo.protocol.AvatarRect getAvatarRect(int p) {
		AvatarViewChan avatar = null;
		switch (p) {
		case 0:
			System.out.println("vi tri 12h");
			avatar = avatar12h;
			break;
		case 3:
			System.out.println("vi tri 3h");
			avatar = avatar3h;
			break;
		case 6:
			System.out.println("vi tri 6h");
			avatar = avatar6h;
			break;
		case 9:
			System.out.println("vi tri 9h");
			avatar = avatar9h;
			break;
		}
		int x = 100;
		int y = 100;
		int[] location = { x, y };
		avatar.frame.getLocationInWindow(location);
		Logger.log("------ get avt pos : " + p + " x:" + location[0] + "  y:" + location[1]);
		return new com.k2.vmg.fenrazo.protocol.AvatarRect(location[0], location[1],
				avatar.getWidth(), avatar.getHeight());
	}

	/**
	 * Like findPosition but returns 0 instead of -1 for an unknown id, so such moves are drawn at
	 * seat 0; the last matching player wins.
	 */
	public int getPositionById(int accountId) {
		int pos = 0;

		for (int n = 0; n < playerWrapper.players.size(); n++) {
			if (((ChanPlayer) playerWrapper.players.get(n)).position == accountId) {
				pos = ((ChanPlayer) playerWrapper.players.get(n)).seat;
			}
		}
		return pos;
	}

	/**
	 * Reverse of getLawName: the first name gives 0, the second gives 4, and any other text gives
	 * 0.
	 */
	public int getLawType(String lt) {
		int m = 0;
		if (lt.equals(lawNames[0])) {
			m = 0;
		}
		if (lt.equals(lawNames[1])) {
			m = 4;
		}

		return m;
	}

	/**
	 * Restores the local avatar picture from the session, or the girl image when gender is not 1,
	 * and empties the three opponent seats.
	 */
	@Override
	public void resetPlayerSlots() {
		if (TableSession.instance.avatarDrawable != null) {
			avatar6h.avatarImage.setImageDrawable(TableSession.instance.avatarDrawable);
		} else if (TableSession.instance.gender != 1) {
			avatar6h.avatarImage
					.setImageResource(R.drawable.ava_mini_girl);
		}

		avatar12h.frame.setBackgroundResource(R.drawable.user_invite);
		avatar12h.highlight.setVisibility(View.INVISIBLE);
		avatar12h.moneyText.setText("");
		avatar12h.nameText.setText("");
		avatar3h.frame.setBackgroundResource(R.drawable.user_invite);
		avatar3h.highlight.setVisibility(View.INVISIBLE);
		avatar3h.moneyText.setText("");
		avatar3h.nameText.setText("");
		avatar9h.frame.setBackgroundResource(R.drawable.user_invite);
		avatar9h.highlight.setVisibility(View.INVISIBLE);
		avatar9h.moneyText.setText("");
		avatar9h.nameText.setText("");
	}

	/**
	 * Stops all four seat timers.
	 */
	@Override
	public void clearAllAvatarCards() {
		avatar6h.timer.stop();
		avatar9h.timer.stop();
		avatar12h.timer.stop();
		avatar3h.timer.stop();
	}

	/**
	 * Puts the chan_batbao badge on the seat of this id; -1 and ids with no seat are ignored.
	 */
	public void showBatBao(int accountId) {

		if (accountId != -1) {
			int pos = findPosition(accountId);
			if (pos == 0) {
				bao12h.setVisibility(View.VISIBLE);
				bao12h.setBackgroundResource(R.drawable.chan_batbao);
			} else if (pos == 3) {
				bao3h.setVisibility(View.VISIBLE);
				bao3h.setBackgroundResource(R.drawable.chan_batbao);
			} else if (pos == 6) {
				bao6h.setVisibility(View.VISIBLE);
				bao6h.setBackgroundResource(R.drawable.chan_batbao);
			} else if (pos == 9) {
				bao9h.setVisibility(View.VISIBLE);
				bao9h.setBackgroundResource(R.drawable.chan_batbao);
			}
		}
	}

	/**
	 * Law type to display name, empty for types other than 0 and 4.
	 */
	public String getLawName(int lt) {
		String m = "";
		if (lt == 0) {
			m = lawNames[0];
		}
		if (lt == 4) {
			m = lawNames[1];
		}

		return m;
	}

	/**
	 * Handles the boc and xem noc buttons and the table setting buttons; each setting button also
	 * closes the bottom bar.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.btn_boc:
			startConnecting();
			TableSession.instance.client.sendPickCard();
			break;
		case R.id.btn_xemnoc:
			// Within this method the first press requests the cards, then later presses only
			// toggle the view between hidden (state 2) and shown (state 1).
			if (xemNocState == 0) {
				startConnecting();
				TableSession.instance.client.sendXemNoc();
				xemNocState = 1;
			} else if (xemNocState == 1) {
				xemNoc.setVisibility(View.INVISIBLE);
				xemNocState = 2;
			} else if (xemNocState == 2) {
				xemNoc.setVisibility(View.VISIBLE);
				xemNocState = 1;
			}
			break;
		case idSetPwdButton:
			showPasswordDialog();
			bottomBar.animateShow(false);
			break;
		case idSetNumberButton:
			showNumberPlayerDialog();
			bottomBar.animateShow(false);
			break;
		case idSetLawButton:
			showLawDialog();
			bottomBar.animateShow(false);
			break;
		case idBlindButton:
			showSetBlindDialog(deposit, TableSession.instance.balance);
			bottomBar.animateShow(false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Logger.log("--------------------- window focus changed");
		// chanFlag makes the sticker setup and the card layout restore run only on the first focus
		// change, after views have been measured.
		if (!chanFlag) {
			chanFlag = true;
			initStickers();
			if (playerWrapper != null) {
				List players = playerWrapper.players;
				int size = players.size();
				for (int i = 0; i < size; i++) {
					ChanPlayer player = (ChanPlayer) players.get(i);
					if (player.seat != 6) {
						System.out.println("Size bên trái: "
								+ player.meldCards.size());
						System.out.println("Size bên phải: "
								+ player.playedCards.size());
						System.out.println("Size bai boc: "
								+ player.drawnCards.size());
					}
				}
				// Lays out every seat's cards from the player lists once the view sizes are known.
				cardDeckLayout.layoutAllHands();
			}
		}
	}

	/**
	 * Reports the screen to analytics each time the activity starts.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Chắn");
	}
}
