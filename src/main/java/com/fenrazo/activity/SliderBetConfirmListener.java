package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

/**
 * Confirm button of the slider dialog: buys or sells the seat's amount by mode.
 */
class SliderBetConfirmListener implements View.OnClickListener {
    final GameXocdiaActivity activity;
    private final SliderDatTienView sliderView;
    private final int mode;
    private final int seatIndex;
    private final FullscreenDialog dialog;
    private final LinearLayout layout;

    SliderBetConfirmListener(GameXocdiaActivity activity, SliderDatTienView sliderView, int i, int j, FullscreenDialog dialog, LinearLayout layout) {
        this.activity = activity;
        this.sliderView = sliderView;
        mode = i;
        seatIndex = j;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // A string built from an int is never empty, so the guard below always passes.
        String s = String.valueOf(sliderView.currentValue);
        if (!s.equals("")) {
            int i = Integer.valueOf(s);
            // Mode 1 buys and mode 2 sells; any other mode sends nothing but the dialog still
            // closes.
            if (mode == 1) {
                TableSession.instance.client.placeBet(seatIndex, i);
            } else if (mode == 2) {
                TableSession.instance.client.sendBuy(seatIndex, i);
            }
        }
        // The dialog closes and its drawables are unbound whether or not anything was sent.
        dialog.dismiss();
        activity.unbindDrawables(layout);
    }
}
