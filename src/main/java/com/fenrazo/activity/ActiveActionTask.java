/*
 * When run, sets the Phom activity's action bar to active action 61.
 */
package com.fenrazo.activity;

class ActiveActionTask implements Runnable {
    final GamePhomActivity activity;

    ActiveActionTask(GamePhomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.actionBar.setActiveAction(61);
    }
}
