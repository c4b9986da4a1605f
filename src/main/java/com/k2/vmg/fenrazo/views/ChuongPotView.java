/*
 * Base for the pot board views. Each constructor calls initLayout, which subclasses override to
 * inflate a layout and then call bindViews to fill the public view fields; the base initLayout
 * does nothing, so a plain instance keeps them null.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class ChuongPotView extends LinearLayout {
	public ChuongPotView(Context context) {
		super(context);
		initLayout();
	}

	public ChuongPotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	protected void initLayout() {

	}

	public TextView requestText;
	public TextView roundKoinText;
	public TextView mainKoinText;
	public Button roundBetButton;
	public ImageView roundBetImage;
	public ImageView mainBetImage;
	public RelativeLayout layout1, layout2;

	/**
	 * Looks up views in the inflated layout, and an id missing from it leaves that field null.
	 * These fields have no initializers, so values set here from inside the constructor are kept.
	 */
	protected void bindViews() {
		layout1 = (RelativeLayout) findViewById(R.id.l1);
		layout2 = (RelativeLayout) findViewById(R.id.l2);
		requestText = (TextView) findViewById(R.id.txt_request);
		mainKoinText = (TextView) findViewById(R.id.txtKoinMain);
		roundKoinText = (TextView) findViewById(R.id.txtKoinRound);
		roundBetButton = (Button) findViewById(R.id.btn_roundbet);
		roundBetImage = (ImageView) findViewById(R.id.imgRoundBet);
		mainBetImage = (ImageView) findViewById(R.id.imgMainBet);

	}
}
