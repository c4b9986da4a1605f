/*
 * Once an animation ends, this listener shows the avatar's star icon and hides the view that was
 * animated; its start and repeat callbacks do nothing.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;

import com.k2.vmg.fenrazo.views.AvatarViewChuong;

class AvatarAnimationListener implements Animation.AnimationListener {
    final GameBacayCuopChuongActivity activity;

    private final AvatarViewChuong avatar;
    private final View view;

    AvatarAnimationListener(GameBacayCuopChuongActivity activity, AvatarViewChuong viewAvatar, View cardAnim) {
        this.activity = activity;
        this.avatar = viewAvatar;
        this.view = cardAnim;
    }

    public void onAnimationStart(Animation animation) {
    }

    /**
     * Both views are fixed when the listener is built, so each listener serves a single avatar and
     * animated-view pair.
     */
    public void onAnimationEnd(Animation animation) {
        this.avatar.starIcon.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
