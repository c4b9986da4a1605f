/*
 * Sends the text typed into a dialog's input field as a chat message, then closes the dialog.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.EditText;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;

class EditTextSubmitListener implements View.OnClickListener {
    private final EditText input;
    private final FullscreenDialog dialog;
    final BaseGameActivity activity;

    EditTextSubmitListener(BaseGameActivity activity, EditText input, FullscreenDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        String text = input.getText().toString();
        // Empty input sends nothing, but the dialog is still dismissed. Text made only of spaces
        // is not empty, so it is sent.
        if (!text.equals(""))
            TableSession.instance.client.sendChatMessage(text);
        dialog.dismiss();
    }
}
