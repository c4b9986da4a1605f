/*
 * Confirm button of a delete dialog in the friend screen. It closes the dialog and asks the server
 * to delete the message at the slot's index. It then shows a success toast and removes the slot
 * from the mail adapter.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.Toast;

import com.k2.vmg.fenrazo.FullscreenDialog;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.Slot;

class DeleteFriendClickListener implements View.OnClickListener {
    private final FullscreenDialog dialog;
    private final Slot item;
    final Friend2Activity activity;

    DeleteFriendClickListener(Friend2Activity friend2Activity, FullscreenDialog dialog, Slot slot) {
        this.activity = friend2Activity;
        this.dialog = dialog;
        this.item = slot;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        TableSession.instance.client.deleteMessage(item.index);
        // The toast and the list removal happen right after the request is sent, without waiting
        // for a reply from the server.
        Toast.makeText(activity, "Xóa thành công", 200).show();
        activity.mailAdapter.items.remove(item);
        activity.mailAdapter.notifyDataSetChanged();
    }
}
