/*
 * Worker thread that loads one avatar: it logs the request, fetches the image at avatarName
 * through AppUtils at the view's avatar size, and posts AvatarImageRunnable with the view and
 * image to the UI thread.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarViewXocDia;

/**
 * Background thread that fetches an avatar image and hands it to the UI thread.
 */
class XocdiaAvatarLoadThread extends Thread {
    final GameXocdiaActivity activity;
    private final String avatarName;
    private final AvatarViewXocDia avatarView;

    /**
     * s becomes avatarName, which is passed to loadRemoteDrawable as the url.
     */
    XocdiaAvatarLoadThread(GameXocdiaActivity activity, String s,
                      AvatarViewXocDia avatarView) {
        this.activity = activity;
        avatarName = s;
        this.avatarView = avatarView;
    }

    @Override
    public void run() {
        // Logged before the fetch, so the line appears even for failed loads.
        Logger.log((new StringBuilder("------- Load avatar:"))
                .append(avatarName).toString());
        // The remote load runs on this worker thread and is sized to the view's avatar dimensions.
        Drawable drawable = AppUtils.loadRemoteDrawable(avatarName,
                avatarView.avatarWidth, avatarView.avatarHeight);
        // A failed load (null) leaves the current avatar untouched.
        if (drawable != null) {
            AvatarViewXocDia view = avatarView;
            if (view != null) {
                // View changes must happen on the UI thread, hence runOnUiThread.
                activity.runOnUiThread(new AvatarImageRunnable(this,
                        view, drawable));
            }
        }
    }
}
