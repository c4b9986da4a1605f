/*
 * Holds an integer code with either a single value or an array of values; whichever one the chosen
 * constructor leaves unset stays null.
 */
package com.k2.vmg.fenrazo.connection;

public class PacketValue
{	
	private int      code;
	private Object   value;
	private Object[] values;
		
	public PacketValue(int code)
	{
		this.code = code;
	}
	
	public PacketValue(int code, Object value)
	{
		this.code = code;
		this.value = value;
	}
	
	public PacketValue(int code, Object[] values)
	{
		this.code = code;
		this.values = values;			
	}
	
	public Object[] getValues()
	{
		return values;
	}
	
	public int getCode()
	{
		return code;
	}
	
	public Object getValue()
	{
		return value;
	}
}
