/*
 * Password-change screen that checks the new password and its repeat on the device before sending
 * it through the shared session client. changePass shows a toast and stops when either field is
 * blank, the new password is under four characters, or the repeat differs. Only when all checks
 * pass does it show the connecting state and send the request. Back navigation goes through
 * leaveGame, which opens the profile screen and finishes this one.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;

import vn.dommedia.gamebaiviet.R;

public class ChangePassActivity extends BaseActivity {

	private EditText newPassField;
	private EditText rePassField;

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_change_pass);

		newPassField = (EditText) findViewById(R.id.change_pass_newpass);
		rePassField = (EditText) findViewById(R.id.change_pass_repass);
		container = (RelativeLayout) findViewById(R.id.table);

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
	public void onClick(final View v) {
		super.onClick(v);
	}

	@Override
	public void leaveGame() {
		Intent intent = new Intent(this, ProfileActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void handleServerMessage(PacketValue packetValue) {
		super.handleServerMessage(packetValue);
	}

	public void changePass(View v) {
		if (!newPassField.getText().toString().equals("")
				&& !rePassField.getText().toString().equals("")) {
			// The check counts raw characters, spaces included, so "abc" (3) is rejected and
			// "abcd" (4) passes.
			if (newPassField.getText().toString().length() < 4) {
				Toast toast = Toast.makeText(this,
						"Mật khẩu mới phải dài hơn 3 ký tự", Toast.LENGTH_SHORT);
				toast.show();
				return;
			}
			if (!rePassField.getText().toString()
					.equals(newPassField.getText().toString())) {
				Toast toast = Toast.makeText(this,
						"Nhập lại mật khẩu mới không chính xác",
						Toast.LENGTH_SHORT);
				toast.show();
				return;
			}
			// This is reached only after both checks pass, so the text sent equals the repeat
			// field.
			startConnecting();
			TableSession.instance.client.changePass(newPassField.getText()
					.toString());
		} else {
			Toast toast = Toast.makeText(this,
					"Mật khẩu không được để trống", Toast.LENGTH_SHORT);
			toast.show();
		}
	}
}
