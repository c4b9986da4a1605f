/*
 * Worker that fetches TableSession.instance.avatarUrl as a 90 by 90 image and passes it to the
 * handler as what 1 with the drawable in obj; the handler decides how to show it.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.TableSession;

/**
 * Loads the avatar off the main thread and sends it to the handler.
 */
class ProfileAvatarLoaderThread extends Thread {
    final ProfileActivity activity;
    private final Handler handler;

    ProfileAvatarLoaderThread(ProfileActivity activity, Handler handler) {
    	super();
		this.activity = activity;
        this.handler = handler;
	}

	@SuppressWarnings("deprecation")
    public void run() {
        int radius = (int)AppUtils.dpToPixels(85, activity.getBaseContext());
        // The url is read when the thread runs, not when it is built; a null or empty url yields
        // null, so nothing is sent.
        Drawable drawable = AppUtils.loadRemoteDrawable(TableSession.instance.avatarUrl, 90, 90);
        // A failed load sends nothing, so the old avatar stays.
        if(drawable != null) {
        	Message message = handler.obtainMessage(1, drawable);
        	handler.sendMessage(message);
        }
    }
}
