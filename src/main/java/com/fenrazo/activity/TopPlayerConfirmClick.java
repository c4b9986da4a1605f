/*
 * Sends a friend request for the stored username through the session client, then dismisses the
 * activity's popup dialog and unbinds the given container's drawables.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.TableSession;

class TopPlayerConfirmClick implements View.OnClickListener {
    final TopPlayerActivity activity;
    private final String username;
    private final LinearLayout container;

    TopPlayerConfirmClick(TopPlayerActivity activity, String username,
    		LinearLayout container) {
        this.activity = activity;
        this.username = username;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        TableSession.instance.client.addFriend(username);
        // The dialog closed here is the activity's shared popupDialog field, not one held by this
        // listener.
        activity.popupDialog.dismiss();
        activity.unbindDrawables(container);
    }
}
