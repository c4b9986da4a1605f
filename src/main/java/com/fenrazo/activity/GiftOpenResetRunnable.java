/*
 * After the opening animation, shows the lixi_5 image, asks the server to open a lixi and records
 * which envelope was picked.
 */
package com.fenrazo.activity;

import android.widget.ImageView;

class GiftOpenResetRunnable
    implements Runnable
{

    GiftOpenResetRunnable(GiftOpenAnimationListener l, ImageView imageView)
    {
        listener = l;
        this.imageView = imageView;
    }

    public void run()
    {
        imageView.setBackgroundResource(vn.dommedia.gamebaiviet.R.drawable.lixi_5);
        com.k2.vmg.fenrazo.TableSession.instance.client.openLixi();
        // The view's tag has to hold an integer string; ConfirmSlotClickListener maps values 1 to
        // 5 back to envelope views.
        listener.activity.selectedLixiIndex = Integer.parseInt(imageView.getTag().toString());
    }

    final GiftOpenAnimationListener listener;
    private final ImageView imageView;
}
