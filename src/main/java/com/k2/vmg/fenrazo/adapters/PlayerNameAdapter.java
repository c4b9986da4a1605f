/*
 * Keeps its own copy of the given list for getView, while the superclass keeps the original list
 * and counts from it. Recycled rows reach their name TextView through a NameViewHolder stored in
 * the view tag.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.k2.vmg.fenrazo.model.XuongItem;

import java.util.ArrayList;
import java.util.List;

import vn.dommedia.gamebaiviet.R;

/**
 * Backs a list of XuongItem rows, showing each one's name from R.layout.xuongu_info.
 */
public class PlayerNameAdapter extends ArrayAdapter {
	public List<XuongItem> items;
	public Context	 context;
	
	public PlayerNameAdapter(Context context,
			int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		// A separate copy: later changes to objects, or superclass add and remove calls, do not
		// reach the rows getView binds.
		this.items = new ArrayList<XuongItem>();
		items.addAll(objects);
	}
	 @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        NameViewHolder holder = null;
	        
	        Log.v("ConvertView", String.valueOf(position));
	         
	        if (convertView == null)
	        {
	            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	            // With a null root, the layout's own root layout params are not applied from any
	            // parent.
	            convertView = vi.inflate(R.layout.xuongu_info, null);
	             
	            holder = new NameViewHolder(this);
	            holder.nameView = (TextView) convertView.findViewById(R.id.name);
	            // Read back in the recycled branch. Only rows inflated here carry a NameViewHolder
	            // tag, so convertView must come from this adapter.
	            convertView.setTag(holder);
	        }
	        else 
	            holder = (NameViewHolder) convertView.getTag();
	 
	        XuongItem counter = items.get(position);
	        holder.nameView.setText(counter.getLabel());
	        // The XuongItem is put on the name view so click handlers can reach the row's data.
	        holder.nameView.setTag(counter);
	 
	        return convertView;
	    }
}
