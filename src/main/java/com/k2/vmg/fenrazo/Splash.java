/*
 * Startup activity that reads build flags from an asset, connects to the game server and sends the
 * user on once the server answers. onCreate loads the saved login type and credentials from
 * preferences and sets the splash views from them; returnToLogin, an override of the base
 * activity, picks the connect call from the hasSubCp flag. Server packets arrive in
 * handleServerMessage: an SMS-config reply triggers tryAutoLogin, and the session reply fills the
 * shared TableSession.instance, checks versions and starts the games screen or gender selection.
 * The events field, filled by event-list replies, is wrapped and passed on when the session reply
 * routes onward.
 */
package com.k2.vmg.fenrazo;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.Session;
import com.flurry.android.FlurryAgent;
import com.google.android.gcm.GCMRegistrar;
import com.fenrazo.activity.BaseActivity;
import com.fenrazo.activity.GamesActivity;
import com.fenrazo.activity.KeyHashUtil;
import com.fenrazo.activity.LoginActivity;
import com.fenrazo.activity.SelectGenderActivity;
import com.k2.vmg.fenrazo.adapters.SimpleItemAdapter;
import com.k2.vmg.fenrazo.connection.EventConsumer;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.connection.ServerConfigLoader;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.ServiceMessage;
import com.k2.vmg.fenrazo.message.SessionInfo;
import com.k2.vmg.fenrazo.message.SmsResponse;
import com.k2.vmg.fenrazo.message.UserProfile;
import com.k2.vmg.fenrazo.message.VersionInfo;
import com.k2.vmg.fenrazo.parceableobject.Event;
import com.k2.vmg.fenrazo.parceableobject.Events;
import com.k2.vmg.fenrazo.parceableobject.RegDone;
import com.k2.vmg.fenrazo.parceableobject.ServerEvent;
import com.k2.vmg.fenrazo.parceableobject.VersionUpdate;
import com.k2.vmg.fenrazo.protocol.SmsCommand;
import com.k2.vmg.fenrazo.util.ImageCache;
import com.k2.vmg.fenrazo.billing.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Pattern;

import vn.dommedia.gamebaiviet.R;

public class Splash extends BaseActivity implements EventConsumer
{
  /**
   * Static, so every instance sees the same value; it starts at 1 and is replaced by the second
   * long of a code 20001 reply.
   */
  public static int serverCode = 1;
  ImageView avatarView;
  int savedType;
  String savedCp;
  String savedSubCp;
  boolean autoLogin;
  /**
   * Filled in onCreate from the preference keys of the saved login type; empty strings for type 0
   * or when nothing is saved.
   */
  String account;
  String password;
  String screenName;
  /**
   * Refilled from scratch on each code 36 reply and wrapped into an Events object when the session
   * reply routes onward.
   */
  ArrayList<Event> events = new ArrayList();

  TextView usernameText;
  LinearLayout loginLayout;
  LinearLayout logoLayout;
  TextView statusText;
  /**
   * Read from the "type_login" preference; in tryAutoLogin 2 leads to device-account guest login
   * and 3 to Facebook login, while other values go through the saved-credentials check.
   */
  public int loginType;
  /**
   * Stays empty until the push registrar returns an id; onCreate checks for empty to decide
   * whether to register and whether to start the notification check.
   */
  String regId = "";
  Events eventList;
  VersionUpdate versionUpdate;
  ServerEvent serverEvent;
  /**
   * First id of the comma-separated request_ids query parameter on the launching intent's data
   * URI, if any.
   */
  private String requestId;

  /**
   * Returns the text after the first colon of the "cp" asset, up to any next colon. A missing
   * asset reads as "", and splitting that leaves no second part, so the index error is caught and
   * "" is returned; the same holds for any text without a colon.
   */
  private String getCpFromProperties()
  {
    String cp = "";
    try {
      String key = "cp";
      String v = readAssetText(key);
      cp = v.split(":")[1];
    } catch (Exception e) {
    }
    return cp;
  }

  /**
   * Reads the whole asset as UTF-8 in 64K-char chunks; if the asset can't be opened the result is
   * "". Read errors are only printed, so a failed read returns whatever was appended before it.
   */
  private String readAssetText(String key)
  {
    String text = "";
    InputStream is = null;
    try {
      is = getAssets().open(key);
    } catch (IOException e1) {
      e1.printStackTrace();
    }
    if (is != null) {
      Reader reader = null;
      char[] buffer = new char[65536];
      StringBuilder sb = new StringBuilder();
      try {
        reader = new InputStreamReader(is, "UTF-8");
      } catch (UnsupportedEncodingException e1) {
        e1.printStackTrace();
      }
      try {
        int n;
        // read returns -1 at end of stream, which ends the loop.
        while ((n = reader.read(buffer, 0, buffer.length)) >= 0)
          sb.append(buffer, 0, n);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      } finally {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      text = sb.toString();
    } else {
      text = "";
    }
    return text;
  }

  protected void setDefaultAvatar()
  {
    AppConfig.defaultAvatarRes = R.drawable.icon_girl;
  }

  /**
   * Runs the base class handling first, then dispatches on the packet code; each case casts
   * getValue() to the type that code carries, so a different payload would throw
   * ClassCastException.
   */
  @Override
  public void handleServerMessage(PacketValue message)
  {
    super.handleServerMessage(message);
    int typecode = message.getCode();
    switch (typecode) {
    case 20001:
      ListValues vValues = (ListValues)message.getValue();
      Vector intValues2 = vValues.getIntValues();

      ((Long)intValues2.elementAt(0)).intValue();

      // Only the second long of the reply is kept, as the shared serverCode.
      Long serverCountryID = (Long)intValues2.elementAt(1);

      serverCode = serverCountryID.intValue();
      break;
    case 25:
      SmsResponse smsResponse = (SmsResponse)message.getValue();
      // An error in the SMS-config reply shows its message and returns, so no login is tried and
      // no SMS settings are stored.
      if (smsResponse.getHasError()) {
        showPopupMessage(696967, smsResponse.getMessage());
        return;
      }
      // When no login request was started, the login screen opens and this activity finishes, yet
      // the SMS settings below are still stored because there is no return.
      boolean logout = tryAutoLogin();
      if (!logout)
      {
        System.out.println("ERROR 2");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        overridePageTransition(true);
        finish();
      }
      ServiceMessage smsDK = smsResponse.getSmsDK();
      if (smsDK != null) {
        AppConfig.smsRegister = new SmsCommand(smsDK.getServiceCode(), String.valueOf(smsDK.getServiceNumber()));
      }
      else {
        AppConfig.smsRegister = null;
      }
      // smsRegister is always left null here, whatever the branch above assigned.
      AppConfig.smsRegister = null;
      ServiceMessage smsRecover = smsResponse.getSmsRecoverPwd();
      AppConfig.smsRecoverPassword = new SmsCommand(smsRecover.getServiceCode(), String.valueOf(smsRecover.getServiceNumber()));
      break;
    case 64000: {
      // Goes straight to the login screen and closes the splash.
      System.out.println("ERROR 1");
      Intent intent = new Intent(this, LoginActivity.class);
      startActivity(intent);
      overridePageTransition(true);
      finish();
      break;
    }
    case 3:
      // Session reply: requests the event list and config, copies the user profile into the shared
      // TableSession, rebuilds the SMS top-up list, checks versions and leaves for the next
      // screen.
      hideWaitingDialog();
      TableSession.instance.client.requestEventList();
      TableSession.instance.client.requestConfig();

      SessionInfo sessionInfo = (SessionInfo)message.getValue();
      UserProfile userProfile = sessionInfo.getUser();
      TableSession.instance.balance = userProfile.getBalance();
      TableSession.instance.gender = userProfile.getGender();
      TableSession.instance.accountName = userProfile.getUsername();
      TableSession.instance.userStatus = userProfile.getUserStatus();
      TableSession.instance.avatarUrl = userProfile.getImgAvatar();
      TableSession.instance.screenName = userProfile.getScreenName();
      // Cleared first so a repeated session reply doesn't add the top-up entries twice.
      AppConfig.smsTopUps.removeAllElements();
      Vector smsNap = sessionInfo.getSmsNap();
      for (int i = 0; i < smsNap.size(); i++) {
        ServiceMessage smsMessage = (ServiceMessage)smsNap.elementAt(i);
        String sn = new StringBuilder(String.valueOf(smsMessage.getServiceNumber())).toString();
        String sc = smsMessage.getServiceCode();
        // A null tag becomes an empty string.
        String tag = smsMessage.getTag() != null ? smsMessage.getTag().toString() : "";
        SmsCommand message2 = new SmsCommand(sc, sn, tag);
        AppConfig.smsTopUps.addElement(message2);
      }

      this.serverEvent = new ServerEvent(sessionInfo.getEventType(), sessionInfo.getEventDesc(), sessionInfo.getEventUrl());

      // Built fresh for each session reply; without VersionInfo from the server it keeps whatever
      // its constructor sets.
      this.versionUpdate = new VersionUpdate();
      VersionInfo vs = sessionInfo.getVersion();
      if (vs != null) {
        // Versions are compared part by part, numerically: "1.10" is above "1.9".
        String vi1 = vs.getVersionRcmUpdate();
        String vi2 = vs.getVersionForceUpdate();
        String vi3 = AppConfig.appVersion.trim();

        // The forced check runs first, so it wins: with app "1.2", force "1.3" and recommended
        // "1.5", updateType becomes 2. With force "1.0" and recommended "1.5" only the second test
        // passes, giving 1; when both are at or below the app version it stays 0.
        this.versionUpdate.updateType = 0;

        if (AppUtils.compareVersions(vi3, vi2) < 0) {
          this.versionUpdate.updateType = 2;
          this.versionUpdate.message = vs.getMsgForceUpdate();
          this.versionUpdate.url = vs.getWap();
        } else if (AppUtils.compareVersions(vi3, vi1) < 0) {
          this.versionUpdate.updateType = 1;
          this.versionUpdate.message = vs.getMsgRcmUpdate();
          this.versionUpdate.url = vs.getWap();
        }

      }

      // Gender 0 leads to gender selection and any other value to the games list. In both branches
      // an update popup comes first and returns before any activity starts, leaving the splash
      // open.
      if (TableSession.instance.gender != 0) {
        this.eventList = new Events(this.events);
        if (this.versionUpdate.updateType == 1) {
          showUpdatePopup(this.versionUpdate.message, this.versionUpdate.url, false);
          return;
        }
        if (this.versionUpdate.updateType == 2) {
          showUpdatePopup(this.versionUpdate.message, this.versionUpdate.url, true);
          return;
        }
        Intent intent = new Intent(this, GamesActivity.class);
        // The update info, server event and event list go to the next screen as intent extras
        // under these keys.
        intent.putExtra("vsupdate", this.versionUpdate);
        intent.putExtra("serverevent", this.serverEvent);

        intent.putExtra("listevent", this.eventList);

        System.out.println("EVENTs=" + this.eventList.getEvents().size());

        startActivity(intent);
        finish();
      } else {
        this.eventList = new Events(this.events);
        if (this.versionUpdate.updateType == 1) {
          showUpdatePopup(this.versionUpdate.message, this.versionUpdate.url, false);
          return;
        }
        if (this.versionUpdate.updateType == 2) {
          showUpdatePopup(this.versionUpdate.message, this.versionUpdate.url, true);
          return;
        }
        Intent intent = new Intent(this, SelectGenderActivity.class);
        intent.putExtra("vsupdate", this.versionUpdate);
        intent.putExtra("serverevent", this.serverEvent);

        intent.putExtra("listevent", this.eventList);

        finish();
        startActivity(intent);
      }

      // Reached only when no update popup returned early.
      reportNetworkOperator();
      break;
    case 5:
      hideWaitingDialog();
      // Code 5 goes straight into a game through startGameActivity and closes the splash.
      startGameActivity(this, message, true);
      finish();
      break;
    case 36:
      System.out.println("EVENt LIST");
      ListValues values = (ListValues)message.getValue();

      this.events.clear();

      // the values alternate: event name, then the event's second value
      String name = "";
      int index = 0;
      // E.g. values ["A","x","B","y"] add Event("A","x") and Event("B","y"); a trailing name with
      // no second value adds nothing.
      for (String value : (Vector<String>)values.getStringValues()) {
        if (index == 0) {
          name = value;
        } else {
          this.events.add(new Event(name, value));
          Logger.log("add event " + this.events.size());
        }

        if (++index == 2) {
          index = 0;
        }
        Logger.log(value);
      }
      Logger.log("Size " + this.events.size());
    }
  }

  /**
   * Refuses only when both fields are empty; one empty field is still sent. With the server
   * chooser enabled and no server picked by hand, the chooser opens instead and nothing is sent.
   */
  protected void loginWithCredentials(String user, String pass)
  {
    System.out.println("------------is Test on Login =" + AppConfig.serverChooserEnabled);
    if ((user.equals("")) && (pass.equals("")))
    {
      Toast.makeText(this, "Bạn cần phải nhập thông tin", 300).show();
      return;
    }if ((AppConfig.serverChooserEnabled) && (!AppConfig.serverChosenByHand)) {
      showServerChooser();
      return;
    }

    // Reset before sending, so a later call shows the chooser again while it is enabled.
    AppConfig.serverChosenByHand = false;
    TableSession.instance.client.login(user, pass);
  }

  public void showUpdatePopup(String message, String linkDownload, boolean forceUpdate) {
    // A null or empty message shows no dialog at all.
    if ((message == null) || (message.equals(""))) return;

    FullscreenDialog mAlertDialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    mAlertDialog.setOnKeyListener(new BackKeyListener(this));

    mAlertDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;

    mAlertDialog.setContentView(R.layout.popup_message_invite);

    // OK goes to PopupOkListener with the download link; close goes to SplashDialogClickListener
    // with forceUpdate, and key presses go to BackKeyListener.
    mAlertDialog.findViewById(R.id.btn_ok).setOnClickListener(new PopupOkListener(this, mAlertDialog, linkDownload));

    mAlertDialog.findViewById(R.id.btn_all).setVisibility(View.GONE);
    mAlertDialog.findViewById(R.id.btn_close).setOnClickListener(new SplashDialogClickListener(this, mAlertDialog, forceUpdate));

    TextView tv = (TextView)mAlertDialog.findViewById(R.id.popup_message_content);
    tv.setText(message);
    mAlertDialog.show();
  }

  protected void showAvatar()
  {
    System.out.println("START READ");
    // Uses the cached avatar stored under AppConfig.avatarKey, else the bundled ava_mini drawable;
    // either way it is shown rounded.
    Bitmap bm = ImageCache.loadBitmap(getBaseContext(), AppConfig.avatarKey);

    if (bm != null)
      this.avatarView.setImageBitmap(AppUtils.toRoundedBitmap(bm, true));
    else {
      bm = BitmapFactory.decodeResource(getResources(), R.drawable.ava_mini);
      this.avatarView.setImageBitmap(AppUtils.toRoundedBitmap(bm, true));
      System.out.println("END READ");
    }
  }

  /**
   * Parses the "properties" asset as key:value lines and copies them into AppConfig. Any value
   * other than "0" turns a flag on, so "hasForum:0" gives false and "hasForum:2" gives true. A
   * line without a colon throws at the split in the log call, which ends the parsing; keys read
   * before it keep their values.
   */
  public void loadProperties()
  {
    InputStream is = null;
    try {
      is = getAssets().open("properties");

      Reader reader = new InputStreamReader(is, "UTF-8");
      BufferedReader reader2 = new BufferedReader(reader);

      // ready() is the loop test, so reading stops once no buffered input is available without
      // blocking.
      while (reader2.ready()) {
        String line = reader2.readLine();
        Logger.log(line + " - " + line.split(":")[1]);

        // Keys match by prefix, and none of the tested prefixes starts another one, so the order
        // of the tests doesn't change the result.
        if (line.startsWith("cp")) {
          AppConfig.cp = line.split(":")[1];
        }
        else if (line.startsWith("hasSubCp")) {
          AppConfig.hasSubCp = !line.split(":")[1].equals("0");
        }
        else if (line.startsWith("hasForum"))
        {
          AppConfig.hasForum = !line.split(":")[1].equals("0");
        }
        else if (line.startsWith("hasCardViettel"))
        {
          AppConfig.hasCardViettel = !line.split(":")[1].equals("0");
        }
        else if (line.startsWith("hasCardVina"))
        {
          AppConfig.hasCardVina = !line.split(":")[1].equals("0");
        }
        else if (line.startsWith("hasCardMobi"))
        {
          AppConfig.hasCardMobi = !line.split(":")[1].equals("0");
        }
        else if (line.startsWith("hasCardFpt"))
        {
          AppConfig.hasCardFpt = line.split(":")[1].equals("0") ? false : true;
        }
        else if (line.startsWith("hasCardVtc"))
        {
          AppConfig.hasCardVtc = !line.split(":")[1].equals("0");
        }
        else if (line.startsWith("hasCardMega"))
        {
          AppConfig.hasCardMega = !line.split(":")[1].equals("0");
        }
      }

      // Closing the reader also closes the asset stream beneath it.
      reader.close();

      Logger.log("CP = " + AppConfig.cp);
      Logger.log("hasSub = " + AppConfig.hasSubCp);
      Logger.log("hasForum = " + AppConfig.hasForum);
      Logger.log("hasVietTel = " + AppConfig.hasCardViettel);
      Logger.log("hasFpt = " + AppConfig.hasCardFpt);
      Logger.log("hasMega = " + AppConfig.hasCardMega);
      Logger.log("hasMobi = " + AppConfig.hasCardMobi);
      Logger.log("hasVtc = " + AppConfig.hasCardVtc);
      Logger.log("hasVina = " + AppConfig.hasCardVina);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the package name, prints key hashes, loads the properties flags and records a tracking
   * event; returnToLogin reads the cp and hasSubCp values loaded here.
   */
  @Override
  protected void setupLayout()
  {
    // The package name is used for the key hash printout and stays stored in
    // AppConfig.packageName.
    AppConfig.packageName = getApplicationContext().getPackageName();
    KeyHashUtil.printKeyHashes(this, AppConfig.packageName);
    loadProperties();

    trackEvent();
  }

  @Override
  protected void initData()
  {
  }

  /**
   * Returns true only when a login request has been started. Nothing is attempted with
   * skipAutoLogin set, and credentials are used only when both are non-empty and auto-login is on.
   */
  protected boolean tryAutoLogin() {
    boolean logout = false;
    System.out.println("USD=" + this.account + "|***|" + this.screenName + "|" + this.autoLogin);
    if (!AppConfig.skipAutoLogin)
      if (this.loginType == 2) {
        loginWithDeviceAccount();
        System.out.println("-----------GuestSplash: " + this.account + "|***");
        logout = true;
      } else if (this.loginType == 3) {
        // With a server chosen by hand, type 3 logs in with the saved credentials instead of
        // opening a Facebook session.
        if (AppConfig.serverChosenByHand)
          loginWithCredentials(this.account, this.password);
        else {
          loginWithFacebook();
        }
        logout = true;
      } else if ((this.account.equals("")) || (this.password.equals("")) || (!this.autoLogin))
        logout = false;
      else {
        // Reached for types other than 2 and 3 only when both credentials are saved and autoLogin
        // is set.
        loginWithCredentials(this.account, this.password);
        logout = true;
      }
    return logout;
  }

  @Override
  public void returnToLogin()
  {
    // Re-initialises the client with this activity, settles subCp, then connects; the token
    // variant carrying subCp is used only with hasSubCp. Any exception is only printed.
    dismissConnectingDialog();
    try {
      TableSession.instance.client.init(this);
      String cpFinal = "";
      // With hasSubCp a cp read from the "cp" asset overrides the properties cp as the sub
      // cp; an empty or equal value falls back to cp.
      if (AppConfig.hasSubCp)
        cpFinal = getCpFromProperties();
      else {
        cpFinal = "";
      }
      // E.g. cp "10" with asset text "cp:20" gives subCp "20"; "cp:10" or a missing asset gives
      // subCp "10".
      if ((cpFinal.equals("")) || (cpFinal.equals(AppConfig.cp)))
        AppConfig.subCp = AppConfig.cp;
      else {
        AppConfig.subCp = cpFinal;
      }
      if (!AppConfig.hasSubCp) {
        TableSession.instance.client.connectServer(AppConfig.cp, AppConfig.appVersion);
      }
      else
        TableSession.instance.client.connectServerWithToken(AppConfig.cp, AppConfig.appVersion, AppConfig.subCp);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  protected boolean handleBackKey()
  {
    return false;
  }

  public void loginWithFacebook()
  {
    System.out.println("----------------login Facebook");
    try {
      // Opens a Facebook session with the login prompt allowed; FacebookSessionCallback gets the
      // outcome. If opening throws, a toast is shown instead.
      Session.openActiveSession(this, true, new FacebookSessionCallback(this));
    }
    catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(this, "Không thể đăng nhập facebook trên thiết bị này", Toast.LENGTH_SHORT).show();
    }
  }

  public void showServerChooser()
  {
    // Lists AppConfig.servers in a full-screen dialog; ServerSelectListener handles the item that
    // is picked.
    FullscreenDialog mAlertDialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

    mAlertDialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;

    mAlertDialog.setContentView(R.layout.dialog_chose_server);

    mAlertDialog.show();
    ListView listView = (ListView)mAlertDialog.findViewById(R.id.listview);
    SimpleItemAdapter adapter = new SimpleItemAdapter(this);
    adapter.items = AppConfig.servers;
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new ServerSelectListener(this, mAlertDialog));
  }

  public void loginWithDeviceAccount()
  {
    // Like loginWithCredentials, it defers to the server chooser until a server has been picked by
    // hand.
    if ((AppConfig.serverChooserEnabled) && (!AppConfig.serverChosenByHand)) {
      showServerChooser();
      return;
    }

    startConnecting();
    // The device model is the guest name unless a device account has a name matching the email
    // pattern; the first such account is used.
    String user = Build.MODEL;
    Log.e("333", user);
    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    AccountManager manager = AccountManager.get(getBaseContext());
    Account[] accounts = manager.getAccounts();
    for (Account account : accounts)
      if (emailPattern.matcher(account.name).matches()) {
        user = account.name;
        break;
      }
    Log.e("222", user);
    TableSession.instance.client.loginGuest(user, "0", "Android", "ANDROID");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Result code 6868 carries a RegDone under "regDone"; its username and password replace the
    // saved ones and, unless skipAutoLogin is set, are used to log in at once. Other results go to
    // the active Facebook session. A null data intent throws at getExtras and is caught and
    // logged.
    Logger.log("requestCode " + requestCode + " resultCode " + resultCode);
    try {
      super.onActivityResult(requestCode, resultCode, data);

      if (resultCode == 6868) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
          RegDone regDone = (RegDone)bundle.get("regDone");
          if (regDone != null) {
            this.account = regDone.username;
            this.password = regDone.password;
          }
          if (!AppConfig.skipAutoLogin)
            loginWithCredentials(this.account, this.password);
        }
      }
      else
      {
        System.out.println("HERW 2");
        if (Session.getActiveSession() != null)
          Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
      }
    }
    catch (Exception e) {
      Logger.log(e.getMessage());
      e.printStackTrace();
    }
  }

  @Override
  public void onBackPressed()
  {
    // After the default back handling, the client is disconnected; disconnect errors are only
    // printed.
    super.onBackPressed();
    overridePageTransition(false);

    try
    {
      TableSession.instance.client.disconnect();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View view)
  {
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Reads the saved login state, sets up the views from it, drops any old connection, then
    // registers for push messages and starts analytics. ServerConfigLoader.configLoaded is reset
    // to false first.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ServerConfigLoader.configLoaded = false;
    setDefaultAvatar();
    TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
    String deviceId1 = telephonyManager.getDeviceId();
    System.out.println("MY IMEI=" + deviceId1);
    // String.valueOf turns a null device id into the text "null".
    AppConfig.imei = String.valueOf(deviceId1);

    getApplicationContext().getPackageManager();

    this.avatarView = ((ImageView)findViewById(R.id.avatar));
    this.statusText = ((TextView)findViewById(R.id.status));
    this.usernameText = ((TextView)findViewById(R.id.username));
    this.loginLayout = ((LinearLayout)findViewById(R.id.layout_login));
    this.logoLayout = ((LinearLayout)findViewById(R.id.layout_logo));
    // auto_login defaults to true and type_login to 0 when never saved.
    this.autoLogin = PreferenceHelper.getBoolean("auto_login", getBaseContext(), true);
    this.loginType = PreferenceHelper.getInt("type_login", getBaseContext(), 0);
    // Each login type reads its own keys; type 1 uses account_normal for the screen name too. A
    // type outside 0–3 leaves account, password and screenName null.
    switch (this.loginType) {
    case 0:
      this.account = "";
      this.screenName = "";
      this.password = "";

      break;
    case 1:
      this.account = PreferenceHelper.getString("account_normal", getBaseContext(), "");
      this.password = PreferenceHelper.getString("pass_normal", getBaseContext(), "");
      this.screenName = PreferenceHelper.getString("account_normal", getBaseContext(), "");

      break;
    case 2:
      this.account = PreferenceHelper.getString("account_guest", getBaseContext(), "");
      this.screenName = PreferenceHelper.getString("screen_name_guest", getBaseContext(), "");
      this.password = PreferenceHelper.getString("pass_guest", getBaseContext(), "");

      break;
    case 3:
      this.account = PreferenceHelper.getString("account_fb", getBaseContext(), "");
      this.screenName = PreferenceHelper.getString("screen_name_fb", getBaseContext(), "");
      this.password = PreferenceHelper.getString("pass_fb", getBaseContext(), "");
    }

    showAvatar();

    // Type 3 always shows the logging-in panel; other types show it only with both credentials
    // saved, else the logo with a connecting status.
    if (this.loginType == 3) {
      this.logoLayout.setVisibility(View.GONE);
      this.loginLayout.setVisibility(View.VISIBLE);
      this.avatarView.setVisibility(View.VISIBLE);
      this.usernameText.setText(this.screenName);
      this.statusText.setText("Đang đăng nhập");
    }
    else if ((this.account.equals("")) || (this.password.equals("")))
    {
      this.logoLayout.setVisibility(View.VISIBLE);
      this.loginLayout.setVisibility(View.GONE);
      this.statusText.setText("Đang kết nối");
    } else {
      this.usernameText.setText(this.screenName);
      this.logoLayout.setVisibility(View.GONE);
      this.avatarView.setVisibility(View.VISIBLE);
      this.loginLayout.setVisibility(View.VISIBLE);
      this.statusText.setText("Đang đăng nhập");
    }

    // Any existing connection is dropped and ReconnectFlags.enabled is turned off before the
    // splash proceeds.
    TableSession.instance.client.disconnect();
    ReconnectFlags.enabled = false;
    try
    {
      GCMRegistrar.a(this);
      GCMRegistrar.b(this);
      this.regId = GCMRegistrar.getRegistrationId(this);

      // An empty id means no registration yet, so one is requested; any exception from the push
      // setup is ignored and regId keeps its value.
      if (this.regId.equals("")) {
        GCMRegistrar.register(this, "GCM_SENDER_ID");
      } else {
        Logger.log(this.regId);
      }
    }
    catch (Exception e) {
    }
    System.out.println("REG ID=" + this.regId);
    Intent intent = getIntent();
    Uri uri = intent.getData();
    // For a data URI with request_ids "12,34", requestId becomes "12".
    if (uri != null) {
      String requestIdParam = uri.getQueryParameter("request_ids");
      if (requestIdParam != null) {
        String array[] = requestIdParam.split(",");
        this.requestId = array[0];
        Logger.log("Request id: " + this.requestId);
      }
    }

    // The check thread starts only with a non-empty regId and while the "Notification_" preference
    // for the current app version is still false.
    if (!this.regId.equals("")) {
      SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPref.edit();
      boolean isCheckRegistered = sharedPref.getBoolean("Notification_" + AppConfig.appVersion, false);
      if (!isCheckRegistered) {
        new NotificationCheckThread(this, editor).start();
      }
    }
    System.out.println("REG ID =" + this.regId);
    container = ((RelativeLayout)findViewById(R.id.table));
    initChatView();

    AppsFlyerLib.b(getResources().getString(R.string.appflyer_devkey));
    AppsFlyerLib.a(false);
    AppsFlyerLib.a(getApplicationContext());
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // Flurry sessions start and end only while AppConfig.isNetworkAvailable is true.
    if (AppConfig.isNetworkAvailable)
      FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    if (AppConfig.isNetworkAvailable)
      FlurryAgent.onEndSession(this);
  }
}
