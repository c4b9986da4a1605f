/*
 * Holds one player's entry inside a GameResult: a username, balance and money, a repeated card
 * list, and four optional values with has flags. GameResult.parseField feeds each number from an
 * entry's stream to parseField here. The entry is then built through PlayerResultBuilder, whose
 * build() makes the constructor reject entries missing username, balance or money. a() passes
 * fields 1 to 8 in order, and b() sums a matching c_2.a term for each field passed.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class PlayerResult extends b.a.a.a.a_2 
{
	private final String username;
	private final long balance;
	private final long money;
	private final int point;
	private final boolean hasPoint;	
	private final Vector lstCardId;
	private final long position;
	private final boolean hasPosition;	
	private final int tlThoi;
	private final boolean hasTlThoi;
	private final int bigWinner;
	private final boolean hasBigWinner;
	
	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();
	
	/**
	 * Rejects an entry unless username, balance and money were set, listing all three flags in the
	 * exception; the other values are copied with their flags.
	 */
	PlayerResult (PlayerResultBuilder builder) 
	{
		if (!builder.hasUsername || !builder.hasBalance || !builder.hasMoney)
		{
			throw new b.a.a.a.e ("Not all required fields were included (false = not included in message), "+
				" username:"+builder.hasUsername+
				" balance:"+builder.hasBalance+
				" money:" + builder.hasMoney);
		}
		this.username = builder.username;
		this.balance = builder.balance;
		this.money = builder.money;
		this.point = builder.point;
		this.hasPoint = builder.hasPoint;
		// lstCardId is the builder's Vector itself, so both see the same elements.
		this.lstCardId = builder.lstCardId;
		this.position = builder.position;
		this.hasPosition = builder.hasPosition;
		this.tlThoi = builder.tlThoi;
		this.hasTlThoi = builder.hasTlThoi;
		this.bigWinner = builder.bigWinner;
		this.hasBigWinner = builder.hasBigWinner;
	}
	public static PlayerResultBuilder newBuilder () {     
		return new PlayerResultBuilder();
	}
	
	/**
	 * Returns false for any number outside 1 to 8. GameResult's inner loop relies on that false,
	 * including for 0, to stop reading the entry.
	 */
	static boolean parseField (b.a.a.a.a.a_2 istream, PlayerResultBuilder builder, int varint) 
	{
		boolean done = false;         
		switch (varint) 
		{            
			case 1:                
				builder.setUsername(istream.b(varint));
				done = true;                
			break;            
			
			case 2:                
				// Fields 2, 3 and 6 hold longs and are read with d; field 1 is read with b, and
				// the rest with a.
				builder.setBalance(istream.d(varint));
				done = true;                
			break;
			
			case 3:                 
				builder.setMoney(istream.d(varint));
				done = true;                
			break;
			
			case 4:                 
				builder.setPoint(istream.a(varint));
				done = true;                
			break;
			
			case 5: 
				// Each occurrence of field 5 adds one card id, in read order.
				builder.addLstCardId(istream.a(varint));
				done = true;
			break; 
			
			case 6: 
				builder.setPosition(istream.d(varint));
				done = true;
			break; 
			
			case 7: 
				builder.setTlThoi(istream.a(varint));
				done = true;
			break; 			
			
			case 8: 
				builder.setBigWinner(istream.a(varint));
				done = true;
			break;
			
			default:                 
				// default to skipping over unknown extension fields                 
			break;       
		}         
		return done;     
	}
	/**
	 * Returns 0, so b() is only the per-field terms.
	 */
	private int unknownFieldsSize() 
	{        
		int size = 0;         
		return size;     
	}
	
	@Override
	public void a (b.a.a.a.c.a_2 ostream) throws UnsupportedEncodingException 
	{         		
		// Fields 1 to 3 are passed unconditionally because the constructor guarantees them. Field
		// 5 is passed even when the list is empty.
		ostream.a(1,username);
		ostream.a(2,balance);        
		ostream.a(3,money);        
		if (hasPoint)
			ostream.a(4,point);
		ostream.a(5,2,lstCardId);
		if (hasPosition)
			ostream.a(6,position);
		if (hasTlThoi)
			ostream.a(7,tlThoi);	
		if (hasBigWinner)
			ostream.a(8,bigWinner);
	}
	/**
	 * Must mirror a(): same fields, same arguments, same has-flag tests, same order.
	 */
	@Override
	public int b() 
	{     
		int size = 0;        
		size += c_2.a(1,username);           
		size += c_2.a(2,balance);    
		size += c_2.a(3,money);   
		if (hasPoint)
		{
			size += c_2.a(4,point);
		}
		size += c_2.a(5,2,lstCardId);
		if (hasPosition)
			size += c_2.a(6,position);
		if (hasTlThoi)
			size += c_2.a(7,tlThoi);
		if (hasBigWinner)
			size += c_2.a(8,bigWinner);
		size += unknownFieldsSize();         
		
		return size;     
	}
	public String getUsername ()
	{
		return username;
	}
	public long getBalance()
	{
		return balance;
	}
	public long getMoney()
	{
		return money;
	}	
	/**
	 * Returns 0 when field 4 was absent; hasPoint is not exposed to callers.
	 */
	public int getPoint ()
	{
		return point;
	}	
	
	public Vector getLstCardId()
	{
		return lstCardId;
	}
	
	public long getPosition()
	{
		return position;
	}
	public int getTlThoi()
	{
		return tlThoi;
	}
	
	public int getBigWinner ()
	{
		return bigWinner;
	}
	/**
	 * Optional values appear only when their flag is set; lstCardId prints through
	 * Vector.toString.
	 */
	public String toString ()
	{
		String output = "";
		
		output += getClass().getName() + "(";
		output += ("username = " + username + "   ");
        output += ("balance = " + balance + "   ");
        output += ("money = " + money + "   ");
        if (hasPoint)
        {
        	output += ("point = " + point + "   ");
        }   
        output += ("lstCardId = " + lstCardId + "   ");
        if (hasPosition)
        	output += ("position = " + position + "   ");
        if (hasTlThoi)
        	output += ("tlThoi = " + tlThoi + "   ");
        if (hasBigWinner)
        	output += ("bigWinner = " + bigWinner + "   ");
        
        output += ")";
	    
	    return output;
	}
}
