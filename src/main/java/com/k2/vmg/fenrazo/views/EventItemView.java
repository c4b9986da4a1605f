/*
 * Inflates an event row into itself and sets its title text; the title view and the inner layout
 * stay public so callers can change the text or add content later.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class EventItemView extends LinearLayout {
    public TextView titleView;
    public LinearLayout layoutView;

    public EventItemView(Context context, String title) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated children to this view, so the findViewById calls
        // below search them.
        inflater.inflate(R.layout.view_event, this, true);

        titleView = (TextView) findViewById(R.id.title);
        layoutView = (LinearLayout) findViewById(R.id.layout);
        titleView.setText(title);
    }
}
