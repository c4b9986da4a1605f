/*
 * Confirms a bet chosen on a slider dialog. The slider's current value is sent as a bet through
 * the shared table session client, and then the dialog is closed and its layout's drawables are
 * released.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

class BetSliderConfirmListener implements View.OnClickListener {
    private final SliderDatTienView slider;
    private final FullscreenDialog dialog;
    private final LinearLayout layout;
    final BaseGameActivity activity;

    BetSliderConfirmListener(BaseGameActivity activity, SliderDatTienView slider,
                             FullscreenDialog dialog, LinearLayout layout) {
        this.activity = activity;
        this.slider = slider;
        this.dialog = dialog;
        this.layout = layout;
    }

    public void onClick(View v) {
        // The value goes through a string and is parsed back with Integer.valueOf before it is
        // passed to placeBet.
        String str = String.valueOf(slider.currentValue);
        if (!str.equals("")) {
            int value = Integer.valueOf(str);
            TableSession.instance.client.placeBet(value);
        }

        // Dismissal and unbinding happen whether or not a bet was placed.
        dialog.dismiss();
        activity.unbindDrawables(layout);
    }
}
