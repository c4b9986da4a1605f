/*
 * Shows each Card as a LabeledTextView whose label is the suit followed by " :" and whose value is
 * the rank. Recycled LabeledTextViews get both texts replaced instead of being rebuilt.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.k2.vmg.fenrazo.protocol.Card;
import com.k2.vmg.fenrazo.views.LabeledTextView;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseAdapter {

	/**
	 * Starts empty, so getCount is 0 until cards are added. Entries must be Card objects, because
	 * getView casts each one.
	 */
	public List items = new ArrayList();
	Context context;
	
	// ================================================================================================================
    // CONSTRUCTOR
    // ================================================================================================================
	
	public ContactAdapter(Context context) {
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
		Card card = (Card) items.get(position);
		
		if (convertView == null) {
			if (card != null) {
				// The label concatenates suit with " :", so a suit of "x" shows as "x :". The rank
				// is passed as the second text.
				LabeledTextView textView = new LabeledTextView(context , card.suit+" :", card.rank);
				view = textView;
			}
		} else {
			view = convertView;
			if (view instanceof LabeledTextView) {
				((LabeledTextView) view).setTexts(card.suit+" :", card.rank);
			}
		}
		
		return view;
	}
}
