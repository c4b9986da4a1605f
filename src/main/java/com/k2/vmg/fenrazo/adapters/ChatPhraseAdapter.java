/*
 * Lists a fixed set of quick chat phrases, one inflated row per entry, with each row's textView1
 * set to the phrase at its position. Recycled rows are reused, and only their text is reset.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class ChatPhraseAdapter extends BaseAdapter {

	/**
	 * Public and static, so every instance shares it and any change alters all lists' rows.
	 * getCount reads its length on each call.
	 */
	public static String[] phrases = { "Chơi với nha", "Sẵn sàng đi cưng",
			"Lâu pà cố", "Mày hả bưởi", "Quẩy lên nào", "Cược bự lên ba,chơi nhỏ xíu vậy",
			"Anh xin", "Tất tay đê", "Chú còn non và xanh lắm",
			"Có nhanh lên không thì bảo đây", "Chăn con gà này đê", "Hên vồn" };
	Context context;

	// ================================================================================================================
	// CONSTRUCTOR
	// ================================================================================================================

	public ChatPhraseAdapter(Context context) {
		this.context = context;
	}

	// ================================================================================================================
	// ADAPTER METHOD
	// ================================================================================================================

	public int getCount() {
		return phrases.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with attachToRoot false gives the row the parent's layout params
			// without adding it; the list adds the row itself.
			view = inflater.inflate(R.layout.view_chatinput_item_ingame,
					parent, false);
			TextView textView = (TextView) view.findViewById(R.id.textView1);
			textView.setText(phrases[position]);
		} else {
			// A recycled row is taken to come from the same layout, so textView1 is looked up
			// again and only its text changes.
			view = convertView;
			TextView textView = (TextView) view.findViewById(R.id.textView1);
			textView.setText(phrases[position]);
		}

		return view;
	}
}
