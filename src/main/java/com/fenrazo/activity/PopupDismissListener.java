/*
 * Click handler for a fullscreen popup's button. It passes the popup's message id, as a string, to
 * handleMsgPopup under the "msg_popup" key and then dismisses the dialog.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.FullscreenDialog;

class PopupDismissListener implements View.OnClickListener {
    final BaseActivity activity;
    private final int messageId;
    private final FullscreenDialog dialog;

    PopupDismissListener(BaseActivity activity, int messageId, FullscreenDialog dialog) {
        this.activity = activity;
        this.messageId = messageId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The message is handled before the dialog is dismissed.
        this.activity.handleMsgPopup("msg_popup", new Object[]{String.valueOf(this.messageId)});
        this.dialog.dismiss();
    }
}
