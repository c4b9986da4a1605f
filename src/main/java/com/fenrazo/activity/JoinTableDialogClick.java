/*
 * Joins a table whose number the user types, with or without a password. Afterwards it unbinds the
 * container's drawables and closes the dialog, whatever happened before.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;

class JoinTableDialogClick implements View.OnClickListener {
    final TablesActivity activity;
    private final EditText idInput;
    private final EditText nameInput;
    private final LinearLayout container;
    private final FullscreenDialog dialog;

    JoinTableDialogClick(TablesActivity activity, EditText idInput,
            EditText nameInput, LinearLayout container, FullscreenDialog dialog) {
        this.activity = activity;
        this.idInput = idInput;
        this.nameInput = nameInput;
        this.container = container;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            String id = idInput.getText() + "";
            int table_id = 0;
            if (!id.equals("")) {
                // Non-numeric text throws at this point and the empty catch absorbs it, so no join
                // is sent and startConnecting is never called.
                table_id = Integer.valueOf(id);

                // the typed number is one-based
                if (table_id > 0)
                    table_id--;

                // By this point a typed 5 has become id 4, while 0 and negative numbers pass
                // through unchanged.
                activity.startConnecting();

                // An empty second field means a plain join; any text in that field is sent as the
                // table password.
                if (nameInput.getText().toString().length() == 0) {
                    Logger.log("------------ Join table id:" + table_id);
                    TableSession.instance.client.joinTable(table_id);
                } else {
                    TableSession.instance.client.joinTableWithPassword(table_id, nameInput.getText().toString());
                }
            }
        } catch (Exception e) {

        }
        activity.unbindDrawables(container);
        dialog.dismiss();
    }
}
