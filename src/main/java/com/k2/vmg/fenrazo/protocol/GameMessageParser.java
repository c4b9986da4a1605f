/*
 * Turns decoded server messages into the loosely typed arrays and model objects that the game
 * screens read. Each static method casts its argument to one message type (ListValues,
 * AnswerMessage, GameResult, TableInfo, PhomMessage, SendCardMessage, ItemBalance or UserProfile),
 * reads its positional int and string vectors, and packs the values into fixed slots that the
 * caller reads by index. Integer values arrive as Long and are usually narrowed to int. Errors are
 * caught and printed, so callers get a partly filled array, a null slot, or null. The table-join
 * parsers also write shared state in TableSession.instance.accountName and
 * AppConfig.chanMyPosition.
 */
package com.k2.vmg.fenrazo.protocol;

import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.message.AnswerMessage;
import com.k2.vmg.fenrazo.message.CardRecipient;
import com.k2.vmg.fenrazo.message.GameResult;
import com.k2.vmg.fenrazo.message.ItemBalance;
import com.k2.vmg.fenrazo.message.ItemInfo;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.PhomMessage;
import com.k2.vmg.fenrazo.message.PlayerInfo;
import com.k2.vmg.fenrazo.message.PlayerResult;
import com.k2.vmg.fenrazo.message.MatchConfig;
import com.k2.vmg.fenrazo.message.SendCardMessage;
import com.k2.vmg.fenrazo.message.TableInfo;
import com.k2.vmg.fenrazo.message.UserProfile;
import com.k2.vmg.fenrazo.gambling.FinishResult;
import com.k2.vmg.fenrazo.gambling.BetResult;
import com.k2.vmg.fenrazo.gambling.CardResult;
import com.k2.vmg.fenrazo.gambling.CardUtils;
import com.k2.vmg.fenrazo.gambling.ChanPlayer;
import com.k2.vmg.fenrazo.gambling.GameRecord;
import com.k2.vmg.fenrazo.gambling.HouseInfo;
import com.k2.vmg.fenrazo.gambling.PhomPlayer;
import com.k2.vmg.fenrazo.gambling.PlayerAction;
import com.k2.vmg.fenrazo.gambling.PlayerEntry;
import com.k2.vmg.fenrazo.gambling.PlayerOutcome;
import com.k2.vmg.fenrazo.gambling.PokerPlayer;
import com.k2.vmg.fenrazo.gambling.RoomInfo;
import com.k2.vmg.fenrazo.gambling.RoomSnapshot;
import com.k2.vmg.fenrazo.gambling.TraiCayPlayer;
import com.k2.vmg.fenrazo.gambling.XocdiaPlayer;
import com.k2.vmg.fenrazo.parceableobject.AvatarInfo;
import com.k2.vmg.fenrazo.parceableobject.BacayPlayer;
import com.k2.vmg.fenrazo.parceableobject.LiengPlayer;
import com.k2.vmg.fenrazo.parceableobject.TienlenPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Holds no fields, so every method depends only on its argument, except for the table-join parsers
 * that write the shared session and config values.
 */
public class GameMessageParser {
	
	/**
	 * Returns a one-slot array holding a HouseInfo built from an AnswerMessage; the slot stays
	 * null if the cast, a lookup or the slot mapping fails.
	 */
	public static Object[] parseHeaderCards(Object obj) {
		Object[] ret = new Object[1];
		try {
			AnswerMessage as = (AnswerMessage) obj;
			ListValues valueList = as.getLstAnswer();
			Vector vt = valueList.getIntValues();
			Vector vt1 = valueList.getStringValues();
			
			// the long values give the 1-based slot of each string
			String[] sHeader = new String[vt.size()]; 
			for (int i = 0; i < sHeader.length; i++) {
				// Worked example: long values [2,1] with strings ["B","A"] give sHeader {"A","B"}.
				// A slot of 0, or one above the count, throws and leaves ret[0] null. A repeated
				// slot overwrites the earlier string and leaves another entry null.
				int index = (int) ((Long) vt.elementAt(i)).longValue() - 1;
				sHeader[index] = (String) vt1.elementAt(i);
			}

			// The answer id becomes the HouseInfo type and the content string becomes its card
			// text.
			int type = as.getId();
			String sCards = as.getContent();
			ret[0] = new HouseInfo(type, sCards, sHeader);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns {first string, Vector of Integer}; both slots are filled only after every step
	 * succeeds.
	 */
	public static Object[] parseStartIndex(Object obj) {
		Object[] ret = new Object[2];
		try {
			ListValues valueList = (ListValues) obj;
			Vector vt = valueList.getIntValues();
			Vector vt1 = valueList.getStringValues();
			Vector _startIndex = new Vector();
			// The long-to-int cast keeps only the low 32 bits, so values outside int range come
			// out changed.
			for (int i = 0; i < vt.size(); i++)
				_startIndex.add(Integer.valueOf((int) ((Long) vt.elementAt(i)).longValue()));

			// An empty string list throws here, and ret is returned with both slots null.
			String message = (String) vt1.elementAt(0);
			ret[0] = message;
			ret[1] = _startIndex;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns {Vector of Integer, first string}, the reverse slot order of parseStartIndex.
	 */
	public static Object[] parseByte1(Object obj) {
		Object[] ret = new Object[2];
		try {
			ListValues valueList = (ListValues) obj;
			// Logs the whole value list before parsing.
			System.out.println("=ChanStart|" + valueList);
			
			Vector vt = valueList.getIntValues();
		
			Vector _byte1 = new Vector();
			for (int i = 0; i < vt.size(); i++)
				_byte1.add(Integer.valueOf((int) ((Long) vt.elementAt(i)).longValue()));

			Vector vt1 = valueList.getStringValues();
			String byte0 = (String) vt1.elementAt(0);

			// Both slots are assigned together at the end, so any failure above leaves both null.
			ret[0] = _byte1;
			ret[1] = byte0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns {first string, first int value, second string}; needs at least one int and two
	 * strings.
	 */
	public static Object[] parseAddedCard(Object obj) {
		Object[] ret = new Object[3];
		try {
			ListValues valueList = (ListValues) obj;
			Vector vt = valueList.getIntValues();
			Vector vt1 = valueList.getStringValues();
			String addedCard = (String) vt1.elementAt(0);
			String turn = (String) vt1.elementAt(1);
			ret[0] = addedCard;
			// This slot holds the raw Long from the vector, not an Integer, so callers must cast
			// to Long.
			ret[1] = vt.elementAt(0);
			ret[2] = turn;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns {Vector of Integer, first string, second string}; fewer than two strings leaves
	 * every slot null.
	 */
	public static Object[] parseAButtonResult(Object obj) {
		Object[] ret = new Object[3];
		try {
			ListValues valueList = (ListValues) obj;
			System.out.println("=ChanDropCard|" + valueList);
			Vector vt = valueList.getIntValues();
			Vector vt1 = valueList.getStringValues();
			Vector vt2 = new Vector();
			for (int i = 0; i < vt.size(); i++)
				vt2.add(Integer.valueOf((int) ((Long) vt.elementAt(i)).longValue()));
			String srt1 = (String) vt1.elementAt(0);
			String str2 = (String) vt1.elementAt(1);
			ret[0] = vt2;
			ret[1] = srt1;
			ret[2] = str2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Always returns a GameRecord; on failure, the fields set before the throw are kept and the
	 * rest keep their defaults.
	 */
	public static GameRecord parseBResult(Object obj) {
		GameRecord m = new GameRecord();
		try {
			ListValues valuelist = (ListValues) obj;
			Vector vt = valuelist.getIntValues();
			// The int values pass through CardUtils.toIntVector before they are stored as the
			// record's cards.
			vt = CardUtils.toIntVector(vt);
			Vector vt1 = valuelist.getStringValues();
			m.name = (String) vt1.elementAt(0);
			m.avatar = (String) vt1.elementAt(1);
			m.rank = Integer.parseInt((String) vt1.elementAt(2));
			m.cards = vt;
			// String layout: 0 name, 1 avatar, 2 rank, 3 active flag, 4 score. The record is
			// active only when string 3 is exactly "1".
			m.active = ((String) vt1.elementAt(3)).equals("1");
			m.score = Integer.parseInt((String) vt1.elementAt(4));
			// Only active records carry strings 5 to 9, so an inactive record needs just five
			// strings.
			if (m.active){
				// These fields are read in the order 8, 7, 6, 9, 5. A missing or non-numeric value
				// stops the rest; for example, a bad string 6 leaves coins, level and timeLimit
				// unset, while timestamp and message are already set.
				m.timestamp = Long.parseLong((String) vt1.elementAt(8));
				m.message = (String) vt1.elementAt(7);
				m.coins = Long.parseLong((String) vt1.elementAt(6));
				m.level = Integer.parseInt((String) vt1.elementAt(9));
				m.timeLimit = Long.parseLong((String) vt1.elementAt(5));
			}
			System.out.println("VT=" + vt1);
			
			System.out.println("ZT PARSER="+m.name+"|"+m.score);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return m;
	}

	/**
	 * Returns null when the cast or the first string fails. With exactly one int it returns
	 * {message, Long}; with zero or several ints it returns {message}.
	 */
	public static Object[] parseAResult(Object obj) {
		Object[] ret = null;
		try {
			ListValues vl = (ListValues) obj;
			Vector vt = vl.getIntValues();
			String message = (String) vl.getStringValues().elementAt(0);
			if (vt.size() == 1) {
				ret = new Object[2];
				ret[0] = message;
				ret[1] = vt.elementAt(0);
			} else
				ret = new Object[1];
			// This assignment sits outside the unbraced else, so it runs on both branches.
			ret[0] = message;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns {Vector of Integer, copied Vector of String}.
	 */
	public static Object[] parseHeaderResult(Object obj) {
		Object[] ret = new Object[2];
		try {
			ListValues vl = (ListValues) obj;
			System.out.println("=ChanDraw|" + vl);
			Vector vtInt = vl.getIntValues();
			Vector vt = vl.getStringValues();
			Vector vtInt1 = new Vector();
			for (int i = 0; i < vtInt.size(); i++)
				vtInt1.add(Integer.valueOf((int) ((Long) vtInt.elementAt(i)).longValue()));

			Vector vt1 = new Vector();
			for (int i = 0; i < vt.size(); i++)
				vt1.add((String) vt.elementAt(i));

			ret[0] = vtInt1;
			ret[1] = vt1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns a RoomInfo, or null on any failure.
	 */
	public static RoomInfo parseHeaderInfo(
			Object obj) {
		RoomInfo m = null;
		try {
			ListValues vl = (ListValues) obj;
					  
			Vector vt = vl.getIntValues();
			Vector vt1 = vl.getStringValues();
			String mName = (String) vt1.elementAt(0);
			// Int slots feed the constructor in the order 0 (as int), 1, 5, 2, 3, so at least six
			// int values are required.
			m = new RoomInfo(mName,
					(int) ((Long) vt.elementAt(0)).longValue(),
					((Long) vt.elementAt(1)).longValue(),
					((Long) vt.elementAt(5)).longValue(),
					((Long) vt.elementAt(2)).longValue(),
					((Long) vt.elementAt(3)).longValue());
			m.areaName = "";
			// Int 4 holds the main room position. A value of -1 leaves areaName "" and roomName
			// untouched; any other value also requires strings 1 and 2.
			int _mainRoomPos = (int) ((Long) vt.elementAt(4)).longValue();
			if (_mainRoomPos != -1) {
				String areaName = (String) vt1.elementAt(1);
				String roomName = (String) vt1.elementAt(2);
				m.areaName = areaName;
				m.roomName = roomName;
				m.mainRoomPosition = _mainRoomPos;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Null is returned even when the RoomInfo was already built before the throw.
			m = null;
		}
		return m;
	}

	/**
	 * Returns {Vector of Integer, first string, second string}, with the same layout as
	 * parseAButtonResult.
	 */
	public static Object[] parseHeaderOriginX(Object obj) {
		Object[] ret = new Object[3];
		try {
			ListValues vl = (ListValues) obj;
			System.out.println("=ChanCatch|> " + vl);
			Vector vtInt = vl.getIntValues();
			Vector vt = vl.getStringValues();
			Vector vtInt1 = new Vector();
			for (int i = 0; i < vtInt.size(); i++)
				vtInt1.add(Integer.valueOf((int) ((Long) vtInt.elementAt(i)).longValue()));
			String srt1 = (String) vt.elementAt(0);
			String str2 = (String) vt.elementAt(1);
			ret[0] = vtInt1;
			ret[1] = srt1;
			ret[2] = str2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns {Vector of BetResult, host player name}, with one BetResult per PlayerResult in
	 * server order.
	 */
	public static Object[] parseGroupListItems(Object obj) {
		Object[] vt = new Object[2];
		try {
			GameResult as = (GameResult) obj;
			Vector v = as.getLstResult();
			Vector vt2 = new Vector();
			String duoibai = as.getHostPlayer();
			for (int i = 0; i < v.size(); i++) {
				PlayerResult ir = (PlayerResult) v.elementAt(i);
				// The player's point value, not its position, is passed as the BetResult position
				// argument.
				int posisi = ir.getPoint();
				String username = ir.getUsername();
				long money = ir.getBalance();
				long money2 = ir.getMoney();
				Vector vt1 = ir.getLstCardId();
				vt2.addElement(new BetResult(username, posisi, money, money2,
						vt1));
			}
			vt[0] = vt2;
			vt[1] = duoibai;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}

	/**
	 * Returns {Vector of PlayerOutcome}, with one entry per PlayerResult.
	 */
	public static Object[] parseResultList(Object obj) {
		Object[] vt = new Object[1];
		try {
			GameResult as = (GameResult) obj;
			Vector vt2 = new Vector();
			Vector vt1 = as.getLstResult();
			for (int i = 0; i < vt1.size(); i++) {
				PlayerResult ir = (PlayerResult) vt1.elementAt(i);
				int posisi = (int) ir.getPosition();
				String username = ir.getUsername();
				long money = ir.getBalance();
				long money2 = ir.getMoney();
				int res;
				// Only a strictly positive money change counts as a win; for example, money 0 or
				// -50 gives false.
				if (ir.getMoney() > 0)
					res = 1;
				else
					res = 0;
				vt2.addElement(new PlayerOutcome(username,
						posisi, res == 1, money, money2));
			}
			vt[0] = vt2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}

	/**
	 * Returns {Vector of PlayerAction}, built from point, balance, money, big-winner type, cards
	 * and position.
	 */
	public static Object[] parseEntries(Object obj) {
		Object[] vt = new Object[1];
		try {
			GameResult as = (GameResult) obj;
			Vector vt1 = as.getLstResult();
			Vector vt2 = new Vector();
			for (int i = 0; i < vt1.size(); i++) {
				PlayerResult ir = (PlayerResult) vt1.elementAt(i);
				int seat = (int) ir.getPoint();
				String username = ir.getUsername();
				long money = ir.getBalance();
				long money2 = ir.getMoney();
				int _resultType = ir.getBigWinner();
			
				// Card ids are passed through CardUtils.toIntVector before they are stored.
				Vector vt3 = CardUtils.toIntVector(ir.getLstCardId());
				vt2.addElement(new PlayerAction(username,
						seat, money, money2, _resultType, vt3, (int) ir.getPoint(), ir.getPosition()));
			}

			vt[0] = vt2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}
	
	/**
	 * Returns {Vector of FinishResult}, holding only username, balance and money change per
	 * player.
	 */
	public static Object[] parseRoomList(Object obj) {
		Object[] vt = new Object[1];
		try {
			GameResult as = (GameResult) obj;
			Vector vt1 = as.getLstResult();
			Vector vt2 = new Vector();
			for (int i = 0; i < vt1.size(); i++) {
				PlayerResult ir = (PlayerResult) vt1.elementAt(i);
				String username = ir.getUsername();
				long money = ir.getBalance();
				long money2 = ir.getMoney();
				vt2.addElement(new FinishResult(username,
						money, money2));
			}
			vt[0] = vt2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}
	
	/**
	 * Returns {Vector of RoomSnapshot}, with one snapshot per PlayerResult.
	 */
	public static Object[] parseUserFinalResultList(Object obj) {
		Object[] vt = new Object[1];
		try {
			GameResult as = (GameResult) obj;
			Vector vt1 = as.getLstResult();
			Vector vt2 = new Vector();
			for (int i = 0; i < vt1.size(); i++) {
				PlayerResult ir = (PlayerResult) vt1.elementAt(i);
				int seat = (int) ir.getPoint();
				String username = ir.getUsername();
				long money = ir.getBalance();
				long money2 = ir.getMoney();
				// Only a big-winner value of 1 gives ">", which the next line turns back into
				// true; 0, 2 or any other value gives false.
				String res = (ir.getBigWinner()==1) ? ">" : "";
				vt2.addElement(new RoomSnapshot(username,
						seat, money, money2, (res.equals(">")), (int) ir.getPosition(), ir.getLstCardId(), (int) ir.getPoint(), ir.getTlThoi()));
			}
			vt[0] = vt2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}

	/**
	 * Returns {Vector of CardResult}, with the point as the seat, the position, the raw card ids,
	 * balance and money.
	 */
	public static Object[] parseCardResults(Object obj) {
		Object[] vt = new Object[1];
		try {
			Vector vt1 = ((GameResult) obj).getLstResult();
			Vector vt2 = new Vector();
			for (int i = 0; i < vt1.size(); i++) {
				PlayerResult ir = (PlayerResult) vt1.elementAt(i);
				int seat = (int) ir.getPoint();
				String username = ir.getUsername();
				int posisi = (int) ir.getPosition();
				Vector cards = ir.getLstCardId();
				long money = ir.getBalance();
				long money2 = ir.getMoney();
				vt2.addElement(new CardResult(seat, username, posisi, cards,
						money, money2));
			}
			vt[0] = vt2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}

	/**
	 * Returns {user name, turn text, Vector of card groups}, where each group is a Vector of
	 * Integer taken from one ListValues.
	 */
	public static Object[] parsePhomGroups(Object obj) {
		Object[] ret = new Object[3];
		try {
			PhomMessage pm = (PhomMessage) obj;
			String name = pm.getUserHa();
			String text = pm.getTurn();
			// A null turn becomes "", so ret[1] is never null after success.
			String note = text == null ? "" : text;
			Vector groups = new Vector();
			Vector vt = pm.getListPhom();
			for (int i = 0; i < vt.size(); i++) {
				Vector vtInt = ((ListValues) vt.elementAt(i)).getIntValues();
				Vector vtInt1 = new Vector();
				for (int j = 0; j < vtInt.size(); j++)
					vtInt1.add(Integer.valueOf(((Long) vtInt.elementAt(j)).intValue()));
				groups.addElement(vtInt1);
			}
			// All three slots are set only after every group has been parsed, so a bad group
			// leaves the whole array empty.
			ret[0] = name;
			ret[1] = note;
			ret[2] = groups;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns {Vector of PlayerEntry, turn}; each entry pairs the message's sender with one
	 * recipient and that recipient's cards.
	 */
	public static Object[] parseWalletList(Object obj) {
		Object[] vt = new Object[2];
		Vector vt2 = new Vector();
		try {
			SendCardMessage as = (SendCardMessage) obj;
			String sb = as.getUsername();
			String shu = as.getTurn();
			Vector vt1 = as.getLstSendCard();
			for (int i = 0; i < vt1.size(); i++) {
				CardRecipient scc = (CardRecipient) vt1
						.elementAt(i);
				String username = scc.getToUser();
				Vector cards = scc.getLstCardId();
				vt2.addElement(new PlayerEntry(sb, username,
						cards));
			}
			// vt2 is created before the try, but it is stored only if the whole loop completes.
			vt[0] = vt2;
			vt[1] = shu;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}

	/**
	 * Returns {Vector of Integer, copied Vector of String}, with the same layout as
	 * parseHeaderResult.
	 */
	public static Object[] parseHeaderPlacement(Object obj) {
		Object[] ret = new Object[2];
		try {
			ListValues vl = (ListValues) obj;
			System.out.println("=ChanDuoibai|" + vl);
			Vector vtInt = vl.getIntValues();
			Vector vt = vl.getStringValues();
			Vector vtInt1 = new Vector();
			for (int i = 0; i < vtInt.size(); i++)
				vtInt1.add(Integer.valueOf((int) ((Long) vtInt.elementAt(i)).longValue()));

			Vector vt1 = new Vector();
			for (int i = 0; i < vt.size(); i++)
				vt1.add((String) vt.elementAt(i));

			ret[0] = vtInt1;
			ret[1] = vt1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns {Vector of Integer, first string, second string}; needs at least two strings.
	 */
	public static Object[] parseHeaderIndices(Object obj) {
		Object[] ret = new Object[3];
		try {
			ListValues vl = (ListValues) obj;
			System.out.println("=ChanChiubai|" + vl);
			Vector vtInt = vl.getIntValues();
			Vector vt = vl.getStringValues();
			Vector vtInt1 = new Vector();
			for (int i = 0; i < vtInt.size(); i++)
				vtInt1.add(Integer.valueOf((int) ((Long) vtInt.elementAt(i)).longValue()));

			String srt1 = (String) vt.elementAt(0);
			String str2 = (String) vt.elementAt(1);

			ret[0] = vtInt1;
			ret[1] = srt1;
			ret[2] = str2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns {Vector of Integer, copied Vector of String}, with the same two-list layout.
	 */
	public static Object[] parseBetResultList(Object obj) {
		Object[] ret = new Object[2];
		try {
			ListValues vl = (ListValues) obj;
			System.out.println("=ChanBochiu|" + vl);
			Vector vtInt = vl.getIntValues();
			Vector vt = vl.getStringValues();
			Vector vtInt1 = new Vector();
			for (int i = 0; i < vtInt.size(); i++)
				vtInt1.add(Integer.valueOf((int) ((Long) vtInt.elementAt(i)).longValue()));

			Vector vt1 = new Vector();
			for (int i = 0; i < vt.size(); i++)
				vt1.add((String) vt.elementAt(i));

			ret[0] = vtInt1;
			ret[1] = vt1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns {Vector of Integer, first string, second string}, like parseHeaderIndices.
	 */
	public static Object[] parseResultHeaders(Object obj) {
		Object[] ret = new Object[3];
		try {
			ListValues vl = (ListValues) obj;
			System.out.println("=ChanBiBao|" + vl);
			Vector vtInt = vl.getIntValues();
			Vector vt = vl.getStringValues();
			Vector vtInt1 = new Vector();
			for (int i = 0; i < vtInt.size(); i++)
				vtInt1.add(Integer.valueOf((int) ((Long) vtInt.elementAt(i)).longValue()));

			String srt1 = (String) vt.elementAt(0);
			String str2 = (String) vt.elementAt(1);

			ret[0] = vtInt1;
			ret[1] = srt1;
			ret[2] = str2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * Returns {Vector of Integer}; the string values are not read.
	 */
	public static Object[] parseBaisPositions(Object obj) {
		Object[] ret = new Object[1];
		try {
			ListValues vl = (ListValues) obj;
			System.out.println("=ChanXemnoc|" + vl);
			Vector vtInt = vl.getIntValues();
			Vector vtInt1 = new Vector();
			for (int i = 0; i < vtInt.size(); i++)
				vtInt1.add(Integer.valueOf((int) ((Long) vtInt.elementAt(i)).longValue()));

			ret[0] = vtInt1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns {string, Long, Long, Long, Integer} from the first string and the first four int
	 * values.
	 */
	public static Object[] parseKoins(Object obj) {
		Object[] ret = new Object[5];
		try {
			ListValues vl = (ListValues) obj;
			System.out.println("=ChanFeedChickenKoin|" + vl);
			Vector vtInt = vl.getIntValues();
			Vector vt = vl.getStringValues();
			// Unboxing needs a non-null Long; fewer than four ints throws, and all slots stay null
			// because they are filled at the end.
			long koin = (Long) vtInt.elementAt(0);
			long minimum = (Long) vtInt.elementAt(1);
			long koin_2 = (Long) vtInt.elementAt(2);
			int seconds = (int) ((Long) vtInt.elementAt(3)).longValue();
			String srt1 = (String) vt.elementAt(0);

			ret[0] = srt1;
			ret[1] = koin;
			ret[2] = minimum;
			ret[3] = koin_2;
			ret[4] = seconds;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns {Vector of Record, Long balance}, or null on failure.
	 */
	public static Object[] parseItemBalance(Object obj) {
		Object[] ret = null;
		try {
			ItemBalance ibc = (ItemBalance) obj;
			
			Vector player = new Vector();
			Vector vt = ibc.getItems();
			for (int i = 0; i < vt.size(); i++) {
				ItemInfo ic = (ItemInfo) vt.elementAt(i);
				// Each Record carries only the item id and quantity; its other fields get "" or 0.
				player.addElement(new Record(
						ic.getId(), "", 0,
						ic.getQuantity(), 0, ""));
			}
			
			long koin = ibc.getBalance();

			ret = new Object[2];
			ret[0] = player;
			ret[1] = new Long(koin);
		} catch (Exception e) {
			ret = null;
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns {players, base bet, table name, my position}, or null if any player fails to parse.
	 * The players array keeps the server's order and size. A flag counts as true only when it
	 * equals 1.
	 */
	public static Object[] parseHeaderBacay(Object obj) {
		Object[] ret = null;
		try {
			TableInfo ta = (TableInfo) obj;

			Vector players = ta.getPlayers();
			BacayPlayer[] owner = new BacayPlayer[players
					.size()];
			// The players array keeps the server's size and order, so owner[i] matches players[i].
			for (int i = 0; i < owner.length; i++) {
				PlayerInfo phc = (PlayerInfo) players
						.elementAt(i);
				boolean isPlay = phc.getIsPlaying() == 1;
				Vector other_cards = phc.getCards();
				ArrayList cards = new ArrayList();
				for (int j = 0; j < other_cards.size(); j++) {
					// Each card element must already be an Integer; any other type throws, and the
					// whole method returns null.
					cards.add((Integer) other_cards.get(j));
				}
				BacayPlayer phuser = new BacayPlayer(
						phc.getUsername(), 
						phc.getBalance(),
						"",
						phc.getSeatPosition(),
						phc.getIsReady() == 1,
						phc.getIsHost() == 1,
						isPlay,
						cards);
				phuser.level = phc.getLevel();
				phuser.displayName = phc.getScreenName();
				// The gender value is used as the selected avatar here and again as avatarId
				// below.
				int _avatarSelected = phc.getGender();
				Vector avatars = phc.getLstAvatarId();
				ArrayList arrAvatars = new ArrayList();
				for (int j = 0; j < avatars.size(); j++) {
					arrAvatars.add((Integer) avatars.get(j));
				}
				phuser.avatarInfo = new AvatarInfo(_avatarSelected, arrAvatars);

				phuser.betAmount = phc.getBlind();
				phuser.experience = phc.getExperience();
				phuser.vipLevel = phc.getVipLevel();
				phuser.avatarId = phc.getGender();
				phuser.status = phc.getStatus();
				owner[i] = phuser;
			}

			// Slot 3 is filled from getSpeedType.
			ret = new Object[4];
			ret[0] = owner;
			ret[1] = ta.getBlind();
			ret[2] = ta.getTableName();
			ret[3] = ta.getSpeedType();
		} catch (Exception e) {
			ret = null;
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Returns {players, base bet, table name, max players, player position, my position}, or null
	 * on failure. A player is the dealer only when its role is 1.
	 */
	public static Object[] parseHeaderLieng(Object obj) {
		Object[] ret = null;
		try {

			TableInfo ta = (TableInfo) obj;

			Vector players = ta.getPlayers();
			LiengPlayer[] owner = new LiengPlayer[players
					.size()];
			// Builds one LiengPlayer per entry in server order; a failure on any player makes the
			// method return null.
			for (int i = 0; i < owner.length; i++) {
				PlayerInfo phc = (PlayerInfo) players
						.elementAt(i);
				boolean isPlay = phc.getIsPlaying() == 1;

				LiengPlayer phuser = new LiengPlayer(
						phc.getUsername(), phc.getBalance(),
						"", phc.getSeatPosition(),
						phc.getIsReady() == 1, phc.getIsHost() == 1,
						isPlay);
				phuser.level = phc.getLevel();
				phuser.displayName = phc.getScreenName();
				int _avatarSelected = phc.getGender();
				Vector avatars = phc.getLstAvatarId();
				ArrayList arrAvatars = new ArrayList();
				for (int j = 0; j < avatars.size(); j++) {
					arrAvatars.add((Integer) avatars.get(j));
				}
				phuser.avatarInfo = new AvatarInfo(_avatarSelected, arrAvatars);
				phuser.betAmount = phc.getBlind();
				phuser.vipLevel = phc.getVipLevel();
				
				phuser.dealer = phc.getRole() == 1;
				System.out.println("PLAYER="+phc.getRole());
				
				// Card values must be Integers, so a bad element here also fails the whole parse.
				Vector other_cards = phc.getCards();
				ArrayList cards = new ArrayList();
				for (int j = 0; j < other_cards.size(); j++) {
					cards.add((Integer) other_cards.get(j));
				}
				phuser.experience = phc.getExperience();
				phuser.avatarId = phc.getGender();
				phuser.vipLevel = phc.getVipLevel();
				phuser.status = phc.getStatus();
				
				owner[i] = phuser;
			}

			// Slots 3, 4 and 5 come from getMaxTo, getChickenKoin and getSpeedType, in that order.
			ret = new Object[6];
			ret[0] = owner;
			ret[1] = ta.getBlind();
			ret[2] = ta.getTableName();
			ret[3] = ta.getMaxTo();
			ret[4] = ta.getChickenKoin();
			ret[5] = ta.getSpeedType();
		} catch (Exception e) {
			ret = null;
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Returns {players, base bet, total questions, current question number, current question as
	 * HouseInfo or null, turn}, or null on failure.
	 */
	public static Object[] parseHeaderTraiCay(Object obj) {
		Object[] ret = null;
		try {
			TableInfo ta = (TableInfo) obj;

			Vector players = ta.getPlayers();
			TraiCayPlayer[] owner = new TraiCayPlayer[players
					.size()];
			for (int i = 0; i < owner.length; i++) {
				PlayerInfo phc = (PlayerInfo) players
						.elementAt(i);
				boolean isPlay = phc.getIsPlaying() == 1;

				// The current answer and the point are passed into the TraiCayPlayer constructor;
				// this player gets no display name, experience or VIP level.
				int cQc = phc.getOlpCurrentAnswer();
				int trc = phc.getOlpPoint();

				TraiCayPlayer phuser = new TraiCayPlayer(
						phc.getUsername(), phc.getBalance(),
						"", phc.getSeatPosition(),
						phc.getIsReady() == 1, phc.getIsHost() == 1,
						isPlay, cQc, trc);
				phuser.level = phc.getLevel();
				int _avatarSelected = phc.getGender();
				Vector avatars = phc.getLstAvatarId();
				ArrayList arrAvatars = new ArrayList();
				for (int j = 0; j < avatars.size(); j++) {
					arrAvatars.add((Integer) avatars.get(j));
				}
				phuser.avatarInfo = new AvatarInfo(_avatarSelected, arrAvatars);

				owner[i] = phuser;
			}

			Long _baseBetting = new Long(ta.getBlind());
			Integer _numLoc = new Integer(ta.getOlpTotalQuestion());
			Integer _houseIndex = new Integer(ta.getOlpCurrentQuestionNumber());
			// With no current question, slot 4 is null and the other slots are still filled.
			AnswerMessage as = ta.getOlpCurrentQuestion();
			HouseInfo _house;
			if (as != null) {
				ListValues valueList = as.getLstAnswer();
				Vector vt = valueList.getIntValues();
				Vector vt1 = valueList.getStringValues();
				String[] sHeader = new String[vt.size()]; 
				for (int i = 0; i < sHeader.length; i++) {
					// This uses the same 1-based slot mapping as parseHeaderCards, but a bad slot
					// here makes the whole method return null.
					int index = (int) ((Long) vt.elementAt(i)).longValue() - 1;
					sHeader[index] = (String) vt1.elementAt(i);
				}
				int type = as.getId();
				String sCards = as.getContent();
				_house = new HouseInfo(type, sCards, sHeader);
			} else {
				_house = null;
			}
			
			ret = new Object[6];
			ret[0] = owner;
			ret[1] = _baseBetting;
			ret[2] = _numLoc;
			ret[3] = _houseIndex;
			ret[4] = _house;
			ret[5] = ta.getTurn();
		} catch (Exception e) {
			ret = null;
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns {players, base bet, table name, table name}; slots 2 and 3 hold the same value.
	 */
	public static Object[] parseHeaderTienLen(Object obj) {
		// Returns the player array and base bet, or null on failure; the speed type is used to
		// find the local player's seat.
		Object[] ret = null;
		try {
			TableInfo ta = (TableInfo) obj;
			int myPos = ta.getSpeedType();

			Vector players = ta.getPlayers();
			TienlenPlayer[] owner = new TienlenPlayer[players
					.size()];
			for (int i = 0; i < owner.length; i++) {
				PlayerInfo phc = (PlayerInfo) players
						.elementAt(i);
				boolean isPlay = phc.getIsPlaying() == 1;

				// The account name is set only while it is still null, from the first player whose
				// seat equals myPos; later joins leave it unchanged.
				if (TableSession.instance.accountName == null)
					if (myPos == phc.getSeatPosition())
						TableSession.instance.accountName = phc.getUsername();

				TienlenPlayer phuser = new TienlenPlayer(
						phc.getUsername(), phc.getBalance(),
						"", phc.getSeatPosition(),
						phc.getIsReady() == 1, phc.getIsHost() == 1,
						isPlay);
				phuser.level = phc.getLevel();
				phuser.displayName = phc.getScreenName();
				int _avatarSelected = phc.getGender();
				Vector avatars = phc.getLstAvatarId();
				ArrayList arrAvatars = new ArrayList();
				for (int j = 0; j < avatars.size(); j++) {
					arrAvatars.add((Integer) avatars.get(j));
				}
				phuser.avatarInfo = new AvatarInfo(_avatarSelected, arrAvatars);
				
				// Only the count of remaining cards is stored, not the cards themselves.
				int other_cards = phc.getTlNumCardLeft();
				phuser.cardsLeft = other_cards;
				phuser.experience = phc.getExperience();
				phuser.vipLevel = phc.getVipLevel();
				phuser.avatarId = phc.getGender();
				phuser.status = phc.getStatus();
				
				owner[i] = phuser;
			}

			Long _baseBetting = new Long(ta.getBlind());
			
			ret = new Object[4];
			ret[0] = owner;
			ret[1] = _baseBetting;
			ret[2] = ta.getTableName();
			ret[3] = ta.getTableName();
		} catch (Exception e) {
			ret = null;
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns {players, base bet, table name, turn, player position, max players, table
	 * cards}, or null on failure.
	 */
	public static Object[] parseHeaderPoker(Object obj) {
		// Slots 3 to 6 hold the turn, the chicken-koin value, the max player count and the table
		// cards vector as received.
		Object[] ret = null;
		try {

			TableInfo ta = (TableInfo) obj;

			Vector players = ta.getPlayers();
			PokerPlayer[] owner = new PokerPlayer[players
					.size()];
			for (int i = 0; i < owner.length; i++) {
				PlayerInfo phc = (PlayerInfo) players
						.elementAt(i);
				boolean isPlay = phc.getIsPlaying() == 1;

				PokerPlayer phuser = new PokerPlayer(
						phc.getUsername(), phc.getBalance(),
						"", phc.getSeatPosition(),
						phc.getIsReady() == 1, phc.getIsHost() == 1,
						isPlay);
				phuser.level = phc.getLevel();
				phuser.displayName = phc.getScreenName();
				int _avatarSelected = phc.getGender();
				Vector avatars = phc.getLstAvatarId();
				ArrayList arrAvatars = new ArrayList();
				for (int j = 0; j < avatars.size(); j++) {
					arrAvatars.add((Integer) avatars.get(j));
				}
				phuser.avatarInfo = new AvatarInfo(_avatarSelected, arrAvatars);
				
				phuser.experience = phc.getExperience();
				phuser.vipLevel = phc.getVipLevel();
				phuser.avatarId = phc.getGender();
				
				// The ArrayList constructor copies the card elements, so later changes to this
				// list do not touch the message's vector.
				phuser.cards = new ArrayList(phc.getCards());
				// The pot money is stored as the player's bet amount, and the poker status becomes
				// its state.
				phuser.betAmount = phc.getPokerPotMoney(); 
				phuser.state = phc.getPokerStatus();
				
				phuser.status = phc.getStatus();
				owner[i] = phuser;
			}

			Long _baseBetting = ta.getBlind();
			String _turnName = ta.getTableName();
			String _turnNote = ta.getTurn();
			Long _time = ta.getChickenKoin();
			Long _maxPlayers = ta.getMaxTo();
			
			Vector pCards = ta.getACards();
			System.out.println("MAXPLA="+_maxPlayers);
			
			ret = new Object[7];
			ret[0] = owner;
			ret[1] = _baseBetting;
			ret[2] = _turnName;
			ret[3] = _turnNote;
			ret[4] = _time;
			ret[5] = _maxPlayers;
			ret[6] = pCards;
		} catch (Exception e) {
			ret = null;
			e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * Returns {players, base bet, table name, player position, max players}, or null on failure.
	 */
	public static Object[] parseHeaderXocdia(Object obj) {
		// Returns {players, base bet, table name, chicken-koin value, max players}, or null on
		// failure.
		Object[] ret = null;
		try {
			TableInfo ta = (TableInfo) obj;

			Vector players = ta.getPlayers();
			XocdiaPlayer[] owner = new XocdiaPlayer[players
					.size()];
			for (int i = 0; i < owner.length; i++) {
				PlayerInfo phc = (PlayerInfo) players
						.elementAt(i);
				boolean isPlay = phc.getIsPlaying() == 1;

				XocdiaPlayer phuser = new XocdiaPlayer(
						phc.getUsername(), phc.getBalance(),
						"", phc.getSeatPosition(),
						phc.getIsReady() == 1, phc.getIsHost() == 1,
						isPlay);
				phuser.level = phc.getLevel();
				phuser.displayName = phc.getScreenName();
				int _avatarSelected = phc.getGender();
				Vector avatars = phc.getLstAvatarId();
				ArrayList arrAvatars = new ArrayList();
				for (int j = 0; j < avatars.size(); j++) {
					arrAvatars.add((Integer) avatars.get(j));
				}
				phuser.avatarInfo = new AvatarInfo(_avatarSelected, arrAvatars);
				
				phuser.experience = phc.getExperience();
				phuser.vipLevel = phc.getVipLevel();
				phuser.avatarId = phc.getGender();
				
				phuser.status = phc.getStatus();
				
				owner[i] = phuser;
			}

			// These values are read after the player loop, so a bad player stops the parse before
			// they are read.
			Long _baseBetting = ta.getBlind();
			
			String _turnSpeed = ta.getTableName();
			Long _time = ta.getChickenKoin();
			Long _maxPlayers = ta.getMaxTo();
			System.out.println("MAXPLA="+_maxPlayers);
			
			ret = new Object[5];
			ret[0] = owner;
			ret[1] = _baseBetting;
			ret[2] = _turnSpeed;
			ret[3] = _time;
			ret[4] = _maxPlayers;
		} catch (Exception e) {
			ret = null;
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Returns {players, base bet, table name}, or null on failure.
	 */
	public static Object[] parseHeaderPhom(Object obj) {
		Object[] ret = null;
		try {
			TableInfo ta = (TableInfo) obj;
			// The speed type is the seat used to pick the local account name in the loop below.
			int myPos = ta.getSpeedType();

			Vector players = ta.getPlayers();
			PhomPlayer[] owner = new PhomPlayer[players
					.size()];
			for (int i = 0; i < owner.length; i++) {
				PlayerInfo phc = (PlayerInfo) players
						.elementAt(i);
				boolean isPlay = phc.getIsPlaying() == 1;

				// The account name is written once, from the player seated at myPos, and only
				// while it is still null.
				if (TableSession.instance.accountName == null)
					if (myPos == phc.getSeatPosition())
						TableSession.instance.accountName = phc.getUsername();
				System.out.println("USERNAME +" + phc.getUsername());

				PhomPlayer phuser = new PhomPlayer(
						phc.getUsername(), phc.getBalance(),
						"", phc.getSeatPosition(),
						phc.getIsReady() == 1, phc.getIsHost() == 1,
						isPlay);
				phuser.level = phc.getLevel();
				phuser.displayName = phc.getScreenName();
				int _avatarSelected = phc.getGender();
				Vector avatars = phc.getLstAvatarId();
				ArrayList arrAvatars = new ArrayList();
				for (int j = 0; j < avatars.size(); j++) {
					arrAvatars.add((Integer) avatars.get(j));
				}
				phuser.avatarInfo = new AvatarInfo(_avatarSelected, arrAvatars);

				// Taken, shown and discarded cards are appended to whatever the PhomPlayer's lists
				// already hold.
				phuser.takenCards.addAll(phc.getPhomLstStealCard());
				phuser.shownCards.addAll(phc.getPhomLstShowCard());
				phuser.discardedCards.addAll(phc.getPhomLstPlayCard());
				
				phuser.experience = phc.getExperience();
				phuser.vipLevel = phc.getVipLevel();
				phuser.avatarId = phc.getGender();
				
				phuser.status = phc.getStatus();
				
				// -1 separates the card groups
				Vector other_cards = phc.getCards();
				List cardz = new ArrayList();
				List card = new ArrayList();
				// Worked example: [3,5,-1,7] gives [[3,5],[7]]. [3,-1] gives [[3]], because the
				// empty tail is skipped. A leading -1, or two -1 in a row, adds an empty group.
				for (int j = 0; j < other_cards.size(); j++) {
					Integer card1 = (Integer) other_cards.get(j);
					// Unboxing for the comparison throws on a null element, which makes the whole
					// method return null.
					if (card1 == -1) {
						cardz.add(card);
						card = new ArrayList();
					} else
						card.add(card1);
					if (j == other_cards.size() - 1)
						if (card.size() > 0)
							cardz.add(card);
				}
				phuser.cardGroups = cardz;
				owner[i] = phuser;
			}
			System.out.println("K PLAYER="+owner.length);
			Long blind = ta.getBlind();
			String sName = ta.getTableName();

			// Only three slots are returned here, unlike the six of parseHeaderChan.
			ret = new Object[3];
			ret[0] = owner;
			ret[1] = blind;
			ret[2] = sName;
		} catch (Exception e) {
			ret = null;
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Here the username match uses the player position, while AppConfig.chanMyPosition receives my
	 * position. Returns {players, base bet, table name, house count, house index, table cards}.
	 */
	public static Object[] parseHeaderChan(Object obj) {
		Object[] ret = null;
		try {
			TableInfo ta = (TableInfo) obj;
			// The chicken-koin value is narrowed to int and used as the seat for picking the
			// account name.
			int myPos = (int) ta.getChickenKoin();
			int mm = ta.getOlpTotalQuestion();
			Vector dBtns = ta.getACards();
			int houseU = ta.getOlpCurrentQuestionNumber();
			ta.getMaxTo();
			System.out.println("=ChanTableJoinRes|> numLoc: " + mm + "|houseU: "
					+ houseU + "|vbao: " + dBtns);
			System.out.println(" ---------- MYPOS:" + myPos);

			// The speed type is written to the shared AppConfig value before the players are
			// parsed, so it stays set even if a later step fails.
			AppConfig.chanMyPosition = ta.getSpeedType();
			Vector players = ta.getPlayers();
			ChanPlayer[] owner = new ChanPlayer[players
					.size()];
			for (int i = 0; i < owner.length; i++) {
				PlayerInfo phc = (PlayerInfo) players
						.elementAt(i);
				boolean isPlay = phc.getIsPlaying() == 1;

				// The account name is set only while it is null, from the player whose seat equals
				// myPos.
				if (TableSession.instance.accountName == null)
					if (myPos == phc.getSeatPosition())
						TableSession.instance.accountName = phc.getUsername();
				System.out.println("USERNAME +" + phc.getUsername());

				ChanPlayer phuser = new ChanPlayer(
						phc.getUsername(), phc.getBalance(),
						"", phc.getSeatPosition(),
						phc.getIsReady() == 1,
						phc.getIsHost() == 1,
						isPlay);
				phuser.level = phc.getLevel();
				phuser.displayName = phc.getScreenName();
				int _avatarSelected = phc.getGender();
				Vector avatars = phc.getLstAvatarId();
				ArrayList arrAvatars = new ArrayList();
				for (int j = 0; j < avatars.size(); j++) {
					arrAvatars.add((Integer) avatars.get(j));
				}
				phuser.avatarInfo = new AvatarInfo(_avatarSelected,
						arrAvatars);

				// The card vectors from the message are assigned directly, with no new list built.
				phuser.meldCards = phc.getPhomLstStealCard();
				phuser.playedCards = phc.getPhomLstPlayCard();
				phuser.drawnCards = phc.getCards();
				phuser.experience = phc.getExperience();
				phuser.vipLevel = phc.getVipLevel();
				phuser.avatarId = phc.getGender();
				
				phuser.status = phc.getStatus();
				phuser.role = phc.getRole();
				
				owner[i] = phuser;
			}
			System.out.println("K PLAYER=" + owner.length);

			Long blind = ta.getBlind();
			String sName = ta.getTableName();
			ret = new Object[6];
			ret[0] = owner;
			ret[1] = blind;
			ret[2] = sName;
			// Slots 3 and 4 hold the total-question and current-question values, boxed as Integer;
			// slot 5 holds the card vector as received.
			ret[3] = new Integer(mm);
			ret[4] = new Integer(houseU);
			ret[5] = dBtns;
		} catch (Exception e) {
			ret = null;
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Returns the first three int values as raw Longs; fewer than three leaves every slot null.
	 */
	public static Object[] parseH_6CallBet(Object obj) {
		Object[] ret = new Object[3];
		try {
			ListValues valueList = (ListValues) obj;
			Vector vt = valueList.getIntValues();
			ret[0] = vt.elementAt(0);
			ret[1] = vt.elementAt(1);
			ret[2] = vt.elementAt(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Uses the same three-Long layout as parseH_6CallBet.
	 */
	public static Object[] parseDistribute(Object obj) {
		Object[] ret = new Object[3];
		try {
			ListValues valueList = (ListValues) obj;
			Vector vt = valueList.getIntValues();
			ret[0] = vt.elementAt(0);
			ret[1] = vt.elementAt(1);
			ret[2] = vt.elementAt(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Fills only slots 0 to 2 (two strings and the first int as a Long), so slots 3 and 4 are
	 * always null.
	 */
	public static Object[] parseICHeader(Object obj) {
		Object[] ret = new Object[5];
		try {
			ListValues valueList = (ListValues) obj;
			Vector vt = valueList.getIntValues();
			Vector vt1 = valueList.getStringValues();
			String mname = (String) vt1.elementAt(0);
			String mcard = (String) vt1.elementAt(1);
			ret[0] = mname;
			ret[1] = mcard;
			ret[2] = vt.elementAt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Uses the same layout as parseICHeader, and its slots 3 and 4 also stay null.
	 */
	public static Object[] parseFeed(Object obj) {
		Object[] ret = new Object[5];
		try {
			ListValues valueList = (ListValues) obj;
			Vector vt = valueList.getIntValues();
			Vector vt1 = valueList.getStringValues();
			String mname = (String) vt1.elementAt(0);
			String mcard = (String) vt1.elementAt(1);
			ret[0] = mname;
			ret[1] = mcard;
			ret[2] = vt.elementAt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns the string values as an array in order; an empty list gives a zero-length array, and
	 * a failure gives {""}.
	 */
	public static Object[] parseActions(Object obj) {
		Object[] vt;
		try {
			ListValues vl = (ListValues) obj;
			Vector vt2 = vl.getStringValues();
			vl.getIntValues();
			vt = new Object[vt2.size()];
			for (int i = 0; i < vt2.size(); i++) {
				vt[i] = vt2.get(i);
			}
			return vt;
		} catch (Exception e) {
			e.printStackTrace();
			vt = new Object[1];
			vt[0] = "";
		}
		return vt;
	}

	/**
	 * Returns {three strings, first int as Integer}; all three strings and one int are required.
	 */
	public static Object[] parseBaseBettingResult(
			Object obj) {
		Object[] ret = new Object[4];
		try {
			ListValues vl = (ListValues) obj;
			Vector vt = vl.getStringValues();
			Vector vt2 = vl.getIntValues();

			String cmd = (String) vt.elementAt(0);
			String obs = (String) vt.elementAt(1);
			String mbetting = (String) vt.elementAt(2);

			int r1 = ((Long) vt2.elementAt(0)).intValue();
			ret[0] = cmd;
			ret[1] = obs;
			ret[2] = mbetting;
			ret[3] = new Integer(r1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns {first string, ints 0, 1, 2, 4 and 5 as Integer}. Int 3 is read past, not returned,
	 * so six int values are required.
	 */
	public static Object[] parseThuBai(Object obj) {
		Object[] ret = new Object[6];
		try {
			ListValues valueList = (ListValues) obj;
			Vector vt1 = valueList.getStringValues();
			Vector vt = valueList.getIntValues();
			String mname = (String) vt1.elementAt(0);
			int v0 = ((Long) vt.elementAt(0)).intValue();
			int v1 = ((Long) vt.elementAt(1)).intValue();
			int v2 = ((Long) vt.elementAt(2)).intValue();
			int v4 = ((Long) vt.elementAt(4)).intValue();
			int v5 = ((Long) vt.elementAt(5)).intValue();
			ret[0] = mname;
			ret[1] = new Integer(v0);
			ret[2] = new Integer(v1);
			ret[3] = new Integer(v2);
			ret[4] = new Integer(v4);
			ret[5] = new Integer(v5);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns {three strings, result as Integer, feed flag as Boolean}.
	 */
	public static Object[] parseResult2(Object obj) {
		Object[] ret = new Object[5];
		try {
			ListValues valueList = (ListValues) obj;
			Vector vt = valueList.getIntValues();
			Vector vt1 = valueList.getStringValues();
			String mname = (String) vt1.elementAt(0);
			String mcard = (String) vt1.elementAt(1);
			String caption = (String) vt1.elementAt(2);
			int mresult = (int) ((Long) vt.elementAt(0)).longValue();
			// The feed flag is true only when int 1 equals 1; for example, 2 gives false.
			boolean isFeed = (((Long) vt.elementAt(1)).intValue() == 1) ? true
					: false;
			ret[0] = mname;
			ret[1] = mcard;
			ret[2] = caption;
			ret[3] = new Integer(mresult);
			ret[4] = new Boolean(isFeed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Always returns an Item, possibly only partly filled when parsing fails. Game stats are appended
	 * in the order received.
	 */
	public static Item parseUserProfile(Object obj) {
		// Copies profile fields through the Item setters, with username as text, name as alias,
		// contact fields as first to fourth, and level, balance and match counts in numeric
		// setters.
		Item profile = new Item();
		try {
			UserProfile up = (UserProfile) obj;
			profile.setText(up.getUsername());
			profile.setAlias(up.getName());
			int avatarId = up.getAvatarId();
			profile.setFirst(up.getEmail());
			profile.setSecond(up.getMobile());
			profile.setThird(up.getAddress());
			profile.setFourth(up.getBirthday());
			profile.setAvatarId(avatarId);
			profile.setState(up.getGender());
			profile.setColumns(up.getLevel());
			profile.setTimeMillis(up.getBalance());
			profile.setRows(up.getWinMatch());
			profile.setSpacing(up.getLooseMatch());
			profile.setPrice(up.getExperience());
			profile.setIndex(up.getVipLevel());
			profile.setPosition(up.getStatus());
			profile.setFooter(up.getUserStatus());
			// fall back to the username when no display name is set
			profile.content = up.getScreenName() != null && !up.getScreenName().equals("")
					? up.getScreenName() : up.getUsername();
			// One Stats child is appended per entry of the experience list; a bad entry stops the
			// loop, and the children added before it are kept.
			Vector vt = up.getExpList();
			for (int i = 0; i < vt.size(); i++) {
				MatchConfig pim = (MatchConfig) vt.elementAt(i);
				Stats item = new Stats();
				item.setLevel(pim.getLevel());
				item.setText(pim.getGameTitle());
				item.setName(pim.getExperience());
				item.setWins(pim.getWinMatch());
				item.setLosses(pim.getLooseMatch());
				item.setDraws(pim.getRate());
				profile.children.addElement(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return profile;
	}

	/**
	 * Returns Card(first string, second string), or null if the cast or either lookup fails.
	 */
	public static Card parseUserIN(Object obj) {
		Card ret = null;

		try {
			ListValues vl = (ListValues) obj;
			Vector vt1 = vl.getStringValues();
			String cmd = (String) vt1.elementAt(0);
			String obs = (String) vt1.elementAt(1);
			ret = new Card(cmd, obs);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static Card parseUserOut(Object obj) {
		Card ret = null;

		try {
			ListValues vl = (ListValues) obj;
			Vector vt1 = vl.getStringValues();
			Vector vt2 = vl.getIntValues();
			// With no int values, gpos defaults to -1.
			int gpos = (vt2.size() > 0) ? (int) ((Long) vt2.elementAt(0))
					.longValue() : -1;
			String cmd = (String) vt1.elementAt(0);
			String obs = (String) vt1.elementAt(1);

			// Any position of 0 or more builds a Card from the second string and the position; for
			// example, ints [2] give Card(strings[1], 2). Otherwise, both strings are used.
			if (gpos > -1)
				ret = new Card(obs, gpos);
			else
				ret = new Card(cmd, obs);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	public static Card parseNewUser(Object obj) {
		try {
			ListValues vl = (ListValues) obj;
			Vector vt1 = vl.getStringValues();
			Vector vt2 = vl.getIntValues();
			// With no int values, gpos defaults to 1, the three-string form.
			int gpos = (vt2.size() > 0) ? (int) ((Long) vt2.elementAt(0))
					.longValue() : 1;
			// Only 1 and 0 are handled; any other value skips both branches and returns null.
			if (gpos == 1) {
				String cmd = (String) vt1.elementAt(0);
				String obs = (String) vt1.elementAt(1);
				String caption = (String) vt1.elementAt(2);
				return new Card(cmd, obs, caption);
			}
			if (gpos == 0) {
				String cmd = (String) vt1.elementAt(0);
				return new Card(cmd, gpos);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns one Tuple per int value, pairing the string at the same index with a flag that is
	 * true only for 1; fewer strings than ints returns null.
	 */
	public static Object[] parseAvatarList(Object obj) {
		Object[] ret = null;
		try {
			ListValues vl = (ListValues) obj;
			Vector vt2 = vl.getIntValues();
			Vector vt = vl.getStringValues();
			ret = new Object[vt2.size()];
			for (int i = 0; i < vt2.size(); i++) {
				ret[i] = new Tuple((String) vt.elementAt(i),
						((Long) vt2.elementAt(i)).intValue() == 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}

		return ret;
	}

	public static Object[] parseStartState(Object obj) {
		Object[] vt = new Object[4];
		// The cast sits outside the try, so a wrong message type throws to the caller instead of
		// being printed.
		ListValues vl = (ListValues) obj;
		try {
			String uname = (String) vl.getStringValues().elementAt(0);
			Vector vt2 = vl.getIntValues();
			Long timer = (Long) vt2.elementAt(0);
			Integer arena_type = (int) ((Long) vt2.elementAt(1)).longValue();
			// Removing index 0 twice drops the timer and the arena type from the vector itself.
			// For example, [30,2,4,7] gives timer 30, arena 2 and players [4,7].
			vt2.removeElementAt(0);
			vt2.removeElementAt(0);
			Vector main_players = new Vector();
			for (int i = 0; i < vt2.size(); i++) {
				int byte1 = (int) ((Long) vt2.elementAt(i)).longValue();
				main_players.add(Integer.valueOf(byte1));
			}
			vt[0] = timer;
			vt[1] = arena_type;
			vt[2] = uname;
			vt[3] = main_players;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}

	public static Object[] parseRoomStateList(Object obj) {
		Object[] vt = new Object[2];
		// The cast sits outside the try, so a wrong type reaches the caller; slot 1 is never
		// filled.
		ListValues vl = (ListValues) obj;
		try {
			Vector vt2 = new Vector();
			// getIntValues is called again on every pass of the loop.
			for (int i = 0; i < vl.getIntValues().size(); i++) {
				vt2.add(Integer.valueOf((int) ((Long) vl.getIntValues().elementAt(i))
						.longValue()));
			}
			vt[0] = vt2;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}

	/**
	 * Returns {card ids converted through CardUtils.toIntVector, first string}.
	 */
	public static Object[] parseCardList(Object obj) {
		Object[] vt = new Object[2];
		try {
			ListValues vl = (ListValues) obj;
			vt[0] = CardUtils.toIntVector(vl.getIntValues());
			vt[1] = vl.getStringValues().elementAt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}

	/**
	 * Logs the raw message, then returns {Vector of Integer, first string}; the ints are narrowed
	 * here without CardUtils.
	 */
	public static Object[] parseRockET(Object obj) {
		Object[] vt = new Object[2];
		try {
			System.out.println("RPS=" + obj);
			ListValues vl = (ListValues) obj;
			Vector vtInt = vl.getIntValues();
			Vector vt2 = new Vector();
			for (int i = 0; i < vtInt.size(); i++) {
				vt2.add(Integer.valueOf((int) ((Long) vtInt.elementAt(i))
						.longValue()));
			}
			vt[0] = vt2;
			vt[1] = vl.getStringValues().elementAt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vt;
	}

}
