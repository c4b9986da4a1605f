/*
 * Scales a view evenly from one factor to another around its center as one popup step. It keeps
 * the end scale and reports the step's end through ScaleStepListener.
 */
package com.k2.vmg.fenrazo.effect;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ScaleStep extends PopupStep {

  public float fromScale;
  public float toScale;

  public ScaleStep(StepListener listener, float fromScale, float toScale, int duration, int startOffset, int delay) {
    super();
    this.listener = listener;
    this.fromScale = fromScale;
    this.toScale = toScale;
    this.duration = duration;
    this.delay = delay;
    this.startOffset = startOffset;
  }

  @Override
  public void prepare(View view) {
    // Do nothing
  }

  @Override
  public void start(View view) {
    // Pivots at half the view's own width and height keep the center fixed. For example, scaling
    // from 2 to 1 starts a 100-pixel-wide view drawn 200 wide around the same center.
    Animation scaleAnimation = new ScaleAnimation(this.fromScale, this.toScale, this.fromScale, this.toScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setAnimationListener(new ScaleStepListener(this));
    // Without this, the view would jump back to fromScale when the animation ends.
    scaleAnimation.setFillAfter(true);
    scaleAnimation.setStartOffset(this.startOffset);
    scaleAnimation.setDuration(this.duration);
    view.startAnimation(scaleAnimation);
  }

}
