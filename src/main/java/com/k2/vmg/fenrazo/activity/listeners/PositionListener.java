package com.k2.vmg.fenrazo.activity.listeners;

import android.view.View;

//it's basically act as callback
public interface PositionListener
{
    /**
     * Reports a view together with an x and y position.
     */
    void onPosition(View v, int x, int y);
}
