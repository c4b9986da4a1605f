/*
 * Keyboard counterpart of the chat button. A Done or Send action sends the text to the server,
 * shows it as the local bubble, appends it to the chat list, then clears the field and closes the
 * dialog. Any other editor action, or blank text, only closes the dialog.
 */
package com.fenrazo.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.Card;

class ChatSendListener implements TextView.OnEditorActionListener {

	private final FullscreenDialog dialog;

	private final EditText input;

	final GamePokerActivityBase activity;

	ChatSendListener(GamePokerActivityBase activity,
			EditText input, FullscreenDialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		if (actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == EditorInfo.IME_ACTION_SEND) {
			// The text is read from the TextView v passed to the callback; input is the field that
			// gets cleared afterwards.
			if (v.getText().toString().trim().equals("")) {
				dialog.dismiss();
				return false;
			}
			TableSession.instance.client
					.sendChat(v.getText().toString());
			// show it as our bubble
			activity
					.showChatBubble(0,
							v.getText().toString());
			activity.chatAdapter.items.add(new Card(
					TableSession.instance.accountName, v
							.getText().toString()));
			activity.chatAdapter
					.notifyDataSetChanged();
			input.setText("");
			dialog.dismiss();

		} else {
			// dismiss
			dialog.dismiss();
		}
		// Every path returns false, so the action also goes on to the default editor handling.
		return false;
	}
}
