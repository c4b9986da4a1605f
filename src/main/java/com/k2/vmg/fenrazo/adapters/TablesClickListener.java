/*
 * Row click handler that calls enterTable on the adapter's TablesActivity with the index of the
 * TableInfo the row was built for.
 */
package com.k2.vmg.fenrazo.adapters;

import android.view.View;

import com.k2.vmg.fenrazo.parceableobject.TableInfo;

class TablesClickListener implements View.OnClickListener {
	
	private final TableInfo info;
	final TablesAdapter adapter;

	TablesClickListener(TablesAdapter p, TableInfo infor) {
		this.adapter = p;
		info = infor;
	}

	public void onClick(View v) {

		adapter.activity.enterTable(info.index);
	}
	
}
