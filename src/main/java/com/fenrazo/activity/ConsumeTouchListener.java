/*
 * Touch handler that closes an open side menu: when the menu is showing, it starts the hide
 * animation and returns true to consume the touch; otherwise it returns false so the touch passes
 * on.
 */
package com.fenrazo.activity;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener
    implements android.view.View.OnTouchListener
{

    ConsumeTouchListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        boolean ret = false;
        if(activity.sideMenuView.isShowing())
        {
            activity.sideMenuView.animateShow(false);
            ret = true;
        }
        return ret;
    }

    final GamesActivity activity;
}
