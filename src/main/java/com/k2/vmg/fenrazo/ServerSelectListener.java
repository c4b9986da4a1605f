/*
 * Handles a pick in the server chooser: a server whose status is -1 is refused with a popup, any
 * other one becomes the connection target.
 */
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
		if(AppConfig.servers.get(pos).status!=-1) {
			// Setting this stops FacebookUserCallback from reopening the chooser; the old
			// connection is dropped before host and port change.
			AppConfig.serverChosenByHand = true;
			TableSession.instance.client.disconnect();
			AppConfig.serverHost = AppConfig.servers.get(pos).host;
			AppConfig.serverPort = AppConfig.servers.get(pos).port;
			host.networkThread.running = false;
			host.dismissConnectingDialog();
			TableSession.instance.serverId = AppConfig.servers.get(pos).id;
			dialog.dismiss();
		}
		else{
			host.showMessagePopup("Máy chủ "+AppConfig.servers.get(pos).name+" đang đầy. Bạn hãy chọn máy chủ khác!");
		}							
	}

}
