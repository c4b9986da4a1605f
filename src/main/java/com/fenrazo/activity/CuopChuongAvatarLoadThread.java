/*
 * Background avatar loader for one seat of the cuop chuong bacay screen. It picks the seat's
 * AvatarViewChuong from avatarSeat0 to avatarSeat8, fetches the image at that view's avatarWidth
 * and avatarHeight, and passes the view and the image to AvatarImageUpdater. Each thread serves
 * one seat and one URL and keeps nothing once run ends.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.views.AvatarViewChuong;

/**
 * Loads a remote avatar image off the UI thread and hands it to the UI thread for the seat given
 * by slot (0 to 8).
 */
class CuopChuongAvatarLoadThread extends Thread {
    final GameBacayCuopChuongActivity activity;

    private final String avatarUrl;
    private final int slot;

    CuopChuongAvatarLoadThread(GameBacayCuopChuongActivity activity, int slot, String avatarUrl) {
        this.activity = activity;
        this.slot = slot;
        this.avatarUrl = avatarUrl;
    }

    public void run() {
        AvatarViewChuong avatar = null;
        // A slot outside 0 to 8 leaves avatar null.
        switch (this.slot) {
            case 0:
                avatar = this.activity.avatarSeat0;
                break;
            case 1:
                avatar = this.activity.avatarSeat1;
                break;
            case 2:
                avatar = this.activity.avatarSeat2;
                break;
            case 3:
                avatar = this.activity.avatarSeat3;
                break;
            case 4:
                avatar = this.activity.avatarSeat4;
                break;
            case 5:
                avatar = this.activity.avatarSeat5;
                break;
            case 6:
                avatar = this.activity.avatarSeat6;
                break;
            case 7:
                avatar = this.activity.avatarSeat7;
                break;
            case 8:
                avatar = this.activity.avatarSeat8;
                break;
        }
        // The URL is logged before the download, so a load that fails still leaves a trace.
        Logger.log("------- Load avatar:" + this.avatarUrl);
        // avatar is dereferenced here, before the null check below, so a null avatar fails at this
        // line.
        Drawable image = AppUtils.loadRemoteDrawable(this.avatarUrl, avatar.avatarWidth, avatar.avatarHeight);
        // A null image updates nothing, so the seat keeps whatever picture it already had.
        if (image != null && avatar != null) {
            // Views may only be touched on the UI thread, hence runOnUiThread.
            this.activity.runOnUiThread(new AvatarImageUpdater(this, avatar, image));
        }
    }
}
