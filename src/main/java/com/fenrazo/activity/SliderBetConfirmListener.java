package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

/**
 * Confirm button of the slider dialog: places the chosen amount on the side as the first or second
 * bet, by round.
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
            // Mode is the bet round: 1 sends the first bet (echoed as 202), 2 the second (echoed as
            // 204); any other mode sends nothing but the dialog still closes.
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
