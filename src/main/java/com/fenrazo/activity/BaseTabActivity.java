/*
 * Base for tab-hosting screens: it is an event consumer that declines every packet, since consume
 * always returns false.
 */
package com.fenrazo.activity;

import android.app.TabActivity;
import android.os.Bundle;

import com.k2.vmg.fenrazo.connection.EventConsumer;
import com.k2.vmg.fenrazo.connection.PacketValue;

public class BaseTabActivity extends TabActivity implements EventConsumer {

	@Override
	public boolean consume(PacketValue packetValue) {
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
