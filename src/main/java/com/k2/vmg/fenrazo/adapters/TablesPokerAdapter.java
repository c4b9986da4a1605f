/*
 * Lists poker tables for TablesPokerActivity with recycled PokerTableView rows whose background
 * alternates by position; a click enters the table by its TableInfo index.
 */
package com.k2.vmg.fenrazo.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrazo.activity.TablesPokerActivity;
import com.k2.vmg.fenrazo.parceableobject.TableInfo;
import com.k2.vmg.fenrazo.views.PokerTableView;

import java.util.List;

import vn.dommedia.gamebaiviet.R;

public class TablesPokerAdapter extends BaseAdapter {

	public List<TableInfo> items;
	TablesPokerActivity activity;
	
	public TablesPokerAdapter(TablesPokerActivity act){
		super();
		this.activity = act;
	}
	
	@Override
	public int getCount()
	{
		if(this.items == null) {
			return 0;
		}
		return this.items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final boolean showingTabNumber = true;
		final int defaultBgResId = R.drawable.table_item1;
		final int tabbedBgResId = R.drawable.table_item;
		
		// A null entry with nothing to recycle leaves convertView null, and that is what is
		// returned.
		if(convertView == null){
			TableInfo p = items.get(position);
			
			if (p != null) {
				int r = defaultBgResId;
				// Odd rows use table_item and even rows table_item1; position 3 gives 3 % 2 = 1,
				// so it gets the tabbed background.
				if (position%2!=0) r = tabbedBgResId;
				convertView = new PokerTableView(activity, p, r, showingTabNumber);
				convertView.setOnClickListener(new PokerClickListener(this, p));
			}
		}
		else{
			TableInfo p = items.get(position);
			if (p != null) {
				if(convertView instanceof PokerTableView){
					int r = defaultBgResId;
					if (position%2!=0) r = tabbedBgResId;
					((PokerTableView)convertView).bindTable(p, r);
					convertView.setOnClickListener(new PokerSelectListener(this, p));
				}
			}
		}
		
		return convertView;
	}

}
