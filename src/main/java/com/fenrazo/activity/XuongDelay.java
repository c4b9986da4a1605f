package com.fenrazo.activity;

/**
 * Opens the xướng panel; posted a moment after the turn that allows xướng arrives.
 */
class XuongDelay implements Runnable {
    final GameChanActivity activity;

    XuongDelay(GameChanActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Opens a panel, so this must be posted to the main thread.
        activity.showXuongDialog();
    }
}
