package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

/**
 * Handles a pick from a seat list dialog. The list row becomes a seat index, which is converted to
 * a server seat and sent as a seat request.
 */
class DismissItemClickListener implements OnItemClickListener {
	final GameChanActivity activity;
	private final FullscreenDialog dialog;
	DismissItemClickListener(GameChanActivity activity, FullscreenDialog dialog) { 
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	    this.dialog.dismiss();
	    
        // The position must be a valid index into seatIndexes, so the list rows have to line up
        // with that array.
        int serverPos=activity.toServerSeat(activity.seatIndexes[position]);
        
        TableSession.instance.client.selectSeat(serverPos);
    }
}
