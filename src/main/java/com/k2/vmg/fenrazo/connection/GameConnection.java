/*
 * Builds and queues outgoing requests to the game server, and fans incoming events out to
 * registered consumers. Most request methods pack their arguments into a ListValues, LongValue,
 * StringValue or PhomMessage payload. The rest send a bare command id. Either way the request
 * becomes a ServicePacket handed to the OutputThread. Until connect() succeeds the sender is null,
 * and requests are dropped. connect() opens the ConnectionWatcher and creates the InputThread,
 * passing it this object so events can come back through dispatchEvent. Events that arrive before
 * any consumer is registered wait in a FIFO queue that init() replays.
 */
package com.k2.vmg.fenrazo.connection;

import android.util.Log;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.MyApplication;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.gambling.CardUtils;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.ListValuesBuilder;
import com.k2.vmg.fenrazo.message.LongValue;
import com.k2.vmg.fenrazo.message.PhomMessage;
import com.k2.vmg.fenrazo.message.PhomMessageBuilder;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.billing.Logger;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;

import vn.dommedia.gamebaiviet.R;

public class GameConnection {
    /**
     * Created by connect() and told to quit by disconnect(); null until the first successful
     * connect.
     */
    InputThread connectionThread;
    /**
     * All outgoing packets go through this sender. Every request method checks it for null, so a
     * request made before connect() succeeds is discarded without notice.
     */
    OutputThread sender;
    /**
     * Registered EventConsumers in registration order. The Vector also serves as the lock that
     * orders registration, removal and dispatch against each other.
     */
    public Vector listeners = new Vector();
    /**
     * Holds events dispatched while no consumer is registered; they are drained into the consumer
     * passed to the next init() call.
     */
    private Queue pendingEvents = new LinkedList(); // Used Queue (FIFO)
    /**
     * Owns the connection state; connect(), disconnect() and isConnected() all read or change its
     * connected flag.
     */
    ConnectionWatcher watcher = new ConnectionWatcher();

    /**
     * Common path for requests with a payload: the payload is wrapped into a ServicePacket under
     * cmdId and queued on the sender. A failure while building the packet is printed and the
     * request is dropped, so callers never see an exception.
     */
    private void dispatchResponse(int cmdId, b.a.a.a.a_2 obj) {
        try {
            ServicePacket packet = new ServicePacket(cmdId, obj.E());
            if (sender != null)
                sender.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps an int as a LongValue; used for every request whose only argument is a single number.
     */
    private LongValue buildCommand(int i) {
        return LongValue.newBuilder().setValue(i).build();
    }


    /**
     * Queues a command id with no payload; the argument-free actions further down use it.
     */
    private void sendCommand(int i) {
        ServicePacket packet = new ServicePacket(i);
        if (sender != null)
            sender.enqueue(packet);
    }

    /**
     * Wraps a string as a StringValue for requests that carry one text value.
     */
    private StringValue buildStringCommand(String msg) {
        return StringValue.newBuilder().setValue(msg).build();
    }

    /**
     * Command 61 is also used by sendAttachCards, which sends a list of card ids instead of this
     * single zero value.
     */
    public void sendStatusQuery() {
        dispatchResponse(61, buildCommand(0));
    }


    public void sendRequest235() {
        ServicePacket packet = new ServicePacket(235);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void sendRequest232() {
        ServicePacket packet = new ServicePacket(232);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void sendXemNoc() {
        ServicePacket packet = new ServicePacket(237);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void sendRequest234() {
        ServicePacket packet = new ServicePacket(234);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    /**
     * Command 63 with no payload; sendShowCards uses the same id with a PhomMessage body.
     */
    public void sendWin() {
        ServicePacket packet = new ServicePacket(63);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void sendRequest233() {
        ServicePacket packet = new ServicePacket(233);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    /**
     * Synchronized so two callers cannot open the watcher at the same time. When open() leaves the
     * watcher connected, the reader and writer are created and the local event 123654 is pushed
     * through dispatchEvent. It then reaches listeners, or the pending queue, just like a server
     * event. If the open fails, nothing is created and the previous sender reference stays in
     * place.
     */
    public synchronized void connect() {
        watcher.open();
        if (watcher.connected) {
            connectionThread = new InputThread(watcher, this);
            sender = new OutputThread(watcher);
            Logger.log("----- Connect ok");
            dispatchEvent(new PacketValue(123654));
        }
    }

    /**
     * The connected flag is cleared before closing, so isConnected() reports false while shutdown
     * is still in progress. Any exception during shutdown is ignored, and the thread fields keep
     * their references.
     */
    public void disconnect() {
        Logger.log("----------- CALL disconnect of QXP");
        try {
            if (watcher != null)
                watcher.connected = false;
            if (watcher != null)
                watcher.close();
            if (connectionThread != null)
                connectionThread.quit();
            if (sender != null)
                sender.shutdown();
        } catch (Exception e) {
        }
    }

    public boolean isConnected() {
        return watcher != null ? watcher.connected : false;
    }

    /**
     * Bare command 332; requestHelp sends the same id with a string payload.
     */
    public void sendRequest332() {
        ServicePacket packet = new ServicePacket(332);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void deleteAllMails() {
        ServicePacket packet = new ServicePacket(47);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void sendRequest25() {
        ServicePacket packet = new ServicePacket(25);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void requestRewardMissions() {
        ServicePacket packet = new ServicePacket(3505);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    /**
     * sendSticker and sendRequest96Pair share command 96 and differ only in carrying one or two
     * ints.
     */
    public void sendSticker(int i) {
        ListValues values = ListValues.newBuilder().addIntValue(i).build();
        dispatchResponse(96, values);
    }

    public void sendRequest96Pair(int i, int j) {
        ListValues values = ListValues.newBuilder().addIntValue(i).addIntValue(j).build();
        dispatchResponse(96, values);
    }

    public void updateAvatar(int i, String s) {
        ListValues values = ListValues.newBuilder().addIntValue(i).addStringValue(s).build();
        dispatchResponse(251, values);
    }

    /**
     * bet sends command 508 and raise sends 509, each with a single long value.
     */
    public void bet(long i) {
        ListValues values = ListValues.newBuilder().addIntValue(i).build();
        dispatchResponse(508, values);
    }

    /**
     * Create Table
     */
    public void createChanTable(long minBet, int maxBet, String pass, String mess, int category) {
        System.out.println("the loai:" + category);
        // Fields go out as maxBet, minBet, category, message, password, which differs from the
        // parameter order; a null password is sent as an empty string. createTable uses the same
        // command 350 with a different field layout, so the two builders must not be mixed.
        ListValuesBuilder builder = ListValues.newBuilder();
        builder.addIntValue(maxBet);
        builder.addIntValue(minBet);
        builder.addIntValue(category);
        builder.addStringValue(mess);
        builder.addStringValue(pass == null ? "" : pass);
        ListValues values = builder.build();
        dispatchResponse(350, values);
    }

    /**
     * Add Event Listener
     */
    public void init(EventConsumer consumer) {
        // Registration and draining happen under the listeners lock, so dispatchEvent cannot
        // deliver a new event in between, and replayed events keep their arrival order. A consumer
        // already registered is not added twice. Queued events go only to this consumer, and its
        // return value is ignored here.
        synchronized (listeners) {
            if (!listeners.contains(consumer))
                listeners.addElement(consumer);
            while (pendingEvents.size() > 0) {
                PacketValue packet = (PacketValue) (pendingEvents.poll());
                consumer.consume(packet);
                Logger.log("--------- Process temp event");
            }
        }
    }

    /**
     * Dispatch event to listeners, newest first; queued while no listener is registered
     */
    public synchronized void dispatchEvent(PacketValue packet) {
        // If no consumer returns true, the event is dropped rather than queued. Example: with
        // listeners [A, B] where B returns false and A returns true, B sees the event first and A
        // then consumes it.
        synchronized (listeners) {
            if (listeners.size() == 0) {
                pendingEvents.offer(packet);
                return;
            }
            for (int i = listeners.size() - 1; i >= 0; i--) {
                EventConsumer consumer = (EventConsumer) listeners
                        .elementAt(i);
                boolean done = consumer.consume(packet);
                if (done) {
                    System.out.println("GAME-" + TableSession.instance.gameType);
                    return;
                }
            }
        }
    }

    /**
     * The text is followed by AppConfig.cp, AppConfig.subCp and AppConfig.packageName, in that
     * order.
     */
    public void sendRequest3011(String text) {
        dispatchResponse(3011, ListValues.newBuilder().addStringValue(text)
                .addStringValue(AppConfig.cp).addStringValue(AppConfig.subCp)
                .addStringValue(AppConfig.packageName).build());
    }


    public void transferCoins(String event, int relation, String userId) {
        dispatchResponse(3007, ListValues.newBuilder().addStringValue(event)
                .addIntValue(relation).addStringValue(userId).build());
    }

    /**
     * connectServer and connectServerWithToken both use command 150; the token variant appends a
     * fourth string after the platform name. The mobile value is written before the coin value,
     * opposite to the parameter order.
     */
    public void connectServer(String ecoin, String mobile) {
        try {
            ListValues validationCode = ListValues.newBuilder()
                    .addStringValue(mobile)
                    .addStringValue(ecoin)
                    .addStringValue("ANDROID")
                    .build();
            dispatchResponse(150, validationCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Builds a JSON object by string concatenation: fixed client fields, then the package name,
     * product id and purchase token. It is sent with the platform name as a second string.
     */
    public void reportPurchase(String packageName, String productId, String purchaseToken) {
        String m = "{\"clientId\":\"1\",\"clientSecret\":\"1\",\"packageName\":\"" + packageName + "\",";
        m += "\"productId\":\"" + productId + "\",";
        m += "\"purchaseToken\":\"" + purchaseToken + "\"}";
        ListValues lv = ListValues.newBuilder().addStringValue(m).addStringValue("ANDROID").build();
        System.out.println("-------verify =" + productId);
        dispatchResponse(3013, lv);
    }

    /**
     * Field order is device id, name, id, avatar, password, app version, cp and subCp.
     */
    public void loginGuest(String name, String id_new, String avatarNew, String password) {
        ListValues request = ListValues.newBuilder()
                .addStringValue(AppConfig.imei).addStringValue(name)
                .addStringValue(id_new).addStringValue(avatarNew)
                .addStringValue(password).addStringValue(AppConfig.appVersion)
                .addStringValue(AppConfig.cp)
                .addStringValue(AppConfig.subCp).build();
        System.out.println("IMEI guest" + AppConfig.imei);
        dispatchResponse(357, request);
    }

    /**
     * The five profile values are followed by app version, cp, subCp and the device id from
     * AppConfig.
     */
    public void loginFacebook(String userID, String userName, String displayName, String email, String avatar) {
        ListValuesBuilder builder = ListValues.newBuilder()
                .addStringValue(userID)
                .addStringValue(userName)
                .addStringValue(displayName)
                .addStringValue(email)
                .addStringValue(avatar)
                .addStringValue(AppConfig.appVersion)
                .addStringValue(AppConfig.cp)
                .addStringValue(AppConfig.subCp)
                .addStringValue(AppConfig.imei);
        Log.e("IMEI fb", AppConfig.imei);
        ListValues request = builder.build();
        dispatchResponse(100, request);

    }

    /**
     * Command 0 carries the profile fields plus device and build identifiers, and a digest tying
     * the user name to both device ids.
     */
    public void register(String userName, String displayName, String avatar,
                             String imei, String ip, String userId) {
        // The hashed text is resource string aaa, then userName, AppConfig.imei, the imei argument
        // and resource string ddd, joined with no separators. md5Hex turns it into a 32-character
        // lowercase hex digest.
        String currentImei = MyApplication.getInstance().getResources().getString(R.string.aaa)
                + userName
                + AppConfig.imei
                + imei
                + MyApplication.getInstance().getResources().getString(R.string.ddd);
        String hash = md5Hex(currentImei);

        System.out.println("IMEI2 =" + AppConfig.imei);
        // Thirteen strings in a fixed order; an empty string sits between AppConfig.imei and the
        // hash.
        ListValues loginRequest = ListValues.newBuilder()
                .addStringValue(userName)
                .addStringValue(displayName)
                .addStringValue(avatar)
                .addStringValue(imei)
                .addStringValue(ip)
                .addStringValue(userId)
                .addStringValue(AppConfig.appVersion)
                .addStringValue("ANDROID")
                .addStringValue(AppConfig.cp)
                .addStringValue(AppConfig.imei)
                .addStringValue("")
                .addStringValue(hash)
                .addStringValue(AppConfig.subCp)
                .build();
        dispatchResponse(0, loginRequest);
    }

    public void invite(String text, boolean isTeam) {
        // The boolean travels as 1 or 0 ahead of the text.
        int flag = isTeam ? 1 : 0;
        ListValues request = ListValues.newBuilder().addIntValue(flag)
                .addStringValue(text).build();
        dispatchResponse(16, request);
    }

    /**
     * The first string is a digest over "FAM", the ids joined with no separator, and "MAF"; the
     * ids follow it in the same order. Example: ids ["a", "b"] send [md5Hex("FAMabMAF"), "a",
     * "b"], while an empty list sends only md5Hex("FAMMAF"). Elements must be Strings or the cast
     * fails.
     */
    public void acceptMoney(ArrayList friends) {
        String fbIds = "FAM";
        for (int i = 0; i < friends.size(); i++)
            fbIds += (String) friends.get(i);
        String codeId = md5Hex(fbIds + "MAF");
        Vector friendVector = new Vector();
        friendVector.add(codeId);
        for (int i = 0; i < friends.size(); i++)
            friendVector.add((String) friends.get(i));
        ListValues values = ListValues.newBuilder().setStringValues(friendVector).build();
        dispatchResponse(3009, values);
    }

    /**
     * Copies the list into a Vector because setStringValues takes one; a non-String element fails
     * the cast.
     */
    public void sendFriendRequests(List friendList) {
        Vector values = new Vector();
        for (int i = 0; i < friendList.size(); i++)
            values.add((String) friendList.get(i));
        ListValues requestList = ListValues.newBuilder().setStringValues(values).build();
        dispatchResponse(21023, requestList);
    }

    /**
     * The Vector must hold Integers; toLongVector converts them to Longs for setIntValues.
     */
    public void playCards(Vector userIds) {
        ListValues values = ListValues.newBuilder().setIntValues(toLongVector(userIds)).build();
        dispatchResponse(200, values);
    }

    /**
     * Sends already-encoded bytes directly under command 3003, bypassing the payload builders; a
     * failure is printed and the upload dropped.
     */
    public void uploadAvatar(byte[] packetData) {
        try {
            ServicePacket packet = new ServicePacket(3003, packetData);
            if (sender != null)
                sender.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestGameAds() {
        ServicePacket packet = new ServicePacket(3508);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void selectSeat(int i) {
        ListValues values = ListValues.newBuilder().addIntValue(i).build();
        dispatchResponse(89, values);
    }

    /**
     * Overloaded: sendBet(int, int) sends command 500 with two ints, while sendBet(long) sends
     * command 76 with a single LongValue.
     */
    public void sendBet(int i, int j) {
        ListValues request = ListValues.newBuilder().addIntValue(i)
                .addIntValue(j).build();
        dispatchResponse(500, request);
    }

    /**
     * Shares command 51 with playWith, which sends two ints and an empty string instead of one int
     * and a password.
     */
    public void joinTableWithPassword(int i, String s) {
        ListValues request = ListValues.newBuilder().addIntValue(i)
                .addStringValue(s).build();
        dispatchResponse(51, request);
    }

    public void raise(long i) {
        ListValues values = ListValues.newBuilder().addIntValue(i).build();
        dispatchResponse(509, values);
    }

    /**
     * Remove Event Listener
     */
    public void removeListener(EventConsumer consumer) {
        // Takes the same lock as dispatchEvent, so a consumer is never removed halfway through a
        // dispatch loop; removing an unregistered consumer does nothing.
        synchronized (listeners) {
            if (listeners.contains(consumer))
                listeners.removeElement(consumer);
        }
    }

    public void reportInstalledApp(String userID) {
        ListValues values = ListValues.newBuilder().addStringValue(userID).build();
        dispatchResponse(3509, values);
    }

    /**
     * Only stores the credentials and sends bare command 1. loginWithSeed later reads these fields
     * back, so this must run before it.
     */
    public void login(String email, String password) {
        TableSession.instance.accountName = email;
        TableSession.instance.password = password;
        sendCommand(1);
    }

    public void connectServerWithToken(String eCoin, String mobile, String free) {
        try {
            ListValues validationCode = ListValues.newBuilder()
                    .addStringValue(mobile)
                    .addStringValue(eCoin)
                    .addStringValue("ANDROID")
                    .addStringValue(free)
                    .build();
            // Here the extra value goes after the platform name, making four strings instead of
            // three.
            System.out.println("SUP CP=" + free);
            dispatchResponse(150, validationCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each element is unboxed and boxed again as an Integer, so the list must hold Integers; the
     * ids reach command 230 as longs.
     */
    public void sendSelectedCards(List list) {
        Vector cardIds = new Vector();
        for (int i = 0; i < list.size(); i++) {
            int cardId = ((Integer) list.get(i)).intValue();
            System.out.println("=Chan|> list xuong u: " + cardId);
            cardIds.add(cardId);
        }
        ListValues values = ListValues.newBuilder().setIntValues(toLongVector(cardIds)).build();
        dispatchResponse(230, values);
    }

    /**
     * Command 57 is shared with discardCard, which sends a single LongValue instead of a list.
     */
    public void sendCards(Vector userCards) {
        ListValues values = ListValues.newBuilder().setIntValues(toLongVector(userCards)).build();
        dispatchResponse(57, values);
    }

    public void requestConfig() {
        ListValues values = ListValues.newBuilder().addStringValue("android").build();
        dispatchResponse(20004, values);
    }

    public void setQuickMode(int i) {
        LongValue values = LongValue.newBuilder().setValue(i).build();
        dispatchResponse(91, values);
    }

    /**
     * betAgainstPlayer (86), placeBet (202) and sendBuy (204) all send two ints in argument order
     * under different commands.
     */
    public void betAgainstPlayer(int i, int j) {
        ListValues request = ListValues.newBuilder().addIntValue(i)
                .addIntValue(j).build();
        dispatchResponse(86, request);
    }

    public void sendBet(long i) {
        LongValue request = LongValue.newBuilder().setValue(i).build();
        dispatchResponse(76, request);
    }

    public void sendPhrase(String username) {
        StringValue request = StringValue.newBuilder().setValue(username).build();
        dispatchResponse(351, request);
    }

    public void requestServerChange(String password, String pass) {
        ListValues request = ListValues.newBuilder()
                .addStringValue(password).addStringValue(pass).build();
        dispatchResponse(3502, request);
    }


    /**
     * userName is written before friendId, the reverse of the parameter order, and a constant "0"
     * ends the list.
     */
    public void submitCard(String giftName, String friendId, String userName) {
        ListValues request = ListValues.newBuilder()
                .addStringValue(giftName)
                .addStringValue(userName)
                .addStringValue(friendId)
                .addStringValue("0").build();
        dispatchResponse(38, request);
    }

    public void sendArranged(Vector userIds) {
        ListValues request = ListValues.newBuilder().setIntValues(toLongVector(userIds)).build();
        dispatchResponse(98, request);
    }

    public void changePass(String passno) {
        ListValues values = ListValues.newBuilder().addStringValue(passno).build();
        dispatchResponse(33, values);
    }

    /**
     * Create Table
     *
     * @param pass
     * @param minBet
     * @param maxBet
     * @param maxCard
     */
    public void createTable(long maxBet, int minBet, String pass, String maxCard) {
        // Layout is minBet, maxBet, maxCard, password, with a null password sent as an empty
        // string. It uses the same command 350 as createChanTable, but with four fields and no
        // category.
        ListValuesBuilder builder = ListValues.newBuilder();
        builder.addIntValue(minBet);
        builder.addIntValue(maxBet);
        builder.addStringValue(maxCard);
        builder.addStringValue(pass == null ? "" : pass);
        ListValues values = builder.build();
        dispatchResponse(350, values);
    }

    /**
     * The digest is read as a positive BigInteger, whose hex form drops leading zeros, so the loop
     * pads it back to 32 characters. For example, a digest whose first byte is 0x0a would
     * otherwise start with "a". Bytes come from the platform default charset, and any exception
     * yields an empty string.
     */
    public String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes());
            String result = new BigInteger(1, md.digest()).toString(16);
            while (result.length() < 32)
                result = "0" + result;
            return result;
        } catch (Exception e) {
        }
        return "";
    }

    public void requestResume() {
        ServicePacket packet = new ServicePacket(222);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void sendGender(int i) {
        dispatchResponse(41, buildCommand(i));
    }

    public void requestMailList(int i, int j) {
        ListValues request = ListValues.newBuilder().addIntValue(i)
                .addIntValue(j).build();
        dispatchResponse(12, request);
    }

    /**
     * userId is sent before userName, unlike the parameter order.
     */
    public void sendMessage(String userName, String userId, String currentPass) {
        ListValues request = ListValues.newBuilder().addStringValue(userId)
                .addStringValue(userName).addStringValue(currentPass).build();
        dispatchResponse(11, request);
    }

    /**
     * Shares command 61 with sendStatusQuery.
     */
    public void sendAttachCards(Vector userIds) {
        ListValues values = ListValues.newBuilder().setIntValues(toLongVector(userIds)).build();
        dispatchResponse(61, values);
    }

    public void deleteFriend(String username) {
        dispatchResponse(17, buildStringCommand(username));
    }

    public void check() {
        sendCommand(506);
    }

    /**
     * Generic escape hatch: any command id can be sent without a payload.
     */
    public void sendRequest(int i) {
        sendCommand(i);
    }

    public void playWith(int i, int j) {
        ListValues request = ListValues.newBuilder().addIntValue(i)
                .addIntValue(j).addStringValue("").build();
        dispatchResponse(51, request);
    }

    public void checkUsername(String username) {
        dispatchResponse(36, buildStringCommand(username));
    }

    /**
     * Each inner Vector of Integers becomes one ListValues group inside the PhomMessage, keeping
     * the given order. sendLayDown builds the same structure for command 58.
     */
    public void sendShowCards(Vector cardListTypes) {
        PhomMessageBuilder listPhom = PhomMessage.newBuilder();
        for (int i = 0; i < cardListTypes.size(); i++) {
            Vector cards = (Vector) cardListTypes.elementAt(i);
            ListValues lv = ListValues.newBuilder().setIntValues(toLongVector(cards)).build();
            listPhom.addListPhom(lv);
        }
        dispatchResponse(63, listPhom.build());
    }

    /**
     * Converts Integer elements to Long in order; any other element type throws
     * ClassCastException, and an empty input gives an empty Vector.
     */
    public Vector toLongVector(Vector arr) {
        Vector ret = new Vector();
        for (int i = 0; i < arr.size(); i++) {
            Integer v = (Integer) arr.elementAt(i);
            ret.add(Long.valueOf(v.intValue()));
        }
        return ret;
    }

    public void call() {
        sendCommand(507);
    }

    /**
     * Send Login packet
     */
    public void loginWithSeed(int connectionKey) {
        Logger.log("send 1111");

        // The stored password is transformed with the key before sending, so login() must already
        // have set TableSession.instance.password.
        String password = AppUtils.transformText(TableSession.instance.password, connectionKey);
        Logger.log("send 222");
        // Account name, transformed password, app version, two platform strings, cp, subCp and
        // device id go out under command 1, the same id login() sent without payload.
        ListValues loginRequest = ListValues.newBuilder()
                .addStringValue(TableSession.instance.accountName)
                .addStringValue(password + "")
                .addStringValue(AppConfig.appVersion)
                .addStringValue("Android")
                .addStringValue("ANDROID")
                .addStringValue(AppConfig.cp)
                .addStringValue(AppConfig.subCp)
                .addStringValue(AppConfig.imei)
                .build();
        Logger.log("send 3333");
        dispatchResponse(1, loginRequest);
    }


    /**
     * placeBet(int, int) uses command 202, while placeBet(int) sends a LongValue under 70.
     */
    public void placeBet(int i, int j) {
        ListValues request = ListValues.newBuilder().addIntValue(i)
                .addIntValue(j).build();
        dispatchResponse(202, request);
    }

    public void requestUserInfo(String username) {
        dispatchResponse(10, buildStringCommand(username));
    }

    public void reset() {
        sendCommand(510);
    }

    public void deleteMessage(int i) {
        dispatchResponse(21, buildCommand(i));
    }

    public void sendBuy(int i, int j) {
        ListValues request = ListValues.newBuilder().addIntValue(i)
                .addIntValue(j).build();
        dispatchResponse(204, request);
    }

    public void requestTopList(String msg) {
        dispatchResponse(45, buildStringCommand(msg));
    }

    public void sendEatCard(Vector responseCards) {
        ListValues commitRequest = ListValues.newBuilder().setIntValues(toLongVector(responseCards)).build();
        dispatchResponse(56, commitRequest);
    }

    public void requestTransferInfo() {
        ServicePacket packet = new ServicePacket(3008);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void markMailRead(int i) {
        dispatchResponse(13, buildCommand(i));
    }

    public void requestFriendList(String description) {
        StringValue challengeMsg = StringValue.newBuilder().setValue(description).build();
        dispatchResponse(30, challengeMsg);
    }


    public void sendLayDown(Vector cardGroups) {
        PhomMessageBuilder listPhom = PhomMessage.newBuilder();
        for (int i = 0; i < cardGroups.size(); i++) {
            Vector cards = (Vector) cardGroups.elementAt(i);
            ListValues lv = ListValues.newBuilder().setIntValues(toLongVector(cards)).build();
            listPhom.addListPhom(lv);
        }
        dispatchResponse(58, listPhom.build());
    }

    public void fold() {
        sendCommand(501);
    }


    /**
     * Joining without a password sends an empty string in the password slot of command 51.
     */
    public void joinTable(int n) {
        joinTableWithPassword(n, "");
    }

    public void sendFeedback(String marketCode) {
        dispatchResponse(151, buildStringCommand(marketCode));
    }

    public void closePaymentScreen() {
        sendCommand(152);
    }

    public void placeBet(int i) {
        dispatchResponse(70, buildCommand(i));
    }

    public void selectItem(String text) {
        dispatchResponse(15, buildStringCommand(text));
    }

    public void requestMissions() {
        ServicePacket packet = new ServicePacket(3500);
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    public void sendAction(int i) {
        dispatchResponse(206, buildCommand(i));
    }

    /**
     * Only forwards to requestTableList, so the game id travels as that request's string.
     */
    public void joinGame(String gameId) {
        requestTableList(gameId);
    }

    public void requestCaptcha() {
        sendCommand(20000);
    }

    public void setPlayerCount(int i) {
        dispatchResponse(74, buildCommand(i));
    }

    public void requestTableList(String guestName) {
        dispatchResponse(354, buildStringCommand(guestName));
    }

    public void refresh() {
        sendCommand(253);
    }

    public void sendOption(int i) {
        dispatchResponse(85, buildCommand(i));
    }

    public void sendChat(String guestId) {
        dispatchResponse(50, buildStringCommand(guestId));
    }

    public void openLixi() {
        sendCommand(4002);
    }


    public void discardCard(int i) {
        dispatchResponse(57, buildCommand(i));
    }


    public void quickPlay(String roomId) {
        dispatchResponse(73, buildStringCommand(roomId));
    }


    public void requestLobbyInfo() {
        sendCommand(4001);
    }

    public void sendRequest236(int ownerMode) {
        dispatchResponse(236, buildCommand(ownerMode));
    }

    public void sendRequest67(String userName) {
        dispatchResponse(67, buildStringCommand(userName));
    }

    public void requestOtherMissions() {
        sendCommand(21020);
    }

    public void collectMission(int i) {
        LongValue request = LongValue.newBuilder().setValue(i).build();
        dispatchResponse(3501, request);
    }

    public void addFriend(String userName) {
        dispatchResponse(60, buildStringCommand(userName));
    }

    public void prepareRanking() {
        sendCommand(2400);
    }

    /**
     * Same command 332 as sendRequest332, here with a string payload.
     */
    public void requestHelp(String ipAddress) {
        StringValue request = StringValue.newBuilder().setValue(ipAddress).build();
        dispatchResponse(332, request);
    }

    public void sendRequest7() {
        sendCommand(7);
    }

    public void sendChatMessage(String str) {
        dispatchResponse(63888, buildStringCommand(str));
    }

    public void resumeGame() {
        sendCommand(4);
    }

    public void sendInvite() {
        dispatchResponse(87, buildCommand(0));
    }

    public void leaveTable() {
        sendCommand(52);
    }

    public void sendReady() {
        sendCommand(53);
    }

    public void sendStart() {
        sendCommand(54);
    }

    public void sendPass() {
        sendCommand(72);
    }

    public void sendFold() {
        sendCommand(78);
    }

    public void sendPickCard() {
        sendCommand(55);
    }

    public void requestEventList() {
        sendCommand(22);
    }

    public void requestRooms(String gameId) {
        dispatchResponse(2, buildStringCommand(gameId));
    }

    public void requestNotifications() {
        sendCommand(3507);
    }
}
