/*
 * Reads decoded server packets on a background thread, maps each service id to a local event id,
 * reshapes the payload and passes it to the GameConnection through send. dispatchPacket is the one
 * switch: many ids forward the parsed object unchanged, and the rest go to helpers that unpack the
 * int and string Vectors of a ListValues into arrays, Items, Options or records. Game-specific ids
 * read TableSession.instance.gameType to pick a GameMessageParser method, so gameType must be set
 * before in-table packets arrive; handleJoinTable sets it when it is empty. Some packets only
 * update static fields in AppConfig or TableSession and send no event. The loop ends when quit is
 * set, which also happens when the watcher returns a null packet.
 */
package com.k2.vmg.fenrazo.connection;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.protocol.CaptchaResponse;
import com.k2.vmg.fenrazo.protocol.CardGroups;
import com.k2.vmg.fenrazo.protocol.GameMessageParser;
import com.k2.vmg.fenrazo.protocol.GroupInfo;
import com.k2.vmg.fenrazo.protocol.SmsCommand;
import com.k2.vmg.fenrazo.protocol.Option;
import com.k2.vmg.fenrazo.protocol.PriceItem;
import com.k2.vmg.fenrazo.protocol.Room;
import com.k2.vmg.fenrazo.protocol.Holder;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.protocol.KeyValue;
import com.k2.vmg.fenrazo.message.GameUsers;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.LongValue;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.message.UserList;
import com.k2.vmg.fenrazo.message.SessionInfo;
import com.k2.vmg.fenrazo.message.Answer;
import com.k2.vmg.fenrazo.message.AnswerMessage;
import com.k2.vmg.fenrazo.message.UserProfile;
import com.k2.vmg.fenrazo.message.PlayerInfo;
import com.k2.vmg.fenrazo.message.TableInfo;
import com.k2.vmg.fenrazo.gambling.CardUtils;
import com.k2.vmg.fenrazo.gambling.GameRecord;
import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.gambling.ActionRecord;
import com.k2.vmg.fenrazo.gambling.ActionDetail;
import com.k2.vmg.fenrazo.object.PlayerResult;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.parceableobject.AvatarInfo;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Runs as its own thread and starts itself from the constructor, so creating an instance is enough
 * to begin reading; every event it produces is delivered from this thread.
 */
public class InputThread extends Thread {
	/**
	 * Source of packets; dispatchPacket clears its running flag when it returns null, so a failed
	 * read stops both the watcher and this thread.
	 */
	private ConnectionWatcher reader;
	/**
	 * Receives every event built here through send.
	 */
	private GameConnection handler;
	/**
	 * Read once per loop pass in run; set by quit() or by a null packet, after which the current
	 * pass finishes and the loop exits.
	 */
	public boolean quit = false;

	/**
	 * Both fields are assigned before start(), so run never sees them unset even though it can
	 * begin before the constructor returns.
	 */
	public InputThread(ConnectionWatcher reader, GameConnection handler) {
		this.reader = reader;
		this.handler = handler;
		start();
		Logger.info("------ Started input thread");
	}

	@Override
	public void run() {
		// One packet per pass: read, dispatch, then pause.
		while (!quit) {
			Thread.yield();
			try {
				// A null result is not treated as an error here; dispatchPacket turns it into a
				// shutdown.
				ServicePacket pk = reader
						.nextPacket();
				dispatchPacket(pk);

				// The 60 ms pause after every packet limits throughput to at most about 16 packets
				// per second, so bursts from the server queue up in the watcher.
				Thread.sleep(60);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Expects two strings and one long per item, in step: strings text0, content0, text1, content1
	 * and longs time0, time1. The whole Vector of Items is sent as the single argument of event
	 * 801; a missing string or long raises inside the try and nothing is sent.
	 */
	public void sendItems801(Object data) {
		try {
			ListValues text = (ListValues) data;
			Vector s = text.getStringValues();
			Vector l = text.getIntValues();
			Vector il = new Vector();
			// j2 advances by two inside the body and k2 by one per pass, e.g. strings [a,b,c,d]
			// with longs [5,9] give Items (a,b,5) and (c,d,9); an empty string list sends an empty
			// Vector.
			for (int j2 = 0, k2 = 0; j2 < s.size(); k2++) {
				Item i = new Item();
				i.setText((String) s.elementAt(j2++));
				i.content = (String) s.elementAt(j2++);
				Logger.info( i.content);
				i.setTimeMillis(((Long) l.elementAt(k2)).longValue());
				il.addElement(i);
			}

			send(new PacketValue(801, new Object[] { il }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps one packet to at most one event. Any exception in a branch, most often a cast to the
	 * wrong payload type or a short value list, is printed and the packet is dropped without
	 * stopping the thread.
	 */
	private void dispatchPacket(ServicePacket p) {
		// A null packet is the end-of-stream signal: it stops this loop and the watcher together.
		if (p == null) {
			quit = true;
			reader.running = false;
			Logger.info("QUIT vi ko doc duoc packet");
		} else {
			try {
				switch (p.serviceId) {
				// Id 0 is forwarded unchanged as local event -1.
				case 0:
					send(new PacketValue(-1, p.parseObject()));
					break;
				// Ids 1 and 90 both carry a SessionInfo. The unread count is kept in
				// AppConfig.unreadMails, which case 37 later increments.
				case 1:
				case 90: {
					SessionInfo sessionInfo = (SessionInfo) p.parseObject();
					AppConfig.unreadMails = sessionInfo.getUnreadMsg();
					AppConfig.km = sessionInfo.getKm();
					System.out.println("=Input|> "+AppConfig.unreadMails );
					// When the server asks for a seeded login, the client logs in again with the
					// seed and this packet stops here: disabled games are not stored and event 3
					// is not sent.
					if (sessionInfo.getGenSeed()) {
						Logger.info("avacvavvavav");
						TableSession.instance.client.loginWithSeed(sessionInfo
								.getSeedCode());
						break;
					}
					// The disabled-game list is stored before event 3 so listeners can already
					// read it.
					TableSession.instance.disabledGames = sessionInfo
							.getLstDisableGame();
					send(new PacketValue(3, sessionInfo));
					break;
				}
				case 2:
					send(new PacketValue(42, p.parseObject()));
					break;
				case 3:
					send(new PacketValue(4, p.parseObject()));
					break;
				// The body of id 4 is not parsed; event 401 carries no payload.
				case 4:
					send(new PacketValue(401));
					break;
				// Three server ids share local event 18 with the payload unchanged.
				case 5:
				case 354:
				case 355:
					send(new PacketValue(18, p.parseObject()));
					break;
				case 7:
					send(new PacketValue(301, p.parseObject()));
					break;
				// Sends event 64001 with no payload and leaves the thread running.
				case 8:
					System.out.println("ACTION_DUPLICATE_LOGIN");
					send(new PacketValue(64001));
					break;
				case 10:
					sendPlayerInfo(p.parseObject());
					break;
				case 11:
					sendStatusText(p.parseObject());
					break;
				case 12:
					send(new PacketValue(19, p.parseObject()));
					break;
				case 13:
					send(new PacketValue(35, p.parseObject()));
					break;
				case 15:
					sendAccountPair(p.parseObject());
					break;
				case 16:
					sendCheckResult(p.parseObject());
					break;
				case 17:
					sendTransferResult(p.parseObject());
					break;
				case 18:
					send(new PacketValue(211, p.parseObject()));
					break;
				case 22:
					send(new PacketValue(36, p.parseObject()));
					break;
				// The jackpot is stored in TableSession before event 66666666 goes out, so a
				// listener reading the field sees the new value; the payload is parsed again for
				// the event.
				case 25:
					TableSession.instance.jackpot = ((LongValue) p.parseObject())
							.getValue();
					send(new PacketValue(66666666, p.parseObject()));
					break;
				case 30:
					sendFriendList(p.parseObject());
					break;
				case 33:
					send(new PacketValue(38, p.parseObject()));
					break;
				case 35:
					send(new PacketValue(39, p.parseObject()));
					break;
				case 36:
					sendInt402(p.parseObject());
					break;
				// Only the shared counter changes; no event is sent.
				case 37:
					System.out.println("=Input|>Co mail moi");
					++AppConfig.unreadMails ;
					break;
				case 38:
					send(new PacketValue(92, p.parseObject()));
					break;
				case 39:
				case 40:
					handleKeyValue(p.parseObject());
					break;
				case 41:
					send(new PacketValue(404, p.parseObject()));
					break;
				// The parsed user is wrapped as the sole argument of event 6; id 48 below builds
				// the same shape under event 48.
				case 44:
					send(new PacketValue(6, new Object[] { GameMessageParser.parseNewUser(p.parseObject()) }));
					break;
				case 45:
					sendTopUsers(p.parseObject());
					break;
				case 47:
					send(new PacketValue(47, p.parseObject()));
					break;
				case 48:
					send(new PacketValue(48, new Object[] { GameMessageParser.parseNewUser(p.parseObject()) }));
					break;
				// Join and leave share event 6: "chan" tables parse the payload as a user leaving,
				// every other type as a user entering. A null gameType makes equals throw, and the
				// outer catch drops the packet.
				case 50:
					if (TableSession.instance.gameType.equals("chan")) {
						send(new PacketValue(6,
								new Object[] { GameMessageParser.parseUserOut(p.parseObject()) }));
						break;
					}
					send(new PacketValue(6,
							new Object[] { GameMessageParser.parseUserIN(p.parseObject()) }));
					break;
				case 51:
					handleJoinTable(p.parseObject());
					break;
				case 52:
					sendPlayerLeft(p.parseObject());
					break;
				case 53:
					sendData7(p.parseObject());
					break;
				case 54:
					sendCardData8(p.parseObject());
					break;
				case 55:
					sendCardData10(p.parseObject());
					break;
				case 56:
					sendTypeData11(p.parseObject());
					break;
				case 57:
					sendPlayerData9(p.parseObject());
					break;
				case 58:
					sendTableData13(p.parseObject());
					break;
				// Ids 59 and 64 carry no data here; their bodies are never parsed.
				case 59:
					sendStart12();
					break;
				case 61:
					sendData16(p.parseObject());
					break;
				case 62:
					sendCardData14(p.parseObject());
					break;
				// Chắn: a player declared Ù; the same {ints, message} shape as the deal (54).
				case 63:
					send(new PacketValue(63, GameMessageParser.parseByte1(p.parseObject())));
					break;
				case 64:
					sendRequest15();
					break;
				case 67:
					sendTripleInfo(p.parseObject());
					break;
				case 68:
					sendCounter24(p.parseObject());
					break;
				case 69:
					sendTripleInfo(p.parseObject());
					break;
				case 70:
					sendBetInfo(p.parseObject());
					break;
				case 72:
					sendNotifyDialog(p.parseObject());
					break;
				case 73:
					sendString142(p.parseObject());
					break;
				case 74:
					sendString141(p.parseObject());
					break;
				// Ids 76 to 81 cast the payload to ListValues before forwarding, so a payload of
				// another type fails here and no event goes out.
				case 76:
					send(new PacketValue(1851, new Object[] { (ListValues) p.parseObject() }));
					break;
				case 78:
					send(new PacketValue(1852, new Object[] { (ListValues) p.parseObject() }));
					break;
				case 79:
					send(new PacketValue(1900, new Object[] { (ListValues) p.parseObject() }));
					break;
				case 80:
					send(new PacketValue(1901, new Object[] { (ListValues) p.parseObject() }));
					break;
				case 81:
					send(new PacketValue(1902, new Object[] { (ListValues) p.parseObject() }));
					break;
				case 83:
					sendFriendSearchResult(p.parseObject());
					break;
				case 85:
					send(new PacketValue(85, p.parseObject()));
					break;
				case 86:
					sendLongPair86(p.parseObject());
					break;
				case 87:
					sendItems801(p.parseObject());
					break;
				case 88:
					sendRoomInfo88(p.parseObject());
					break;
				case 89:
					sendLongPair89(p.parseObject());
					break;
				// Besides the event, this switches the table into fast mode.
				case 91:
					applyRoomTimer(p.parseObject());
					break;
				case 96:
					send(new PacketValue(96, p.parseObject()));
					break;
				case 97:
					sendList1803(p.parseObject());
					break;
				case 98:
					sendFlagList(p.parseObject());
					break;
				case 99:
					sendList1802(p.parseObject());
					break;
				case 150:
					send(new PacketValue(25, p.parseObject()));
					break;
				case 151:
					send(new PacketValue(26, p.parseObject()));
					break;
				// Stores the promotion values and sends no event; a later packet of this id
				// replaces them.
				case 152: {
					ListValues lv = (ListValues) p.parseObject();
					TableSession.instance.promotionValues = lv.getIntValues();
					break;
				}
				case 200:
					sendPair1702(p.parseObject());
					break;
				case 201:
					send(new PacketValue(201, p.parseObject()));
					break;
				case 202:
					send(new PacketValue(202, p.parseObject()));
					break;
				case 204:
					send(new PacketValue(204, p.parseObject()));
					break;
				case 205:
					send(new PacketValue(205, p.parseObject()));
					break;
				case 206:
					send(new PacketValue(206, p.parseObject()));
					break;
				case 207:
					send(new PacketValue(207, p.parseObject()));
					break;
				case 209:
					send(new PacketValue(209, p.parseObject()));
					break;
				case 210:
					sendBundle1704(p.parseObject());
					break;
				case 211:
					sendInt1705(p.parseObject());
					break;
				case 222:
					handleGambleType(p.parseObject());
					break;
				// Chắn: the xướng result, its strings as they come.
				case 230:
					// toArray makes each string a separate event argument rather than one Vector
					// argument.
					send(new PacketValue(230, ((ListValues) p.parseObject()).getStringValues().toArray()));
					break;
				case 232:
					sendData232(p.parseObject());
					break;
				case 233:
					sendData233(p.parseObject());
					break;
				case 234:
					sendData234(p.parseObject());
					break;
				case 235:
					sendData235(p.parseObject());
					break;
				// Chắn: the table's new law type.
				case 236:
					// Takes only the first int, narrowed from Long to Integer; an empty int list
					// raises and nothing is sent.
					send(new PacketValue(236, new Object[] { Integer.valueOf(((Long) ((ListValues) p.parseObject()).getIntValues().elementAt(0)).intValue()) }));
					break;
				case 237:
					sendData237(p.parseObject());
					break;
				case 238:
					sendData238(p.parseObject());
					break;
				case 251:
					send(new PacketValue(251, p.parseObject()));
					break;
				// Id 252 is consumed without parsing and without an event.
				case 252:
					break;
				// Triggers a client refresh instead of an event.
				case 253:
					TableSession.instance.client.refresh();
					break;
				case 260:
					send(new PacketValue(260, p.parseObject()));
					break;
				case 262:
					send(new PacketValue(262, p.parseObject()));
					break;
				case 263:
					sendItemBalance(p.parseObject());
					break;
				case 264:
					send(new PacketValue(264, p.parseObject()));
					break;
				case 266:
					send(new PacketValue(266, p.parseObject()));
					break;
				case 267:
					send(new PacketValue(267, p.parseObject()));
					break;
				// The cast makes a non-string payload fail here instead of reaching listeners.
				case 332: {
					StringValue value = (StringValue) p.parseObject();
					send(new PacketValue(332, value));
					break;
				}
				case 500:
					sendPokerPlayer(p.parseObject());
					break;
				case 501:
					sendUsername501(p.parseObject());
					break;
				case 502:
					sendTextRequest502(p.parseObject());
					break;
				case 503:
					sendTextRequest503(p.parseObject());
					break;
				case 504:
					sendIpInfo(p.parseObject());
					break;
				case 511:
					sendPairReply511(p.parseObject());
					break;
				case 512:
					sendReply512(p.parseObject());
					break;
				case 513:
					sendRankList(p.parseObject());
					break;
				case 514:
					sendReply514(p.parseObject());
					break;
				case 2400:
					storeSessionKey(p.parseObject());
					break;
				case 3003:
					send(new PacketValue(3003, p.parseObject()));
					break;
				case 3007:
					send(new PacketValue(3007, p.parseObject()));
					break;
				case 3008:
					send(new PacketValue(3008, p.parseObject()));
					break;
				case 3009: {
					// The first int is a flag. Zero pairs it with the first string; anything else
					// pairs it with the second int and also stores that int as the jackpot. Ints
					// [1, 5000] send {1, 5000} and set the jackpot to 5000; ints [0] with strings
					// ["x"] send {0, "x"}.
					ListValues sl = (ListValues) p.parseObject();
					Object[] argm = new Object[2];
					// The flag stays a Long, not converted to int.
					argm[0] = sl.getIntValues().elementAt(0);
					if (((Long) sl.getIntValues().elementAt(0)).longValue() == 0) {
						argm[1] = sl.getStringValues().elementAt(0);
					} else {
						argm[1] = sl.getIntValues().elementAt(1);
						TableSession.instance.jackpot = ((Long) sl.getIntValues()
								.elementAt(1)).longValue();
					}
					send(new PacketValue(3009, argm));
					break;
				}
				case 3011:
					storeSmsList(p.parseObject());
					break;
				case 3500:
					send(new PacketValue(3500, p.parseObject()));
					break;
				case 3502:
					send(new PacketValue(3502, p.parseObject()));
					break;
				case 3505: {
					ListValues lv = (ListValues) p.parseObject();
					send(new PacketValue(3505, lv));
					break;
				}
				case 3507:
					send(new PacketValue(3507, p.parseObject()));
					break;
				case 3508: {
					ListValues lv = (ListValues) p.parseObject();
					send(new PacketValue(3508, lv));
					break;
				}
				case 3509: {
					ListValues lv = (ListValues) p.parseObject();
					send(new PacketValue(3509, lv));
					break;
				}
				case 4001:
					send(new PacketValue(4001, p.parseObject()));
					break;
				case 4002:
					send(new PacketValue(4002, p.parseObject()));
					break;
				case 20000:
					sendCaptcha(p.parseObject());
					break;
				// Despite the helper's name, this only stores exchange rates in TableSession; no
				// event is sent.
				case 20001:
					sendData4(p.parseObject());
					break;
				case 20004:
					storeLongList(p.parseObject());
					break;
				case 21020:
					send(new PacketValue(21020, p.parseObject()));
					break;
				// Event 63888 carries no payload and the body is not parsed.
				case 63888:
					send(new PacketValue(63888));
					break;
				case 63994:
					send(new PacketValue(63994, p.parseObject()));
					break;
				case 63995: {
					// Unwraps the StringValue so listeners receive a plain String.
					Object[] arg = { ((StringValue) p.parseObject())
							.getValue() };
					send(new PacketValue(63995, arg));
					break;
				}
				case 63998:
					sendNotice(p.parseObject());
					break;
				case 63999:
					applyServerConfig(p.parseObject());
					break;
				case 64000: {
					StringValue error = (StringValue) p.parseObject();
					String msg;
					// A missing payload still produces event 64000, with a fixed local message in
					// place of the server text.
					if (error == null) {
						Logger.error("----------------- error read 64000");
						msg = "L\u1ed7i \u0111\ufffd?c d\u1eef li\u00eau server";
					} else {
						msg = error.getValue();
					}
					send(new PacketValue(64000,
							new Object[] { msg }));
					break;
				}
				// Unknown ids are only logged, so a new server id needs its own case to reach the
				// UI.
				default:
					Logger.info("---------- Not fire event in input thread yet");
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Decides the game type on first join and sends the table header as event 5, with a header
	 * parser chosen by type. The type is taken from table.getTurn() only while gameType is null or
	 * empty, so later joins keep the type set first. Types outside the listed families send
	 * nothing; parser exceptions are printed here and do not reach dispatchPacket.
	 */
	private void handleJoinTable(Object o) {
		TableInfo table = (TableInfo) o;
		System.out.println("-------joinTableReceive|>>>>>>> " + table);
		if (TableSession.instance.gameType == null
				|| TableSession.instance.gameType.equals(""))
			TableSession.instance.gameType = table.getTurn();
		System.out.println("MY POS = " + table.getSpeedType());
		// Every branch sends event 5; only the parser differs. The bing family reuses the tienlen
		// header parser.
		try {
			if (TableSession.instance.gameType.equals("phom")
					|| TableSession.instance.gameType.equals("caothuphom")) {
				Object[] value = GameMessageParser.parseHeaderPhom(o);
				send(new PacketValue(5, value));
			} else if (TableSession.instance.gameType.equals("chan")) {
				Object[] value = GameMessageParser.parseHeaderChan(o);
				send(new PacketValue(5, value));
			} else if (TableSession.instance.gameType.equals("xocdia0")
					|| TableSession.instance.gameType.equals("xocdia")
					|| TableSession.instance.gameType.equals("xocdia2")
					|| TableSession.instance.gameType.equals("xocdia1")
					|| TableSession.instance.gameType.equals("xocdia3")) {
				Object[] value = GameMessageParser.parseHeaderXocdia(o);
				send(new PacketValue(5, value));
			} else if (TableSession.instance.gameType.equals("poker")
					|| TableSession.instance.gameType.equals("poker0")
					|| TableSession.instance.gameType.equals("poker2")
					|| TableSession.instance.gameType.equals("poker1")
					|| TableSession.instance.gameType.equals("poker3")) {
				Object[] value = GameMessageParser.parseHeaderPoker(o);
				send(new PacketValue(5, value));
			} else if (TableSession.instance.gameType.equals("bacay")
					|| TableSession.instance.gameType.equals("bacaynew")
					|| TableSession.instance.gameType.equals("bacaychuong")
					|| TableSession.instance.gameType.equals("caothubacay") ) {
				Object[] value = GameMessageParser.parseHeaderBacay(o);
				send(new PacketValue(5, value));
			} else if (TableSession.instance.gameType.equals("trieuphu")) {
				Object[] value = GameMessageParser.parseHeaderTraiCay(o);
				send(new PacketValue(5, value));
			} else if (TableSession.instance.gameType.equals("tienlenmb")
					|| TableSession.instance.gameType.equals("tienlenmn")
					|| TableSession.instance.gameType.equals("solotienlenmn")
					|| TableSession.instance.gameType.equals("caothutienlenmn")
					|| TableSession.instance.gameType.equals("tienlenmndc")
					|| TableSession.instance.gameType.equals("solotienlenmndc")
					|| TableSession.instance.gameType.equals("sam")
					|| TableSession.instance.gameType.equals("solosam") ) {
				Object[] value = GameMessageParser.parseHeaderTienLen(o);
				send(new PacketValue(5, value));
			} else if (TableSession.instance.gameType.equals("bing")
					|| TableSession.instance.gameType.equals("caothubing")) {
				Object[] value = GameMessageParser.parseHeaderTienLen(o);
				send(new PacketValue(5, value));
			} else if (TableSession.instance.gameType.equals("lieng")
					|| TableSession.instance.gameType.equals("lieng9p")
					|| TableSession.instance.gameType.equals("caothulieng")) {
				Object[] value = GameMessageParser.parseHeaderLieng(o);
				send(new PacketValue(5, value));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends a leave or kick as event 17 using a parser chosen by gameType. Only "xocdia0" and "poker0"
	 * are handled from their families, and unlisted types send nothing. gameType must be non-null,
	 * or the exception is caught in dispatchPacket.
	 */
	private void sendPlayerLeft(Object p) {
		if (TableSession.instance.gameType.equals("phom")
				|| TableSession.instance.gameType.equals("caothuphom")
				|| TableSession.instance.gameType.equals("lieng")
				|| TableSession.instance.gameType.equals("lieng9p")
				|| TableSession.instance.gameType.equals("caothulieng")) {
			// The phom and lieng families share one parser.
			Object[] value = GameMessageParser.parseBaseBettingResult(p);
			send(new PacketValue(17, value));
		} else if (TableSession.instance.gameType.equals("chan")) {
			Object[] value = GameMessageParser.parseThuBai(p);
			send(new PacketValue(17, value));
		} else if (TableSession.instance.gameType.equals("bacay")
				|| TableSession.instance.gameType.equals("bacaynew")
				|| TableSession.instance.gameType.equals("caothubacay")) {
			Object[] value = GameMessageParser.parseICHeader(p);
			send(new PacketValue(17, value));
		} else if (TableSession.instance.gameType.equals("bacaychuong")) {
			Object[] value = GameMessageParser.parseH_6CallBet(p);
			send(new PacketValue(17, value));
		} else if (TableSession.instance.gameType.equals("xocdia0")) {
			Object[] value = GameMessageParser.parseDistribute(p);
			send(new PacketValue(17, value));
		} else if (TableSession.instance.gameType.equals("trieuphu")) {
			Object[] value = GameMessageParser.parseFeed(p);
			send(new PacketValue(17, value));
		} else if (TableSession.instance.gameType.equals("tienlenmb")
				|| TableSession.instance.gameType.equals("tienlenmn")
				|| TableSession.instance.gameType.equals("solotienlenmn")
				|| TableSession.instance.gameType.equals("caothutienlenmn")
				|| TableSession.instance.gameType.equals("tienlenmndc")
				|| TableSession.instance.gameType.equals("solotienlenmndc")
				|| TableSession.instance.gameType.equals("sam")
				|| TableSession.instance.gameType.equals("solosam")) {
			Object[] value = GameMessageParser.parseResult2(p);
			send(new PacketValue(17, value));
		} else if (TableSession.instance.gameType.equals("bing")
				|| TableSession.instance.gameType.equals("caothubing")) {
			Object[] value = GameMessageParser.parseResult2(p);
			send(new PacketValue(17, value));
		} else if (TableSession.instance.gameType.equals("poker0")) {
			Object[] value = GameMessageParser.parseActions(p);
			send(new PacketValue(17, value));
		}
	}

	/**
	 * Sends the whole int Vector as one argument of event 88. Reading the first value means an
	 * empty list raises before send, so nothing goes out.
	 */
	private void sendRoomInfo88(Object obj) {
		ListValues data = (ListValues) obj;
		long l = ((Long) data.getIntValues().elementAt(0)).longValue();
		Object[] value = { data.getIntValues() };
		send(new PacketValue(88, value));
	}

	/**
	 * Repacks the first two ints as new Longs for event 86; values beyond the second are dropped,
	 * and fewer than two raises so nothing is sent.
	 */
	private void sendLongPair86(Object obj) {
		ListValues data = (ListValues) obj;
		long l1 = ((Long) data.getIntValues().elementAt(0)).longValue();
		long l2 = ((Long) data.getIntValues().elementAt(1)).longValue();
		Object[] value = { new Long(l1), new Long(l2) };
		send(new PacketValue(86, value));

	}

	/**
	 * Same two-long shape as sendLongPair86, under event 89.
	 */
	private void sendLongPair89(Object obj) {
		ListValues data = (ListValues) obj;
		long l1 = ((Long) data.getIntValues().elementAt(0)).longValue();
		long l2 = ((Long) data.getIntValues().elementAt(1)).longValue();
		Object[] value = { new Long(l1), new Long(l2) };
		send(new PacketValue(89, value));

	}

	/**
	 * The long is cast to int, so values outside int range wrap, e.g. 4294967301 becomes 5.
	 * Exceptions are printed here rather than in dispatchPacket.
	 */
	private void sendInt402(Object p) {
		try {
			LongValue data = (LongValue) p;
			int tz = (int) data.getValue();
			send(new PacketValue(
					402,
					new Object[] { new Integer(tz) }));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The parser output goes out unchanged as event 263.
	 */
	private void sendItemBalance(Object d) {
		try {		
			Object[] value = GameMessageParser.parseItemBalance(d);

			send(new PacketValue(263,
					value));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Narrows the long to an Integer the same way as sendInt402, for event 24.
	 */
	private void sendCounter24(Object obj) {
		try {
			LongValue data = (LongValue) obj;
			long ignore = data.getValue();

			send(new PacketValue(24,
					new Object[] { new Integer((int) ignore) }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unwraps the string for event 142; sendString141 below does the same for event 141.
	 */
	private void sendString142(Object obj) {
		try {
			StringValue data = (StringValue) obj;
			String ignore = data.getValue();

			send(new PacketValue(142,
					new Object[] { ignore }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendString141(Object obj) {
		try {
			StringValue data = (StringValue) obj;
			String ignore = data.getValue();

			send(new PacketValue(141,
					new Object[] { ignore }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads strings [title, content] and a flag that is true only when the first int equals 1, so
	 * ints [1] show it as true and ints [2] or [0] as false. Event 1707 carries {title, content,
	 * Boolean}.
	 */
	public void sendNotifyDialog(Object obj) {
		try {
			ListValues data = (ListValues) obj;
			Vector il = data.getIntValues();
			Vector sl = data.getStringValues();
			String title = (String) sl.elementAt(0);
			String content = (String) sl.elementAt(1);

			boolean bl = ((Long) il.elementAt(0)).intValue() == 1;

			send(new PacketValue(
					1707,
					new Object[] { title, content, new Boolean(bl) }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds an Option from a success flag (first int equals 1) and the first string, with an
	 * empty third field, and sends it as event 311.
	 */
	private void sendCheckResult(Object obj) {
		try {
			ListValues data = (ListValues) obj;
			Vector il = data.getIntValues();
			Vector sl = data.getStringValues();
			String message = (String) sl.elementAt(0);
			boolean bl = ((Long) il.elementAt(0)).intValue() == 1;

			Option check = new Option(bl, message, "");
			send(new PacketValue(311, new Object[] { check }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Strings arrive as [money, message], but the Option takes them as (flag, message, money).
	 * Sent as event 32.
	 */
	private void sendTransferResult(Object obj) {
		try {
			ListValues data = (ListValues) obj;
			Vector il = data.getIntValues();
			Vector sl = data.getStringValues();
			String money = (String) sl.elementAt(0);
			String message = (String) sl.elementAt(1);
			boolean bl = ((Long) il.elementAt(0)).intValue() == 1;

			Option transfer = new Option(bl, message, money);

			send(new PacketValue(32, new Object[] { transfer }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards the first two strings as event 30; more strings are ignored and fewer raise.
	 */
	private void sendAccountPair(Object obj) {
		try {
			ListValues data = (ListValues) obj;
			Vector sl = data.getStringValues();
			String v1 = (String) sl.elementAt(0);
			String v2 = (String) sl.elementAt(1);

			send(new PacketValue(30, new Object[] { v1,
					v2 }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns the friend list into a CardGroups of Items, sorts it, then sends it as event 31. Each
	 * user's balance is kept through setTimeMillis and the VIP level through setIndex.
	 */
	private void sendFriendList(Object obj) {
		try {
			Vector users = ((UserList) obj).getUsers();
			CardGroups friends = new CardGroups();
			for (int i = 0; i < users.size(); i++) {
				UserProfile profile = (UserProfile) users.elementAt(i);
				profile.getAvatarId();
				profile.getTableId();
				int status = profile.getStatus();
				Item item = new Item();
				// Status -1 skips all group fields. The GroupInfo is built only to copy its name,
				// id and rank into the Item.
				if (status != -1) {
					String groupName = profile.getGuildName();
					String groupLabel = AppUtils.shortenName(groupName);
					GroupInfo group = new GroupInfo(groupName, groupLabel,
							profile.getGroupLevel(), profile.getGroupRank(),
							profile.getGroupType(), profile.getGroupId(), 0, 0);
					item.groupName = group.name;
					item.groupId = group.id;
					item.groupRank = group.rank;
				}
				item.setText(profile.getUsername());
				item.setHint(profile.getImgAvatar());
				item.setTimeMillis(profile.getBalance());
				// Only a positive status marks the friend selected and stores the state; status 0
				// leaves both unset.
				if (status > 0) {
					item.setSelected(true);
					item.setState(status);
				}
				item.setIndex(profile.getVipLevel());
				item.setAvatarId(profile.getAvatarId());
				item.content = profile.getUserStatus();
				friends.addItem(item);
			}
			// Sorting happens once, after all items are added, so the event carries the sorted
			// groups.
			friends.sortGroups();
			send(new PacketValue(31, new Object[] { friends }));
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds one Room named after the game and fills it with one Item per user; total is the
	 * session id as text. rooms receives that same Room once for each user, so 3 users give a
	 * Vector of three references to one Room holding three items; an empty list sends an empty
	 * Vector. Sent as event 83 {rooms, total}.
	 */
	private void sendFriendSearchResult(Object obj) {
		System.out.println("INPUT THREAD SEARCH FRIEND");
		try {
			GameUsers gameUsers = (GameUsers) obj;
			Vector rooms = new Vector();
			Room room = new Room(gameUsers.getGameName());
			Vector users = gameUsers.getUsers();
			String total = String.valueOf(gameUsers.getSessionId());
			for (int i = 0; i < users.size(); i++) {
				UserProfile profile = (UserProfile) users.elementAt(i);
				Item item = new Item();
				item.content = profile.getScreenName();
				item.setText(profile.getUsername());
				item.setTimeMillis(profile.getBalance());
				item.setColumns(profile.getLevel());
				item.setPrice(profile.getExperience());
				int avatarId = profile.getAvatarId();
				item.setTimeMillis(profile.getLastLoginTime());
				item.setHint(profile.getImgAvatar());
				item.avatarFrame = profile.getAvatarFrame();
				item.setIndex(profile.getVipLevel());
				item.setAvatarId(avatarId);
				if (profile.getStatus() == 1) {
					item.setSelected(true);
				}
				// Group fields are filled only when the group id is not -1.
				if (profile.getGroupId() != -1) {
					String groupName = profile.getGuildName();
					String groupLabel = AppUtils.shortenName(groupName);
					item.groupName = groupName;
					item.groupLabel = groupLabel;
					item.groupLevel = profile.getGroupLevel();
					item.groupRank = profile.getGroupRank();
					item.groupType = profile.getGroupType();
					item.groupId = profile.getGroupId();
					item.setHint(profile.getImgAvatar());
				}
				room.items.addElement(item);
				rooms.addElement(room);
			}
			send(new PacketValue(83, new Object[] { rooms, total }));
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same {rooms, total} shape and room filling as sendFriendSearchResult, sent as event 22.
	 */
	private void sendTopUsers(Object obj) {
		try {
			GameUsers gameUsers = (GameUsers) obj;
			System.out.println("------Top User: " + gameUsers);
			Vector rooms = new Vector();
			Room room = new Room(gameUsers.getGameName());
			Vector users = gameUsers.getUsers();
			String total = String.valueOf(gameUsers.getSessionId());
			for (int i = 0; i < users.size(); i++) {
				UserProfile profile = (UserProfile) users.elementAt(i);
				Item item = new Item();
				item.content = profile.getScreenName();
				item.setText(profile.getUsername());
				item.setTimeMillis(profile.getBalance());
				item.setColumns(profile.getLevel());
				item.setPrice(profile.getExperience());
				int avatarId = profile.getAvatarId();
				item.setTimeMillis(profile.getLastLoginTime());
				item.avatarFrame = profile.getAvatarFrame();
				item.setIndex(profile.getVipLevel());
				item.content = profile.getUserStatus();
				item.setHint(profile.getImgAvatar());
				item.setAvatarId(avatarId);
				item.setHint(profile.getAvatarFrame());
				if (profile.getStatus() == 1) {
					item.setSelected(true);
				}
				// As in the search result, group fields are filled only when a group id is
				// present.
				if (profile.getGroupId() != -1) {
					String groupName = profile.getGuildName();
					String groupLabel = AppUtils.shortenName(groupName);
					item.groupName = groupName;
					item.groupLabel = groupLabel;
					item.groupLevel = profile.getGroupLevel();
					item.groupRank = profile.getGroupRank();
					item.groupType = profile.getGroupType();
					item.groupId = profile.getGroupId();
				}
				room.items.addElement(item);
				rooms.addElement(room);
			}
			send(new PacketValue(22, new Object[] { rooms, total }));
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the value as grouped text (shown in the caothu rank dialog), not as the raw long.
	 */
	private void storeSessionKey(Object p) {
		try {
			AppConfig.caothuScore = AppUtils.formatGrouped(((LongValue) p).getValue());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handleKeyValue(Object p) {
		try {
			Vector sl = ((ListValues) p).getStringValues();
			String key = (String) sl.elementAt(0);
			String value = (String) sl.elementAt(1);
			new KeyValue(key, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The flag is true only when the first int equals 1. The string Vector is forwarded whole, as
	 * event 1801 {Boolean, strings}.
	 */
	private void sendFlagList(Object p) {
		ListValues data = (ListValues) p;
		Vector il = data.getIntValues();
		Vector sl = data.getStringValues();
		boolean flag = ((Long) il.elementAt(0)).longValue() == 1L;
		send(new PacketValue(1801, new Object[] { Boolean.valueOf(flag), sl }));
	}

	/**
	 * Forwards both Vectors unchanged, ints first, as event 1802; sendList1803 does the same for
	 * event 1803.
	 */
	private void sendList1802(Object p) {
		ListValues data = (ListValues) p;
		Vector il = data.getIntValues();
		Vector sl = data.getStringValues();
		send(new PacketValue(1802, new Object[] { il, sl }));
	}

	private void sendList1803(Object p) {
		ListValues data = (ListValues) p;
		Vector il = data.getIntValues();
		Vector sl = data.getStringValues();
		send(new PacketValue(1803, new Object[] { il, sl }));
	}

	/**
	 * Only the first string is sent, as event 501.
	 */
	private void sendUsername501(Object obj) {
		ListValues data = (ListValues) obj;
		Vector s = data.getStringValues();
		final String us = (String) s.elementAt(0);
		Object[] value = new Object[] { us };
		System.out.println("US=" + us);
		send(new PacketValue(501, value));
	}
	/**
	 * Sends the first string with the first int narrowed to int and autoboxed, as event 503;
	 * sendTextRequest502 below builds the same shape for event 502.
	 */
	private void sendTextRequest503(Object obj) {
		ListValues data = (ListValues) obj;
		Vector s = data.getStringValues();
		Vector il = data.getIntValues();
		String f = (String) s.elementAt(0);
		int a = ((Long) il.elementAt(0)).intValue();

		Object[] value = new Object[] { f, a };
		send(new PacketValue(503, value));
	}
	
	private void sendTextRequest502(Object obj) {
		ListValues data = (ListValues) obj;
		Vector s = data.getStringValues();
		Vector il = data.getIntValues();
		String f = (String) s.elementAt(0);
		int a = ((Long) il.elementAt(0)).intValue();

		Object[] value = new Object[] { f, a };
		send(new PacketValue(502, value));
	}
	/**
	 * The order here is strings then ints, the reverse of sendList1802.
	 */
	private void sendPairReply511(Object obj) {
		ListValues data = (ListValues) obj;
		Vector s = data.getStringValues();
		Vector il = data.getIntValues();

		Object[] value = new Object[] { s, il };
		send(new PacketValue(511, value));
	}

	/**
	 * Forwards only the int Vector, as event 512; sendReply514 does the same for event 514.
	 */
	private void sendReply512(Object obj) {
		ListValues data = (ListValues) obj;
		Vector s = data.getIntValues();

		Object[] value = new Object[] { s };
		send(new PacketValue(512, value));
	}

	private void sendReply514(Object obj) {
		ListValues data = (ListValues) obj;
		Vector s = data.getIntValues();

		Object[] value = new Object[] { s };
		send(new PacketValue(514, value));
	}

	/**
	 * The first int is a total. The remaining ints form records of four consecutive values, each
	 * becoming a PlayerResult. Event 513 carries {results, total}.
	 */
	private void sendRankList(Object obj) {
		ListValues data = (ListValues) obj;
		Vector s = data.getIntValues();
		long total = ((Long) s.elementAt(0)).longValue();
		// Removes the total from the payload's own Vector, so later indexes start at the first
		// record.
		s.remove(0);
		Vector pr = new Vector();
		Object[] value = new Object[2];
		// each rank entry takes four consecutive values
		for (int i = 0; i < s.size() / 4; i++) {
			PlayerResult r = new PlayerResult(
					((Long) s.get(0 + i * 4)).longValue(),
					((Long) s.get(1 + i * 4)).longValue(),
					((Long) s.get(2 + i * 4)).longValue(),
					((Long) s.get(3 + i * 4)).longValue());
			pr.add(r);
		}
		value[0] = pr;
		value[1] = new Long(total);
		send(new PacketValue(513, value));
	}

	/**
	 * Forwards {strings, ints} as event 504.
	 */
	private void sendIpInfo(Object obj) {
		ListValues data = (ListValues) obj;
		Vector sl = data.getStringValues();
		Vector il = data.getIntValues();

		Object[] value = new Object[] { sl, il };
		System.out.println("ARGS IP=" + value.length);
		send(new PacketValue(504, value));
	}

	/**
	 * Reads [id, seconds] and turns on fast mode with the time in milliseconds, e.g. 15 becomes
	 * 15000. The event still carries the raw seconds.
	 */
	private void applyRoomTimer(Object obj) {
		ListValues data = (ListValues) obj;

		int id = ((Long) data.getIntValues().get(0)).intValue();
		int tval = ((Long) data.getIntValues().get(1)).intValue();

		Object[] value = new Object[] { id, tval };
		// The TableSession fields are set before event 910 is sent.
		TableSession.instance.fastModeTime = tval * 1000;
		TableSession.instance.fastMode = true;
		send(new PacketValue(910, value));
	}

	/**
	 * Wraps the first two strings, id then text, in a CaptchaResponse sent as event 20000.
	 */
	private void sendCaptcha(Object obj) {
		ListValues data = (ListValues) obj;
		Vector sl = data.getStringValues();

		String captchaId = (String) sl.elementAt(0);
		String captchaText = (String) sl.elementAt(1);
		Object[] value = new Object[] { new CaptchaResponse(
				captchaId, captchaText) };
		send(new PacketValue(20000, value));
	}

	/**
	 * Stores the first three strings in AppConfig before sending event 63999 with no payload, so
	 * listeners can read the new values when it arrives.
	 */
	private void applyServerConfig(Object p) {
		ListValues data = (ListValues) p;
		Vector sl = data.getStringValues();
		AppConfig.deviceId = (String) sl.get(0);
		AppConfig.accountName = (String) sl.get(1);
		AppConfig.userName = (String) sl.get(2);
		send(new PacketValue(63999));
	}

	/**
	 * Only the first string is forwarded, as event 63998.
	 */
	private void sendNotice(Object p) {
		ListValues data = (ListValues) p;
		Vector sl = data.getStringValues();
		Object[] value = new Object[] { sl.get(0) };
		send(new PacketValue(63998, value));
	}

	/**
	 * Replaces AppConfig.iapXu with a fresh list of every int in order; an empty payload leaves an
	 * empty list. No event is sent.
	 */
	private void storeLongList(Object p) {
		ListValues data = (ListValues) p;
		Vector vs = data.getIntValues();
		AppConfig.iapXu = new ArrayList();
		for (int i = 0; i < vs.size(); i++) {
			AppConfig.iapXu.add((Long) vs.get(i));
		}
	}

	/**
	 * Fills AppConfig with a room name, three timestamps and a history list. Ints 0 to 2 are the
	 * timestamps and entries start at int index 4, two longs each; strings start at index 1, three
	 * each. No event is sent.
	 */
	private void storeSmsList(Object p) {
		// The list is replaced before parsing, so an exception partway leaves only the entries
		// added before it.
		AppConfig.historyList = new ArrayList();
		ListValues data = (ListValues) p;
		Vector il = data.getIntValues();
		Vector sl = data.getStringValues();
		AppConfig.currentRoomName = (String) sl.elementAt(0);
		AppConfig.lastPingTime = ((Long) il.elementAt(0)).longValue();
		AppConfig.lastSyncTime = ((Long) il.elementAt(1)).longValue();
		AppConfig.startTimeMillis = ((Long) il.elementAt(2)).longValue();

		// 8 ints give (8 - 4) / 2 = 2 entries, reading strings 1 to 6. With exactly 3 ints, (3 -
		// 4) / 2 truncates to 0 and no entries are read.
		for (int i = 0; i < (il.size() - 4) / 2; i++) {
			long absStamp = ((Long) il.elementAt(i * 2 + 4)).longValue();
			long stamp = ((Long) il.elementAt(i * 2 + 4 + 1)).longValue();
			String contentMsg = String
					.valueOf(sl.elementAt(i * 3 + 1 + 2));
			String senderAccount = (String) sl.elementAt(i * 3 + 1 + 1);

			// An entry's first string and its first long (as text) go to the constructor. Its
			// third string is the payload, its second string the note, and its second long the
			// timestamp.
			SmsCommand msg = new SmsCommand((String) sl.elementAt(i * 3 + 1), String
					.valueOf(absStamp));
			msg.payload = contentMsg;
			msg.note = senderAccount;
			msg.timestamp = stamp;

			AppConfig.historyList.add(msg);
		}

		System.out.println("---------------list sms ="
				+ AppConfig.historyList.size());
	}

	/**
	 * Parses a rate table of number pairs into a Holder: pairs after the "sms" marker go to the
	 * first list and pairs after "card" to the second. Only a list starting with "sms" is parsed;
	 * otherwise an empty Holder still replaces the stored rates. A non-numeric entry raises before
	 * the assignment, so the old rates stay.
	 */
	private void sendData4(Object p) {
		ListValues data = (ListValues) p;
		Vector sl = data.getStringValues();
		final Holder tl = new Holder();
		int sbeg = sl.indexOf("sms");
		int cardbeg = sl.indexOf("card");
		System.out.println("TY GIA=" + sbeg + "|" + cardbeg);
		if (sl.get(0).equals("sms")) {
			int i = 1;
			// For ["sms","10","100","20","200","card","50","500"], "card" is at index 5, so i = 1
			// and 3 give pairs (10,100) and (20,200), and the loop stops at 5.
			for (i = 1; i < cardbeg - 1; i += 2) {
				System.out.println("TY GIA=" + i);
				PriceItem ty = new PriceItem(Integer.parseInt(((String) sl
						.get(i)).trim()), Integer.parseInt(((String) sl
						.get(i + 1)).trim()));
				tl.getFirst().add(ty);
			}
			// Steps past the "card" marker, so the second loop starts at 6 and reads (50,500).
			i++;

			for (i = i; i < sl.size() - 1; i += 2) {
				PriceItem ty = new PriceItem(Integer.parseInt(((String) sl
						.get(i)).trim()), Integer.parseInt(((String) sl
						.get(i + 1)).trim()));
				tl.getSecond().add(ty);
			}
		}
		System.out.println("TYGIA=" + tl.getFirst().size() + "|"
				+ tl.getSecond().size());
		TableSession.instance.exchangeRates = (Holder) tl;
	}

	/**
	 * The parsed profile Item is the sole argument of event 20.
	 */
	private void sendPlayerInfo(Object p) {
		Item ui = GameMessageParser.parseUserProfile(p);

		send(new PacketValue(20,
				new Object[] { ui }));
	}

	/**
	 * Unwraps the string for event 34; exceptions are printed here.
	 */
	public void sendStatusText(Object p) {
		try {
			final StringValue data = (StringValue) p;
			String text = data.getValue();
			send(new PacketValue(34,
					new Object[] { text}));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called for id 64; its packet body is not read.
	 */
	public void sendRequest15() {
		send(new PacketValue(15));
	}

	public void sendStart12() {
		send(new PacketValue(12));
	}

	/**
	 * Only the phom family and "chan" produce event 11. Other game types send nothing.
	 */
	public void sendTypeData11(Object p) {
		if (TableSession.instance.gameType.equals("phom") || TableSession.instance.gameType.equals("caothuphom")) {

			Object[] value = { GameMessageParser.parseHeaderInfo(p) };
			send(new PacketValue(11, value));
		} else if (TableSession.instance.gameType.equals("chan")) {
			Object[] value = GameMessageParser.parseHeaderOriginX(p);
			send(new PacketValue(11, value));
		}
	}

	/**
	 * Uses the phom parser whatever gameType is, and sends event 13.
	 */
	public void sendTableData13(Object p) {
		Object[] value = GameMessageParser.parsePhomGroups(p);
		send(new PacketValue(13, value));
	}

	public void sendData16(Object p) {
		Object[] value = GameMessageParser.parseWalletList(p);
		send(new PacketValue(16, value));
	}

	/**
	 * Only the phom family and "chan" produce event 10.
	 */
	public void sendCardData10(Object p) {
		if (TableSession.instance.gameType.equals("phom") || TableSession.instance.gameType.equals("caothuphom")) {
			final Object[] msg = GameMessageParser.parseAResult(p);
			send(new PacketValue(10, msg));
		} else if (TableSession.instance.gameType.equals("chan")) {
			final Object value[] = GameMessageParser.parseHeaderResult(p);
			send(new PacketValue(10, value));
		}
	}

	/**
	 * The phom family and "chan" send the parser's array as the event arguments, while the tienlen
	 * and sam family wrap a single GameRecord. Other types send nothing.
	 */
	public void sendPlayerData9(Object p) {
		if (TableSession.instance.gameType.equals("phom")
				|| TableSession.instance.gameType.equals("caothuphom")) {
			final Object value[] = GameMessageParser.parseAddedCard(p);
			send(new PacketValue(9, value));
		} else if (TableSession.instance.gameType.equals("chan")) {
			Object[] value = GameMessageParser.parseAButtonResult(p);
			send(new PacketValue(9, value));
		} else if (TableSession.instance.gameType.equals("tienlenmb")
				|| TableSession.instance.gameType.equals("tienlenmn")
				|| TableSession.instance.gameType.equals("solotienlenmn")
				|| TableSession.instance.gameType.equals("caothutienlenmn")
				|| TableSession.instance.gameType.equals("tienlenmndc")
				|| TableSession.instance.gameType.equals("solotienlenmndc")
				|| TableSession.instance.gameType.equals("sam")
				|| TableSession.instance.gameType.equals("solosam") ) {
			final GameRecord ga = GameMessageParser.parseBResult(p);
			send(new PacketValue(9,
					new Object[] { ga }));
		}
	}

	/**
	 * Picks a parser per game family; all branches send event 8, and types such as poker or xocdia
	 * send nothing.
	 */
	public void sendCardData8(Object p) {
		if (TableSession.instance.gameType.equals("phom")
				|| TableSession.instance.gameType.equals("caothuphom")) {
			final Object[] msg = GameMessageParser.parseStartIndex(p);
			send(new PacketValue(8, msg));
		} else if (TableSession.instance.gameType.equals("chan")) {
			final Object value[] = GameMessageParser.parseByte1(p);
			send(new PacketValue(8, value));
		} else if (TableSession.instance.gameType.equals("tienlenmb")
				|| TableSession.instance.gameType.equals("tienlenmn")
				|| TableSession.instance.gameType.equals("solotienlenmn")
				|| TableSession.instance.gameType.equals("caothutienlenmn")
				|| TableSession.instance.gameType.equals("tienlenmndc")
				|| TableSession.instance.gameType.equals("solotienlenmndc")
				|| TableSession.instance.gameType.equals("sam")
				|| TableSession.instance.gameType.equals("solosam") ) {

			final Object[] msg = GameMessageParser.parseCardList(p);
			send(new PacketValue(8, msg));
		} else if (TableSession.instance.gameType.equals("lieng")
				|| TableSession.instance.gameType.equals("lieng9p")
				|| TableSession.instance.gameType.equals("caothulieng")) {

			final Object[] msg = GameMessageParser.parseStartState(p);
			send(new PacketValue(8, msg));
		} else if (TableSession.instance.gameType.equals("trieuphu")) {
			final Object[] msg = GameMessageParser.parseHeaderCards(p);
			send(new PacketValue(8, msg));
		} else if (TableSession.instance.gameType.equals("bing")
				|| TableSession.instance.gameType.equals("caothubing")) {
			final Object[] msg = GameMessageParser.parseRockET(p);
			send(new PacketValue(8, msg));
		}else if (TableSession.instance.gameType.equals("bacay")
				||TableSession.instance.gameType.equals("caothubacay")
				
				|| TableSession.instance.gameType.equals("bacaynew")
				|| TableSession.instance.gameType.equals("bacaychuong")) {
			final Object[] msg = GameMessageParser.parseRoomStateList(p);
			send(new PacketValue(8, msg));
		}
	}

	/**
	 * The lieng, bacay and xocdia0 to xocdia3 families share one parser; all branches send event
	 * 14.
	 */
	public void sendCardData14(final Object p) {
		if (TableSession.instance.gameType.equals("phom")
				|| TableSession.instance.gameType.equals("caothuphom")) {
			final Object[] msg = GameMessageParser.parseCardResults(p);
			send(new PacketValue(14, msg));
		} else if (TableSession.instance.gameType.equals("chan")) {
			final Object[] value = GameMessageParser.parseRoomList(p);
			send(new PacketValue(14, value));
		} else if (TableSession.instance.gameType.equals("trieuphu")) {
			final Object[] value = GameMessageParser.parseResultList(p);
			send(new PacketValue(14, value));
		} else if (TableSession.instance.gameType.equals("tienlenmb")
				|| TableSession.instance.gameType.equals("tienlenmn")
				|| TableSession.instance.gameType.equals("solotienlenmn")
				|| TableSession.instance.gameType.equals("caothutienlenmn")
				|| TableSession.instance.gameType.equals("tienlenmndc")
				|| TableSession.instance.gameType.equals("solotienlenmndc")
				|| TableSession.instance.gameType.equals("sam")
				|| TableSession.instance.gameType.equals("solosam") ) {
			final Object[] value = GameMessageParser.parseEntries(p);
			send(new PacketValue(14, value));
		} else if (TableSession.instance.gameType.equals("bing")
				|| TableSession.instance.gameType.equals("caothubing") ) {
			final Object[] value = GameMessageParser.parseUserFinalResultList(p);
			send(new PacketValue(14, value));
		} else if (TableSession.instance.gameType.equals("lieng")
				|| TableSession.instance.gameType.equals("lieng9p")
				|| TableSession.instance.gameType.equals("caothulieng")) {
			final Object[] value = GameMessageParser.parseGroupListItems(p);
			send(new PacketValue(14, value));
		} else if (TableSession.instance.gameType.equals("bacay")
				|| TableSession.instance.gameType.equals("caothubacay")
				|| TableSession.instance.gameType.equals("bacaynew")
				|| TableSession.instance.gameType.equals("bacaychuong")) {
			final Object[] value = GameMessageParser.parseGroupListItems(p);
			send(new PacketValue(14, value));
		} else if (TableSession.instance.gameType.equals("xocdia0")
				|| TableSession.instance.gameType.equals("xocdia2")
				|| TableSession.instance.gameType.equals("xocdia1")
				|| TableSession.instance.gameType.equals("xocdia3")) {
			final Object[] value = GameMessageParser.parseGroupListItems(p);
			send(new PacketValue(14, value));
		}
	}

	/**
	 * The phom family and chan pass the raw payload as event 222. The tienlen and sam family
	 * reshape it first. Other types produce nothing.
	 */
	private void handleGambleType(Object p) {
		if (TableSession.instance.gameType.equals("phom")
				|| TableSession.instance.gameType.equals("caothuphom")
				|| TableSession.instance.gameType.equals("chan")){
			send(new PacketValue(222, new Object[] { p }));

		}else if (TableSession.instance.gameType.equals("tienlenmb")
				|| TableSession.instance.gameType.equals("tienlenmn")
				|| TableSession.instance.gameType.equals("solotienlenmn")
				|| TableSession.instance.gameType.equals("caothutienlenmn")
				|| TableSession.instance.gameType.equals("tienlenmndc")
				|| TableSession.instance.gameType.equals("solotienlenmndc")
				|| TableSession.instance.gameType.equals("sam")
				|| TableSession.instance.gameType.equals("solosam") ) {
			sendGambleBets(p);
		}
		
	}
	/**
	 * Reads a mode value, then card values split by a -1 marker, and sends event 222 as {mode,
	 * cards before marker, cards after}. For [2, 5, 7, -1, 9, 11] the mode becomes 6, the first
	 * list is [5,7] and the second [9,11].
	 */
	private void sendGambleBets(Object p) {
		ListValues data = (ListValues) p;
		Vector il = data.getIntValues();
		long b = ((Long) il.elementAt(0)).longValue();
		Vector v1 = new Vector(), v2 = new Vector();
		// a value of -1 separates the two card lists
		int k = 0;
		for (int i = 1; i < il.size(); i++) {

			long a = ((Long) il.get(i)).longValue();
			if (a == -1) {
				// The second list starts just after the marker, so the -1 itself is in neither
				// list.
				k = i + 1;
				break;
			} else
				v1.add(il.get(i));
		}

		for (int i = k; i < il.size(); i++) {
			v2.add(il.get(i));
		}
		// Mode 1 maps to 9 and 2 to 6; any other value is kept, e.g. 3 stays 3.
		b = (b == 1) ? 9 : (b == 2) ? 6 : b;
		Vector v21 = CardUtils.toIntVector(v1);
		Vector v22 = CardUtils.toIntVector(v2);
		Object[] value = new Object[3];
		value[0] = new Long(b);
		value[1] = v21;
		value[2] = v22;
		send(new PacketValue(222, value));
	}

	/**
	 * Thin wrapper: the parser output becomes event 7. sendData232 to sendData238 below follow the
	 * same pattern with their own parsers and matching event ids.
	 */
	public void sendData7(Object p) {
		final Object[] value = GameMessageParser.parseAvatarList(p);
		send(new PacketValue(7, value));
	}

	public void sendData232(Object p) {
		final Object[] value = GameMessageParser.parseBetResultList(p);
		send(new PacketValue(232, value));
	}

	public void sendData233(Object p) {
		final Object[] value = GameMessageParser.parseHeaderPlacement(p);
		send(new PacketValue(233, value));
	}

	public void sendData235(Object p) {
		final Object[] value = GameMessageParser.parseHeaderIndices(p);
		send(new PacketValue(235, value));
	}

	public void sendData234(Object p) {
		final Object[] value = GameMessageParser.parseResultHeaders(p);
		send(new PacketValue(234, value));
	}

	public void sendData237(Object p) {
		final Object[] value = GameMessageParser.parseBaisPositions(p);
		send(new PacketValue(237, value));
	}

	public void sendData238(Object p) {
		final Object[] value = GameMessageParser.parseKoins(p);
		send(new PacketValue(238, value));
	}

	/**
	 * Narrows the long to int as in sendInt402, for event 1705.
	 */
	public void sendInt1705(Object p) {
		try {
			LongValue data = (LongValue) p;
			int p3 = (int) data.getValue();

			send(new PacketValue(1705,
					new Object[] { new Integer(p3) }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bundles whether an answer was correct (correct equals 1) with the next question, if any,
	 * into an ActionRecord sent as event 1704. info stays null when there is no next question.
	 */
	public void sendBundle1704(Object p) {
		try {
			Answer answer = (Answer) p;
			String s = answer.getUserGiveAnswer();
			int p2 = answer.getAnswer();
			boolean fire = answer.getCorrect() == 1;
			ActionDetail info = null;

			AnswerMessage question = answer.getNextQuestion();
			if (question != null) {
				ListValues lv = question.getLstAnswer();
				Vector il = lv.getIntValues();
				Vector sl = lv.getStringValues();
				// The menu holds one slot per int. Each int gives the 1-based slot for the string
				// at the same index, so ints [2,1] with strings ["B","A"] give ["A","B"].
				String[] menu = new String[il.size()];
				// answers arrive with a 1-based position
				for (int i = 0; i < menu.length; i++) {
					// A position of 0 or above the answer count raises, and the exception is
					// printed with nothing sent.
					int at = ((Long) il.elementAt(i)).intValue() - 1;
					menu[at] = (String) sl.elementAt(i);

				}

				int id = question.getId();
				String content = question.getContent();
				info = new ActionDetail(id,content,menu);

			}
			ActionRecord record = new ActionRecord(s, p2, fire, info);
			send(new PacketValue(1704, new Object[]{record}));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Despite its name, sl holds the ints; the event carries {first string, int Vector}.
	 */
	public void sendPair1702(Object p) {
		try {
			ListValues data = (ListValues) p;
			Vector sl = data.getIntValues();
			String gift = (String) data.getStringValues().elementAt(0);
			send(new PacketValue(1702, new Object[] {
					gift, sl }));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used for both ids 67 and 69, sending {first string, second string, first int as Integer} as
	 * event 803.
	 */
	private void sendTripleInfo(Object p) {
		try {
			ListValues data = (ListValues) p;
			Vector il = data.getIntValues();
			Vector sl = data.getStringValues();
			String money = (String) sl.elementAt(0);
			String money2 = (String) sl.elementAt(1);
			int p3 = (int) ((Long) il.elementAt(0)).longValue();

			send(new PacketValue(803, new Object[] {
					money, money2, new Integer(p3) }));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Routes a bet amount to a different event per game family. The first int is read before any
	 * branch, so an empty int list fails for every type.
	 */
	private void sendBetInfo(Object p) {
		try {
			ListValues data = (ListValues) p;
			Vector sl = data.getStringValues();
			Vector il = data.getIntValues();
			long money = ((Long) il.elementAt(0)).longValue();

			// The phom family and "chan" send only the amount, as event 161.
			if (TableSession.instance.gameType.equals("phom")
					|| TableSession.instance.gameType.equals("caothuphom")
					|| TableSession.instance.gameType.equals("chan"))
				send(new PacketValue(161, new Object[] { new Long(
						money) })

				);
			else if (TableSession.instance.gameType.equals("bacay")
					|| TableSession.instance.gameType.equals("lieng")
					|| TableSession.instance.gameType.equals("lieng9p")
					|| TableSession.instance.gameType.equals("caothulieng")
					|| TableSession.instance.gameType.equals("caothubacay")) {

				// These types also send the first string ahead of the amount, as event 1701.
				String p8 = (String) sl.elementAt(0);
				send(new PacketValue(1701,
						new Object[] { p8, new Long(money) })

				);
			} else if (TableSession.instance.gameType.equals("bacaychuong")) {

				// "bacaychuong" sends the first two ints as event 70, while "bacaynew" below sends
				// only one value under the same id.
				send(new PacketValue(70, new Object[] {
						(Long) il.elementAt(0),
						(Long) il.elementAt(1) })

				);
			} else if (TableSession.instance.gameType.equals("trieuphu")) {
				send(new PacketValue(1703, new Object[] { new Long(
						money) }));
			} else if (TableSession.instance.gameType.equals("tienlenmb")
					|| TableSession.instance.gameType.equals("tienlenmn")
					|| TableSession.instance.gameType.equals("solotienlenmn")
					|| TableSession.instance.gameType.equals("caothutienlenmn")
					|| TableSession.instance.gameType.equals("tienlenmndc")
					|| TableSession.instance.gameType.equals("solotienlenmndc")
					|| TableSession.instance.gameType.equals("bing")
					|| TableSession.instance.gameType.equals("sam")
					|| TableSession.instance.gameType.equals("solosam")
					|| TableSession.instance.gameType.equals("caothubing")) {
				send(new PacketValue(1706, new Object[] {
						new Long(money)
				})

				);
			}

			else if (TableSession.instance.gameType.equals("bacaynew")) {
				send(new PacketValue(70, new Object[] { new Long(
						money) })

				);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts a PlayerInfo into a PokerPlayer for event 500. Ready and host flags are true only
	 * for value 1, and the last constructor argument is true when isPlaying equals 1. Gender is
	 * used both as the avatar body type and as the gender field. Exceptions here are caught by
	 * dispatchPacket.
	 */
	private void sendPokerPlayer(Object res) {
		final PlayerInfo ui = (PlayerInfo) res;
		boolean isReadyForm = false;
		isReadyForm = ui.getIsPlaying() == 1;

		final PokerPlayer ui2 = new PokerPlayer(ui.getUsername(),
				ui.getId(), "", ui.getSeatPosition(),
				ui.getIsReady() == 1, ui.getIsHost() == 1,isReadyForm);
		ui2.money = ui.getBalance();
		int bodyType = ui.getGender();
		Vector an = ui.getLstAvatarId();
		ArrayList a2 = new ArrayList();
		// Copies the avatar ids into an ArrayList, casting each element to Integer.
		for (int i = 0; i < an.size(); i++)
			a2.add((Integer) an.get(i));

		AvatarInfo av = new AvatarInfo(bodyType, (ArrayList) a2);
		ui2.avatarInfo = av;
		ui2.avatarUrl = ui.getImgAvatar();
		ui2.displayName = ui.getScreenName();
		ui2.gender = ui.getGender();
		ui2.pokerMoney = ui.getPokerMoney();
		ui2.state = ui.getPokerStatus();
		final Object o = ui2;

		final Object[] value = new Object[] { o };
		send(new PacketValue(500, value));
	}

	/**
	 * Only sets the flag; run exits at the end of its current pass.
	 */
	public void quit() {
		quit = true;
	}

	/**
	 * Every event passes through this one call, which runs on the input thread, so a slow
	 * dispatchEvent delays reading the next packet.
	 */
	public void send(PacketValue v) {
		handler.dispatchEvent(v);
	}

}
