/*
 * Lists game tables for TablesActivity; each getView creates a new TableItemView whose click
 * enters the table by its index. notifyDataSetChanged is overridden to reorder items in place
 * before the list redraws. Tables are grouped by playing state, password and player count, most
 * groups are sorted by the ratio of players to capacity, and the groups are joined in a fixed
 * order.
 */
package com.k2.vmg.fenrazo.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenrazo.activity.TablesActivity;
import com.k2.vmg.fenrazo.parceableobject.TableInfo;
import com.k2.vmg.fenrazo.views.TableItemView;

import java.util.ArrayList;
import java.util.List;

import vn.dommedia.gamebaiviet.R;

public class TablesAdapter extends BaseAdapter {

	public List<TableInfo> items;
	TablesActivity activity;
	
	public TablesAdapter(TablesActivity act){
		super();
		this.activity = act;
	}
	
	/**
	 * Sorts the given list in place by ascending ratio and returns the same list object; ties keep
	 * their order because only a strictly larger ratio moves. With ratios 0.5, 0.25, 0.75 the
	 * first pass swaps the first two, giving 0.25, 0.5, 0.75, and the second pass changes nothing.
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
		
		View v = convertView;
		// Every call builds a fresh view, so recycled rows are never reused; a null entry returns
		// convertView as is.
		TableInfo p = items.get(position);
		
		if (p != null) {
			int r = R.drawable.table_item;
			v = new TableItemView(activity, p, r);
			v.setOnClickListener(new TablesClickListener(this, p));
		}
		
		return v;
	}
	
	/**
	 * items must be non-null here. The reorder runs on every call, so any code that calls this to
	 * refresh the list also re-sorts it.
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
				// Holds tables with no players and playing tables with a password; an empty,
				// non-playing table, for example, ends up in lockedY, the very last group.
				lastHolders.add(inf);
			}
		}

		List<TableInfo> lockedX = new ArrayList<TableInfo>();		// playing
		List<TableInfo> lockedY = new ArrayList<TableInfo>();		// not playing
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
		
		// Clearing and refilling the same list keeps references held by the activity valid.
		items.clear();
		items.addAll(read1);
		items.addAll(read2);
		items.addAll(read3);
		items.addAll(lockedX);
		items.addAll(lockedY);
		
		super.notifyDataSetChanged();
	}
}
