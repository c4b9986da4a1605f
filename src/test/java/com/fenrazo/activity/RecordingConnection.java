package com.fenrazo.activity;

import com.k2.vmg.fenrazo.connection.GameConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Test double: records the table-list requests the lobby screens send instead of sending them. It
 * reports itself connected, so no screen's network thread tries to reach a server.
 */
class RecordingConnection extends GameConnection {
    final List<String> sent = new ArrayList<String>();

    @Override
    public boolean isConnected() {
        return true;
    }

    String last() {
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Override
    public void requestTableList(String code) {
        sent.add("tables " + code);
    }

    @Override
    public void joinTable(int id) {
        sent.add("join " + id);
    }

    @Override
    public void joinTableWithPassword(int id, String pass) {
        sent.add("join " + id + " " + pass);
    }

    @Override
    public void quickPlay(String code) {
        sent.add("quick " + code);
    }
}
