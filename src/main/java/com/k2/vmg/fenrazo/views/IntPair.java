/*
 * Mutable x, y pair whose weight starts at 1 unless changed.
 */
package com.k2.vmg.fenrazo.views;

public class IntPair {
	public int x,y, weight = 1;
	public IntPair(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
