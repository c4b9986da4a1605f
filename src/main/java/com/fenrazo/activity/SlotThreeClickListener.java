/*
 * Picks the third envelope; its view is moved to the top of its parent and redrawn before the
 * activity animates the pick in lixiDialog.
 */
package com.fenrazo.activity;

import android.view.View;

class SlotThreeClickListener
    implements android.view.View.OnClickListener
{

    SlotThreeClickListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.lixiImage3.bringToFront();
        activity.lixiImage3.invalidate();
        activity.animateLixiPick(activity.lixiImage3, activity.lixiDialog);
    }

    final GamesActivity activity;
}
