/*
 * Lists tables for TablesXocdiaActivity using recycled XocdiaTableView rows that share one
 * background; a click enters the table by its TableInfo index. notifyDataSetChanged reorders items
 * in place before redrawing. Tables with players come first: open ones, then ones with a password,
 * then playing ones, each group sorted by player ratio. The remaining playing tables follow, and
 * the remaining idle ones come last.
 */
package com.k2.vmg.fenrazo.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrazo.activity.TablesXocdiaActivity;
import com.k2.vmg.fenrazo.parceableobject.TableInfo;
import com.k2.vmg.fenrazo.views.XocdiaTableView;

import java.util.ArrayList;
import java.util.List;

import vn.dommedia.gamebaiviet.R;

public class XocdiaAdapter extends BaseAdapter {

	public List<TableInfo> items;
	TablesXocdiaActivity activity;
	
	public XocdiaAdapter(TablesXocdiaActivity act){
		super();
		this.activity = act;
	}
	
	/**
	 * In-place ascending bubble sort that returns its argument; equal ratios keep their relative
	 * order. With ratios 0.8, 0.4, 0.6, pass one gives 0.4, 0.8, 0.6 and then 0.4, 0.6, 0.8, and
	 * pass two finds nothing to move.
	 */
	List<TableInfo> sortByRatio(List<TableInfo> items) {    // bubble sort by player ratio
        int songsTotal = items.size();
        for (int i = 0; i < songsTotal-1; i++)
        {
            for(int j = 0; j < songsTotal-1-i; j++){
                double rt1 = items.get(j).numPlayer / items.get(j).maxPlayer;
                double rt2 = items.get(j+1).numPlayer / items.get(j+1).maxPlayer;
                if(rt1 > rt2){
                    TableInfo objThis = items.get(j);
                    TableInfo objNext = items.get(j+1);
                    items.set(j,objNext);
                    items.set(j+1,objThis);
                }
            }
        }
        return items;
	}
	
	@Override
	public int getCount()
	{
		if(this.items == null) {
			return 0;
		}
		else{
			System.out.println("---------- "+"T\u1ed5ng b\u00e0n: " + items.size() );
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
		final int defaultBgResId = R.drawable.table_item;
		
		// A fresh row gets XocdiaClickListener; a recycled XocdiaTableView is rebound with
		// bindTable and its listener replaced by XocdiaSelectListener for the new table, and both
		// call enterTable.
		if(convertView == null){
			TableInfo p = items.get(position);
			
			if (p != null) {
				int r = defaultBgResId;
				convertView = new XocdiaTableView(activity, p, r, showingTabNumber);
				convertView.setOnClickListener(new XocdiaClickListener(this, p));
			}
		}
		else{
			// A recycled view of another class is returned without rebinding.
			TableInfo p = items.get(position);
			if (p != null) {
				if(convertView instanceof XocdiaTableView){
					int r = defaultBgResId;
					((XocdiaTableView)convertView).bindTable(p, r);
					convertView.setOnClickListener(new XocdiaSelectListener(this, p));
				}
			}
		}
		
		return convertView;
	}
	
	/**
	 * Requires items to be non-null. Every refresh through this method re-sorts, so row order can
	 * change between redraws.
	 */
	public void notifyDataSetChanged(){

		List<TableInfo> infs = new ArrayList<TableInfo>();			// not playing, no password, has players
		List<TableInfo> stillReady = new ArrayList<TableInfo>();		// not playing, password, has players
		List<TableInfo> lockedReady = new ArrayList<TableInfo>();		// playing, no password, has players
		List<TableInfo> lastHolders = new ArrayList<TableInfo>();		// all others
		for(int i=0;i<items.size();i++){
			TableInfo inf = items.get(i);
			if(inf.isPlaying==false && inf.hasPassword==false && inf.numPlayer>0){
				infs.add(inf);
			}
			else if(inf.isPlaying==false && inf.numPlayer>0){
				stillReady.add(inf);
			}
			else if(inf.hasPassword==false && inf.numPlayer>0){
				lockedReady.add(inf);
			}
			else{
				// What is left: tables with no players, and playing tables with a password.
				lastHolders.add(inf);
			}
		}

		List<TableInfo> lockedX = new ArrayList<TableInfo>();		// playing
		List<TableInfo> lockedY = new ArrayList<TableInfo>();		// not playing
		// Splits the leftovers so playing tables come before idle ones in the final order.
		for(int k=0;k<lastHolders.size();k++){
			if(lastHolders.get(k).isPlaying==true)
				lockedX.add(lastHolders.get(k));
			else
				lockedY.add(lastHolders.get(k));
		}

		List<TableInfo> read1 = sortByRatio(infs);
		List<TableInfo> read2 = sortByRatio(stillReady);
		List<TableInfo> read3 = sortByRatio(lockedReady);
		sortByRatio(lastHolders);
		
		// The same list instance is refilled, so references held by the activity stay valid.
		items.clear();
		items.addAll(read1);
		items.addAll(read2);
		items.addAll(read3);
		items.addAll(lockedX);
		items.addAll(lockedY);
		
		super.notifyDataSetChanged();
	}
}
