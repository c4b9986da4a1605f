/*
 * Paces the deal from a background thread. It sends one message to refreshHandler for each card in
 * seat 0's hand, 100 ms apart. After another 300 ms it sends a final -1 message.
 */
package com.fenrazo.activity;

import android.os.Message;

class Lieng9DealThread extends Thread {
	final GameLieng9Activity activity;
	Lieng9DealThread(GameLieng9Activity activity) { 
		this.activity = activity;
	}
	
	public void run(){
		int pos=0;
		
		for (int i=0;i<activity.avatarSeat0.cardsView.getCards().size();i++) {
		    try {
			    Thread.sleep(100);					
		    } catch (InterruptedException e) {
		    	e.printStackTrace();
		    }
		    // what is the card index and obj the position, which is always 0 here.
		    Message msg = activity.refreshHandler.obtainMessage(i, pos);
		    activity.refreshHandler.sendMessage(msg);
	    }
		try {
			Thread.sleep(300);					
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Message msg = activity.refreshHandler.obtainMessage(-1);
        activity.refreshHandler.sendMessage(msg);
	}
}
