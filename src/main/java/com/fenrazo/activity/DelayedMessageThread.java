/*
 * Background thread that staggers chip animations. It walks chipCounts from the last index down to
 * 0. For each chip it sends the handler a message with the index in what and a first-chip flag in
 * obj, sleeping 30 ms after each send so the flights do not start together.
 */
package com.fenrazo.activity;

import android.os.Handler;
import android.os.Message;

class DelayedMessageThread extends Thread {
    final GamePokerActivityBase base;
    private final long[] chipCounts;
    private final Handler handler;

    DelayedMessageThread(GamePokerActivityBase base, long[] chipCounts, Handler handler) {
        this.base = base;
        this.chipCounts = chipCounts;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Only the first message sent carries 1, and the flag drops to 0 after the first sleep
        // even when that sleep is interrupted.
        int firstChip = 1;
        int sentCount = 0;
        // The highest index goes first. For counts {3, 1, 0, 2}, two type-3 messages go out, then
        // one type-1 message, then one type-0 message, and the remaining two type-0 chips are
        // counted but not sent.
        int chipType = -1 + this.chipCounts.length;
        while (true) {
            if (chipType < 0)
                return;
            // The loop keeps counting past the fourth chip, so large counts are iterated through
            // without sending anything.
            for (int i = 0; i < this.chipCounts[chipType]; i++) {
                // only the first four chips are animated
                if (++sentCount < 5) {
                    Message message = this.handler.obtainMessage(chipType, Integer.valueOf(firstChip));
                    this.handler.sendMessage(message);
                    try {
                        Thread.sleep(30L);
                        firstChip = 0;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        firstChip = 0;
                    }
                }
            }
            chipType--;
        }
    }
}
