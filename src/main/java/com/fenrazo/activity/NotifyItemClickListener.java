/*
 * Item click handler that opens event details for rows within the event title count and ignores
 * any rows after them.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.k2.vmg.fenrazo.TableSession;

class NotifyItemClickListener implements AdapterView.OnItemClickListener {
	final NotifyActivity activity;

    NotifyItemClickListener(NotifyActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        if(index < TableSession.instance.eventTitles.size()) {
        	// The index is reversed: with 5 titles, row 0 opens detail 4.
        	activity.openDetail(TableSession.instance.eventTitles.size() - 1 - index);
        }
	}
}
