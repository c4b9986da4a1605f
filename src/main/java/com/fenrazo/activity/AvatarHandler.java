/*
 * Handler that receives a loaded avatar drawable in a message, rounds its bitmap and shows it in
 * the profile activity's avatar view.
 */
package com.fenrazo.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;

class AvatarHandler extends Handler {
	final ProfileActivity activity;

    AvatarHandler(ProfileActivity activity) {
    	super();
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must hold a BitmapDrawable, or this cast throws.
        Bitmap bitmapItem = AppUtils.toRoundedBitmap(((BitmapDrawable)(Drawable)msg.obj).getBitmap(), true);
        activity.avatarView.setImageBitmap(bitmapItem);
    }
}
