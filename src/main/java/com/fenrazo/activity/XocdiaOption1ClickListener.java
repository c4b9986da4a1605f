/*
 * Sends action 1 through the shared table client and hides the cai-ho controls, leaving the seats
 * unchanged.
 */
package com.fenrazo.activity;

import android.view.View;

import com.k2.vmg.fenrazo.TableSession;

class XocdiaOption1ClickListener implements View.OnClickListener {
    final GameXocdiaActivity activity;

    XocdiaOption1ClickListener(GameXocdiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TableSession.instance.client.sendAction(1);
        activity.hideCaiHo();
    }
}
