/*
 * Loads a player's avatar image off the UI thread and hands it back for display. run picks one of
 * the activity's four AvatarView fields by slot and fetches a remote drawable sized to that view's
 * avatarWidth and avatarHeight. It then posts an AvatarShowRunnable through runOnUiThread, so the
 * view itself is only touched on the UI thread.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarView;

class AvatarLoadThread extends Thread {
    private final String avatarName;
    private final int avatarSlot;
    final BaseGameActivity activity;

    AvatarLoadThread(BaseGameActivity activity, int avatarSlot, String avatarName) {
        this.activity = activity;
        this.avatarSlot = avatarSlot;
        this.avatarName = avatarName;
    }

    public void run() {
        AvatarView target = null;
        // Slot 0 selects the top avatar view, 3 the left, 6 the bottom and 9 the right.
        switch (avatarSlot) {
            case 6:
                target = activity.avatarBottom;
                break;

            case 3:
                target = activity.avatarLeft;
                break;

            case 0:
                target = activity.avatarTop;
                break;

            case 9:
                target = activity.avatarRight;
                break;
        }
        Logger.log("------- Load avatar:" + avatarName);
        Drawable remote = AppUtils.loadRemoteDrawable(avatarName,
                target.avatarWidth, target.avatarHeight);
        // When no drawable comes back, nothing is posted and the view keeps whatever it showed
        // before.
        if (remote == null || target == null)
            return;
        activity.runOnUiThread(new AvatarShowRunnable(this, target, remote));
    }
}
