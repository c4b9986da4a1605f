/*
 * Puts a loaded avatar into one of the nine Liêng seat views on the UI thread.
 * Lieng9AvatarLoadThread creates it after a drawable has loaded.
 */
package com.fenrazo.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.k2.vmg.fenrazo.views.AvatarViewLieng;

class Lieng9AvatarApplyRunnable implements Runnable {
	final Lieng9AvatarLoadThread thread;
	private final AvatarViewLieng avatarView;
	private final Drawable avatar;
	Lieng9AvatarApplyRunnable(Lieng9AvatarLoadThread thread, AvatarViewLieng avatarView, Drawable avatar) { 
		this.thread = thread;
		this.avatarView = avatarView;
		this.avatar = avatar;
	}
	
	@Override
	public void run() {
		// The image is made visible before the drawable is set, so the avatar shows even if that
		// seat's image was hidden.
		avatarView.avatarImage.setVisibility(View.VISIBLE);
	    avatarView.setAvatarImage(avatar);
	}
}
