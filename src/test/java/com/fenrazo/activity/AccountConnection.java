package com.fenrazo.activity;

import com.k2.vmg.fenrazo.connection.GameConnection;

import java.util.ArrayList;
import java.util.List;

/** Test double: records the requests the account and side screens send instead of sending them. */
class AccountConnection extends GameConnection {
    final List<String> sent = new ArrayList<String>();

    String last() {
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Override
    public void login(String user, String pass) {
        sent.add("login " + user + " " + pass);
    }

    @Override
    public void checkUsername(String user) {
        sent.add("check " + user);
    }

    @Override
    public void register(String user, String pass, String captchaId, String captcha, String phone, String flag) {
        sent.add("register " + user + " " + pass + " " + captchaId + " " + captcha + " " + phone + " " + flag);
    }

    @Override
    public void sendGender(int gender) {
        sent.add("gender " + gender);
    }

    @Override
    public void updateAvatar(int kind, String url) {
        sent.add("avatar " + kind + " " + url);
    }

    @Override
    public void markMailRead(int id) {
        sent.add("read " + id);
    }

    @Override
    public void sendMessage(String to, String title, String body) {
        sent.add("mail " + to + " " + title + " " + body);
    }

    @Override
    public void playWith(int room, int table) {
        sent.add("play " + room + " " + table);
    }

    @Override
    public void requestHelp(String game) {
        sent.add("help " + game);
    }

    @Override
    public void changePass(String pass) {
        sent.add("pass " + pass);
    }

    @Override
    public void transferCoins(String to, int amount, String note) {
        sent.add("transfer " + to + " " + amount + " " + note);
    }

    @Override
    public void collectMission(int id) {
        sent.add("collect " + id);
    }

    @Override
    public void submitCard(String type, String number, String serial) {
        sent.add("card " + type + " " + number + " " + serial);
    }
}
