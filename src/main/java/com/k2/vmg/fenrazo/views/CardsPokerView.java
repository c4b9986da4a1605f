/*
 * A CardsView whose only change is card size: initDimensions sets wCard and hCard from density,
 * giving 82 by 107 pixels at density 2.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;

public class CardsPokerView extends CardsView {

	public CardsPokerView(Context context) {
		super(context);
	}
	
	public CardsPokerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardsPokerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void initDimensions(){		
		wCard = (int)(41.3 * density);
		hCard = (int)(53.9 * density);
	}

}
