/*
 * Shows the tables of the game type held in TableSession.instance and lets the user sort them,
 * enter one, create one or quick-join. initData or refeshTable(View) sends a list request.
 * handleServerMessage turns each PhomCard in the reply into a TableInfo and puts it both in
 * tableInfos and in the adapter's items. The tables field acts as a marker: refeshTable(View)
 * nulls it so the next reply replaces the adapter's items, and later replies are appended.
 * selectTab reorders tableInfos and keeps each sort direction in the tag of the header view it
 * receives.
 */
package com.fenrazo.activity;

import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.adapters.TablesAdapter;
import com.k2.vmg.fenrazo.billing.BetAmounts;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.PhomCard;
import com.k2.vmg.fenrazo.message.TableState;
import com.k2.vmg.fenrazo.parceableobject.TableInfo;
import com.k2.vmg.fenrazo.parceableobject.Tables;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class TablesActivity extends BaseActivity {
	/**
	 * Filled from the default display in onCreate; being static, they hold the last size measured
	 * by any instance.
	 */
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * Time in milliseconds of the last accepted manual refresh; it starts at 0, so the first
	 * refresh always passes the 1500 ms throttle.
	 */
	private long last_ref;
	/**
	 * Null until a table-list reply is handled after creation or a refresh; handleServerMessage
	 * uses null to decide between replacing and appending the adapter's items.
	 */
	protected Tables tables;
	/**
	 * Holds the TableInfo objects in the order last shown; selectTab swaps in a reordered list.
	 */
	public List tableInfos = new ArrayList();
	protected ListView tableList;
	private TablesAdapter tablesAdapter;
	String currentGame = "";
	TextView titleText;

	/**
	 * Linear search on TableInfo.index that returns the first match, or null when no loaded table
	 * has that id.
	 */
	public TableInfo findTable(int id) {
		for (int i = 0; i < tableInfos.size(); i++) {
			if (((TableInfo) tableInfos.get(i)).index == id) {
				return (TableInfo) tableInfos.get(i);
			}
		}
		return null;
	}

	// typeSort: 0 = by table id, 1 = by bet, 2 = by status; the view's tag holds the current direction
	public void selectTab(int typeSort, View v) {
		// Each sort is a pairwise exchange over an array copy, O(n²) and not stable; v must carry
		// a non-null tag, and an empty list returns before the tag is read or changed.
		int count = 0;
		if (tableInfos == null || tableInfos.size() <= 0) {
			return;
		}
		List tempTableInfos = new ArrayList();
		TableInfo[] arrTableInfos = new TableInfo[tableInfos.size()];
		for (int i = 0; i < arrTableInfos.length; i++) {
			arrTableInfos[i] = (TableInfo) tableInfos.get(i);
		}
		TableInfo change;
		switch (typeSort) {
		case 0:
			for (int i = 0; i < arrTableInfos.length; i++) {
				for (int j = i + 1; j < arrTableInfos.length; j++) {
					// Tag "up" sorts ascending by table number and any other tag sorts descending;
					// the tag is then flipped so the next click reverses the order.
					if (v.getTag().equals("up")) {
						if (arrTableInfos[i].index > arrTableInfos[j].index) {
							change = arrTableInfos[i];
							arrTableInfos[i] = arrTableInfos[j];
							arrTableInfos[j] = change;
						}
					} else {
						if (arrTableInfos[i].index < arrTableInfos[j].index) {
							change = arrTableInfos[i];
							arrTableInfos[i] = arrTableInfos[j];
							arrTableInfos[j] = change;
						}
					}
				}
			}
			if (v.getTag().equals("up")) {
				v.setTag("down");
				Toast.makeText(this, "Hiển thị bàn theo số bàn tăng dần", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "Hiển thị bàn theo số bàn giảm dần", Toast.LENGTH_SHORT).show();
				v.setTag("up");
			}

			for (count = 0; count < arrTableInfos.length; count++) {
				tempTableInfos.add(arrTableInfos[count]);
			}
			break;
		case 1:
			for (int i = 0; i < arrTableInfos.length; i++) {
				for (int j = i + 1; j < arrTableInfos.length; j++) {
					if (v.getTag().equals("up")) {
						// bet is the blind as text, so length is compared first: "500" (3 chars)
						// sorts before "1000" (4 chars) in ascending order, where a plain string
						// compare would put "1000" first.
						if (arrTableInfos[i].bet.length() > arrTableInfos[j].bet.length()) {
							change = arrTableInfos[i];
							arrTableInfos[i] = arrTableInfos[j];
							arrTableInfos[j] = change;
						} else {
							// Only strings of equal length fall back to a text compare, which for
							// digit strings of equal length matches numeric order.
							if (arrTableInfos[i].bet.length() == arrTableInfos[j].bet.length())
								if (arrTableInfos[i].bet.compareToIgnoreCase(arrTableInfos[j].bet) > 0) {
									change = arrTableInfos[i];
									arrTableInfos[i] = arrTableInfos[j];
									arrTableInfos[j] = change;
								}
						}
					} else {
						if (arrTableInfos[i].bet.length() < arrTableInfos[j].bet.length()) {
							change = arrTableInfos[i];
							arrTableInfos[i] = arrTableInfos[j];
							arrTableInfos[j] = change;
						} else {
							if (arrTableInfos[i].bet.length() == arrTableInfos[j].bet.length())
								if (arrTableInfos[i].bet.compareToIgnoreCase(arrTableInfos[j].bet) < 0) {
									change = arrTableInfos[i];
									arrTableInfos[i] = arrTableInfos[j];
									arrTableInfos[j] = change;
								}
						}
					}
				}
			}
			if (v.getTag().equals("up")) {
				Toast.makeText(this, "Hiển thị bàn theo số tiền tăng dần", 300).show();
				v.setTag("down");
			} else {
				Toast.makeText(this, "Hiển thị bàn theo số tiền giảm dần", 300).show();
				v.setTag("up");
			}

			// The reference is the seat capacity of the first table after sorting; tables whose
			// free-seat count (maxPlayer - numPlayer) equals it are pushed to the end.
			int index = arrTableInfos[0].maxPlayer;
			
			for(int i = 0; i < arrTableInfos.length;i++){
				// The three passes split the tables without overlap: partly filled first, then
				// full (0 free seats), then those whose free seats equal the reference, each pass
				// keeping the bet order. Example: with reference 4, a 4-seat table holding 2
				// players goes first, one holding 4 goes second and an empty one goes last.
				if(arrTableInfos[i].maxPlayer - arrTableInfos[i].numPlayer!=0 &&arrTableInfos[i].maxPlayer - arrTableInfos[i].numPlayer!= index)
					tempTableInfos.add(arrTableInfos[i]);
			}
			for(int i = 0; i < arrTableInfos.length;i++){
				if(arrTableInfos[i].maxPlayer - arrTableInfos[i].numPlayer==0 &&arrTableInfos[i].maxPlayer - arrTableInfos[i].numPlayer!= index)
					tempTableInfos.add(arrTableInfos[i]);
			}
			for (count = 0; count < arrTableInfos.length; count++) {
				if(arrTableInfos[count].maxPlayer - arrTableInfos[count].numPlayer== index)
				tempTableInfos.add(arrTableInfos[count]);
			}
			break;
		case 2:
			// Tag "pause" moves non-playing tables ahead of playing ones and "playing" does the
			// reverse; with any other tag the array keeps its order.
			for (int i = 0; i < arrTableInfos.length; i++) {
				for (int j = i + 1; j < arrTableInfos.length; j++) {
					if (v.getTag().equals("pause")) {
						if (arrTableInfos[i].isPlaying == true && arrTableInfos[j].isPlaying == false) {
							change = arrTableInfos[i];
							arrTableInfos[i] = arrTableInfos[j];
							arrTableInfos[j] = change;
						}
					} else if(v.getTag().equals("playing")){
						if (arrTableInfos[i].isPlaying == false && arrTableInfos[j].isPlaying == true) {
							change = arrTableInfos[i];
							arrTableInfos[i] = arrTableInfos[j];
							arrTableInfos[j] = change;
						}
					}
				}
			}
			// isPause holds the isPlaying value of the leading group: false (waiting tables) for
			// tag "pause", true otherwise.
			boolean isPause = false;
			if (v.getTag().equals("pause")) {
				isPause = false;
			} else {
				isPause = true;
			}
			// Leading-state tables with 1, 2 and then 3 free seats come first, so those closest to
			// full head the list, followed by the full leading-state tables.
			for (int i = 1; i < 4; i++) {
				for (int j = 0; j < arrTableInfos.length; j++) {
					if (arrTableInfos[j].maxPlayer - arrTableInfos[j].numPlayer == i && arrTableInfos[j].isPlaying == isPause)
						tempTableInfos.add(arrTableInfos[j]);
				}

			}
			for (int j = 0; j < arrTableInfos.length; j++) {
				if (arrTableInfos[j].maxPlayer - arrTableInfos[j].numPlayer ==0&& arrTableInfos[j].isPlaying == isPause)
					tempTableInfos.add(arrTableInfos[j]);
			}
			// Then all tables in the other state, apart from those with 4 free seats. Any table
			// with 4 free seats goes last, whatever its state. A leading-state table with more
			// than 4 free seats, or a negative count, is added in this pass as well.
			for (int j = 0; j < arrTableInfos.length; j++) {
				if ((arrTableInfos[j].isPlaying != isPause || arrTableInfos[j].maxPlayer - arrTableInfos[j].numPlayer > 4
						|| arrTableInfos[j].maxPlayer - arrTableInfos[j].numPlayer < 0)
						&& arrTableInfos[j].maxPlayer - arrTableInfos[j].numPlayer != 4)
					tempTableInfos.add(arrTableInfos[j]);
			}

			for (count = 0; count < arrTableInfos.length; count++) {
				if(arrTableInfos[count].maxPlayer - arrTableInfos[count].numPlayer== 4)
				tempTableInfos.add(arrTableInfos[count]);
			}

			// Flips the tag between "pause" and "playing"; a tag with neither value is left
			// unchanged.
			if (v.getTag().equals("pause")) {
				Toast.makeText(this, "Hiển thị bàn trạng thái bàn chờ", 300).show();
				v.setTag("playing");
			} else if (v.getTag().equals("playing")) {
				Toast.makeText(this, "Hiển thị bàn trạng thái bàn đang chơi", 300).show();
				v.setTag("pause");
			}

			break;
		}

		// The adapter's items are pointed at a copy of the new list, so tableInfos and the adapter
		// hold separate lists with the same items.
		this.tableInfos = tempTableInfos;
		if (tableInfos != null) {
			tablesAdapter.items = new ArrayList(tableInfos);
			tablesAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void initData() {
		Toast.makeText(this, "Tải bàn chơi", Toast.LENGTH_SHORT).show();
		// currentGame is fixed here and reused by the manual refresh and by quick play; the rows
		// are built later in handleServerMessage when a code 4 or 18 message brings a TableState.
		currentGame = TableSession.instance.gameType;
		TableSession.instance.client.requestTableList(currentGame);
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_tables);
		((RelativeLayout) findViewById(R.id.btn_refresh)).setOnTouchListener(this);
		((Button) findViewById(R.id.btn_gotable)).setOnTouchListener(this);
		((Button) findViewById(R.id.btn_create_table)).setOnTouchListener(this);
		((Button) findViewById(R.id.btn_playnow)).setOnTouchListener(this);
		container = ((RelativeLayout) findViewById(R.id.table));
		tableList = ((ListView) findViewById(R.id.table_scrollView));
		titleText = ((TextView) findViewById(R.id.table_title));
		tablesAdapter = new TablesAdapter(this);
		tableList.setAdapter(tablesAdapter);
		findViewById(R.id.ln_id).setOnClickListener(new TablesNumberSortClick(this));
		findViewById(R.id.ln_money).setOnClickListener(new TablesBetSortClick(this));
		findViewById(R.id.ln_status).setOnClickListener(new TablesStatusSortClick(this));

		// This overload only sets the title and sends no request.
		refeshTable();
		initChatView();

		Button createTableBtn = (Button) findViewById(R.id.btn_create_table);
		// The create button is hidden for these five game types, while the other buttons stay.
		if (TableSession.instance.gameType.equals("caothuphom") || TableSession.instance.gameType.equals("caothutienlenmn")
				|| TableSession.instance.gameType.equals("caothulieng") || TableSession.instance.gameType.equals("caothubing")
				|| TableSession.instance.gameType.equals("caothubacay")) {
			createTableBtn.setVisibility(LinearLayout.GONE);
		}

	}

	@Override
	protected boolean handleBackKey() {
		// Leaving returns to the games list rather than only closing this screen.
		leaveGame();
		return false;
	}

	@Override
	public void leaveGame() {
		// The client is told to resume before GamesActivity starts and this activity finishes.
		TableSession.instance.client.resumeGame();
		startActivity(new Intent(this, GamesActivity.class));
		finish();
	}

	@Override
	public void handleServerMessage(PacketValue values) {
		// The base class sees every message first; only the codes below are handled here.
		super.handleServerMessage(values);
		switch (values.getCode()) {
		case 4:
		case 18:
			hideWaitingDialog();
			TableState tables2 = (TableState) values.getValue();
			// A null state or an empty table vector only shows a toast and returns, so the shown
			// list, the balance and the tables marker keep their values.
			if (tables2 == null) {
				Toast.makeText(this, "Hiện tại không có bàn nào, bạn hãy tạo bàn mới để chơi", 200).show();
				
				return;
			}
			Vector vtables = tables2.getTables();
			if (vtables.size() < 1) {
				Toast.makeText(this, "Hiện tại không có bàn nào, bạn hãy tạo bàn mới để chơi", 200).show();
				return;
			}
			List tlist = new ArrayList();
			for (int i = 0; i < vtables.size(); i++) {
				PhomCard rmi = (PhomCard) vtables.elementAt(i);
				// Int flags become booleans when equal to 1, and the blind becomes a String, which
				// is why selectTab compares bets by length before text.
				TableInfo t = new TableInfo(rmi.getId(), rmi.getMaxPlayer(), rmi.getNumPlayer(),
						rmi.getIsPlaying() == 1, rmi.getIsLocked() == 1, rmi.getBlind() + "");
				t.fast = (rmi.getIsQuick() == 1);
				tlist.add(t);
			}
			Tables tables = new Tables(tlist);
			long balance = tables2.getBalance();
			// The balance from the reply overwrites the shared session value on every non-empty
			// reply.
			TableSession.instance.balance = balance;
			// On the first reply since creation or a refresh, the adapter takes tlist itself as
			// its items, and tableInfos, empty at that point, receives the same entries.
			if (this.tables == null) {
				this.tables = tables;
				this.tablesAdapter.items = tlist;
				for (int i = 0; i < tlist.size(); i++) {
					tableInfos.add(tlist.get(i));
				}
				this.tablesAdapter.notifyDataSetChanged();
			} else {
				// Later replies append to both lists, so several replies between refreshes
				// accumulate their tables.
				for (int i = 0; i < tlist.size(); i++) {
					tablesAdapter.items.add((TableInfo) tlist.get(i));
					tableInfos.add(tlist.get(i));
				}
				this.tablesAdapter.notifyDataSetChanged();
			}
			break;
		case 5:
			hideWaitingDialog();
			// Code 5 closes the waiting dialog and opens the game screen with the message's data.
			this.startGameActivity(this, values, false);
			break;
		case 803:
			Object[] aarr = values.getValues();
			// Code 803 carries a name, a message text and an Integer table code in that order; the
			// code is kept in tableCode, and the popup appears only while isRunning is false.
			String joinName = (String) aarr[0];
			String message = (String) aarr[1];
			this.tableCode = ((Integer) aarr[2]).intValue();
			if (!isRunning) {
				showInvitePopup(message);
			}
			break;
		}
	}

	public void enterTable(int id) {
		// A password table opens a dialog whose confirm listener gets the field, the id and the
		// dialog; any other table starts connecting and is joined directly.
		if (findTable(id).hasPassword) {
			final FullscreenDialog dialog = new FullscreenDialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
			dialog.setContentView(R.layout.dialog_input_pass_new);
			dialog.show();
			ImageButton closeBtn = (ImageButton) dialog.findViewById(R.id.close);
			closeBtn.setOnClickListener(new DismissDialogClick(this, dialog));

			// IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to its full-screen edit
			// view, so the dialog stays visible while typing.
			final EditText pass = (EditText) dialog.findViewById(R.id.edt_pass);
			// IME_FLAG_NO_EXTRACT_UI
			pass.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			Button set = (Button) dialog.findViewById(R.id.set);
			set.setOnClickListener(new JoinSelectedTableClick(this, pass, id, dialog));
		} else {
			this.startConnecting();
			TableSession.instance.client.joinTable(id);
		}
	}

	public void refeshTable(View v) {
		// The labeled block works as an early exit: break skips the refresh when the last one was
		// at most 1500 ms ago. Example: with last_ref 10000, a call at 11200 gives a gap of 1200
		// and is ignored, while a call at 11600 gives 1600 and the refresh runs.
		logout: {
			long now = System.currentTimeMillis();
			if (now - last_ref <= 1500) {
				break logout;
			}
			last_ref = now;
			this.startConnecting();
			// Clearing tableInfos and nulling tables makes the next reply replace the adapter's
			// items instead of appending to them.
			tableInfos.clear();
			tables = null;
			TableSession.instance.client.requestTableList(currentGame);
			Toast.makeText(this, "Đang tải lại bàn chơi", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records the default display size in pixels into the static fields after the base setup.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void quickTable(View v) {
		// Quick play uses the game type captured in initData.
		this.startConnecting();
		TableSession.instance.client.quickPlay(currentGame);
	}

	public void refeshTable() {
		titleText.setText(AppUtils.resolveGameName(TableSession.instance.gameType));
	}

	public void goTable(View v) {
		FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_go_table);
		dialog.show();
		final LinearLayout parent = (LinearLayout) dialog.findViewById(R.id.bgr);
		ImageButton closeBtn = (ImageButton) dialog.findViewById(R.id.close);
		// The close listener gets the dialog and its background layout; the confirm listener reads
		// the typed table id and password.
		closeBtn.setOnClickListener(new GoTableDismissListener(this, dialog, parent));

		final EditText id = (EditText) dialog.findViewById(R.id.edt_table_id);
		final EditText pass = (EditText) dialog.findViewById(R.id.edt_table_pass);
		Button set = (Button) dialog.findViewById(R.id.set);
		set.setOnClickListener(new JoinTableDialogClick(this, id, pass, parent, dialog));
	}

	public void createTable(View v) {
		final FullscreenDialog dialog = new FullscreenDialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_create_table);
		dialog.show();

		final LinearLayout parent = (LinearLayout) dialog.findViewById(R.id.bgr);
		LinearLayout ln_numberplayer = (LinearLayout) dialog.findViewById(R.id.layoutSetNumberPlayer);
		LinearLayout ln_pass = (LinearLayout) dialog.findViewById(R.id.layout_matkhau);

		// For this game type the player-count and password rows are INVISIBLE, which keeps their
		// space in the layout.
		if (TableSession.instance.gameType.equals("bacaychuong")) {
			ln_numberplayer.setVisibility(LinearLayout.INVISIBLE);
			ln_pass.setVisibility(LinearLayout.INVISIBLE);
		}

		ImageButton closeDialog = (ImageButton) dialog.findViewById(R.id.close);
		closeDialog.setOnClickListener(new CancelDialogClick(this, dialog, parent));

		final SliderDatTienView sliderDatTien = (SliderDatTienView) dialog.findViewById(R.id.slider_datien);
		// The bet slider offers the values from BetAmounts.
		sliderDatTien.setValues(BetAmounts.getValues());

		final EditText numberPlayer = (EditText) dialog.findViewById(R.id.spinner_number_player);
		final EditText tablepass = (EditText) dialog.findViewById(R.id.dialog_create_table_pass);

		Button setTable = (Button) dialog.findViewById(R.id.set);
		setTable.setOnClickListener(
				new CreateTableDialogClick(this, dialog, sliderDatTien, numberPlayer, tablepass, parent));

		// The solo game types also hide the player-count row.
		if (TableSession.instance.gameType.equals("solosam") || TableSession.instance.gameType.equals("solotienlenmn")
				|| TableSession.instance.gameType.equals("solotienlenmndc")) {
			ln_numberplayer.setVisibility(LinearLayout.INVISIBLE);
		}
		
		LinearLayout layout_theloai = (LinearLayout) dialog.findViewById(R.id.layout_theloai);
		// The category row shows only for the "chan" game type and is removed from the layout
		// (GONE) for all others.
		if(TableSession.instance.gameType.equals("chan")){
			layout_theloai.setVisibility(LinearLayout.VISIBLE);
		} else {
			layout_theloai.setVisibility(LinearLayout.GONE);
		}
			
	}
}
