/*
 * Item click handler for a list that shows the event titles first and the forum entries after
 * them.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.k2.vmg.fenrazo.TableSession;

import java.util.ArrayList;

class NotifyForumItemClickListener implements AdapterView.OnItemClickListener {
	final NotifyActivity activity;
    private final ArrayList list;

    NotifyForumItemClickListener(NotifyActivity activity, ArrayList list) {
		this.activity = activity;
        this.list = list;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        if(index < TableSession.instance.eventTitles.size()) {
        	// Title rows are reversed: with 3 titles, row 0 opens detail 2 and row 2 opens detail
        	// 0.
        	activity.openDetail(TableSession.instance.eventTitles.size() - 1 - index);
        } else {
        	TableSession.instance.forumRequested = true;
        	Intent intent = new Intent(activity, ForumActivity.class);
    		// Rows past the titles map onto list from zero, so with 3 titles row 4 uses list entry
    		// 1 as the forum key.
    		intent.putExtra("key", (String)list.get(index - TableSession.instance.eventTitles.size()));
    		activity.startActivity(intent);
    		activity.finish();
        }
    }
}
