/*
 * Closes the dialog, then opens the app's store page through an ACTION_VIEW intent on a market URI
 * built from the package name.
 */
package com.fenrazo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener
    implements android.view.View.OnClickListener
{

    RateAppClickListener(GamesActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        dialog.dismiss();
        String marketUrl = (new StringBuilder("market://details?id=")).append(activity.getApplicationContext().getPackageName()).toString();
        Intent openMarket = new Intent("android.intent.action.VIEW", Uri.parse(marketUrl));
        activity.startActivity(openMarket);
    }

    final GamesActivity activity;
    private final com.k2.vmg.fenrazo.FullscreenDialog dialog;
}
