/*
 * Click handler for a feedback dialog. When the text field is non-empty, it sends the text through
 * the session client and closes the dialog. When the field is empty, it shows a short toast and
 * leaves the dialog open.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

class FeedbackSendListener implements View.OnClickListener {
	final BaseActivity activity;

	private final TextView feedbackInput;
	private final FullscreenDialog dialog;

	FeedbackSendListener(final BaseActivity activity,
			final TextView feedbackInput, final FullscreenDialog dialog) {
		this.activity = activity;
		this.feedbackInput = feedbackInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (feedbackInput.getText().toString().length() > 0) {
			// The sent text is the Android tag with AppConfig.appVersion in brackets, then a
			// space, then the user's input.
			TableSession.instance.client.sendFeedback("[Android " + AppConfig.appVersion
					+ "] " + feedbackInput.getText().toString());
			dialog.dismiss();
		} else
			Toast.makeText(activity,
					"Bạn cần phải điền nội dung trước khi gửi góp ý",
					Toast.LENGTH_SHORT).show();
	}
}
