/*
 * Carries one service message as an integer id plus raw payload bytes, and turns the payload into
 * a typed message object. parseObject picks the message parser from the service id. Id 54 is
 * passed on to parseForGame, which chooses by the game type held in the shared TableSession
 * instance. Unknown ids, game types outside the list and any parse failure all produce null, so
 * the return value alone cannot tell these cases apart.
 */
package com.k2.vmg.fenrazo.connection;

import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;
import com.k2.vmg.fenrazo.message.AnswerMessage;
import com.k2.vmg.fenrazo.message.Answer;
import com.k2.vmg.fenrazo.message.GameResult;
import com.k2.vmg.fenrazo.message.GameUsers;
import com.k2.vmg.fenrazo.message.Inventory;
import com.k2.vmg.fenrazo.message.ItemBalance;
import com.k2.vmg.fenrazo.message.ListValues;
import com.k2.vmg.fenrazo.message.LongValue;
import com.k2.vmg.fenrazo.message.MessagePage;
import com.k2.vmg.fenrazo.message.PhomMessage;
import com.k2.vmg.fenrazo.message.PlayerInfo;
import com.k2.vmg.fenrazo.message.Rooms;
import com.k2.vmg.fenrazo.message.SendCardMessage;
import com.k2.vmg.fenrazo.message.SessionInfo;
import com.k2.vmg.fenrazo.message.SmsResponse;
import com.k2.vmg.fenrazo.message.StringValue;
import com.k2.vmg.fenrazo.message.TableInfo;
import com.k2.vmg.fenrazo.message.TableState;
import com.k2.vmg.fenrazo.message.UserList;
import com.k2.vmg.fenrazo.message.UserProfile;

public class ServicePacket
{
    /**
     * Selects the parser in parseObject; it is public and mutable, so changing it after
     * construction changes how the same bytes are read.
     */
    public int serviceId;
    /**
     * Encoded payload; it is null when the packet is built with the id-only constructor.
     */
    public byte data [];
    
    /**
     * Used for packets that carry no payload; data stays null.
     */
    public ServicePacket(int serviceId)
    {
        this.serviceId = serviceId;
        this.data = null;
    }
    
    /**
     * The array is stored as given, not copied, so later changes to it by the caller show up when
     * the packet is parsed.
     */
    public ServicePacket(int serviceId, byte [] data)
    {
        this.serviceId = serviceId;
        this.data = data;
    }
    
    /**
     * Returns the decoded message for serviceId, or null. Each listed id maps to exactly one
     * parser. Several ids share a parser, either as stacked labels or as separate cases with the
     * same body, and both forms behave the same. Example: serviceId 354 falls into the TableState
     * group, so TableState.parseFrom(data) is returned and its toString is logged. serviceId 999
     * has no case, reaches default, logs the not-parsed line and returns null.
     */
    public Object parseObject()
    {
    	Object val = null;
        try
        {
            switch (serviceId)
            {
                // Id 0 uses the same ListValues parser as the large group further down.
                case 0:
                    val = ListValues.parseFrom(data);
                    break;
                case 1:
                case 90:
                    val = SessionInfo.parseFrom(data);
                    break;
                case 2:
                    val = Rooms.parseFrom(data);
                    break;
                case 3:
                case 5:
                case 354:
                case 355:
                    val = TableState.parseFrom(data);
                    break;
                case 7:
                case 11:
                case 73:
                case 74:
                case 151:
                case 260:
                case 332:
                case 3003:
                case 63994:
                case 64000:
                    val = StringValue.parseFrom(data);
                    break;
                case 10:
                    val = UserProfile.parseFrom(data);
                    break;
                case 12:
                    val = MessagePage.parseFrom(data);
                    break;
                case 15:
                case 16:
                case 17:
                case 22:
                case 33:
                case 35:
                case 38:
                case 39:
                case 40:
                case 41:
                case 44:
                case 48:
                case 50:
                case 52:
                case 53:
                case 55:
                case 56:
                case 57:
                case 63:
                case 69:
                case 70:
                case 72:
                case 79:
                case 80:
                case 81:
                case 87:
                case 97:
                case 98:
                case 99:
                case 200:
                case 230:
                case 232:
                case 233:
                case 234:
                case 235:
                case 236:
                case 237:
                case 238:
                case 251:
                case 262:
                case 264:
                case 266:
                case 267:
                case 3007:
                    val = ListValues.parseFrom(data);
                    break;
                case 18:
                    val = MessagePage.parseFrom(data);
                    break;
                case 25:
                    val = LongValue.parseFrom(data);
                    break;
                case 30:
                    val = UserList.parseFrom(data);
                    break;
                case 36:
                case 68:
                case 211:
                case 3502:
                    val = LongValue.parseFrom(data);
                    break;
                case 45:
                    val = GameUsers.parseFrom(data);
                    break;
                case 51:
                    val = TableInfo.parseFrom(data);
                    break;
                case 54:
                    // The same id carries different payloads per game, so the choice is passed to
                    // the current table's game type; a null result from there is treated like an
                    // unknown id.
                    val = parseForGame(data);
                    break;
                case 58:
                    val = PhomMessage.parseFrom(data);
                    break;
                case 61:
                    val = SendCardMessage.parseFrom(data);
                    break;
                case 62:
                    val = GameResult.parseFrom(data);
                    break;
                case 67:
                case 91:
                case 63998:
                case 63999:
                    val = ListValues.parseFrom(data);
                    break;
                case 76:
                    val = ListValues.parseFrom(data);
                    break;
                case 78:
                    val = ListValues.parseFrom(data);
                    break;
                case 83:
                    val = GameUsers.parseFrom(data);
                    break;
                case 85:
                case 86:
                case 88:
                case 89:
                case 152:
                case 201:
                case 202:
                case 204:
                case 205:
                case 206:
                case 207:
                case 222:
                case 501:
                case 502:
                case 503:
                case 504:
                case 511:
                case 512:
                case 513:
                case 514:
                    val = ListValues.parseFrom(data);
                    break;
                case 96:
                    val = ListValues.parseFrom(data);
                    break;
                case 150:
                    val = SmsResponse.parseFrom(data);
                    break;
                case 209:
                    val = ListValues.parseFrom(data);
                    break;
                case 210:
                    val = Answer.parseFrom(data);
                    break;
                case 263:
                    val = ItemBalance.parseFrom(data);
                    break;
                case 500:
                    val = PlayerInfo.parseFrom(data);
                    break;
                case 2400:
                    val = LongValue.parseFrom(data);
                    break;
                case 3008:
                    val = ListValues.parseFrom(data);
                    break;
                case 3009:
                case 3505:
                case 3508:
                case 3509:
                case 20004:
                case 21020:
                    val = ListValues.parseFrom(data);
                    break;
                case 3011:
                    val = ListValues.parseFrom(data);
                    break;
                case 3500:
                    val = ListValues.parseFrom(data);
                    break;
                case 3507:
                    val = ListValues.parseFrom(data);
                    break;
                case 4001:
                case 4002:
                    val = ListValues.parseFrom(data);
                    break;
                case 20000:
                    val = ListValues.parseFrom(data);
                    break;
                case 20001:
                	// This id alone also prints a line to standard output, in addition to the
                	// Logger output below.
                	System.out.println("K2Packet EXCHANGE RATE");
                	val = ListValues.parseFrom(data);
                	break;
                case 63995:
                    val = StringValue.parseFrom(data);
                    break;
                // Any id not listed, including negative ones, ends here; val was already null, so
                // this case only makes the fallthrough explicit.
                default:
                    val = null;
                    break;
			}
            
            // Null here means no parser matched, not a failed parse; failures jump to the catch
            // block and never reach these logs.
            if (val == null)
            {
            	Logger.log("================= Not parse proto object yet - service:" + serviceId);
            }
            else
            {
            	Logger.log("--------- Parse object success -----------");
            	
            	// The toString of the decoded message is written to the log on every successful
            	// parse, so the contents of every decoded message end up in the log.
            	Logger.log(val.toString());
            }
            
        }
        catch (Exception ex)
        {
        	// Any exception from a parser or from parseForGame is swallowed here: the stack trace
        	// goes to standard error, a line goes to the log, and null is returned.
        	ex.printStackTrace();
        	
        	Logger.log("------ Error parse object form bytes data");
        	
        	// val may already hold a decoded object if the exception came from the logging after a
        	// successful parse; resetting it keeps the catch path always returning null.
        	val = null;
        }    
        
        return val;
    }
    
    // The payload format depends on the game currently being played.
    protected Object parseForGame(byte[] data) throws Exception{
    	// The game type is read from the static TableSession.instance at call time, so the result
    	// depends on which table is active when the packet is parsed, not when it arrived. If
    	// instance or gameType is null, the equals calls throw NullPointerException, which
    	// parseObject turns into null.
    	try{
			// Example: gameType "trieuphu" yields an AnswerMessage, while "phom" matches the list
			// below and yields ListValues.
			if(TableSession.instance.gameType.equals("trieuphu"))
				return AnswerMessage.parseFrom(data);
			else if(TableSession.instance.gameType.equals("tienlenmb")||TableSession.instance.gameType.equals("tienlenmn")||
					TableSession.instance.gameType.equals("solotienlenmn") || TableSession.instance.gameType.equals("caothutienlenmn")
					||TableSession.instance.gameType.equals("tienlenmndc")||TableSession.instance.gameType.equals("solotienlenmndc")||
					TableSession.instance.gameType.equals("sam")||TableSession.instance.gameType.equals("solosam")||
					TableSession.instance.gameType.equals("phom")||TableSession.instance.gameType.equals("caothuphom")||
					TableSession.instance.gameType.equals("chan")
					||TableSession.instance.gameType.equals("bacay")
					||TableSession.instance.gameType.equals("bacaychuong") ||TableSession.instance.gameType.equals("caothubacay")||TableSession.instance.gameType.equals("lieng")
					||TableSession.instance.gameType.equals("lieng9p")||TableSession.instance.gameType.equals("caothulieng")||
					TableSession.instance.gameType.equals("bacaynew")||TableSession.instance.gameType.equals("bing")||TableSession.instance.gameType.equals("poker0")
					||TableSession.instance.gameType.equals("caothubing")){
				// All the listed game types share the ListValues layout for this id; matching uses
				// equals, so case and exact spelling must agree.
				return ListValues.parseFrom(data);
			}
    	}
		catch(Exception e){
			// Rethrowing passes parse errors up to parseObject, whose catch logs them and returns
			// null.
			throw e;
		}
		// Reached for any game type string not named above; parseObject then logs the packet as
		// not parsed.
		return null;
		
	}
    
}
