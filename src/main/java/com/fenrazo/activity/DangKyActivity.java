/*
 * Runs account registration. dangky validates the form and asks the server to check the username.
 * The 402 reply then either sends the register request with captcha and phone, or sends an SMS
 * built from AppConfig.smsRegister, and the -1 reply reports the outcome. setupLayout requests a
 * captcha whose 20000 reply fills captchaId and the shown text, so a register call made before
 * that reply carries a null id. A success stores a REG flag in preferences and, once the popup
 * with id 9999 is handled, returns the credentials to the caller with result code 6868.
 */
package com.fenrazo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.Labels;
import com.k2.vmg.fenrazo.SmsSender;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.protocol.CaptchaResponse;
import com.k2.vmg.fenrazo.parceableobject.RegDone;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.message.ListValues;

import vn.dommedia.gamebaiviet.R;

public class DangKyActivity extends BaseActivity {

	private EditText usernameField;
	private EditText passField;
	private EditText rePassField;
	private EditText captchaInput;
	/**
	 * Set only by the 20000 captcha reply and sent with register; it stays null until that reply
	 * arrives.
	 */
	private String captchaId;
	private EditText phoneField;
	private TextView captchaTextView;
	/**
	 * Passed to register as it stands; loadRegFlag replaces it with the stored REG value, which is
	 * "1" after an earlier success saved through these preferences and "0" otherwise.
	 */
	public String regStatus = "0";

	public void saveRegFlag(Activity activity) {
		// getPreferences is scoped to the activity passed in, so saveRegFlag and loadRegFlag must
		// get the same activity to see the same REG value.
		SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("REG", "1");
		editor.commit();
	}

	@Override
	public void handleServerMessage(PacketValue packetValue) {
		super.handleServerMessage(packetValue);
		switch (packetValue.getCode()) {
		case 402: // username check result
			hideWaitingDialog();
			// "0" from the server means the username is free; any other value shows
			// accountExistsMessage.
			if (packetValue.getValues()[0].toString().equals("0")) {
				// With no SMS config the request goes over the connection and needs the phone
				// field; on the SMS path the phone is not checked.
				if (AppConfig.smsRegister == null) {
					String username = usernameField.getText().toString();
					String password = passField.getText().toString();
					String repassword = rePassField.getText().toString();
					String captcha = captchaInput.getText().toString();
					String phone = phoneField.getText().toString();

					// The fields are read again here because they may have changed while the check
					// was pending; if any is empty or the passwords differ, nothing is sent and no
					// message is shown.
					if (!phone.equals("") && !username.equals("")
							&& !password.equals("") && !repassword.equals("")
							&& !captcha.equals("")
							&& password.equals(repassword)) {
						startConnecting();
						TableSession.instance.client.register(
								usernameField.getText().toString(), passField
										.getText().toString(), captchaId,
								captchaInput.getText().toString(),
								phone,regStatus);

					}
				} else {
					String username = usernameField.getText().toString();
					String password = passField.getText().toString();
					String repassword = rePassField.getText().toString();
					String captcha = captchaInput.getText().toString();
					// sendSMS

					if (!username.equals("") && !password.equals("")
							&& !repassword.equals("") && !captcha.equals("")
							&& password.equals(repassword)) {
						// The SMS body is the configured key, username and password joined by
						// single spaces, sent to smsRegister.value; e.g. key "K", user "an" and
						// password "123" give "K an 123".
						SmsSender.sendSms(AppConfig.smsRegister.value,
								AppConfig.smsRegister.key + " " + username
										+ " " + password, this);
					}
				}
			} else {
				showMessagePopup(Labels.accountExistsMessage);
			}
			break;
		case -1: // registration result
			hideWaitingDialog();
			ListValues result = (ListValues) packetValue.getValue();
			// The first int value arrives as a Long and is narrowed; 0 means failure and appends
			// statusText to the failure label, and any other value counts as success.
			int status = ((Long) result.getIntValues().get(0)).intValue();
			String statusText = (String) result.getStringValues().get(0);
			if (status == 0) {
				showMessagePopup(Labels.registerFailedMessage + statusText);
			} else {
				// The flag is written and then read back, so regStatus becomes "1" for any later
				// register call.
				saveRegFlag(this);
				loadRegFlag(this);
				// Id 9999 is matched in handleMsgPopup, which finishes the screen with the
				// credentials when it receives that popup.
				showPopupMessage(9999, statusText);
			}
			break;
		case 20000: // captcha
			hideWaitingDialog();
			CaptchaResponse response = (CaptchaResponse) packetValue
					.getValues()[0];
			captchaId = response.getId();
			captchaTextView.setText(response.getText());
			// The expected captcha text is also kept as the input's tag.
			captchaInput.setTag(response.getText());
			break;
		}

	}

	@Override
	public void handleMsgPopup(String msgId, Object extra[]) {
		super.handleMsgPopup(msgId, extra);

		if (msgId.equals("msg_popup")) {
			// extra[0] carries the popup id that was given to showPopupMessage; only 9999 is acted
			// on here.
			switch (Integer.parseInt(extra[0].toString())) {
			case 9999:
				// The credentials are read from the fields at this point, so edits made after the
				// server reply change what the caller receives.
				String[] authen = { usernameField.getText().toString(),
						passField.getText().toString() };
				Intent intent = new Intent();
				intent.putExtra("regDone", new RegDone(authen[0], authen[1]));
				// 6868 is the result code the caller must match in order to read the regDone
				// extra.
				setResult(6868, intent);
				finish();
				break;
			}
		}
	}

	public void loadRegFlag(Activity activity) {
		SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
		regStatus = preferences.getString("REG", "0");
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_dang_ky_new);
		findViewById(R.id.btn_18).setOnClickListener(this);
		container = (LinearLayout) findViewById(R.id.table);

		captchaInput = (EditText) findViewById(R.id.dang_ky_capcha);
		usernameField = (EditText) findViewById(R.id.dang_ky_username);
		rePassField = (EditText) findViewById(R.id.dang_ky_repass);
		passField = (EditText) findViewById(R.id.dang_ky_pass);
		captchaTextView = (TextView) findViewById(R.id.dang_ky_capcha_text);
		phoneField = (EditText) findViewById(R.id.dang_ky_phone);

		// The captcha is requested before the waiting dialog starts; the 20000 reply hides that
		// dialog again.
		TableSession.instance.client.requestCaptcha();
		startConnecting();
		loadRegFlag(this);
		
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Both the phone and username fields start out holding the device's line number, which the
		// user can edit.
		phoneField.setText(tm.getLine1Number());
		usernameField.setText(tm.getLine1Number());
		Logger.log("serial = " + tm.getSimSerialNumber());
		Logger.log("line = " + tm.getLine1Number());

		initChatView();

		findViewById(R.id.chx_text).setOnClickListener(new TermsClickListener(this));
	}

	public void dangky(View v) {

		String username = usernameField.getText().toString();
		String password = passField.getText().toString();
		String repassword = rePassField.getText().toString();
		String captcha = captchaInput.getText().toString();
		String phone = phoneField.getText().toString();
		System.out.println("DKDKDK IMEI=" + AppConfig.imei);
		final CheckBox checkBox = (CheckBox) findViewById(R.id.chx_okey);
		// Checks run in order: the terms box, then the non-phone fields and matching passwords,
		// then the phone unless SMS registration is configured. For example, a filled form with
		// differing passwords reaches passwordMismatchMessage.
		if (!checkBox.isChecked()) {
			showMessagePopup("Bạn chưa đồng ý với các điều khoản dịch vụ ");
		} else if (!username.equals("") && !password.equals("")
				&& !repassword.equals("") && !captcha.equals("")
				&& password.equals(repassword)) {
			if (AppConfig.smsRegister != null) {
				startConnecting();
				TableSession.instance.client.checkUsername(username);
			} else if (!phone.equals("")) {
				startConnecting();
				TableSession.instance.client.checkUsername(username);
			} else {
				showMessagePopup(Labels.emptyFieldsMessage);
			}

		} else if (!password.equals(repassword)) {
			showMessagePopup(Labels.passwordMismatchMessage);
		} else
			showMessagePopup(Labels.emptyFieldsMessage);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected boolean handleBackKey() {
		// Back always closes the screen through leaveGame and reports the key as handled.
		leaveGame();
		return true;
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
	}

	@Override
	public void leaveGame() {
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Đăng ký");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return super.onTouch(v, event);
	}

}
