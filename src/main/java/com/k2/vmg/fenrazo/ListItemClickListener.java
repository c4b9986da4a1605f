/*
 * Sends a preset chat phrase picked from the list, rate-limited to one per 10 seconds through
 * host.selectedId, and closes the dialog whether or not the phrase was sent.
 */
package com.k2.vmg.fenrazo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.k2.vmg.fenrazo.adapters.ChatPhraseAdapter;

class ListItemClickListener implements AdapterView.OnItemClickListener {	
	final ChatPopup host;
	ListItemClickListener(ChatPopup host) {
		this.host = host;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
		long now = System.currentTimeMillis();
		if(host.selectedId!=0&&now-host.selectedId<=10000) {
			Toast.makeText(ChatPopup.context, "Hãy đợi 10s để dùng chức năng này", Toast.LENGTH_LONG).show();		    	
		} else {
			host.selectedId = now;
			// pos indexes ChatPhraseAdapter.phrases directly, so the list must show that array in
			// order.
			TableSession.instance.client.sendChat(ChatPhraseAdapter.phrases[pos]);
			host.sendText(ChatPhraseAdapter.phrases[pos]);	
			host.dialog.dismiss();
		}
		host.dialog.dismiss();
		
	}

}
