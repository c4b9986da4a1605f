/*
 * Runs the login screen: normal, guest and Facebook sign-in, plus the dialogs for forgotten
 * passwords, server choice, version prompts and the support hotline. A button or auto-login picks
 * loginType and sends a request through TableSession.instance.client. Replies come back through
 * handleServerMessage, which fills TableSession from the session data, saves the login to
 * preferences and moves on to the games or gender screen. loginType, autoLogin and the text fields
 * are the state shared between these steps; saveLoginPrefs and loadLoginPrefs keep that state
 * across launches.
 */
package com.fenrazo.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.SessionState;
import com.google.android.gcm.GCMRegistrar;
import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.PreferenceHelper;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.adapters.SimpleItemAdapter;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.ServiceMessage;
import com.k2.vmg.fenrazo.message.SessionInfo;
import com.k2.vmg.fenrazo.message.UserProfile;
import com.k2.vmg.fenrazo.message.VersionInfo;
import com.k2.vmg.fenrazo.parceableobject.Event;
import com.k2.vmg.fenrazo.parceableobject.Events;
import com.k2.vmg.fenrazo.parceableobject.RegDone;
import com.k2.vmg.fenrazo.parceableobject.ServerEvent;
import com.k2.vmg.fenrazo.parceableobject.VersionUpdate;
import com.k2.vmg.fenrazo.protocol.SmsCommand;
import com.k2.vmg.fenrazo.settings.AssetPreloader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import vn.dommedia.gamebaiviet.R;

public class LoginActivity extends BaseActivity {
	/**
	 * Set to this activity in onCreate, so other code can reach the latest login screen
	 * statically.
	 */
	public static Activity currentActivity;
	/**
	 * Defaults to 1 and is only replaced by the second value of a code 20001 message.
	 */
	public static int gameMode = 1;
	Button loginButton;

	Button registerButton;

	Button tryButton;

	Button playNowButton;

	EditText usernameField;

	EditText passwordField;
	LinearLayout resetFbLayout;
	/**
	 * 1 means username and password, 2 means guest and 3 means Facebook; saveLoginPrefs and
	 * returnToLogin branch on it, and 0 is the value loaded when nothing was saved.
	 */
	public int loginType;
	/**
	 * accountName, accountPassword and accessCode are read only by returnToLogin for a Facebook
	 * resend; accessCode is sent as decimal text.
	 */
	String accountName;
	String accountPassword;
	int accessCode;

	// Event
	ArrayList eventList = new ArrayList();
	Events events;
	VersionUpdate versionUpdate;
	ServerEvent serverEvent;

	public boolean autoLogin = false;
	public boolean facebookAds = false;
	/**
	 * returnToLogin does nothing unless this is true, and the shown code never sets it.
	 */
	boolean readyToSubmit = false;
	String registrationId = "";

	private void openResetFbPage() {
		Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/fb/"));
		startActivity(browser);
	}
	
	/**
	 * Builds a new session and opens it for reading only if a cached token was loaded or login UI
	 * is allowed; otherwise it returns null without opening or registering anything.
	 */
	private static Session openFacebookSession(Activity activity,
		    boolean allowLoginUI,
		    Session.StatusCallback callback,
		    List<String> permissions) {
		  Session.OpenRequest openRequest = new Session.OpenRequest(activity).setPermissions(permissions).setCallback(callback);

		  Session session = new Session.Builder(activity).build();
		  // With allowLoginUI true the session is always opened, so the Facebook login UI may
		  // appear.
		  if (SessionState.CREATED_TOKEN_LOADED.equals(session.getState()) || allowLoginUI) {
		    // The session is made active before openForRead so that onActivityResult can find it
		    // through Session.getActiveSession().
		    Session.setActiveSession(session);
		    session.openForRead(openRequest);
		    return session;
		  }
		  return null;
		}
	

	/**
	 * Save login info to Pref.
	 */
	public void saveLoginPrefs() {
		// facebookads is always written as true here, whatever the facebookAds field holds.
		PreferenceHelper.putInt("type_login", loginType,
				getBaseContext());
		PreferenceHelper.putBoolean("auto_login", autoLogin,
				getBaseContext());
		PreferenceHelper.putBoolean("facebookads", true,
				getBaseContext());
		// Type 1 takes the text fields, while types 2 and 3 take TableSession values, so for those
		// types this must run after TableSession has been filled.
		switch (loginType) {
		case 1: {
			PreferenceHelper.putString("account_normal", usernameField
					.getText().toString(), getBaseContext());
			PreferenceHelper.putString("pass_normal", passwordField
					.getText().toString(), getBaseContext());
			break;
		}
		case 2: {
			PreferenceHelper.putString("account_guest",
					TableSession.instance.accountName, getBaseContext());
			PreferenceHelper.putString("screen_name_guest",
					TableSession.instance.screenName, getBaseContext());
			PreferenceHelper.putString("pass_guest",
					TableSession.instance.password, getBaseContext());
			System.out.println("-----------GuestLogin: "+TableSession.instance.accountName);
			break;
			
		}
		case 3: {
			PreferenceHelper.putString("account_fb",
					TableSession.instance.accountName, getBaseContext());
			PreferenceHelper.putString("screen_name_fb",
					TableSession.instance.screenName, getBaseContext());
			PreferenceHelper.putString("pass_fb",
					TableSession.instance.password, getBaseContext());
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void handleServerMessage(PacketValue packetValue) {
		super.handleServerMessage(packetValue);
		switch (packetValue.getCode()) {
		// Code 3 is a successful login: the session data is copied into TableSession, the login is
		// saved and the next screen is chosen.
		case 3: {
			hideWaitingDialog();
			// Set before saveLoginPrefs so that the next launch finds auto_login true.
			autoLogin = true;
			// Requests the event list and config; the event list comes back later as a code 36
			// message, so events built below only hold the events already received.
			TableSession.instance.client.requestEventList();
			TableSession.instance.client.requestConfig();
			SessionInfo sessionInfo = (SessionInfo) packetValue.getValue();
			// Save session data
			UserProfile userProfile = sessionInfo.getUser();
			TableSession.instance.balance = userProfile.getBalance();
			TableSession.instance.gender = userProfile.getGender();
			TableSession.instance.accountName = userProfile.getUsername();
			// TableSession.password takes getUserStatus(), and that value is what saveLoginPrefs
			// stores as pass_guest or pass_fb.
			TableSession.instance.password = userProfile.getUserStatus();
			TableSession.instance.avatarUrl = userProfile.getImgAvatar();
			TableSession.instance.screenName = userProfile.getScreenName();
			saveLoginPrefs();
			// The SMS top-up list is cleared and rebuilt on every login, so entries from an
			// earlier session never remain.
			AppConfig.smsTopUps.removeAllElements();
			Vector smsNap = sessionInfo.getSmsNap();
			for (int i = 0; i < smsNap.size(); i++) {
				ServiceMessage serviceMessage = (ServiceMessage) smsNap
						.elementAt(i);
				// The service number is turned into a string by concatenation, and a null tag
				// becomes an empty string.
				String number = serviceMessage.getServiceNumber() + "";
				String keyword = serviceMessage.getServiceCode();
				String tag = "";
				if (serviceMessage.getTag() != null) {
					tag = serviceMessage.getTag().toString();
				}
				SmsCommand msg = new SmsCommand(keyword, number, tag);
				AppConfig.smsTopUps.addElement(msg);
			}
			serverEvent = new ServerEvent(sessionInfo.getEventType(),
					sessionInfo.getEventDesc(), sessionInfo.getEventUrl());
			versionUpdate = new VersionUpdate();
			// VERSION UPDATE
			VersionInfo vsProto = sessionInfo.getVersion();
			if (vsProto != null) {
				String rmc = vsProto.getVersionRcmUpdate();
				String force = vsProto.getVersionForceUpdate();
				String myv = AppConfig.appVersion.trim();
				// updateType 0 means no prompt; it stays 0 when the server sends no version info.
				versionUpdate.updateType = 0;
				// Force update
				if (AppUtils.compareVersions(myv, force) < 0) {
					versionUpdate.updateType = 2;
					versionUpdate.message = vsProto.getMsgForceUpdate();
					versionUpdate.url = vsProto.getWap();
				}// Recommend update
				else if (AppUtils.compareVersions(myv, rmc) < 0) {
					versionUpdate.updateType = 1;
					versionUpdate.message = vsProto.getMsgRcmUpdate();
					versionUpdate.url = vsProto.getWap();
				}
			} else {
				System.out.println("==Login-->OK: vsProto: " + vsProto);
			}
			// A gender of 0 is taken as unset, which sends the user to SelectGenderActivity
			// instead of GamesActivity.
			boolean isSetGender = false;
			if (TableSession.instance.gender != 0)
				isSetGender = true;
			if (isSetGender) {
				// go to game activity
				events = new Events(eventList);
				if (versionUpdate.updateType == 1) {
					// For update types 1 and 2 the method returns after the popup, so neither the
					// next screen nor reportNetworkOperator runs. If the message is empty,
					// showInvitePopup shows nothing and the screen stays on login.
					showInvitePopup(versionUpdate.message, versionUpdate.url, false);
					return;
				}
				else if (versionUpdate.updateType == 2) {
					showInvitePopup(versionUpdate.message, versionUpdate.url, true);
					return;
				}
				else {
					Intent activity = new Intent(this, GamesActivity.class);
					activity.putExtra("vsupdate", versionUpdate);
					activity.putExtra("serverevent", serverEvent);
					activity.putExtra("listevent", events);
					// The activity finishes before the next screen starts, so Back from there does
					// not return here.
					finish();
					startActivity(activity);
				}
			} else {
				events = new Events(eventList);
				if (versionUpdate.updateType == 1) {
					showInvitePopup(versionUpdate.message, versionUpdate.url, false);
					return;
				}
				else if (versionUpdate.updateType == 2) {
					showInvitePopup(versionUpdate.message, versionUpdate.url, true);
					return;
				}
				else {
					// go to select gender activity
					Intent activity = new Intent(this,
							SelectGenderActivity.class);
					activity.putExtra("vsupdate", versionUpdate);
					activity.putExtra("serverevent", serverEvent);
					activity.putExtra("listevent", events);
					finish();
					startActivity(activity);
				}
			}
			// Reached only when no update popup was shown.
			reportNetworkOperator();
		}
			break;
		// Code 36 holds a flat list of alternating names and values; for example A, x, B, y gives
		// Event(A, x) and Event(B, y).
		case 36: {
			ListValues list = (ListValues) packetValue.getValue();
			boolean isKey = true;
			String name = "";
			// The list is cleared first, so each reply replaces the events rather than adding to
			// them.
			eventList.clear();
			for (String item : (Vector<String>) list.getStringValues()) {
				if (isKey) {
					name = item;
				} else {
					eventList.add(new Event(name, item));
					Logger.log("add event " + eventList.size());
				}
				// isKey flips on every item; with an odd count the last name is kept in name and
				// no Event is made from it.
				isKey = !isKey;
				Logger.log(item);
			}
			Logger.log("Size " + eventList.size());
			break;
		}
		// Code 5 hands the packet to startGameActivity and closes this screen.
		case 5:
			hideWaitingDialog();
			startGameActivity(this, packetValue, true);
			finish();
			break;
		case 20001:
			ListValues list = (ListValues) packetValue.getValue();
			Vector intValue = list.getIntValues();
			// Both values arrive as Long and are cast to int; only the second one is kept, in
			// gameMode.
			int userId = (int) ((Long) intValue.elementAt(0)).longValue();
			int game = (int) ((Long) intValue.elementAt(1)).longValue();
			gameMode = game;
			break;
		}
		// Runs after every code except the case 3 paths that return early, so the saved login
		// tracks the latest loginType and field contents.
		saveLoginPrefs();
	}

	public void showInvitePopup(String message, final String url,
			final boolean isForce) {
		// A null or empty message shows no dialog.
		if (message == null || message.equals(""))
			return;
		final FullscreenDialog dialog = new FullscreenDialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// DismissAndNavigateClickListener receives isForce, so the close button can behave
		// differently for a forced update.
		dialog.setOnKeyListener(new DialogKeyListener(this));
		// The OK button opens the update URL in a viewer and closes the dialog, and btn_all is
		// hidden because the popup has only two actions.
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.popup_message_invite);
		dialog.findViewById(R.id.btn_ok).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
						dialog.dismiss();
					}
				});
		dialog.findViewById(R.id.btn_all).setVisibility(View.GONE);
		dialog.findViewById(R.id.btn_close).setOnClickListener(
				new DismissAndNavigateClickListener(this, dialog, isForce));
		((TextView) dialog.findViewById(R.id.popup_message_content))
				.setText(message);
		dialog.show();
	}

	/**
	 * Only the normal-login username and password are put back into the fields; the guest and
	 * Facebook values stay in preferences. usernameField and passwordField must already be
	 * assigned.
	 */
	public void loadLoginPrefs() {
		loginType = PreferenceHelper.getInt("type_login",
				getBaseContext(), 0);
		autoLogin = PreferenceHelper.getBoolean("auto_login",
				getBaseContext(), false);

		// Defaults to true when the key is missing.
		facebookAds = PreferenceHelper.getBoolean(
				"facebookads", getBaseContext(), true);
		String usernameString = PreferenceHelper.getString(
				"account_normal", getBaseContext(), "");
		String passwordString = PreferenceHelper.getString(
				"pass_normal", getBaseContext(), "");
		usernameField.setText(usernameString);
		passwordField.setText(passwordString);

	}

	/**
	 * startConnecting runs first, so the connecting state shows before the Facebook session opens;
	 * any exception thrown while opening is caught and shown as a short toast.
	 */
	public void loginWithFacebook() {
		startConnecting();
		try {
			@SuppressWarnings("deprecation")
			Session session = openFacebookSession(this,
					true/* allowLoginUI */, sessionCallback, Arrays.asList("user_friends", "email"));
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(this, "Không thể đăng nhập facebook trên thiết bị này", Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_login_new);
		container = (LinearLayout) findViewById(R.id.table);

		// btn_18 and the other views are routed to onClick through this activity as the listener.
		findViewById(R.id.btn_18).setOnClickListener(this);
		ImageView imgGirl = (ImageView) findViewById(R.id.girl);
		
			System.out.println("RANDOM_LINHSUNG=" + AppConfig.defaultAvatarRes);

		/** Buttons */
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);

		registerButton = (Button) findViewById(R.id.btn_reg);
		registerButton.setOnClickListener(this);

		tryButton = (Button) findViewById(R.id.btn_try);
		tryButton.setOnClickListener(this);
		tryButton.setOnTouchListener(this);

		playNowButton = (Button) findViewById(R.id.btn_playnow);
		playNowButton.setOnClickListener(this);

		resetFbLayout = (LinearLayout) findViewById(R.id.btn_resetfb);
		resetFbLayout.setOnClickListener(this);
		
		/** Edit texts */
		usernameField = (EditText) findViewById(R.id.edt_username);
		usernameField.requestFocus();
		passwordField = (EditText) findViewById(R.id.edt_password);

		// showHotLine
		findViewById(R.id.callHotline).setOnClickListener(this);
		/** Version */
		TextView versionTextView = (TextView) findViewById(R.id.version);
		versionTextView.setText("Version " + AppConfig.appVersion);

		TextView txtForgot = (TextView) findViewById(R.id.txtForgot);
		SpannableString spanStringForgot = new SpannableString(
				"Quên mật khẩu");
		spanStringForgot.setSpan(new UnderlineSpan(), 0,
				spanStringForgot.length(), 0);
		txtForgot.setText(spanStringForgot);

		txtForgot.setOnClickListener(new ForgotPasswordClickListener(this));
		
		TextView txtFacebookError= (TextView) findViewById(R.id.txtFacebookError);
		SpannableString spStringFBError = new SpannableString("Không đăng nhập được facebook");
		spStringFBError.setSpan(new UnderlineSpan(), 0, spStringFBError.length(), 0);
		txtFacebookError.setText(spStringFBError);
		// Set visible
		if (!AppConfig.partnerCodes
				.contains(AppConfig.cp)) {
			tryButton.setVisibility(View.GONE);
			resetFbLayout.setVisibility(View.GONE);
		}
		initChatView();
		// Must come after the fields are found above, because loadLoginPrefs writes into them.
		loadLoginPrefs();
		((TextView)findViewById(R.id.hotline)).setText("Hotline:"+AppConfig.hotline);

	}

	@Override
	protected void initData() {
	}

	/**
	 * Uses the first device account whose name matches the email pattern, or Build.MODEL if none
	 * match, as the guest identity.
	 */
	public void loginAnonymously() {

		startConnecting();

		String deviceAccount = Build.MODEL;
		Log.e("minhlq imei##########333", deviceAccount);
		// Get an email for user.
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		Account[] accounts = AccountManager.get(getBaseContext()).getAccounts();
		for (Account account : accounts) {
			if (emailPattern.matcher(account.name).matches()) {
				deviceAccount = account.name;
				break;
			}
		}
		// With the server chooser on, only the server list is shown here and no guest login is
		// sent.
		if (AppConfig.serverChooserEnabled) {
			loginType = 2;
			showServerList();
		} else {
			loginType = 2;
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// String.valueOf on a null device id gives the text null, so AppConfig.imei is never a
			// null reference.
			AppConfig.imei = String.valueOf(tm.getDeviceId());
			Log.e("minhlq imei login ##########333", deviceAccount);
			TableSession.instance.client.loginGuest(deviceAccount, "0",
								"Android", "ANDROID");
			
		}

	}

	/**
	 * Shows the forgot-password dialog; its submit button receives the input field and the dialog
	 * so the listener can read the text and close it.
	 */
	public void forgot(View v) {
		final FullscreenDialog dialog = new FullscreenDialog(LoginActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_forgot);

		dialog.findViewById(R.id.close).setOnClickListener(
				new LoginDismissListener(this, dialog));
		final TextView edt_feedback = (TextView) dialog
				.findViewById(R.id.edt_feedback);
		View btn_set = dialog.findViewById(R.id.set);
		btn_set.setOnClickListener(new ForgotPasswordSmsListener(this,
				edt_feedback, dialog));
		dialog.show();

	}

	/**
	 * Built once per activity with this as owner and passed into every Facebook session opened
	 * here.
	 */
	Session.StatusCallback sessionCallback = new FacebookSessionCallback(this);

	/**
	 * Resends the last login type with data gathered again: guest repeats the device-account
	 * lookup, Facebook resends the stored fields, and anything else uses the trimmed text fields.
	 */
	@Override
	protected void returnToLogin() {
		dismissConnectingDialog();
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		if (readyToSubmit) {
			if (loginType == 3
					|| loginType == 2) {
				if (loginType == 2) {
					String deviceAccount = Build.MODEL;
					Log.e("ddd", deviceAccount);
					Pattern emailPattern = Patterns.EMAIL_ADDRESS;
					Account[] accounts = AccountManager.get(getBaseContext())
							.getAccounts();
					for (Account account : accounts) {
						if (emailPattern.matcher(account.name).matches()) {
							deviceAccount = account.name;
							break;
						}
					}
					TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
					AppConfig.imei = String.valueOf(tm.getDeviceId());
						TableSession.instance.client.loginGuest(deviceAccount, "0",
								"Android", "ANDROID");
					return;
				}
				TableSession.instance.client.loginFacebook(accountName,
						accountPassword, accessCode + "", "Android", "ANDROID");
			} else {
				TableSession.instance.client.login(username, password);
				// A normal login clears the stored Facebook user id.
				AppConfig.fbUserId = "";
			}
		}
	}

	@Override
	protected boolean handleBackKey() {
		finish();
		System.out.println("ON KEY BACK");
		return false;
	}

	public void showServerList() {

		final FullscreenDialog dialog = new FullscreenDialog(LoginActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.dialog_chose_server);

		dialog.show();

		ListView listview = (ListView) dialog.findViewById(R.id.listview);
		SimpleItemAdapter adapter = new SimpleItemAdapter(this);
		adapter.items = AppConfig.servers;
		listview.setAdapter(adapter);
		// Server rows come from AppConfig.servers, and a pick is handled by
		// ServerSelectClickListener together with this dialog.
		listview.setOnItemClickListener(new ServerSelectClickListener(this, dialog));
	}

	/**
	 * Both fields are trimmed, and the toast appears only when both are empty; if only one is
	 * filled, the login is still sent.
	 */
	protected void doLogin() {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		if (username.equals("") && password.equals("")) {
			Toast.makeText(this, "Bạn cần phải nhập thông tin", 300).show();
		} else {
			// Entering 112 for both fields shows the partner code, sub code and version in a toast
			// and sends no login.
			if (username.equals("112") && password.equals("112")) {
				String msg = "cp:" + AppConfig.cp;
				if (AppConfig.hasSubCp) {
					msg += " \nsub:" + AppConfig.subCp;
				}
				msg += " \nver:" + AppConfig.appVersion;
				Toast.makeText(getApplicationContext(), msg,
						Toast.LENGTH_LONG).show();
			} else {
				// With the chooser on and no server picked by hand, the server list is shown;
				// otherwise the flag is reset so the next attempt asks again.
				if (AppConfig.serverChooserEnabled && !AppConfig.serverChosenByHand) {
					showServerList();
				} else {
					startConnecting();
					AppConfig.serverChosenByHand = false;
					TableSession.instance.client.login(username, password);
				}
			}

		}
	}

	/**
	 * The close1 button, labelled as a call, starts the support call; the other button cancels.
	 */
	public void showHotlineDialog() {
		final FullscreenDialog dialog = new FullscreenDialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(R.layout.popup_message_confirm);
		Button close = (Button) dialog.findViewById(R.id.popup_message_btn_close1);
		Button messgae = (Button) dialog
				.findViewById(R.id.popup_message_btn_close);
		close.setText("Gọi điện");
		messgae.setText("Hủy gọi");
		close.setOnClickListener(new CallSupportClickListener(this, dialog));
		messgae.setOnClickListener(new LoginCancelListener(this, dialog));
		((TextView) dialog.findViewById(R.id.popup_message_content))
				.setText("Gọi tư vấn viên để giải đáp thắc mắc của bạn?");
		dialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log("requestCode " + requestCode + " resultCode " + resultCode);
		try {
			super.onActivityResult(requestCode, resultCode, data);
			// 6868 is the result code checked for a finished registration, matching the request
			// code used for the registration screen; any other result goes to the active Facebook
			// session.
			if (resultCode == 6868) {
				Bundle extra = data.getExtras();
				if (extra != null) {
					RegDone regdone = (RegDone) extra.get("regDone");
					if (regdone != null) {
						usernameField.setText(regdone.username);
						passwordField.setText(regdone.password);
						System.out.println("------------ regdone =" + regdone.username);
					}
					// The login runs even when no RegDone extra is present, using whatever the
					// fields already hold.
					loginType = 1;
					doLogin();
				}
			} else {
				if (Session.getActiveSession() != null) {
					Session.getActiveSession().onActivityResult(this, 
                            requestCode, resultCode, data);
				}
			}

		} catch (Exception e) {
			Logger.log(e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Clicks are ignored entirely while inputBlocked is set.
		if (!inputBlocked) {
			switch (v.getId()) {
			case R.id.btn_login:
				// Clearing the flag makes doLogin show the server list again when the chooser is
				// on.
				AppConfig.serverChosenByHand = false;
				loginType = 1;
				doLogin();
				break;

			case R.id.btn_playnow:
				loginAnonymously();
				break;
			case R.id.btn_reg:
				Intent tent = new Intent(LoginActivity.this,
						DangKyActivity.class);
				// Opens registration for a result; onActivityResult checks for result code 6868 to
				// log in with the new account.
				startActivityForResult(tent, 6868);

				break;
			case R.id.btn_try:
				loginType = 3;
				loginWithFacebook();
				break;
			case R.id.btn_resetfb:
				openResetFbPage();
				break;
			case R.id.callHotline:
				showHotlineDialog();
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		currentActivity = LoginActivity.this;
		AppConfig.serverChosenByHand = false;
		// Auto-login runs only if autoLogin and loginType were set earlier, and only when no
		// account is in TableSession and skipping is off; with the field defaults, autoLogin is
		// false and nothing starts.
		if (autoLogin && TableSession.instance.accountName == null
				&& !AppConfig.skipAutoLogin) {
			startConnecting();
			switch (loginType) {
			case 3:
				loginWithFacebook();
				break;
			default:
				doLogin();
				break;
			}
		}
		TableSession.instance.isActive = true;
		AssetPreloader.preload(this);
		
		try {
			// If getRegistrationId throws, registrationId stays empty and no notification fetch
			// starts.
			registrationId = GCMRegistrar.getRegistrationId(LoginActivity.this);
		} catch (Exception e) {
		}
		
		System.out.println("RRRDO ID=" + registrationId);
		if (!registrationId.equals("")) {
			SharedPreferences customSharedPreference;
			customSharedPreference = getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = customSharedPreference.edit();
			// The flag key includes the app version, so a new version reads a fresh key that
			// defaults to false.
			Boolean s = customSharedPreference.getBoolean("Notification_"
					+ AppConfig.appVersion, false);
			if (!s) {
				// The thread receives the editor, so it can record the per-version flag itself.
				FetchNotificationThread thread = new FetchNotificationThread(
						this, editor);
				thread.start();
			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.log("--------------- Destroy login activity");
		if (TableSession.instance.isActive) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.cp.equals(AppConfig.partnerCodes)) {
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Đăng nhập");
	}
}
