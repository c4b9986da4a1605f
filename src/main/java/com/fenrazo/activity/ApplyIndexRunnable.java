/*
 * Runnable that, when run, asks the shared table session's client to collect the mission at the
 * index fixed at construction.
 */
package com.fenrazo.activity;

import com.k2.vmg.fenrazo.TableSession;

class ApplyIndexRunnable implements Runnable {
	final MissionActivity activity;
    private final int index;

    ApplyIndexRunnable(MissionActivity activity, int index) {
		this.activity = activity;
        this.index = index;
	}

	public void run() {
		TableSession.instance.client.collectMission(index);
    }

}
