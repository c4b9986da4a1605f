/*
 * Bundles one player's name, seat, ready flag and action; the constructor overwrites every field
 * default.
 */
package com.k2.vmg.fenrazo.gambling;

public class ActionRecord {
	public String name;
	public boolean ready = false;
	public int seat = -1;
	public ActionDetail action = null;
	
	public ActionRecord(String name, int seat, boolean ready, ActionDetail action) {
		this.name = name;
		this.ready = ready;
		this.seat = seat;
		this.action = action;
	}
}
