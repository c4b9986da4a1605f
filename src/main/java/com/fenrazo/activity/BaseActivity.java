/*
 * Base of every screen. onCreate builds the waiting dialogs, the billing helper, the layout, the
 * data and the intent extras in that order, and only then starts the network thread. onResume
 * passes the screen to the shared client's init and onPause calls removeListener, so the two
 * bracket the time the screen is in front. Packets reach consume on the connection's thread, go
 * through resultHandler, and arrive at handleServerMessage on the main thread, where the shared
 * events are handled. The inputBlocked flag ties startConnecting, the delay threads and
 * hideWaitingDialog together, and popup buttons report choices back through handleMsgPopup.
 */
package com.fenrazo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.BillingHelper;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.connection.EventConsumer;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.connection.ServerConfigLoader;
import com.k2.vmg.fenrazo.dialog.DepositDialog;
import com.k2.vmg.fenrazo.gambling.ChanPlayerWrapper;
import com.k2.vmg.fenrazo.gambling.PhomPlayerWrapper;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayers;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayers;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayers;
import com.k2.vmg.fenrazo.settings.AssetPreloader;
import com.k2.vmg.fenrazo.protocol.Holder;
import com.k2.vmg.fenrazo.protocol.PriceItem;
import com.k2.vmg.fenrazo.views.NotificationView;
import com.k2.vmg.fenrazo.views.PriceRowView;
import com.k2.vmg.fenrazo.views.SliderOnOffView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

/**
 * Parent of the app's screens. It builds the screen (setupLayout, initData), keeps the network
 * thread that loads the server list and keeps the connection up, receives the server's events
 * (consume, on the connection's thread) and hands them to handleServerMessage on the main
 * thread, and holds the dialogs every screen shares: waiting/connecting, message, confirm,
 * invite, feedback, top-up and rate table.
 */
public abstract class BaseActivity extends Activity implements EventConsumer, View.OnClickListener,
		View.OnTouchListener {

	/** The screen's root ("table"); the notification bar is added to it. */
	public ViewGroup container;
	/**
	 * True between onResume and onPause; both set it before touching the client.
	 */
	public boolean isResumed;
	/** Set when the player rejects all invitations: no more invite popups. */
	public boolean isRunning;
	/** True from a request until its reply (hideWaitingDialog). */
	public boolean inputBlocked;
	/**
	 * Set when an invitation dialog opens; while it is true, later invitations are dropped rather
	 * than queued.
	 */
	public boolean inviteShown;
	/**
	 * Set when the settings menu starts its slide-in; setting() ignores every tap while it is
	 * true.
	 */
	public boolean isMenuAnimating;
	/**
	 * Built on the first setting() call and reused after that; it stays null until then.
	 */
	public View menuView;
	/** Table of the last invitation. */
	public int tableCode;
	/** Shown at once while a request waits, and after 2.5 s the connecting dialog. */
	public Dialog loadingDialog;
	/**
	 * A spinner with the connecting text beside it; it is closed by hideWaitingDialog,
	 * dismissConnectingDialog and onDestroy.
	 */
	public Dialog connectingDialog;
	/**
	 * The card-entry dialog of the latest napTien call; each call replaces the reference.
	 */
	public Dialog napTheDialog;
	/**
	 * The rate-table dialog of the latest showTyGia call.
	 */
	public Dialog tyGiaDialog;
	/** Server notices slide in here. */
	public NotificationView chatView;
	/**
	 * Started as the last step of onCreate and asked to stop in onDestroy.
	 */
	public ServerConfigLoader networkThread;

	/**
	 * resultHandler carries packets from consume to the main thread; ConnectingDelayThread is
	 * given dialogHandler, and DebugDelayThread is given waitHandler.
	 */
	Handler resultHandler = new BaseResultHandler(this);
	Handler dialogHandler = new DialogShowHandler(this);
	Handler waitHandler = new WaitHandler(this);
	/** In-app billing, for the top-up dialog's purchases. */
	public BillingHelper serviceClient;

	/** Sets the screen's layout and finds its views. */
	protected abstract void setupLayout();

	/** Loads what the screen shows, after setupLayout. */
	protected void initData() {
	}

	/** Reads what the screen was opened with, once its views exist. */
	protected void handleIntentExtras() {
	}

	/** Back key; true when the screen handled it. */
	protected abstract boolean handleBackKey();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The waiting dialogs must exist before setupLayout and initData run, because
		// hideWaitingDialog and onDestroy read loadingDialog and connectingDialog without null
		// checks.
		createWaitingDialogs();
		serviceClient = new BillingHelper(this);
		setupLayout();
		initData();
		handleIntentExtras();
		// The network thread starts only after the layout, the data and the intent extras are in
		// place.
		networkThread = new ServerConfigLoader(this);
		networkThread.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
		// The screen is handed to the client on every resume, which pairs with removeListener in
		// onPause.
		TableSession.instance.client.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		TableSession.instance.client.removeListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// requestStop only asks the thread to stop; onDestroy does not wait for it to end.
		networkThread.requestStop();
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (connectingDialog.isShowing()) {
			connectingDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only when the screen's handleBackKey returns true; otherwise Activity's
		// default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && handleBackKey()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
	}

	/**
	 * Returning false leaves the touch unconsumed, so the view's own handling still runs.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/** Called on the connection's thread: the event goes on to handleServerMessage on the main thread. */
	public boolean consume(PacketValue packet) {
		// Every packet is accepted and queued with what 0; no filtering happens on the
		// connection's thread.
		resultHandler.sendMessage(resultHandler.obtainMessage(0, packet));
		return true;
	}

	/** The events every screen shares; screens call it first and then handle their own. */
	public void handleServerMessage(PacketValue packet) {
		// Codes not listed here do nothing, which leaves them to the subclass's own handling.
		switch (packet.getCode()) {
		case 123654: // connected (again): log in again where the screen needs it
			returnToLogin();
			break;
		case 38: { // change password result
			hideWaitingDialog();
			// Only the first string is shown; an empty list shows nothing but still closes the
			// waiting dialog.
			Vector texts = ((ListValues) packet.getValue()).getStringValues();
			if (texts.size() > 0) {
				showMessagePopup((String) texts.get(0));
			}
			break;
		}
		case 26: // the answer to feedback (the feedback dialog)
			hideWaitingDialog();
			showMessagePopup(((StringValue) packet.getValue()).getValue());
			break;
		case 92: { // card top-up result (the top-up dialog): its message and the new balance
			hideWaitingDialog();
			ListValues result = (ListValues) packet.getValue();
			// The first integer value is both shown in the message and stored as the new balance;
			// the cast requires it to be a Long.
			showMessagePopup(result.getStringValues().get(0) + ". Tài khoản hiện tại là " + result.getIntValues().get(0));
			TableSession.instance.balance = (Long) result.getIntValues().get(0);
			break;
		}
		case 63995: // message from the server
			// The popup shows the first of the packet's values, which must be a String.
			showMessagePopup((String) packet.getValues()[0]);
			break;
		case 63998: // notice from the server
			// chatView exists only after initChatView, so on screens without the bar the notice is
			// dropped.
			if (chatView != null) {
				chatView.showNotification(true, (String) packet.getValues()[0]);
			}
			break;
		case 64000: // error
			hideWaitingDialog();
			showToast((String) packet.getValues()[0]);
			break;
		case 64001: // the account logged in somewhere else
			hideWaitingDialog();
			// The connection drops first. CLEAR_TOP then closes any screens above an existing
			// login screen, and finish() removes this one as well.
			TableSession.instance.client.disconnect();
			showToast("Tài khoản của bạn đã đăng nhập ở nơi khác");
			Intent intent = new Intent(this, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		}
	}

	/** Called once connected: screens that need a session log in again here. */
	protected void returnToLogin() {
	}

	/**
	 * By default this only finishes the screen; backActivity routes the back button through here.
	 */
	public void leaveGame() {
		finish();
	}

	/** The screen's back button. */
	public void backActivity(View v) {
		leaveGame();
	}

	/** Opens the friends screen. */
	public void openMenuFriend(View v) {
		startActivity(new Intent(this, Friend2Activity.class));
	}

	/** The choice made in a message or confirm popup: key "msg_popup", args[0] the popup id. */
	public void handleMsgPopup(String key, Object[] args) {
	}

	// ---- waiting and connecting ----

	private void createWaitingDialogs() {
		// The translucent theme with a bare ProgressBar gives a spinner over the dimmed screen,
		// with no title or frame.
		loadingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		loadingDialog.setContentView(new ProgressBar(this));
		loadingDialog.setOnDismissListener(new BaseDialogDismissListener(this));

		connectingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		// A LinearLayout is horizontal by default, so the spinner and the text sit side by side,
		// centred.
		LinearLayout layout = new LinearLayout(this);
		layout.setGravity(Gravity.CENTER);
		layout.addView(new ProgressBar(this));
		TextView text = new TextView(this);
		text.setText("Đang kết nối...");
		text.setTextColor(Color.WHITE);
		layout.addView(text);
		connectingDialog.setContentView(layout);
	}

	/** Before a request: blocks input, shows the waiting dialog, and the connecting one after 2.5 s. */
	public void startConnecting() {
		// The flag is set before the delay thread starts, so after 2.5 s the thread still sees
		// true unless hideWaitingDialog has cleared it.
		inputBlocked = true;
		// runOnUiThread lets this be called from any thread; the dialog itself is shown on the
		// main thread.
		runOnUiThread(new ShowConnectingDialogTask(this));
		new ConnectingDelayThread(this, dialogHandler).start();
	}

	/** Before an action at the table: blocks input until the reply, without a dialog. */
	public void startReconnect() {
		inputBlocked = true;
		new DebugDelayThread(this, waitHandler).start();
	}

	/** The reply came: input is free again and the waiting dialogs close. */
	public void hideWaitingDialog() {
		// Clearing the flag first means a ConnectingDelayThread that wakes later sends no message
		// and shows no dialog.
		inputBlocked = false;
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		dismissConnectingDialog();
	}

	public void dismissConnectingDialog() {
		if (connectingDialog.isShowing()) {
			connectingDialog.dismiss();
		}
	}

	public boolean isConnectingDialogShowing() {
		return connectingDialog.isShowing();
	}

	/** hideWaitingDialog from another thread. */
	public void hideLoadingOnUi() {
		// runOnUiThread runs at once when already on the main thread and otherwise posts to it.
		runOnUiThread(new Runnable() {
			public void run() {
				hideWaitingDialog();
			}
		});
	}

	// ---- popups ----

	private FullscreenDialog newPopup(int layout) {
		// Shared shell for the popups: a full-screen translucent dialog with the app's window
		// animation, set on the window before the content.
		FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		dialog.setContentView(layout);
		return dialog;
	}

	public void showMessagePopup(String message) {
		FullscreenDialog dialog = newPopup(R.layout.popup_message);
		((TextView) dialog.findViewById(R.id.popup_message_content)).setText(message);
		dialog.findViewById(R.id.popup_message_btn_close).setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	/** A message whose close button reports id to handleMsgPopup. */
	public void showPopupMessage(int id, String message) {
		FullscreenDialog dialog = newPopup(R.layout.popup_message);
		((TextView) dialog.findViewById(R.id.popup_message_content)).setText(message);
		dialog.findViewById(R.id.popup_message_btn_close).setOnClickListener(new BaseMsgClickListener(this, id, dialog));
		dialog.show();
	}

	/** A question: the button labelled okText reports id to handleMsgPopup, the other cancels. */
	public void showConfirmPopup(int id, String okText, String message) {
		FullscreenDialog dialog = newPopup(R.layout.popup_message_confirm);
		((TextView) dialog.findViewById(R.id.popup_message_content)).setText(message);
		((Button) dialog.findViewById(R.id.popup_message_btn_close1)).setText(okText);
		dialog.findViewById(R.id.popup_message_btn_close1).setOnClickListener(new PopupDismissListener(this, id, dialog));
		dialog.findViewById(R.id.popup_message_btn_close).setOnClickListener(new DialogCancelListener(this, dialog));
		dialog.show();
	}

	public void showTitledPopup(String title, String message) {
		FullscreenDialog dialog = newPopup(R.layout.popup_message);
		((TextView) dialog.findViewById(R.id.popup_message_content)).setText(title + "\n\n" + message);
		dialog.findViewById(R.id.popup_message_btn_close).setOnClickListener(new DialogCloseListener(this, dialog));
		dialog.show();
	}

	/** A message given as HTML. */
	public void showHtmlPopup(String html) {
		FullscreenDialog dialog = newPopup(R.layout.popup_message);
		((TextView) dialog.findViewById(R.id.popup_message_content)).setText(Html.fromHtml(html));
		dialog.findViewById(R.id.popup_message_btn_close).setOnClickListener(new HtmlPopupCancelListener(this, dialog));
		dialog.show();
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * An invitation to tableCode: accept joins it, "all" rejects this and every later one, close
	 * rejects this one. One invitation shows at a time.
	 */
	public void showInvitePopup(String message) {
		// A second invitation that arrives while one is open is discarded, not shown later.
		if (inviteShown) {
			return;
		}
		inviteShown = true;
		FullscreenDialog dialog = newPopup(R.layout.popup_message_invite);
		((TextView) dialog.findViewById(R.id.popup_message_content)).setText(message);
		dialog.findViewById(R.id.btn_ok).setOnClickListener(new BaseDialogConfirmListener(this, dialog));
		dialog.findViewById(R.id.btn_all).setOnClickListener(new RejectInvitesListener(this, dialog));
		dialog.findViewById(R.id.btn_close).setOnClickListener(new ClearFlagDismissClickListener(this, dialog));
		dialog.show();
	}

	/** A text box whose content goes to the server as feedback. */
	public void showFeedbackDialog() {
		FullscreenDialog dialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.DKGRAY);
		EditText input = new EditText(this);
		input.setHint("Góp ý");
		layout.addView(input);
		Button send = new Button(this);
		send.setText("Gửi");
		// The send listener gets the text box and the dialog, so the text is read when the button
		// is tapped.
		send.setOnClickListener(new FeedbackSendListener(this, input, dialog));
		layout.addView(send);
		Button close = new Button(this);
		close.setText("Đóng");
		// The close listener receives the layout as well as the dialog.
		close.setOnClickListener(new DialogUnbindCloseListener(this, dialog, layout));
		layout.addView(close);
		dialog.setContentView(layout);
		dialog.show();
	}

	/** The top-up dialog: in-app purchase, card and SMS. */
	public void showTopUpDialog() {
		DepositDialog dialog = new DepositDialog(this, this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, serviceClient);
		dialog.show();
		dialog.findViewById(R.id.btn_close).setOnClickListener(new DepositDismissClickListener(this, dialog));
	}

	/** A card provider of the top-up dialog (its tag is the provider): asks for the card. */
	public void napTien(View v) {
		napTheDialog = new FullscreenDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LinearLayout layout = new LinearLayout(this);
		// With attachToRoot true, the inflated card form becomes a child of layout, and layout
		// becomes the dialog's content.
		getLayoutInflater().inflate(R.layout.dialog_nap_the, layout, true);
		napTheDialog.setContentView(layout);
		((TextView) napTheDialog.findViewById(R.id.dialog_nap_the_title)).setText("Thẻ " + v.getTag());
		// The button's tag is the provider: it is shown after "Thẻ " in the title and passed as
		// text to CardSubmitListener, so it must not be null.
		napTheDialog.findViewById(R.id.dialog_nap_the_btn_nap).setOnClickListener(new CardSubmitListener(this, v.getTag().toString(), layout));
		napTheDialog.findViewById(R.id.dialog_nap_the_btn_close).setOnClickListener(new NapTheDismissListener(this, layout));
		napTheDialog.show();
	}

	/** An SMS top-up button; the top-up screen (NapTienActivity) sends the SMS. */
	public void napSMS(View v) {
	}

	/** The exchange rates: SMS prices, then card prices. */
	public void showTyGia(View v) {
		tyGiaDialog = newPopup(R.layout.dialog_ty_gia);
		LinearLayout rows = (LinearLayout) tyGiaDialog.findViewById(R.id.dialog_ty_gia_layout_scroll_view);
		// When no rates have arrived, the dialog opens with no rows, only its close button.
		Holder rates = TableSession.instance.exchangeRates;
		if (rates != null) {
			for (int i = 0; i < rates.getFirst().size(); i++) {
				PriceItem item = (PriceItem) rates.getFirst().get(i);
				// The cast applies to the rate alone, before the multiplication; for example, a
				// rate of 100 and a price of 10000 give 1000000 before formatCompact shortens it.
				rows.addView(new PriceRowView(this, "Nhắn tin " + AppUtils.formatCompact(item.getPrice()) + " - "
						+ AppUtils.formatCompact((long) item.getRate() * item.getPrice()) + " Xu"));
			}
			// Card rows use the same format as the SMS rows and always come after them.
			for (int i = 0; i < rates.getSecond().size(); i++) {
				PriceItem item = (PriceItem) rates.getSecond().get(i);
				rows.addView(new PriceRowView(this, "Thẻ " + AppUtils.formatCompact(item.getPrice()) + " - "
						+ AppUtils.formatCompact((long) item.getRate() * item.getPrice()) + " Xu"));
			}
		}
		tyGiaDialog.findViewById(R.id.dialog_ty_gia_btn_close).setOnClickListener(new CloseActivityDialogListener(this));
		tyGiaDialog.show();
	}

	/** Shows or hides the settings menu: the sound and music switches. */
	public void setting(View v) {
		if (isMenuAnimating) {
			return;
		}
		// container must already be set, normally by setupLayout, when this first runs, because
		// the menu is added to it.
		if (menuView == null) {
			LinearLayout menu = new LinearLayout(this);
			menu.setOrientation(LinearLayout.VERTICAL);
			menu.setBackgroundColor(Color.DKGRAY);
			TextView soundLabel = new TextView(this);
			soundLabel.setText("Âm thanh");
			menu.addView(soundLabel);
			SliderOnOffView sound = new SliderOnOffView(this, null);
			sound.setOn(AssetPreloader.soundEnabled, new SoundOptionListener(this));
			menu.addView(sound);
			TextView musicLabel = new TextView(this);
			musicLabel.setText("Nhạc");
			menu.addView(musicLabel);
			SliderOnOffView music = new SliderOnOffView(this, null);
			music.setOn(AssetPreloader.musicEnabled, new MusicOptionListener(this));
			menu.addView(music);
			menu.setVisibility(View.GONE);
			container.addView(menu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			menuView = menu;
		}
		// Hiding is immediate with no animation; only showing slides.
		if (menuView.getVisibility() == View.VISIBLE) {
			menuView.setVisibility(View.GONE);
			return;
		}
		isMenuAnimating = true;
		// The menu starts one full width of its own to the left of its place and slides to it over
		// 300 ms.
		TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		slide.setDuration(300);
		slide.setAnimationListener(new AnimationEndListener(this));
		// The view is made visible before startAnimation so the animation plays on a shown view.
		menuView.setVisibility(View.VISIBLE);
		menuView.startAnimation(slide);
	}

	/** Adds the notification bar, which shows the server's notices, at the top of the screen's root. */
	public void initChatView() {
		// Like the menu, this needs container to be set; the bar spans the full width and is as
		// tall as its content.
		chatView = new NotificationView(this);
		chatView.closeButton.setOnClickListener(new NotificationCloseListener(this));
		container.addView(chatView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	// ---- helpers ----

	/** Releases the drawables under view and empties its groups, so a closed screen frees its images. */
	public void unbindDrawables(View view) {
		// This walks the tree depth first, so children are released before their group is emptied.
		if (view == null) {
			return;
		}
		if (view.getBackground() != null) {
			// Clearing the callback detaches the drawable from the view, so it no longer holds a
			// reference back to it.
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			// AdapterView throws on removeAllViews, so adapter-backed lists keep their children
			// and only have their backgrounds cleared.
			if (!(view instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
	}

	/** The transition of a screen change: forward fades, back slides. */
	public void overridePageTransition(boolean forward) {
		if (forward) {
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else {
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
	}

	/** Asks the server for the SMS top-up list of the phone's network operator. */
	public void reportNetworkOperator() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// getNetworkOperator gives the MCC+MNC code; a missing service or a null code sends an
		// empty string.
		String operator = tm == null ? null : tm.getNetworkOperator();
		TableSession.instance.client.sendRequest3011(operator == null ? "" : operator);
	}

	/** Reports the app's start. */
	public void trackEvent() {
		Logger.logEvent(this, "start cp=" + AppConfig.cp);
	}

	/**
	 * Opens the game screen for the current game code, with the table the server sent (event 5:
	 * players, bet, table name, then what the game needs); resume when rejoining a running game.
	 */
	public void startGameActivity(Activity activity, PacketValue packet, boolean resume) {
		String game = TableSession.instance.gameType;
		// poker and xocdia screens take the whole packet themselves, so none of the values below
		// are read for them.
		if (game.startsWith("poker")) {
			TablesPokerActivity.openGameActivity(this, packet);
			return;
		}
		if (game.startsWith("xocdia")) {
			TablesXocdiaActivity.joinTable(this, packet);
			return;
		}
		Object[] values = packet.getValues();
		// values[0] is an array of players; it is copied into an ArrayList because Arrays.asList
		// alone is fixed-size.
		List players = new ArrayList(Arrays.asList((Object[]) values[0]));
		Intent intent;
		if (game.equals("phom") || game.equals("caothuphom")) {
			intent = new Intent(activity, GamePhomActivity.class).putExtra("players", new PhomPlayerWrapper(players));
		} else if (game.equals("chan")) {
			// values[5] is a Vector of numbers, unboxed into an int array for the chan screen.
			Vector vbao = (Vector) values[5];
			int[] cards = new int[vbao.size()];
			for (int i = 0; i < cards.length; i++) {
				cards[i] = ((Number) vbao.get(i)).intValue();
			}
			intent = new Intent(activity, GameChanActivity.class).putExtra("players", new ChanPlayerWrapper(players))
					.putExtra("chan_numloc", ((Integer) values[3]).intValue())
					.putExtra("chan_house_u", ((Integer) values[4]).intValue()).putExtra("chan_vbao", cards);
		} else if (game.equals("bacaynew")) {
			intent = new Intent(activity, GameBacayGaActivity.class).putExtra("players", new BacayPlayers(players));
		} else if (game.equals("bacaychuong")) {
			// values[3] is the table's speed: betting seconds * 100 + turn seconds
			intent = new Intent(activity, GameBacayCuopChuongActivity.class).putExtra("players", new BacayPlayers(players))
					.putExtra("time", ((Number) values[3]).intValue());
		} else if (game.startsWith("bacay") || game.equals("caothubacay")) {
			intent = new Intent(activity, GameBacayActivity.class).putExtra("players", new BacayPlayers(players));
		} else if (game.equals("lieng9p")) {
			// values[3] is the bet cap, values[4] the chicken (pot) amount, values[5] the raise multiple
			intent = new Intent(activity, GameLieng9Activity.class).putExtra("players", new LiengPlayers(players))
					.putExtra("maxto", ((Number) values[3]).longValue()).putExtra("chicken", ((Number) values[4]).longValue())
					.putExtra("liengto", ((Number) values[5]).intValue());
		} else if (game.equals("lieng") || game.equals("caothulieng")) {
			intent = new Intent(activity, GameLiengActivity.class).putExtra("players", new LiengPlayers(players))
					.putExtra("maxto", ((Number) values[3]).longValue()).putExtra("chicken", ((Number) values[4]).longValue());
		} else if (game.equals("sam") || game.equals("solosam")) {
			intent = new Intent(activity, GameXamActivity.class).putExtra("players", new TienlenPlayers(players));
		} else if (game.equals("bing") || game.equals("caothubing")) {
			intent = new Intent(activity, GameMaubinhActivity.class).putExtra("players", new TienlenPlayers(players));
		} else {
			// Any other game code, unknown ones included, opens GameTlmnActivity2.
			intent = new Intent(activity, GameTlmnActivity2.class).putExtra("players", new TienlenPlayers(players));
		}
		// For every game, values[1] must be a Long and values[2] a String, or these casts throw.
		intent.putExtra("deposit", ((Long) values[1]).longValue());
		intent.putExtra("tblname", (String) values[2]);
		intent.putExtra("resume", resume);
		// The intent is started from the activity argument, not from this screen.
		activity.startActivity(intent);
	}

	/** Opens an HTTP GET; null when it fails. */
	public InputStream openUrlStream(String url) {
		try {
			// Connect and read each time out after 10 s; a timeout, a bad URL or an HTTP error
			// status from getInputStream all end in null.
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			return connection.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Reads the whole stream as UTF-8 text and closes it. */
	public String readStreamToString(InputStream in) throws java.io.IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		StringBuilder sb = new StringBuilder();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// Each line gets '\n', so line endings become '\n' and non-empty text always ends
				// with one; for example "a\r\nb" becomes "a\nb\n".
				sb.append(line).append('\n');
			}
		} finally {
			// Closing the reader also closes the stream it wraps, even when reading fails.
			reader.close();
		}
		return sb.toString();
	}

	public int longToInt(long value) {
		// The narrowing cast keeps the low 32 bits, so 4294967297L gives 1 and 2147483648L gives
		// -2147483648.
		return (int) value;
	}

	/** The network thread's pause point between two checks. */
	public static void doNothing() {
	}
}
