package com.k2.vmg.fenrazo.activity.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.k2.vmg.fenrazo.views.PlayingCardView;

/**
 * Second half of a flip: hides one face, shows the other and turns it from edge-on (90 degrees)
 * back to flat.
 */
public final class FlipRunnable implements Runnable {
    private boolean reverse;
    PlayingCardView fromView;
    PlayingCardView toView;

    public FlipRunnable(boolean reverse, PlayingCardView fromView,
			PlayingCardView toView) {
		this.reverse = reverse;
		this.fromView = fromView;
		this.toView = toView;
	}

	public void run() {
        // Use a new Rotate3DAnimation for the flip back.
        // Create a Rotate3DAnimation with calculated from and to degrees, and the x and y axis values set to the center of the container.
        final float centerX = fromView.getWidth() / 2.0f;
        final float centerY = fromView.getHeight() / 2.0f;
        
        // Reset the container's visibility fields.
        Rotate3DAnimation rotation;
        // Reverse shows toView turning from -90; otherwise fromView from 90, so the two directions
        // turn opposite ways.
        if (reverse) {
            fromView.setVisibility(View.GONE);

            toView.setVisibility(View.VISIBLE);
            toView.requestFocus();
            rotation = new Rotate3DAnimation(-90, 0, centerX, centerY);
          } else {
              toView.setVisibility(View.GONE);

              fromView.setVisibility(View.VISIBLE);
              fromView.requestFocus();
              rotation = new Rotate3DAnimation(90, 0, centerX, centerY);
          }
        // Set duration to 500 ms.
        rotation.setDuration(500);
        // Set fillAfter to true to the animation stops where it will.
        rotation.setFillAfter(true);
        // Set the interpolator to decelerate.
        rotation.setInterpolator(new DecelerateInterpolator());
        // Start the animation.
        if (reverse)
        	toView.startAnimation(rotation);
        else
            fromView.startAnimation(rotation);
    }
}
