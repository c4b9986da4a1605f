/*
 * Confirm handler for a seek-bar bet dialog. It reads the bar's progress as the amount, sends it
 * with a fixed index through the shared table client, then closes the dialog and unbinds the
 * drawables of its layout.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

class SeekBarConfirmListener implements View.OnClickListener {
    final GamePokerActivityBase activity;
    private final SeekBar seekBar;
    /**
     * Passed as the second argument of every bet this listener sends.
     */
    private final int index;
    private final FullscreenDialog dialog;
    private final LinearLayout layout;

    SeekBarConfirmListener(GamePokerActivityBase activity,
                           SeekBar seekBar, int i, FullscreenDialog dialog,
                           LinearLayout layout) {
        this.activity = activity;
        this.seekBar = seekBar;
        index = i;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Progress is read at click time. For a progress of 250, the call becomes sendBet(250,
        // index).
        String s = String.valueOf(seekBar.getProgress());

        if (!s.equals("")) {
            int i = Integer.valueOf(s);
            TableSession.instance.client.sendBet(i, index);
        }
        // The dialog closes and its layout is unbound after the bet call, so the bar is not read
        // again.
        dialog.dismiss();
        activity.unbindDrawables(layout);
    }
}
