/*
 * Opens the player dialog for the tapped row of the top-player list, passing seven values from
 * that row's Item to showPlayerDialog.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.k2.vmg.fenrazo.protocol.Item;

class TopPlayerItemClick implements AdapterView.OnItemClickListener {
    final TopPlayerActivity activity;

    TopPlayerItemClick(TopPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                                long id) {
        // The position is used directly as an index into the adapter's items list, so that list
        // must line up with the rows shown.
        Item item = activity.playerAdapter.items.get(position);
        activity.showPlayerDialog(item.isSelected(), item.content, item.getText(), item.getState(),
                item.caption, item.index2, item.weight);
    }
}
