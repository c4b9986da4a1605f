/*
 * A Runnable posted by ResultView that starts one item button's slide animation. It attaches a
 * SlideEndListener built from this task and the button, so the end of each slide is handled per
 * button.
 */
package com.k2.vmg.fenrazo.views;

import android.view.animation.Animation;
import android.widget.ImageButton;

class SlideAnimationTask implements Runnable {
    final ResultView owner;
    private final ImageButton button;
    private final Animation animation;

    SlideAnimationTask(ResultView owner, ImageButton button, Animation animation) {
        super();
        this.owner = owner;
        this.button = button;
        this.animation = animation;
    }

    public void run() {
        this.button.startAnimation(this.animation);
        this.animation.setAnimationListener(new SlideEndListener(this, this.button));
    }
}
