/*
 * Feedback screen that sends the text from one field to the server through the shared session
 * client. feedBack refuses an empty field with a toast; otherwise it calls startReconnect and
 * sends the text with a platform tag in front. Each server packet goes to the base class first,
 * and a packet with code 26 then clears the field.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.connection.PacketValue;
import com.k2.vmg.fenrazo.billing.Logger;

import vn.dommedia.gamebaiviet.R;

public class FeedBackActivity extends BaseActivity {

	private EditText feedbackField;

	@Override
	protected void setupLayout() {
		setContentView(R.layout.activity_gop_y);

		feedbackField = (EditText) findViewById(R.id.gop_y_content);
		container = (RelativeLayout) findViewById(R.id.table);

		initChatView();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected boolean handleBackKey() {
		return false;
	}

	@Override
	public void onClick(final View v) {
	}

	@Override
	public void handleServerMessage(PacketValue packetValue) {
		super.handleServerMessage(packetValue);
		switch (packetValue.getCode()) {
		case 26: // BaseActivity showed the answer
			feedbackField.setText("");
			break;
		}
	}

	public void feedBack(View v) {
		if (feedbackField.getText().length() > 0) {
			startReconnect();
			// The typed text is appended directly after the tag and its trailing space, with no
			// trimming.
			TableSession.instance.client.sendFeedback("[Android 1.0.2] "
					+ feedbackField.getText());
		} else {
			Toast toast = Toast.makeText(this, "Bạn cần phải điền nội dung trước khi gửi góp ý",
					Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Logger.trackScreen(this, "Góp ý");		
	}
}
