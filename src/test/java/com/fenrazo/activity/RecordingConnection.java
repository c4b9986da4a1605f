/*
 * Replaces GameConnection for screen tests by overriding its request methods, so each call appends
 * one text line to calls instead of reaching a network. A line is the request's word followed by
 * its arguments, joined with spaces. A test therefore checks a request by comparing last() or
 * calls against a plain string.
 */
package com.fenrazo.activity;

import com.k2.vmg.fenrazo.connection.GameConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Test double: records the requests the screens send instead of sending them, one line a request
 * (each request its own word). It reports itself connected, so no screen's network thread tries
 * to reach a server.
 */
class RecordingConnection extends GameConnection {
    /**
     * Holds the lines in call order, and nothing here clears it, so it keeps every request since
     * this instance was made.
     */
    final List<String> calls = new ArrayList<String>();

    public boolean isConnected() {
        return true;
    }

    private void add(String call) {
        calls.add(call);
    }

    /**
     * Returns null when nothing was recorded, so assertEquals against a string fails instead of
     * throwing.
     */
    String last() {
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    // account and side screens
    public void login(String user, String pass) { add("login " + user + " " + pass); }
    public void loginGuest(String account, String id, String os, String platform) { add("guest " + account + " " + id + " " + os + " " + platform); }
    public void checkUsername(String user) { add("check " + user); }
    public void register(String user, String pass, String captchaId, String captcha, String phone, String flag) {
        add("register " + user + " " + pass + " " + captchaId + " " + captcha + " " + phone + " " + flag);
    }
    public void sendGender(int gender) { add("gender " + gender); }
    public void updateAvatar(int kind, String url) { add("avatar " + kind + " " + url); }
    public void markMailRead(int id) { add("read " + id); }
    public void deleteMessage(int id) { add("unmail " + id); }
    public void deleteFriend(String user) { add("unfriend " + user); }
    public void sendFeedback(String text) { add("feedback " + text); }
    public void sendMessage(String to, String title, String body) { add("mail " + to + " " + title + " " + body); }
    /**
     * This line starts with "play", like the one from sendCards, so a test tells a table join from
     * played cards only by what follows the word.
     */
    public void playWith(int room, int table) { add("play " + room + " " + table); }
    public void requestHelp(String game) { add("help " + game); }
    /**
     * changePass records "pass" plus the password, while sendPass records just "pass"; an empty
     * password still leaves a trailing space.
     */
    public void changePass(String pass) { add("pass " + pass); }
    public void transferCoins(String to, int amount, String note) { add("transfer " + to + " " + amount + " " + note); }
    public void collectMission(int id) { add("collect " + id); }
    public void submitCard(String type, String number, String serial) { add("card " + type + " " + number + " " + serial); }

    // table lists
    public void requestTableList(String code) { add("tables " + code); }
    /**
     * Both join forms share the word "join", and only the password form adds a third field.
     */
    public void joinTable(int id) { add("join " + id); }
    public void joinTableWithPassword(int id, String pass) { add("join " + id + " " + pass); }
    public void quickPlay(String code) { add("quick " + code); }
    public void createTable(long bet, int players, String pass, String code) { add("create " + bet + " " + players + " " + pass + " " + code); }

    // lobby
    public void requestLobbyInfo() { add("lobby info"); }
    public void requestMailList(int page, int kind) { add("mails " + page + " " + kind); }
    public void prepareRanking() { add("ranking"); }
    public void requestTopList(String kind) { add("top " + kind); }

    // every table
    public void sendReady() { add("ready"); }
    public void sendStart() { add("start"); }
    public void sendChat(String text) { add("chat " + text); }
    public void sendSticker(int id) { add("sticker " + id); }
    public void sendRequest96Pair(int item, int to) { add("throw " + item + " " + to); }
    /**
     * selectItem and sendInvite share the word "invite", and sendInvite's line is "invite list",
     * so a player named "list" gives the same line.
     */
    public void selectItem(String username) { add("invite " + username); }
    public void sendInvite() { add("invite list"); }
    public void invite(String sender, boolean accept) { add("answer " + sender + " " + accept); }
    public void setQuickMode(int mode) { add("fast " + mode); }
    /**
     * This method is overloaded with placeBet(int, int) below: one argument records "stake" and
     * two record "door".
     */
    public void placeBet(int amount) { add("stake " + amount); }
    public void sendPhrase(String username) { add("kick " + username); }
    public void addFriend(String username) { add("friend " + username); }
    public void setPlayerCount(int count) { add("players " + count); }
    public void sendChatMessage(String password) { add("password " + password); }
    public void resumeGame() { add("resume"); }
    public void requestResume() { add("resume table"); }
    public void leaveTable() { add("leave"); }

    // poker
    public void fold() { add("fold"); }
    /**
     * check() records "check" with no argument, while checkUsername records "check" plus a name.
     */
    public void check() { add("check"); }
    public void call() { add("call"); }
    public void bet(long amount) { add("wager " + amount); }
    public void raise(long amount) { add("raise " + amount); }
    /**
     * sendBet(int, int) records "buyin" while sendBet(long) below records "bet"; the call picks
     * between them by argument count.
     */
    public void sendBet(int amount, int seat) { add("buyin " + amount + " " + seat); }

    // card games: Tiến lên, Sâm, Phỏm, Mậu binh, Chắn
    public void sendCards(Vector cards) { add("play " + cards); }
    public void sendPass() { add("pass"); }
    public void sendOption(int option) { add("option " + option); }
    public void sendPickCard() { add("draw"); }
    public void sendEatCard(Vector cards) { add("eat " + cards); }
    public void discardCard(int card) { add("discard " + card); }
    public void sendLayDown(Vector melds) { add("laydown " + melds); }
    public void sendAttachCards(Vector cards) { add("attach " + cards); }
    public void sendStatusQuery() { add("no send"); }
    public void sendShowCards(Vector melds) { add("u " + melds); }
    public void sendArranged(Vector cards) { add("arranged " + cards); }
    public void sendRequest235() { add("chiu"); }
    public void sendRequest232() { add("bo chiu"); }
    public void sendRequest233() { add("duoi"); }
    /**
     * sendWin records a bare "u", while sendShowCards records "u" plus the melds list, for example
     * "u []" for an empty Vector.
     */
    public void sendWin() { add("u"); }
    public void sendSelectedCards(List list) { add("xuong " + list); }
    public void sendRequest236(int law) { add("law " + law); }
    public void sendXemNoc() { add("xem noc"); }

    // bet games: Ba cây, Liêng, Xóc đĩa
    public void playCards(Vector cards) { add("reveal " + cards); }
    public void sendBet(long amount) { add("bet " + amount); }
    public void sendFold() { add("give up"); }
    public void betAgainstPlayer(int seat, int amount) { add("sidebet " + seat + " " + amount); }
    public void selectSeat(int seat) { add("accept " + seat); }
    public void placeBet(int side, int amount) { add("door " + side + " " + amount); }
    public void sendBuy(int side, int amount) { add("buy " + side + " " + amount); }
    public void sendAction(int option) { add("sell " + option); }
}
