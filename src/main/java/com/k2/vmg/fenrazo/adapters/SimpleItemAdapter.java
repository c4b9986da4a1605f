/*
 * Lists ServerInfo entries as ServerInfoView rows, creating a view the first time a row slot is
 * used and otherwise updating the recycled view's name and status in place.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.k2.vmg.fenrazo.protocol.ServerInfo;
import com.k2.vmg.fenrazo.views.ServerInfoView;

import java.util.ArrayList;
import java.util.List;

public class SimpleItemAdapter extends BaseAdapter {

	public List<ServerInfo> items;
	Context context;

	public SimpleItemAdapter(Context context) {
		super();
		// Starts empty rather than null, so getCount returns zero before callers assign their own
		// list.
		this.items = new ArrayList<ServerInfo>();
		this.context = context;
	}

	@Override
	public int getCount() {
		if (this.items == null) {
			return 0;
		}
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ServerInfo p = items.get(position);

		if (convertView == null) {
			// A null entry with nothing to recycle returns null; a recycled view of another class
			// is returned unchanged.
			if (p != null) {
				convertView = new ServerInfoView(context, p.name, p.status);
			}
		} else if (convertView instanceof ServerInfoView) {
			((ServerInfoView) convertView).updateServer(p.name, p.status);
		}

		return convertView;
	}

}
