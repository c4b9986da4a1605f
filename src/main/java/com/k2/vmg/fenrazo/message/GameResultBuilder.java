/*
 * Collects PlayerResult entries in call order and an optional host name, then passes itself to the
 * GameResult constructor in build(). Every GameResult built from one builder shares its Vector.
 */
package com.k2.vmg.fenrazo.message;

import java.util.Vector;

public class GameResultBuilder {      

	GameResultBuilder() {} 

	public GameResult build() {
		return new GameResult (this);
	}

	Vector lstResult = new Vector ();
	private boolean hasLstResult = false;
	
	public GameResultBuilder addLstResult (PlayerResult _lstResult) 
	{
		if (!hasLstResult)
		{
			hasLstResult = true;
		}
		this.lstResult.addElement (_lstResult);
		return this;
	}
	
	String hostPlayer;
	boolean hasHostPlayer = false;
	public GameResultBuilder setHostPlayer(String _hostPlayer)
	{
		this.hostPlayer = _hostPlayer;
		hasHostPlayer = true;
		return this;
	}
}
