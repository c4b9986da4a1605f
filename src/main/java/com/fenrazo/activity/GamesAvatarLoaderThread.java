/*
 * Fetches the player's avatar for the games screen on a worker thread. The result is written to
 * the activity's avatarDrawable field, and an empty message then tells the handler it is ready;
 * the handler reads the field on its own thread. When the URL is null or the download returns
 * nothing, no message is sent, and ImageCache.saveBitmap is called with null under the avatar key
 * instead.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Loads the avatar image off the UI thread.
 */
class GamesAvatarLoaderThread extends Thread
{

    GamesAvatarLoaderThread(GamesActivity activity, String imageUrl, Handler imageHandler)
    {
        this.activity = activity;
        url = imageUrl;
        handler = imageHandler;
    }

    public void run()
    {
        // The URL is printed before the null check, so a missing URL prints as null.
        System.out.println("IMG AVA =" + url);
        if(url != null)
        {
            // The image is requested at 61 dp in both dimensions, converted to pixels for the
            // current screen.
            int width = (int)com.k2.vmg.fenrazo.AppUtils.dpToPixels(61F, activity.getBaseContext());
            int height = (int)com.k2.vmg.fenrazo.AppUtils.dpToPixels(61F, activity.getBaseContext());
            // The drawable is stored on the activity before the handler is signalled, because the
            // handler reads it from there.
            activity.avatarDrawable = com.k2.vmg.fenrazo.AppUtils.loadRemoteDrawable(url, width, height);
            if(activity.avatarDrawable != null)
            {
                Message message = handler.obtainMessage();
                handler.sendMessage(message);
            } else
            {
                // A failed load or a null URL caches null under the avatar key.
                com.k2.vmg.fenrazo.util.ImageCache.saveBitmap(activity.getBaseContext(), com.k2.vmg.fenrazo.AppConfig.avatarKey, null);
            }
        } else
        {
            com.k2.vmg.fenrazo.util.ImageCache.saveBitmap(activity.getBaseContext(), com.k2.vmg.fenrazo.AppConfig.avatarKey, null);
        }
    }

    final GamesActivity activity;
    private final String url;
    private final Handler handler;
}
