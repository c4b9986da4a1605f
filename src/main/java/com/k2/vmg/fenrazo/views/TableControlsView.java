/*
 * Puts the buttons of the left-menu layout into public fields and shows or hides the menu with a
 * 300 ms fade. animateMenu stores the requested state first. Showing sets the menu VISIBLE before
 * fading in; hiding fades out and relies on HideMenuListener to set it INVISIBLE at the end.
 * isMenuShown reports the stored flag, which setShow can change without any animation.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import vn.dommedia.gamebaiviet.R;

/**
 * Left-side menu with back, feedback, home and help buttons that fades in and out, plus two extra
 * buttons that each table screen gives its own id and job.
 */
public class TableControlsView extends LinearLayout {
    /**
     * Holds the last requested state; during a fade-out it is already false while the menu is
     * still drawn.
     */
    boolean shown = false;

    public Button backButton;
    public Button feedbackButton;
    public Button homeButton;
    public Button helpButton;
    public Button extraButton1;
    public Button extraButton2;

    LinearLayout leftMenuLayout;
    LinearLayout mainLeftMenuLayout;

    public TableControlsView(Context context) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // this view's new children.
        View view = layoutInflater.inflate(R.layout.view_left_menu, this, true);

        backButton = (Button) view.findViewById(R.id.btn_back);
        feedbackButton = (Button) view.findViewById(R.id.btn_feedback);
        homeButton = (Button) view.findViewById(R.id.btn_home);
        helpButton = (Button) view.findViewById(R.id.btn_help);
        extraButton1 = (Button) view.findViewById(R.id.btn_extra1);
        extraButton2 = (Button) view.findViewById(R.id.btn_extra2);

        leftMenuLayout = (LinearLayout) view.findViewById(R.id.leftmenu);
        mainLeftMenuLayout = (LinearLayout) view.findViewById(R.id.main_leftmenu);
        // Starts hidden but kept in the layout, so the menu's space is reserved and the first show
        // only needs a fade.
        leftMenuLayout.setVisibility(View.INVISIBLE);
    }

    public void animateMenu(boolean shown) {
        this.shown = shown;
        if (this.shown) {

            AlphaAnimation anim = new AlphaAnimation(0, 1);
            anim.setDuration(300);
            leftMenuLayout.setVisibility(View.VISIBLE);
            leftMenuLayout.startAnimation(anim);
        } else {
            AlphaAnimation anim = new AlphaAnimation(1, 0);
            anim.setDuration(300);
            leftMenuLayout.startAnimation(anim);
            // Without this listener the menu would reappear after the fade, since an alpha
            // animation stops affecting the view once it ends.
            anim.setAnimationListener(new HideMenuListener(this));
        }
    }

    public boolean isMenuShown() {
        return shown;
    }

    public void setShow(boolean shown) {
        this.shown = shown;
    }
}
