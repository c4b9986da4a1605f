/*
 * Presents four social missions as rows: invite friends, like the page, share a link and rate the
 * app. The class's static fields give each row's visibility and text. Facebook SDK work runs
 * through uiHelper, which must follow each lifecycle call and receive activity results. Liking and
 * rating leave the app, so pendingAction records which one is under way, and onResume reports it
 * with request 21021 or 21024 only while its done flag is unset. A 21020 packet sets the three
 * done flags, and refreshAll redraws every row, adding a red marker where a flag is set.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;

import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class MissionActivity3 extends BaseActivity implements FriendsCallback {
	/**
	 * These are static, so they are shared by all instances. setupLayout reads the visible flags
	 * once, and refreshItem reads the texts on every redraw, parsing likeText, shareText and
	 * rateText as HTML.
	 */
	public static boolean inviteVisible = false;
	public static boolean likeVisible = false;
	public static boolean shareVisible = false;
	public static boolean rateVisible = false;
	public static String inviteText = "";
	public static String likeText = "";
	public static String shareText = "";
	public static String rateText = "";

	RelativeLayout inviteLayout;
	RelativeLayout likeLayout;
	RelativeLayout shareLayout;
	RelativeLayout rateLayout;

	/**
	 * Holds actionLike or actionRate while the user is away liking or rating, and 0 otherwise;
	 * onResume resets it after acting.
	 */
	int pendingAction;

	FullscreenDialog inviteDialog;

	/**
	 * All four codes are negative, so none equals the 0 that pendingAction holds when nothing is
	 * pending.
	 */
	final int actionLike = -101;
	final int actionRate = -102;
	final int actionShare = -103;
	final int actionInvite = -104;

	/**
	 * Set from the 21020 packet and, for like and rate, by onResume. Invite has no flag, so its
	 * row never shows a done marker.
	 */
	boolean likeDone = false;
	boolean shareDone = false;
	boolean rateDone = false;

	String inviteLink = "https://fb.me/100000000000001";
	private UiLifecycleHelper uiHelper;
	private String pictureUrl = "http://images.example/public/upload/images/500x500bb-80-3.png";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding lets the SDK finish the share dialog that shareLink tracked, and
		// FacebookDialogCallback is handed the outcome.
		uiHelper.onActivityResult(requestCode, resultCode, data,
				new FacebookDialogCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Each button sits inside its mission row, so the parent's id tells which row was tapped.
		View mission = (View) v.getParent();

		switch (mission.getId()) {
		case R.id.invite_fb:
			showInviteDialog();
			break;
		case R.id.like_fb:
			Intent m_oIntent;

			try {
				getPackageManager().getPackageInfo("com.facebook.katana", 0);
				m_oIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(AppConfig.fbPageUrl));
			} catch (Exception e) {
				m_oIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(AppConfig.facebookUrl));
			}
			startActivity(m_oIntent);
			// Set after launching, so the next onResume knows a like was attempted.
			pendingAction = actionLike;
			break;
		case R.id.share_fb:
			shareLink();
			break;
		case R.id.rate_store:
			String packageName = getApplicationContext().getPackageName();
			Intent marketIntent = new Intent();
			marketIntent.setAction(Intent.ACTION_VIEW);
			marketIntent
					.addCategory("android.intent.category.BROWSABLE");
			marketIntent.setData(Uri.parse("market://details?id=" + packageName));
			startActivity(marketIntent);
			pendingAction = actionRate;
			break;
		}
	}

	/**
	 * statusCallback must exist before onCreate hands it to UiLifecycleHelper, so it is built here
	 * rather than in onCreate.
	 */
	public MissionActivity3() {
		super();

		statusCallback = new MissionSessionCallback(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// uiHelper is created after super.onCreate, and the first onResume that reads it comes
		// after this point.
		uiHelper = new UiLifecycleHelper(this, statusCallback);
		uiHelper.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		uiHelper.onDestroy();

		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		uiHelper.onResume();

		// Report a like or a rating once the user comes back from it
		switch (this.pendingAction) {
		// The server hears of the like only while likeDone is false; later returns show the toast
		// instead. The flag is set either way, so coming back without liking still marks it done
		// on this screen. The rate case below works the same with 21024.
		case actionLike:
			if (!likeDone) {
				TableSession.instance.client.sendRequest(21021);
			} else {
				this.showToast("Bạn đã thực hiện chưc năng này rồi!");
			}

			likeDone = true;
			break;
		case actionRate:
			if (!rateDone) {
				TableSession.instance.client.sendRequest(21024);
			} else {
				this.showToast("Bạn đã thực hiện chưc năng này rồi!");
			}

			rateDone = true;
			break;
		}

		// Cleared so that a later resume from anywhere else sends nothing. The rows are then
		// redrawn to show any new marker.
		this.pendingAction = 0;
		refreshAll();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiHelper.onSaveInstanceState(outState);
	}

	void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		if (state.isOpened()) {
		} else if (state.isClosed()) {
		}
	}

	Session.StatusCallback statusCallback;

	private void fetchInvitableFriends(List<String> ids) {

		// Each id is wrapped in quotes and followed by a comma after an opening bracket. With null
		// or empty ids, excluded_ids is left empty, which is the case when showInviteDialog calls
		// this.
		String formattedFriendIds = "";

		if (ids != null && ids.size() > 0) {
			formattedFriendIds = "[";
			for (int i = 0; i < ids.size(); i++) {
				formattedFriendIds = formattedFriendIds + "'" + ids.get(i)
						+ "',";
			}
		}

		String linkInviteFriends = "https://graph.facebook.com/me/invitable_friends?excluded_ids="
				+ formattedFriendIds + "&access_token=" + AppConfig.fbAccessToken;

		FriendsFetchTask fetchTask = new FriendsFetchTask(this);
		fetchTask.execute(linkInviteFriends);
	}

	FriendListAdapter friendsAdapter;

	void showInviteDialog() {

		// Friends are fetched only on the first open. Later opens reuse the same adapter and its
		// loaded list, but a new dialog is built each time.
		if (friendsAdapter == null) {
			friendsAdapter = new FriendListAdapter(this);

			List<String> ids = null;
			fetchInvitableFriends(ids);
		}

		inviteDialog = new FullscreenDialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		inviteDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		inviteDialog.setContentView(R.layout.popup_list_invite);

		ListView listview = (ListView) inviteDialog.findViewById(R.id.listview);
		listview.setAdapter(friendsAdapter);
		// Each listener is built with this activity, giving it access to friendsAdapter,
		// inviteDialog and sendRequests.
		listview.setOnItemClickListener(new FriendToggleClickListener(this));

		View backButton = inviteDialog.findViewById(R.id.btn_back);
		backButton.setOnClickListener(new InviteDismissClickListener(this));

		View sendButton = inviteDialog.findViewById(R.id.btn_send);
		sendButton.setOnClickListener(new InviteFriendsClickListener(this));

		EditText search = (EditText) inviteDialog.findViewById(R.id.txt_search);
		search.addTextChangedListener(new FriendSearchWatcher(this));

		inviteDialog.show();
	}

	/**
	 * Chooses the icon, button image, title and text from the row's id. The like, share and rate
	 * texts are HTML and gain a red "(Đã thực hiện)" suffix when their flag is set. The invite
	 * text is set as plain text.
	 */
	void refreshItem(RelativeLayout layout) {
		ImageView icon = (ImageView) layout.findViewById(R.id.icon);
		ImageView btn = (ImageView) layout.findViewById(R.id.button);
		TextView title = (TextView) layout.findViewById(R.id.title);
		TextView content = (TextView) layout.findViewById(R.id.content);

		switch (layout.getId()) {
		case R.id.invite_fb:
			icon.setImageResource(R.drawable.icon_invite_fb);
			btn.setImageResource(R.drawable.btn_fn_invite);
			title.setText("Invite Facebook");
			content.setText(inviteText);
			break;
		case R.id.like_fb:
			icon.setImageResource(R.drawable.icon_like_fb);
			btn.setImageResource(R.drawable.btn_fn_like);
			title.setText("Like Fanpage");
			content.setText(Html.fromHtml(likeText), TextView.BufferType.SPANNABLE);

			if (likeDone) {
				content.setText(Html.fromHtml(likeText + "<font color='red'>"
						+ "(Đã thực hiện)" + "</font>"), TextView.BufferType.SPANNABLE);
			}
			break;
		case R.id.share_fb:
			icon.setImageResource(R.drawable.icon_share_fb);
			btn.setImageResource(R.drawable.btn_fn_share);
			title.setText("Share Facebook");
			content.setText(Html.fromHtml(shareText), TextView.BufferType.SPANNABLE);

			if (shareDone) {
				content.setText(Html.fromHtml(shareText + "<font color='red'>"
						+ "(Đã thực hiện)" + "</font>"), TextView.BufferType.SPANNABLE);
			}
			break;
		case R.id.rate_store:
			icon.setImageResource(R.drawable.icon_ratestore);
			btn.setImageResource(R.drawable.btn_fn_rate);
			title.setText("Vote Store");
			content.setText(Html.fromHtml(rateText), TextView.BufferType.SPANNABLE);

			if (rateDone) {
				content.setText(Html.fromHtml(rateText + "<font color='red'>"
						+ "(Đã thực hiện)" + "</font>"), TextView.BufferType.SPANNABLE);
			}
			break;
		}
	}

	@Override
	public void handleServerMessage(PacketValue receiveData) {
		super.handleServerMessage(receiveData);

		switch (receiveData.getCode()) {
		case 21020:

			// Expects at least three numbers, in the order like, share, rate, with 1 meaning done.
			// For [1, 0, 1], the like and rate rows show the marker and the share row does not.
			Vector<Long> missions = ((ListValues) receiveData.getValue())
					.getIntValues();
			likeDone = missions.elementAt(0).intValue() == 1;
			shareDone = missions.elementAt(1).intValue() == 1;
			rateDone = missions.elementAt(2).intValue() == 1;

			refreshAll();
			break;
		}
	}

	void sendRequests(List<PlayerListItem> selectedFriendList) {
		Bundle params = new Bundle();
		params.putString("message",
				"Tôi đang chơi Game Trà Chanh Việt Nam và cảm thấy rất tuyệt , chơi cùng tôi nhé .");

		// Each selected item's title goes into the comma-separated "to" value, so titles a and b
		// give "a,b". The dialog uses the active Facebook session.
		String[] selectedIds = new String[selectedFriendList.size()];

		for (int i = 0; i < selectedFriendList.size(); i++) {
			selectedIds[i] = selectedFriendList.get(i).title;
		}

		String selectedIdList = TextUtils.join(",", selectedIds);
		params.putString("to", selectedIdList);

		Session session = Session.getActiveSession();
		WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(this,
				session, params)).setTheme(R.style.FbDialog)
				.setOnCompleteListener(new WebDialogCompleteListener(this))
				.build();
		requestsDialog.show();
	}

	void shareLink() {
		// When the share dialog cannot be presented, nothing happens and nothing else is offered.
		// shareDone is not touched here.
		if (FacebookDialog.canPresentShareDialog(this,
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
			FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(
					this)
					.setName("Trà Chanh Việt Nam")
					.setLink(inviteLink)
					.setDescription(
							"Mạng xã hội game bài lớn nhất Việt Nam. Game bài Thuần Việt")
					.setPicture(pictureUrl).build();

			// Tracking the call lets uiHelper match the later result, which arrives through
			// onActivityResult, to this dialog.
			uiHelper.trackPendingDialogCall(shareDialog.present());
		}
	}

	@Override
	public void onFriendsLoaded(List<PlayerListItem> list) {
		// Both fields start pointing at the same list until something reassigns filteredFriends.
		friendsAdapter.allFriends = list;
		friendsAdapter.filteredFriends = list;
		friendsAdapter.notifyDataSetChanged();
	}

	/**
	 * Needs the four layouts looked up in setupLayout. onResume and the 21020 handler both call
	 * it.
	 */
	void refreshAll() {
		refreshItem(inviteLayout);
		refreshItem(likeLayout);
		refreshItem(shareLayout);
		refreshItem(rateLayout);
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_mistion3);

		// Asks for the mission state before the rows are looked up; a 21020 packet is applied in
		// handleServerMessage.
		TableSession.instance.client.requestOtherMissions();

		inviteLayout = (RelativeLayout) findViewById(R.id.invite_fb);
		likeLayout = (RelativeLayout) findViewById(R.id.like_fb);
		shareLayout = (RelativeLayout) findViewById(R.id.share_fb);
		rateLayout = (RelativeLayout) findViewById(R.id.rate_store);

		View btn = inviteLayout.findViewById(R.id.button);
		btn.setOnClickListener(this);

		btn = likeLayout.findViewById(R.id.button);
		btn.setOnClickListener(this);

		btn = shareLayout.findViewById(R.id.button);
		btn.setOnClickListener(this);

		btn = rateLayout.findViewById(R.id.button);
		btn.setOnClickListener(this);

		// Visibility is decided only here, from the static flags. Changing them later leaves an
		// open screen as it is, since refreshItem never touches visibility.
		inviteLayout.setVisibility(inviteVisible ? View.VISIBLE : View.GONE);
		likeLayout.setVisibility(likeVisible ? View.VISIBLE : View.GONE);
		shareLayout.setVisibility(shareVisible ? View.VISIBLE : View.GONE);
		rateLayout.setVisibility(rateVisible ? View.VISIBLE : View.GONE);

		refreshAll();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected boolean handleBackKey() {
		return false;
	}
}
