/*
 * Lists missions sent by the server and lets the player act on them. onResume asks for the list,
 * and a 3500 packet is unpacked into GameItem rows that adapter2 shows. Tapped views pass a
 * mission id in their tag to doMission or collectMission. doMission opens the store listing or the
 * Facebook page, or shows a notice to players without a Facebook id. The back key goes through
 * leaveGame, which opens GamesActivity and finishes this screen.
 */
package com.fenrazo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.GameItemAdapter;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.object.GameItem;
import com.k2.vmg.fenrazo.object.MissionData;

import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class MissionActivity extends BaseActivity {

	/**
	 * Both are set in setupLayout, and adapter2 stays the only data source of missionList.
	 * handleServerMessage gives it new items in place rather than building a new adapter.
	 */
	ListView missionList;
	GameItemAdapter adapter2;

	public static Intent getFacebookIntent(Context ctx) {
		Intent m_oIntent = null;

		// Prefer the Facebook app when it is installed, else fall back to the web page
		try {
			ctx.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			m_oIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("fb://page/100000000000000"));
		} catch (Exception e) {
			m_oIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/examplepage"));
		}

		return m_oIntent;
	}

	@Override
	public void handleServerMessage(PacketValue receiveData) {
		super.handleServerMessage(receiveData);

		switch (receiveData.getCode()) {
		case 3500:

			// Hidden before parsing, so a malformed packet that throws below still leaves no
			// dialog on screen.
			hideWaitingDialog();

			ListValues listValues = (ListValues) receiveData.getValue();
			Vector<String> itemInfos = listValues.getStringValues();
			Vector<Long> intValues = listValues.getIntValues();

			Vector<GameItem> missions = new Vector<GameItem>();

			// Each mission uses two numbers and five strings
			for (int i = 0, j = 0; i < intValues.size(); i = i + 2, j = j + 5) {
				// The count comes from intValues alone, so itemInfos must hold five strings for
				// every pair of numbers or get throws. For the third mission, i=4 and j=10: id and
				// status are ints 4 and 5, title is string 10, description 11, detail 12, imageUrl
				// 13 and note 14.
				MissionData item = new MissionData();
				item.id = intValues.get(i).intValue();
				// Status is kept as the decimal text of the long, so 1 becomes "1".
				item.status = intValues.get(i + 1).toString();

				item.title = itemInfos.get(j);
				item.description = itemInfos.get(j + 1);
				item.imageUrl = itemInfos.get(j + 1 + 2);
				item.detail = itemInfos.get(j + 2);
				item.note = itemInfos.get(j + 1 + 3);

				// The adapter shows GameItems, the type collectMission looks the id up in.
				GameItem row = new GameItem(item.id, 0, item.title, item.description);
				row.imageUrl = item.imageUrl;
				missions.add(row);
			}

			// A fresh vector is built for each reply and handed over whole, then the list view is
			// told to redraw.
			adapter2.setItems(missions);
			adapter2.notifyDataSetChanged();

			break;
		default:
			break;
		}
	}

	/**
	 * Matches the tapped view's numeric tag against the ids of the adapter's rows. Only the first
	 * match sends the collect request, and a tag with no matching row sends nothing. A non-numeric
	 * tag throws NumberFormatException, which is not caught here.
	 */
	public void collectMission(View v) {
		int id = Integer.parseInt(v.getTag().toString());

		for (int i = 0; i < adapter2.items.size(); i++) {
			GameItem item = (GameItem) adapter2.items.get(i);

			if (item.id == id) {
				adapter2.notifyDataSetChanged();

				TableSession.instance.client.collectMission(id);
				break;
			}
		}
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_mission);
		container = (RelativeLayout) findViewById(R.id.table);

		missionList = (ListView) findViewById(R.id.mission_scrollView);
		adapter2 = new GameItemAdapter(this);
		missionList.setAdapter(adapter2);

		initChatView();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected boolean handleBackKey() {
		leaveGame();
		return true;
	}

	@Override
	public void leaveGame() {
		Intent i = new Intent(this, GamesActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	public void onClick(View v) {

	}

	private void openActivity(Activity obj) {
	}

	/**
	 * Any exception, including a non-numeric tag or a failed startActivity, is printed and
	 * swallowed, so a bad tap leaves the screen unchanged.
	 */
	public void doMission(View v) {

		try {
			int id = Integer.parseInt(v.getTag().toString());

			if (id == MissionData.RATE_APP) {
				// The store opens first. The Handler is bound to the calling thread's looper and
				// runs ApplyIndexRunnable with this activity and the id after 60 000 ms (1000 ×
				// 60).
				votePlay(v);

				new Handler().postDelayed(
						new ApplyIndexRunnable(this, id), 1000 * 60);
			} else if (id == MissionData.LIKE_PAGE) {
				// An empty fbUserId means a non-Facebook login, and such players get the toast
				// instead of the page.
				if (!AppConfig.fbUserId.equals("")) {
					startActivity(getFacebookIntent(this));
				} else {
					Toast.makeText(this,
							"Nhiệm vụ này chỉ giành cho tài khoản facebook.",
							Toast.LENGTH_SHORT).show();
				}
			} else if (id == MissionData.FACEBOOK_TASK) {
				if (!AppConfig.fbUserId.equals("")) {
					openActivity(this);
				} else {
					Toast.makeText(this,
							"Nhiệm vụ này chỉ giành cho tài khoản facebook.",
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Both calls run on every resume. Returning from the store or the Facebook page therefore
		// asks for the list again, and the next 3500 reply rebuilds it.
		startConnecting();
		TableSession.instance.client.requestMissions();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Nhiệm vụ");
	}

	/**
	 * Opens the listing through a market: URI. startActivity throws ActivityNotFoundException if
	 * no app handles it, and doMission's catch absorbs that.
	 */
	public void votePlay(View view) {
		Intent marketIntent = new Intent();
		marketIntent.setAction(Intent.ACTION_VIEW);
		marketIntent
				.addCategory("android.intent.category.BROWSABLE");
		marketIntent.setData(Uri
				.parse("market://details?id=vn.vmg.fenrazo"));
		startActivity(marketIntent);
	}

}
