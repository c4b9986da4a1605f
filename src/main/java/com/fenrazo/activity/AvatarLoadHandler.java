/*
 * When any message reaches this Handler, it takes the bitmap from the activity's avatarDrawable,
 * shows a rounded copy in miniAvatar and saves the unrounded bitmap to the image cache under the
 * avatar key.
 */
package com.fenrazo.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class AvatarLoadHandler extends Handler
{

    AvatarLoadHandler(GamesActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        Bitmap bm = ((BitmapDrawable)activity.avatarDrawable).getBitmap();
        activity.miniAvatar.setImageBitmap(com.k2.vmg.fenrazo.AppUtils.toRoundedBitmap(bm, true));
        com.k2.vmg.fenrazo.util.ImageCache.saveBitmap(activity.getBaseContext(), com.k2.vmg.fenrazo.AppConfig.avatarKey, ((BitmapDrawable)activity.avatarDrawable).getBitmap());
    }

    final GamesActivity activity;
}
