package com.fenrazo.activity;

import com.k2.vmg.fenrazo.connection.GameConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Test double: records the table requests the game screens send instead of sending them. It
 * reports itself connected, so no screen's network thread tries to reach a server.
 */
class TableCallRecorder extends GameConnection {
    final List<String> calls = new ArrayList<String>();

    public boolean isConnected() {
        return true;
    }

    private void add(String call) {
        calls.add(call);
    }

    public void fold() { add("fold"); }
    public void check() { add("check"); }
    public void call() { add("call"); }
    public void bet(long amount) { add("bet " + amount); }
    public void raise(long amount) { add("raise " + amount); }
    public void sendBet(int amount, int seat) { add("buyin " + amount + " " + seat); }
    public void sendChat(String text) { add("chat " + text); }
    public void sendSticker(int id) { add("sticker " + id); }
    public void sendRequest96Pair(int item, int to) { add("throw " + item + " " + to); }
    public void selectItem(String username) { add("invite " + username); }
    public void invite(String sender, boolean accept) { add("answer " + sender + " " + accept); }
    public void setQuickMode(int mode) { add("quick " + mode); }
    public void placeBet(int amount) { add("blind " + amount); }
    public void sendPhrase(String username) { add("kick " + username); }
    public void addFriend(String username) { add("friend " + username); }
    public void setPlayerCount(int count) { add("players " + count); }
    public void sendChatMessage(String password) { add("password " + password); }
    public void resumeGame() { add("resume"); }
    public void quickPlay(String code) { add("join " + code); }
    public void leaveTable() { add("leave"); }
}
