/*
 * Picks the fifth envelope: it is raised above sibling views and redrawn so the pick animation,
 * started with lixiDialog, draws on top.
 */
package com.fenrazo.activity;

import android.view.View;

class SlotFiveClickListener
    implements android.view.View.OnClickListener
{

    SlotFiveClickListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.lixiImage5.bringToFront();
        activity.lixiImage5.invalidate();
        activity.animateLixiPick(activity.lixiImage5, activity.lixiDialog);
    }

    final GamesActivity activity;
}
