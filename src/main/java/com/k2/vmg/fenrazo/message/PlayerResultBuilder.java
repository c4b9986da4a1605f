/*
 * Gathers one PlayerResult's values through chainable setters that store a value and set its has
 * flag, plus addLstCardId for the card list. build() passes the builder to the PlayerResult
 * constructor, which throws unless setUsername, setBalance and setMoney were called.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class PlayerResultBuilder {  

	PlayerResultBuilder() {} 

	public PlayerResult build() {
		return new PlayerResult (this);
	}

	/**
	 * A later call to any setter replaces the earlier value, matching how a field repeated in the
	 * stream keeps its last occurrence.
	 */
	String username;
	boolean hasUsername = false;
	public PlayerResultBuilder setUsername (String name) 
	{
		this.username = name; this.hasUsername = true;
		return this;
	}
	
	long balance;
	boolean hasBalance = false;
	public PlayerResultBuilder setBalance (long _balance) 
	{
		this.balance = _balance; this.hasBalance = true;
		return this;
	}
	
	int point;
	boolean hasPoint = false;
	public PlayerResultBuilder setPoint (int score) 
	{
		this.point = score; this.hasPoint = true;
		return this;
	}	

	/**
	 * Starts empty, so a built entry has a list even with no cards. addLstCardId boxes each int
	 * and appends it, keeping duplicates.
	 */
	Vector lstCardId = new Vector();
	private boolean hasLstCardId = false;
	public PlayerResultBuilder addLstCardId (int cardId) 
	{
		if (!hasLstCardId)
		{
			hasLstCardId = true;
		}
		this.lstCardId.addElement (new Integer(cardId));
		return this;
	}
	
	long money;
	boolean hasMoney = false;
	public PlayerResultBuilder setMoney (long _money) 
	{
		this.money = _money; this.hasMoney = true;
		return this;
	}
	
	/**
	 * position is a long and is read with the same stream call as balance and money.
	 */
	long position;
	boolean hasPosition = false;
	public PlayerResultBuilder setPosition (long _position) 
	{
		this.position = _position; this.hasPosition = true;
		return this;
	}
	
	
	int tlThoi;
	boolean hasTlThoi = false;
	public PlayerResultBuilder setTlThoi (int _tlThoi) 
	{
		this.tlThoi = _tlThoi; this.hasTlThoi = true;
		return this;
	}
	
	int bigWinner;
	boolean hasBigWinner = false;
	public PlayerResultBuilder setBigWinner (int _bigWinner) 
	{
		this.bigWinner = _bigWinner; this.hasBigWinner = true;
		return this;
	}	
	
}
