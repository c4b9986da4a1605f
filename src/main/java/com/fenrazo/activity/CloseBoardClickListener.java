package com.fenrazo.activity;

import android.view.View;

/**
 * Closes the lixi dialog held by the activity.
 */
class CloseBoardClickListener
    implements android.view.View.OnClickListener
{

    CloseBoardClickListener(GamesActivity activity2)
    {
        activity = activity2;
    }

    public void onClick(View v)
    {
        activity.lixiDialog.dismiss();
    }

    final GamesActivity activity;
}
