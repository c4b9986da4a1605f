/*
 * Picks the second envelope: it is brought in front of the other envelopes and redrawn, then
 * animateLixiPick animates it within lixiDialog.
 */
package com.fenrazo.activity;

import android.view.View;

class SlotTwoClickListener
    implements android.view.View.OnClickListener
{

    SlotTwoClickListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.lixiImage2.bringToFront();
        activity.lixiImage2.invalidate();
        activity.animateLixiPick(activity.lixiImage2, activity.lixiDialog);
    }

    final GamesActivity activity;
}
