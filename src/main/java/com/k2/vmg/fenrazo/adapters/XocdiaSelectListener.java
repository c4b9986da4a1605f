/*
 * Click handler attached when a row view is recycled; it enters the table by the TableInfo index
 * bound at that time.
 */
package com.k2.vmg.fenrazo.adapters;

import android.view.View;

import com.k2.vmg.fenrazo.parceableobject.TableInfo;

class XocdiaSelectListener implements View.OnClickListener {
	
	private final TableInfo info;
	final XocdiaAdapter adapter;

	XocdiaSelectListener(XocdiaAdapter p, TableInfo infor) {
		this.adapter = p;
		info = infor;
	}

	public void onClick(View v) {

		adapter.activity.enterTable(info.index);
	}
	
}
