/*
 * A Runnable that makes an avatar's image view visible and sets on it the drawable given to the
 * constructor; the stored loader is not used by run().
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarViewChuong;

class AvatarImageUpdater implements Runnable {
    final CuopChuongAvatarLoadThread loader;
    private final AvatarViewChuong avatar;
    private final Drawable drawable;

    AvatarImageUpdater(CuopChuongAvatarLoadThread loader, AvatarViewChuong viewAvatar, Drawable image) {
        this.loader = loader;
        this.avatar = viewAvatar;
        this.drawable = image;
    }

    public void run() {
        // Visibility is set before the drawable, so an image view hidden earlier shows the new
        // picture at once.
        this.avatar.avatarImage.setVisibility(View.VISIBLE);
        this.avatar.setAvatarImage(this.drawable);
    }
}
