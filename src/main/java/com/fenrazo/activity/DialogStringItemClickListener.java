/*
 * Sends the phrase picked from a list dialog through the table session client, after closing the
 * dialog.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

class DialogStringItemClickListener implements
        AdapterView.OnItemClickListener {
    private final FullscreenDialog dialog;
    private final String items[];
    final BaseGameActivity activity;

    DialogStringItemClickListener(BaseGameActivity activity,
                                  FullscreenDialog dialog, String items[]) {
        this.activity = activity;
        this.dialog = dialog;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        dialog.dismiss();
        // items must be in the same order as the list's adapter, because position indexes it
        // directly. A position past its end throws.
        TableSession.instance.client.sendPhrase(items[position]);
    }
}
