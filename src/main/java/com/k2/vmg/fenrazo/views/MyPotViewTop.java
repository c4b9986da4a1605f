/*
 * Pot display that inflates my_pot_view_top, using the same 18 dp chip sizing as MyPotView and
 * every PotView method. PotView's constructor runs this initViews before this class's constructor
 * body.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class MyPotViewTop extends PotView {

	public MyPotViewTop(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyPotViewTop(Context context) {
		super(context);
	}
	
	@Override
	protected void initViews() {
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot true places the layout's views under this view. The
		// findViewById calls for pot, coinpot and my_chip can only find them after this line.
		li.inflate(R.layout.my_pot_view_top, this, true);
		
		potText = (TextView) findViewById(R.id.pot);
		potText.setTextColor(Color.YELLOW);
		coinPotLayout = (RelativeLayout) findViewById(R.id.coinpot);
		chipImage = (ImageView) findViewById(R.id.my_chip);
		
		chipWidth = (int) (density * 18);
		chipHeight = (int) (density * 18);
		coinSpacing = (int) (1.5 * density);
		
		coinCount = 0;
	}

}
