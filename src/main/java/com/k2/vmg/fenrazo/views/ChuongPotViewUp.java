/*
 * Pot board variant that inflates the up layout directly into itself from the base constructor,
 * then binds the shared text, button and image fields.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import vn.dommedia.gamebaiviet.R;

public class ChuongPotViewUp extends ChuongPotView{
	public ChuongPotViewUp(Context context) {
		super(context);

	}
	public ChuongPotViewUp(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initLayout() {
		LayoutInflater li = (LayoutInflater) (getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		li.inflate(R.layout.view_3caychuong_board_koin_up, this, true);
		bindViews();
	}
}
