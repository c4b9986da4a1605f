/*
 * Shows reward missions from a 3505 server packet and routes taps on them. The gift row opens
 * XinTienActivity with the pending request list, and the more-games row opens MoreGameActivity.
 * setupLayout sends the list request and reads that request list from the starting intent. The
 * list feeds the gift row's badge count and the deletions in onAction. A 3009 packet reports a
 * grant result as a toast.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.activity.listeners.ActionListener;
import com.k2.vmg.fenrazo.adapters.GameItemAdapter;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.object.AppRequest;
import com.k2.vmg.fenrazo.object.GameItem;

import java.util.ArrayList;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class MissionActivity2 extends BaseActivity implements ActionListener {

	ListView missionList;
	GameItemAdapter adapter3;

	/**
	 * These constants are mission ids as they arrive in the packet. handleServerMessage and
	 * onResult switch on a row's id converted with longToInt, and ids outside 1 to 3 get no icon
	 * and no action.
	 */
	public final int typeMoreGames = 3;
	public final int typeGift = 2;
	public final int typeAvatar = 1;

	/**
	 * missions backs the adapter. requests holds AppRequest objects from the intent and is shared
	 * by the gift badge, openGift and onAction.
	 */
	ArrayList missions = new ArrayList();
	ArrayList requests = new ArrayList();

	@SuppressWarnings("static-access")
	@Override
	public void handleServerMessage(PacketValue receiveData) {

		super.handleServerMessage(receiveData);

		switch (receiveData.getCode()) {
		case 3505:

			missions = new ArrayList();
			ListValues listValues = (ListValues) receiveData.getValue();
			Vector<String> itemInfos = listValues.getStringValues();
			Vector<Long> intValues = listValues.getIntValues();

			// Each mission takes two numbers and two strings, at index 2i and 2i+1, with the count
			// taken from the strings. Six strings give three missions, and an odd trailing string
			// is ignored. intValues must hold at least as many entries as itemInfos.
			for (int i = 0; i < (itemInfos.size() / 2); i++) {
				GameItem item = new GameItem(intValues.get(i * 2),
						intValues.get((i * 2) + 1), itemInfos.get(i * 2),
						itemInfos.get((i * 2) + 1));

				switch (this.longToInt(item.id)) {
				case typeAvatar:
					item.icon = getResources().getDrawable(R.drawable.user_non_avatar);
					break;
				case typeGift:
					item.icon = getResources().getDrawable(R.drawable.koin_free2);

					// The gift badge counts the pending requests as they stand when this packet
					// arrives.
					if (this.requests != null) {
						item.notiCount = this.requests.size();
					}
					break;
				case typeMoreGames:
					item.icon = getResources().getDrawable(R.drawable.koin_free3);
					break;
				default:
					break;
				}

				missions.add(item);
			}

			// With no missions in the packet, the no_item notice stays visible.
			if (missions != null && missions.size() > 0) {
				TextView below = (TextView) this.findViewById(R.id.no_item);
				below.setVisibility(View.GONE);
			}

			setupList();

			break;

		case 3009:

			// vl[0] is the result. Zero means vl[1] is a message to show as it is; otherwise both
			// values go into the grant text.
			Object[] vl = receiveData.getValues();
			long result = (Long) vl[0];

			if (result == 0) {
				Toast.makeText(getBaseContext(), (String) vl[1], 3000).show();
			} else {
				Toast.makeText(getBaseContext(),
						"Bạn được tặng " + vl[0] + ", tài khoản hiện tại là "
								+ vl[1], 3000).show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Builds a new adapter on each call instead of reusing adapter3, and passes this activity as
	 * its ActionListener.
	 */
	private void setupList() {

		missionList = (ListView) findViewById(R.id.scrollView1);
		adapter3 = new GameItemAdapter(getBaseContext());
		adapter3.setItems(missions);
		adapter3.setOnItemClickListener(this);
		missionList.setAdapter(adapter3);
		adapter3.notifyDataSetChanged();
	}

	private void deleteRequest(String reqId) {
		// The URL keeps its %s placeholder. The request id goes to LinkCheckThread separately, and
		// start runs the thread off the UI thread.
		String linkCheck = "https://graph.facebook.com/%s?method=delete&access_token="
				+ AppConfig.fbAccessToken;
		LinkCheckThread linkCheckThread = new LinkCheckThread(this, linkCheck,
				reqId);
		linkCheckThread.start();
	}

	protected void openGift() {

		// Only account names starting with "fb" may open gifts; any other account gets the toast
		// and nothing else.
		if (!TableSession.instance.accountName.startsWith("fb")) {
			Toast.makeText(getBaseContext(),
					"Chỉ tài khoản Facebook mới sử dụng được chức năng này.",
					Toast.LENGTH_LONG).show();
			return;
		}

		Bundle bundle = new Bundle();
		// The list travels under the same "request" key that setupLayout reads, and this screen
		// finishes after handing it over.
		bundle.putParcelableArrayList("request", requests);
		Intent intent = new Intent(MissionActivity2.this, XinTienActivity.class).putExtras(bundle);
		startActivity(intent);
		finish();
	}

	@Override
	public void onAction(int pos) {
		// Deletes the request through the Graph address first, then drops it locally at the same
		// position. pos must be a valid index into requests.
		AppRequest req = (AppRequest) (requests.get(pos));
		deleteRequest(req.id);
		requests.remove(pos);

		adapter3.notifyDataSetChanged();
	}

	protected void openMoreGames() {
		Intent i = new Intent(this, MoreGameActivity.class);
		startActivity(i);
	}

	@Override
	public void onResult(int pos) {
		// pos indexes missions. The avatar row and unknown ids do nothing.
		GameItem item = (GameItem) missions.get(pos);

		switch (this.longToInt(item.id)) {
		case typeAvatar:
			break;
		case typeGift:
			openGift();
			break;
		case typeMoreGames:
			openMoreGames();
			break;
		default:
			break;
		}
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_mistion2);

		// The list request goes out before the extras are read. getExtras must not return null
		// here, because the bundle is used without a check.
		TableSession.instance.client.requestRewardMissions();
		Bundle bundle = getIntent().getExtras();
		requests = bundle.getParcelableArrayList("request");
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected boolean handleBackKey() {
		return false;
	}
}
