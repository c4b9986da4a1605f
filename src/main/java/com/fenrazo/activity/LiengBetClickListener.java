/*
 * Sends the amount chosen on the bet slider as the player's bet at the three-seat Liêng table,
 * then closes the bet dialog.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

class LiengBetClickListener implements OnClickListener {
	final GameLiengActivity activity;
	private final SliderDatTienView view;
	private final FullscreenDialog dialog;
	LiengBetClickListener(GameLiengActivity activity, SliderDatTienView view, FullscreenDialog dialog) { 
		this.activity = activity;
		this.view = view;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
	    // The slider value is turned into text and parsed back into an int, so 2000 becomes "2000"
	    // and then 2000 again.
	    String value=this.view.currentValue+"";
	    if (!value.equals(""))
	    {
	        int bet=Integer.valueOf(value);
	        TableSession.instance.client.sendBet((bet));
	    }
        // The dialog closes whether or not a bet was sent.
        dialog.dismiss();						
	}
}
