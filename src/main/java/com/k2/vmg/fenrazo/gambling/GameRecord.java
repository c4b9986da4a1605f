/*
 * Plain holder for one player's game data; coins, rank and level start at zero.
 */
package com.k2.vmg.fenrazo.gambling;

import java.util.Vector;

public class GameRecord {
	public String name, avatar;
	public long coins = 0, timestamp, timeLimit;
	public int rank = 0, score, level = 0;
	
	public boolean active = false;
	
	public String message;
	public Vector cards;
}
