/*
 * Inflates the table-info layout and exposes its deposit and name TextViews publicly so callers
 * can set their text.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class TableInfoView extends LinearLayout {
	public TextView depositView;
	public TextView nameView;
	public TableInfoView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate( R.layout.view_table_chan, this, true);
	    depositView = (TextView) this.findViewById(R.id.tableDeposit);
	    // Alpha 100 of 255 makes the white text about 39 percent opaque; both views get the same
	    // colour.
	    depositView.setTextColor(Color.argb(100, 255, 255, 255));
	    nameView = (TextView) this.findViewById(R.id.tableName);
	    nameView.setTextColor(Color.argb(100, 255, 255, 255));
	}

}
