/*
 * Handles a tap on one of a ResultView's six throw items. It closes the menu and maps the item's
 * position to a message type. At most once per ten seconds for each ResultView, it plays the throw
 * animation on the activity and sends a request through the table session. A tap inside that
 * window only shows a toast.
 */
package com.k2.vmg.fenrazo.views;

import android.view.View;
import android.widget.Toast;

import com.k2.vmg.fenrazo.TableSession;

class ThrowClickListener implements View.OnClickListener {
    final ResultView owner;
    private final int position;
    private final int toSystem;
    private final int userId;

    ThrowClickListener(ResultView owner, int position, int toSystem, int userId) {
        super();
        this.owner = owner;
        this.position = position;
        this.toSystem = toSystem;
        this.userId = userId;
    }

    public void onClick(View view) {
        // Children are removed before the rate check, so the menu closes even when the throw is
        // refused.
        this.owner.removeAllViews();
        int msgType = 0;
        // Positions follow the drawable order in ResultView: 0 gives 1, 1 gives 3, 2 gives 5, 3
        // gives 4, 4 gives 7 and 5 gives 8; any other position keeps 0.
        switch (position) {
            case 0:
                msgType = 1;
                break;
            case 1:
                msgType = 3;
                break;
            case 2:
                msgType = 5;
                break;
            case 3:
                msgType = 4;
                break;
            case 4:
                msgType = 7;
                break;
            case 5:
                msgType = 8;
                break;

        }

        long current = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first tap always passes; after a send at time t, taps
        // up to t + 10000 ms are refused.
        if (current - owner.lastClickTime > 10 * 1000) {
            owner.lastClickTime = current;
            owner.activity.showBetAnimation(msgType, toSystem, userId);
            // The request code is 200 plus the message type, so position 2 sends 205.
            TableSession.instance.client.sendRequest96Pair(200 + msgType, userId);
        } else {
            Toast.makeText(owner.activity.getBaseContext(), "Hãy đợi 10s để dùng chức năng này",Toast.LENGTH_LONG).show();
        }
    }
}
