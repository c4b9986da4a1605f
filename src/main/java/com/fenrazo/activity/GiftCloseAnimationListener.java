/*
 * Once an animator finishes, plays the gift-closing frame animation on the envelope view and,
 * after 1000 ms, posts GiftCloseResetRunnable to restore it; the cancel, repeat and start
 * callbacks do nothing.
 */
package com.fenrazo.activity;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

class GiftCloseAnimationListener
    implements android.animation.Animator.AnimatorListener
{

    GiftCloseAnimationListener(GamesActivity activity, ImageView imageView)
    {
        this.activity = activity;
        this.imageView = imageView;
    }

    public void onAnimationCancel(Animator animation)
    {
    }

    public void onAnimationEnd(Animator animation)
    {
        // The background has to be set first so getBackground returns the new drawable, which the
        // next line casts to AnimationDrawable to start its frames.
        imageView.setBackgroundResource(vn.dommedia.gamebaiviet.R.drawable.gift_anim_close);
        ((AnimationDrawable)imageView.getBackground()).start();
        imageView.postDelayed(new GiftCloseResetRunnable(this, imageView), 1000L);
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
