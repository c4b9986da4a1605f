/*
 * Builds a radial menu of throwable items around a centre point for one user. showThrowItems
 * stretches the view to fill its parent, places an info button at the centre, then lays six item
 * buttons along an arc. Each item slides out from the centre through a posted animation. The
 * centre button's taps go to ItemClickListener and the items' taps go to ThrowClickListener. Any
 * touch on the view itself clears every child through TouchDismissListener. lastClickTime lives
 * here so ThrowClickListener can rate-limit across all the items of one view.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.fenrazo.activity.BaseGameActivity;

import java.util.ArrayList;

import vn.dommedia.gamebaiviet.R;

public class ResultView extends RelativeLayout {
    /**
     * Static, so every ResultView shares the button size set by the most recent showThrowItems
     * call.
     */
    public static int height = 0;
    public static int width = 0;
    long lastClickTime = 0;

    BaseGameActivity activity;

    public ResultView(BaseGameActivity activityReference) {
        super(activityReference);
        this.activity = activityReference;
    }

    public void showThrowItems(float radius, int toSquare, int currentSquare, float centerX, float centerY, float startAngle, float endAngle, int toSystem, int userId) {

        // The view must already have layout params, for example from being added to a parent;
        // otherwise getLayoutParams returns null and this line throws.
        this.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        this.getLayoutParams().width = LayoutParams.MATCH_PARENT;

        // toSquare becomes the button height and currentSquare the width, for the centre button
        // and for all six items.
        height = toSquare;
        width = currentSquare;
        // six positions spread along an arc from startAngle towards endAngle
        ArrayList<IntPair> mPoints = new ArrayList<IntPair>();
        float angle = startAngle;
        // The cast truncates the difference before the integer division. Example: 180 to 0 gives a
        // step of 36 and angles 180, 144, 108, 72, 36, 0; 103 to 0 gives a step of 20 and ends at
        // 3.
        int range = (int) (startAngle - endAngle) / 5;
        for (int i = 0; i < 6; i++) {
            int x = (int) (centerX + radius * Math.cos((3.14F * angle) / 180.0F));
            // y subtracts the sine because screen y grows downward, so positive angles place
            // points above the centre.
            int y = (int) (centerY - radius * Math.sin((3.14F * angle) / 180.0F));
            angle -= range;
            mPoints.add(new IntPair(x, y));
        }

        Integer[] imagesRes = {
                R.drawable.c_egg,
                R.drawable.c_grenade,
                R.drawable.c_slipper,
                R.drawable.c_tomato,
                R.drawable.c_rose,
                R.drawable.c_beer};

        Integer xuong = R.drawable.icon_info;

        ImageButton xuongIv = new ImageButton(this
                .getContext());
        LayoutParams xuongLp = new LayoutParams(
                width, height);
        // Margins place the button's top-left corner, not its centre, at the given point.
        xuongLp.leftMargin = (int) centerX;
        xuongLp.topMargin = (int) centerY;
        xuongIv.setLayoutParams(xuongLp);
        xuongIv.setBackgroundResource(xuong);
        this.addView(xuongIv, xuongLp);
        xuongIv.setOnClickListener(new ItemClickListener(ResultView.this, userId));

        for (int i = 0; i < imagesRes.length; i++) {
            ImageButton uiv = new ImageButton(this
                    .getContext());
            LayoutParams lp = new LayoutParams(
                    width, height);
            lp.leftMargin = mPoints.get(i).x;
            lp.topMargin = mPoints.get(i).y;
            uiv.setLayoutParams(lp);
            uiv.setBackgroundResource(imagesRes[i]);
            uiv.setVisibility(View.INVISIBLE);
            this.addView(uiv, lp);
            // The offsets run from centre minus position down to zero, so each item is first drawn
            // at the centre point and slides to its arc position over 500 ms.
            Animation anim = new TranslateAnimation(centerX - mPoints.get(i).x, 0, centerY - mPoints.get(i).y, 0);
            anim.setDuration(500);
            uiv.setOnClickListener(new ThrowClickListener(ResultView.this, i, toSystem, userId));
            // post queues the animation start on the UI thread's message queue instead of starting
            // it while the views are still being added.
            uiv.post(new SlideAnimationTask(ResultView.this, uiv, anim));
            setOnTouchListener(new TouchDismissListener(ResultView.this));
        }

    }
}
