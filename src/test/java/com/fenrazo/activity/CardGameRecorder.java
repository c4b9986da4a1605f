package com.fenrazo.activity;

import com.k2.vmg.fenrazo.connection.GameConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** Test double: records the requests the card game screens send instead of sending them. */
class CardGameRecorder extends GameConnection {
    final List<String> calls = new ArrayList<String>();

    public void sendReady() { calls.add("ready"); }
    public void sendStart() { calls.add("start"); }
    public void sendCards(Vector cards) { calls.add("play " + cards); }
    public void sendPass() { calls.add("pass"); }
    public void requestResume() { calls.add("resume"); }
    public void leaveTable() { calls.add("leave"); }
    public void sendOption(int option) { calls.add("option " + option); }
    public void sendPickCard() { calls.add("draw"); }
    public void sendEatCard(Vector cards) { calls.add("eat " + cards); }
    public void discardCard(int card) { calls.add("discard " + card); }
    public void sendLayDown(Vector melds) { calls.add("laydown " + melds); }
    public void sendAttachCards(Vector cards) { calls.add("attach " + cards); }
    public void sendStatusQuery() { calls.add("no send"); }
    public void sendShowCards(Vector melds) { calls.add("u " + melds); }
    public void sendArranged(Vector cards) { calls.add("arranged " + cards); }
}
