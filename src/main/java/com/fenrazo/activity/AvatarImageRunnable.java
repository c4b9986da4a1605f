/*
 * Shows the real-avatar part of a seat view and puts a drawable on it. It is a Runnable, so
 * whoever holds it decides when and on which thread the update runs.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarViewXocDia;

class AvatarImageRunnable implements Runnable {
    final XocdiaAvatarLoadThread thread;
    private final AvatarViewXocDia avatarView;
    private final Drawable drawable;

    AvatarImageRunnable(XocdiaAvatarLoadThread thread,
                        AvatarViewXocDia avatarView, Drawable drawable) {
        this.thread = thread;
        this.avatarView = avatarView;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // The view is shown before the image is set.
        avatarView.realAvatar.setVisibility(View.VISIBLE);
        avatarView.setAvatarImage(drawable);
    }
}
