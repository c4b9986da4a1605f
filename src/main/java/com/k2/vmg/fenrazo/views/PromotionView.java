/*
 * Inflates the promotion layout into this LinearLayout and writes the given title into its title
 * TextView once, at construction; there is no setter to change it later.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class PromotionView extends LinearLayout {
	TextView titleView;	
	public PromotionView(Context context, String title) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflater.inflate( R.layout.view_khuyen_mai, this, true);
	    titleView = (TextView) this.findViewById(R.id.title);
	    titleView.setText(title);
	}
}
