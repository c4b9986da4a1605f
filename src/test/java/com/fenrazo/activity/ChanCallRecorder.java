package com.fenrazo.activity;

import com.k2.vmg.fenrazo.connection.GameConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** Test double: records the requests the Chắn screen sends instead of sending them. */
class ChanCallRecorder extends GameConnection {
    final List<String> calls = new ArrayList<String>();

    public void sendReady() { calls.add("ready"); }
    public void sendStart() { calls.add("start"); }
    public void sendPickCard() { calls.add("draw"); }
    public void sendEatCard(Vector cards) { calls.add("eat " + cards); }
    public void discardCard(int card) { calls.add("discard " + card); }
    public void sendRequest235() { calls.add("chiu"); }
    public void sendRequest232() { calls.add("bo chiu"); }
    public void sendRequest233() { calls.add("duoi"); }
    public void sendWin() { calls.add("u"); }
    public void sendSelectedCards(List list) { calls.add("xuong " + list); }
    public void sendRequest236(int law) { calls.add("law " + law); }
    public void sendXemNoc() { calls.add("xem noc"); }
    public void sendInvite() { calls.add("invite list"); }
    public void requestResume() { calls.add("resume"); }
    public void leaveTable() { calls.add("leave"); }
}
