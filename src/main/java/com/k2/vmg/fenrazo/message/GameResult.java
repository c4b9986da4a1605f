/*
 * Holds a list of PlayerResult entries and an optional host player name. parseFrom(byte[]) wraps
 * the bytes in a stream and loops over the numbers from readTag. parseField sends field 1 to
 * PlayerResult parsing and field 2 to the builder's host setter. a() and b() walk the same two
 * fields, and b() gets the list term through unknownFieldsSize.
 */
package com.k2.vmg.fenrazo.message;

import b.a.a.a.c_2;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class GameResult extends b.a.a.a.a_2 
{
	private final Vector lstResult;
	private final String hostPlayer;
	private final boolean hasHostPlayer;

	/**
	 * Created once when the class loads and given to every stream this class builds, including the
	 * per-entry streams in parseField.
	 */
	private static b.a.a.a.a.a.b_2 extensionRegistry = b.a.a.a.a.a.a_2.a();
	
	/**
	 * Takes the builder's Vector reference itself, so entries added to the builder after build()
	 * also appear here. No field is required, so an empty builder still builds.
	 */
	GameResult (GameResultBuilder builder) 
	{
		this.lstResult = builder.lstResult;
		this.hostPlayer = builder.hostPlayer;
		this.hasHostPlayer = builder.hasHostPlayer;
	}
	static GameResult parseFrom (b.a.a.a.a.a_2 input) 
	{         
		int varint = readTag(input);         
		GameResultBuilder gameresult = newBuilder();           
		// The loop runs while readTag gives a positive number; 0 or less ends it and builds from
		// whatever was set.
		while (varint > 0) 
		{             
			if (!parseField(input,gameresult,varint)) 
			{                 
				// Neither normal fields or extensions have it, so skip this field
				input.b();
			}             
			varint = readTag(input);         
		}           
		return gameresult.build();     
	}
	static int readTag(b.a.a.a.a.a_2 input) 
	{         
		int varint = input.a();                  
		return varint;     
	}
	
	public static GameResult parseFrom(byte[] data) 
	{         
		return parseFrom(new b.a.a.a.a.a_2(data,extensionRegistry));     
	}
	public static GameResultBuilder newBuilder() 
	{         
		return new GameResultBuilder();     
	}
	static boolean parseField (b.a.a.a.a.a_2 istream, GameResultBuilder builder, int varint) 
	{
		boolean done = false;         
		switch (varint) 
		{            
			// Each byte[] element is parsed as one PlayerResult on its own stream. The inner loop
			// ends at the first number PlayerResult.parseField does not handle, so a 0 from
			// readTag stops it. If an entry lacks username, balance or money, build() throws and
			// the whole parse aborts.
			case 1:             
				// read an embedded message             
				Vector vector = istream.e (varint);
				for (int i=0; i <vector.size(); i++)
				{
					// Any element that is not a byte array makes this cast throw
					// ClassCastException.
					byte[] value = (byte[])vector.elementAt(i);
					PlayerResultBuilder tmpbuilder = PlayerResult.newBuilder();
					b.a.a.a.a.a_2 tmpstream = new b.a.a.a.a.a_2 (value,extensionRegistry);    
					boolean again_2 = true;         
					while (again_2) 
					{             
						again_2 = PlayerResult.parseField (tmpstream,tmpbuilder,readTag(tmpstream));
					}        
					PlayerResult tmpmessage = tmpbuilder.build();    
				
					builder.addLstResult(tmpmessage);
				}
				
				done = true;
			break;
			
			case 2:             
				String _hostPlayer = (String)(istream.b (varint));
				builder.setHostPlayer(_hostPlayer);
				done = true;
			break;
			
			default:                 
				// default to skipping over unknown extension fields                 
			break;  
		}         
		return done;     
	}
	/**
	 * Supplies b() with the field 1 list term, so any change to how a() passes lstResult must be
	 * matched here.
	 */
	private int unknownFieldsSize() {        
		int size = 0;         
		size += c_2.a(1, 8, lstResult);         
		
		return size;     
	}
	@Override
	public void a (b.a.a.a.c.a_2 ostream) throws UnsupportedEncodingException 
	{         
		ostream.a(1,8,lstResult); 
		// Field 2 is passed only after setHostPlayer was called, and b() counts it under the same
		// flag.
		if (hasHostPlayer)
			ostream.a (2,hostPlayer);
	}
	@Override
	public int b() {     
		int size = 0;        
		if (hasHostPlayer)
			size += c_2.a(2,hostPlayer);
		size += unknownFieldsSize();         
		
		return size;     
	}
	public Vector getLstResult()
	{
		return lstResult;
	}
	public String getHostPlayer()
	{
		return hostPlayer;
	}
	
	public String toString ()
	{
		String output = "";
		
		output += getClass().getName() + "(";
		output += ("lstResult = " + lstResult + "   ");
		if (hasHostPlayer)
			output += ("hostPlayer = " + hostPlayer + "   ");
		output += ")";
	    
	    return output;
	}
}
