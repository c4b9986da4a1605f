/*
 * Sends the typed chat line when the button is pressed: the text goes to the server, appears as
 * the local player's bubble, and is added to the chat list under the account name. Blank or
 * whitespace-only input only closes the dialog.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.Card;

class ChatButtonListener implements View.OnClickListener {

	private final FullscreenDialog dialog;

	private final EditText input;

	final GamePokerActivityBase activity;

	ChatButtonListener(GamePokerActivityBase activity,
			EditText input, FullscreenDialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		if (input.getText().toString().trim().equals("")) {
			dialog.dismiss();
			return;
		}
		TableSession.instance.client.sendChat(input
				.getText().toString());
		// show it as our bubble
		activity.showChatBubble(0, input.getText()
				.toString());
		activity.chatAdapter.items.add(new Card(
				TableSession.instance.accountName, input
						.getText().toString()));
		activity.chatAdapter.notifyDataSetChanged();
		// The field is cleared only after all three reads of its text above; clearing it earlier
		// would send and show an empty line.
		input.setText("");
		dialog.dismiss();
	}
}
