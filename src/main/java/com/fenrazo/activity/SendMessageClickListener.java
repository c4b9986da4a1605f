/*
 * Sends a message to the activity's selected friend using the title and content fields of the send
 * dialog, after closing the dialog and starting the connecting state.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

class SendMessageClickListener implements View.OnClickListener {
	
	final Friend2Activity activity;
	private final EditText titleView;
	private final EditText contentView;
	private final FullscreenDialog sendDialog;

	SendMessageClickListener(Friend2Activity friend2Activity,
			EditText titleView, EditText contentView,
			FullscreenDialog sendDialog) {
		this.activity     = friend2Activity;
		this.titleView    = titleView;
		this.contentView  = contentView;
		this.sendDialog   = sendDialog;
	}

	
	@Override
	public void onClick(View v) {
		// Send message
		String title   = titleView.getText().toString();
		String content = contentView.getText().toString();
		
		// Either field being non-empty is enough; only when both are empty is a toast shown, and
		// the dialog stays open.
		if(title.length() > 0 || content.length() > 0){
			sendDialog.dismiss();
			activity.startConnecting();
			TableSession.instance.client.sendMessage(activity.selectedFriendName, title, content);
			
		} else {
			Toast.makeText(activity, "Bạn cần phải nhập nội dung trước khi gửi", 200).show();
		}
	}
}
