/*
 * Feeds AppRequest rows to a list: getView builds a fresh AppRequestView for each row and wires
 * its accept, reject and checkbox controls to listener objects that get this adapter plus the row
 * position or item. The avatar comes from the item's icon when present. Otherwise, when iconLoaded
 * is false, an IconLoaderThread is started with a ListIconHandler created in that same call, so
 * the image arrives later.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.activity.listeners.ActionListener;
import com.k2.vmg.fenrazo.object.AppRequest;
import com.k2.vmg.fenrazo.views.AppRequestView;

import java.util.List;

public class AppRequestAdapter extends BaseAdapter {
	Context context;
	public List<AppRequest> items;
	ActionListener listener;

	public AppRequestAdapter(Context context){
		super();
		this.context = context;
	}

	public void setListener(ActionListener action){
		listener = action;
	}

	/**
	 * The list is stored as given, not copied, so later changes to it show up in the next getCount
	 * and getView calls.
	 */
	public void setItems(List<AppRequest> apps){
		this.items = apps;
	}

	@Override
	public int getCount() {
		// A null list, as before setItems is called, reports zero rows, so getView is never asked
		// for a position.
		if(this.items == null) {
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
		
		ListIconHandler imageHandler = new ListIconHandler(this);
		
		View v = convertView;
		AppRequest p = items.get(position);
		
		// A null entry returns convertView unchanged, which may itself be null.
		if (p != null) {
			// A new view is built on every call, so a recycled convertView is dropped and all
			// listeners are attached afresh.
			v = new AppRequestView(this.context, p);

			((AppRequestView) v).acceptButton.setOnClickListener(new AppRequestAcceptListener(this, position));
			((AppRequestView) v).rejectButton.setOnClickListener(new ItemActionListener(this, position));
			
			LinearLayout layout = ((AppRequestView) v).layout;
			TextView tv1 = ((AppRequestView) v).nameText;
			TextView tv2 = ((AppRequestView) v).descText;
				
			tv1.setText(p.name);
			tv2.setText(p.message);
			
			CheckBox cb = ((AppRequestView) v).checkbox;
			cb.setChecked(p.checked);
			cb.setOnCheckedChangeListener(new CheckChangeListener(this, p));
			
			ImageView iv = ((AppRequestView) v).avatar;
			
			// An icon already present is converted and rounded on each bind; only icon-less items
			// not yet marked iconLoaded start a background load.
			if (p.getIcon() != null) {
				Bitmap photo = AppUtils.drawableToBitmap(p.getIcon());
				photo = AppUtils.roundCorners(photo);
				
				iv.setImageBitmap(photo);
			}
			else if (!p.iconLoaded) {
				
				// load the icon in the background
				IconLoaderThread iconThread = new IconLoaderThread(this, p, imageHandler, position);
				iconThread.start();
			}
		}
		
		return v;
	}
}
