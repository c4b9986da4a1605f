/*
 * Handles a choice from a numbered list dialog by closing the dialog and sending a player count to
 * the table session client.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

class DialogNumberItemClickListener implements
        AdapterView.OnItemClickListener {
    private final FullscreenDialog dialog;
    final BaseGameActivity activity;

    DialogNumberItemClickListener(BaseGameActivity activity,
                                  FullscreenDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        dialog.dismiss();
        // List positions start at 2 players, so position 0 sends 2 and position 3 sends 5.
        TableSession.instance.client.setPlayerCount(position + 2);
    }
}
