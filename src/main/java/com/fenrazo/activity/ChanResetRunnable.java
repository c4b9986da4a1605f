/*
 * A Runnable that hides the menu and then leaves the table through TableSession's client.
 */
package com.fenrazo.activity;

import com.k2.vmg.fenrazo.TableSession;

class ChanResetRunnable implements Runnable {
    final GameChanActivity activity;

    ChanResetRunnable(GameChanActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.hideMenu();
        TableSession.instance.client.leaveTable();
    }
}
