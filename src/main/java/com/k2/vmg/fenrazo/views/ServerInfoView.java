/*
 * Inflates view_server_infor and shows a server name with a status icon; a later call to
 * updateServer changes both.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class ServerInfoView extends LinearLayout {
	public ServerInfoView(Context context, String name, int status) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_server_infor, this, true);
		serverName = (TextView) findViewById(R.id.server_name);
		serverName.setText(name);
		updateServer(name,status);
	}

	TextView serverName;
	public void updateServer(String server,int status) {
		serverName.setText(server);
		// Status 0 or 1 selects server3, 2 or 3 selects server1, and -1 selects server2; any other
		// value leaves the previous icon in place.
		if (status == 0 || status == 1)
			((ImageView) findViewById(R.id.server_status)).setImageResource(R.drawable.server3);
		if (status == 2 || status == 3)
			((ImageView) findViewById(R.id.server_status)).setImageResource(R.drawable.server1);
		if (status == -1)
			((ImageView) findViewById(R.id.server_status)).setImageResource(R.drawable.server2);
	}
	

}
