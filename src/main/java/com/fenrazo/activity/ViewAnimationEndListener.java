/*
 * Animation listener for a chat bubble text view. When the animation ends, it hides the view and
 * adds it to the activity's previousBubbles; start and repeat events are ignored.
 */
package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

class ViewAnimationEndListener implements Animation.AnimationListener {
    private final TextView textView;
    final GameBacayCuopChuongActivity activity;

    ViewAnimationEndListener(GameBacayCuopChuongActivity gameBacayCuopChuongActivity, TextView tv) {
        this.activity = gameBacayCuopChuongActivity;
        this.textView = tv;
    }

    public void onAnimationRepeat(Animation arg0) {
    }

    public void onAnimationStart(Animation arg0) {
    }

    public void onAnimationEnd(Animation arg0) {
        this.textView.setVisibility(View.GONE);
        // Return the view to the pool for reuse
        this.activity.previousBubbles.add(this.textView);
    }
}
