/*
 * Shows notification rows, inflating view_notify1 on each call with a white title from each
 * NotifyItem and a new marker on the first rows. The list reference is stored rather than copied,
 * so changes to it appear on the next redraw.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.k2.vmg.fenrazo.TableSession;

import java.util.List;

import vn.dommedia.gamebaiviet.R;

public class NotifyAdapter extends BaseAdapter {

	
	List items;
	Context context;
	
	/**
	 * Leaves items and context null; getCount and getView need both, so only the two-argument
	 * constructor gives a usable adapter.
	 */
	public NotifyAdapter(){
		super();
	}
	
	public NotifyAdapter(Context context, List items){
		this.items = items;
		this.context = context;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotifyItem item = (NotifyItem) items.get(position);
		
	        LayoutInflater mInflater = (LayoutInflater)
	        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	        
	       // A new row is inflated on every call, so the convertView passed in is never reused.
	       convertView = LayoutInflater.from(context).inflate(R.layout.view_notify1, null);
	       
	       ImageView img_new = (ImageView) convertView.findViewById(R.id.im_new);
	       
	       // Rows whose position is below the size of TableSession.instance.eventTitles show the
	       // new marker; with 3 titles, positions 0 to 2 show it and later rows hide it.
	       if(position < TableSession.instance.eventTitles.size() )
	       img_new.setVisibility(View.VISIBLE);
	       else
	       img_new.setVisibility(View.GONE);
	      
	        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
	        title.setTextColor(Color.WHITE);
	        title.setText(item.getTitle());
		
	        return convertView;
	}

}
