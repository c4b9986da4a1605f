/*
 * Runnable that calls the activity's showCaothuRank whenever it is run.
 */
package com.fenrazo.activity;

class RefreshRunnable
    implements Runnable
{

    public void run()
    {
        activity.showCaothuRank();
    }

    RefreshRunnable(GamesActivity activity)
    {
        this.activity = activity;
    }

    final GamesActivity activity;
}
