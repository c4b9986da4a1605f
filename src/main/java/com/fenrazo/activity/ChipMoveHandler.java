/*
 * Each message creates one chip ImageView on tableLayout with the shared layout params. The image
 * is chosen by message.what, where 0 to 3 select the 1, 5, 20 and 50 chip drawables. The chip then
 * plays a 500 ms accelerating flight from (fromX, fromY) to (toX, toY) together with a fixed half
 * opacity. The coordinates, pot view and pot amount are fixed at construction, so one handler
 * serves one group of chips. DelayedMessageThread's messages use the format read here, with the
 * chip type in what and an Integer first-chip flag in obj.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.views.PotView;

import vn.dommedia.gamebaiviet.R;

class ChipMoveHandler extends Handler {
    final GamePokerActivityBase base;
    private final int fromX;
    private final int toX;
    private final int fromY;
    private final int toY;
    private final android.widget.RelativeLayout.LayoutParams chipParams;
    private final PotView potView;
    private final long potAmount;

    ChipMoveHandler(GamePokerActivityBase base, int fromX, int toX, int fromY, int toY, android.widget.RelativeLayout.LayoutParams chipParams, PotView potView, long potAmount) {
        this.base = base;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.chipParams = chipParams;
        this.potView = potView;
        this.potAmount = potAmount;
    }

    @Override
    public void handleMessage(Message message) {
        AnimationSet animationSet = new AnimationSet(true);
        // The transform is not kept after the animation ends. At that point ChipMoveEndTask hides
        // the chip.
        animationSet.setFillAfter(false);
        int chipType = message.what;
        // obj must be an Integer, or the cast fails.
        int firstChip = ((Integer) message.obj).intValue();
        // Both ends are 0.5, so the chip stays half transparent for the whole flight instead of
        // fading.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5F, 0.5F);
        alphaAnimation.setDuration(500L);
        animationSet.addAnimation(alphaAnimation);
        TranslateAnimation translateAnimation = new TranslateAnimation(this.fromX, this.toX, this.fromY, this.toY);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setDuration(500L);
        animationSet.addAnimation(translateAnimation);
        ImageView chipView = new ImageView(this.base.getBaseContext());
        // Every chip from this handler shares the same LayoutParams instance.
        chipView.setLayoutParams(this.chipParams);
        this.base.tableLayout.addView(chipView);
        this.base.dealtViews.add(chipView);
        // A type outside 0 to 3 leaves the chip without a background, but it is still added,
        // animated and reported at the end.
        switch (message.what) {
            case 0:
                chipView.setBackgroundResource(R.drawable.chip_1);
                break;
            case 1:
                chipView.setBackgroundResource(R.drawable.chip_5);
                break;
            case 2:
                chipView.setBackgroundResource(R.drawable.chip_20);
                break;
            case 3:
                chipView.setBackgroundResource(R.drawable.chip_50);
                break;
            default:
                break;
        }
        if (chipView != null) {
            chipView.clearAnimation();
            chipView.startAnimation(animationSet);
            animationSet.setAnimationListener(new ChipMoveEndListener(this, chipView, this.potView, firstChip, this.potAmount, chipType));
        }
    }
}
