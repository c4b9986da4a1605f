package com.fenrazo.activity;

/**
 * Posted to refresh the ranking display on the activity.
 */
class RefreshRunnable
    implements Runnable
{

    public void run()
    {
        activity.showCaothuRank();
    }

    RefreshRunnable(GamesActivity activity2)
    {
        activity = activity2;
    }

    final GamesActivity activity;
}
