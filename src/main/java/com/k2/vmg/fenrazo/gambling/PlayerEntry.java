/*
 * Groups a name, a title and a vector of items, all three set by the constructor.
 */
package com.k2.vmg.fenrazo.gambling;

import java.util.Vector;

public class PlayerEntry {
	public String name;
	public String title;
	public Vector items;
	
	public PlayerEntry(String n, String t, Vector i) {
		name = n;
		title = t;
		items = i;
	}
}
