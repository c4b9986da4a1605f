/*
 * Handles the keyboard action of the chat input: on send or done it posts non-blank text to the
 * table server and echoes it locally, and any action closes the chat dialog.
 */
package com.k2.vmg.fenrazo;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class DialogEditorActionListener implements TextView.OnEditorActionListener{
	private final EditText input;
	final  ChatPopup host;
	DialogEditorActionListener(ChatPopup host, EditText input) {
		this.host = host;
		this.input = input;
	}	
	@Override
	public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
		if (arg1 == EditorInfo.IME_ACTION_SEND || arg1 == EditorInfo.IME_ACTION_DONE) {
			// Whitespace-only text is not sent; the dialog just closes.
			if(arg0.getText().toString().trim().equals("")) {
				host.dialog.dismiss();
			} else {
				TableSession.instance.client.sendChat(arg0.getText().toString());
				host.sendText(arg0.getText().toString());
				input.setText("");
				host.dialog.dismiss();
			}							
		} else {
			host.dialog.dismiss();
		}
		return false;
	}

}
