package com.fenrazo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.TextView;

/**
 * When the fade ends, the text is set to GONE so it frees its layout space, and it is added to
 * previousBubbles so the activity knows it hid it.
 */
class Lieng9FadeOutListener implements AnimationListener
{
    final GameLieng9Activity activity;
    private final TextView textView;
    Lieng9FadeOutListener(GameLieng9Activity activity, TextView textView) { 
		this.activity = activity;
		this.textView = textView;
	}

    @Override
    public void onAnimationEnd(Animation animation)
    {
        textView.setVisibility(View.GONE);
        activity.previousBubbles.add(textView);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
