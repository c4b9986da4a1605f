/*
 * Turns the confirm tap of a bet slider into a bet. The slider's current value goes to the shared
 * table session's client through placeBet, and the dialog that holds the slider then closes.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.views.SliderDatTienView;

/**
 * Sends the slider's current value as a bet, then closes the dialog.
 */
class BacayBetSliderConfirmListener implements View.OnClickListener {
    private final FullscreenDialog dialog;
    private final SliderDatTienView slider;
    final GameBacayActivity activity;

    BacayBetSliderConfirmListener(GameBacayActivity gameBacayActivity, SliderDatTienView sliderDatTienView, FullscreenDialog fullscreenDialog) {
        this.activity = gameBacayActivity;
        this.slider = sliderDatTienView;
        this.dialog = fullscreenDialog;
    }

    public void onClick(View v) {
        // The value is converted to a string and back to an int; the empty check cannot fail for a
        // number.
        String tmp = String.valueOf(this.slider.currentValue);
        if (!tmp.equals("")) {
            TableSession.instance.client.placeBet(Integer.valueOf(tmp).intValue());
        }
        // Dismissal comes after placeBet, so the bet request is issued before the slider dialog
        // goes away.
        this.dialog.dismiss();
    }
}
