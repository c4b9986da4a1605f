/*
 * Puts a downloaded avatar into its Chắn seat view on the UI thread. ChanAvatarLoadThread creates
 * it once a drawable has loaded.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarViewChan;

class ChanAvatarApplyRunnable implements Runnable {
	final ChanAvatarLoadThread thread;
	private final AvatarViewChan avatarView;
	private final Drawable avatar;
	ChanAvatarApplyRunnable(ChanAvatarLoadThread thread, AvatarViewChan avatarView, Drawable avatar) { 
		this.thread = thread;
		this.avatarView = avatarView;
		this.avatar = avatar;
	}
	
	@Override
    public void run() {
		// The image is made visible first, so the new drawable shows even if the seat image had
		// been hidden.
		avatarView.avatarImage.setVisibility(View.VISIBLE);
		avatarView.setAvatarImage(avatar);
	}
}
