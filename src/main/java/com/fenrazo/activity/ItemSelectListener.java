/*
 * Handles a pick from a list in the activity's inviteDialog. It closes that dialog and sends the
 * chosen Item's text through the table session client.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.Item;

import java.util.Vector;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    private final Vector items;
    final BaseGameActivity activity;

    ItemSelectListener(BaseGameActivity activity, Vector vect) {
        this.activity = activity;
        this.items = vect;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.inviteDialog.dismiss();
        // items is a raw Vector. Each element must be an Item in adapter order, or the cast or the
        // lookup throws.
        TableSession.instance.client
                .selectItem(((Item) items.get(position)).getText());
    }
}
