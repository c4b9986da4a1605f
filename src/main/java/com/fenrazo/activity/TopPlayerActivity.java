/*
 * Screen that shows one leaderboard in a ListView backed by a PlayerCardAdapter, chosen by the
 * "top_player" extra: "rich", "level" or "vip". setupLayout picks the layout and sends
 * requestTopList. Server code 22 replies fill the adapter, appending while the reply's filter
 * stays the same and replacing the list when it changes. On the level board, showTop switches tabs
 * at most once per three seconds and requests the list named by the tab's tag. Confirming the
 * popup whose id equals popupCode requests a change to the server field's host and port, and codes
 * 3502 and 3 report the outcome.
 */
package com.fenrazo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.PlayerCardAdapter;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.LongValue;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.Room;
import com.k2.vmg.fenrazo.protocol.ServerInfo;

import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class TopPlayerActivity extends BaseActivity {
	LinearLayout tabLayout;
	ImageView selectedTab;
	int pendingCount;
	ListView playerList;
	int refreshState = 0;
	/**
	 * Filter of the last code 22 reply; a reply carrying a different filter restarts the list.
	 */
	private String currentFilter = "";

	/**
	 * Time in milliseconds of the last accepted tab tap in showTop. It starts at 0, so the first
	 * tap passes the three-second check.
	 */
	long lastActionTime;

	PlayerCardAdapter playerAdapter;
	ServerInfo server;
	FullscreenDialog popupDialog;
	// popup id that confirms switching to the selected server
	int popupCode = 111000;

	String topType;
	/**
	 * Starts true; setupLayout sets it to false for the level and vip boards.
	 */
	public boolean richMode = true;

	/**
	 * Gives the child at index tab full alpha 255 and dims every other child to 130. Each child
	 * must have a background.
	 */
	void highlightTab(int tab) {
		for (int i = 0; i < tabLayout.getChildCount(); i++)
			if (i == tab)
				tabLayout.getChildAt(i).getBackground().setAlpha(255);
			else
				tabLayout.getChildAt(i).getBackground().setAlpha(130);
	}

	@Override
	public void handleServerMessage(PacketValue value) {
		// The base class handles the packet first. Any exception from the base class or from the
		// switch below is caught and ignored.
		try {
			super.handleServerMessage(value);
			switch (value.getCode()) {
			case 3:
				hideWaitingDialog();
				// Code 3 reports a successful server join, named from the server field.
				showMessagePopup("Bạn đã vào thành công máy chủ " + server.name);

				break;
			case 22:// update list
				// Synchronized on the adapter object, so other code that locks the same adapter
				// cannot run alongside this update.
				synchronized (playerAdapter) {
					Object[] value2 = value.getValues();
					hideWaitingDialog();
					// values[0] is a Vector of Room and values[1] is the filter; only the first
					// room's items are used.
					Vector<Room> array2 = (Vector<Room>) value2[0];
					// A reply with a different filter drops the current items, so the branch below
					// replaces the list instead of appending to it.
					if (!currentFilter.equals(value2[1].toString())) {
						currentFilter = value2[1].toString();
						playerAdapter.items = null;
						refreshState = 1;
					}

					if (array2.size() > 0
							&& currentFilter.equals(value2[1].toString())) {
						Room room = array2.get(0);
						// When items already exist, the reply is treated as more rows and appended
						// one by one. Otherwise the room's own list becomes the adapter's list.
						if (playerAdapter.items != null) {
							for (int i = 0; i < room.items.size(); i++) {
								Item item = (Item) room.items.get(i);
								System.out.println("User " + item.getText()
										+ " online? " + item.isSelected());
								playerAdapter.items
										.add((Item) room.items.get(i));
							}
							playerAdapter.notifyDataSetChanged();
						} else {
							// This is the same list object as room.items, so later appends also
							// change that room's list.
							playerAdapter.items = room.items;
							playerAdapter.notifyDataSetChanged();
						}
					}
				}
				break;
			case 3502:
				// Code 3502 answers a server change request. A value of 1 means it was accepted:
				// the client disconnects, AppConfig is pointed at the new host and port,
				// networkThread is stopped, and serverId is recorded. Any other value shows an
				// overload message.
				long errorCode = ((LongValue) value.getValue()).getValue();
				if (errorCode == 1) {
					TableSession.instance.client.disconnect();
					AppConfig.serverHost = server.host;
					AppConfig.serverPort = server.port;
					networkThread.running = false;
					dismissConnectingDialog();
					TableSession.instance.serverId = server.id;
				} else {
					showMessagePopup("Máy chủ " + server.name
							+ " đang quá tải. Bạn hãy thử lại sau.");
				}
				break;

			// Code 5 opens a table: poker and xocdia use their own activities, and every other
			// game type goes through startGameActivity.
			case 5:
				hideWaitingDialog();

				if (TableSession.instance.gameType.equals("poker")) {
					TablesPokerActivity.openGameActivity(this, value);
				} else if (TableSession.instance.gameType.equals("xocdia")) {
					TablesXocdiaActivity.joinTable(this, value);
				}

				else
					startGameActivity(this, value, false);
				break;
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void handleMsgPopup(String optionKey, Object[] params) {
		super.handleMsgPopup(optionKey, params);
		// Only a msg_popup whose first param parses to popupCode triggers the server change
		// request. A param that does not parse throws, and the exception is ignored.
		if (optionKey.equals("msg_popup")) {
			try {
				if (Integer.parseInt(params[0].toString()) == popupCode) {
					TableSession.instance.client.requestServerChange(server.host, server.port + "");
				}
			} catch (Exception ex) {
			}
		}

	}

	/**
	 * Builds a new full-screen dialog for one player. Gender 1 shows the male icon and any other
	 * value the female one. nick is shown in preference to userName. The status line shows the
	 * game being played, or else online or "Offline" depending on islive. The friend, play-with
	 * and close buttons get listeners holding userName and the bgr layout.
	 */
	public void showPlayerDialog(boolean islive, String nick, String userName,
			int gender, String gamePlaying, int level, int dgia) {

		try {
			popupDialog = new FullscreenDialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			popupDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
			popupDialog.setContentView(R.layout.dialog_top_vip);
			LinearLayout bgr = (LinearLayout) popupDialog
					.findViewById(R.id.bgr_top);
			ImageView genderIcon = (ImageView) popupDialog
					.findViewById(R.id.gender_top);
			if (gender == 1)
				genderIcon.setBackgroundResource(R.drawable.icon_male);
			else
				genderIcon.setBackgroundResource(R.drawable.icon_female);
			TextView nameTv = (TextView) popupDialog
					.findViewById(R.id.player_name_top);
			TextView rankTv = (TextView) popupDialog
					.findViewById(R.id.playing_top);
			if (nick != null)
				nameTv.setText(nick);
			else
				nameTv.setText(userName);
			if (gamePlaying != null && !gamePlaying.equals("")){
				rankTv.setText("Đang chơi: "+AppUtils.resolveGameName(gamePlaying));
			} else {
				if (islive)
					rankTv.setText("Đang không chơi game nào!");
				else
					rankTv.setText("Offline");
			}

			Button makeFriend = (Button) popupDialog
					.findViewById(R.id.btn_make_friend_top);
			Button makePlayerWith = (Button) popupDialog
					.findViewById(R.id.btn_play_with_top);

			makeFriend.setOnClickListener(new TopPlayerConfirmClick(this,
					userName, bgr));

			makePlayerWith.setOnClickListener(new TopPlayerPlayWithUserClick(
					this, userName, bgr));

			ImageButton dialog_close = (ImageButton) popupDialog
					.findViewById(R.id.dialog_close_top);
			dialog_close.setOnClickListener(new TopPlayerDismissClick(this, bgr));

			popupDialog.show();
		} catch (OutOfMemoryError e) {
			System.gc();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void backActivity(View view) {
		// On the level board, every tab is reset to full alpha before the base class handles going
		// back.
		if (topType.equals("level")) {
			for (int i = 0; i < tabLayout.getChildCount(); i++)
				tabLayout.getChildAt(i).getBackground().setAlpha(255);
		}
		super.backActivity(view);
	}

	@Override
	protected void setupLayout() {
		Bundle bundle = getIntent().getExtras();
		// topType must be rich, level or vip. The level board starts on tab 0 and requests the
		// "phom" list.
		if (bundle != null) {
			topType = bundle.getString("top_player");
			if (topType.equals("rich")) {
				setContentView(R.layout.activity_top_daigia);
				RelativeLayout parent = (RelativeLayout) findViewById(R.id.table);
				this.container = parent;
				playerList = (ListView) findViewById(R.id.players);
				richMode = true;
				playerAdapter = new PlayerCardAdapter(this, "rich");
				TableSession.instance.client.requestTopList("rich");
				this.initChatView();
			} else if (topType.equals("level")) {
				setContentView(R.layout.activity_top_caothu);
				tabLayout = (LinearLayout) findViewById(R.id.parent);
				RelativeLayout parent = (RelativeLayout) findViewById(R.id.table);
				this.container = parent;
				playerList = (ListView) findViewById(R.id.players);
				playerAdapter = new PlayerCardAdapter(this, "level");

				highlightTab(0);
				richMode = false;
				TableSession.instance.client.requestTopList("phom");
				this.initChatView();
			} else if (topType.equals("vip")) {
				setContentView(R.layout.activity_top_huyhieu);
				RelativeLayout parent = (RelativeLayout) findViewById(R.id.table);
				this.container = parent;
				this.initChatView();
				playerList = (ListView) findViewById(R.id.players);
				playerAdapter = new PlayerCardAdapter(this, "vip");

				richMode = false;
				TableSession.instance.client.requestTopList("vip");
			}
		}
		this.playerList.setAdapter(playerAdapter);
		playerList.setOnItemClickListener(new TopPlayerItemClick(this));
		// selectedTab starts as the layout_show_help view, and showTop compares each tapped tab
		// against it.
		this.selectedTab = (ImageView) findViewById(R.id.layout_show_help);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void returnToLogin() {
		dismissConnectingDialog();
		// An empty fbUserId means an account login with the stored name and password; otherwise
		// the Facebook id, token and gender are used.
		if (AppConfig.fbUserId.equals(""))
			TableSession.instance.client.login(TableSession.instance.accountName,
					TableSession.instance.password);
		else
			TableSession.instance.client.loginFacebook(AppConfig.fbUserId,
					AppConfig.fbAccessToken,
					AppConfig.fbGender + "", "Android", "ANDROID");
	}

	/**
	 * Linear search by item text. It returns null when there is no match, and also when items is
	 * null, because the exception is caught.
	 */
	public Item findPlayer(String name) {
		try {
			for (int i = 0; i < playerAdapter.items.size(); i++) {
				if (name.equals(playerAdapter.items.get(i).getText()))
					return playerAdapter.items.get(i);
			}

			return null;
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	protected boolean handleBackKey() {
		// Both paths return false; the level board also resets every tab to full alpha.
		if (topType.equals("level")) {
			for (int i = 0; i < tabLayout.getChildCount(); i++)
				tabLayout.getChildAt(i).getBackground().setAlpha(255);
			return false;
		}
		return false;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Top");
	}

	public void showTop(View view) {
		long time = System.currentTimeMillis();
		// A tap is accepted only when more than 3000 ms have passed since the last accepted tap.
		// For example, with the last tap at 10000, a tap at 12500 gives 2500 and shows a toast,
		// while a tap at 13001 passes.
		if (time - lastActionTime > 3000) {
			lastActionTime = time;
			// The time is recorded even when the current tab is tapped again, and in that case
			// nothing else happens.
			if (view != selectedTab)
			{
				startReconnect();

				for (int i = 0; i < tabLayout.getChildCount(); i++)
					if (tabLayout.getChildAt(i).getTag()
							.equals(view.getTag())) {
						// Highlights each tab whose tag equals the tapped view's tag.
						highlightTab(i);
					}

				selectedTab = (ImageView) view;

				// Setting items to null clears the rows now and makes the next code 22 reply
				// replace the list rather than append to it.
				playerAdapter.items = null;
				playerAdapter.notifyDataSetChanged();

				TableSession.instance.client.requestTopList(view.getTag().toString());
			}
		} else
			Toast.makeText(this,
					"Bạn thao tác quá nhanh , thời gian tối thiểu cho 1 thao tác là 3 giây .",
					Toast.LENGTH_LONG).show();
	}
}
