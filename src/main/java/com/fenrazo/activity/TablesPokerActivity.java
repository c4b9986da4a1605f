/*
 * Shows the poker lobby, which lists the tables at one of four levels ("poker0" to "poker3") and
 * moves the player into a table. initData joins the default level, and the level buttons, refresh
 * and quick play send list, join or quick-play requests through TableSession.instance.client. The
 * replies come back through handleServerMessage. A table-list reply fills both adapter5.items and
 * tableInfos, and a join reply launches the game screen through openGameActivity. Level changes
 * and refreshes share lastRefreshTime as a throttle, and they set tables to null so that the next
 * list reply replaces the rows instead of adding to them.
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
import com.k2.vmg.fenrazo.adapters.TablesPokerAdapter;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.message.PhomCard;
import com.k2.vmg.fenrazo.message.TableState;
import com.k2.vmg.fenrazo.parceableobject.PokerPlayers;
import com.k2.vmg.fenrazo.parceableobject.TableInfo;
import com.k2.vmg.fenrazo.parceableobject.Tables;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class TablesPokerActivity extends BaseActivity {
	/**
	 * Filled from the display metrics in onCreate. They are static, so other classes can read them
	 * without an instance.
	 */
	public static int screenWidth;
	public static int screenHeight;
	String defaultGameCode = "";
	protected ListView tableList;
	protected Tables tables;
	private TablesPokerAdapter adapter5;
	/**
	 * Time in milliseconds of the last accepted refresh or level change. Both refeshTable(View)
	 * and selectGameCode use it to drop taps that come too close together.
	 */
	private long lastRefreshTime;
	/**
	 * The level whose tables are shown. A table-list reply is used only when its game code equals
	 * this value.
	 */
	String gameCode;
	private Button newbieButton,juniorButton,amateurButton,seniorButton;
	/**
	 * Holds every TableInfo received since the last reset, for lookups by id in findTableById.
	 */
	public List tableInfos=new ArrayList();
	private Button sortStatusButton;
	/**
	 * Reads the join reply by position: players, deposit, table name, turn, pot, seat count, then
	 * the card Vector. The casts fail if the packet does not keep that order and those types.
	 */
	public static void openGameActivity(BaseActivity activity,PacketValue packet) {
		System.out.println("JOIN Table");
		// players,deposit,tblname,turn,pot,botti,cards
		Object[] values = packet.getValues();
		PokerPlayer[] players = (PokerPlayer[]) values[0];
		List playerList = new ArrayList();
		long deposit = ((Long) values[1]).intValue();
		for (int i = 0; i < players.length; i++) {
			Logger.log("----------- Phom player:" + players[i].username);
			playerList.add(players[i]);
		}
		PokerPlayers playerObjects = new PokerPlayers(playerList);
		long botti=((Long) values[5]).longValue();
		Intent intent = null;
		// A seat count of 5 opens the five-seat game screen. Any other value opens the nine-seat
		// one.
		if (botti==5L) {
			intent=new Intent(activity, GamePokerActivity5.class);
		}else{
			intent=new Intent(activity, GamePokerActivity9.class);
		}
		intent.putExtra("players", playerObjects);
		intent.putExtra("deposit", deposit);
		String tblname = (String) values[2];
		intent.putExtra("tblname", tblname);
		String turn=(String) values[3];
		intent.putExtra("turn", turn);
		long pot=(Long) values[4];
		intent.putExtra("pot", pot);

		System.out.println("JOIN="+tblname+"|"+turn+"|"+pot);
		// The card Vector is copied into an ArrayList of Integer before it is put on the intent as
		// the "cards" extra.
		Vector vec = (Vector)values[6];
		ArrayList cards=new ArrayList();
		for(int i=0;i<vec.size();i++){
			cards.add((Integer)vec.get(i));
		}
		intent.putExtra("cards", cards);
		activity.startActivity(intent);
	}

	/**
	 * Linear search on the index field. It returns the first match, or null when no loaded table
	 * has that id.
	 */
	public TableInfo findTableById(int id) {
		for (int i = 0; i < tableInfos.size(); i++) {
			if(((TableInfo)tableInfos.get(i)).index==id){
				return (TableInfo)tableInfos.get(i);
			}
		}
		return null;
	}
	public List sortTables(List tableList){
		List sortedTable=new ArrayList();
		// An empty list is returned as it is, before any copying.
		if (tableList.size()<=0) {
			return tableList;
		}
		TableInfo[] arrayInfo=new TableInfo[tableList.size()];
		for (int i = 0; i < arrayInfo.length; i++) {
			arrayInfo[i]=(TableInfo)tableList.get(i);		
		}
		// move playing tables behind idle ones
		for (int i = 0; i < arrayInfo.length; i++) {
			for (int j = i+1; j < arrayInfo.length; j++) {
				if (arrayInfo[i].isPlaying==true&&arrayInfo[j].isPlaying!=true) {
					TableInfo temp=arrayInfo[i];
					arrayInfo[i]=arrayInfo[j];
					arrayInfo[j]=temp;
				}
			}                      
		}
		// Adds idle tables grouped by free seats from 1 to 8. A table with maxPlayer 9 and
		// numPlayer 4 has 5 free seats, so it is added on the pass where i is 5.
		for (int i = 1; i <9; i++) { 
			for (int j = 0; j < arrayInfo.length; j++) {
				if (arrayInfo[j].maxPlayer-arrayInfo[j].numPlayer==i&&arrayInfo[j].isPlaying!=true) {
					sortedTable.add(arrayInfo[j]);
				}
			}                      
		}
		for (int i = 1; i <9; i++) { 
			for (int j = 0; j < arrayInfo.length; j++) {
				if (arrayInfo[j].maxPlayer-arrayInfo[j].numPlayer==i&&arrayInfo[j].isPlaying==true) {
					sortedTable.add(arrayInfo[j]);
				}
			}                      
		}
		// Then full tables, then playing tables that do not have exactly 9 free seats, then tables
		// with 9 free seats, all in array order.
		for (int i = 0; i < arrayInfo.length; i++) {
			if (arrayInfo[i].maxPlayer-arrayInfo[i].numPlayer==0) {
				sortedTable.add(arrayInfo[i]);
			}
		}
		for (int i = 0; i < arrayInfo.length; i++) {
			if (arrayInfo[i].isPlaying==true&&arrayInfo[i].maxPlayer-arrayInfo[i].numPlayer!=9) {
				sortedTable.add(arrayInfo[i]);
			}
		}
		for (int i = 0; i < arrayInfo.length; i++) {
			if (arrayInfo[i].maxPlayer-arrayInfo[i].numPlayer==9) {
				sortedTable.add(arrayInfo[i]);
			}
		}
		return tableList;
	}

	@Override
	public void handleServerMessage(PacketValue packet) {
		super.handleServerMessage(packet);
		switch (packet.getCode()) {
		// invitation to a table
		case 803:
			Object[] value2=packet.getValues();
			String inviteId=(String)value2[0];
			String inviteName=(String)value2[1];
			tableCode=(Integer)value2[2];

			if (!isRunning) {
				showInvitePopup(inviteName);
			}
			break;
		// reply to a join request
		case 5:
			hideWaitingDialog();
			openGameActivity(this,packet);
			break;
		// table list
		case 4:
		case 18:
			hideWaitingDialog();
			TableState tableState = (TableState) packet.getValue();
			// A null table state means no list was sent, so the user gets a toast instead of any
			// change to the rows.
			if (tableState == null) {
				Toast.makeText(TablesPokerActivity.this,
						"Hiện tại không có bàn nào, bạn hãy tạo bàn mới để chơi",
						200).show();
				break;
			}

			String cd = tableState.getGameCode();
			System.out.println("GAMECODE RECEIVED="+cd);
			// Replies for a level other than the one now selected are ignored. This keeps a late
			// reply from an earlier level out of the list.
			if (cd.equals(gameCode)) {
				Vector recvtbls = tableState.getTables();

				if (recvtbls.size() < 1) {
					Toast.makeText(TablesPokerActivity.this,
							"Hiện tại không có bàn nào, bạn hãy tạo bàn mới để chơi",
							200).show();
					break;
				}
				List list = new ArrayList();
				for (int i = 0; i < recvtbls.size(); i++) {
					PhomCard tb = (PhomCard) recvtbls.elementAt(i);
					// The flags arrive as ints and become booleans only when equal to 1. The blind
					// is kept as a string for display.
					TableInfo table = new TableInfo(tb.getId(),
							tb.getMaxPlayer(), tb.getNumPlayer(),tb.getIsPlaying()==1,tb.getIsLocked()==1, tb.getBlind()+"");
					table.fast=tb.getIsQuick()==1;
					list.add(table);
				}
				Tables tblComponents = new Tables(list);
				long balance = tableState.getBalance();
				// The balance sent with the table list becomes the shared session balance.
				TableSession.instance.balance = balance;
				// When tables is null (first reply since a reset), the rows are replaced by this
				// list. Otherwise the new rows are added to the ones already shown.
				if(tables==null){
					tables=tblComponents;
					adapter5.items=list;
					for (int i = 0; i < list.size(); i++) {
						tableInfos.add((TableInfo)list.get(i));
					}
					adapter5.items=sortTables(adapter5.items);
					adapter5.notifyDataSetChanged();
				}else{
					for (int i = 0; i < list.size(); i++) {
						adapter5.items.add((TableInfo)list.get(i));
						tableInfos.add((TableInfo)list.get(i));
					}
					adapter5.items=sortTables(adapter5.items);
					adapter5.notifyDataSetChanged();
				}
			}
			break;
		}
	}


	public void enterTable(int tableID) {
		// Uses the cached TableInfo, so the table must have come in a list reply since the last
		// reset.
		if (findTableById(tableID).hasPassword) {
			FullscreenDialog dialog=new FullscreenDialog(TablesPokerActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
			dialog.setContentView(R.layout.dialog_input_pass_new);
			dialog.show();
			ImageButton cancel=(ImageButton) dialog.findViewById(R.id.close);
			cancel.setOnClickListener(new PokerDismissDialogClick(this, dialog));
			EditText input=(EditText)dialog.findViewById(R.id.edt_pass);
			input.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
			Button join=(Button)dialog.findViewById(R.id.set);
			// The join button handler gets the password field, the table id and the dialog, so the
			// join request is made from the dialog.
			join.setOnClickListener(new PokerJoinSelectedTableClick(this, input,
					tableID, dialog));	
		} else {
			// Without a password, the waiting state starts and the join request is sent right
			// away. The answer comes back as packet code 5.
			startConnecting();
			TableSession.instance.client.joinTable(tableID);
		}
	}

	@Override
	protected void setupLayout() {
		this.setContentView(R.layout.activity_poker_tables);
		container = (RelativeLayout) findViewById(R.id.table);
		tableList = (ListView) findViewById(R.id.table_scrollView);
		adapter5 = new TablesPokerAdapter(TablesPokerActivity.this);
		tableList.setAdapter(adapter5);
		newbieButton=(Button) findViewById(R.id.btn_newbie);
		newbieButton.setOnClickListener(this);
		juniorButton=(Button) findViewById(R.id.btn_junior);
		juniorButton.setOnClickListener(this);
		amateurButton=(Button) findViewById(R.id.btn_amatuer);
		amateurButton.setOnClickListener(this);
		seniorButton=(Button) findViewById(R.id.btn_senior);
		seniorButton.setOnClickListener(this);

		Button sort_id = (Button) findViewById(R.id.table_sort_id);

		Button sort_money = (Button) findViewById(R.id.table_sort_money);

		 sortStatusButton = (Button) findViewById(R.id.table_sort_status);

		// Calls the overload with no arguments, which has an empty body here.
		refeshTable();
		initChatView();
	}

	@Override
	protected void initData() {
		// The newbie level is the starting level. Joining the game here leads the server to send
		// the first table list.
		defaultGameCode="poker0";
		gameCode = defaultGameCode;
		TableSession.instance.gameType = defaultGameCode;
		System.out.println("JOIN GAME="+defaultGameCode);
		TableSession.instance.client.joinGame(defaultGameCode);
	}

	@Override
	public void onCreate(Bundle instance) {
		super.onCreate(instance);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;
	}

	public void quickTable(View view) {
		startConnecting();
		// Quick join uses the level currently selected with the level buttons (gameCode).
		TableSession.instance.client.quickPlay(gameCode);
	}

	public void goTable(View view) {
		// Opens a dialog where the player types a table id and a password. Joining is handed to
		// PokerJoinTableDialogClick, and cancelling to PokerCancelDialogClick.
		FullscreenDialog dialog=new FullscreenDialog(TablesPokerActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_go_table);
		dialog.show();
		LinearLayout bgr=(LinearLayout) dialog.findViewById(R.id.bgr);
		ImageButton cancel=(ImageButton) dialog.findViewById(R.id.close);
		cancel.setOnClickListener(new PokerCancelDialogClick(this, dialog,bgr));
		EditText inputId=(EditText)dialog.findViewById(R.id.edt_table_id);
		EditText inputPass=(EditText)dialog.findViewById(R.id.edt_table_pass);
		Button join=(Button)dialog.findViewById(R.id.set);
		join.setOnClickListener(new PokerJoinTableDialogClick(this,
				inputId, inputPass,bgr, dialog));
	}
	public void refeshTable(View view) {
		long cur = System.currentTimeMillis();
		// Taps within 1500 ms of the last accepted refresh are ignored. With a refresh at 0 ms, a
		// tap at 1200 ms does nothing, and a tap at 1600 ms goes through.
		if (cur - lastRefreshTime > 1500) {
			lastRefreshTime = cur;
			startConnecting();
			// Clears the cache and the rows, and sets tables to null, before the request goes out,
			// so the reply fills an empty list.
			tableInfos=new ArrayList();
			if (adapter5!=null) {
				adapter5.items=new ArrayList();
				adapter5.notifyDataSetChanged();
			}
			tables=null;
			TableSession.instance.client.requestTableList(gameCode);
			Toast.makeText(TablesPokerActivity.this, "Đang tải", Toast.LENGTH_SHORT).show();
		}
	}
	public void refeshTable() {
		
	}
	protected void selectGameCode(String code) {
		long cur = System.currentTimeMillis();
		// The throttle here is 2000 ms. Choosing the level that is already selected does nothing
		// and does not update lastRefreshTime.
		if (cur - lastRefreshTime > 2000) {
			if (!code.equals(gameCode)) {
				gameCode = code;
				lastRefreshTime = cur;
				startConnecting();
				tableInfos.clear();
				if (adapter5!=null) {
					adapter5.items=new ArrayList();
					adapter5.notifyDataSetChanged();
				}
				tables=null;
				TableSession.instance.client.requestTableList(code);
				Toast.makeText(TablesPokerActivity.this, "Tải danh sách bàn chơi", Toast.LENGTH_SHORT).show();
			
				// Highlights only the chosen level's button with the white-text style and resets
				// the other three buttons. An unknown code leaves the buttons unchanged.
				if (code.equals("poker0")) {
					newbieButton.setBackgroundResource(R.drawable.selector_btn);
					newbieButton.setTextColor(Color.WHITE);
					juniorButton.setBackgroundResource(R.drawable.selector_btn_2);
					juniorButton.setTextColor(Color.BLACK);
					amateurButton.setBackgroundResource(R.drawable.selector_btn_2);
					amateurButton.setTextColor(Color.BLACK);
					seniorButton.setBackgroundResource(R.drawable.selector_btn_2);
					seniorButton.setTextColor(Color.BLACK);
				}else
				if (code.equals("poker1")) {
					newbieButton.setBackgroundResource(R.drawable.selector_btn_2);
					newbieButton.setTextColor(Color.BLACK);
					juniorButton.setBackgroundResource(R.drawable.selector_btn);
					juniorButton.setTextColor(Color.WHITE);
					amateurButton.setBackgroundResource(R.drawable.selector_btn_2);
					amateurButton.setTextColor(Color.BLACK);
					seniorButton.setBackgroundResource(R.drawable.selector_btn_2);
					seniorButton.setTextColor(Color.BLACK);
				}else
				if (code.equals("poker2")) {
					newbieButton.setBackgroundResource(R.drawable.selector_btn_2);
					newbieButton.setTextColor(Color.BLACK);
					juniorButton.setBackgroundResource(R.drawable.selector_btn_2);
					juniorButton.setTextColor(Color.BLACK);
					amateurButton.setBackgroundResource(R.drawable.selector_btn);
					amateurButton.setTextColor(Color.WHITE);
					seniorButton.setBackgroundResource(R.drawable.selector_btn_2);
					seniorButton.setTextColor(Color.BLACK);
				}else
				if (code.equals("poker3")) {
					newbieButton.setBackgroundResource(R.drawable.selector_btn_2);
					newbieButton.setTextColor(Color.BLACK);
					juniorButton.setBackgroundResource(R.drawable.selector_btn_2);
					juniorButton.setTextColor(Color.BLACK);
					amateurButton.setBackgroundResource(R.drawable.selector_btn_2);
					amateurButton.setTextColor(Color.BLACK);
					seniorButton.setBackgroundResource(R.drawable.selector_btn);
					seniorButton.setTextColor(Color.WHITE);
				}
			}
		}

	}

	@Override
	protected boolean handleBackKey() {
		// The back key leaves the lobby and returns true.
		leaveGame();
		return true;
	}

	@Override
	public void leaveGame() {
		// Resumes the game on the client, then opens the games screen and finishes this one, so
		// back does not return to the lobby.
		TableSession.instance.client.resumeGame();
		Intent intent = new Intent(this, GamesActivity.class);
		startActivity(intent);
		this.finish();
	}

	@Override
	public void onClick(View v) {
		// Each level button maps to its game code. Any other view id does nothing.
		switch (v.getId()) {
		case R.id.btn_newbie:
			selectGameCode("poker0");
			break;
		case R.id.btn_junior :
			selectGameCode("poker1");
			break;
		case R.id.btn_amatuer:
			selectGameCode("poker2");
			break;
		case R.id.btn_senior: 
			selectGameCode("poker3");
			break;
		default:
			break;
		}
	}
}
