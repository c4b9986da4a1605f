package com.fenrazo.activity;

import com.k2.vmg.fenrazo.connection.GameConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** Test double: records the requests the Ba cây, Liêng and Xóc đĩa screens send. */
class BetGameRecorder extends GameConnection {
    final List<String> calls = new ArrayList<String>();

    public void sendReady() { calls.add("ready"); }
    public void sendStart() { calls.add("start"); }
    public void playCards(Vector cards) { calls.add("reveal " + cards); }
    public void placeBet(int amount) { calls.add("stake " + amount); }
    public void sendBet(long amount) { calls.add("bet " + amount); }
    public void sendFold() { calls.add("fold"); }
    public void betAgainstPlayer(int seat, int amount) { calls.add("sidebet " + seat + " " + amount); }
    public void selectSeat(int seat) { calls.add("accept " + seat); }
    public void placeBet(int side, int amount) { calls.add("door " + side + " " + amount); }
    public void sendBuy(int side, int amount) { calls.add("buy " + side + " " + amount); }
    public void sendAction(int option) { calls.add("sell " + option); }
    public void sendInvite() { calls.add("invite"); }
    public void leaveTable() { calls.add("leave"); }
    public void requestResume() { calls.add("resume"); }
}
