/*
 * Inflates the view_iap layout into itself in either constructor and then binds its two text
 * views, so both fields are set when construction ends, or null if the layout lacks those ids.
 */
package com.k2.vmg.fenrazo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

@SuppressLint("NewApi")
public class IapView extends LinearLayout {
	public IapView(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) (getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		li.inflate(R.layout.view_iap, this, true);
		bindViews();
	}

	public IapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = (LayoutInflater) (getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		li.inflate(R.layout.view_iap, this, true);
		bindViews();
	}
	public TextView vndText;
	public TextView xuText;

	/**
	 * Must run after inflation, since findViewById searches only the views already attached to
	 * this layout.
	 */
	private void bindViews() {
		vndText = (TextView) findViewById(R.id.tv_vnd);
		xuText = (TextView) findViewById(R.id.tv_xu);
	}
}
