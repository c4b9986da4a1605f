/*
 * Binds Item objects to UserItemView rows. Each row shows the Item's icon or a placeholder picked
 * by getState(), and the first draw of an Item with a hint and no icon starts a thread to fetch
 * one. The threads put the drawable on the Item and post to ItemIconHandler, which calls
 * notifyDataSetChanged to put selected Items first and redraw. New rows use ItemIconThread and
 * recycled rows use ItemIconLoaderThread; both do the same work.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.views.UserItemView;

import java.util.ArrayList;
import java.util.List;

import vn.dommedia.gamebaiviet.R;

public class ItemListAdapter extends BaseAdapter {

	/**
	 * Raw list with no setter. It must hold Item objects, since getView and notifyDataSetChanged
	 * cast each entry, and every notifyDataSetChanged replaces it with a new ArrayList.
	 */
	public List items;
	Context context;
	/**
	 * Bound to the Looper of the thread constructing the adapter, which must have one; the loader
	 * threads' redraw messages run there.
	 */
	final Handler handler = new ItemIconHandler(this);

	// ================================================================================================================
    // CONSTRUCTOR
    // ================================================================================================================
	
	public ItemListAdapter(Context context) {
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
		Item item = (Item) items.get(position);
		
		if (convertView == null) {
			if (item != null) {
				UserItemView avatarView = new UserItemView(context, item);
				view = avatarView;
				
				ImageView userAvatarView = (ImageView) avatarView.avatarView;

				// icon
				if (item.getIcon() != null) {
					userAvatarView.setImageDrawable(item.getIcon());
				} else {
					if (item.getState() != 1) {
						userAvatarView.setImageResource(R.drawable.ava_mini_girl);
					} else {
						userAvatarView.setImageResource(R.drawable.ava_mini);
					}
				}
				
				// load icon maybe
				if (item.getHint() != null && !item.isVisible() && item.getIcon() == null) {
					// Set on the thread running getView before the fetch starts, so a later pass
					// sees the flag and starts no second fetch for this Item.
					item.setVisible(true);
					new ItemIconThread(this, item, position).start();
				} else {
					// No fetch was started here. For a state other than 1, the ava_mini_girl
					// placeholder is also saved as the Item's icon, so later draws reuse it and
					// skip fetching.
					if (((Item) items.get(position)).getIcon() == null) {
						if (item.getState() != 1) {
							userAvatarView.setImageResource(R.drawable.ava_mini_girl);
							((Item) items.get(position)).setIcon(context.getResources()
									.getDrawable(R.drawable.ava_mini_girl));
						} else {
							userAvatarView.setImageResource(R.drawable.ava_mini);
						}
					} else {
						userAvatarView.setImageDrawable(((Item) items.get(position)).getIcon());
					}
				}
			}
		} else {
			view = convertView;
			
			// Other view types, and null Items, leave the recycled view unchanged.
			if (view instanceof UserItemView && item != null) {
				UserItemView userAvatarView = ((UserItemView) view);
				userAvatarView.setData(item);
				
				ImageView imageView = (ImageView) userAvatarView.avatarView;
	
				// icon
				if (item.getIcon() != null) {
					imageView.setImageDrawable(item.getIcon());
				} else {
					if (item.getState() != 1) {
						imageView.setImageResource(R.drawable.ava_mini_girl);
					} else {
						imageView.setImageResource(R.drawable.ava_mini);
					}
				}
				
				// load icon maybe
				if (item.getHint() != null && !item.isVisible() && item.getIcon() == null) {
					item.setVisible(true);
					new ItemIconLoaderThread(this, item, position).start();
				} else {
					if (((Item) items.get(position)).getIcon() == null) {
						if (item.getState() != 1) {
							imageView.setImageResource(R.drawable.ava_mini_girl);
							((Item) items.get(position)).setIcon(context.getResources()
									.getDrawable(R.drawable.ava_mini_girl));
						} else {
							imageView.setImageResource(R.drawable.ava_mini);
						}
					} else {
						imageView.setImageDrawable(((Item) items.get(position)).getIcon());
					}
				}
			}
		}
		
		return view;
	}
	
	/**
	 * Moves selected items first before redrawing. Icon loads still running keep their Item, not
	 * its position.
	 */
	@Override
	public void notifyDataSetChanged() {
		List ordered = new ArrayList();
		Item[] tempList = new Item[items.size()];
		
		for (int i = 0; i < items.size(); i ++) {
			tempList[i] = (Item) items.get(i);
		}
		
		// sap xep mang
		for (int i = 0; i < tempList.length; i++) {
			// With C* selected, [A, B, C*] gives [C*, B, A], since at i = 0 only j = 2 swaps.
			// Selected Items lead, but unselected ones may reorder.
			for (int j = i + 1; j < tempList.length; j++) {
				if (tempList[j].isSelected() && !tempList[i].isSelected()) {
					Item tempItem = tempList[j];
					tempList[j] = tempList[i];
					tempList[i] = tempItem;
				}
			}
		}
		
		// chep tu mang qua List
		for (int i = 0; i < tempList.length; i ++) {
			ordered.add(tempList[i]);
		}
		
		items = ordered;
		super.notifyDataSetChanged();
	}
}
