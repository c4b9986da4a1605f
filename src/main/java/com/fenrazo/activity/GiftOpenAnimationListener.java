/*
 * When an animator ends, starts the gift-opening frame animation on the envelope and schedules
 * GiftOpenResetRunnable 1200 ms later; the other animator callbacks are empty.
 */
package com.fenrazo.activity;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

class GiftOpenAnimationListener
    implements android.animation.Animator.AnimatorListener
{

    GiftOpenAnimationListener(GamesActivity activity, ImageView imageView)
    {
        this.activity = activity;
        this.imageView = imageView;
    }

    public void onAnimationCancel(Animator animation)
    {
    }

    public void onAnimationEnd(Animator animation)
    {
        // Setting the resource first gives getBackground the new drawable, which the cast treats
        // as an AnimationDrawable before starting its frames.
        imageView.setBackgroundResource(vn.dommedia.gamebaiviet.R.drawable.gift_anim);
        ((AnimationDrawable)imageView.getBackground()).start();
        imageView.postDelayed(new GiftOpenResetRunnable(this, imageView), 1200L);
    }

    public void onAnimationRepeat(Animator animation)
    {
    }

    public void onAnimationStart(Animator animation)
    {
    }

    final GamesActivity activity;
    private final ImageView imageView;
}
