/*
 * Fills a grid with one MailItemView per Slot, showing the Slot's icon or the ava_mini
 * placeholder. On a Slot's first display it starts a GridIconThread to fetch an image named by the
 * Slot's title. getView sets the Slot's enabled flag before starting a fetch and skips fetching
 * while that flag is set. The thread posts the drawable and the position to a GridIconHandler.
 * That handler stores the drawable on the Slot at that position and calls notifyDataSetChanged, so
 * the next getView pass shows the image.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.protocol.Slot;
import com.k2.vmg.fenrazo.views.MailItemView;

import java.util.List;

import vn.dommedia.gamebaiviet.R;

/**
 * Shows Slots as MailItemView cells, loading each remote icon from title once.
 */
public class AvatarGridAdapter extends BaseAdapter {

	/**
	 * Null until a caller assigns it; getCount then reports 0.
	 */
	public List<Slot> items;
	Context context;
	
	// ================================================================================================================
    // CONSTRUCTOR
    // ================================================================================================================
	
	public AvatarGridAdapter(Context context) {
		this.context = context;
	}
	
	// ================================================================================================================
    // ADAPTER METHOD
    // ================================================================================================================
	
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	public Object getItem(int position) {
		return null;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Built on the thread running getView, so its messages are handled there. A new one is
		// made on each call.
		final Handler handler = new GridIconHandler(this);
		Slot item = items.get(position);
		
		// a new view is built for every non-null item; convertView is only returned otherwise
		if (item != null) {
			MailItemView avatarView = new MailItemView(context, item);
			view = avatarView;
			
			ImageView userAvatarView = avatarView.avatarView;

			// icon
			if (item.getIcon() != null) {
				userAvatarView.setImageDrawable(item.getIcon());
			} else {
				userAvatarView.setImageResource(R.drawable.ava_mini);
			}
			
			// load icon maybe
			if (item.title != null && !item.isEnabled() && item.getIcon() == null) {
				item.setEnabled(true);
				new GridIconThread(this, item, handler, position).start();
			} else {
				userAvatarView.setImageDrawable(items.get(position).getIcon());
			}
		} else {
			view = convertView;
		}
		
		return view;
	}
}
