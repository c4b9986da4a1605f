/*
 * Lets the user switch servers: a tap on an available server drops the current connection, points
 * AppConfig at that server's host and port, stops the login network thread and starts connecting
 * again.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.ServerInfo;

/**
 * Handles a tap on one row of the server list; the tapped index reads from AppConfig.servers,
 * so the list shown must match that list's order.
 */
class ServerSelectClickListener implements AdapterView.OnItemClickListener {
	final LoginActivity activity;
    private final FullscreenDialog dialog;

    ServerSelectClickListener(LoginActivity activity, FullscreenDialog dialog) {
		this.activity = activity;
        this.dialog = dialog;
	}

	public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
		// A status of -1 blocks the choice: only a popup naming the server appears and the dialog
		// stays open.
		if(AppConfig.servers.get(index).status != -1) {
    		AppConfig.serverChosenByHand = true;
    		// Host and port are changed only after disconnecting, so the old link is dropped
    		// before the new address is set.
    		TableSession.instance.client.disconnect();
    		AppConfig.serverHost = AppConfig.servers.get(index).host;
    		AppConfig.serverPort = AppConfig.servers.get(index).port;
    		activity.networkThread.running = false;
    		activity.dismissConnectingDialog();
    		activity.startConnecting();
    		activity.readyToSubmit = true;
    		TableSession.instance.serverId = AppConfig.servers.get(index).id;
    		dialog.dismiss();
    	} else {
    		activity.showMessagePopup("Máy chủ " + AppConfig.servers.get(index).name + " đang đầy. Bạn hãy chọn máy chủ khác!");
    	}
	}
}
