/*
 * Joins a xocdia table picked from the list, using the id fixed at construction and the password
 * typed into the dialog.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;

class XocdiaJoinSelectedTableClick implements View.OnClickListener {
    final TablesXocdiaActivity activity;
    private final EditText input;
    private final int tableId;
    private final FullscreenDialog dialog;

    XocdiaJoinSelectedTableClick(TablesXocdiaActivity activity,
            EditText input, int tableId, FullscreenDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.tableId = tableId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v_) {
        String pass = input.getText().toString();
        // An empty password sends no join and skips startConnecting, yet the dialog is dismissed
        // on both paths, and no container is unbound.
        if (!pass.equals("")) {
            activity.startConnecting();
            Logger.log("-------------- Join table by select - tbl id:" + tableId);
            TableSession.instance.client.joinTableWithPassword(tableId, pass);
        }
        dialog.dismiss();
    }
}
