/*
 * Inflates a bet panel holding a grid, an info text and two buttons, and fades its inner bet
 * layout in and out. animateList sets the shown flag first. For true it makes the layout VISIBLE
 * before a 300 ms fade from 0 to 1; for false it runs the reverse fade and leaves the hiding to
 * HideBetListListener when the fade ends. Callers reach the child views through the public fields,
 * and isListShown and setShow read and write the flag without animating.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class BetListView extends LinearLayout {
    boolean shown = false;

    public GridView gridView;
    public TextView infoText;
    public Button downButton;
    public Button cancelDownButton;

    public LinearLayout betLayout;
    public LinearLayout mainBetLayout;

    public BetListView(Context context) {
        super(context);

        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_ds_cuoc_u, this, true);

        gridView = (GridView)findViewById(R.id.gridview);
        infoText = (TextView)findViewById(R.id.info_cuoc);

        downButton = (Button)findViewById(R.id.btn_xuong);
        cancelDownButton = (Button)findViewById(R.id.btn_huy_xuong);

        betLayout = (LinearLayout)findViewById(R.id.layout_cuoc_u);
        mainBetLayout = (LinearLayout)findViewById(R.id.main_cuoc_u);
        // Starts hidden but still in the layout, so the first animateList(true) only needs to fade
        // it in.
        betLayout.setVisibility(View.INVISIBLE);
    }

    public void animateList(boolean shown) {
        this.shown = shown;
        if (this.shown) {

            AlphaAnimation anim = new AlphaAnimation(0,1);
            anim.setDuration(300);
            // Visibility has to be set before the animation starts, because an INVISIBLE view is
            // not drawn and the fade would not be seen.
            this.betLayout.setVisibility(View.VISIBLE);
            this.betLayout.startAnimation(anim);
        } else {
            AlphaAnimation anim = new AlphaAnimation(1,0);
            anim.setDuration(300);
            // An alpha animation stops affecting the view once it ends, so without the listener's
            // INVISIBLE the layout would be drawn fully again after fading out.
            this.betLayout.startAnimation(anim);
            anim.setAnimationListener(new HideBetListListener(this));
        }
    }

    public boolean isListShown() {
        return shown;
    }

    public void setShow(boolean shown)
    {
        this.shown = shown;
    }
}
