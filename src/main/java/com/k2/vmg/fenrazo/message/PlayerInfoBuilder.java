/*
 * Collects player values one call at a time. Each setter stores its value and sets a has flag, and
 * each add method appends a boxed Integer to a list. The PlayerInfo constructor reads these
 * package-private fields directly. build() runs that constructor, which throws unless setPlayerId,
 * setUsername, setGender, setSeatPosition, setBalance, setIsHost, setIsReady and setIsPlaying were
 * all called. Every method returns this, so calls can be chained.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class PlayerInfoBuilder { 

	PlayerInfoBuilder () {} 

	/**
	 * Can be called more than once; every PlayerInfo built shares this builder's Vectors, so later
	 * add calls show up in players already built.
	 */
	public PlayerInfo build () {
		return new PlayerInfo (this);
	}

	/**
	 * For required values only the has flag is checked by the PlayerInfo constructor, not the
	 * number, so setPlayerId(0) satisfies it.
	 */
	int playerId;
	boolean hasPlayerId = false;
	public PlayerInfoBuilder setPlayerId (int id) {
		this.playerId = id; this.hasPlayerId = true;
		return this;
	}
	
	long balance;
	boolean hasBalance = false;
	public PlayerInfoBuilder setBalance (long _balance) {
		this.balance = _balance; this.hasBalance = true;
		return this;
	}
	
	String username;
	boolean hasUsername = false;
	public PlayerInfoBuilder setUsername (String _username) {
		this.username = _username; this.hasUsername = true;
		return this;
	}
	
	String imgAvatar;
	boolean hasImgAvatar = false;
	public PlayerInfoBuilder setImgAvatar (String _imgAvatar) {
		this.imgAvatar = _imgAvatar; this.hasImgAvatar = true;
		return this;
	}
	
	int gender;
	boolean hasGender = false;
	public PlayerInfoBuilder setGender (int gender) {
		this.gender = gender; this.hasGender = true;
		return this;
	}
	
	/**
	 * For optional values the flag is copied into PlayerInfo and decides whether a() passes the
	 * value and b() counts it.
	 */
	long blind;
	boolean hasBlind = false;
	public PlayerInfoBuilder setBlind (long blind) {
		this.blind = blind; this.hasBlind = true;
		return this;
	}
		
	String screenName;
	boolean hasScreenName = false;
	public PlayerInfoBuilder setScreenName (String _screenName) {
		this.screenName = _screenName;  this.hasScreenName = true;
		return this;
	}
	/**
	 * Starts as an empty Vector, so a() and b() get a list even when no avatar was added.
	 */
	Vector lstAvatarId = new Vector ();
	private boolean hasLstAvatarId = false;

	/**
	 * Boxes the int in a new Integer and appends it; duplicates are kept and order follows the
	 * calls.
	 */
	public PlayerInfoBuilder addLstAvatarId (int _lstAvatarId) 
	{
		if (!hasLstAvatarId)
		{
			hasLstAvatarId = true;
		}
		this.lstAvatarId.addElement (new Integer(_lstAvatarId));
		return this;
	}
	
	long pokerMoney;
	boolean hasPokerMoney = false;
	public PlayerInfoBuilder setPokerMoney (long moneyPoker) {
		this.pokerMoney = moneyPoker; this.hasPokerMoney = true;
		return this;
	}
	int seatPosition;
	boolean hasSeatPosition = false;
	public PlayerInfoBuilder setSeatPosition (int _seatPosition) {
		this.seatPosition = (int) _seatPosition; this.hasSeatPosition = true;
		return this;
	}
	
	long pokerPotMoney;
	boolean hasPokerPotMoney = false;
	public PlayerInfoBuilder setPokerPotMoney (long potMoneyPoker) {
		this.pokerPotMoney = potMoneyPoker; this.hasPokerPotMoney = true;
		return this;
	}

	long experience;
	boolean hasExperience = false;
	public PlayerInfoBuilder setExperience (long _experience) {
		this.experience = _experience; this.hasExperience = true;
		return this;
	}

	int vipLevel;
	boolean hasVipLevel = false;
	public PlayerInfoBuilder setVipLevel (int _vipLevel) {
		this.vipLevel = _vipLevel; this.hasVipLevel = true;
		return this;
	}

	int status;
	boolean hasStatus = false;
	public PlayerInfoBuilder setStatus (int _status) {
		this.status = _status; this.hasStatus = true;
		return this;
	}

	int role;
	boolean hasRole = false;
	public PlayerInfoBuilder setRole (int _role) {
		this.role = _role; this.hasRole = true;
		return this;
	}

	/**
	 * isHost, isReady and isPlaying are plain ints with no range check, so any value passes
	 * through to the message.
	 */
	int isHost;
	boolean hasIsHost = false;
	public PlayerInfoBuilder setIsHost (int _isHost) {
		this.isHost = _isHost; this.hasIsHost = true;
		return this;
	}
	
	int isReady;
	boolean hasIsReady = false;
	public PlayerInfoBuilder setIsReady (int _isReady) {
		this.isReady = _isReady; this.hasIsReady = true;
		return this;
	}
	
	int isPlaying;
	boolean hasIsPlaying = false;
	public PlayerInfoBuilder setIsPlaying (int _isPlaying) {
		this.isPlaying = _isPlaying; this.hasIsPlaying = true;
		return this;
	}
	
	Vector bacayLstShowCard = new Vector ();
	private boolean hasBacayLstShowCard = false;
	public PlayerInfoBuilder addBacayLstShowCard (int _bacayLstShowCard) {
		if (!hasBacayLstShowCard)
		{
			hasBacayLstShowCard = true;
		}
		this.bacayLstShowCard.addElement (new Integer (_bacayLstShowCard));
		return this;
	}
	
	int tlNumCardLeft;
	boolean hasTlNumCardLeft = false;
	public PlayerInfoBuilder setTlNumCardLeft (int _tlNumCardLeft) {
		this.tlNumCardLeft = _tlNumCardLeft; this.hasTlNumCardLeft = true;
		return this;
	}
	
	Vector phomLstPlayCard = new Vector ();
	private boolean hasPhomLstPlayCard = false;
	public PlayerInfoBuilder addPhomLstPlayCard (int _lstPlayCard) {
		if (!hasPhomLstPlayCard)
		{
			hasPhomLstPlayCard = true;
		}
		this.phomLstPlayCard.addElement (new Integer (_lstPlayCard));
		return this;
	}
	
	Vector phomLstStealCard = new Vector ();
	private boolean hasPhomLstStealCard = false;	
	public PlayerInfoBuilder addPhomLstStealCard (int _lstStealCard) {
		if (!hasPhomLstStealCard)
		{
			hasPhomLstStealCard = true;
		}
		this.phomLstStealCard.addElement (new Integer (_lstStealCard));
		return this;
	}
	
	Vector phomLstShowCard = new Vector ();
	private boolean hasPhomLstShowCard = false;
	public PlayerInfoBuilder addPhomLstShowCard (int _lstShowCard) {
		if (!hasPhomLstShowCard)
		{
			hasPhomLstShowCard = true;
		}
		this.phomLstShowCard.addElement (new Integer (_lstShowCard));
		return this;
	}
	
	int olpCurrentAnswer;
	boolean hasOlpCurrentAnswer = false;
	public PlayerInfoBuilder setOlpCurrentAnswer (int _currentAnswer) {
		this.olpCurrentAnswer = _currentAnswer; this.hasOlpCurrentAnswer = true;
		return this;
	}
	
	int olpPoint;
	boolean hasOlpPoint = false;
	public PlayerInfoBuilder setOlpPoint (int _olpPoint) {
		this.olpPoint = _olpPoint;  this.hasOlpPoint = true;
		return this;
	}
	
	int quiter;
	boolean hasQuiter = false;
	public PlayerInfoBuilder setQuiter (int _quiter) {
		this.quiter = _quiter; this.hasQuiter = true;
		return this;
	}	
	
	int isUpBo;
	boolean hasIsUpBo = false;
	public PlayerInfoBuilder setIsUpBo (int _isUpBo) {
		this.isUpBo = _isUpBo;  this.hasIsUpBo = true;
		return this;
	}	
	
	int level;
	boolean hasLevel = false;
	public PlayerInfoBuilder setLevel (int _level) {
		this.level = _level; this.hasLevel = true;
		return this;
	}	
	Vector userCard = new Vector ();
	private boolean hasUserCard = false;
	public PlayerInfoBuilder addUserCard (int _userCard) {
		if (!hasUserCard)
		{
			hasUserCard = true;
		}
		this.userCard.addElement (new Integer (_userCard));
		return this;
	}
	
	int pokerStatus;
	boolean hasPokerStatus = false;
	/**
	 * A second call to any setter replaces the value and leaves the flag true.
	 */
	public PlayerInfoBuilder setPokerStatus (int poker_status) {
		this.pokerStatus = (int) poker_status; this.hasPokerStatus = true;
		return this;
	}
	
	
}
