/*
 * Binds a list of Item objects to UserAvatarView rows, showing each Item's icon or a placeholder
 * chosen by getState(). The first time a row draws an Item that has a hint and no icon, it starts
 * a thread to fetch one from getHint(). getView sets the Item's visible flag before starting that
 * thread and skips fetching while the flag is set. The loader threads store the drawable on the
 * Item and post to the shared AvatarIconHandler, which calls notifyDataSetChanged to put selected
 * Items first and redraw. New and recycled rows run the same steps; only the loader class differs.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.views.UserAvatarView;

import java.util.ArrayList;
import java.util.List;

import vn.dommedia.gamebaiviet.R;

public class AvatarListAdapter extends BaseAdapter {

	/**
	 * Replaced by setItems and by every notifyDataSetChanged call, which swaps in a new ArrayList.
	 * Code holding the old list no longer sees the adapter's order.
	 */
	public List<Item> items;
	Context context;
	/**
	 * Created with the adapter on the constructing thread's Looper, so the adapter must be built
	 * on a thread that has one. The loader threads' redraw messages run on that thread.
	 */
	final Handler handler = new AvatarIconHandler(this);

	// ================================================================================================================
	// CONSTRUCTOR
	// ================================================================================================================

	public AvatarListAdapter(Context context) {
		this.context = context;
	}

	// ================================================================================================================
	// ADAPTER METHOD
	// ================================================================================================================

	public void setItems(List items) {
		// Stores the list as given, with no copy and no sorting; its order only changes on the
		// next notifyDataSetChanged.
		this.items = items;
	}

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
		Item item = items.get(position);

		if (convertView == null) {
			if (item != null) {
				UserAvatarView avatarView = new UserAvatarView(context, item);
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
				if (item.getHint() != null && !item.isVisible()
						&& item.getIcon() == null) {
					item.setVisible(true);
					new AvatarLoaderThread(this, item, position).start();
				} else {
					// Reached when no fetch starts: there is no hint, a fetch was already begun,
					// or an icon is present. For a state other than 1, the ava_mini_girl
					// placeholder is also saved as the Item's icon, so later passes take the
					// getIcon() branch and skip fetching.
					if (items.get(position).getIcon() == null) {
						if (item.getState() != 1) {
							userAvatarView.setImageResource(R.drawable.ava_mini_girl);
							items.get(position)
									.setIcon(context.getResources()
											.getDrawable(
													R.drawable.ava_mini_girl));
						} else {
							userAvatarView.setImageResource(R.drawable.ava_mini);
						}
					} else {
						userAvatarView.setImageDrawable(items.get(position)
								.getIcon());
					}
				}
			}
		} else {
			view = convertView;

			// A recycled view of another type, or a null Item, is returned as it is, with no
			// rebinding.
			if (view instanceof UserAvatarView && item != null) {
				UserAvatarView userAvatarView = ((UserAvatarView) view);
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
				if (item.getHint() != null && !item.isVisible()
						&& item.getIcon() == null) {
					item.setVisible(true);
					new ItemAvatarLoaderThread(this, item, position).start();
				} else {
					if (items.get(position).getIcon() == null) {
						if (item.getState() != 1) {
							imageView.setImageResource(R.drawable.ava_mini_girl);
							items.get(position)
									.setIcon(context.getResources()
											.getDrawable(
													R.drawable.ava_mini_girl));
						} else {
							imageView.setImageResource(R.drawable.ava_mini);
						}
					} else {
						imageView.setImageDrawable(items.get(position)
								.getIcon());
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

		for (int i = 0; i < items.size(); i++) {
			tempList[i] = items.get(i);
		}

		// sap xep mang
		for (int i = 0; i < tempList.length; i++) {
			// Each selected Item found later is swapped into slot i. For example, [A, B, C*]
			// becomes [C*, B, A]: at i = 0 only j = 2 swaps. Selected Items lead, but unselected
			// ones can change order.
			for (int j = i + 1; j < tempList.length; j++) {
				if (tempList[j].isSelected()
						&& !tempList[i].isSelected()) {
					Item tempItem = tempList[j];
					tempList[j] = tempList[i];
					tempList[i] = tempItem;
				}
			}
		}

		// chep tu mang qua List
		for (int i = 0; i < tempList.length; i++) {
			ordered.add(tempList[i]);
		}

		items = ordered;
		super.notifyDataSetChanged();
	}
}
