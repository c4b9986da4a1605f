/*
 * Picks the fourth envelope by raising its view above its siblings, forcing a redraw, then handing
 * it and lixiDialog to animateLixiPick.
 */
package com.fenrazo.activity;

import android.view.View;

class SlotFourClickListener
    implements android.view.View.OnClickListener
{

    SlotFourClickListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.lixiImage4.bringToFront();
        activity.lixiImage4.invalidate();
        activity.animateLixiPick(activity.lixiImage4, activity.lixiDialog);
    }

    final GamesActivity activity;
}
