/*
 * Confirm button of the general bet dialog. It sends the slider value as a bet through the table
 * session client, then closes the dialog and unbinds its layout's drawables.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

class BetSliderUnbindListener implements View.OnClickListener {
    private final FullscreenDialog dialog;
    private final LinearLayout layout;
    private final SliderDatTienView slider;
    final GameBacayCuopChuongActivity activity;

    BetSliderUnbindListener(GameBacayCuopChuongActivity gameBacayCuopChuongActivity, SliderDatTienView sliderDatTienView, FullscreenDialog fullscreenDialog, LinearLayout linearLayout) {
        this.activity = gameBacayCuopChuongActivity;
        this.slider = sliderDatTienView;
        this.dialog = fullscreenDialog;
        this.layout = linearLayout;
    }

    public void onClick(View v) {
        String tmp = String.valueOf(this.slider.currentValue);
        if (!tmp.equals("")) {
            // Integer.valueOf throws NumberFormatException on text that is not a whole number, and
            // the dialog then stays open.
            TableSession.instance.client.placeBet(Integer.valueOf(tmp).intValue());
        }
        this.dialog.dismiss();
        this.activity.unbindDrawables(this.layout);
    }
}
