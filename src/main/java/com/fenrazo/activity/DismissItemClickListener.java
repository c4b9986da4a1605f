package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

/**
 * Handles a pick from the table law dialog. The list row becomes a law name, which is converted to
 * its law type and sent as the set-law request.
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
	    
        // The position must be a valid index into lawNames, so the list rows have to line up
        // with that array.
        int lawType=activity.getLawType(activity.lawNames[position]);
        
        TableSession.instance.client.sendRequest236(lawType);
    }
}
