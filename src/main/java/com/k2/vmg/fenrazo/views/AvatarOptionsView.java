/*
 * Builds an avatar-change panel with two buttons whose options row starts hidden and fades in or
 * out on request. showOptions records the requested state and runs a 300 ms alpha animation. A
 * fade-out leaves the row VISIBLE until HideOptionsListener sets it INVISIBLE when the animation
 * ends. isOptionsShown reports the stored flag, and setShow changes that flag without touching the
 * screen.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import vn.dommedia.gamebaiviet.R;

public class AvatarOptionsView extends LinearLayout {
    /**
     * Holds the requested state, not the real visibility; it turns false as soon as a fade-out
     * starts, while the row is still drawn.
     */
    boolean shown = false;

    public Button cameraButton;
    public Button galleryButton;
    LinearLayout optionsLayout;

    public AvatarOptionsView(Context context) {
        super(context);

        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_change_avatar, this, true);
        cameraButton = (Button)findViewById(R.id.btn_takenew);
        galleryButton = (Button)findViewById(R.id.btn_fromphone);
        optionsLayout = (LinearLayout)findViewById(R.id.options);
        // INVISIBLE rather than GONE, so the row keeps its space and the panel does not change
        // size when it appears.
        optionsLayout.setVisibility(View.INVISIBLE);
    }

    public void showOptions(boolean shown) {
        this.shown = shown;
        if (this.shown) {
            AlphaAnimation anim = new AlphaAnimation(0,1);
            anim.setDuration(300);
            this.optionsLayout.setVisibility(View.VISIBLE);
            this.optionsLayout.startAnimation(anim);

        } else {
            AlphaAnimation anim = new AlphaAnimation(1,0);
            anim.setDuration(300);
            this.optionsLayout.startAnimation(anim);
            anim.setAnimationListener(new HideOptionsListener(this));
        }
    }

    public boolean isOptionsShown() {
        return shown;
    }

    /**
     * Only updates the flag: no animation runs and visibility is left as it is, so afterwards the
     * flag may not match what is on screen.
     */
    public void setShow(boolean shown)
    {
        this.shown = shown;
    }
}
