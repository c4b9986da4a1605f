/*
 * Send-button twin of the keyboard handler: blank input only closes the chat dialog; otherwise the
 * text goes to the server, is echoed via the host, the field is cleared and the dialog closes.
 */
package com.k2.vmg.fenrazo;

import android.view.View;
import android.widget.EditText;

class DialogSendClickListener implements View.OnClickListener{	
	final ChatPopup host;
	private final EditText input;
	DialogSendClickListener(ChatPopup host, EditText input) {
		this.host = host;
		this.input = input;
	}
	@Override
	public void onClick(View view) {
		if(input.getText().toString().trim().equals("")) {
			host.dialog.dismiss();
		} else {
			TableSession.instance.client.sendChat(input.getText().toString());
			host.sendText(input.getText().toString());
			input.setText("");
			host.dialog.dismiss();
		}

		
	}

}
