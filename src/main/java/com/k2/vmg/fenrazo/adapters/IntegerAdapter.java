/*
 * Shows drawable resource ids as StickerItemView cells, building a view only when none is recycled
 * and otherwise rebinding the recycled one to the new id.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.k2.vmg.fenrazo.views.StickerItemView;

import java.util.ArrayList;

/**
 * Adapter for an ArrayList<Integer> of drawable resource ids.
 */
public class IntegerAdapter extends ArrayAdapter {

	Context context;
	int resourceId;
	int savedResourceId;
	ArrayList items;

	public IntegerAdapter(Context context, int resourceId, ArrayList items) {
		super(context, resourceId, items);
		this.context = context;
		this.resourceId = resourceId;
		this.items = items;
		this.savedResourceId = resourceId;
	}

	private View bindView(View convertView, int position) {
		// Unboxes the raw element: a non-Integer element fails the cast and a null one throws.
		int resId = (Integer) items.get(position);

		if (convertView == null) {

			// Recycled views come from earlier calls here, which only create StickerItemView, so
			// the cast in the else branch holds.
			convertView = new StickerItemView(context, resId);

			System.out.println("POS=" + position);
		} else {
			((StickerItemView) convertView).setBackgroundRes(resId);
		}

		return convertView;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return bindView(convertView, position);
	}
}
