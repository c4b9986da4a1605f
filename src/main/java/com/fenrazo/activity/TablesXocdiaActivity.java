/*
 * Shows the server's table list for one of four xocdia levels and lets the user join, create or
 * quick-play a table. initData selects level "xocdia0" and joins that game. The four level buttons
 * go through onClick to switchGame, which empties the list and requests the new level's tables.
 * Replies arrive in handleServerMessage: codes 4 and 18 fill the adapter and tableInfos only when
 * the reply's game code equals gameCode, and code 5 is passed to joinTable, which opens
 * GameXocdiaActivity. switchGame and refeshTable(View) share lastRefreshTime as their throttle
 * clock.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.XocdiaAdapter;
import com.k2.vmg.fenrazo.billing.BetAmounts;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;
import com.k2.vmg.fenrazo.message.PhomCard;
import com.k2.vmg.fenrazo.message.TableState;
import com.k2.vmg.fenrazo.parceableobject.TableInfo;
import com.k2.vmg.fenrazo.parceableobject.Tables;
import com.k2.vmg.fenrazo.parceableobject.XocdiaPlayers;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class TablesXocdiaActivity extends BaseActivity {
	/**
	 * Null until the first table-list reply after a reload or level switch; that null decides
	 * whether a reply replaces the adapter items or appends to them.
	 */
	protected Tables tables;

	protected ListView tableListView;
	private Button newbieButton;
	private Button juniorButton;
	private Button amateurButton;
	private Button seniorButton;

	private Button sortStatusButton;
	private XocdiaAdapter adapter6;

	/**
	 * Starts at 0, so the first reload or level switch always passes its throttle check.
	 */
	private long lastRefreshTime;

	/**
	 * Level whose tables are shown; handleServerMessage drops list replies carrying any other
	 * code.
	 */
	String gameCode;
	String currentGame = "";

	/**
	 * Filled from the default display in onCreate; being static, they hold the values of the most
	 * recently created instance.
	 */
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * Expects values[0] to be a XocdiaPlayer array, values[1] a Long deposit and values[2] the
	 * table name. The array is copied into a List to build the XocdiaPlayers object sent as the
	 * "players" extra. A null deposit would throw on unboxing.
	 */
	public static void joinTable(BaseActivity activity, PacketValue message) {
		System.out.println("JOIN Table");
		Object[] values = message.getValues();
		XocdiaPlayer[] vt = (XocdiaPlayer[]) values[0];
		long deposit = (Long) values[1];
		List<XocdiaPlayer> lst = new ArrayList<XocdiaPlayer>();
		for (int i = 0; i < vt.length; i++) {
			lst.add(vt[i]);
		}
		XocdiaPlayers xp = new XocdiaPlayers(lst);
		Intent intent = new Intent(activity, GameXocdiaActivity.class);
		intent.putExtra("players", xp);
		intent.putExtra("deposit", deposit);
		intent.putExtra("tblname", (String) values[2]);
		activity.startActivity(intent);
	}

	/**
	 * Raw list of TableInfo used by getTableById; a reload replaces it, a level switch clears it,
	 * and each matching list reply appends to it.
	 */
	public List tableInfos = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
	}

	/**
	 * Linear search on TableInfo.index that returns the first match. It returns null when tableId
	 * is not in tableInfos, for example after a reload emptied it.
	 */
	public TableInfo getTableById(int tableId) {
		TableInfo table = null;
		for (int i = 0; i < tableInfos.size(); i++) {
			if (((TableInfo) tableInfos.get(i)).index == tableId) {
				table = (TableInfo) tableInfos.get(i);
				break;
			}
		}
		return table;
	}

	/**
	 * Expects every element to be a TableInfo; an empty list is returned as given.
	 */
	public List sortTables(List lst) {
		List result = new ArrayList();
		if (lst.size() > 0) {
			TableInfo lst1[] = new TableInfo[lst.size()];
			for (int ii = 0; ii < lst1.length; ii++) {
				lst1[ii] = (TableInfo) lst.get(ii);
			}
			for (int i = 0; i < lst1.length; i++) {
				for (int j = i + 1; j < lst1.length; j++) {
					if (lst1[i].isPlaying == true && lst1[j].isPlaying == false) {
						TableInfo temp = lst1[i];
						lst1[i] = lst1[j];
						lst1[j] = temp;
					}
				}
			}

			for (int i = 1; i < 9; i++) {
				for (int j = 0; j < lst1.length; j++) {
					if (lst1[j].maxPlayer - lst1[j].numPlayer == i && lst1[j].isPlaying == false) {
						result.add(lst1[j]);
					}
				}
			}
			for (int i = 1; i < 9; i++) {
				for (int j = 0; j < lst1.length; j++) {
					if (lst1[j].maxPlayer - lst1[j].numPlayer == i && lst1[j].isPlaying == true) {
						result.add(lst1[j]);
					}
				}

			}
			for (int j = 0; j < lst1.length; j++) {
				if (lst1[j].maxPlayer - lst1[j].numPlayer == 0) {
					result.add(lst1[j]);
				}
			}
			for (int i = 0; i < lst1.length; i++) {
				if (lst1[i].isPlaying == true && lst1[i].maxPlayer - lst1[i].numPlayer != 9) {
					result.add(lst1[i]);
				}
			}
			for (int i = 0; i < lst1.length; i++) {
				if (lst1[i].maxPlayer - lst1[i].numPlayer == 9) {
					result.add(lst1[i]);
				}
			}
			return lst;
		} else {
			return lst;
		}
	}

	/**
	 * For a locked table, shows a password dialog whose confirm listener gets the password box,
	 * tid and the dialog and performs the join. Otherwise it calls startConnecting and asks the
	 * server to join tid at once.
	 */
	public void enterTable(int tid) {
		TableInfo tableInfo = getTableById(tid);
		if (tableInfo.hasPassword) {
			final FullscreenDialog dlg = new FullscreenDialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dlg.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
			dlg.setContentView(R.layout.dialog_input_pass_new);
			dlg.show();
			// Close button
			ImageButton btnClose = (ImageButton) dlg.findViewById(R.id.close);
			btnClose.setOnClickListener(new XocdiaDismissDialogClick(this, dlg));
			// Password box
			EditText passBox = (EditText) dlg.findViewById(R.id.edt_pass);
			passBox.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

			// Confirm button
			Button confirmButton = (Button) dlg.findViewById(R.id.set);
			confirmButton.setOnClickListener(new XocdiaJoinSelectedTableClick(this, passBox, tid, dlg));
			return;
		} else {
			startConnecting();
			TableSession.instance.client.joinTable(tid);
			return;
		}
	}

	/**
	 * The bet slider gets its steps from BetAmounts.getValues(). The confirm listener receives the
	 * slider, the player-count and password fields, the dialog and the background, and reads them
	 * when pressed.
	 */
	public void createTable(View view) {
		final FullscreenDialog dlg = new FullscreenDialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dlg.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dlg.setContentView(R.layout.dialog_create_table);
		dlg.show();

		final LinearLayout bgr = (LinearLayout) dlg.findViewById(R.id.bgr);
		final LinearLayout layoutSetNumberPlayer = (LinearLayout) dlg
				.findViewById(R.id.layoutSetNumberPlayer);
		final LinearLayout layoutMatkhau = (LinearLayout) dlg
				.findViewById(R.id.layout_matkhau);
		// For gameType "bacaychuong" both the player-count and password rows are hidden. INVISIBLE
		// keeps their space in the layout.
		if (TableSession.instance.gameType.equals("bacaychuong")) {
			layoutSetNumberPlayer.setVisibility(View.INVISIBLE);
			layoutMatkhau.setVisibility(View.INVISIBLE);
		}
		ImageButton close = (ImageButton) dlg.findViewById(R.id.close);
		close.setOnClickListener(new XocdiaCancelDialogClick(this, dlg, bgr));

		SliderDatTienView slider = (SliderDatTienView) dlg
				.findViewById(R.id.slider_datien);
		long[] vals = BetAmounts.getValues();
		slider.setValues(vals);

		EditText numberPlayer = (EditText) dlg
				.findViewById(R.id.spinner_number_player);
		EditText passBox = (EditText) dlg
				.findViewById(R.id.dialog_create_table_pass);

		Button confirmButton = (Button) dlg.findViewById(R.id.set);
		confirmButton.setOnClickListener(new XocdiaCreateTableDialogClick(
				this, slider, numberPlayer, passBox, dlg, bgr));
		// The three solo game types hide only the player-count row.
		if (TableSession.instance.gameType.equals("solosam")
				|| TableSession.instance.gameType.equals("solotienlenmn")
				|| TableSession.instance.gameType.equals("solotienlenmndc")) {
			layoutSetNumberPlayer.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_xocdia_table);

		// This activity is the touch listener for the four action buttons. The level buttons below
		// use it as their click listener, routed through onClick.
		findViewById(R.id.btn_refresh).setOnTouchListener(this);
		findViewById(R.id.btn_gotable).setOnTouchListener(this);
		findViewById(R.id.btn_createtable).setOnTouchListener(this);
		findViewById(R.id.btn_playnow).setOnTouchListener(this);

		this.container = (RelativeLayout) findViewById(R.id.table);
		tableListView = (ListView) findViewById(R.id.table_scrollView);
		adapter6 = new XocdiaAdapter(this);
		tableListView.setAdapter(adapter6);

		newbieButton = (Button) findViewById(R.id.btn_newbie);
		newbieButton.setOnClickListener(this);
		juniorButton = (Button) findViewById(R.id.btn_junior);
		juniorButton.setOnClickListener(this);
		amateurButton = (Button) findViewById(R.id.btn_amatuer);
		amateurButton.setOnClickListener(this);
		seniorButton = (Button) findViewById(R.id.btn_senior);
		seniorButton.setOnClickListener(this);

		Button sortIdButton = (Button) findViewById(R.id.table_sort_id);
		sortStatusButton = (Button) findViewById(R.id.table_sort_status);

		refeshTable();
		initChatView();
	}

	@Override
	protected void initData() {
		// Setting gameCode to the same code lets the first list reply pass the check in
		// handleServerMessage. It also means the newbie button does nothing in switchGame until
		// another level has been chosen.
		currentGame = "xocdia0";
		gameCode = currentGame;
		TableSession.instance.gameType = currentGame;
		System.out.println("JOIN GAME=" + currentGame);
		TableSession.instance.client.joinGame(currentGame);
	}

	/**
	 * Dialog for entering a table id and password by hand. Reading the fields and joining happen
	 * in the confirm listener, which gets both fields, the background layout and the dialog.
	 */
	public void goTable(View view) {
		final FullscreenDialog dlg = new FullscreenDialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dlg.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dlg.setContentView(R.layout.dialog_go_table);
		dlg.show();

		final LinearLayout bgr = (LinearLayout) dlg.findViewById(R.id.bgr);
		// Close button
		ImageButton btnClose = (ImageButton) dlg.findViewById(R.id.close);
		btnClose.setOnClickListener(new XocdiaCloseDialogClick(this, dlg, bgr));
		EditText txtTid = (EditText) dlg.findViewById(R.id.edt_table_id);
		EditText txtPass = (EditText) dlg.findViewById(R.id.edt_table_pass);

		Button btnConfirm = (Button) dlg.findViewById(R.id.set);
		btnConfirm.setOnClickListener(new XocdiaJoinTableDialogClick(this,
				txtTid, txtPass, bgr, dlg));
	}

	protected void switchGame(String gameCode) {
		long timeCurr = System.currentTimeMillis();
		// Acts only when more than 2000 ms have passed since lastRefreshTime and the code differs
		// from the current one. For example, pressing junior 1500 ms after a refresh is ignored.
		if (timeCurr - lastRefreshTime > 2000) {
			if (!gameCode.equals(this.gameCode)) {
				// Updating gameCode before the request makes a late reply for the old level fail
				// the game-code check.
				this.gameCode = gameCode;
				lastRefreshTime = timeCurr;

				startConnecting();

				this.tableInfos.clear();

				if (this.adapter6 != null) {
					this.adapter6.items = new ArrayList<TableInfo>();
					this.adapter6.notifyDataSetChanged();
				}

				// With tables null, the next matching reply replaces the adapter items instead of
				// appending.
				this.tables = null;
				TableSession.instance.client
						.requestTableList(gameCode);
				Toast.makeText(this, "Tải danh sách bàn chơi",
						Toast.LENGTH_SHORT).show();

				// Highlights the chosen level's button with selector_btn and white text, and the
				// other three with selector_btn_2 and grey. A code other than xocdia0–3 leaves the
				// styles unchanged.
				if (gameCode.equals("xocdia0")) {
					newbieButton.setBackgroundResource(R.drawable.selector_btn);
					newbieButton.setTextColor(Color.WHITE);

					juniorButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					juniorButton.setTextColor(Color.GRAY);

					amateurButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					amateurButton.setTextColor(Color.GRAY);

					seniorButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					seniorButton.setTextColor(Color.GRAY);

				} else if (gameCode.equals("xocdia1")) {

					newbieButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					newbieButton.setTextColor(Color.GRAY);

					juniorButton.setBackgroundResource(R.drawable.selector_btn);
					juniorButton.setTextColor(Color.WHITE);

					amateurButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					amateurButton.setTextColor(Color.GRAY);

					seniorButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					seniorButton.setTextColor(Color.GRAY);

				} else if (gameCode.equals("xocdia2")) {
					newbieButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					newbieButton.setTextColor(Color.GRAY);

					juniorButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					juniorButton.setTextColor(Color.GRAY);

					amateurButton.setBackgroundResource(R.drawable.selector_btn);
					amateurButton.setTextColor(Color.WHITE);

					seniorButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					seniorButton.setTextColor(Color.GRAY);
				} else if (gameCode.equals("xocdia3")) {
					newbieButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					newbieButton.setTextColor(Color.GRAY);

					juniorButton
							.setBackgroundResource(R.drawable.selector_btn_2);

					juniorButton.setTextColor(Color.GRAY);
					amateurButton
							.setBackgroundResource(R.drawable.selector_btn_2);
					amateurButton.setTextColor(Color.GRAY);

					seniorButton.setBackgroundResource(R.drawable.selector_btn);
					seniorButton.setTextColor(Color.WHITE);
				}
			}
		}
	}

	@Override
	public void handleServerMessage(PacketValue message) {
		super.handleServerMessage(message);
		switch (message.getCode()) {
		// Invite message: values are the sender name, the text and a table code. The code is
		// stored in tableCode, and the popup is shown only while isRunning is false.
		case 803:
			Object[] values = message.getValues();
			String invName = (String) values[0];
			String msg = (String) values[1];
			tableCode = (Integer) values[2];
			if (!isRunning) {
				showInvitePopup(msg);
			}
			break;
		// Codes 4 and 18 both carry a TableState; a null state is treated as no tables at all.
		case 4:
		case 18:
			hideWaitingDialog();
			TableState msg15 = (TableState) message.getValue();
			if (msg15 == null) {
				Toast.makeText(
						this,
						"Hiện tại không có bàn nào, bạn hãy tạo bàn mới để chơi",
						200).show();
				break;
			}

			String gameNameReceived = msg15.getGameCode();
			System.out.println("GAMECODE RECEIVED=" + gameNameReceived);
			// Replies for another level are ignored, for example a late xocdia0 list arriving
			// after switching to xocdia1.
			if (gameNameReceived.equals(gameCode)) {
				Vector rooms = msg15.getTables();

				if (rooms.size() < 1) {
					Toast.makeText(
							this,
							"Hiện tại không có bàn nào, bạn hãy tạo bàn mới để chơi",
							200).show();
					// Returns with the lists untouched, so they stay as the last reload left them.
					return;
				}

				List<TableInfo> listTableInfo = new ArrayList<TableInfo>();
				for (int i = 0; i < rooms.size(); i++) {
					PhomCard roomInfo = (PhomCard) rooms.elementAt(i);

					// Each PhomCard becomes a TableInfo. The int flags become booleans by
					// comparing with 1, and the blind is kept as its decimal string.
					TableInfo tableInfo = new TableInfo(roomInfo.getId(),
							roomInfo.getMaxPlayer(), roomInfo.getNumPlayer(),
							roomInfo.getIsPlaying() == 1,
							roomInfo.getIsLocked() == 1, roomInfo.getBlind()
									+ "");
					tableInfo.fast = roomInfo.getIsQuick() == 1;
					listTableInfo.add(tableInfo);
				}

				Tables t2 = new Tables(listTableInfo);
				long balance = msg15.getBalance();
				// Only a matching, non-empty reply updates the shared session balance.
				TableSession.instance.balance = balance;

				// The first reply after a reload replaces the adapter items. Any later reply
				// before the next reload appends, so tables from several replies accumulate in
				// both lists.
				if (tables == null) {
					tables = t2;
					this.adapter6.items = listTableInfo;
					for (int i = 0; i < listTableInfo.size(); i++) {
						this.tableInfos.add(listTableInfo.get(i));
					}
					this.adapter6.items = sortTables(adapter6.items);
					this.adapter6.notifyDataSetChanged();
				} else {
					int i = 0;
					for (i = 0; i < listTableInfo.size(); i++) {
						this.adapter6.items.add(listTableInfo.get(i));
						this.tableInfos.add(listTableInfo.get(i));
					}
					this.adapter6.items = sortTables(adapter6.items);
					this.adapter6.notifyDataSetChanged();
				}

			}
			break;
		// Code 5 carries the players, deposit and table name that joinTable reads.
		case 5:
			hideWaitingDialog();
			joinTable(TablesXocdiaActivity.this, message);
			break;
		}
	}

	@Override
	protected boolean handleBackKey() {
		leaveGame();
		return true;
	}

	public void refeshTable() {
	}

	/**
	 * Throttled to once every 1500 ms. Reloads the level selected with the buttons (gameCode), the
	 * only one whose reply handleServerMessage accepts.
	 */
	public void refeshTable(View view) {
		long timeCurr = System.currentTimeMillis();
		if (timeCurr - lastRefreshTime > 1500L) {
			lastRefreshTime = timeCurr;
			startConnecting();

			this.tableInfos = new ArrayList();
			if (this.adapter6 != null) {
				this.adapter6.items = new ArrayList<TableInfo>();
				this.adapter6.notifyDataSetChanged();
			}
			this.tables = null;

			TableSession.instance.client.requestTableList(gameCode);

			Toast.makeText(this, "Đang tải", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Quick play also asks for the level selected with the buttons (gameCode).
	 */
	public void quickTable(View view) {
		startConnecting();

		TableSession.instance.client.quickPlay(gameCode);
	}

	@Override
	public void leaveGame() {
		// Calls resumeGame on the client before opening GamesActivity, then finishes so this list
		// screen is removed from the back stack.
		TableSession.instance.client.resumeGame();
		Intent intent = new Intent(this, GamesActivity.class);
		this.startActivity(intent);
		this.finish();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_newbie:
			switchGame("xocdia0");
			break;
		case R.id.btn_junior:
			switchGame("xocdia1");
			break;
		case R.id.btn_amatuer:
			switchGame("xocdia2");
			break;
		case R.id.btn_senior:
			switchGame("xocdia3");
			break;
		}
	}

}
