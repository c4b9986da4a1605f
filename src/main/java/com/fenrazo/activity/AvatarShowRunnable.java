/*
 * Runs on the UI thread to show an avatar drawable that AvatarLoadThread fetched in the
 * background.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarView;

class AvatarShowRunnable implements Runnable {
    private final Drawable drawable;
    final AvatarLoadThread loadThread;
    private final AvatarView view;

    AvatarShowRunnable(AvatarLoadThread avatarLoadThread, AvatarView view, Drawable drawable) {
        this.loadThread = avatarLoadThread;
        this.view = view;
        this.drawable = drawable;
    }

    public void run() {
        // The image child is made visible first, and then the drawable is set through the
        // AvatarView itself.
        view.avatarImage.setVisibility(View.VISIBLE);
        view.setAvatarImage(drawable);
    }
}
