/*
 * Closes the activity's lixi dialog on click; lixiDialog is read at click time, so it has to be
 * set by then.
 */
package com.fenrazo.activity;

import android.view.View;

class CloseBoardClickListener
    implements android.view.View.OnClickListener
{

    CloseBoardClickListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.lixiDialog.dismiss();
    }

    final GamesActivity activity;
}
