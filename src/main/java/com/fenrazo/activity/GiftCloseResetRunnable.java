/*
 * Restores the envelope view to its lixi_1 image after the closing animation, sets canAnimateLixi
 * on the activity to true before calling CallAnim on the same view.
 */
package com.fenrazo.activity;

import android.widget.ImageView;

class GiftCloseResetRunnable
    implements Runnable
{

    GiftCloseResetRunnable(GiftCloseAnimationListener l, ImageView imageView)
    {
        listener = l;
        this.imageView = imageView;
    }

    public void run()
    {
        imageView.setBackgroundResource(vn.dommedia.gamebaiviet.R.drawable.lixi_1);
        listener.activity.canAnimateLixi = true;
        listener.activity.CallAnim(imageView);
    }

    final GiftCloseAnimationListener listener;
    private final ImageView imageView;
}
