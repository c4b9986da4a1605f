/*
 * Pot display that swaps PotView's layout for my_pot_view and keeps all of PotView's pot text,
 * chip and coin methods. PotView's constructor calls this initViews override during the super
 * call.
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

public class MyPotView extends PotView {

	public MyPotView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyPotView(Context context) {
		super(context);
	}
	
	@Override
	protected void initViews() {
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.my_pot_view, this, true);
		
		potText = (TextView) findViewById(R.id.pot);
		potText.setTextColor(Color.YELLOW);
		coinPotLayout = (RelativeLayout) findViewById(R.id.coinpot);
		chipImage = (ImageView) findViewById(R.id.my_chip);
		
		// Chips are 18 dp square with 1.5 dp spacing, against 20 dp and 2 dp in PotView. At
		// density 2 that gives 36 px and 3 px, with the int cast truncating any fraction.
		chipWidth = (int) (density * 18);
		chipHeight = (int) (density * 18);
		coinSpacing = (int) (1.5 * density);
		
		coinCount = 0;
	}
	
}
