/*
 * Carries one player's data: eight required values, several repeated int lists, and optional
 * values that each have a has flag. parseFrom(byte[]) wraps the bytes in a stream and takes
 * numbers from readTag. parseField sends each number to the matching PlayerInfoBuilder method
 * until readTag gives 0 or less. build() then hands the builder to the constructor, which rejects
 * a player missing any required value. a() passes fields 1 to 30 in number order and skips unset
 * optional ones. b() adds one c_2.a term for each of those same fields under the same flags.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class PlayerInfo extends b.a.a.a.a_2 
{

	private final int playerId;
	private final String username;
	private final int gender;
	private final Vector lstAvatarId;
	private final int seatPosition;
	private final long balance;
	private final int isHost;
	private final int isReady;
	private final int isPlaying;	
	private final long blind;	
	private final boolean hasBlind;
	private final Vector bacayLstShowCard;
	private final int tlNumCardLeft;
	private final boolean hasTlNumCardLeft;
	private final Vector phomLstPlayCard;
	private final Vector phomLstStealCard;
	private final Vector phomLstShowCard;
	private final int olpCurrentAnswer;
	private final boolean hasOlpCurrentAnswer;
	private final int olpPoint;
	private final boolean hasOlpPoint;
	private final int quiter;
	private final boolean hasQuiter;
	private final int isUpBo;
	private final boolean hasIsUpBo;
	private final String imgAvatar;
	private final boolean hasImgAvatar;
	private final int level;
	private final boolean hasLevel;
	private final Vector userCard;
	private final String screenName;
	private final boolean hasScreenName;
	private final long pokerMoney;
	private final boolean hasPokerMoney;
	private final int pokerStatus;
	private final boolean hasPokerStatus;
	private final long pokerPotMoney;
	private final boolean hasPokerPotMoney;
	private final long experience;
	private final boolean hasExperience;
	private final int vipLevel;
	private final boolean hasVipLevel;
	private final int status;
	private final boolean hasStatus;
	private final int role;
	private final boolean hasRole;

	/**
	 * Obtained once when the class loads and given to the stream that parseFrom(byte[]) creates.
	 */
	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();

	/**
	 * Checks the eight required has flags before copying anything, so a player missing any of them
	 * fails here with all eight flags listed. Optional values are not checked and keep the builder
	 * defaults when unset.
	 */
	PlayerInfo (PlayerInfoBuilder builder) 
	{
		if (!builder.hasPlayerId || !builder.hasUsername || !builder.hasGender || !builder.hasSeatPosition || !builder.hasBalance || !builder.hasIsHost || !builder.hasIsReady || !builder.hasIsPlaying) 
		{
			throw new b.a.a.a.e ("Not all required fields were included (false = not included in message), "+
				" id:"+builder.hasPlayerId+
				" username:"+builder.hasUsername+
				" gender:"+builder.hasGender+
				" seatPosition:"+builder.hasSeatPosition+
				" balance:"+builder.hasBalance+
				" isHost:"+builder.hasIsHost+
				" isReady:"+builder.hasIsReady+
				" isPlaying:"+builder.hasIsPlaying);
		}

		this.playerId = builder.playerId;
		this.username = builder.username;
		this.gender = builder.gender;
		// The Vector references are taken as they are, so the built player shares its lists with
		// the builder and with any later build() from that builder.
		this.lstAvatarId = builder.lstAvatarId;
		this.seatPosition = builder.seatPosition;
		this.balance = builder.balance;
		this.isHost = builder.isHost;
		this.isReady = builder.isReady;
		this.isPlaying = builder.isPlaying;
		// Each optional value is copied together with its flag because a(), b() and toString test
		// the flag, not the value. A blind of 0 set on purpose is still passed; an unset one is
		// not.
		this.blind = builder.blind;
		this.hasBlind = builder.hasBlind;
		this.bacayLstShowCard = builder.bacayLstShowCard;
		this.tlNumCardLeft = builder.tlNumCardLeft;
		this.hasTlNumCardLeft = builder.hasTlNumCardLeft;
		this.phomLstPlayCard = builder.phomLstPlayCard;
		this.phomLstStealCard = builder.phomLstStealCard;
		this.phomLstShowCard = builder.phomLstShowCard;
		this.olpCurrentAnswer = builder.olpCurrentAnswer;
		this.hasOlpCurrentAnswer = builder.hasOlpCurrentAnswer;
		this.olpPoint = builder.olpPoint;
		this.hasOlpPoint = builder.hasOlpPoint;
		this.quiter = builder.quiter;
		this.hasQuiter = builder.hasQuiter;
		this.isUpBo = builder.isUpBo;
		this.hasIsUpBo = builder.hasIsUpBo;
		this.imgAvatar = builder.imgAvatar;
		this.hasImgAvatar = builder.hasImgAvatar;
		this.level = builder.level;
		this.hasLevel = builder.hasLevel;
		this.userCard = builder.userCard;
		this.screenName = builder.screenName;
		this.hasScreenName = builder.hasScreenName;
		this.pokerMoney = builder.pokerMoney;
		this.hasPokerMoney = builder.hasPokerMoney;
		this.pokerStatus = builder.pokerStatus;
		this.hasPokerStatus = builder.hasPokerStatus;
		this.pokerPotMoney = builder.pokerPotMoney;
		this.hasPokerPotMoney = builder.hasPokerPotMoney;
		this.experience = builder.experience;
		this.hasExperience = builder.hasExperience;
		this.vipLevel = builder.vipLevel;
		this.hasVipLevel = builder.hasVipLevel;
		this.status = builder.status;
		this.hasStatus = builder.hasStatus;
		this.role = builder.role;
		this.hasRole = builder.hasRole;
	}

	/**
	 * Maps a field number to its builder setter and returns false for numbers outside 1 to 30 so
	 * that the caller can skip the field; the field number is passed through to each read call.
	 */
	static boolean parseField (b.a.a.a.a.a_2 istream, PlayerInfoBuilder playerinfo, int varint) 
	{
		boolean done = false;        
		switch (varint) 
		{            
			case 1:                 
				// A setter field seen twice keeps its last value: field 1 read as 5 and then 7
				// leaves playerId at 7.
				playerinfo.setPlayerId(istream.a(varint));
				done = true;                
			break;             
			case 2:                 
				playerinfo.setUsername(istream.b(varint));
				done = true;
			break;             
			
			case 3: 
				playerinfo.setGender(istream.a(varint)); 
				done = true; 
			break; 
			
			case 4: 
				// List fields add one element per occurrence, so field 4 read three times gives
				// lstAvatarId three entries in read order.
				playerinfo.addLstAvatarId(istream.a(varint)); 
				done = true; 
			break; 
			
			case 5: 
				playerinfo.setSeatPosition(istream.a(varint)); 
				done = true; 
			break; 
			
			case 6: 
				// The five long values, fields 6, 10, 24, 26 and 27, are read with d. The string
				// fields 2, 20 and 23 use b, and every other case uses a.
				playerinfo.setBalance(istream.d(varint)); 
				done = true; 
			break; 
			
			case 7: 
				playerinfo.setIsHost(istream.a(varint)); 
				done = true; 
			break; 
			
			case 8: 
				playerinfo.setIsReady(istream.a(varint)); 
				done = true; 
			break; 
			
			case 9: 
				playerinfo.setIsPlaying(istream.a(varint)); 
				done = true; 
			break; 
			
			case 10: 
				playerinfo.setBlind(istream.d(varint)); 
				done = true; 
			break; 
			
			case 11: 
				playerinfo.addBacayLstShowCard(istream.a(varint)); 
				done = true; 
			break; 
			
			case 12: 
				playerinfo.setTlNumCardLeft(istream.a(varint)); 
				done = true; 
			break; 
			
			case 13: 
				playerinfo.addPhomLstPlayCard(istream.a(varint));
				done = true; 
			break; 
			
			case 14: 
				playerinfo.addPhomLstStealCard(istream.a(varint));			
				done = true; 
			break; 
			
			case 15: 
				playerinfo.addPhomLstShowCard(istream.a(varint));
				done = true; 
			break; 
			
			case 16: 
				playerinfo.setOlpCurrentAnswer(istream.a(varint));
				done = true; 
			break; 
			
			case 17: 
				playerinfo.setOlpPoint(istream.a(varint)); 
				done = true; 
			break; 
			
			case 18: 
				playerinfo.setQuiter(istream.a(varint)); 
				done = true; 
			break; 
						
			case 19: 
				playerinfo.setIsUpBo(istream.a(varint)); 
				done = true; 
			break; 
			
			case 20: 
				playerinfo.setImgAvatar(istream.b(varint)); 
				done = true; 
			break; 
			
			case 21: 
				playerinfo.setLevel(istream.a(varint)); 
				done = true; 
			break; 
			
			case 22: 
				playerinfo.addUserCard(istream.a(varint)); 
				done = true; 
			break;		
			
			case 23: 
				playerinfo.setScreenName(istream.b(varint)); 
				done = true; 
			break;	
			case 24: 
				playerinfo.setPokerMoney(istream.d(varint)); 
				done = true; 
			break;	
			case 25: 
				playerinfo.setPokerStatus(istream.a(varint)); 
				done = true; 
			break;	
			
			case 26: 
				playerinfo.setPokerPotMoney(istream.d(varint)); 
				done = true; 
			break;	
			case 27: 
				playerinfo.setExperience(istream.d(varint)); 
				done = true; 
			break;	
			case 28: 
				playerinfo.setVipLevel(istream.a(varint)); 
				done = true; 
			break;	
			case 29: 
				playerinfo.setStatus(istream.a(varint)); 
				done = true; 
			break;	
			case 30: 
				playerinfo.setRole(istream.a(varint)); 
				done = true; 
			break;	
		
			default:                 
				// default to skipping over unknown extension fields                 
			break;         
		}         
		return done;     
	}
	
	/**
	 * Returns 0, so b() comes only from the per-field terms.
	 */
	private int unknownFieldsSize() 
	{        
		int size = 0;         
		return size;     
	}
	
	static PlayerInfo parseFrom (b.a.a.a.a.a_2 input)
	{
		// The first number is read before the loop. If it is 0 or less, no field is set, and
		// build() then throws for the missing required values.
		int varint = readTag(input);         
		PlayerInfoBuilder playerinfo = newBuilder();           
		while (varint > 0) 
		{             
			if (!parseField(input,playerinfo,varint)) 
			{                 
				// Neither normal fields or extensions have it, so skip this field
				input.b();
			}             
			varint = readTag(input);         
		}           
		return playerinfo.build();     
	}
	
	static int readTag(b.a.a.a.a.a_2  input) 
	{         
		int varint = input.a();                  
		return varint;     
	}
	
	/**
	 * Public entry point; a failed required-field check in the constructor surfaces from this
	 * call.
	 */
	public static PlayerInfo parseFrom(byte[] data) 
	{         
		return parseFrom(new b.a.a.a.a.a_2 (data,extensionRegistry));     
	}

	public static PlayerInfoBuilder newBuilder() 
	{         
		return new PlayerInfoBuilder();     
	}

	@Override
	public void a (b.a.a.a.c.a_2 ostream) throws UnsupportedEncodingException 
	{         		
		// Required fields are passed without a flag test, relying on the constructor having
		// refused to build without them.
		ostream.a(1,playerId);
		ostream.a(2,username);   
		ostream.a(3,gender);
		// List fields are passed every time, even when empty, with 2 as the middle argument; b()
		// uses the same arguments for the same lists.
		ostream.a(4,2,lstAvatarId);
		ostream.a(5,seatPosition);    
		ostream.a(6,balance);
		ostream.a(7,isHost);
		ostream.a(8,isReady);
		ostream.a(9,isPlaying);
		// Optional fields follow their has flag; each guard here must stay identical to the one in
		// b(), or the two disagree for that field.
		if (hasBlind)
			ostream.a(10,blind);
		ostream.a(11,2,bacayLstShowCard);
		if (hasTlNumCardLeft)
			ostream.a(12,tlNumCardLeft);
		ostream.a(13,2,phomLstPlayCard);
		ostream.a(14,2,phomLstStealCard);
		ostream.a(15,2,phomLstShowCard);
		if (hasOlpCurrentAnswer)
			ostream.a(16,olpCurrentAnswer);
		if (hasOlpPoint)
			ostream.a(17,olpPoint);
		if (hasQuiter)
			ostream.a(18,quiter);
		if (hasIsUpBo)
			ostream.a(19,isUpBo);	
		if (hasImgAvatar)
			ostream.a(20,imgAvatar);
		if (hasLevel)
			ostream.a(21,level);
		ostream.a(22,2,userCard);
		if (hasScreenName)
			ostream.a(23,screenName);
		if (hasPokerMoney)
			ostream.a(24,pokerMoney);
		if (hasPokerStatus)
			ostream.a(25,pokerStatus);
		if (hasPokerPotMoney)
			ostream.a(26,pokerPotMoney);
		if (hasExperience)
			ostream.a(27,experience);
		if (hasVipLevel)
			ostream.a(28,vipLevel);
		if (hasStatus)
			ostream.a(29,status);
		if (hasRole)
			ostream.a(30,role);
	}

	/**
	 * Matches a() term for term. Adding a field means editing parseField, the builder, the
	 * constructor, a() and this method together.
	 */
	@Override
	public int b() 
	{     
		int size = 0;
		size += c_2.a(1,playerId);
		size += c_2.a(2,username);           
		size += c_2.a(3,gender);
		size += c_2.a(4,2,lstAvatarId); 
		size += c_2.a(5,seatPosition);        
		size += c_2.a(6,balance);             
		size += c_2.a(7,isHost);    
		size += c_2.a(8,isReady);
		size += c_2.a(9,isPlaying);
		if (hasBlind)
			size += c_2.a(10,blind);
		
		size += c_2.a(11,2,bacayLstShowCard); 
		if (hasTlNumCardLeft)
			size += c_2.a(12,tlNumCardLeft);
		
		size += c_2.a(13,2,phomLstPlayCard);
		size += c_2.a(14,2,phomLstStealCard);
		size += c_2.a(15,2,phomLstShowCard);
		if (hasOlpCurrentAnswer)
			size += c_2.a(16,olpCurrentAnswer);
		if (hasOlpPoint)
			size += c_2.a(17,olpPoint);
		if (hasQuiter)
			size += c_2.a(18,quiter);
		if (hasIsUpBo)
			size += c_2.a(19,isUpBo);	
		if (hasImgAvatar)
			size += c_2.a(20,imgAvatar);
		if (hasLevel)
			size += c_2.a(21,level);
		
		size += c_2.a(22,2,userCard);
		if (hasScreenName)
			size += c_2.a(23,screenName);
		if (hasPokerMoney)
			size += c_2.a(24,pokerMoney);
		if (hasPokerStatus)
			size += c_2.a(25,pokerStatus);
		if (hasPokerPotMoney)
			size += c_2.a(26,pokerPotMoney);
		if (hasExperience)
			size += c_2.a(27,experience);
		if (hasVipLevel)
			size += c_2.a(28,vipLevel);
		if (hasStatus)
			size += c_2.a(29,status);
		if (hasRole)
			size += c_2.a(30,role);
		size += unknownFieldsSize();         
		return size;     
	}

	/**
	 * Returns playerId; the getter name differs from both the field and setPlayerId.
	 */
	public int getId ()
	{
		return playerId;
	}
	public String getUsername()
	{
		return username;
	}
	public int getGender ()
	{
		return gender;
	}
	public Vector getLstAvatarId ()
	{
		return lstAvatarId;
	}
	public int getSeatPosition ()
	{
		return seatPosition;
	}
	public long getBalance()
	{
		return balance;
	}
	public int getIsHost()
	{
		return isHost;
	}
	public int getIsReady()
	{
		return isReady;
	}
	public int getIsPlaying()
	{
		return isPlaying;
	}
	/**
	 * Optional getters give the builder default (0, or null for strings) when the field was never
	 * read. No has flag is exposed, so that case looks the same as a real 0.
	 */
	public long getBlind()
	{
		return blind;
	}	
	public Vector getBacayLstShowCard()
	{
		return bacayLstShowCard;
	}
	public int getTlNumCardLeft()
	{
		return tlNumCardLeft;
	}
	public Vector getPhomLstPlayCard()
	{
		return phomLstPlayCard;
	}
	public Vector getPhomLstStealCard()
	{
		return phomLstStealCard;
	}
	public Vector getPhomLstShowCard()
	{
		return phomLstShowCard;
	}
	public int getOlpCurrentAnswer()
	{
		return olpCurrentAnswer;
	}
	public int getOlpPoint()
	{
		return olpPoint;
	}
	public int getQuiter()
	{
		return quiter;
	}
	public int getLevel()
	{
		return level;
	}
	/**
	 * Returns the userCard list filled from field 22.
	 */
	public Vector getCards()
	{
		return userCard;
	}
	/**
	 * Optional values are printed only when their flag is set, and lists through Vector.toString.
	 * experience, vipLevel, status and role are not printed.
	 */
	public String toString()
	{
		String output = "";
		
		output += getClass().getName() + "(";
		output += ("id = " + playerId + "   ");
        output += ("username = " + username + "   ");
        output += ("gender = " + gender + "   ");
        output += ("lstAvatarId = " + lstAvatarId + "   ");
        output += ("seatPosition = " + seatPosition + "   ");
        output += ("balance = " + balance + "   ");
        output += ("isHost = " + isHost + "   ");
        output += ("isReady = " + isReady + "   ");
        output += ("isPlaying = " + isPlaying + "   ");
		if (hasBlind)
			output += ("blind = " + blind + "   ");
		output += ("bacayLstShowCard = " + bacayLstShowCard + "   ");
		if (hasTlNumCardLeft)
			output += ("tlNumCardLeft = " + tlNumCardLeft + "   ");
		output += ("phomLstPlayCard = " + phomLstPlayCard + "   ");
		output += ("phomLstStealCard = " + phomLstStealCard + "   ");
		output += ("phomLstShowCard = " + phomLstShowCard + "   ");
		if (hasOlpCurrentAnswer)
			output += ("olpCurrentAnswer = " + olpCurrentAnswer + "   ");
		if (hasOlpPoint)
			output += ("olpPoint = " + olpPoint + "   ");
		if (hasQuiter)
			output += ("quiter = " + quiter + "   ");
		if (hasIsUpBo)
			output += ("isUpBo = " + isUpBo + "   ");
		if (hasImgAvatar)
			output += ("imgAvatar = " + imgAvatar + "   ");
		if (hasLevel)
			output += ("level = " + level + "   ");
		output += ("userCard = " + userCard + "   ");
		if (hasScreenName)
			output += ("screenName = " + this.screenName + "   ");
		if (hasPokerMoney)
			output += ("pokerMoney = " + this.pokerMoney + "   ");
		if (hasPokerStatus)
			output += ("pokerStatus = " + this.pokerStatus + "   ");
		if (hasPokerPotMoney)
			output += ("pokerPotMoney = " + this.pokerPotMoney + "   ");
		output += ")";
	    
	    return output;
	}
	/**
	 * No flag check: returns 0 when field 19 was absent.
	 */
	public int getIsUpBo() {
		return isUpBo;
	}

	public String getImgAvatar() {
		return imgAvatar;
	}

	public String getScreenName() {
		return screenName;
	}

	public long getPokerMoney() {
		return pokerMoney;
	}

	public int getPokerStatus() {
		return pokerStatus;
	}

	public long getPokerPotMoney() {
		return pokerPotMoney;
	}
	public long getExperience() {
		return experience;
	}
	public int getVipLevel() {
		return vipLevel;
	}
	public int getStatus() {
		return status;
	}
	public int getRole() {
		return role;
	}

}
