/*
 * Tries to play alongside a named player looked up through the activity's findPlayer. If that
 * player's caption is set, it becomes the session gameType and a playWith request is sent with
 * index2 and weight. If getPosition is 0, a toast says joining is not possible. Otherwise
 * getPosition is treated as a server id and looked up in AppConfig.servers, and a confirm popup
 * offers to switch when that server differs from the current one. In every case the popup dialog
 * is dismissed and the container unbound.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.ServerInfo;

class TopPlayerPlayWithUserClick implements View.OnClickListener {
    final TopPlayerActivity activity;
    private final String username;
    private final LinearLayout container;

    TopPlayerPlayWithUserClick(TopPlayerActivity activity, String username,
    		LinearLayout container) {
        this.activity = activity;
        this.username = username;
        this.container = container;
    }

    @Override
    public void onClick(View v) {


		Item item = activity.findPlayer(username);
		System.out.println("------------------------------------User : "+username);
		if (item != null) {
            if (item.caption != null && !item.caption.equals("")) {
                TableSession.instance.gameType = item.caption;
                TableSession.instance.client.playWith(item.index2,
                        item.weight);
            } else if (item.getPosition() == 0) {
                Toast toast = Toast.makeText(
                        activity.getBaseContext(),
                        "Không thể tham gia chơi cùng", 200);
                toast.show();
            }
            else
            {
            	activity.server = null;
            	// This loop has no break, so if several servers share the id, the last match is
            	// the one kept.
            	for (int i = 0; i < AppConfig.servers.size(); i++) {
                	if(AppConfig.servers.get(i).id == item.getPosition())
                	{
                		activity.server = AppConfig.servers.get(i);
                	}
                }
            	System.out.println("=Friend>> server size: "+AppConfig.servers.size());
                String nameServer = "";
                System.out.println("=Friend>> server name my : "+TableSession.instance.serverId);
                // If no entry matched, server is null and no prompt is shown.
                System.out.println("=Friend>> server name my : "+(activity.server != null ? String.valueOf(activity.server.id) : "none"));
                // Finds the current server by TableSession's serverId, storing its name and its id
                // in pendingCount. If nothing matches, nameServer stays empty and pendingCount
                // keeps whatever value it held before.
                for (int i = 0; i < AppConfig.servers.size(); i++) {
                	System.out.println("=Friend>> server id: "+AppConfig.servers.get(i).id);
                    if(AppConfig.servers.get(i).id == TableSession.instance.serverId )
                    {
                    	nameServer =  AppConfig.servers.get(i).name;
                    	activity.pendingCount = AppConfig.servers.get(i).id;
                    	System.out.println("=Friend>> server name: "+nameServer);

						break;
                    }
                }
            	 // Example: the player is on server 3 and the current server is 1, so 3 != 1 and
            	 // the switch prompt is shown; if both are on 3, nothing is shown.
            	 if(activity.server != null && activity.pendingCount!= activity.server.id)
                 {
            		 activity.showConfirmPopup(activity.popupCode, "Đồng ý", "Bạn đang ở máy chủ "+nameServer+ " bạn có muốn chuyển sang máy chủ "+activity.server.name);
                 }
            }
        }
		else
		{
			Toast toast = Toast.makeText(activity.getBaseContext(),
                    "Không thể chơi cùng!", 3000);
			toast.show();
		}
        activity.popupDialog.dismiss();
        activity.unbindDrawables(container);
    }
}
