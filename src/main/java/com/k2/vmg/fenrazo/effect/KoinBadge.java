/*
 * A QueueLayout that inflates a koin badge layout into itself and shows an amount as text, colored
 * by its sign. Its size is fixed at 122 by 31 density-independent pixels.
 */
package com.k2.vmg.fenrazo.effect;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class KoinBadge extends QueueLayout {

	/**
	 * Field initializers run before the constructor body, so width and height are already set when
	 * setSize uses them.
	 */
	private final float density = getResources().getDisplayMetrics().density;
	/**
	 * For example, at density 2.0 the badge is 244 by 62 pixels.
	 */
	public final int width = (int) (122 * density);
	public final int height = (int) (31 * density);
	
	private TextView koinText;
	
	public KoinBadge(Context context) {
		super(context);
		setSize(width, height);
		initView();
	}

	
	protected void initView() {
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	inflater.inflate(R.layout.view_board_koin, this, true);
    	
    	// setKoin writes through this reference, so the view must be inflated first, as the
    	// constructor does.
    	koinText = (TextView) this.findViewById(R.id.txtKoin);
    	
	}
	
	public void setKoin(long koin) {
		setKoin(String.valueOf(koin));
	}
	
	public void setKoin(String koin) {
		// A leading minus sign selects the green background with red text. Zero, positive and null
		// values get the red background with yellow text.
		if (koin != null &&  koin.startsWith("-")) {
			koinText.setBackgroundResource(R.drawable.board_koin_green);
			koinText.setTextColor(0xffff0000);
		} else {
			koinText.setBackgroundResource(R.drawable.board_koin_red);
			koinText.setTextColor(0xffffff00);
		}
		
		koinText.setText(koin);
	}
}
