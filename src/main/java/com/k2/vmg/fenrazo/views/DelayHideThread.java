/*
 * Background thread that sleeps for the owner's scrollDelay in milliseconds and then, if the
 * notification is still marked shown, sends an empty message to the handler.
 */
package com.k2.vmg.fenrazo.views;

import android.os.Message;

class DelayHideThread extends Thread {
    final NotificationView owner;
    private final android.os.Handler handler;

    DelayHideThread(NotificationView owner, android.os.Handler handler) {
          this.owner = owner;
          this.handler = handler;
    }

    public void run() {
      try {
          System.out.println("==Notification--->time: " + owner.scrollDelay);
          sleep(owner.scrollDelay);
      } catch (InterruptedException e) {
          e.printStackTrace();
      }
      // show is read after the sleep, so a notification closed in the meantime triggers no hide.
      // An interrupt only ends the sleep early and still reaches this check.
      if(owner.show){
          Message msg = handler.obtainMessage();
          handler.sendMessage(msg);
      }
    }
  }
