/*
 * Switches the highlighted event tab: a click on a tab other than the current selection puts its
 * text into the shared TextView, swaps the selected and normal backgrounds and records the tab as
 * selected.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.TextView;

class SelectTabClickListener
    implements android.view.View.OnClickListener
{

    SelectTabClickListener(GamesActivity activity, com.k2.vmg.fenrazo.views.EventItemView tabButton, TextView textView, String text)
    {
        this.activity = activity;
        this.tabButton = tabButton;
        this.textView = textView;
        this.text = text;
    }

    public void onClick(View v)
    {
        // Clicking the tab already selected does nothing; selectedEventButton has to be non-null
        // here since its titleView is read.
        if(tabButton != activity.selectedEventButton)
        {
            textView.setText(text);
            tabButton.titleView.setBackgroundResource(vn.dommedia.gamebaiviet.R.drawable.btn_event_selected);
            activity.selectedEventButton.titleView.setBackgroundResource(vn.dommedia.gamebaiviet.R.drawable.btn_event_normal);
            activity.selectedEventButton = tabButton;
        }
    }

    final GamesActivity activity;
    private final com.k2.vmg.fenrazo.views.EventItemView tabButton;
    private final TextView textView;
    private final String text;
}
