package com.k2.vmg.fenrazo;

import android.view.View;
import android.widget.AdapterView;

class ServerSelectListener implements AdapterView.OnItemClickListener{
	private final FullscreenDialog dialog;
	final Splash host;
	ServerSelectListener(Splash host, FullscreenDialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View arg1, int pos,long arg3) {
		// A status of -1 marks a full server, which can't be picked.
		if(AppConfig.friendList.get(pos).status!=-1) {
			AppConfig.serverChosenByHand = true;
			TableSession.instance.client.disconnect();
			AppConfig.lastUserAction = AppConfig.friendList.get(pos).host;
			AppConfig.roomId = AppConfig.friendList.get(pos).port;
			// Stops the host's network thread before the new server address is used.
			host.networkThread.running = false;
			host.dismissConnectingDialog();
			TableSession.instance.serverId = AppConfig.friendList.get(pos).id;
			dialog.dismiss();
		}
		else{
			host.showMessagePopup("Máy chủ "+AppConfig.friendList.get(pos).name+" đang đầy. Bạn hãy chọn máy chủ khác!");
		}							
	}

}
