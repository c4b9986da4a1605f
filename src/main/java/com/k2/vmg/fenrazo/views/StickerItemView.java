/*
 * Inflates view_sticker into a RelativeLayout and sets the given drawable resource as the image's
 * background.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import vn.dommedia.gamebaiviet.R;

public class StickerItemView extends RelativeLayout {
	public StickerItemView(Context context, int background) {
		super(context);
		this.context = context;
		setup(background);
	}

	protected void setup(int background) {
		System.out.println("POSOSS=" + background);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_sticker, this, true);
		imageView = (ImageView) findViewById(R.id.img);
		imageView.setBackgroundResource(background);
	}

	Context context;
	public ImageView imageView;

	/**
	 * Does nothing when imageView is null; otherwise replaces the image's background with the
	 * given resource.
	 */
	public void setBackgroundRes(int res) {
		if (imageView != null) {
			imageView.setBackgroundResource(res);
		}
	}
}
