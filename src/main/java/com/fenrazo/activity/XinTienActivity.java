/*
 * Screen that lists incoming Facebook app requests, passed in the "request" extra, and lets the
 * user accept or dismiss each one; it also sends money requests and gifts through Facebook request
 * dialogs. Accepting a request whose f is "send_money" passes its b to acceptMoney on the session
 * client. Accepting one whose f is "money" opens a gift dialog addressed to its b. Accepting or
 * dismissing deletes the request through a XinTienLinkThread and removes it from the list. Back
 * returns to MissionActivity2 with the remaining requests.
 */
package com.fenrazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.AppRequestAdapter;
import com.k2.vmg.fenrazo.activity.listeners.ActionListener;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.object.AppRequest;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.dommedia.gamebaiviet.R;

public class XinTienActivity extends BaseActivity implements ActionListener

{
	ListView friendList;
	final int maxInvites = 50;
	AppRequestAdapter friendAdapter;

	ArrayList requests = new ArrayList();

	/**
	 * Opens the Facebook requests dialog with no "to" set, so the user chooses the recipients. The
	 * data payload carries action "money", and completion goes to InviteDialogListener.
	 */
	void sendRequest(Activity context) {
		Bundle params = new Bundle();
		params.putString("message", "Xin tiền bạn!!!");
		params.putString("data", "{\"action\":\"money\",\"des\":\"1\"}");
		WebDialog.RequestsDialogBuilder requestsDialogBuilder = new WebDialog.RequestsDialogBuilder(
				this, Session.getActiveSession(), params);
		requestsDialogBuilder.setOnCompleteListener(new InviteDialogListener(
				this, context));

		requestsDialogBuilder.build().show();
	}

	/**
	 * Same request as sendRequest, but pre-addressed: the receiver ids are joined with commas into
	 * "to", so ids 11 and 22 give "11,22". Completion goes to RequestDialogListener.
	 */
	void sendRequestToFriends(Activity context, ArrayList receiver) {
		Bundle params = new Bundle();
		params.putString("message", "Xin tiền bạn!!!");
		params.putString("data", "{\"action\":\"money\",\"des\":\"1\"}");
		for(int i=0;i<receiver.size();i++)
			System.out.println("---------------"+(String) receiver.get(i));
		params.putString("to", android.text.TextUtils.join(",", receiver));

		WebDialog.RequestsDialogBuilder requestsDialogBuilder = new WebDialog.RequestsDialogBuilder(
				this, Session.getActiveSession(),	params);
		requestsDialogBuilder
				.setOnCompleteListener(new RequestDialogListener(this, context));

		requestsDialogBuilder.build().show();
	}

	/**
	 * Sends a request with action "send_money" to the ids in list. That is the action onResult
	 * treats as a gift to accept.
	 */
	private void sendMoneyGift(Activity context, String[] list) {
		WebDialog.RequestsDialogBuilder requestsDialogBuilder = null;
		Bundle params = new Bundle();
		params.putString("message", "Tặng bạn tiền!!!");
		params.putString("data",
				"{\"action\":\"send_money\",\"des\":\"1\"}");
		params.putString("to", android.text.TextUtils.join(",", list));

		requestsDialogBuilder = new WebDialog.RequestsDialogBuilder(this,
				Session.getActiveSession(), params);
		requestsDialogBuilder.setOnCompleteListener(new FacebookRequestListener(
				this, context));

		requestsDialogBuilder.build().show();
	}

	/**
	 * Binds requests to the adapter, with this activity as its action listener, and hides
	 * no_message when there is at least one request.
	 */
	private void initList() {

		friendList = (ListView) findViewById(R.id.scrollView1);
		friendAdapter = new AppRequestAdapter(getBaseContext());
		friendAdapter.setItems(requests);
		friendAdapter.setListener(this);

		friendList.setAdapter(friendAdapter);

		friendAdapter.notifyDataSetChanged();
		if (requests != null && requests.size() > 0)
			((TextView) findViewById(R.id.no_message))
					.setVisibility(View.GONE);
	}

	/**
	 * The URL keeps a literal %s, and the request id is handed separately to XinTienLinkThread,
	 * which is started as its own thread.
	 */
	private void deleteRequest(String requestId) {
		String url = "https://graph.facebook.com/%s?method=delete&access_token="
				+ AppConfig.fbAccessToken;

		XinTienLinkThread xint = new XinTienLinkThread(this, url, requestId);

		xint.start();
	}

	/**
	 * Reads /me/friends with the stored token and collects each entry's id. If the stream fails to
	 * open, the list comes back empty; a JSON error stops parsing but keeps the ids already read.
	 */
	protected ArrayList fetchFriendIds() {
		ArrayList friends = new ArrayList();
		InputStream is_already = openUrlStream("https://graph.facebook.com/me/friends?access_token="
				+ AppConfig.fbAccessToken);
		if (is_already != null) {
			try {
				String nameOnly = readStreamToString(is_already);
				try {
					JSONObject clientConfig = new JSONObject(nameOnly);
					JSONArray buttonConfs = clientConfig.getJSONArray("data");
					if (buttonConfs != null) {
						for (int i = 0; i < buttonConfs.length(); i++) {
							JSONObject jSONObject = buttonConfs
									.getJSONObject(i);
							String id = jSONObject.getString("id");
							String name = jSONObject.getString("name");
							System.out.println("--------------" + name+"|"+id);
							friends.add(id);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return friends;
	}

	/**
	 * Lists of at most maxInvites (50) ids are returned as the same object. Larger lists yield 50
	 * ids, each drawn at random from the shrinking input and removed so it cannot be drawn twice.
	 * For example, 120 ids give back 50 and leave 70 in the caller's list.
	 */
	protected ArrayList pickRandomFriends(ArrayList list) {
		ArrayList friends = new ArrayList();
		if (list.size() > maxInvites) {
			for (int i = 0; i < maxInvites; i++) {
				int picked = new Random().nextInt((list.size() - 1) - 0) + 0;
				friends.add(list.get(picked));
				list.remove(picked);
			}
			return friends;
		}
		return list;
	}

	protected void loadFriends() {

		// Loading runs on a XinTienLoadThread that reports back through a XinTienUpdateHandler
		// bound to this activity.
		XinTienUpdateHandler handler = new XinTienUpdateHandler(this);
		XinTienLoadThread thread = new XinTienLoadThread(this, handler);
		thread.start();
	}

	@Override
	public void onAction(int position) {
		System.out.println("onCancelListener " + position);
		// The id is read and the remote delete started before the local remove, which shifts later
		// positions down by one.
		deleteRequest(((AppRequest) requests.get(position)).id);
		requests.remove(position);
		friendAdapter.notifyDataSetChanged();

	}

	@Override
	public void onResult(int position) {
		System.out.println("onAcceptListener " + position);
		ArrayList values = new ArrayList();
		if (((AppRequest) requests.get(position)).f.equals("send_money"))
			values.add(((AppRequest) requests.get(position)).b);

		// At most one value is sent, since only the entry at this position is checked.
		if (values.size() > 0)// gui request thang
			TableSession.instance.client.acceptMoney(values);

		ArrayList values2 = new ArrayList();
		if (((AppRequest) requests.get(position)).f.equals("money"))
			values2.add(((AppRequest) requests.get(position)).b);

		// The values are copied into a String array because sendMoneyGift joins an array into its
		// "to" field.
		String list[] = new String[values2.size()];

		for (int i = 0; i < values2.size(); i++)
			list[i] = (String) values2.get(i);

		if (values2.size() > 0)
			sendMoneyGift(this, list);

		// The id is read before the entry is removed, so the position still points at the accepted
		// request.
		deleteRequest(((AppRequest) requests.get(position)).id);// go request
		requests.remove(position);
		friendAdapter.notifyDataSetChanged();

	}

	@Override
	public void handleServerMessage(PacketValue value) {
		super.handleServerMessage(value);
		switch (value.getCode()) {
		// Code 3009: a first value of 0 shows the message held in the second value; any other
		// value shows a toast built from values[0] and values[1].
		case 3009:
			Object[] values = value.getValues();
			long result = ((Long) values[0]).longValue();
			if (result == 0)
				Toast.makeText(this.getBaseContext(), (String) values[1],
						3000).show();
			else
				Toast.makeText(this.getBaseContext(),
						"Bạn được tặng " + values[0] + ", tài khoản hiện tại là "
								+ values[1], 3000).show();

			break;

		}
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_xin_tien);
		Button xintien = (Button) findViewById(R.id.selectfriend);
		xintien.setOnClickListener(new XinTienClick(this));
		Button sendall = (Button) findViewById(R.id.sendall);
		sendall.setOnClickListener(new XinTienRefreshClick(this));
		// The "request" extra replaces the field's initial list; extras must be present, and the
		// list is bound only when that extra exists.
		Bundle extras = getIntent().getExtras();
		requests = extras.getParcelableArrayList("request");
		if (requests != null)
			initList();

	}

	@Override
	protected void initData() {

	}

	@Override
	protected boolean handleBackKey() {
		// Passes the current requests, including the removals made on this screen, to
		// MissionActivity2 and finishes this screen.
		Bundle args = new Bundle();
		args.putParcelableArrayList("request", requests);
		Intent intent = new Intent(this, MissionActivity2.class).putExtras(args);
		startActivity(intent);
		finish();
		return false;

	}

	@Override
	public void onClick(View v) {

	}

}
