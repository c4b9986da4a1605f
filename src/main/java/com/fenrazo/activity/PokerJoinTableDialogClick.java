/*
 * Joins a poker table by a typed number, either openly or with a password. The container's
 * drawables are unbound and the dialog is closed on every path, including a failed parse.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;

class PokerJoinTableDialogClick implements View.OnClickListener {
    final TablesPokerActivity activity;
    private final EditText idInput;
    private final EditText nameInput;
    private final LinearLayout container;
    private final FullscreenDialog dialog;

    PokerJoinTableDialogClick(TablesPokerActivity activity, EditText idInput,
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
                // Text that is not a whole number throws here and the empty catch absorbs it, so
                // neither startConnecting nor any join call runs.
                table_id = Integer.valueOf(id);

                // the typed number is one-based
                if (table_id > 0)
                    table_id--;

                // By this point a typed 3 has become id 2; zero and negative input are kept as
                // typed.
                activity.startConnecting();

                // A blank second field sends a plain join; otherwise its text is sent as the
                // password for the same table id.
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
