/*
 * Picks the first envelope: bringToFront and invalidate put it above the others before
 * animateLixiPick runs with lixiDialog.
 */
package com.fenrazo.activity;

import android.view.View;

class SlotOneClickListener
    implements android.view.View.OnClickListener
{

    SlotOneClickListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.lixiImage1.bringToFront();
        activity.lixiImage1.invalidate();
        activity.animateLixiPick(activity.lixiImage1, activity.lixiDialog);
    }

    final GamesActivity activity;
}
